/*
 * Top of a widget tree for one screen. It converts framework key and touch events into this
 * package's TouchEvent and offers them to its children in list order. Whatever the children leave
 * goes to the screen's onAction or onTouch. selectButton drives the keyboard highlight by index.
 */
package uk.co.ixtaza.mtmtwb.help;

import java.util.List;

import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.KeyEvent;
import uk.co.ixtaza.framework.Screen;

public final class RootContainer
  extends Widget
{
  private Screen screen;
  
  public RootContainer()
  {
    this(0, 0);
  }
  
  public RootContainer(int width, int height)
  {
    super(0, 0, width, height);
  }
  
  public final void setScreen(Screen screen)
  {
    this.screen = screen;
  }
  
  public final void dispatchKey(KeyEvent event)
  {
    // The key code is carried in type, and the down flag in pointer: 0 when down, 1 otherwise.
    TouchEvent touchEvent = new TouchEvent();
    touchEvent.type = event.keyCode;
    touchEvent.pointer = (event.down ? 0 : 1);
    
    int handled = 0;
    if (getChildren().size() > 0)
    {
      for (Widget widget : (List<Widget>) getChildren()) {
        // Children see only type 1 key events, and handled is set only for those, so with children
        // every type 0 event reaches onAction; with no children only type 1 events do.
        if ((event.type == 1) && (widget.handleKey(touchEvent))) {
          handled = 1;
        }
      }
      if ((handled == 0) && (event.type == 0)) {
        this.screen.onAction(event);
      }
    }
    else if (event.type == 1)
    {
      this.screen.onAction(event);
    }
  }
  
  public final void dispatchTouch(uk.co.ixtaza.framework.TouchEvent event)
  {
    // The event type is not copied, and pointer goes into button.
    TouchEvent touchEvent = new TouchEvent();
    touchEvent.button = event.pointer;
    touchEvent.x = event.x;
    touchEvent.y = event.y;
    touchEvent.deltaX = event.deltaX;
    touchEvent.deltaY = event.deltaY;
    touchEvent.pressure = event.pressure;
    touchEvent.size = event.size;
    if (getChildren().size() > 0)
    {
      for (Widget widget : (List<Widget>) getChildren()) {
        if (event.type == 0)
        {
          // A touch-down stops at the first child that claims it.
          if (widget.handleTouchDown(touchEvent))
          {
            return;
          }
        }
        else if (event.type == 1)
        {
          // On touch-up, each child before the claiming one triggers onTouch, so a release no
          // child claims reaches the screen once per child.
          if (!widget.handleTouchUp(touchEvent)) {
            this.screen.onTouch(event);
          } else {
            return;
          }
        }
        else if (event.type == 2)
        {
          // Drags go to every child, while a scroll goes to the first child only.
          widget.handleTouchDrag(touchEvent);
        }
        else if (event.type == 6)
        {
          widget.handleScroll(touchEvent);
          return;
        }
      }
    }
    else if (event.type == 1)
    {
      this.screen.onTouch(event);
    }
  }
  
  public final void selectButton(int index)
  {
    for (Widget widget : (List<Widget>) getChildren()) {
      // The matching child gets state 1 and the rest get 0, so an index that no child has clears
      // them all.
      if (widget.getIndex() == index) {
        widget.setState(1);
      } else {
        widget.setState(0);
      }
    }
  }
  
  @Override
  public final void draw(Graphics graphics)
  {
    for (Widget widget : (List<Widget>) getChildren()) {
      widget.draw(graphics);
    }
  }
}
