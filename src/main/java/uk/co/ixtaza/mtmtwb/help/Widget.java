/*
 * Base of a simple widget tree. Each widget has a position relative to its parent, a size, an
 * index to find it by, and a list of children. The absolute position adds x plus offset up the
 * parent chain, so moving a container's offset moves all its children. Input handlers return false
 * by default, meaning the event was not claimed.
 */
package uk.co.ixtaza.mtmtwb.help;

import java.util.ArrayList;
import java.util.List;

import uk.co.ixtaza.framework.Graphics;

public abstract class Widget
{
  public int x;
  public int y;
  public int width;
  public int height;
  /**
   * Stays -1 until setIndex is called.
   */
  protected int index = -1;
  public String label = "";
  private Widget parent;

  public int offsetX = 0;
  public int offsetY = 0;
  private List children;
  
  public Widget()
  {
    this(0, 0, 0, 0);
  }
  
  public Widget(int x, int y, int width, int height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.parent = null;
    this.children = new ArrayList();
  }
  
  public final int getIndex()
  {
    return this.index;
  }
  
  public final int getAbsoluteX()
  {
    int absoluteX = this.x;
    absoluteX += this.offsetX;
    if (this.parent != null) {
      absoluteX += this.parent.getAbsoluteX();
    }
    return absoluteX;
  }
  
  /**
   * For example, a button at y 300 inside a root with offsetY 616 reports 916, so hit tests follow
   * a sliding container.
   */
  public final int getAbsoluteY()
  {
    int absoluteY = this.y;
    absoluteY += this.offsetY;
    if (this.parent != null) {
      absoluteY += this.parent.getAbsoluteY();
    }
    return absoluteY;
  }
  
  public final void setIndex(int index)
  {
    this.index = index;
  }
  
  public final List getChildren()
  {
    return this.children;
  }
  
  public final void addChild(Widget child)
  {
    // Null and repeated children are ignored, and setting the parent link makes the child's
    // position relative to this widget.
    if ((child != null) && (!this.children.contains(child)))
    {
      this.children.add(child);
      child.parent = this;
    }
  }
  
  public final void removeChildren()
  {
    // Only the list is cleared; the removed widgets keep their parent link.
    this.children.clear();
  }
  
  protected boolean handleKey(TouchEvent event)
  {
    return false;
  }
  
  protected boolean handleScroll(TouchEvent event)
  {
    return false;
  }
  
  protected boolean handleTouchUp(TouchEvent event)
  {
    return false;
  }
  
  protected boolean handleTouchDown(TouchEvent event)
  {
    return false;
  }
  
  protected boolean handleTouchDrag(TouchEvent event)
  {
    return false;
  }
  
  public final boolean containsPoint(int px, int py)
  {
    // The top and left edges count as inside; the right and bottom edges do not.
    return (px >= getAbsoluteX()) && (px < getAbsoluteX() + this.width) && (py >= getAbsoluteY()) && (py < getAbsoluteY() + this.height);
  }
  
  public void draw(Graphics graphics) {}
  
  public void setState(int i) {}
}
