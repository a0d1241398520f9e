/*
 * Adds a listener to a widget so that fire reports the widget's index to an Acceptor; subclasses
 * decide when to fire and what to draw.
 */
package uk.co.ixtaza.mtmtwb.help;

import uk.co.ixtaza.framework.Graphics;

public class ButtonWidget
  extends Widget
{
  private Acceptor listener;
  public int textColor = -1;
  public int disabledColor = -5592406;
  public int highlightColor = -1;
  
  public ButtonWidget(int x, int y)
  {
    super(x, y, 0, 0);
  }
  
  public final void setListener(Acceptor listener)
  {
    this.listener = listener;
  }
  
  protected final void fire()
  {
    this.listener.accept(this.index);
  }
  
  @Override
  public void draw(Graphics graphics) {}
}
