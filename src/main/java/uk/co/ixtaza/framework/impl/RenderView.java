/*
 * Runs the frame loop by posting itself to the activity's main-thread handler. resume starts it.
 * Each run calls frame, requests a redraw and posts itself again. pause removes the pending post.
 * Drawing only copies the frame buffer, stretched to the view's size.
 */
package uk.co.ixtaza.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

/**
 * Runs the game loop on the UI thread, one frame about every 16 ms, and shows the frame buffer
 * scaled to the view.
 */
final class RenderView extends View implements Runnable {
    private final AndroidGame game;
    private final Handler handler;
    private final Bitmap frameBuffer;
    private final Rect bounds = new Rect();
    private long lastTime;

    RenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.handler = game.handler;
        this.frameBuffer = frameBuffer;
    }

    void resume() {
        // Reset so the first frame after a pause does not count the paused time.
        lastTime = SystemClock.uptimeMillis();
        handler.post(this);
    }

    void pause() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        // Milliseconds to seconds: 20 ms since the last frame gives 0.02.
        game.frame((now - lastTime) / 1000.0f);
        lastTime = now;
        invalidate();
        // The wait starts after this frame's work, so frames come somewhat more than 16 ms apart.
        handler.postDelayed(this, 16);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // A null source means the whole bitmap; it is stretched to fill the view without keeping
        // its aspect ratio.
        canvas.drawBitmap(frameBuffer, null, bounds, null);
    }
}
