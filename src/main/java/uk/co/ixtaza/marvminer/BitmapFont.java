/*
 * Draws and measures text using bitmap glyph pages. loadPage puts a page image into a static array
 * that all instances share. It also appends one glyphTable row per character set, read from the
 * page's data file. charAdvance, textWidth and drawText look up each char by scanning those rows
 * in load order, and the first row whose range holds the char wins. lineHeight reads page 0.
 * releasePages empties the shared array, so a later loadPage reloads the images.
 */
package uk.co.ixtaza.marvminer;

import java.io.DataInputStream;
import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.Image;
import uk.co.ixtaza.framework.PixmapFormat;

public final class BitmapFont
{
    
    //	space for the glyph pages, shared by all fonts
    private static Image[] glyphPages = new Image[GameSetup.fontSettings.pageCount];
    /**
     * Each row is [spacing, firstChar, lastChar, page], then a width and source x pair for each
     * char in order, so a char's pair starts at index 4 + 2 * (c - firstChar).
     */
    private int[][] glyphTable;
    private int glyphCount = 0;
    private GameEngine host;	//	engine that created this
    
    
    public BitmapFont(final GameEngine parent)
    {
	//	allocate space for the per page correspondence tables for char->location
        this.glyphTable = new int[GameSetup.fontSettings.setCount][];
	//	hold reference to owning GameEngine for filesystem access
        this.host = parent;
    }

    public static int lineHeight()
    {
        // Every glyph is drawn at the full page height, so page 0's height serves as the line
        // height and must be loaded before this is called.
        return glyphPages[0].getHeight();
    }

    public static void releasePages()
    {
	//	say goodbye to all glyph pages
        if (glyphPages != null)
        {
            for (int i = 0; i < glyphPages.length; i++)
            {
                if (glyphPages[i] != null)
                {
                    glyphPages[i].dispose();
                    // Nulling the slot makes loadPage load the page again rather than reuse a
                    // disposed image.
                    glyphPages[i] = null;
                }
            }
        }
    }

    public final int charAdvance(final char c)
    {
	//	gets the width of the specified char, based on is font metrics
        int retVal = 0;
        for (int i = 0; i < glyphCount; i++)
        {
            // Example: in a row starting at 'A' (65), 'C' (67) has offset 2, so its width is at
            // index 8 and the result is that width plus the row spacing. A char found in no row
            // yields 0.
            final int offset = c - this.glyphTable[i][1];
            if (offset >= 0 && c <= this.glyphTable[i][2])
            {
                retVal = this.glyphTable[i][(offset << 1) + 4] + this.glyphTable[i][0];
                break;
            }
        }
        return retVal;
    }

    public final int textWidth(final String text)
    {
	//	measures the width of the specifed string
	int totalwidth = 0;
	if (text != null)
	{
	    for (int i = 0; i < text.length(); i++)
	    {
		// Each char adds its width plus the spacing, so the total includes spacing after the last
		// char; null text measures 0.
		totalwidth += this.charAdvance(text.charAt(i));
	    }
	}
	return totalwidth;
    }

    public final void drawText(final Graphics g, final String text, int x, int y, final int anchor)
    {
        // Anchor bits move the origin before drawing: 0x20 centres and 4 right-aligns; 0x40 and
        // 0x10 each lift by half a line, and 8 by a whole line. Set bits add up, so 0x20 on a
        // 100-pixel string moves x left by 50.
        if ((anchor & 0x20) == 0x20)
        {
            x -= this.textWidth(text) >> 1;
        }
        if ((anchor & 4) == 4)
        {
            x -= this.textWidth(text);
        }
        if ((anchor & 0x40) == 0x40)
        {
            y -= lineHeight() >> 1;
        }
        if ((anchor & 8) == 8)
        {
            y -= lineHeight();
        }
        if ((anchor & 0x10) == 0x10)
        {
            y -= lineHeight() >> 1;
        }
        for (int i = 0; i < text.length(); i++)
        {
            boolean unmapped = true;
            char c = text.charAt(i);
            // A char found in no row is skipped without moving x.
            for (int j = 0; unmapped && j < this.glyphCount; j++)
            {
                int offset = c - this.glyphTable[j][1];
                if (offset >= 0 && c <= this.glyphTable[j][2])
                {
                    unmapped = false;
                    int idx = (offset << 1) + 4;
                    Image texture = glyphPages[this.glyphTable[j][3]];
                    int glyphWidth = this.glyphTable[j][idx];
                    // The source rectangle starts at the glyph's x on the page at row 0 and spans
                    // the glyph width and the full page height.
                    g.drawRegion(texture, x, y, this.glyphTable[j][idx + 1], 0, glyphWidth, texture.getHeight());
                    x += this.glyphTable[j][0] + glyphWidth;
                }
            }
        }
    }

    public final boolean loadPage(final int pageNum)
    {
        // The image is loaded once and shared; glyph rows are read for this instance.
        if (glyphPages[pageNum] == null)
        {
            glyphPages[pageNum] = this.host.getGraphics().newPixmap(this.host.getDataPath() + "/common/f" + pageNum + ".png",
                    PixmapFormat.ARGB8888);
        }
        if (glyphPages[pageNum] != null)
        {
            try (DataInputStream inputStream = new DataInputStream(this.host.getFileIO().readAsset(this.host.getDataPath()
                    + "/common/f" + pageNum + ".fdt")))
            {
                final byte spacing = inputStream.readByte();
                byte numSets = inputStream.readByte();
                for (int j = 0; j < numSets; j++)
                {
                    final int firstChar = inputStream.readInt();
                    final int setSize = inputStream.readByte();
                    // Four header slots plus a pair per char: a set of 10 chars needs 24 ints.
                    final int rowSize = (setSize << 1) + 4;
                    this.glyphTable[this.glyphCount] = new int[rowSize];
                    this.glyphTable[this.glyphCount][0] = spacing;
                    this.glyphTable[this.glyphCount][1] = firstChar;
                    this.glyphTable[this.glyphCount][2] = firstChar + setSize - 1;
                    this.glyphTable[this.glyphCount][3] = pageNum;
                    for (int k = 4; k < rowSize; k += 2)
                    {
                        // The file stores x before width, but the row keeps width first, which is
                        // the order charAdvance and drawText read.
                        short glyphX = inputStream.readShort();
                        short glyphW = inputStream.readShort();
                        this.glyphTable[this.glyphCount][k] = glyphW;
                        this.glyphTable[this.glyphCount][k + 1] = glyphX;
                    }
                    this.glyphCount++;
                }
            }
            catch (final Exception e)
            {
            }
        }
        // A read error stops loading but keeps the rows already filled, and true is returned in
        // every case.
        return true;
    }
}
