/*
 * A button drawn from an AnimationPlayer whose frame follows the button state. A touch-down inside
 * shows the pressed frame, and dragging out restores the normal one. Releasing inside restores the
 * normal frame and fires the listener.
 */
package uk.co.ixtaza.mtmtwb.help;

import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.marvminer.AnimationPlayer;

public final class ImageButton
  extends ButtonWidget
{
  public static int STATE_NORMAL = 0;
  public static int STATE_PRESSED = 1;
  public static int STATE_DISABLED = STATE_NORMAL;
  public int state = STATE_DISABLED;
  public AnimationPlayer sprite;
  
  public ImageButton()
  {
    this(0, 0);
  }
  
  public ImageButton(int x, int y)
  {
    super(x, y);
  }
  
  @Override
  public final void setState(int state)
  {
    this.state = state;
    if (this.sprite != null) {
      // The state value is also the frame index: 0 is normal and 1 is pressed.
      this.sprite.seek(this.state);
    }
  }
  
  @Override
  protected final boolean handleTouchDown(TouchEvent event)
  {
    super.handleTouchDown(event);
    if (containsPoint(event.x, event.y))
    {
      // Touch-down inside shows the pressed frame. The click itself fires on touch-up.
      setState(STATE_PRESSED);
      return true;
    }
    return false;
  }
  
  @Override
  protected final boolean handleTouchDrag(TouchEvent event)
  {
    super.handleTouchDrag(event);
    if (containsPoint(event.x, event.y))
    {
      setState(STATE_PRESSED);
      return true;
    }
    setState(STATE_NORMAL);
    return false;
  }
  
  @Override
  protected final boolean handleTouchUp(TouchEvent event)
  {
    super.handleTouchUp(event);
    // A release outside does not fire and leaves the state as the last drag set it.
    if (containsPoint(event.x, event.y))
    {
      setState(STATE_NORMAL);
      fire();
      return true;
    }
    return false;
  }
  
  public final void setSprite(AnimationPlayer sprite)
  {
    this.sprite = sprite;
    if (sprite != null)
    {
      // The size comes from the frame, so containsPoint matches the image; a null sprite gives
      // zero size, which no point can hit.
      this.width = sprite.getFrameWidth();
      this.height = sprite.getFrameHeight();
    }
    else
    {
      this.width = 0;
      this.height = 0;
    }
    // Applying the state again seeks the new sprite to the current frame.
    setState(this.state);
  }
  
  @Override
  public final void draw(Graphics graphics)
  {
    // A sprite must be set before drawing.
    this.sprite.draw(graphics, getAbsoluteX(), getAbsoluteY());
  }
}
