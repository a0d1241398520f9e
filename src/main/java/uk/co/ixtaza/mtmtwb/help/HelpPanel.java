/*
 * Shows a translucent help panel: a centred, wrapped title above a TextBlock child that holds the
 * body text, with blinking up and down arrows. The constructor lays everything out once from the
 * panel size, sprite sizes and line height. draw paints the background, the title, the child
 * clipped to the body area and then the arrows. Drags, taps on the arrows and direction keys all
 * move scrollIndex, clamped between 0 and line count minus visibleLines minus 1, and copy it with
 * scrollOffset into the TextBlock.
 */
package uk.co.ixtaza.mtmtwb.help;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.KeyEvent;

import java.util.List;
import java.util.Vector;

import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.marvminer.Config;
import uk.co.ixtaza.marvminer.GameSetup;
import uk.co.ixtaza.marvminer.SpriteSheet;
import uk.co.ixtaza.mtmtwb.help.text.TextUtil;

public final class HelpPanel extends Widget {
	/**
	 * Title wrapped to the panel width, one String per entry, drawn in order one line height
	 * apart.
	 */
	private Vector lines;

	private String title;

	private int textWidth = 0;

	private int textHeight = 0;

	private int textX = 0;

	private int padding = 0;

	/**
	 * Index of the first body line shown; it is copied into the TextBlock whenever it changes.
	 */
	public int scrollIndex = 0;

	/**
	 * Dragged pixels that do not yet make a whole line, kept as the remainder after handleScroll
	 * moves scrollIndex.
	 */
	public int scrollOffset = 0;

	/**
	 * Whole lines that fit in viewHeight, e.g. 300 / 20 = 15; used for the scroll limits and the
	 * down arrow test.
	 */
	public int visibleLines = 0;

	public int pageLines = 0;

	private TextBlock scroll;

	private int state;

	public boolean dirty = false;

	private Paint paint = new Paint();

	private int textSize;

	private int listX;

	private int listY;

	private int listWidth;

	private int viewHeight;

	private int arrowWidth = 0;

	private int arrowHeight = 0;

	private int downArrowX = 0;

	private int downArrowY = 0;

	private int upArrowX = 0;

	private int upArrowY = 0;

	/**
	 * Time of the last blink toggle; draw flips blinkOn once 500 ms have passed.
	 */
	private long blinkTime = 0;

	private boolean blinkOn = true;

	public HelpPanel(String title, String text, int x, int y, int w,
			int h) {
		super(x, y, w, h);
		// Work out the positions of the scroll arrows.
		arrowWidth = SpriteSheet.frameWidth(GameSetup.StringIds.ARROW_DOWN);
		arrowHeight = SpriteSheet.frameHeight(GameSetup.StringIds.ARROW_DOWN);
		// Both arrows sit 10 px in from the right edge, down 10 px above the bottom and up 10 px
		// below the top, relative to the panel.
		downArrowX = w - arrowWidth - 10;
		downArrowY = h - arrowHeight - 10;
		upArrowX = w - arrowWidth - 10;
		upArrowY = 10;

		this.title = title;
		if (lines != null) {
			lines.clear();
		} else {
			lines = new Vector();
		}

		TextUtil.wrapText(lines, title, width);

		textWidth = maxLineWidth(lines);
		textHeight = lines.size() * TextUtil.getLineHeight(0);
		// Centres the widest title line; narrower lines start at the same x.
		textX = (width - textWidth) / 2;
		padding = 10;

		// Set the scrollable text block up;
		listX = 10;

		// Body starts 30 px below the title block.
		listY = textHeight + 10 + 20;

		// Leaves room for the arrow column on the right.
		listWidth = w - padding * 2 - arrowWidth;
		// Height left for the scrolling block below the wrapped title
		viewHeight = h - padding * 2 - textHeight
				- SpriteSheet.frameHeight(GameSetup.StringIds.BOTTOM_BAR)
				- (Config.barHeight >> 1) - TextUtil.getLineHeight(0);

		scroll = new TextBlock(text, listX, listY, listWidth, viewHeight);
		visibleLines = viewHeight / TextUtil.getLineHeight(0);
		scroll.lineCount = visibleLines;
		addChild(scroll);

		textSize = 20;

		paint.setTypeface(Typeface.DEFAULT);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		resetPaint();
		scrollIndex = 0;
		scrollOffset = 0;
		blinkTime = System.currentTimeMillis();
	}

	/**
	 * Returns the widest measured line, or 0 for a null or empty list.
	 */
	private static int maxLineWidth(Vector lines2) {
		int maxWidth = 0;
		if (lines2 != null && lines2.size() != 0) {
			maxWidth = TextUtil.measure((String) lines2.get(0), 0);
			for (int i = 1; i < lines2.size(); i++) {
				if (maxWidth < TextUtil.measure((String) lines2.get(i), 0)) {
					maxWidth = TextUtil.measure((String) lines2.get(i), 0);
				}
			}
		}
		return maxWidth;
	}

	public final void resetPaint() {
		state = 3;
		paint.setTextAlign(Paint.Align.LEFT);
	}

	@Override
	public final void draw(Graphics g) {
		int absX = getAbsoluteX();
		int absY = getAbsoluteY();

		int textLeft = absX + textX;
		int curY = absY + padding;

		// Translucent background and its border
		g.fillRect(absX, absY, width, height, 0x7f000000);
		g.drawRect(absX, absY, width, height, 0x7fde8801);

		for (String text2 : (Vector<String>) lines) {
			TextUtil.drawText(g, text2, textLeft, curY, 3, 0);
			curY += TextUtil.getLineHeight(0);
		}

		// Limit the children to the area of the scrolling block
		g.setClip(absY + listY, g.getWidth(), viewHeight + TextUtil.getLineHeight(0));
		for (Widget w : (List<Widget>) getChildren()) {
			w.draw(g);
		}
		// Restore the full clip area
		g.setClip(0, g.getWidth(), g.getHeight());

		// Flipping every 500 ms gives one on-off cycle per second.
		if (System.currentTimeMillis() - blinkTime >= 500) {
			blinkOn = !blinkOn;
			blinkTime = System.currentTimeMillis();
		}
		if (blinkOn) {
			// Down arrow only while lines remain below the view; up arrow only once scrolled past
			// the first line.
			if (scrollIndex + visibleLines + 1 < scroll.getLineCount()) {
				if (SpriteSheet.highRes) {
					SpriteSheet.drawFrame(g, absX + downArrowX, absY
							+ downArrowY, GameSetup.StringIds.ARROW_DOWN_HIGHRES,
							3);
				} else {
					SpriteSheet.drawFrame(g, absX + downArrowX, absY
							+ downArrowY, GameSetup.StringIds.ARROW_DOWN,
							3);
				}
			}
			if (scrollIndex > 0) {
				if (SpriteSheet.highRes) {
					SpriteSheet.drawFrame(g, absX + upArrowX, absY
							+ upArrowY, GameSetup.StringIds.ARROW_UP_HIGHRES,
							3);
				} else {
					SpriteSheet.drawFrame(g, absX + upArrowX, absY
							+ upArrowY, GameSetup.StringIds.ARROW_UP,
							3);
				}
			}
		}
	}

	@Override
	protected final boolean handleScroll(TouchEvent e) {
		// Drag pixels pile up until they make whole lines: with line height 20, offset 5 and
		// deltaY 47 give 52, so scrollIndex rises by 2 and 12 is kept. Integer division truncates
		// toward zero, so upward drags keep a negative remainder. A drag of under a line leaves
		// the TextBlock unchanged. Always returns false.
		scrollOffset += e.deltaY;
		if ((scrollOffset / TextUtil.getLineHeight(0)) != 0) {
			scrollIndex += (scrollOffset / TextUtil.getLineHeight(0));
			if (scrollIndex > scroll.getLineCount() - visibleLines - 1) {
				scrollIndex = scroll.getLineCount() - visibleLines - 1;
				// A clamp drops the leftover so the view stops on a whole line.
				scrollOffset = 0;
			}
			// This runs after the upper clamp, so a text shorter than the view, whose upper limit
			// is negative, ends at 0.
			if (scrollIndex < 0) {
				scrollIndex = 0;
				scrollOffset = 0;
			}
			scroll.scrollIndex = scrollIndex;
			scrollOffset = scrollOffset % TextUtil.getLineHeight(0);
			scroll.scrollOffset = scrollOffset;
		}
		return false;
	}

	@Override
	protected final boolean handleTouchUp(TouchEvent e) {
		boolean used = false;
		super.handleTouchUp(e);

		int absX = getAbsoluteX();
		int absY = getAbsoluteY();
		// Hit box reaches one arrow width either side of the arrow and from one arrow height above
		// it down to its bottom edge; 20 px arrows give a 60 by 40 box.
		int leftX = absX + downArrowX - arrowWidth;
		int rightX = leftX + 3 * arrowWidth;
		int leftY = absY + downArrowY - arrowHeight;
		int rightY = leftY + 2 * arrowHeight;

		if (e.x >= leftX && e.x < rightX && e.y >= leftY && e.y < rightY) {
			// A tap on the arrow counts as used even when already at the limit.
			used = true;
			// Stepping only while below count - visibleLines - 1 keeps the index at most count -
			// visibleLines - 1, matching the drag limit.
			if (scrollIndex < scroll.getLineCount() - visibleLines - 1) {
				scrollIndex += 1;
				scroll.scrollIndex = scrollIndex;
				// Stepping by a line drops any partial drag offset.
				scrollOffset = 0;
				scroll.scrollOffset = scrollOffset;
			}
		} else {
			// Tested only when the down box missed, so where the boxes overlap the down arrow
			// wins.
			leftX = absX + upArrowX - arrowWidth;
			rightX = leftX + 3 * arrowWidth;
			leftY = absY + upArrowY - arrowHeight;
			rightY = leftY + 2 * arrowHeight;
			if (e.x >= leftX && e.x < rightX && e.y >= leftY && e.y < rightY) {
				used = true;
				if (scrollIndex > 0) {
					scrollIndex -= 1;
					scroll.scrollIndex = scrollIndex;
					scrollOffset = 0;
					scroll.scrollOffset = scrollOffset;
				}
			}
		}
		return used;
	}

	@Override
	protected final boolean handleKey(TouchEvent e) {
		boolean used = false;
		// The returned result is the panel's own: only the keys below mark the event used, even at
		// a limit.
		super.handleKey(e);
		// The key code is in type: DPAD_DOWN and S step down one line, DPAD_UP and W step up one;
		// any other key is left unused.
		if (e.type == KeyEvent.KEYCODE_DPAD_DOWN
				|| e.type == KeyEvent.KEYCODE_S) {
			used = true;
			if (scrollIndex < scroll.getLineCount() - visibleLines - 1) {
				scrollIndex += 1;
				scroll.scrollIndex = scrollIndex;
				scrollOffset = 0;
				scroll.scrollOffset = scrollOffset;
			}
		} else if (e.type == KeyEvent.KEYCODE_DPAD_UP
				|| e.type == KeyEvent.KEYCODE_W) {
			used = true;
			if (scrollIndex > 0) {
				scrollIndex -= 1;
				scroll.scrollIndex = scrollIndex;
				scrollOffset = 0;
				scroll.scrollOffset = scrollOffset;
			}
		}
		return used;
	}

}
