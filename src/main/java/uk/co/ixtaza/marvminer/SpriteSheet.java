/*
 * Loads the sprite index pic.ndx and the page images it names, then blits single frames from them.
 * The index holds an image count and a frame count, then for each image its own frame count
 * followed by srcX, srcY, width and height as shorts. Frames are numbered across all images in
 * file order, and each remembers its image. Images 0 to 3 and 8 always load, 4 and 5 only when
 * highRes is false, and 6 and 7 only when it is true; the others stay null.
 */
package uk.co.ixtaza.marvminer;

import java.io.DataInputStream;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.PixmapFormat;

public final class SpriteSheet {

    public static uk.co.ixtaza.framework.Image[] images = null;
    public static SpriteFrame[] frames = null;
    public static boolean highRes = false;

    public static int normalFrame = GameSetup.StringIds.BACK_BUTTON, hoverFrame = GameSetup.StringIds.BACK_BUTTON_PRESSED;

    /**
     * Returns 0 for an index out of range or not filled by loadSprites, but needs frames itself to
     * be non-null.
     */
    public static int frameWidth(int fr) {
        return fr >= 0 && fr < frames.length && frames[fr] != null ? frames[fr].width : 0;
    }

    public static int frameHeight(int fr) {
        return fr >= 0 && fr < frames.length && frames[fr] != null ? frames[fr].height : 0;
    }

    /**
     * Indices outside AnimTable.delays fall back to frameDelays.delay0.
     */
    public static int frameDelay(int frameNum) {
        return frameNum >= 0 && frameNum < AnimTable.delays.length ? AnimTable.delays[frameNum] : GameSetup.frameDelays.delay0;
    }

    /**
     * One of the four teleporter glow frames, changing every 8 ticks; a tick past 127 wraps to a
     * negative byte and the cycle goes on.
     */
    public static int cycleFrame(byte tick) {
        // For example, tick -56 reads as 200 unsigned: 200 >> 3 = 25 and 25 & 3 = 1, giving
        // TELEPORT_GLOW + 1.
        return GameData.FrameIds.TELEPORT_GLOW + ((tick & 0xff) >> 3 & 3);
    }

    public static void releaseImages() {
        if (images != null) {
            for (int i = 0; i < images.length; ++i) {
                if (images[i] != null) {
                    images[i].dispose();
                    images[i] = null;
                }
            }
        }
    }

    /**
     * highRes must be set before this runs, since it decides which page images load. Any exception
     * while reading ends loading and leaves later array entries null, which drawFrame skips.
     */
    public static void loadSprites(GameEngine game) {

        DataInputStream dis = null;
        try {
            dis = new DataInputStream(game.getFileIO().readAsset(game.getResolutionPath() + "/common/pic.ndx"));

            int imageCount = dis.readInt();
            int frameCount = dis.readInt();
            images = new uk.co.ixtaza.framework.Image[imageCount];
            frames = new SpriteFrame[frameCount];

            int image, frame;
            int frameIdx = 0;
            int numFrames;

            for (image = 0; image < imageCount; image++) {
                if (image < 4 || image == 8 ||
                        (image == 4 || image == 5) && !highRes ||
                        (image == 6 || image == 7) && highRes) {
                    try {
                        images[image] = game.getGraphics().newPixmap(game.getResolutionPath() + "/common/p" + image + ".png", PixmapFormat.ARGB8888);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        System.gc(); // give it a shot anyway
                        // The image is retried once after a collection; a second failure ends the
                        // whole load through the outer catch.
                        images[image] = game.getGraphics().newPixmap(game.getResolutionPath() + "/common/p" + image + ".png", PixmapFormat.ARGB8888);
                    }
                }

                numFrames = dis.readInt();

                for (frame = 0; frame < numFrames; frame++) {
                    SpriteFrame sf = frames[frameIdx] = new SpriteFrame();
                    sf.image = (short) image;

                    sf.srcX = dis.readShort();
                    sf.srcY = dis.readShort();
                    sf.width = dis.readShort();
                    sf.height = dis.readShort();

                    ++frameIdx;
                }
            }

        } catch (Exception ignore) {

        } finally {
            try {
                dis.close();
            } catch (Exception e2) {
            }
        }

        System.gc();
    }

    public static void drawFrame(Graphics g, int x, int y, int frame, int anchor) {
        if (frame >= 0 && frame < frames.length && frames[frame] != null) {
            drawFrameAt(g, x, y, frames[frame].width, frames[frame].height, frame, anchor);
        }
    }

    /**
     * w and h set the size of the region copied from srcX, srcY, while anchoring always uses the
     * full frame size; for example a 40 x 20 frame with anchor 0x30 at (100, 50) is drawn from
     * (80, 40).
     */
    public static void drawFrameAt(Graphics g, int x, int y, int w, int h, int frame, int anchor) {
        if (frame < 0 || frame >= frames.length || frames[frame] == null) {
            return;
        }

        int ex = x, ey = y;

        // anchor bits: 8 bottom, 4 right, 0x20 horizontal centre, 0x10 vertical centre
        if ((anchor & 8) != 0) {
            ey -= frames[frame].height;
        }
        if ((anchor & 4) != 0) {
            ex -= frames[frame].width;
        }
        int tx = (anchor & 0x20) != 0 ? ex - (frames[frame].width >> 1) : ex;
        int ty = (anchor & 0x10) != 0 ? ey - (frames[frame].height >> 1) : ey;

        Config.prepareGraphics(g);

        g.drawRegion(images[frames[frame].image], tx, ty, frames[frame].srcX, frames[frame].srcY, w, h);
    }
}
