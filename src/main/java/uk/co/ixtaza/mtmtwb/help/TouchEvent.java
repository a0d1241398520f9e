/*
 * Plain input record that RootContainer fills for its widgets.
 */
package uk.co.ixtaza.mtmtwb.help;

public final class TouchEvent
{
  int type;
  int pointer;
  int x;
  int y;
  int button;
  float deltaX;
  float deltaY;
  float pressure;
  float size;
}
