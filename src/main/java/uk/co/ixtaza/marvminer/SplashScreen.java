package uk.co.ixtaza.marvminer;

import java.util.List;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.KeyEvent;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.TouchEvent;
import uk.co.ixtaza.mtmtwb.help.RootContainer;

/**
 * Shows the logo for splashDuration seconds, then opens the main menu. Any key or touch skips
 * ahead sooner.
 */
public final class SplashScreen extends Screen
{
  private float elapsed;
  /**
   * Also read by TitleScreen so the logo lines up on both screens.
   */
  public static int logoOffsetY = 12;
  public static float splashDuration = 2.5F;

  public SplashScreen(GameEngine paramGameEngine)
  {
    super(paramGameEngine);
    this.root = new RootContainer(paramGameEngine.getGraphics().getWidth(), paramGameEngine.getGraphics().getHeight());
    this.root.setScreen(this);
  }

  @Override
  public final void show()
  {
    this.elapsed = 0.0F;
    // The returned event lists are fetched and ignored before timing starts.
    this.game.getInput().getTouchEvents();
    this.game.getInput().getKeyEvents();
    Config.prepare();
  }

  @Override
  public final void update(float paramFloat)
  {
    this.elapsed += paramFloat;
    List localList1 = this.game.getInput().getTouchEvents();
    List localList2 = this.game.getInput().getKeyEvents();
    for (int i = 0; i < localList2.size(); i++)
      this.root.dispatchKey((KeyEvent)localList2.get(i));
    for (int j = 0; j < localList1.size(); j++)
      this.root.dispatchTouch((TouchEvent)localList1.get(j));
    // Elapsed time is summed from frame deltas, so a single long frame can end the splash early.
    if (this.elapsed >= splashDuration)
      this.game.setScreen(new MainMenuScreen(this.game));
  }

  @Override
  public final boolean onAction(KeyEvent paramKeyEvent)
  {
    // Any key at all skips the splash and counts as consumed.
    this.game.setScreen(new MainMenuScreen(this.game));
    return true;
  }

  @Override
  public final boolean onTouch(TouchEvent paramTouchEvent)
  {
    this.game.setScreen(new MainMenuScreen(this.game));
    return true;
  }

  @Override
  public final void resume()
  {
  }

  @Override
  public final void present()
  {
    Graphics localGraphics = this.game.getGraphics();
    localGraphics.fillRect(0, 0, localGraphics.getWidth(), localGraphics.getHeight(), -16777216);
    if (Assets.splashImage != null)
    {
      int i = (localGraphics.getWidth() - Assets.splashImage.getWidth()) / 2;
      int j = (localGraphics.getHeight() - Assets.splashImage.getHeight()) / 2;
      int k = (localGraphics.getWidth() - Assets.logoImage.getWidth()) / 2;
      int m = logoOffsetY;
      localGraphics.drawPixmap(Assets.splashImage, i, j);
      localGraphics.drawPixmap(Assets.logoImage, k, m);
    }
  }

  @Override
  public final void pause()
  {
  }

  @Override
  public final void hide()
  {
  }

  @Override
  public final void dispose()
  {
  }
}
