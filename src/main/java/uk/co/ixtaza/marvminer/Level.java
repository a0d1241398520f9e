/*
 * Keeps the loaded level as static state shared with PlayerController and Config: the tile grid,
 * the actor arrays, camera, counters and timers. tick runs one frame: it recentres the camera on
 * the player with an eased offset, counts down timed stages and updates the player. It ends the
 * stage when the collection target is met, or when the portal closes in a waiting stage, runs the
 * end-of-stage countdown and then updates props, actors, sprites and dynamic objects. render draws
 * the visible tiles, then props, actors, the player, sprites, dynamic objects and effects, with
 * the HUD on top. The probes turn pixel coordinates into cells, read each cell's TileLoader entry
 * and sort its id with kindOf or classifyTile, while collideActors passes the player's box to
 * PlayerController by actor type.
 */
package uk.co.ixtaza.marvminer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.marvminer.GameData.ActorTypes;
import uk.co.ixtaza.marvminer.GameData.Decorations;
import uk.co.ixtaza.marvminer.GameData.FrameIds;
import uk.co.ixtaza.mtmtwb.help.text.TextUtil;

public final class Level {

  /**
   * Must be set before tick or render: tick calls onStageComplete on it, and render asks it for
   * the resolution, switching to the alternate HUD frames when that equals "wxga" ignoring case.
   */
  public static GameEngine game = null;

  /**
   * Indexed [column][row], so tiles.length is the column count and tiles[0].length the row count.
   * Each value indexes TileLoader.tiles, whose entry supplies the frame id, the flags and the
   * per-column heights that the probes read. Pixel coordinates map to cells by dividing by
   * TileLoader.tileDataSize.
   */
  public static short[][] tiles = null;
  /**
   * Props, actors, sprites, dynamic objects and effects are drawn in that order after the tiles,
   * so later groups appear on top. render skips null props.
   */
  public static Actor[] props = null;
  /**
   * The loops over this array in tick, render and the actor searches read every slot without a
   * null test, so each slot must hold an actor.
   */
  public static Actor[] actors = null;
  public static Actor[] effects = null;
  public static Entity[] sprites = null;

  public static int levelIndex = 0;
  public static int mapIndex = 0;

  /**
   * Map size in pixels; render centres the view on an axis where the map is smaller than the
   * screen and otherwise clamps the camera so it never shows past an edge.
   */
  public static int mapWidth = 0;
  public static int mapHeight = 0;

  /**
   * Where the player starts and respawns; checkpoints move it. A player below bottomY has fallen
   * out of the level.
   */
  public static int spawnX = 0;
  public static int spawnY = 0;
  public static int bottomY = 0;

  public static String statusText;
  public static Random rng = new Random();
  /**
   * Holds Actor objects; collideActors and render cast each element to Actor. tick updates only
   * the active ones and only outside a transition, and clearLevel empties the list rather than
   * dropping it.
   */
  public static ArrayList dynamicObjects = new ArrayList();

  /**
   * Centre of the view in map pixels. tick sets it to the player position plus any eased offset,
   * and render subtracts half the screen size to get the top-left corner before clamping.
   */
  public static float cameraX = 0;
  public static float cameraY = 0;

  public static boolean loaded = false;

  public static int stateP = 0;

  public static int stateQ = 0;

  /**
   * tick ends a stage that is not waiting once collectedCount reaches targetCount; probeVertical
   * raises collectedCount by one for each tile it marks.
   */
  public static int targetCount = 0;
  public static int collectedCount = 0;
  public static int coinTotal = 0;
  public static int pickupCount = 0;

  /**
   * 0 during play. A value above 1 is the countdown: tick decrements it each frame and, when it
   * reaches 1, resets it to 0 and returns 257 or 256. Finishing a stage sets at least 60, and a
   * time-out sets 60.
   */
  public static int transitionTimer = 0;
  /**
   * Timer units left and the full amount. render draws the bar fill as frameWidth × timeLeft /
   * timeLimit, so timeLimit is a divisor whenever timedMode is on.
   */
  public static int timeLeft = 0;
  public static int timeLimit = 0;

  public static int retries = 0;

  public static int initialValue = 100;
  /**
   * Turns on the 250 ms countdown, death when timeLeft runs out, the time bonus of 10 points a
   * unit and the timer bar.
   */
  public static boolean timedMode = false;
  /**
   * When set, the stage ends on PlayerController.portalClosed instead of on the collection count,
   * and render shows the waiting icon, in its active form while the player has the key.
   */
  public static boolean waiting = false;
  /** Set each time a life is lost; the game screen clears it when the player respawns. */
  public static boolean restartPending = false;

  public static byte[] buffer = new byte[7];

  /**
   * Camera offsets applied by tick while the matching ease step is below 16. Each frame adds
   * velocity × easeTable[step] and advances the step, so setting a step to 0 starts a 16-frame
   * ease and a step of 16 leaves the camera on the player.
   */
  public static float velocityX = 0;
  public static float velocityY = 0;
  public static int easeStepX = 16;
  public static int easeStepY = 16;
  /**
   * Holds (1 − i/16)² for i from 0 to 15: 1.0 at index 0, falling to about 0.004 at index 15.
   */
  private static float[] easeTable = new float[16];

  /**
   * Time in milliseconds of the last timer decrement; tick compares System.currentTimeMillis()
   * against it.
   */
  public static long lastTick = 0;
  public static float scale = 2;

  static {
    float t;
    for (int i = 0; i < easeTable.length; i++) {
      t = (float) i / easeTable.length;
      // The first term of the numerator is always 0, so each entry is 16(1 − t)² / 16 = (1 − t)²;
      // for i = 8, t is 0.5 and the entry is 0.25.
      easeTable[i] = (t * 0 * (1 - t) + (1 - t) * (16 * (1 - t))) / 16;
    }

  }

  /**
   * Finds the index of the next actor of type {@code ActorTypes.FALLING_ICICLE} after the given index, wrapping around.
   *
   * @param startIndex Starting index for search
   * @return Index of the next such actor, or -1 if the index is out of range
   */
  public static int findNextActorIndex(int startIndex) {
    int index = startIndex;
    // The loop stops on the first icicle after startIndex or on coming back to startIndex, so with
    // no other icicle the result is startIndex itself. With five actors, a start of 3 and an
    // icicle only at 1, it visits 4, 0, 1 and returns 1.
    do {
      // Steps forward one slot, going from the last slot back to 0.
      if (index < actors.length - 1) {
        index++;
      } else {
        index = 0;
      }
    } while (index != startIndex && actors[index].type != ActorTypes.FALLING_ICICLE);

    // Only this range test yields -1; a start inside the array always comes back as an index.
    return (index < 0 || index >= actors.length) ? -1 : index;
  }



  /**
   * The rope frame when a rope actor meets the box, otherwise the rope end frame. With fromTop
   * only a rope whose top lies in the box counts, so a rope never meets its own lower end.
   */
  public static int frameAt(int x1, int y1, int x2, int y2, boolean fromTop) {
    for (int i = 0; i < actors.length; i++) {
      Actor a = actors[i];
      // A rope is treated as the vertical segment from posY to param. It counts when posX lies
      // between x1 and x2 and, without fromTop, when that segment overlaps y1 to y2. The first
      // matching actor in array order decides.
      if (a.type == ActorTypes.ROPE && a.posX >= x1 && a.posX <= x2
          && (fromTop ? a.posY >= y1 && a.posY <= y2 : a.posY <= y2 && a.param >= y1)) {
        return FrameIds.ROPE;
      }
    }
    return FrameIds.SLANTED_ROPE_END;
  }

  /**
   * Checks whether the span of connected tiles continues into cell (x, y) and returns the tile kind to carry on with, or -1 if the span ends
   * there.
   *
   * @param x Tile column
   * @param y Tile row
   * @param start Kind of the previous cell in the span
   * @param direction 0 checks the cell above, 1 checks the cell below
   * @return Kind to continue with, or -1
   */
  private static int canStep(int x, int y, int start, byte direction) {
    // The tile's id is reduced through kindOf, so all eighteen ids of an edge group compare equal
    // to the group's first id.
    int nextCollision = TileLoader.tiles[tiles[x][y]].tileId;
    nextCollision = Level.kindOf(nextCollision);

    // A change of kind is allowed only between solid and an edge. Solid may follow upperEdge1 when
    // checking above (direction 0) or lowerEdge1 when checking below (direction 1), and the span
    // can return the same way. Any other change ends the span.
    if (nextCollision != start) {
      if (nextCollision == StringIds.solid) {
        if ((direction != 0 || start != StringIds.upperEdge1) && (direction != 1 || start != StringIds.lowerEdge1)) {
          return -1;
        }
        start = StringIds.solid;
      } else if (start == StringIds.solid && direction == 0 && nextCollision == StringIds.upperEdge1) {
        start = StringIds.upperEdge1;
      } else if (start == StringIds.solid && direction == 1 && nextCollision == StringIds.lowerEdge1) {
        start = StringIds.lowerEdge1;
      } else {
        return -1;
      }
    }

    // The cell above (direction 0) or below (direction 1) must not be solid. Past the map edge it
    // counts as empty.
    if (direction == 0 && y - 1 >= 0) {
      nextCollision = Level.kindOf(TileLoader.tiles[tiles[x][y - 1]].tileId);
    } else if (direction == 1 && y + 1 < tiles[0].length) {
      nextCollision = Level.kindOf(TileLoader.tiles[tiles[x][y + 1]].tileId);
    } else {
      nextCollision = StringIds.empty;
    }

    if (nextCollision == StringIds.solid) {
      return -1;
    }

    // The returned kind is passed back as start for the next cell, so with direction 0 a span can
    // run solid, upperEdge1, solid. For example, start = upperEdge1 and a solid cell whose upper
    // neighbour is not solid returns solid.
    return start;
  }


  /**
   * Returns the surface class of the first classified tile along the top row of the given box.
   *
   * @param x1 Left edge
   * @param y1 Top edge
   * @param x2 Right edge
   * @param y2 Bottom edge
   * @param aggressive Passed on to the tile classification
   * @return Surface class, or {@code StringIds.surfaceNone}
   */
  public static int probeCollision(int x1, int y1, int x2, int y2, boolean aggressive) {
    if (x1 < 0 || y1 < 0) {
      return StringIds.surfaceNone;
    }

    // Pixels map to cells by integer division; with a tile size of 16, x1 = 40 and x2 = 70 give
    // columns 2 to 4.
    int cellX = x1 / TileLoader.tileDataSize;
    int endX = x2 / TileLoader.tileDataSize;
    int cellY = y1 / TileLoader.tileDataSize;
    int endY = y2 / TileLoader.tileDataSize;

    // Only the far corner is range-checked here; the near corner was covered by the negative test
    // above.
    if (endX >= tiles.length || endY >= tiles[0].length) {
      return StringIds.surfaceNone;
    }

    // Only row cellY, the top row of the box, is scanned, left to right, so the leftmost
    // classified tile decides and rows further down never count.
    while (cellX <= endX) {
      int tileKind = TileLoader.tiles[tiles[cellX][cellY]].tileId;
      tileKind = classifyTile(tileKind, aggressive);
      if (tileKind != StringIds.surfaceNone) {
        return tileKind;
      }
      cellX++;
    }

    return StringIds.surfaceNone;
  }


  /**
   * Tests the player's box against each actor by type, calls PlayerController.checkObjectCollision
   * on a hit and returns the code of the last hit; the scan stops as soon as a code of 1 comes
   * back. A code from a later actor replaces an earlier one. Active dynamic objects that overlap
   * the box then go to checkDeadlyLanding, whatever the code.
   */
  public static int collideActors(
      int collisionLeft, int collisionTop, int collisionRight, int collisionBottom, boolean checkX, boolean additionalCheck) {
    int returnCode = 0;

    if (actors != null) {
      int j = 0;
      while (j < actors.length && returnCode != 1) {
        // Collectibles, clock doors, transforming actors and gates count only while active and on
        // full-box overlap, and their result never changes the returned code.
        if (actors[j].type == ActorTypes.COLLECTIBLE || actors[j].type == ActorTypes.CLOCK_DOOR
            || actors[j].type == ActorTypes.TRANSFORMING_ACTOR || actors[j].type == ActorTypes.GATE) {
          if (actors[j].active && actors[j].overlapsArea(collisionLeft, collisionTop, collisionRight, collisionBottom)) {
            PlayerController.checkObjectCollision(j, additionalCheck);
          }
        } else if (actors[j].type == ActorTypes.TRAP_DOOR) {
          // Trap doors test only the one-pixel strip from collisionBottom − 1 to collisionBottom,
          // so only the bottom of the box can touch them.
          if (actors[j].overlapsArea(collisionLeft, collisionBottom - 1, collisionRight, collisionBottom)) {
            returnCode = PlayerController.checkObjectCollision(j, additionalCheck);
            // With checkX and additionalCheck both set, a player at or above the door's posY gets
            // 2 in place of the checked code.
            if (checkX && additionalCheck && PlayerController.posY <= actors[j].posY) {
              returnCode = 2;
            }
          }
        } else if (actors[j].type != ActorTypes.FALLING_ICICLE && actors[j].type != ActorTypes.ROPE
            && actors[j].type != ActorTypes.SLANTED_ROPE && actors[j].type != ActorTypes.GEYSER
            && actors[j].type != ActorTypes.LEVER && actors[j].type != ActorTypes.PORTAL
            && actors[j].type != ActorTypes.ICICLE) {
          // This branch takes every type outside the seven excluded ones, which fall to the final
          // else; types not named below do nothing.
          if (actors[j].type == ActorTypes.LAVA) {
            // Lava uses a box whose top moves down a quarter of the height, whose sides move in a
            // quarter of the width each and whose bottom extends 2 pixels. Top is less than
            // bottom, so the halved difference is negative: with top 100, bottom 132, left 0 and
            // right 32, checkTop is 108, checkLeft 8 and checkRight 24.
            int checkTop = collisionTop - (collisionTop - collisionBottom) / 2 / 2;
            int checkWidth = (collisionRight - collisionLeft) / 2;
            int checkLeft = checkWidth / 2 + collisionLeft;
            int checkRight = collisionRight - checkWidth / 2;
            if (actors[j].overlapsArea(checkLeft, checkTop, checkRight, collisionBottom + 2)) {
              returnCode = PlayerController.checkObjectCollision(j, additionalCheck);
            }
          } else if (actors[j].type == ActorTypes.ACTIVATOR) {
            // An activator under the bottom strip returns 2 directly, without calling
            // checkObjectCollision.
            if (actors[j].overlapsArea(collisionLeft, collisionBottom - 1, collisionRight, collisionBottom)) {
              returnCode = 2;
            }
          } else if (actors[j].type == ActorTypes.POLE) {
            if (actors[j].overlapsArea(collisionLeft, collisionTop, collisionRight, collisionBottom)) {
              returnCode = PlayerController.checkObjectCollision(j, additionalCheck);
            } else if (PlayerController.ridingPlatform && PlayerController.targetIndex == j) {
              if (actors[j].state == 2) {
                actors[j].state = 3;
                actors[j].sprite.advance();
              } else if (actors[j].state == 1) {
                actors[j].state = 3;
              }
              PlayerController.ridingPlatform = false;
              PlayerController.onGround = false;
              PlayerController.bounceMode = 8;
            }
          } else if (actors[j].type == ActorTypes.MOVING_PLATFORM || actors[j].type == ActorTypes.MOVING_X
              || actors[j].type == ActorTypes.MOVING_Y) {
            if (actors[j].overlapsArea(collisionLeft, collisionTop, collisionRight, collisionBottom)) {
              returnCode = PlayerController.checkObjectCollision(j, additionalCheck);
            } else if (PlayerController.ridingLift && PlayerController.targetIndex == j) {
              PlayerController.ridingLift = false;
              PlayerController.onGround = false;
              if (actors[j].state != 0) {
                PlayerController.speedX = 0;
                PlayerController.targetSpeedX = 0;
                PlayerController.bounceMode = 0;

                if (actors[j].velocityX > 0) {
                  PlayerController.bounceMode = 2;
                  PlayerController.speedX = 2.5f;
                  PlayerController.targetSpeedX = 2.5f;
                } else if (actors[j].velocityX < 0) {
                  PlayerController.bounceMode = 1;
                  PlayerController.speedX = -2.5f;
                  PlayerController.targetSpeedX = -2.5f;
                }
              }
            }
          }
        } else {
          // The seven excluded types, icicles, ropes, geysers, levers and portals, are met only
          // through the bottom strip.
          if (actors[j].overlapsArea(collisionLeft, collisionBottom - 1, collisionRight, collisionBottom)) {
            returnCode = PlayerController.checkObjectCollision(j, additionalCheck);
          }
        }
        j++;
      }
    }

    // Dynamic objects never change the returned code.
    if (dynamicObjects != null) {
      for (int k = 0; k < dynamicObjects.size(); k++) {
        if (((Actor) dynamicObjects.get(k)).active
            && ((Actor) dynamicObjects.get(k)).overlapsArea(collisionLeft, collisionTop, collisionRight, collisionBottom)) {
          PlayerController.checkDeadlyLanding((Actor) dynamicObjects.get(k));
        }
      }
    }

    return returnCode;
  }


  /**
   * Tests the tile cells under a pixel box. It returns 0 for no contact and the constant
   * -252645136 for a hit; the side path can instead return a small offset of 0 or less from a
   * height-mapped tile. Flag value 1 marks a tile that collides; with value 2 also set the tile is
   * height-mapped and tileData gives a surface row for each column step, otherwise the whole cell
   * counts.
   */
  public static int probeVertical(int x1, int y1, int x2, int y2, boolean checkBottom, boolean checkRight, boolean onlyBottom,
      boolean additionalCheck) {
    if (x1 < 0 || y1 < 0) {
      return 0;
    }

    int cellStartX = x1 / TileLoader.tileDataSize; // tile start x
    int cellEndX = x2 / TileLoader.tileDataSize; // tile end x
    int cellStartY = y1 / TileLoader.tileDataSize; // tile start y
    int cellEndY = y2 / TileLoader.tileDataSize; // tile end y

    if (cellEndX >= tiles.length || cellEndY >= tiles[0].length) {
      return 0;
    }

    // localY is the box's bottom row within its cell, counted from 1: with a tile size of 16 and
    // y2 = 37, in cell row 2, it is 38 − 32 = 6. The x offsets in the first and last cell are
    // divided by TileLoader.tileCount to index tileData.
    int localY = (y2 + 1) - TileLoader.tileDataSize * cellEndY;
    int localXStart = (x1 - TileLoader.tileDataSize * cellStartX) / (TileLoader.tileCount);
    int localXEnd = (x2 - TileLoader.tileDataSize * cellEndX) / (TileLoader.tileCount);

    // The bottom path walks every column under the box instead of returning at the first contact,
    // so marking reaches each touched tile.
    if (checkBottom) {
      boolean noCollision = true;
      for (int cx = cellStartX; cx <= cellEndX; cx++) {
        short tileIndex;

        // onlyBottom reads the box's bottom row; otherwise the top row is read and a box at y1 = 0
        // hits at once.
        if (onlyBottom) {
          tileIndex = tiles[cx][cellEndY];
        } else {
          if (y1 == 0) {
            return -252645136;
          }
          tileIndex = tiles[cx][cellStartY];
        }

        TileEntry tile = TileLoader.tiles[tileIndex];

        if ((tile.tileFlags & 1) != 0) {
          // Height-mapped tiles take part only when onlyBottom is set; the top-row check passes
          // them over.
          if ((tile.tileFlags & 2) != 0) {
            if (onlyBottom) {
              // tileData values are rows from the cell top, so a smaller value lies higher. Each
              // tile is sampled where its surface is highest under the box: the box's right side
              // when the profile rises to the right, else its left side. When the box spans
              // several cells, the first cell samples its own right end if the surface rises, and
              // later cells sample their left end unless it rises.
              int checkX;
              if (cellStartX == cellEndX) {
                if (tile.tileData[0] > tile.tileData[tile.tileData.length - 1]) {
                  checkX = localXEnd;
                } else {
                  checkX = localXStart;
                }
              } else if (cx == cellStartX) {
                if (tile.tileData[0] > tile.tileData[tile.tileData.length - 1]) {
                  checkX = tile.tileData.length - 1;
                } else {
                  checkX = localXStart;
                }
              } else {
                if (tile.tileData[0] > tile.tileData[tile.tileData.length - 1]) {
                  checkX = localXEnd;
                } else {
                  checkX = 0;
                }
              }
              int tileKind = classifyTile(tile.tileId, false);
              // Contact needs the box bottom on the surface or one row below it: with
              // tileData[checkX] = 10, a localY of 10 or 11 touches and 12 does not.
              if (tileKind != StringIds.surfaceNone && tile.tileData[checkX] <= localY && (localY - tile.tileData[checkX]) <= 1) {
                if (additionalCheck) {
                  // Even tile indices in the markable range switch to their marked variant
                  if (tileIndex < Global.highestMarkableTile && tileIndex > Global.lowestMarkableTile && (tileIndex & 1) == 0) {
                    // Marking adds 1 and makes the index odd, so a tile is never counted twice.
                    tiles[cx][cellEndY] = (short) (tileIndex + 1);
                    Level.collectedCount++;
                    PlayerController.score += 5;
                  }
                  // The tile directly below is marked too when it is on the map, even, inside the
                  // markable range and without a surface class of its own; it adds to
                  // collectedCount but not to score.
                  if (cellEndY + 1 < tiles[0].length) {
                    int tileBelow = tiles[cx][cellEndY + 1];
                    if (tileBelow < Global.highestMarkableTile && tileBelow > Global.lowestMarkableTile
                        && classifyTile(TileLoader.tiles[tileBelow].tileId, false) == StringIds.surfaceNone
                        && (tileBelow & 1) == 0) {
                      tiles[cx][cellEndY + 1] = (short) (tileBelow + 1);
                      Level.collectedCount++;
                    }
                  }
                }
                noCollision = false;
              }
            }
          } else {
            return -252645136;
          }
        }
      }
      return noCollision ? 0 : -252645136;
    } else {

      // The side path reads a single column, the right one when checkRight is set, from the bottom
      // row upward; any full-cell tile in it is a hit.
      for (int cy = cellEndY; cy >= cellStartY; cy--) {
        int localX;
        int tx;
        if (checkRight) {
          localX = localXEnd;
          tx = cellEndX;
        } else {
          localX = localXStart;
          tx = cellStartX;
        }

        short tileIndex = tiles[tx][cy];
        TileEntry tile = TileLoader.tiles[tileIndex];

        if ((tile.tileFlags & 1) != 0) {
          if ((tile.tileFlags & 2) != 0) {

            // A height-mapped tile matters here only in the bottom row and only when its two ends
            // differ, so a flat profile is ignored. When the box bottom is 0 to 2 rows below the
            // surface the result is surface − localY, so 10 against a localY of 12 gives −2, the
            // offset up to the surface.
            if ((tile.tileData[localX] <= localY) && ((localY - tile.tileData[localX]) <= 2) && cy == cellEndY
                && tile.tileData[0] != tile.tileData[tile.tileData.length - 1]) {
              return tile.tileData[localX] - localY;
            }
          } else {
            return -252645136;
          }
        }
      }
    }
    // Reached when the side column holds no hit.
    return 0;
  }

  /**
   * Measures the contiguous span of connected tiles through (x,y). Returns a packed value holding the left pixel edge in the upper 16 bits
   * and the right pixel edge in the lower 16 bits, or -1.
   *
   * @param x Horizontal coordinate
   * @param y Vertical coordinate to scan at
   * @param direction 0 or 1, selects the row and the neighbour checked by {@link #canStep}
   * @return Packed span edges, or -1
   */
  public static int findSolidSpan(short x, short y, byte direction) {
    if (x < 0 || y < 0) {
      return -1;
    }

    int tx = x / TileLoader.tileDataSize;
    int ty;

    // Direction 0 reads the row containing y, direction 1 the row containing y − 1; with a tile
    // size of 16 and y = 32 these are rows 2 and 1.
    if (direction == 0) {
      ty = y / TileLoader.tileDataSize;
    } else {
      ty = (y - 1) / TileLoader.tileDataSize;
    }

    // Cells past the right or bottom edge give -1; negative coordinates were refused above.
    if (tx >= tiles.length || ty >= tiles[0].length) {
      return -1;
    }

    short tileIndex = tiles[tx][ty];
    TileEntry tile = TileLoader.tiles[tileIndex];
    int referenceTileId = kindOf(tile.tileId);

    // The start cell must have a known kind that is not empty; kindOf gives -1 for ids outside all
    // its groups.
    if (referenceTileId == -1 || referenceTileId == StringIds.empty) {
      return -1;
    }

    int cell = tx - 1;
    int leftmost = tx;
    int nextCollision = referenceTileId;

    // The left scan leaves leftmost at the leftmost cell reached, and each step carries on with the
    // kind canStep returned.
    while (cell >= 0 && (nextCollision = canStep(cell, ty, nextCollision, direction)) != -1) {
      leftmost = cell--;
    }

    // The right scan restarts from the start cell's own kind, so the kind on which the left scan
    // ended does not carry over.
    tileIndex = tiles[tx][ty];
    tile = TileLoader.tiles[tileIndex];
    nextCollision = kindOf(tile.tileId);
    cell = tx + 1;

    while (cell < tiles.length && (nextCollision = canStep(cell, ty, nextCollision, direction)) != -1) {
      // tx is reused here as the rightmost cell reached.
      tx = cell++;
    }

    // The left edge is the pixel start of the leftmost cell and the right edge the pixel just past
    // the rightmost cell. With a tile size of 16, cells 2 to 5 give 32 and 96, packed as (32 <<
    // 16) | 96, and the two can be read back with >>> 16 and & 0xFFFF. An edge above 65535 loses
    // its high bits.
    int packedLeft = (TileLoader.tileDataSize * leftmost << 16);
    int packedRight = (TileLoader.tileDataSize * tx + TileLoader.tileDataSize);

    return (packedLeft & 0xFFFF0000) | (packedRight & 0x0000FFFF);
  }

  /**
   * Scans downward from (x,y) until reaching the top of the first solid tile and returns its Y coordinate.
   *
   * @param x Starting horizontal coordinate
   * @param y Starting vertical coordinate
   * @return Absolute Y coordinate of the ground, or the map height if none is found
   */
  public static short findGroundBelow(int x, int y) {
    // Scanning starts one row below the row that contains y, so the cell holding the start point
    // itself is never tested.
    if (x >= 0 && y >= 0) {
      int cellX = x / TileLoader.tileDataSize;
      int cellY = y / TileLoader.tileDataSize + 1;

      if (cellX < tiles.length && cellY < tiles[0].length) {
        int ty = cellY;

        while (ty < tiles[0].length) {
          TileEntry tile = TileLoader.tiles[tiles[cellX][ty]];

          if ((tile.tileFlags & 1) != 0) {
            // A full-cell tile gives its top edge.
            if ((tile.tileFlags & 2) == 0) {
              return (short) (ty * TileLoader.tileDataSize);
            }

            // A height-mapped tile gives the surface row at x's column step within the cell,
            // offset by the cell's top.
            int localX = (x - cellX * TileLoader.tileDataSize) / (TileLoader.tileCount);
            int baseY = ty * TileLoader.tileDataSize;
            return (short) (tile.tileData[localX] + baseY);
          }

          ty++;
        }
      }
    }

    // Returned when no colliding tile lies below and when the start is off the map: the map's
    // height in pixels.
    return (short) (tiles[0].length * TileLoader.tileDataSize);
  }



  /**
   * Drops the level's arrays and empties dynamicObjects while keeping the list, so the null checks
   * in render and tick skip what was removed. Config.hotSpots is released if present and garbage
   * collection is requested. Flags, counters, camera and timers keep their values.
   */
  public static void clearLevel() {
    tiles = null;
    sprites = null;
    props = null;
    actors = null;
    dynamicObjects.clear();
    effects = null;

    if (Config.hotSpots != null) {
      Config.hotSpots.release();
    }

    System.gc();
  }


  /**
   * Renders the entire game scene including background, tiles, actors, and HUD elements.
   *
   * @param graphics Graphics context for rendering
   */
  public static void render(Graphics graphics) {
    // Variables used to draw tiles onto the screen

    float halfWidth = graphics.getWidth() >> 1;
    // The halves, taken from the camera centre, give the view's top-left corner; they also place
    // the end-of-stage messages.
    float halfHeight = graphics.getHeight() >> 1;

    // Compute camera start position
    float cameraRenderX = cameraX - halfWidth;
    float cameraRenderY = cameraY - halfHeight;

    int startPixelX, endPixelX, startPixelY, endPixelY;
    int startTileX, endTileX;
    int startTileY, endTileY;
    int intCameraRenderX = (int) cameraRenderX;
    int intCameraRenderY = (int) cameraRenderY;

    // A map narrower than the screen gets a negative start of half the difference: a 200-pixel map
    // on a 320-pixel screen starts at −60 and ends at 260, which centres it.
    if (mapWidth < graphics.getWidth()) {
      // Center in horizontal direction
      startPixelX = intCameraRenderX = (mapWidth - graphics.getWidth()) >> 1;
      endPixelX = (mapWidth + graphics.getWidth()) >> 1;
    } else {
      // Target start is before left bound
      if (intCameraRenderX < 0) {
        startPixelX = 0;
        endPixelX = graphics.getWidth();
        intCameraRenderX = 0;
      } else {
        startPixelX = intCameraRenderX;
        endPixelX = startPixelX + graphics.getWidth();
        // A view running past the right edge is pulled back so that it ends on the map edge.
        if (endPixelX > mapWidth) {
          endPixelX = mapWidth;
          startPixelX = endPixelX - graphics.getWidth();
          intCameraRenderX = startPixelX;
        }
      }
    }

    if (mapHeight < graphics.getHeight()) {
      // Center in vertical direction
      startPixelY = intCameraRenderY = (mapHeight - graphics.getHeight()) >> 1;
      endPixelY = (mapHeight + graphics.getHeight()) >> 1;
    } else {
      // Target start is before top bound
      if (intCameraRenderY < 0) {
        startPixelY = 0;
        endPixelY = graphics.getHeight();
        intCameraRenderY = 0;
      } else {
        startPixelY = intCameraRenderY;
        endPixelY = startPixelY + graphics.getHeight();
        if (endPixelY >= mapHeight) {
          endPixelY = mapHeight;
          startPixelY = endPixelY - graphics.getHeight();
          intCameraRenderY = startPixelY;
        }
      }
    }

    // Tile range under the view; both ends are inclusive in the loops below, so a partly visible
    // last tile is drawn.
    startTileX = startPixelX / TileLoader.tileDataSize;
    endTileX = endPixelX / TileLoader.tileDataSize;

    startTileY = startPixelY / TileLoader.tileDataSize;
    endTileY = endPixelY / TileLoader.tileDataSize;

    // startPixelX and startPixelY now hold the screen position of the first tile, shifted by the
    // part cut off: with a tile size of 16 and a view starting at pixel 40, tile 2 starts at 32 −
    // 40 = −8.
    startPixelX = TileLoader.tileDataSize * startTileX - startPixelX;
    startPixelY = TileLoader.tileDataSize * startTileY - startPixelY;

    // The screen is cleared to opaque black first, which is what shows around a centred map.
    graphics.fillRect(0, 0, graphics.getWidth(), graphics.getHeight(), 0xff000000);

    for (int tx = startTileX; tx <= endTileX; tx++) {
      // endPixelY is reused as the running screen y, reset to the first row for each column.
      endPixelY = startPixelY;

      for (int ty = startTileY; ty <= endTileY; ty++) {
        // Any exception from a cell, such as an index below 0 when a centred view starts before
        // column 0, is caught and that cell is left blank.
        try {
          int t = tiles[tx][ty];

          // Entries outside TileLoader.tiles are not drawn.
          if (t >= 0 && t < TileLoader.tiles.length) {
            SpriteSheet.drawFrame(graphics, startPixelX, endPixelY, TileLoader.tiles[t].tileId, 3);
          }
        } catch (Exception ignored) {
        }

        endPixelY += TileLoader.tileDataSize;
      }

      startPixelX += TileLoader.tileDataSize;
    }

    if (props != null) {
      for (int i = 0; i < props.length; i++) {
        if (props[i] != null) {
          props[i].draw(graphics, intCameraRenderX, intCameraRenderY);
        }
      }
    }

    Actor.collectedCount = 0;
    if (actors != null) {
      for (int i = 0; i < actors.length; i++) {
        actors[i].draw(graphics, intCameraRenderX, intCameraRenderY);
      }
    }

    // The player is drawn over props and actors but under sprites, dynamic objects and effects.
    PlayerController.draw(graphics, intCameraRenderX, intCameraRenderY);

    if (sprites != null) {
      for (int i = 0; i < sprites.length; i++) {
        if (sprites[i] != null) {
          // The visibility box is pivotY wide and tall, centred horizontally on x, with its
          // bottom at y.
          Entity e = sprites[i];
          // Paint only active entities that are on screen
          if (e.active && Entity.overlaps(intCameraRenderX, intCameraRenderY, intCameraRenderX + graphics.getWidth(),
              intCameraRenderY + graphics.getHeight(), e.x - (e.sprite.getPivotY() >> 1),
              e.y - e.sprite.getPivotY(), e.x + (e.sprite.getPivotY() >> 1), e.y)) {
            e.sprite.draw(graphics, e.x - intCameraRenderX, e.y - intCameraRenderY);
          }
        }
      }
    }

    if (dynamicObjects != null) {
      Iterator ob = dynamicObjects.iterator();
      while (ob.hasNext()) {
        Actor o = (Actor) ob.next();
        if (o != null) {
          o.draw(graphics, intCameraRenderX, intCameraRenderY);
        }
      }
    }

    if (effects != null) {
      for (int i = 0; i < effects.length; i++) {
        if (effects[i] != null) {
          effects[i].draw(graphics, intCameraRenderX, intCameraRenderY);
        }
      }
    }

    if (Level.timedMode) {
      // The bar is centred horizontally, sits hudMargin from the top, and its fill is drawn before
      // the frame so the frame lies over it.
      int frameWidth = SpriteSheet.frameWidth(StringIds.timerFrame);
      int frameHeight = SpriteSheet.frameHeight(StringIds.timerFrame);

      if (game.getResolution().equalsIgnoreCase("wxga")) {
        frameWidth = SpriteSheet.frameWidth(StringIds.timerFrameWxga);
        frameHeight = SpriteSheet.frameHeight(StringIds.timerFrameWxga);
      }

      startPixelX = (graphics.getWidth() - frameWidth) >> 1;

      startPixelY = Config.hudMargin;
      // startTileY is reused as the fill width, frameWidth scaled by the share of time left: a
      // 100-pixel frame with 30 of 120 units left gives 25.
      startTileY = (int) ((frameWidth) * ((float) Level.timeLeft / Level.timeLimit));

      if (game.getResolution().equalsIgnoreCase("wxga")) {
        SpriteSheet.drawFrameAt(graphics, startPixelX, startPixelY, startTileY, frameHeight, StringIds.timerFillWxga, 3);
        SpriteSheet.drawFrame(graphics, startPixelX, startPixelY, StringIds.timerFrameWxga, 3);
      } else {
        SpriteSheet.drawFrameAt(graphics, startPixelX, startPixelY, startTileY, frameHeight, StringIds.timerFill, 3);
        SpriteSheet.drawFrame(graphics, startPixelX, startPixelY, StringIds.timerFrame, 3);
      }
    }

    if (Level.waiting) {
      startPixelX = Config.hudMargin;

      if (PlayerController.hasKey) {

        if (game.getResolution().equalsIgnoreCase("wxga")) {
          SpriteSheet.drawFrame(graphics, startPixelX, Config.hudMargin, StringIds.waitIconActiveWxga, 3);
        } else {

          SpriteSheet.drawFrame(graphics, startPixelX, Config.hudMargin, StringIds.waitIconActive, 3);
        }
      } else {

        if (game.getResolution().equalsIgnoreCase("wxga")) {
          SpriteSheet.drawFrame(graphics, startPixelX, Config.hudMargin, StringIds.waitIconIdleWxga, 3);

        } else {
          SpriteSheet.drawFrame(graphics, startPixelX, Config.hudMargin, StringIds.waitIconIdle, 3);

        }
      }
    }

    // The score's x is hudMargin in from the right edge and its y hudMargin down from the top.
    startPixelX = graphics.getWidth() - Config.hudMargin;
    startTileY = Config.hudMargin;
    if (game.getResolution().equalsIgnoreCase("wxga")) {
      TextUtil.drawNumberAlt(graphics, startPixelX, startTileY, PlayerController.score);
    } else {
      TextUtil.drawNumber(graphics, startPixelX, startTileY, PlayerController.score);
    }

    if (game.getResolution().equalsIgnoreCase("wxga")) {
      // Draw the lives icons in WXGA mode
      int w = SpriteSheet.frameWidth(StringIds.lifeIconWxga);
      int h = SpriteSheet.frameHeight(StringIds.lifeIconWxga);

      // The row of lives icons, spaced w + 1 pixels apart, ends hudMargin from the right edge:
      // with a 320-pixel screen, w = 10, three lives and a margin of 4 it starts at 320 − 33 − 4 =
      // 283. Zero or negative lives draws nothing.
      startPixelX = graphics.getWidth() - (w + 1) * PlayerController.lives - Config.hudMargin;
      startTileY = graphics.getHeight() - h - Config.hudMargin;

      for (int i = 0; i < PlayerController.lives; i++) {
        SpriteSheet.drawFrame(graphics, startPixelX, startTileY, StringIds.lifeIconWxga, 3);
        startPixelX += w + 1;
      }
    } else {
      // Draw the lives icons
      int w = SpriteSheet.frameWidth(StringIds.lifeIcon);
      int h = SpriteSheet.frameHeight(StringIds.lifeIcon);

      startPixelX = graphics.getWidth() - (w + 1) * PlayerController.lives - Config.hudMargin;
      startTileY = graphics.getHeight() - h - Config.hudMargin;

      for (int i = 0; i < PlayerController.lives; i++) {
        SpriteSheet.drawFrame(graphics, startPixelX, startTileY, StringIds.lifeIcon, 3);
        startPixelX += w + 1;
      }
    }
    // Touch hot spots are drawn only on screen mode 5, with touch controls on, the HUD shown, no
    // stage transition running and hot spots loaded.
    if (!Config.hudHidden && Config.screenMode == 5 && Level.transitionTimer == 0 && Config.touchControls
        && Config.hotSpots != null) {
      for (int i = 0; i < Config.hotSpots.regions.length; i++) {
        HotSpot tgt = Config.hotSpots.regions[i];
        // Shape -1 and disabled regions are not drawn.
        if (tgt.shape == -1) continue;
        if (!tgt.enabled) continue;
        // Shape 8 uses the menu button pixmaps, pressed or not, skipping a missing one; any other
        // shape draws its target at frame 1 when pressed and frame 0 otherwise.
        if (tgt.shape == 8) {
          short x = tgt.left;
          short y = tgt.top;
          if (tgt.pressed) {
            if (Assets.menuButtonPressed != null) {
              graphics.drawPixmap(Assets.menuButtonPressed, x, y);
            }
          } else {
            if (Assets.menuButton != null) {
              graphics.drawPixmap(Assets.menuButton, x, y);
            }
          }
        } else {
          if (tgt.pressed) {
            tgt.target.seek(1);
          } else {
            tgt.target.seek(0);
          }
          tgt.target.draw(graphics, tgt.left, tgt.top);
        }
      }
    }

    // During a stage transition text 21 or 20 is shown, by whether the player's timer is above 0;
    // otherwise text 53 appears while the player's own transition runs with lives below 0.
    if (Level.transitionTimer > 0) {
      if (PlayerController.timer > 0) {
        TextUtil.drawStringById(graphics, 21, (int) halfWidth, (int) halfHeight - 20, 33);
      } else {
        TextUtil.drawStringById(graphics, 20, (int) halfWidth, (int) halfHeight - 20, 33);
      }
    } else if (PlayerController.transitionTimer > 0 && PlayerController.lives < 0) {
      TextUtil.drawStringById(graphics, 53, (int) halfWidth, (int) halfHeight, 33);
    }
  }


  /**
   * Updates game state for one frame including physics, collisions, and animations.
   *
   * @return Current game state code; 257 or 256 when the end-of-stage countdown finishes
   */
  public static int tick(Graphics graphics, byte tick) {
    // The camera is recentred on the player every frame and the eased offsets are added on top: a
    // velocityX of 40 at step 8 adds 40 × 0.25 = 10 pixels.
    cameraX = PlayerController.posX;
    cameraY = PlayerController.posY;

    if (easeStepX < 16) {
      cameraX += velocityX * easeTable[easeStepX];
      easeStepX++;
    }
    if (easeStepY < 16) {
      cameraY += velocityY * easeTable[easeStepY];
      easeStepY++;
    }

    int result = 0;
    boolean finishStage = false;
    // Play logic runs only outside a transition and only while timeLeft is above 0, even when
    // timedMode is off. A timed stage that reaches 0 kills the player with code 9 and starts a
    // 60-frame transition.
    if (Level.transitionTimer == 0) {
      if (Level.timeLeft <= 0) {
        if (timedMode) {
          PlayerController.die(9);
          Level.transitionTimer = 60;
        }
      } else {
        if (timedMode) {
          // The clock holds while the player's timer is not 0.
          if (PlayerController.timer == 0) {
            // One unit is taken every 250 ms while the player's timer is 0, which is about four per
            // second.
            if (((System.currentTimeMillis() - Level.lastTick) >= 250)) {
              lastTick = System.currentTimeMillis();
              if (Level.timeLeft > 0) {
                Level.timeLeft--;
              }
            }
          }
        }
        // result is what tick returns unless the transition ends further down.
        result = PlayerController.update(tick);
        // A waiting stage finishes when the portal is closed, which also clears the key; any other
        // stage finishes once the collection target is met, adding a bonus of 10.
        if (Level.waiting) {
          if (PlayerController.portalClosed) {
            PlayerController.stopHorizontal();
            PlayerController.spinTimer = -1;
            PlayerController.hasKey = false;
            finishStage = true;
          }
        } else if (Level.collectedCount >= Level.targetCount) {
          PlayerController.stopHorizontal();
          PlayerController.addBonus((byte) 10);
          finishStage = true;
        }

        // The transition length is timeLeft in timed mode, otherwise 60, and never below 60. The
        // player's own transition timer is set one frame longer, and screen 4 is selected after
        // onStageComplete and the Config resets.
        if (finishStage) {
          int time = 0;
          game.onStageComplete();
          Config.resetPlayfield();
          Config.resetHud();
          if (Level.timedMode) {
            time = Level.timeLeft;
          } else {
            time = 60;
          }
          Level.transitionTimer = time;
          if (Level.transitionTimer < 60) {
            Level.transitionTimer = 60;
          }
          PlayerController.changingState = false;
          PlayerController.transitionTimer = Level.transitionTimer + 1;
          PlayerController.timer = 0;
          PlayerController.visible = true;
          Config.setScreen(4);
        }

      }
    }

    // Each transition frame still updates the player and, in timed mode, turns one unit of time
    // into 10 points.
    if (Level.transitionTimer > 1) {
      PlayerController.update(tick);
      Level.transitionTimer--;
      if (Level.timeLeft > 0 && timedMode) {
        PlayerController.score += 10;
        Level.timeLeft--;
      }
    } else if (Level.transitionTimer == 1) {
      // On the last frame any time still left pays 10 points a unit. A finish with 90 units sets
      // the timer to 90; the following frames pay 890 and this step pays the last 10. A time-out
      // also ends here but pays nothing, since timeLeft is 0.
      Level.transitionTimer = 0;
      if (Level.timeLeft > 0 && timedMode) {
        PlayerController.score += (Level.timeLeft * 10);
      }
      // 257 when the player's timer is 0 and 256 otherwise; returning here skips the updates below
      // for this frame.
      return PlayerController.timer == 0 ? 257 : 256;
    }

    // Props and actors update every frame, including during a transition.
    if (props != null) {
      for (int i = 0; i < props.length; i++) {
        props[i].update();
      }
    }

    if (actors != null) {
      for (int i = 0; i < actors.length; i++) {
        actors[i].update();
      }
    }

    // Sprites and active dynamic objects pause while a transition runs.
    if ((sprites != null) && (Level.transitionTimer == 0)) {
      for (int i = 0; i < Level.sprites.length; i++) {
        Level.sprites[i].update(graphics);
      }
    }

    if ((Level.dynamicObjects != null) && (Level.transitionTimer == 0)) {
      Iterator ob = Level.dynamicObjects.iterator();
      while (ob.hasNext()) {
        Actor o = (Actor) ob.next();
        if ((o != null) && o.active) {
          o.update();
        }
      }
    }

    return result;
  }

  /**
   * Tests line of sight across tile cells from the cell holding (x, y) to the cell holding (x1,
   * y1), returning false as soon as a cell of solid kind lies on the line, the start and end cells
   * included. A negative start, or a start or end past the right or bottom edge, returns true.
   */
  public static boolean hasClearLine(int x, int y, int x1, int y1) {
    if ((x < 0) || (y < 0)) {
      return true;
    }

    int x0 = x / TileLoader.tileDataSize; // start x
    int y0 = y / TileLoader.tileDataSize; // start y

    int endX = x1 / TileLoader.tileDataSize; // end x
    int endY = y1 / TileLoader.tileDataSize; // end y

    if ((endX >= Level.tiles.length) || (endY >= Level.tiles[0].length)) {
      return true;
    }

    if ((x0 >= Level.tiles.length) || (y0 >= Level.tiles[0].length)) {
      return true;
    }

    int dx, dy, incX, incY, errorTerm;
    int length, major, ax, ay;
    boolean steep;

    // dx and dy become cell distances, and incX and incY the step signs, 0 when an axis does not
    // change.
    dx = endX - x0;
    if (dx < 0) {
      dx = -dx;
      incX = -1;
    } else if (dx > 0) {
      incX = 1;
    } else {
      incX = 0; // vertical line
    }

    dy = endY - y0;
    if (dy < 0) {
      incY = -1;
      dy = -dy;
    } else if (dy > 0) {
      incY = 1;
    } else {
      incY = 0; // horizontal line
    }

    // Bresenham walk over tile cells; the longer axis advances every step
    if (dx < dy) {
      // For a steep line the axes swap roles: y becomes the major axis, and dy takes the x
      // distance as the minor one.
      major = dy;
      length = dy;
      dy = dx;
      steep = true;
    } else {
      major = dx;
      steep = false;
      length = dx;
    }

    // ax is twice the minor distance, ay is the running error starting at 2 × minor − major, and
    // errorTerm is twice the major distance, so the minor axis steps whenever the error is not
    // negative.
    ax = dy << 1;
    ay = ax - major;
    errorTerm = major << 1;

    // The starting cell itself may already block the line
    if (x0 < 0 || x0 >= Level.tiles.length || y0 < 0 || y0 >= Level.tiles[x0].length) {
      // Do nothing
    } else if (Level.kindOf(TileLoader.tiles[Level.tiles[x0][y0]].tileId) == StringIds.solid) {
      return false;
    }

    // One major step per iteration, length times, which ends on the end cell. From cell (0,0) to
    // (4,2) the error starts at 0 and the walk visits (1,1), (2,1), (3,2) and (4,2).
    while (--length >= 0) {
      if (ay >= 0) {
        if (steep) {
          x0 += incX;
        } else {
          y0 += incY;
        }
        ay -= errorTerm;
      }

      if (steep) {
        y0 += incY;
      } else {
        x0 += incX;
      }
      ay += ax;

      // Cells off the map, which arise when x1 or y1 is negative, are skipped rather than
      // blocking.
      if (x0 < 0 || x0 >= Level.tiles.length || y0 < 0 || y0 >= Level.tiles[x0].length) {
        continue;
      } else if (Level.kindOf(TileLoader.tiles[Level.tiles[x0][y0]].tileId) == StringIds.solid) {
        return false;
      }
    }

    return true;
  }


  /**
   * Sorts a tile id into surfaceSpecial, surfaceMarkable or surfaceNone. With aggressive set,
   * special floors give surfaceSpecial, markable floors surfaceMarkable and every other id, edges
   * included, surfaceNone. Without it, special floors, markable floors and the upper, lower and
   * side edges all give surfaceMarkable and the rest surfaceNone; plain edges are not in the list.
   */
  private static int classifyTile(int tileId, boolean aggressive) {
    if (!(tileId == StringIds.specialFloor1 || tileId == StringIds.specialFloor2 || tileId == StringIds.specialFloor3
        || tileId == StringIds.specialFloor4 || tileId == StringIds.specialFloor5 || tileId == StringIds.specialFloor6
        || tileId == StringIds.specialFloor7 || tileId == StringIds.specialFloor8 || tileId == StringIds.specialFloor9
        || tileId == StringIds.specialFloor10 || tileId == StringIds.specialFloor11 || tileId == StringIds.specialFloor12
        || tileId == StringIds.specialFloor13 || tileId == StringIds.specialFloor14 || tileId == StringIds.specialFloor15
        || tileId == StringIds.specialFloor16 || tileId == StringIds.specialFloor17 || tileId == StringIds.specialFloor18)
        || !aggressive) {
      if (!(tileId == StringIds.markableFloor1 || tileId == StringIds.markableFloor2 || tileId == StringIds.markableFloor3
          || tileId == StringIds.markableFloor4 || tileId == StringIds.markableFloor5 || tileId == StringIds.markableFloor6
          || tileId == StringIds.markableFloor7 || tileId == StringIds.markableFloor8 || tileId == StringIds.markableFloor9
          || tileId == StringIds.markableFloor10 || tileId == StringIds.markableFloor11 || tileId == StringIds.markableFloor12
          || tileId == StringIds.markableFloor13 || tileId == StringIds.markableFloor14 || tileId == StringIds.markableFloor15
          || tileId == StringIds.markableFloor16 || tileId == StringIds.markableFloor17 || tileId == StringIds.markableFloor18
          || tileId == StringIds.specialFloor1 || tileId == StringIds.specialFloor2 || tileId == StringIds.specialFloor3
          || tileId == StringIds.specialFloor4 || tileId == StringIds.specialFloor5 || tileId == StringIds.specialFloor6
          || tileId == StringIds.specialFloor7 || tileId == StringIds.specialFloor8 || tileId == StringIds.specialFloor9
          || tileId == StringIds.specialFloor10 || tileId == StringIds.specialFloor11 || tileId == StringIds.specialFloor12
          || tileId == StringIds.specialFloor13 || tileId == StringIds.specialFloor14 || tileId == StringIds.specialFloor15
          || tileId == StringIds.specialFloor16 || tileId == StringIds.specialFloor17 || tileId == StringIds.specialFloor18)
          || !aggressive) {
        if (tileId == StringIds.upperEdge1 || tileId == StringIds.upperEdge2 || tileId == StringIds.upperEdge3
            || tileId == StringIds.upperEdge4 || tileId == StringIds.upperEdge5 || tileId == StringIds.upperEdge6
            || tileId == StringIds.lowerEdge1 || tileId == StringIds.lowerEdge2 || tileId == StringIds.lowerEdge3
            || tileId == StringIds.lowerEdge4 || tileId == StringIds.lowerEdge5 || tileId == StringIds.lowerEdge6
            || tileId == StringIds.sideEdge1 || tileId == StringIds.sideEdge2 || tileId == StringIds.sideEdge3
            || tileId == StringIds.sideEdge4 || tileId == StringIds.sideEdge5 || tileId == StringIds.sideEdge6
            || tileId == StringIds.upperEdge7 || tileId == StringIds.upperEdge8 || tileId == StringIds.upperEdge9
            || tileId == StringIds.upperEdge10 || tileId == StringIds.upperEdge11 || tileId == StringIds.upperEdge12
            || tileId == StringIds.lowerEdge7 || tileId == StringIds.lowerEdge8 || tileId == StringIds.lowerEdge9
            || tileId == StringIds.lowerEdge10 || tileId == StringIds.lowerEdge11 || tileId == StringIds.lowerEdge12
            || tileId == StringIds.sideEdge7 || tileId == StringIds.sideEdge8 || tileId == StringIds.sideEdge9
            || tileId == StringIds.sideEdge10 || tileId == StringIds.sideEdge11 || tileId == StringIds.sideEdge12
            || tileId == StringIds.upperEdge13 || tileId == StringIds.upperEdge14 || tileId == StringIds.upperEdge15
            || tileId == StringIds.upperEdge16 || tileId == StringIds.upperEdge17 || tileId == StringIds.upperEdge18
            || tileId == StringIds.lowerEdge13 || tileId == StringIds.lowerEdge14 || tileId == StringIds.lowerEdge15
            || tileId == StringIds.lowerEdge16 || tileId == StringIds.lowerEdge17 || tileId == StringIds.lowerEdge18
            || tileId == StringIds.sideEdge13 || tileId == StringIds.sideEdge14 || tileId == StringIds.sideEdge15
            || tileId == StringIds.sideEdge16 || tileId == StringIds.sideEdge17 || tileId == StringIds.sideEdge18
            || tileId == StringIds.markableFloor1 || tileId == StringIds.markableFloor2 || tileId == StringIds.markableFloor3
            || tileId == StringIds.markableFloor4 || tileId == StringIds.markableFloor5 || tileId == StringIds.markableFloor6
            || tileId == StringIds.markableFloor7 || tileId == StringIds.markableFloor8 || tileId == StringIds.markableFloor9
            || tileId == StringIds.markableFloor10 || tileId == StringIds.markableFloor11 || tileId == StringIds.markableFloor12
            || tileId == StringIds.markableFloor13 || tileId == StringIds.markableFloor14 || tileId == StringIds.markableFloor15
            || tileId == StringIds.markableFloor16 || tileId == StringIds.markableFloor17 || tileId == StringIds.markableFloor18
            || tileId == StringIds.specialFloor1 || tileId == StringIds.specialFloor2 || tileId == StringIds.specialFloor3
            || tileId == StringIds.specialFloor4 || tileId == StringIds.specialFloor5 || tileId == StringIds.specialFloor6
            || tileId == StringIds.specialFloor7 || tileId == StringIds.specialFloor8 || tileId == StringIds.specialFloor9
            || tileId == StringIds.specialFloor10 || tileId == StringIds.specialFloor11 || tileId == StringIds.specialFloor12
            || tileId == StringIds.specialFloor13 || tileId == StringIds.specialFloor14 || tileId == StringIds.specialFloor15
            || tileId == StringIds.specialFloor16 || tileId == StringIds.specialFloor17 || tileId == StringIds.specialFloor18) {
          // With aggressive set only edge ids get here, since both floor groups returned earlier.
          return aggressive ? StringIds.surfaceNone : StringIds.surfaceMarkable;
        }
        return StringIds.surfaceNone;
      }
      return StringIds.surfaceMarkable;
    }
    return StringIds.surfaceSpecial;
  }

  /**
   * Ids are compared after adding ActorTypes.DECORATION_BASE to each Decorations offset.
   */
  public static boolean isHazardTile(int id) {
    // Matches decoration offsets 01 through 28; offsets 29 through 50 are tested by isPickupTile.
    return id == ActorTypes.DECORATION_BASE
        + Decorations.DECORATION_01 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_02 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_03
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_04 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_05
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_06
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_07 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_08
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_09 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_10
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_11
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_12 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_13
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_14
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_15 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_16
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_17 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_18
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_19
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_20 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_21
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_22 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_23
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_24
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_25 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_26
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_27 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_28;
  }

  /**
   * True for decoration offsets 29 through 50, each added to ActorTypes.DECORATION_BASE; the list
   * is not in numeric order, but every offset in that range appears once.
   */
  public static boolean isPickupTile(int id) {
    return id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_29
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_30 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_31
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_35 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_50
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_32 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_33
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_34 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_36
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_37 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_44
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_38 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_39
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_40 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_41
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_42 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_43
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_45 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_46
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_47 || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_48
        || id == ActorTypes.DECORATION_BASE + Decorations.DECORATION_49;
  }

  /**
   * Reduces a tile id to a group representative: any of the eighteen upper, lower, side or plain
   * edge ids to its group's first id, ids from solid to solidLast to solid, and ids in either
   * empty range or equal to empty to empty. Anything else gives -1. The edge lists are tested
   * before the ranges, so an edge id inside a range keeps its edge group.
   */
  public static int kindOf(int tileId) {
    if (tileId == StringIds.upperEdge1
        || tileId == StringIds.upperEdge2
        || tileId == StringIds.upperEdge3
        || tileId == StringIds.upperEdge4
        || tileId == StringIds.upperEdge5
        || tileId == StringIds.upperEdge6
        || tileId == StringIds.upperEdge7
        || tileId == StringIds.upperEdge8
        || tileId == StringIds.upperEdge9
        || tileId == StringIds.upperEdge10
        || tileId == StringIds.upperEdge11
        || tileId == StringIds.upperEdge12
        || tileId == StringIds.upperEdge13
        || tileId == StringIds.upperEdge14
        || tileId == StringIds.upperEdge15
        || tileId == StringIds.upperEdge16
        || tileId == StringIds.upperEdge17
        || tileId == StringIds.upperEdge18) {
      return StringIds.upperEdge1;
    } else if (tileId == StringIds.lowerEdge1
        || tileId == StringIds.lowerEdge2
        || tileId == StringIds.lowerEdge3
        || tileId == StringIds.lowerEdge4
        || tileId == StringIds.lowerEdge5
        || tileId == StringIds.lowerEdge6
        || tileId == StringIds.lowerEdge7
        || tileId == StringIds.lowerEdge8
        || tileId == StringIds.lowerEdge9
        || tileId == StringIds.lowerEdge10
        || tileId == StringIds.lowerEdge11
        || tileId == StringIds.lowerEdge12
        || tileId == StringIds.lowerEdge13
        || tileId == StringIds.lowerEdge14
        || tileId == StringIds.lowerEdge15
        || tileId == StringIds.lowerEdge16
        || tileId == StringIds.lowerEdge17
        || tileId == StringIds.lowerEdge18) {
      return StringIds.lowerEdge1;
    } else if (tileId == StringIds.sideEdge1
        || tileId == StringIds.sideEdge2
        || tileId == StringIds.sideEdge3
        || tileId == StringIds.sideEdge4
        || tileId == StringIds.sideEdge5
        || tileId == StringIds.sideEdge6
        || tileId == StringIds.sideEdge7
        || tileId == StringIds.sideEdge8
        || tileId == StringIds.sideEdge9
        || tileId == StringIds.sideEdge10
        || tileId == StringIds.sideEdge11
        || tileId == StringIds.sideEdge12
        || tileId == StringIds.sideEdge13
        || tileId == StringIds.sideEdge14
        || tileId == StringIds.sideEdge15
        || tileId == StringIds.sideEdge16
        || tileId == StringIds.sideEdge17
        || tileId == StringIds.sideEdge18) {
      return StringIds.sideEdge1;
    } else if (tileId == StringIds.plainEdge1
        || tileId == StringIds.plainEdge2
        || tileId == StringIds.plainEdge3
        || tileId == StringIds.plainEdge4
        || tileId == StringIds.plainEdge5
        || tileId == StringIds.plainEdge6
        || tileId == StringIds.plainEdge7
        || tileId == StringIds.plainEdge8
        || tileId == StringIds.plainEdge9
        || tileId == StringIds.plainEdge10
        || tileId == StringIds.plainEdge11
        || tileId == StringIds.plainEdge12
        || tileId == StringIds.plainEdge13
        || tileId == StringIds.plainEdge14
        || tileId == StringIds.plainEdge15
        || tileId == StringIds.plainEdge16
        || tileId == StringIds.plainEdge17
        || tileId == StringIds.plainEdge18) {
      return StringIds.plainEdge1;
    } else if (tileId >= StringIds.solid && tileId <= StringIds.solidLast) {
      return StringIds.solid;
    } else if ((tileId >= StringIds.emptyFirst && tileId <= StringIds.emptyLast)
        || (tileId >= StringIds.emptyExtraFirst && tileId <= StringIds.emptyExtraLast)
        || tileId == StringIds.empty) {
      return StringIds.empty;
    } else {
      return -1;
    }
  }

}
