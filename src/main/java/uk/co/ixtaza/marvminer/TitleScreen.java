/*
 * Runs a settings panel with four toggle buttons, for sound, music, vibration and control side.
 * The panel slides in from below, takes input, then slides out and pops itself off the screen
 * stack. The state number drives update: 0 slides in, 1 accepts button presses, 2 slides out, 3
 * pops the screen and 4 does nothing further. Buttons call accept with their index, which flips
 * the matching SaveData value and rebuilds the buttons so their sprites match. Back or P, or a
 * touch in the bottom-right corner rectangle, saves the settings and starts the slide out;
 * left/right arrows or A/D move the keyboard selection.
 */
package uk.co.ixtaza.marvminer;

import android.graphics.Color;
import android.view.KeyEvent;

import java.util.List;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.TouchEvent;
import uk.co.ixtaza.framework.impl.ScreenManager;
import uk.co.ixtaza.mtmtwb.help.Acceptor;
import uk.co.ixtaza.mtmtwb.help.ImageButton;
import uk.co.ixtaza.mtmtwb.help.RootContainer;
import uk.co.ixtaza.mtmtwb.help.TextBlock;
import uk.co.ixtaza.mtmtwb.help.text.TextUtil;

public final class TitleScreen extends Screen
  implements Acceptor
{
  /**
   * Counts seconds from show; in state 1 it wraps to zero every 0.04 seconds.
   */
  public float stateTime;
  public AnimationPlayer option1On;
  public AnimationPlayer option1Off;
  public AnimationPlayer option2On;
  public AnimationPlayer option2Off;
  public AnimationPlayer option3On;
  public AnimationPlayer option3Off;
  public AnimationPlayer option4On;
  public AnimationPlayer option4Off;
  /**
   * Copied from the game at the start of each update; together with hasTouchscreen, it decides
   * whether the selection highlight is shown.
   */
  public boolean keyboardActive = false;
  public boolean transitionPending = false;
  /**
   * Keyboard selection, kept within 1..4 to match the button indexes given in buildButtons.
   */
  public int selectedOption = 1;
  public boolean highlightShown = false;
  /**
   * 0 slide in, 1 interactive, 2 slide out, 3 pop screen, 4 done; updateSlide moves it from 0 to 1
   * and from 2 to 3.
   */
  public int state = 0;
  /**
   * Current vertical offset of the panel; the corner frame is drawn shifted by it.
   */
  public int slideY = 0;
  /**
   * Start, control and end values of the slide curve, set by show for the way in and by resetSlide
   * for the way out.
   */
  public int startY = 0;
  public int controlY = 0;
  public int targetY = 0;
  public float slideTime = 0.0F;
  int backgroundX = 0;
  int backgroundY = 0;
  int logoX = 0;
  int logoY = 0;
  public boolean startRequested;
  public boolean exitRequested;
  /**
   * Bottom-right rectangle that onTouch treats as the close area and present draws a frame in.
   */
  public int hitX;
  public int hitY;
  public int hitWidth;
  public int hitHeight;
  public boolean hovered;

  public TitleScreen(GameEngine engine)
  {
    super(engine);
    this.root = new RootContainer(engine.getGraphics().getWidth(), engine.getGraphics().getHeight());
    this.root.setScreen(this);
    this.startRequested = false;
    this.exitRequested = false;
    this.transitionPending = false;
    this.highlightShown = false;
    this.state = 0;
    // The frame plus the margin sits flush with the bottom-right corner. For example, an 800-pixel
    // width, a 64-pixel frame and an 8-pixel margin give hitX = 728 and hitWidth = 72.
    this.hitX = (engine.getGraphics().getWidth() - SpriteSheet.frameWidth(SpriteSheet.normalFrame) - Config.margin);
    this.hitY = (engine.getGraphics().getHeight() - SpriteSheet.frameHeight(SpriteSheet.normalFrame) - Config.margin);
    this.hitWidth = (engine.getGraphics().getWidth() - this.hitX);
    this.hitHeight = (engine.getGraphics().getHeight() - this.hitY);
    this.hovered = false;
    buildButtons();
  }

  private static float clamp(float value, float min, float max)
  {
    if (value < min)
      value = min;
    else if (value > max)
      value = max;
    return value;
  }

  // Quadratic Bezier from startY through controlY to targetY over 0.4 seconds.
  private void updateSlide(float time)
  {
    float start = this.startY;
    float control = this.controlY;
    float target = this.targetY;
    float max = 2.0F * this.game.getGraphics().getHeight();
    // Time is scaled to 0..1 over 0.4 seconds. With show's values on a 480-pixel screen (start
    // 500, control 502, target 0), t = 0.5 gives 125 + 251 + 0 = 376.
    float t = clamp(time / 0.4F, 0.0F, 1.0F);
    float s = 1.0F - t;
    // The result is kept between -200 and twice the screen height before it is applied to the root
    // container.
    this.slideY = ((int)clamp(start * s * s + 2.0F * control * s * t + target * t * t, -200.0F, max));
    this.root.offsetY = this.slideY;
    // Once past 0.4 seconds, t is 1, so the offset snaps to the target and the state moves on one
    // step.
    if (this.slideTime > 0.4F)
    {
      this.root.offsetY = this.targetY;
      this.state = (1 + this.state);
    }
  }

  /**
   * Clears the root container and creates every child again from the current SaveData values,
   * which is how a toggle changes its sprite. Music sits left of centre with sound further left,
   * and vibration sits right of centre with controls further right. For example, with centre 400,
   * 64-pixel frames and spacing 20: sound 242, music 326, vibration 410, controls 494.
   */
  private void buildButtons()
  {
    int centerX = game.getGraphics().getWidth() / 2;
    int height = game.getGraphics().getHeight();
    root.removeChildren();
    String heading = TextUtil.getString(3);
    // The heading is centred under the logo, one spacing below its bottom edge.
    root.addChild(new TextBlock(heading, game.getGraphics().getWidth() / 2, SplashScreen.logoOffsetY + Assets.logoImage.getHeight() + MainMenuScreen.spacing, game.getGraphics().getWidth(), TextUtil.getLineHeight(0)).centerText());
    // The "wxga" resolution, in any letter case, uses the separate wxga sprite set; all others use
    // the default one.
    if (game.getResolution().equalsIgnoreCase("wxga"))
    {
      option1On = new AnimationPlayer(GameSetup.graphics.soundOnWxga);
      option1Off = new AnimationPlayer(GameSetup.graphics.soundOffWxga);
      option2On = new AnimationPlayer(GameSetup.graphics.musicOnWxga);
      option2Off = new AnimationPlayer(GameSetup.graphics.musicOffWxga);
      option3On = new AnimationPlayer(GameSetup.graphics.vibraOnWxga);
      option3Off = new AnimationPlayer(GameSetup.graphics.vibraOffWxga);
      option4On = new AnimationPlayer(GameSetup.graphics.controlsLeftWxga);
      option4Off = new AnimationPlayer(GameSetup.graphics.controlsRightWxga);
    }
    else
    {
      option1On = new AnimationPlayer(GameSetup.graphics.soundOn);
      option1Off = new AnimationPlayer(GameSetup.graphics.soundOff);
      option2On = new AnimationPlayer(GameSetup.graphics.musicOn);
      option2Off = new AnimationPlayer(GameSetup.graphics.musicOff);
      option3On = new AnimationPlayer(GameSetup.graphics.vibraOn);
      option3Off = new AnimationPlayer(GameSetup.graphics.vibraOff);
      option4On = new AnimationPlayer(GameSetup.graphics.controlsLeft);
      option4Off = new AnimationPlayer(GameSetup.graphics.controlsRight);
    }
    int musicX = centerX - option2On.getFrameWidth() - MainMenuScreen.spacing / 2;
    int rowY = (height - option2On.getFrameHeight()) / 2 + MainMenuScreen.menuOffsetY;
    ImageButton musicButton = new ImageButton(musicX, rowY);
    // These indexes are the values accept switches on and selectedOption cycles through.
    musicButton.setIndex(2);
    if (SaveData.getMusicOnOff() == SaveData.SETTING_ON)
      musicButton.setSprite(option2On);
    else
      musicButton.setSprite(option2Off);
    musicButton.setListener(this);
    root.addChild(musicButton);
    int soundX = musicX - (option1On.getFrameWidth() + MainMenuScreen.spacing);
    ImageButton soundButton = new ImageButton(soundX, rowY);
    soundButton.setIndex(1);
    if (SaveData.getSoundOnOff() == SaveData.SETTING_ON)
      soundButton.setSprite(option1On);
    else
      soundButton.setSprite(option1Off);
    soundButton.setListener(this);
    root.addChild(soundButton);
    int vibraX = MainMenuScreen.spacing / 2 + centerX;
    ImageButton vibraButton = new ImageButton(vibraX, rowY);
    vibraButton.setIndex(3);
    // Vibration shows the on sprite when it equals DEFAULT_VIBRA, the value accept stores when
    // turning it on from DEFAULT_PROGRESS.
    if (SaveData.getVibraOnOff() == SaveData.DEFAULT_VIBRA)
      vibraButton.setSprite(option3On);
    else
      vibraButton.setSprite(option3Off);
    vibraButton.setListener(this);
    root.addChild(vibraButton);
    int controlsX = vibraX + (option4On.getFrameWidth() + MainMenuScreen.spacing);
    ImageButton controlsButton = new ImageButton(controlsX, rowY);
    controlsButton.setIndex(4);
    if (SaveData.getControlsLocation() == SaveData.LOCATION_LEFT)
      controlsButton.setSprite(option4On);
    else
      controlsButton.setSprite(option4Off);
    controlsButton.setListener(this);
    root.addChild(controlsButton);
  }

  /**
   * Prepares the slide out: the curve starts at 0, dips up by twice the logo height, then ends 20
   * pixels below the screen. With a 100-pixel logo on a 480-pixel screen, t = 0.25 gives about
   * -43, so the panel rises before it drops.
   */
  private void resetSlide()
  {
    this.slideTime = 0.0F;
    this.slideY = 0;
    this.startY = this.slideY;
    this.targetY = (game.getGraphics().getHeight() + 20);
    this.controlY = (-(Assets.logoImage.getHeight() * 2));
    this.root.offsetY = this.slideY;
  }

  @Override
  public final void show()
  {
    this.state = 0;
    this.stateTime = 0.0F;
    this.slideTime = 0.0F;
    // The panel starts 20 pixels below the screen bottom and slides up to 0, with the control
    // point 2 pixels below the start.
    this.slideY = (game.getGraphics().getHeight() + 20);
    this.startY = this.slideY;
    this.targetY = 0;
    this.controlY = (this.startY + 2);
    this.root.offsetY = this.slideY;
  }

  @Override
  public final void update(float deltaTime)
  {
    this.stateTime += deltaTime;
    List touchEvents = this.game.getInput().getTouchEvents();
    List keyEvents = this.game.getInput().getKeyEvents();
    // Read every frame, so switching between keyboard and touch takes effect on the next update.
    this.keyboardActive = this.game.isKeyboardActive();
    for (int i = 0; i < keyEvents.size(); i++)
      this.root.dispatchKey((uk.co.ixtaza.framework.KeyEvent)keyEvents.get(i));
    for (int j = 0; j < touchEvents.size(); j++)
      this.root.dispatchTouch((TouchEvent)touchEvents.get(j));
    // Events are dispatched before the state step, so a button press is handled with the state as
    // it was at the start of this frame.
    switch (this.state)
    {
    case 0:
      this.slideTime += deltaTime;
      updateSlide(this.slideTime);
      break;
    case 1:
      // In state 1 the panel is still, so only the timer wraps here.
      if (this.stateTime >= 0.04F)
        this.stateTime = 0.0F;
      break;
    case 2:
      this.slideTime += deltaTime;
      updateSlide(this.slideTime);
      break;
    // Leaves for the screen below once, then moves to state 4 so this is not repeated on later
    // frames.
    case 3:
      ScreenManager.getInstance().popScreen();
      this.state = (1 + this.state);
      break;
    default:
      break;
    }
    // With keyboard input, or with no touch, the current option is highlighted. highlightShown makes
    // the deselect below run only once when touch takes over.
    if ((this.keyboardActive) || (!this.game.hasTouchscreen()))
    {
      this.highlightShown = true;
      // Refreshed every frame, so arrow-key changes to selectedOption show up at once.
      this.root.selectButton(this.selectedOption);
    }
    else if (this.highlightShown)
    {
      this.highlightShown = false;
      // -999 matches none of the four button indexes, so nothing stays highlighted once touch
      // takes over.
      this.root.selectButton(-999);
    }
  }

  /**
   * Toggles apply only in state 1, so presses during either slide are ignored. Returns true for
   * indexes 1 to 4 and false otherwise.
   */
  @Override
  public final boolean accept(int index)
  {
    boolean handled = false;
    if (this.state == 1)
    {
      switch (index)
      {
      case 1:
        if (SaveData.getSoundOnOff() == SaveData.SETTING_OFF)
          SaveData.setSoundOnOff(SaveData.SETTING_ON);
        else
          SaveData.setSoundOnOff(SaveData.SETTING_OFF);
        buildButtons();
        handled = true;
        break;
      case 2:
        if (SaveData.getMusicOnOff() == SaveData.SETTING_OFF)
          SaveData.setMusicOnOff(SaveData.SETTING_ON);
        else
          SaveData.setMusicOnOff(SaveData.SETTING_OFF);
        buildButtons();
        handled = true;
        break;
      case 3:
        if (SaveData.getVibraOnOff() == SaveData.DEFAULT_PROGRESS)
          SaveData.setVibraOnOff(SaveData.DEFAULT_VIBRA);
        else
          SaveData.setVibraOnOff(SaveData.DEFAULT_PROGRESS);
        buildButtons();
        handled = true;
        break;
      case 4:
        if (SaveData.getControlsLocation() == SaveData.LOCATION_LEFT)
          SaveData.setControlsLocation(SaveData.LOCATION_RIGHT);
        else
          SaveData.setControlsLocation(SaveData.LOCATION_LEFT);
        buildButtons();
        handled = true;
        break;
      default:
        break;
      }
    }
    return handled;
  }

  @Override
  public final boolean onAction(uk.co.ixtaza.framework.KeyEvent event)
  {
    boolean handled = true;
    // Saves the settings and starts the slide out; state 2 makes update run the curve from
    // resetSlide.
    if ((event.keyCode == KeyEvent.KEYCODE_BACK) || (event.keyCode == KeyEvent.KEYCODE_P) || (event.keyCode == KeyEvent.KEYCODE_BACK))
    {
      SaveData.save(this.game);
      resetSlide();
      this.state = 2;
    }
    else
    {
      // Activates the button under the keyboard selection, just as a press on it would.
      if ((event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (event.keyCode == KeyEvent.KEYCODE_SPACE) || (event.keyCode == KeyEvent.KEYCODE_ENTER))
      {
        accept(this.selectedOption);
      }
      else if ((event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) || (event.keyCode == KeyEvent.KEYCODE_A))
      {
        // Wraps around: left from 1 goes to 4 and right from 4 goes to 1.
        this.selectedOption -= 1;
        if (this.selectedOption <= 0)
          this.selectedOption = 4;
      }
      else if ((event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) || (event.keyCode == KeyEvent.KEYCODE_D))
      {
        this.selectedOption += 1;
        if (this.selectedOption > 4)
          this.selectedOption = 1;
      }
      if ((this.selectedOption <= 0) || (this.selectedOption > 4))
        this.selectedOption = 4;
      // Every key except Back and P returns false, including the ones that changed the selection.
      handled = false;
    }
    return handled;
  }

  /**
   * Any touch strictly inside the corner rectangle saves and starts the slide out, whatever the
   * current state or event type. Other touches return false and clear the hover flag.
   */
  @Override
  public final boolean onTouch(TouchEvent event)
  {
    boolean handled = true;
    int x = event.x;
    int y = event.y;
    int hit;
    if ((x > this.hitX) && (x < this.hitX + this.hitWidth) && (y > this.hitY) && (y < this.hitY + this.hitHeight))
    {
      this.hovered = true;
      hit = 1;
    }
    else
    {
      this.hovered = false;
      hit = 0;
    }
    if (hit != 0)
    {
      SaveData.save(this.game);
      resetSlide();
      this.state = 2;
    }
    else
    {
      this.hovered = false;
      handled = false;
    }
    return handled;
  }

  @Override
  public final void resume()
  {
  }

  @Override
  public final void present()
  {
    // Nothing is drawn while the game is paused.
    if (!this.game.isPaused())
    {
      Graphics graphics = this.game.getGraphics();
      // The background and logo are drawn only once splashImage is loaded. The buttons and corner
      // frame are drawn regardless.
      if (Assets.splashImage != null)
      {
        graphics.fillRect(0, 0, graphics.getWidth(), graphics.getHeight(), Color.BLACK);
        this.backgroundX = ((graphics.getWidth() - Assets.splashImage.getWidth()) / 2);
        this.backgroundY = ((graphics.getHeight() - Assets.splashImage.getHeight()) / 2);
        graphics.drawPixmap(Assets.splashImage, this.backgroundX, this.backgroundY);
        this.logoX = ((graphics.getWidth() - Assets.logoImage.getWidth()) / 2);
        this.logoY = SplashScreen.logoOffsetY;
        graphics.drawPixmap(Assets.logoImage, this.logoX, this.logoY);
      }
      this.root.draw(graphics);
      if (this.hovered)
        SpriteSheet.drawFrame(this.game.getGraphics(), this.hitX, this.hitY + this.slideY, SpriteSheet.hoverFrame, 3);
      else
        SpriteSheet.drawFrame(this.game.getGraphics(), this.hitX, this.hitY + this.slideY, SpriteSheet.normalFrame, 3);
    }
  }

  @Override
  public final void pause()
  {
    // Sets all three request flags, saves progress and clears the cache through Config.
    this.startRequested = true;
    this.transitionPending = true;
    this.exitRequested = true;
    Config.saveProgress();
    Config.clearCache();
  }

  @Override
  public final void hide()
  {
  }

  @Override
  public final void dispose()
  {
    // Releases every loaded asset through Assets.releaseAll.
    Assets.releaseAll();
  }
}
