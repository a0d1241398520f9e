/*
 * Shows a centred splash image on black with the logo near the top, then opens MainMenuScreen.
 * show resets the timer, empties the queued touch and key events and calls Config.prepare. update
 * adds up frame time, forwards the events to the root container and switches screens once
 * splashDuration seconds have passed. onAction and onTouch switch to MainMenuScreen straight away.
 */
package uk.co.ixtaza.marvminer;

import android.graphics.Color;

import java.util.List;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.KeyEvent;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.TouchEvent;
import uk.co.ixtaza.mtmtwb.help.RootContainer;

public final class SplashScreen extends Screen
{
  /**
   * Seconds since show; update adds each frame's deltaTime.
   */
  private float elapsed;
  /**
   * Logo's distance from the top in pixels; TitleScreen reads it too, both to draw the logo and to
   * place its heading.
   */
  public static int logoOffsetY = 12;
  /**
   * Seconds before update moves on to MainMenuScreen.
   */
  public static float splashDuration = 2.5F;

  public SplashScreen(GameEngine engine)
  {
    super(engine);
    this.root = new RootContainer(engine.getGraphics().getWidth(), engine.getGraphics().getHeight());
    this.root.setScreen(this);
  }

  @Override
  public final void show()
  {
    this.elapsed = 0.0F;
    // The results are thrown away, so touches and keys queued before the splash appeared are not
    // dispatched in the first update.
    this.game.getInput().getTouchEvents();
    this.game.getInput().getKeyEvents();
    Config.prepare();
  }

  @Override
  public final void update(float deltaTime)
  {
    this.elapsed += deltaTime;
    List touchEvents = this.game.getInput().getTouchEvents();
    List keyEvents = this.game.getInput().getKeyEvents();
    // Key events go to the root container before touch events, and all of them are dispatched
    // before the timeout check.
    for (int i = 0; i < keyEvents.size(); i++)
      this.root.dispatchKey((KeyEvent)keyEvents.get(i));
    for (int j = 0; j < touchEvents.size(); j++)
      this.root.dispatchTouch((TouchEvent)touchEvents.get(j));
    if (this.elapsed >= splashDuration)
      this.game.setScreen(new MainMenuScreen(this.game));
  }

  @Override
  public final boolean onAction(KeyEvent event)
  {
    this.game.setScreen(new MainMenuScreen(this.game));
    return true;
  }

  @Override
  public final boolean onTouch(TouchEvent event)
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
    Graphics graphics = this.game.getGraphics();
    graphics.fillRect(0, 0, graphics.getWidth(), graphics.getHeight(), Color.BLACK);
    // The logo is drawn only together with the splash image; before that, only the black fill
    // shows.
    if (Assets.splashImage != null)
    {
      // Centres the image; for example, an 800-pixel-wide screen and a 600-pixel image give x =
      // 100. An image larger than the screen gives a negative offset.
      int backgroundX = (graphics.getWidth() - Assets.splashImage.getWidth()) / 2;
      int backgroundY = (graphics.getHeight() - Assets.splashImage.getHeight()) / 2;
      int logoX = (graphics.getWidth() - Assets.logoImage.getWidth()) / 2;
      graphics.drawPixmap(Assets.splashImage, backgroundX, backgroundY);
      graphics.drawPixmap(Assets.logoImage, logoX, logoOffsetY);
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
