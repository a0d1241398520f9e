package uk.co.ixtaza.marvminer;

import java.io.DataInputStream;

import uk.co.ixtaza.framework.GameEngine;

/**
 * Loads tiles.dat: an int record count, an int data size, then one 9-byte record per tile.
 */
public final class TileLoader
{
  public static int tileDataSize;
  public static int tileCount;
  public static TileEntry[] tiles;

  public static void loadTiles(GameEngine paramGameEngine)
  {
    try (DataInputStream localDataInputStream = new DataInputStream(paramGameEngine.getFileIO().readAsset(paramGameEngine.getAssetPath() + "/common/tiles.dat")))
    {
      int i = localDataInputStream.readInt();
      tileDataSize = localDataInputStream.readInt();
      // Integer division. A size of 120 gives 20, and any remainder is dropped.
      tileCount = tileDataSize / 6;
      // The array length comes from the first int, not from tileCount.
      tiles = new TileEntry[i];
      for (int j = 0; j < i; j++)
      {
        tiles[j] = new TileEntry();
        tiles[j].tileId = localDataInputStream.readShort();
        tiles[j].tileFlags = localDataInputStream.readByte();
        tiles[j].tileData[0] = localDataInputStream.readByte();
        tiles[j].tileData[1] = localDataInputStream.readByte();
        tiles[j].tileData[2] = localDataInputStream.readByte();
        tiles[j].tileData[3] = localDataInputStream.readByte();
        tiles[j].tileData[4] = localDataInputStream.readByte();
        tiles[j].tileData[5] = localDataInputStream.readByte();
        Level.kindOf(tiles[j].tileId);
      }
      // On any read error the exception is swallowed, and tiles may be null or only partly filled.
    }
    catch (Exception localException)
    {
    }
    finally
    {
      System.gc();
    }
  }
}
