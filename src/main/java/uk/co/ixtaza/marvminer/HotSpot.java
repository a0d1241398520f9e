/*
 * Holds one touch region: an inclusive box, an optional polygon outline, a shape code where -1
 * marks a free slot, an enable flag and the press state with its pointer id.
 */
package uk.co.ixtaza.marvminer;

public final class HotSpot
{
  public short left;
  public short top;
  public short right;
  public short bottom;
  public AnimationPlayer target;
  public int[] polyX = { 0, 0, 0, 0 };
  public int[] polyY = { 0, 0, 0, 0 };
  public boolean enabled = false;
  public byte shape = -1;
  public boolean pressed = false;
  public int pressedPointer = -1;
  public boolean isPolygon = false;
}
