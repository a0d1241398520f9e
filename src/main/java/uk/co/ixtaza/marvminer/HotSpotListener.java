package uk.co.ixtaza.marvminer;

/**
 * Callbacks for HotSpotList. The first argument is the list's group id, the second the region's
 * shape.
 */
abstract interface HotSpotListener
{
  public abstract void onRegionPressed(byte paramByte1, byte paramByte2);

  public abstract void onRegionReleased(byte paramByte1, byte paramByte2);

  public abstract void onRegionCancelled(byte paramByte1, byte paramByte2);
}
