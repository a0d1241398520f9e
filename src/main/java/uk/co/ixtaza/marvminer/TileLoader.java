/*
 * Loads the tile table from common/tiles.dat under the game's asset path into static fields. The
 * file holds a record count, a data size, then for each record a short id, a flags byte and six
 * data bytes. Any exception stops loading without notice, leaving whatever records were already
 * filled, and a garbage collection is requested afterwards.
 */
package uk.co.ixtaza.marvminer;

import java.io.DataInputStream;

import uk.co.ixtaza.framework.GameEngine;

public final class TileLoader
{
  public static int tileDataSize;
  public static int tileCount;
  public static TileEntry[] tiles;

  public static void loadTiles(GameEngine game)
  {
    try (DataInputStream dis = new DataInputStream(game.getFileIO().readAsset(game.getAssetPath() + "/common/tiles.dat")))
    {
      // The header is two big-endian ints: the record count, then a size in bytes.
      int count = dis.readInt();
      tileDataSize = dis.readInt();
      // Size divided by six bytes per entry; for example, 600 gives 100. It is not used to size
      // the array, which follows the record count.
      tileCount = tileDataSize / 6;
      tiles = new TileEntry[count];
      for (int j = 0; j < count; j++)
      {
        tiles[j] = new TileEntry();
        // Each record is nine bytes: a two-byte id, one flag byte and six data bytes.
        tiles[j].tileId = dis.readShort();
        tiles[j].tileFlags = dis.readByte();
        tiles[j].tileData[0] = dis.readByte();
        tiles[j].tileData[1] = dis.readByte();
        tiles[j].tileData[2] = dis.readByte();
        tiles[j].tileData[3] = dis.readByte();
        tiles[j].tileData[4] = dis.readByte();
        tiles[j].tileData[5] = dis.readByte();
      }
    }
    catch (Exception e)
    {
    }
    finally
    {
      // Runs whether loading succeeded or not.
      System.gc();
    }
  }
}
