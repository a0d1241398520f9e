package uk.co.ixtaza.mtmtwb.help;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Vector;

import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.marvminer.Assets;
import uk.co.ixtaza.mtmtwb.help.text.TextUtil;

/**
 * Word-wrapped text widget. Lines containing ###HELP_TOUCHCONTROL### or ###HELP_GAMEPAD### are
 * drawn as images instead of text.
 */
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
   * Width of the widest line per TextUtil.measure, or 0 for a null or empty list.
   */
  private static int measureWidest(Vector lines)
  {
    if ((lines == null) || (lines.size() == 0)) {
      return 0;
    }
    int i = TextUtil.measure((String)lines.get(0), 0);
    for (int j = 1; j < lines.size(); j++) {
      if (i < TextUtil.measure((String)lines.get(j), 0)) {
    	  i = TextUtil.measure((String)lines.get(j), 0);
      }
    }
    return i;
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
    // One trailing empty line left by wrapping is dropped.
    if ((this.lines.size() > 0) && ("".equalsIgnoreCase((String)this.lines.get(this.lines.size() - 1)))) {
      this.lines.remove(this.lines.size() - 1);
    }
    this.lines = TextUtil.insertHelpSpacers(this.lines);
    
    // The widest line's width, and the whole block height: for example, 3 lines at 24 px give 72.
    this.textWidth = measureWidest(this.lines);
    this.textHeight = (this.lines.size() * TextUtil.getLineHeight(0));
    // Counted after spacers are inserted. draw uses it as its line budget.
    this.lineCount = this.lines.size();
    
    this.textSize = 20;
    this.paint.setTypeface(Typeface.DEFAULT);
    this.paint.setColor(-1);
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setAntiAlias(true);
    this.paint.setTextSize(this.textSize);
    this.textAlign = 3;
    this.paint.setTextAlign(Paint.Align.LEFT);
  }
  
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
    int i = getAbsoluteX();
    
    int j = getAbsoluteY() + this.scrollOffset;
    
    int k = this.scrollIndex;
    // Draws from scrollIndex for at most lineCount + 2 lines. Marker lines are skipped but still
    // advance y, leaving room for their image.
    while ((k - this.scrollIndex <= this.lineCount + 1) && (k < this.lines.size()))
    {
      String str = (String)this.lines.get(k);
      if ((str.indexOf("###HELP_TOUCHCONTROL###") == -1)&&(str.indexOf("###HELP_GAMEPAD###") == -1))
      {
        TextUtil.drawText(graphics, str, i, j, this.textAlign, 0);
      }
      j += TextUtil.getLineHeight(0);
      k++;
    }
    j = getAbsoluteY() + this.scrollOffset;
    // The second pass walks every line from 0 and shifts up by scrollIndex lines, so 2 lines of 20
    // px give -40. An image is drawn when its top or bottom edge lies on screen.
    int m = -(this.scrollIndex * TextUtil.getLineHeight(0));
    for (k = 0; k < this.lines.size(); k++)
    {
      String str = (String)this.lines.get(k);
      if (str.indexOf("###HELP_TOUCHCONTROL###") != -1) {
        if (((j + m >= 0) && (j + m < graphics.getHeight())) || ((j + m + Assets.touchControlsHelp.getHeight() >= 0) && (j + m + Assets.touchControlsHelp.getHeight() < graphics.getHeight())))
        {
          int n = getAbsoluteX() + (this.width - Assets.touchControlsHelp.getWidth()) / 2;
          graphics.drawPixmap(Assets.touchControlsHelp, n, j + m);
        }
      } else if ((str.indexOf("###HELP_GAMEPAD###") != -1) && (((j + m >= 0) && (j + m < graphics.getHeight())) || ((j + m + Assets.gamepadControlsHelp.getHeight() >= 0) && (j + m + Assets.gamepadControlsHelp.getHeight() < graphics.getHeight())))) {
        int n = getAbsoluteX() + (this.width - Assets.gamepadControlsHelp.getWidth()) / 2;
        graphics.drawPixmap(Assets.gamepadControlsHelp, n, j + m);
      }
      j += TextUtil.getLineHeight(0);
    }
  }
}
