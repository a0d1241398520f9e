/*
 * Shows a help panel (title text 7, body text 32) over a centred splash image, slides it in from
 * the right and waits. On the back key or a tap on the bottom-right button it slides the panel out
 * to the right and asks ScreenManager to advance. The phase field drives this: show sets up the
 * slide-in for phase 0, slide bumps the phase once 0.4 s have passed, reset switches to the
 * slide-out in phase 2, and phase 3 calls advance once before moving to 4. One offsetX moves both
 * the panel, through root.offsetX, and the button drawn in present.
 */
package uk.co.ixtaza.marvminer;

import java.util.List;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.KeyEvent;
import uk.co.ixtaza.framework.TouchEvent;
import uk.co.ixtaza.framework.impl.ScreenManager;
import uk.co.ixtaza.mtmtwb.help.HelpPanel;
import uk.co.ixtaza.mtmtwb.help.RootContainer;
import uk.co.ixtaza.mtmtwb.help.text.TextUtil;

public final class LevelIntroScreen extends uk.co.ixtaza.framework.Screen {

    public float elapsed = 0f;
    public boolean finished = false;
    public boolean started = false;
    public int mode = 1;
    public boolean locked = false;
    /**
     * 0 slide-in, 1 resting, 2 slide-out, 3 advance; 1, 4 and any other value do nothing in
     * update.
     */
    public int phase = 0;
    public int offsetX = 0;
    public int startX = 0, controlX = 0, endX = 0;
    public float phaseTime = 0f;
    int padX = 0;
    int padY = 0;

    public int margin = 20;
    public int panelSize = 60;

    private static float clamp(float v, float lowerBound, float upperBound) {
        if (v < lowerBound) {
            return lowerBound;
        } else if (v > upperBound) {
            return upperBound;
        } else {
            return v;
        }
    }

    /**
     * Hit test for the back button with strict bounds, so a point on the box edge misses; it also
     * stores the result in hovering, which present uses to pick the pressed frame.
     */
    private boolean inButton(int x, int y) {
        if (x > buttonX && x < buttonX + buttonWidth && y > buttonY && y < buttonY + buttonHeight) {
            this.hovering = true;
            return true;
        } else {
            this.hovering = false;
            return false;
        }
    }

    /**
     * Moves along a quadratic curve over 0.4 s. At width 480 sliding in (start 500, control 100,
     * end 0) at t = 0.5 the offset is 125 + 50 + 0 = 175.
     */
    private void slide(float phaseTime) {
        float min = 0, max = 0;
        float start = startX, control = controlX, end = endX;
        min = -game.getGraphics().getWidth();
        max = game.getGraphics().getWidth() * 2f;

        float t = clamp(phaseTime / 0.4f, 0.0f, 1.0f);
        float m = 1 - t;

        // quadratic curve from start to end, pulled towards control
        offsetX = (int) clamp(start * m * m + 2 * control * m * t + end * t * t, min, max);
        root.offsetX = offsetX;

        // After 0.4 s the panel is pinned at endX and the phase moves from 0 to 1 or from 2 to 3;
        // t is already clamped to 1 by then, so offsetX equals endX too.
        if (this.phaseTime > 0.4f) {
            root.offsetX = endX;
            ++phase;
        }
    }

    /**
     * Starts the slide-out from 0 wherever the slide-in had reached: end at one width plus 20,
     * control 100 short of the end. At width 480 and t = 0.5 the offset is 0 + 200 + 125 = 325.
     */
    private void reset() {
        phaseTime = 0;
        phase = 2;
        startX = offsetX = 0;
        endX = game.getGraphics().getWidth() + 20;
        controlX = endX - 100;
    }

    public int buttonX, buttonY, buttonWidth, buttonHeight;
    public boolean ready, done, hovering;

    public LevelIntroScreen(GameEngine game) {
        super(game);

        // Needs GameSetup.configureForResolution to have run, since config is null before it; both
        // sizes are scaled once per screen object.
        margin *= GameSetup.config.getScale();
        panelSize *= GameSetup.config.getScale();

        // Needs SpriteSheet.loadSprites to have filled frames. The hit box takes the frame size
        // plus the config margin and runs to the screen's right and bottom edges; at width 480,
        // frame width 60 and margin 10, buttonX is 410 and buttonWidth 70.
        int w = SpriteSheet.frameWidth(SpriteSheet.normalFrame);
        buttonX = game.getGraphics().getWidth() - w - Config.margin;
        buttonY = game.getGraphics().getHeight() - SpriteSheet.frameHeight(SpriteSheet.normalFrame) - (Config.margin >> 1);
        buttonWidth = game.getGraphics().getWidth() - buttonX;
        buttonHeight = game.getGraphics().getHeight() - buttonY;

        hovering = false;

        root = new RootContainer(game.getGraphics().getWidth(), game.getGraphics().getHeight());
        root.setScreen(this);
        String t = "";

        t = TextUtil.getString(32);
        // The panel is inset by margin on the left, top and right, and its bottom stops above
        // the button.
        HelpPanel hp = new HelpPanel(TextUtil.getString(7), t, margin, margin, game.getGraphics().getWidth() - 2 * margin, game.getGraphics().getHeight() - margin - buttonHeight);
        hp.resetPaint();
        root.addChild(hp);

        ready = false;
        done = false;
        started = false;
        locked = false;
        phase = 0;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void show() {
        this.phase = 0;
        this.elapsed = 0;
        this.phaseTime = 0;
        this.phase = 0;
        // The slide-in starts one width plus 20 to the right, off screen, and ends at 0 with the
        // control point at 100.
        this.startX = this.offsetX = game.getGraphics().getWidth() + 20;
        endX = 0;
        controlX = endX + 100;

        game.getInput().setEnabled(true);

    }

    @Override
    public void resume() {
        game.getInput().setEnabled(true);
    }

    @Override
    public void pause() {
        game.getInput().setEnabled(false);
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<KeyEvent> keyEvents = game.getInput().getKeyEvents();
        boolean captured = false;

        // Every key event reaches the panel first; a back event of type 1 then starts the
        // slide-out, and the rest of the frame, touches and phase step included, is skipped.
        for (KeyEvent e : keyEvents) {
            root.dispatchKey(e);
            // back key
            if (e.keyCode == android.view.KeyEvent.KEYCODE_BACK && e.type == 1) {
                reset();
                captured = true;
                break;
            }
        }
        if (captured) {
            return;
        }

        // Each touch also goes to the panel first; types 1 and 8 inside the button start the
        // slide-out and end this frame's processing, while 0 and 7 only refresh hovering.
        for (int i = 0; i < touchEvents.size(); ++i) {
            root.dispatchTouch(touchEvents.get(i));
            TouchEvent touchEvent = touchEvents.get(i);

            if (touchEvent.type == 1) {
                if (inButton(touchEvent.x, touchEvent.y)) {
                    reset();
                    captured = true;
                } else {
                    this.hovering = false;
                }
            } else if (touchEvent.type == 7 || touchEvent.type == 0) {
                // only updates the hover state
                inButton(touchEvent.x, touchEvent.y);
            } else if (touchEvent.type == 8) {
                if (inButton(touchEvent.x, touchEvent.y)) {
                    reset();
                    captured = true;
                }
            }
            if (captured) {
                return;
            }
        }

        switch (this.phase) {
            case 0:
                phaseTime += deltaTime;
                slide(phaseTime);
                break;
            case 2:
                phaseTime += deltaTime;
                slide(phaseTime);
                break;
            case 3:
                // Moving to phase 4 right after the call keeps advance from running again on the
                // next frame.
                ScreenManager.getInstance().advance();
                ++this.phase;
                break;
            default:
                break;
        }
    }

    @Override
    public void present() {
        game.getGraphics().fillRect(0, 0, game.getGraphics().getWidth(), game.getGraphics().getHeight(), 0xff000000);
        int backgroundX = (game.getGraphics().getWidth() - Assets.splashImage.getWidth()) / 2;
        int backgroundY = (game.getGraphics().getHeight() - Assets.splashImage.getHeight()) / 2;
        game.getGraphics().drawPixmap(Assets.splashImage, backgroundX, backgroundY);
        root.draw(game.getGraphics());
        // Anchor 3 sets none of the bits drawFrameAt tests, so the button's top-left corner lands
        // at its hit box origin shifted by the slide offset.
        if (this.hovering) {
            SpriteSheet.drawFrame(game.getGraphics(), buttonX + offsetX, buttonY, SpriteSheet.hoverFrame, 3);
        } else {
            SpriteSheet.drawFrame(game.getGraphics(), buttonX + offsetX, buttonY, SpriteSheet.normalFrame, 3);
        }

    }

    @Override
    public void hide() {
        game.getInput().setEnabled(false);
    }
}
