/*
 * A text widget that wraps a string to its width, adds help spacer lines and draws the lines from
 * scrollIndex downwards, one line height apart. Lines holding a help marker are not drawn as text.
 * The matching help image from Assets is drawn where that line falls instead. textWidth and
 * textHeight record the widest line and the total height of the wrapped block.
 */
package uk.co.ixtaza.mtmtwb.help;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Vector;

import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.marvminer.Assets;
import uk.co.ixtaza.mtmtwb.help.text.TextUtil;

public final class TextBlock
  extends Widget
{
  protected String text;
  protected Vector lines;
  protected int textWidth = 0;
  protected int textHeight = 0;
  public int scrollIndex = 0;
  public int scrollOffset = 0;
  public int lineCount = 0;
  private Paint paint = new Paint();
  private int textSize;
  private int textAlign;
  /**
   * Returns the widest line's width as measured by TextUtil, or 0 for a null or empty list.
   */
  private static int measureWidest(Vector lines)
  {
    if ((lines == null) || (lines.size() == 0)) {
      return 0;
    }
    int widest = TextUtil.measure((String)lines.get(0), 0);
    for (int index = 1; index < lines.size(); index++) {
      if (widest < TextUtil.measure((String)lines.get(index), 0)) {
    	  widest = TextUtil.measure((String)lines.get(index), 0);
      }
    }
    return widest;
  }
  
  public TextBlock(String text, int x, int y, int width, int height)
  {
    super(x, y, width, height);
    
    this.text = text;
    if (this.lines != null) {
      this.lines.clear();
    } else {
      this.lines = new Vector();
    }
    TextUtil.wrapText(this.lines, this.text, this.width);
    // A trailing empty line from wrapping is dropped before the spacers go in, so it counts in
    // neither lineCount nor the height.
    if ((this.lines.size() > 0) && ("".equalsIgnoreCase((String)this.lines.get(this.lines.size() - 1)))) {
      this.lines.remove(this.lines.size() - 1);
    }
    this.lines = TextUtil.insertHelpSpacers(this.lines);
    
    // The widest line's width, and the whole block height: for example, 3 lines at 24 px give 72.
    this.textWidth = measureWidest(this.lines);
    this.textHeight = (this.lines.size() * TextUtil.getLineHeight(0));
    this.lineCount = this.lines.size();
    
    this.textSize = 20;
    this.paint.setTypeface(Typeface.DEFAULT);
    this.paint.setColor(-1);
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setAntiAlias(true);
    this.paint.setTextSize(this.textSize);
    // textAlign is the value passed to TextUtil.drawText; centerText changes it together with the
    // Paint alignment.
    this.textAlign = 3;
    this.paint.setTextAlign(Paint.Align.LEFT);
  }
  
  /**
   * Returns this so that it can be chained onto the constructor, as the menu heading does.
   */
  public final TextBlock centerText()
  {
    this.textAlign = 33;
    this.paint.setTextAlign(Paint.Align.CENTER);
    return this;
  }
  
  public final int getLineCount()
  {
    return this.lines.size();
  }
  
  @Override
  public final void draw(Graphics graphics)
  {
    int textX = getAbsoluteX();
    
    int lineY = getAbsoluteY() + this.scrollOffset;
    
    int index = this.scrollIndex;
    // Draws up to lineCount + 2 lines from scrollIndex and stops at the end of the list; marker
    // lines are skipped but still take a line of space.
    while ((index - this.scrollIndex <= this.lineCount + 1) && (index < this.lines.size()))
    {
      String str = (String)this.lines.get(index);
      if ((str.indexOf("###HELP_TOUCHCONTROL###") == -1)&&(str.indexOf("###HELP_GAMEPAD###") == -1))
      {
        TextUtil.drawText(graphics, str, textX, lineY, this.textAlign, 0);
      }
      lineY += TextUtil.getLineHeight(0);
      index++;
    }
    lineY = getAbsoluteY() + this.scrollOffset;
    // Images are placed by walking every line from 0 and shifting up by scrollIndex lines, which
    // matches the text loop: with 24 px lines, scrollIndex 2 and a marker at index 5, both give y
    // + 72.
    int scrollShift = -(this.scrollIndex * TextUtil.getLineHeight(0));
    for (index = 0; index < this.lines.size(); index++)
    {
      String str = (String)this.lines.get(index);
      if (str.indexOf("###HELP_TOUCHCONTROL###") != -1) {
        // An image is drawn when its top or bottom edge lies within the screen height.
        if (((lineY + scrollShift >= 0) && (lineY + scrollShift < graphics.getHeight())) || ((lineY + scrollShift + Assets.touchControlsHelp.getHeight() >= 0) && (lineY + scrollShift + Assets.touchControlsHelp.getHeight() < graphics.getHeight())))
        {
          int imageX = getAbsoluteX() + (this.width - Assets.touchControlsHelp.getWidth()) / 2;
          graphics.drawPixmap(Assets.touchControlsHelp, imageX, lineY + scrollShift);
        }
      } else if ((str.indexOf("###HELP_GAMEPAD###") != -1) && (((lineY + scrollShift >= 0) && (lineY + scrollShift < graphics.getHeight())) || ((lineY + scrollShift + Assets.gamepadControlsHelp.getHeight() >= 0) && (lineY + scrollShift + Assets.gamepadControlsHelp.getHeight() < graphics.getHeight())))) {
        int imageX = getAbsoluteX() + (this.width - Assets.gamepadControlsHelp.getWidth()) / 2;
        graphics.drawPixmap(Assets.gamepadControlsHelp, imageX, lineY + scrollShift);
      }
      lineY += TextUtil.getLineHeight(0);
    }
  }
}
