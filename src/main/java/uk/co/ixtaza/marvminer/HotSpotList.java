package uk.co.ixtaza.marvminer;

/**
 * A fixed pool of 60 reusable touch regions, all allocated up front.
 */
public final class HotSpotList
{
  public boolean changed;
  public byte groupId;
  public HotSpot[] regions;
  private HotSpotListener listener;

  public HotSpotList()
  {
    this.changed = false;
    this.groupId = -1;
    this.listener = null;
    // Capacity is fixed at 60. Once every slot is taken, addRegion returns -1.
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
   * Inclusive on all four edges.
   */
  private static boolean contains(HotSpot paramHotSpot, int paramInt1, int paramInt2)
  {
    return (paramHotSpot.left <= paramInt1) && (paramInt1 <= paramHotSpot.right) && (paramHotSpot.top <= paramInt2) && (paramInt2 <= paramHotSpot.bottom);
  }

  /**
   * Claims the first free slot and returns its index, or -1 when none is free. Bounds are cast to
   * short, so values outside the short range wrap.
   */
  public final int addRegion(byte paramByte, int paramInt1, int paramInt2, int paramInt3, int paramInt4, boolean paramBoolean, AnimationPlayer paramAnimationPlayer)
  {
    if (this.regions != null)
    {
      for (int j = 0; j < this.regions.length; j++)
      {
        if (this.regions[j].shape == -1)
        {
          // Any successful add sets groupId to 1, and listeners receive this value.
          this.groupId = 1;
          this.regions[j].shape = paramByte;
          this.regions[j].left = ((short)paramInt1);
          this.regions[j].top = ((short)paramInt2);
          this.regions[j].right = ((short)paramInt3);
          this.regions[j].bottom = ((short)paramInt4);
          this.regions[j].enabled = true;
          this.regions[j].pressedPointer = -1;
          // The polygon outline is only built when requested. Otherwise hit tests use the plain
          // box.
          if (paramBoolean)
          {
            if ((this.regions[j].shape == 5) || (this.regions[j].shape == 6) || (this.regions[j].shape == 3) || (this.regions[j].shape == 4) || (this.regions[j].shape == 0) || (this.regions[j].shape == 1) || (this.regions[j].shape == 2) || (this.regions[j].shape == 7))
            {
              // Five-point outline extending beyond the box on the side given by the shape.
              HotSpot localHotSpot2 = this.regions[j];
              localHotSpot2.isPolygon = true;
              // For box left 100, top 0, right 140, bottom 20 with shape 0, the points are
              // (140,10), (120,20), (60,20), (60,0) and (120,0).
              int i1 = localHotSpot2.right - localHotSpot2.left;
              int i2 = localHotSpot2.bottom - localHotSpot2.top;
              int i3 = i1 / 2;
              int i4 = i2 / 2;
              localHotSpot2.polyX = new int[5];
              localHotSpot2.polyY = new int[5];
              switch (localHotSpot2.shape)
              {
              case 0:
              case 5:
                localHotSpot2.polyX[0] = localHotSpot2.right;
                localHotSpot2.polyY[0] = (i4 + localHotSpot2.top);
                localHotSpot2.polyX[1] = (i3 + localHotSpot2.left);
                localHotSpot2.polyY[1] = localHotSpot2.bottom;
                localHotSpot2.polyX[2] = (localHotSpot2.left - i1);
                localHotSpot2.polyY[2] = localHotSpot2.bottom;
                localHotSpot2.polyX[3] = (localHotSpot2.left - i1);
                localHotSpot2.polyY[3] = localHotSpot2.top;
                localHotSpot2.polyX[4] = (i3 + localHotSpot2.left);
                localHotSpot2.polyY[4] = localHotSpot2.top;
                break;
              case 1:
              case 6:
                localHotSpot2.polyX[0] = localHotSpot2.left;
                localHotSpot2.polyY[0] = (i4 + localHotSpot2.top);
                localHotSpot2.polyX[1] = (i3 + localHotSpot2.left);
                localHotSpot2.polyY[1] = localHotSpot2.top;
                localHotSpot2.polyX[2] = (i1 + localHotSpot2.right);
                localHotSpot2.polyY[2] = localHotSpot2.top;
                localHotSpot2.polyX[3] = (i1 + localHotSpot2.right);
                localHotSpot2.polyY[3] = localHotSpot2.bottom;
                localHotSpot2.polyX[4] = (i3 + localHotSpot2.left);
                localHotSpot2.polyY[4] = localHotSpot2.bottom;
                break;
              case 2:
              case 3:
                localHotSpot2.polyX[0] = (i3 + localHotSpot2.left);
                localHotSpot2.polyY[0] = localHotSpot2.bottom;
                localHotSpot2.polyX[1] = localHotSpot2.left;
                localHotSpot2.polyY[1] = (i4 + localHotSpot2.top);
                localHotSpot2.polyX[2] = localHotSpot2.left;
                localHotSpot2.polyY[2] = (localHotSpot2.top - i2);
                localHotSpot2.polyX[3] = localHotSpot2.right;
                localHotSpot2.polyY[3] = (localHotSpot2.top - i2);
                localHotSpot2.polyX[4] = localHotSpot2.right;
                localHotSpot2.polyY[4] = (i4 + localHotSpot2.top);
                break;
              case 4:
              case 7:
                localHotSpot2.polyX[0] = (i3 + localHotSpot2.left);
                localHotSpot2.polyY[0] = localHotSpot2.top;
                localHotSpot2.polyX[1] = localHotSpot2.right;
                localHotSpot2.polyY[1] = (i4 + localHotSpot2.top);
                localHotSpot2.polyX[2] = localHotSpot2.right;
                localHotSpot2.polyY[2] = (i2 + localHotSpot2.bottom);
                localHotSpot2.polyX[3] = localHotSpot2.left;
                localHotSpot2.polyY[3] = (i2 + localHotSpot2.bottom);
                localHotSpot2.polyX[4] = localHotSpot2.left;
                localHotSpot2.polyY[4] = (i4 + localHotSpot2.top);
                break;
              default:
                break;
              }
            }
            else
            {
              // Diamond inscribed in the box.
              HotSpot localHotSpot1 = this.regions[j];
              localHotSpot1.isPolygon = true;
              int i5 = (localHotSpot1.right - localHotSpot1.left) / 2;
              int i6 = (localHotSpot1.bottom - localHotSpot1.top) / 2;
              localHotSpot1.polyX = new int[4];
              localHotSpot1.polyY = new int[4];
              localHotSpot1.polyX[0] = localHotSpot1.left;
              localHotSpot1.polyY[0] = (i6 + localHotSpot1.top);
              localHotSpot1.polyX[1] = (i5 + localHotSpot1.left);
              localHotSpot1.polyY[1] = localHotSpot1.top;
              localHotSpot1.polyX[2] = localHotSpot1.right;
              localHotSpot1.polyY[2] = (i6 + localHotSpot1.top);
              localHotSpot1.polyX[3] = (i5 + localHotSpot1.left);
              localHotSpot1.polyY[3] = localHotSpot1.bottom;
            }
          }
          // A null player keeps whatever target the slot already had.
          if (paramAnimationPlayer != null)
            this.regions[j].target = paramAnimationPlayer;
          return j;
        }
      }
    }
    return -1;
  }

  /**
   * Marks every slot free and unpressed. The bounds and target are left in place until the slot is
   * reused.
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
   * Event type 0 or 2 presses a hit region, and 1 releases it. All matching regions fire, because
   * the loop does not stop at the first hit.
   */
  public final void handleTouch(byte paramByte, int paramInt1, int paramInt2, int paramInt3)
  {
    if (this.regions != null)
    {
      for (int i = 0; i < this.regions.length; i++)
      {
        if ((this.regions[i].shape != -1) && (this.regions[i].enabled))
        {
          byte b = this.regions[i].shape;
          boolean bool;
          if (this.regions[i].isPolygon)
          {
            // The box test runs first, so a polygon hit also requires the point to lie inside the
            // box.
            if (contains(this.regions[i], paramInt2, paramInt3))
            {
              HotSpot localHotSpot = this.regions[i];
              if (!localHotSpot.isPolygon)
              {
                bool = false;
              }
              else
              {
                // Even-odd ray casting test against the polygon outline.
                int i1 = localHotSpot.polyY.length - 1;
                int i2 = 0;
                bool = false;
                while (i2 < localHotSpot.polyX.length)
                {
                  // The division only runs when the two y values straddle the point, so the
                  // divisor is never zero.
                  if (((localHotSpot.polyY[i2] > paramInt3 ? 1 : 0) != (localHotSpot.polyY[i1] > paramInt3 ? 1 : 0)) && (paramInt2 < (localHotSpot.polyX[i1] - localHotSpot.polyX[i2]) * (paramInt3 - localHotSpot.polyY[i2]) / (localHotSpot.polyY[i1] - localHotSpot.polyY[i2]) + localHotSpot.polyX[i2]))
                    bool = !bool;
                  i1 = i2++;
                }
              }
            }
            else
            {
              bool = false;
            }
          }
          else
          {
            bool = contains(this.regions[i], paramInt2, paramInt3);
          }
          if (bool)
          {
            this.changed = true;
            // Listeners get the group id and shape, not the slot index. Two regions with the same
            // shape look identical to them.
            switch (paramByte)
            {
            case 0:
              this.regions[i].pressed = true;
              this.regions[i].pressedPointer = paramInt1;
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
              this.regions[i].pressedPointer = paramInt1;
              if (this.listener != null)
                this.listener.onRegionPressed(this.groupId, this.regions[i].shape);
              break;
            default:
              break;
            }
          }
          else if ((this.regions[i].pressed) && (paramByte == 2) && (this.regions[i].pressedPointer == paramInt1))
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

  public final void setListener(HotSpotListener paramHotSpotListener)
  {
    this.listener = paramHotSpotListener;
  }
}
