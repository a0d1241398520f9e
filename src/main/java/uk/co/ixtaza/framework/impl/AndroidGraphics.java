/*
 * Renders into the single frame-buffer bitmap that RenderView later scales onto the display,
 * through a Canvas bound to that bitmap at construction. Every call reuses one Paint and two
 * Rects, so each method sets style and colour afresh before drawing, and the object must be used
 * from one thread at a time. newPixmap decodes images from the assets into Images that only these
 * draw methods accept.
 */
package uk.co.ixtaza.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.Image;
import uk.co.ixtaza.framework.PixmapFormat;

/**
 * Draws into the frame buffer bitmap through a Canvas.
 */
final class AndroidGraphics implements Graphics {
    private final AssetManager assets;
    private final Bitmap frameBuffer;
    private final Canvas canvas;
    /**
     * Reused by every call to avoid allocation each frame; each method overwrites what it needs.
     */
    private final Paint paint = new Paint();
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.frameBuffer = frameBuffer;
        // The canvas starts with a save count of 1, which setClip relies on.
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Image newPixmap(String fileName, PixmapFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decoder treats the format's config as a preference, not a guarantee.
        options.inPreferredConfig = format.config;
        try (InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null rather than throwing when the bytes are not an image it
            // can read.
            if (bitmap == null) {
                throw new RuntimeException("Couldn't decode " + fileName);
            }
            return new AndroidImage(bitmap);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load " + fileName, e);
        }
    }

    @Override
    public void fillRect(int x, int y, int width, int height, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Right and bottom edges are exclusive: fillRect(2, 3, 4, 5, c) covers x 2 to 5 and y 3 to
        // 7.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width 0 draws a one-pixel hairline.
        paint.setStrokeWidth(0);
        paint.setColor(color);
        // The minus one keeps the outline inside the area fillRect would cover: width 10 from x 2
        // puts the edges on x 2 and 11.
        canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
    }

    @Override
    public void drawPixmap(Image image, int x, int y) {
        // Only images from newPixmap work here; any other Image fails the cast. A null paint draws
        // at natural size.
        canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
    }

    @Override
    public void drawRegion(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        src.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        // The destination is as large as the source, so the region is copied unscaled: source (16,
        // 0, 8, 8) drawn at (100, 50) fills 100 to 108 by 50 to 58.
        dst.set(x, y, x + srcWidth, y + srcHeight);
        canvas.drawBitmap(((AndroidImage) image).bitmap, src, dst, null);
    }

    @Override
    public void setClip(int top, int width, int height) {
        // Restoring to count 1 drops the previous clip before a new one is set, so clips replace
        // each other rather than intersect.
        canvas.restoreToCount(1);
        // Saving here lets the next setClip undo this clip.
        canvas.save();
        canvas.clipRect(0, top, width, top + height);
    }

    @Override
    public int getWidth() {
        return frameBuffer.getWidth();
    }

    @Override
    public int getHeight() {
        return frameBuffer.getHeight();
    }

    private static final class AndroidImage implements Image {
        /**
         * Read directly by the draw methods of the outer class.
         */
        final Bitmap bitmap;

        AndroidImage(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }

        @Override
        public void dispose() {
            // After recycle the bitmap's pixels are gone and it cannot be drawn.
            bitmap.recycle();
        }
    }
}
