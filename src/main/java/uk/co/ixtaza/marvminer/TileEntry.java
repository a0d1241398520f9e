/*
 * One tile record: an id, a flags byte and six data bytes.
 */
package uk.co.ixtaza.marvminer;

final class TileEntry
{
  short tileId;
  byte tileFlags;
  byte[] tileData = new byte[6];
}
