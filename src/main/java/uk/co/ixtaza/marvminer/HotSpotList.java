/*
 * Manages a fixed pool of 60 touch regions and turns touch input into press, release and cancel
 * callbacks. addRegion claims the first free slot (shape -1), stores the box and, if asked, builds
 * a polygon outline from the box and the shape code; release frees every slot again. handleTouch
 * checks each active region, first against the box and then against the polygon if it has one. It
 * updates that region's press state and tells the listener set through setListener, passing
 * groupId and the region's shape code.
 */
package uk.co.ixtaza.marvminer;

public final class HotSpotList
{
  /**
   * Set to true by handleTouch whenever any region is hit; nothing in this class clears it.
   */
  public boolean changed;
  /**
   * Starts at -1 and becomes 1 once a region has been added; it is passed to every listener
   * callback.
   */
  public byte groupId;
  public HotSpot[] regions;
  private HotSpotListener listener;

  /**
   * Fills all 60 slots with fresh HotSpot objects whose shape is -1, so every slot starts free and
   * handleTouch skips it.
   */
  public HotSpotList()
  {
    this.changed = false;
    this.groupId = -1;
    this.listener = null;
    this.regions = new HotSpot[60];
    int i = 0;
    while (true)
    {
      if (i >= this.regions.length)
        return;
      this.regions[i] = new HotSpot();
      i++;
    }
  }

  /**
   * Inclusive on all four edges, so a box from 10 to 30 accepts x = 10 and x = 30.
   */
  private static boolean contains(HotSpot spot, int x, int y)
  {
    return (spot.left <= x) && (x <= spot.right) && (spot.top <= y) && (y <= spot.bottom);
  }

  /**
   * Returns the index of the slot it used, or -1 when all 60 slots are in use. The coordinates are
   * cast to short, so values outside -32768..32767 wrap.
   */
  public final int addRegion(byte shape, int left, int top, int right, int bottom, boolean polygon, AnimationPlayer target)
  {
    if (this.regions != null)
    {
      for (int j = 0; j < this.regions.length; j++)
      {
        // Shape -1 is the free marker, so the first unused slot is taken and later slots are left
        // alone.
        if (this.regions[j].shape == -1)
        {
          this.groupId = 1;
          this.regions[j].shape = shape;
          this.regions[j].left = ((short)left);
          this.regions[j].top = ((short)top);
          this.regions[j].right = ((short)right);
          this.regions[j].bottom = ((short)bottom);
          this.regions[j].enabled = true;
          this.regions[j].pressedPointer = -1;
          // Shape codes 0 to 7 get a five-point outline. Any other code gets a diamond.
          if (polygon)
          {
            if ((this.regions[j].shape == 5) || (this.regions[j].shape == 6) || (this.regions[j].shape == 3) || (this.regions[j].shape == 4) || (this.regions[j].shape == 0) || (this.regions[j].shape == 1) || (this.regions[j].shape == 2) || (this.regions[j].shape == 7))
            {
              // Five-point outline extending beyond the box on the side given by the shape.
              HotSpot spot = this.regions[j];
              spot.isPolygon = true;
              // Example for shape 0 with box left 10, top 20, right 30, bottom 40: width 20, half
              // 10, giving points (30,30), (20,40), (-10,40), (-10,20), (20,20). Since handleTouch
              // tests the box first, only the box with its two right corners cut off counts as a
              // hit.
              int width = spot.right - spot.left;
              int height = spot.bottom - spot.top;
              int halfWidth = width / 2;
              int halfHeight = height / 2;
              spot.polyX = new int[5];
              spot.polyY = new int[5];
              switch (spot.shape)
              {
              case 0:
              case 5:
                spot.polyX[0] = spot.right;
                spot.polyY[0] = (halfHeight + spot.top);
                spot.polyX[1] = (halfWidth + spot.left);
                spot.polyY[1] = spot.bottom;
                spot.polyX[2] = (spot.left - width);
                spot.polyY[2] = spot.bottom;
                spot.polyX[3] = (spot.left - width);
                spot.polyY[3] = spot.top;
                spot.polyX[4] = (halfWidth + spot.left);
                spot.polyY[4] = spot.top;
                break;
              case 1:
              case 6:
                spot.polyX[0] = spot.left;
                spot.polyY[0] = (halfHeight + spot.top);
                spot.polyX[1] = (halfWidth + spot.left);
                spot.polyY[1] = spot.top;
                spot.polyX[2] = (width + spot.right);
                spot.polyY[2] = spot.top;
                spot.polyX[3] = (width + spot.right);
                spot.polyY[3] = spot.bottom;
                spot.polyX[4] = (halfWidth + spot.left);
                spot.polyY[4] = spot.bottom;
                break;
              case 2:
              case 3:
                spot.polyX[0] = (halfWidth + spot.left);
                spot.polyY[0] = spot.bottom;
                spot.polyX[1] = spot.left;
                spot.polyY[1] = (halfHeight + spot.top);
                spot.polyX[2] = spot.left;
                spot.polyY[2] = (spot.top - height);
                spot.polyX[3] = spot.right;
                spot.polyY[3] = (spot.top - height);
                spot.polyX[4] = spot.right;
                spot.polyY[4] = (halfHeight + spot.top);
                break;
              case 4:
              case 7:
                spot.polyX[0] = (halfWidth + spot.left);
                spot.polyY[0] = spot.top;
                spot.polyX[1] = spot.right;
                spot.polyY[1] = (halfHeight + spot.top);
                spot.polyX[2] = spot.right;
                spot.polyY[2] = (height + spot.bottom);
                spot.polyX[3] = spot.left;
                spot.polyY[3] = (height + spot.bottom);
                spot.polyX[4] = spot.left;
                spot.polyY[4] = (halfHeight + spot.top);
                break;
              default:
                break;
              }
            }
            else
            {
              // Diamond inscribed in the box.
              HotSpot spot = this.regions[j];
              spot.isPolygon = true;
              // Example with box 10,20 to 30,40: halves are 10, giving points (10,30), (20,20),
              // (30,30), (20,40), the midpoints of the four edges.
              int halfWidth = (spot.right - spot.left) / 2;
              int halfHeight = (spot.bottom - spot.top) / 2;
              spot.polyX = new int[4];
              spot.polyY = new int[4];
              spot.polyX[0] = spot.left;
              spot.polyY[0] = (halfHeight + spot.top);
              spot.polyX[1] = (halfWidth + spot.left);
              spot.polyY[1] = spot.top;
              spot.polyX[2] = spot.right;
              spot.polyY[2] = (halfHeight + spot.top);
              spot.polyX[3] = (halfWidth + spot.left);
              spot.polyY[3] = spot.bottom;
            }
          }
          // A null target leaves the slot's previous target in place, because release does not
          // clear it.
          if (target != null)
            this.regions[j].target = target;
          return j;
        }
      }
    }
    return -1;
  }

  /**
   * Marks every slot free and clears its press and polygon flags. Coordinates, polygon arrays,
   * targets, groupId and the listener are kept.
   */
  public final void release()
  {
    if (this.regions != null)
      for (int i = 0; ; i++)
      {
        if (i >= this.regions.length)
          return;
        if (this.regions[i] != null)
        {
          this.regions[i].enabled = false;
          this.regions[i].shape = -1;
          this.regions[i].pressed = false;
          this.regions[i].pressedPointer = -1;
          this.regions[i].isPolygon = false;
        }
      }
  }

  /**
   * Types 0 and 2 press a hit region and type 1 releases it. A type 2 event outside a region that
   * the same pointer holds pressed cancels that press. Every active region is checked, so
   * overlapping regions all react to one touch.
   */
  public final void handleTouch(byte type, int pointer, int x, int y)
  {
    if (this.regions != null)
    {
      for (int i = 0; i < this.regions.length; i++)
      {
        // Free slots (shape -1) and disabled regions are ignored.
        if ((this.regions[i].shape != -1) && (this.regions[i].enabled))
        {
          boolean hit;
          if (this.regions[i].isPolygon)
          {
            // The box is checked first so the polygon test only runs for points inside it. This
            // also clips the five-point outlines, which reach past the box, back to the box.
            if (contains(this.regions[i], x, y))
            {
              HotSpot spot = this.regions[i];
              if (!spot.isPolygon)
              {
                hit = false;
              }
              else
              {
                // Even-odd ray casting test against the polygon outline.
                int prev = spot.polyY.length - 1;
                int cur = 0;
                hit = false;
                while (cur < spot.polyX.length)
                {
                  // An edge counts when its two ends lie on opposite sides of y and the point is
                  // left of the crossing. For the diamond (10,30),(20,20),(30,30),(20,40) and
                  // point (20,30), edges 0-1 and 1-2 do not straddle y = 30. Edge 2-3 gives a
                  // crossing at 30 and edge 3-0 at 10; only the first lies right of x = 20, so hit
                  // flips once to true. The division is integer, so crossings are truncated.
                  if (((spot.polyY[cur] > y ? 1 : 0) != (spot.polyY[prev] > y ? 1 : 0)) && (x < (spot.polyX[prev] - spot.polyX[cur]) * (y - spot.polyY[cur]) / (spot.polyY[prev] - spot.polyY[cur]) + spot.polyX[cur]))
                    hit = !hit;
                  // Moves to the next edge, keeping the previous vertex as the edge's other end;
                  // the first edge runs from the last vertex to vertex 0.
                  prev = cur++;
                }
              }
            }
            else
            {
              hit = false;
            }
          }
          else
          {
            hit = contains(this.regions[i], x, y);
          }
          if (hit)
          {
            this.changed = true;
            switch (type)
            {
            case 0:
              this.regions[i].pressed = true;
              this.regions[i].pressedPointer = pointer;
              if (this.listener != null)
                this.listener.onRegionPressed(this.groupId, this.regions[i].shape);
              break;
            case 1:
              this.regions[i].pressed = false;
              this.regions[i].pressedPointer = -1;
              if (this.listener != null)
                this.listener.onRegionReleased(this.groupId, this.regions[i].shape);
              break;
            case 2:
              this.regions[i].pressed = true;
              this.regions[i].pressedPointer = pointer;
              if (this.listener != null)
                this.listener.onRegionPressed(this.groupId, this.regions[i].shape);
              break;
            default:
              break;
            }
          }
          else if ((this.regions[i].pressed) && (type == 2) && (this.regions[i].pressedPointer == pointer))
          {
            this.regions[i].pressed = false;
            this.regions[i].pressedPointer = -1;
            if (this.listener != null)
              this.listener.onRegionCancelled(this.groupId, this.regions[i].shape);
          }
        }
      }
    }
  }

  /**
   * Replaces any earlier listener; with null, the press state still updates but no callbacks are
   * made.
   */
  public final void setListener(HotSpotListener listener)
  {
    this.listener = listener;
  }
}
