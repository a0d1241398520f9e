/*
 * Callbacks that HotSpotList fires when a region is pressed, released or cancelled by touch.
 */
package uk.co.ixtaza.marvminer;

abstract interface HotSpotListener
{
  public abstract void onRegionPressed(byte groupId, byte shape);

  public abstract void onRegionReleased(byte groupId, byte shape);

  public abstract void onRegionCancelled(byte groupId, byte shape);
}
