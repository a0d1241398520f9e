package uk.co.ixtaza.marvminer;

import java.util.List;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.KeyEvent;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.TouchEvent;
import uk.co.ixtaza.framework.impl.ScreenManager;
import uk.co.ixtaza.mtmtwb.help.Acceptor;
import uk.co.ixtaza.mtmtwb.help.ImageButton;
import uk.co.ixtaza.mtmtwb.help.RootContainer;
import uk.co.ixtaza.mtmtwb.help.TextBlock;
import uk.co.ixtaza.mtmtwb.help.text.TextUtil;

/**
 * Settings screen with four toggle buttons (sound, music, vibra, controls side) that slide in from
 * below, and a corner hot area that saves and slides the screen back out. The state field runs 0
 * slide-in, 1 idle, 2 slide-out, 3 finish, then 4 where nothing more happens.
 */
public final class TitleScreen extends Screen
  implements Acceptor
{
  public float stateTime;
  public AnimationPlayer option1Off;
  public AnimationPlayer option1On;
  public AnimationPlayer option2On;
  public AnimationPlayer option2Off;
  public AnimationPlayer option3On;
  public AnimationPlayer option3Off;
  public AnimationPlayer option4On;
  public AnimationPlayer option4Off;
  public boolean isActive = false;
  public boolean transitionPending = false;
  public int selectedOption = 1;
  public boolean wasInactive = false;
  public int state = 0;
  public int slideY = 0;
  public int startY = 0;
  public int velocityY = 0;
  public int targetY = 0;
  public float slideTime = 0.0F;
  int logoX = 0;
  int logoY = 0;
  int titleX = 0;
  int titleY = 0;
  public boolean startRequested;
  public boolean exitRequested;
  public int hitX;
  public int hitY;
  public int hitWidth;
  public int hitHeight;
  public boolean hovered;

  public TitleScreen(GameEngine paramGameEngine)
  {
    super(paramGameEngine);
    this.root = new RootContainer(paramGameEngine.getGraphics().getWidth(), paramGameEngine.getGraphics().getHeight());
    this.root.setScreen(this);
    this.startRequested = false;
    this.exitRequested = false;
    this.transitionPending = false;
    this.wasInactive = false;
    this.state = 0;
    // Corner hit box sits one margin in from the bottom-right, but its width and height run to the
    // screen edge. With width 480, frame width 48 and margin 8, hitX is 424 and hitWidth 56.
    int i = SpriteSheet.frameWidth(SpriteSheet.normalFrame);
    this.hitX = (paramGameEngine.getGraphics().getWidth() - i - Config.margin);
    this.hitY = (paramGameEngine.getGraphics().getHeight() - SpriteSheet.frameHeight(SpriteSheet.normalFrame) - Config.margin);
    this.hitWidth = (paramGameEngine.getGraphics().getWidth() - this.hitX);
    this.hitHeight = (paramGameEngine.getGraphics().getHeight() - this.hitY);
    this.hovered = false;
    // Must come after root is created, because buildButtons clears and refills it.
    buildButtons();
  }

  /**
   * Returns min when value is below min and max when above. NaN passes through unchanged.
   */
  private static float clamp(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    if (paramFloat1 < paramFloat2)
      paramFloat1 = paramFloat2;
    else if (paramFloat1 > paramFloat3)
      paramFloat1 = paramFloat3;
    return paramFloat1;
  }

  // Quadratic Bezier from startY through velocityY to targetY over 0.4 seconds.
  private void updateSlide(float paramFloat)
  {
    float f1 = this.startY;
    float f2 = this.velocityY;
    float f3 = this.targetY;
    // Upper clamp bound is twice the screen height. The lower bound of -200 caps how far a
    // negative control point can pull the panel above the top.
    float f4 = 2.0F * this.game.getGraphics().getHeight();
    // Normalised progress t over 0.4 s. With screen height 480 and slide-in values 500, 502 and 0,
    // t = 0.5 gives 500*0.25 + 2*502*0.25 = 376.
    float f5 = clamp(paramFloat / 0.4F, 0.0F, 1.0F);
    float f6 = 1.0F - f5;
    this.slideY = ((int)clamp(f1 * f6 * f6 + 2.0F * f2 * f6 * f5 + f3 * f5 * f5, -200.0F, f4));
    this.root.offsetY = this.slideY;
    // Once past 0.4 s, offsetY is pinned to targetY and the state steps once: 0 becomes 1 and 2
    // becomes 3.
    if (this.slideTime > 0.4F)
    {
      this.root.offsetY = this.targetY;
      this.state = (1 + this.state);
    }
  }

  /**
   * Rebuilds every button from the saved settings. Called again after each toggle so the icons
   * show the new value.
   */
  private void buildButtons()
  {
    int i = game.getGraphics().getWidth() / 2;
    int j = game.getGraphics().getHeight();
    // Clearing first keeps repeated rebuilds from stacking duplicate buttons.
    root.removeChildren();
    String str1 = TextUtil.getString(3);
    root.addChild(new TextBlock(str1, game.getGraphics().getWidth() / 2, SplashScreen.logoOffsetY + Assets.logoImage.getHeight() + MainMenuScreen.spacing, game.getGraphics().getWidth(), TextUtil.getLineHeight(0)).centerText());
    if (game.getResolution().equalsIgnoreCase("wxga"))
    {
      option1Off = new AnimationPlayer(GameSetup.graphics.soundOnWxga);
      option1On = new AnimationPlayer(GameSetup.graphics.soundOffWxga);
      option2On = new AnimationPlayer(GameSetup.graphics.musicOnWxga);
      option2Off = new AnimationPlayer(GameSetup.graphics.musicOffWxga);
      option3On = new AnimationPlayer(GameSetup.graphics.vibraOnWxga);
      option3Off = new AnimationPlayer(GameSetup.graphics.vibraOffWxga);
      option4On = new AnimationPlayer(GameSetup.graphics.controlsLeftWxga);
      option4Off = new AnimationPlayer(GameSetup.graphics.controlsRightWxga);
    }
    else
    {
      option1Off = new AnimationPlayer(GameSetup.graphics.soundOn);
      option1On = new AnimationPlayer(GameSetup.graphics.soundOff);
      option2On = new AnimationPlayer(GameSetup.graphics.musicOn);
      option2Off = new AnimationPlayer(GameSetup.graphics.musicOff);
      option3On = new AnimationPlayer(GameSetup.graphics.vibraOn);
      option3Off = new AnimationPlayer(GameSetup.graphics.vibraOff);
      option4On = new AnimationPlayer(GameSetup.graphics.controlsLeft);
      option4Off = new AnimationPlayer(GameSetup.graphics.controlsRight);
    }
    // Buttons 2 and 1 sit left of centre and 3 and 4 sit right, half a spacing off the centre
    // line. With centre 240, spacing 10 and frames 64 wide, x is 171, 97, 245 and 319.
    int k = i - option2On.getFrameWidth() - MainMenuScreen.spacing / 2;
    int m = (j - option2On.getFrameHeight()) / 2 + MainMenuScreen.menuOffsetY;
    ImageButton localImageButton1 = new ImageButton(k, m);
    // The index is what accept receives, and it must match the cases 1 to 4 there.
    localImageButton1.setIndex(2);
    if (SaveData.getMusicOnOff() == SaveData.SETTING_ON)
      localImageButton1.addChild(option2On);
    else
      localImageButton1.addChild(option2Off);
    localImageButton1.setListener(this);
    root.addChild(localImageButton1);
    int n = k - (option1Off.getFrameWidth() + (MainMenuScreen.spacing << 0));
    ImageButton localImageButton2 = new ImageButton(n, m);
    localImageButton2.setIndex(1);
    if (SaveData.getSoundOnOff() == SaveData.SETTING_ON)
      localImageButton2.addChild(option1Off);
    else
      localImageButton2.addChild(option1On);
    localImageButton2.setListener(this);
    root.addChild(localImageButton2);
    int i1 = MainMenuScreen.spacing / 2 + i;
    ImageButton localImageButton3 = new ImageButton(i1, m);
    localImageButton3.setIndex(3);
    if (SaveData.getVibraOnOff() == SaveData.DEFAULT_VIBRA)
      localImageButton3.addChild(option3On);
    else
      localImageButton3.addChild(option3Off);
    localImageButton3.setListener(this);
    root.addChild(localImageButton3);
    int i2 = i1 + (option4On.getFrameWidth() + (MainMenuScreen.spacing << 0));
    ImageButton localImageButton4 = new ImageButton(i2, m);
    localImageButton4.setIndex(4);
    if (SaveData.getControlsLocation() == SaveData.LOCATION_LEFT)
      localImageButton4.addChild(option4On);
    else
      localImageButton4.addChild(option4Off);
    localImageButton4.setListener(this);
    root.addChild(localImageButton4);
  }

  /**
   * Sets up the slide-out from offset 0 down to height + 20. The negative control point lifts the
   * panel slightly before it drops.
   */
  private void resetSlide()
  {
    this.slideTime = 0.0F;
    this.slideY = 0;
    this.startY = this.slideY;
    this.targetY = (game.getGraphics().getHeight() + 20);
    this.velocityY = (-(Assets.logoImage.getHeight() * 2));
    this.root.offsetY = this.slideY;
  }

  /**
   * Starts the slide-in from just below the screen (height + 20) to offset 0, in state 0.
   */
  @Override
  public final void show()
  {
    this.state = 0;
    this.stateTime = 0.0F;
    this.slideTime = 0.0F;
    this.slideY = (game.getGraphics().getHeight() + 20);
    this.startY = this.slideY;
    this.targetY = 0;
    this.velocityY = (this.startY + 2);
    this.root.offsetY = this.slideY;
  }

  @Override
  public final void update(float paramFloat)
  {
    this.stateTime += paramFloat;
    List localList1 = this.game.getInput().getTouchEvents();
    List localList2 = this.game.getInput().getKeyEvents();
    this.isActive = this.game.isKeyboardActive();
    // Key events go to the root before touch events within the same frame.
    for (int i = 0; i < localList2.size(); i++)
      this.root.dispatchKey((KeyEvent)localList2.get(i));
    for (int j = 0; j < localList1.size(); j++)
      this.root.dispatchTouch((TouchEvent)localList1.get(j));
    switch (this.state)
    {
    case 0:
      this.slideTime += paramFloat;
      updateSlide(this.slideTime);
      break;
    case 1:
      if (this.stateTime >= 0.04F)
        this.stateTime = 0.0F;
      break;
    case 2:
      this.slideTime += paramFloat;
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
    // With keyboard input, or with no touch, the current option is highlighted. wasInactive makes
    // the deselect below run only once when touch takes over.
    if ((this.isActive) || (!this.game.hasTouchscreen()))
    {
      this.wasInactive = true;
      this.root.selectButton(this.selectedOption);
    }
    else if (this.wasInactive)
    {
      this.wasInactive = false;
      // -999 matches none of the button indices 1 to 4, so no button stays highlighted.
      this.root.selectButton(-999);
    }
  }

  @Override
  public final boolean accept(int paramInt)
  {
    boolean bool = false;
    // Toggles are ignored while sliding. They are handled only once the menu has settled in state
    // 1.
    if (this.state == 1)
    {
      switch (paramInt)
      {
      case 1:
        if (SaveData.getSoundOnOff() == SaveData.SETTING_OFF)
          SaveData.setSoundOnOff(SaveData.SETTING_ON);
        else
          SaveData.setSoundOnOff(SaveData.SETTING_OFF);
        buildButtons();
        bool = true;
        break;
      case 2:
        if (SaveData.getMusicOnOff() == SaveData.SETTING_OFF)
          SaveData.setMusicOnOff(SaveData.SETTING_ON);
        else
          SaveData.setMusicOnOff(SaveData.SETTING_OFF);
        buildButtons();
        bool = true;
        break;
      case 3:
        if (SaveData.getVibraOnOff() == SaveData.DEFAULT_PROGRESS)
          SaveData.setVibraOnOff(SaveData.DEFAULT_VIBRA);
        else
          SaveData.setVibraOnOff(SaveData.DEFAULT_PROGRESS);
        buildButtons();
        bool = true;
        break;
      case 4:
        if (SaveData.getControlsLocation() == SaveData.LOCATION_LEFT)
          SaveData.setControlsLocation(SaveData.LOCATION_RIGHT);
        else
          SaveData.setControlsLocation(SaveData.LOCATION_LEFT);
        buildButtons();
        bool = true;
        break;
      default:
        break;
      }
    }
    return bool;
  }

  @Override
  public final boolean onAction(KeyEvent paramKeyEvent)
  {
    boolean bool = true;
    // These codes save settings and start the slide-out. Only this branch reports the key as
    // consumed.
    if ((paramKeyEvent.keyCode == 4) || (paramKeyEvent.keyCode == 44) || (paramKeyEvent.keyCode == 4))
    {
      SaveData.save(this.game);
      resetSlide();
      this.state = 2;
    }
    else
    {
      if ((paramKeyEvent.keyCode == 23) || (paramKeyEvent.keyCode == 62) || (paramKeyEvent.keyCode == 66))
      {
        accept(this.selectedOption);
      }
      else if ((paramKeyEvent.keyCode == 21) || (paramKeyEvent.keyCode == 29))
      {
        // Moving below 1 wraps to 4.
        this.selectedOption -= 1;
        if (this.selectedOption <= 0)
          this.selectedOption = 4;
      }
      else if ((paramKeyEvent.keyCode == 22) || (paramKeyEvent.keyCode == 32))
      {
        // Moving above 4 wraps to 1.
        this.selectedOption += 1;
        if (this.selectedOption > 4)
          this.selectedOption = 1;
      }
      // Forces any out-of-range value back to 4, keeping selectButton and accept inside 1 to 4.
      if ((this.selectedOption <= 0) || (this.selectedOption > 4))
        this.selectedOption = 4;
      bool = false;
    }
    return bool;
  }

  @Override
  public final boolean onTouch(TouchEvent paramTouchEvent)
  {
    boolean bool = true;
    int j = paramTouchEvent.x;
    int k = paramTouchEvent.y;
    int i;
    // Edges are exclusive. A touch exactly on hitX or hitY does not count.
    if ((j > this.hitX) && (j < this.hitX + this.hitWidth) && (k > this.hitY) && (k < this.hitY + this.hitHeight))
    {
      this.hovered = true;
      i = 1;
    }
    else
    {
      this.hovered = false;
      i = 0;
    }
    // Any touch event type inside the corner box saves and slides out, whatever the current state.
    if (i != 0)
    {
      SaveData.save(this.game);
      resetSlide();
      this.state = 2;
    }
    else
    {
      this.hovered = false;
      bool = false;
    }
    return bool;
  }

  @Override
  public final void resume()
  {
  }

  @Override
  public final void present()
  {
    // Nothing at all is drawn while the game is paused.
    if (!this.game.isPaused())
    {
      Graphics localGraphics = this.game.getGraphics();
      // The background and logo are drawn only once splashImage is loaded. The buttons and corner
      // frame are drawn regardless.
      if (Assets.splashImage != null)
      {
        localGraphics.fillRect(0, 0, localGraphics.getWidth(), localGraphics.getHeight(), -16777216);
        this.logoX = ((localGraphics.getWidth() - Assets.splashImage.getWidth()) / 2);
        this.logoY = ((localGraphics.getHeight() - Assets.splashImage.getHeight()) / 2);
        localGraphics.drawPixmap(Assets.splashImage, this.logoX, this.logoY);
        this.titleX = ((localGraphics.getWidth() - Assets.logoImage.getWidth()) / 2);
        // Shares the splash screen's offset so the logo stays in the same place between the two
        // screens.
        this.titleY = SplashScreen.logoOffsetY;
        localGraphics.drawPixmap(Assets.logoImage, this.titleX, this.titleY);
      }
      this.root.draw(localGraphics);
      // The corner frame is shifted by slideY so it moves along with the sliding buttons.
      if (this.hovered)
        SpriteSheet.drawFrame(this.game.getGraphics(), this.hitX, this.hitY + this.slideY, SpriteSheet.hoverFrame, 3);
      else
        SpriteSheet.drawFrame(this.game.getGraphics(), this.hitX, this.hitY + this.slideY, SpriteSheet.normalFrame, 3);
    }
  }

  @Override
  public final void pause()
  {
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
    // Frees the shared Assets, not just this screen's resources.
    Assets.releaseAll();
  }
}
