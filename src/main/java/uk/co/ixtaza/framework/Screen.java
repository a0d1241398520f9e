package uk.co.ixtaza.framework;

import uk.co.ixtaza.mtmtwb.help.RootContainer;

/**
 * One game screen. Only the screen on top of the stack is updated and presented each frame.
 */
public abstract class Screen {
    protected final GameEngine game;
    protected RootContainer root;

    public Screen(GameEngine game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    /** Called when the screen comes on top of the stack. */
    public abstract void show();

    /** Draws the screen into the frame buffer. */
    public abstract void present();

    /** Called when the screen is covered or leaves the stack. */
    public abstract void hide();

    public abstract void pause();

    public abstract void resume();

    /** Called only when the app exits, or when the screen is replaced through GameEngine.setScreen. */
    public abstract void dispose();

    /** Key events the root container does not consume; true when handled. */
    public boolean onAction(KeyEvent event) {
        return false;
    }

    /** Touch events the root container does not consume; true when handled. */
    public boolean onTouch(TouchEvent event) {
        return false;
    }
}
