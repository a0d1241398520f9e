/*
 * Shows a settings menu that slides in from below, lets the player toggle four saved settings with
 * image buttons, and slides out again before leaving. update runs a state machine. State 0
 * animates the entry and state 1 waits for input. States 2 and 10 animate the exit, and 3 and 11
 * then call ScreenManager.goBack or proceed. State 99 waits for a dialog answer. Input goes
 * through the RootContainer: buttons call accept with their index, and keys and touch-ups the
 * buttons leave unclaimed reach onAction and onTouch. Each toggle writes SaveData and rebuilds the
 * buttons so their sprites match the stored values.
 */
package uk.co.ixtaza.marvminer;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Message;
import android.view.KeyEvent;

import java.util.List;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Graphics;
import uk.co.ixtaza.framework.TouchEvent;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.impl.AndroidGame;
import uk.co.ixtaza.framework.impl.ScreenManager;
import uk.co.ixtaza.mtmtwb.help.Acceptor;
import uk.co.ixtaza.mtmtwb.help.ImageButton;
import uk.co.ixtaza.mtmtwb.help.RootContainer;
import uk.co.ixtaza.mtmtwb.help.TextBlock;
import uk.co.ixtaza.mtmtwb.help.text.TextUtil;

public final class MenuScreen2
  extends Screen
  implements DialogInterface.OnClickListener, Acceptor
{
  /**
   * Seconds since show; states 1 and 99 zero it each time it reaches 0.04 s.
   */
  public float elapsedTime;
  public AnimationPlayer option1Normal;
  public AnimationPlayer option1Selected;
  public AnimationPlayer option2Normal;
  public AnimationPlayer option2Selected;
  public AnimationPlayer option3Normal;
  public AnimationPlayer option3Selected;
  public AnimationPlayer option4Normal;
  public AnimationPlayer option4Selected;
  public AnimationPlayer option5Button;
  public boolean keyboardActive;
  public boolean finished;
  /**
   * Button that the keyboard highlight sits on, kept in 1..5 by onAction; 1 is the leftmost button
   * in the row.
   */
  public int selectedIndex;
  public boolean highlightShown;
  public boolean exiting;
  /**
   * Step of the update state machine: 0 entry slide, 1 idle, 2 exit slide towards goBack, 10 exit
   * slide towards proceed, 99 dialog open.
   */
  public int state;
  /**
   * State to return to when the dialog gets a negative answer.
   */
  public int savedState;
  /**
   * Current vertical offset of the menu; it is copied into root.offsetY and added to the back
   * button's drawn y.
   */
  public int menuY;
  /**
   * startY, controlY and targetY are the three points of the curve that animateMenu follows; show
   * and resetAnimation set them.
   */
  public int startY;
  public int controlY;
  public int targetY;
  /**
   * Logo y comes from the splash screen, so the logo keeps its place when this screen appears.
   */
  public int titleY;
  public int pendingAction;
  public int introOffset;
  public int outroOffset;
  /**
   * Time spent in the current slide; animateMenu ends the slide once this passes 0.4 s.
   */
  public float stateTimer;
  int backgroundX;
  int backgroundY;
  int logoX;
  int logoY;
  public boolean leaving;
  /**
   * Hit rectangle of the back button in the bottom-right corner, set once in the constructor.
   */
  public int backX;
  public int backY;
  public int backWidth;
  public int backHeight;
  /**
   * True while the last touch-up landed on the back button, so present draws the hover frame.
   */
  public boolean touchingBack;
  
  public MenuScreen2(GameEngine engine)
  {
    super(engine);
    this.keyboardActive = false;
    this.finished = false;
    this.selectedIndex = 1;
    
    this.savedState = 0;
    this.menuY = 0;
    this.startY = 0;
    this.controlY = 0;
    this.targetY = 0;
    this.titleY = 0;
    this.pendingAction = 0;
    this.introOffset = 0;
    this.outroOffset = 0;
    this.stateTimer = 0.0F;
    this.backgroundX = 0;
    this.backgroundY = 0;
    this.logoX = 0;
    this.logoY = 0;
    // The root covers the whole screen, and setScreen lets it pass any input its children leave
    // unclaimed to this screen.
    this.root = new RootContainer(engine.getGraphics().getWidth(), engine.getGraphics().getHeight());
    this.root.setScreen(this);
    this.exiting = false;
    this.leaving = false;
    this.finished = false;
    this.highlightShown = false;
    this.state = 0;
    
    // The back button sits one margin in from the bottom-right corner, and its hit area reaches
    // the screen edge: with a 480 px width, a 64 px frame and an 8 px margin, backX is 408 and
    // backWidth is 72.
    this.backX = (engine.getGraphics().getWidth() - SpriteSheet.frameWidth(SpriteSheet.normalFrame) - Config.margin);
    this.backY = (engine.getGraphics().getHeight() - SpriteSheet.frameHeight(SpriteSheet.normalFrame) - Config.margin);
    this.backWidth = (engine.getGraphics().getWidth() - this.backX);
    this.backHeight = (engine.getGraphics().getHeight() - this.backY);
    this.touchingBack = false;
    
    this.titleY = SplashScreen.logoOffsetY;
    
    // Must run after root is created, because it adds the heading and buttons to it.
    buildButtons();
  }
  
  /**
   * Limits value to min..max, checking the lower bound first.
   */
  private static float clamp(float value, float min, float max)
  {
    return value < min ? min : value > max ? max : value;
  }
  
  // Moves the menu along a quadratic curve from startY to targetY over 0.4 seconds
  private void animateMenu(float time)
  {
    float start = this.startY;
    float control = this.controlY;
    float target = this.targetY;
    float max = game.getGraphics().getHeight() * 2.0F;
    // t runs from 0 to 1 over the 0.4 s slide, and s is its complement.
    float t = clamp(time / 0.4F, 0.0F, 1.0F);
    float s = 1.0F - t;
    // Quadratic Bezier with controlY as the control point. For example, on entry with an 800 px
    // screen at 0.2 s: 820*0.25 + 822*0.5 + 0 = 616. The clamp caps overshoot at -200 and at twice
    // the screen height.
    this.menuY = ((int)clamp(start * s * s + control * 2.0F * s * t + target * t * t, -200.0F, max));
    this.root.offsetY = this.menuY;
    // Once the slide is over, snap to the exact target and move to the next state, so update stops
    // calling this method.
    if (this.stateTimer > 0.4F)
    {
      this.root.offsetY = this.targetY;
      this.state += 1;
    }
  }
  
  /**
   * Rebuilds every child of root, a centred heading and five image buttons in one row, so it is
   * safe to call again after each toggle; the old children are cleared first.
   */
  private void buildButtons()
  {
    int width = game.getGraphics().getWidth();
    int height = game.getGraphics().getHeight();
    int centerX = width / 2;
    
    this.root.removeChildren();
    
    String heading = TextUtil.getString(3);
    // The heading sits just below the logo and is centred across the full width.
    this.root.addChild(new TextBlock(heading, game.getGraphics().getWidth() / 2, SplashScreen.logoOffsetY + Assets.logoImage.getHeight() + MainMenuScreen.spacing, game.getGraphics().getWidth(), TextUtil.getLineHeight(0)).centerText());
    
    // The wxga resolution gets its own image set; any other value uses the default images.
    if (game.getResolution().equalsIgnoreCase("wxga")) {
      this.option1Selected = new AnimationPlayer(GameSetup.ImageIds.SOUND_ON_WXGA);
      this.option1Normal = new AnimationPlayer(GameSetup.ImageIds.SOUND_OFF_WXGA);
      this.option2Selected = new AnimationPlayer(GameSetup.ImageIds.MUSIC_ON_WXGA);
      this.option2Normal = new AnimationPlayer(GameSetup.ImageIds.MUSIC_OFF_WXGA);
      this.option3Selected = new AnimationPlayer(GameSetup.ImageIds.VIBRA_ON_WXGA);
      this.option3Normal = new AnimationPlayer(GameSetup.ImageIds.VIBRA_OFF_WXGA);
      this.option4Selected = new AnimationPlayer(GameSetup.ImageIds.CONTROLS_LEFT_WXGA);
      this.option4Normal = new AnimationPlayer(GameSetup.ImageIds.CONTROLS_RIGHT_WXGA);
      
      this.option5Button = new AnimationPlayer(GameSetup.ImageIds.DIALOG_BUTTON_WXGA);
    } else {
      this.option1Selected = new AnimationPlayer(GameSetup.ImageIds.SOUND_ON);
      this.option1Normal = new AnimationPlayer(GameSetup.ImageIds.SOUND_OFF);
      this.option2Selected = new AnimationPlayer(GameSetup.ImageIds.MUSIC_ON);
      this.option2Normal = new AnimationPlayer(GameSetup.ImageIds.MUSIC_OFF);
      this.option3Selected = new AnimationPlayer(GameSetup.ImageIds.VIBRA_ON);
      this.option3Normal = new AnimationPlayer(GameSetup.ImageIds.VIBRA_OFF);
      this.option4Selected = new AnimationPlayer(GameSetup.ImageIds.CONTROLS_LEFT);
      this.option4Normal = new AnimationPlayer(GameSetup.ImageIds.CONTROLS_RIGHT);
      
      this.option5Button = new AnimationPlayer(GameSetup.ImageIds.DIALOG_BUTTON);
    }
    // The row is centred vertically on the music button's frame height, then shifted by the main
    // menu's offset.
    int rowY = (height - this.option2Selected.getFrameHeight()) / 2 + MainMenuScreen.menuOffsetY;

    // Button 3 is centred, 2 and 1 step leftwards, and 4 and 5 step rightwards, each a spacing
    // apart: with a 480 px width, 64 px frames and a spacing of 10, buttons 1 to 5 sit at x 60,
    // 134, 208, 282 and 356.
    int buttonX = centerX - this.option3Selected.getFrameWidth() / 2;
    ImageButton button = new ImageButton(buttonX, rowY);
    button.setIndex(3);
    // The sprite chosen here follows the value that accept last wrote, so the rebuild after a
    // toggle shows the new setting.
    if (SaveData.getVibraOnOff() == SaveData.DEFAULT_VIBRA) {
    	button.setSprite(this.option3Selected);
    } else {
    	button.setSprite(this.option3Normal);
    }
    button.setListener(this);
    this.root.addChild(button);
    
    buttonX -= this.option2Selected.getFrameWidth() + MainMenuScreen.spacing;
    button = new ImageButton(buttonX, rowY);
    button.setIndex(2);
    if (SaveData.getMusicOnOff() == SaveData.SETTING_ON) {
    	button.setSprite(this.option2Selected);
    } else {
    	button.setSprite(this.option2Normal);
    }
    button.setListener(this);
    this.root.addChild(button);
    
    buttonX -= this.option1Selected.getFrameWidth() + MainMenuScreen.spacing;
    button = new ImageButton(buttonX, rowY);
    button.setIndex(1);
    if (SaveData.getSoundOnOff() == SaveData.SETTING_ON) {
    	button.setSprite(this.option1Selected);
    } else {
    	button.setSprite(this.option1Normal);
    }
    button.setListener(this);
    this.root.addChild(button);
    
    buttonX = MainMenuScreen.spacing + this.option3Selected.getFrameWidth() / 2 + centerX;
    button = new ImageButton(buttonX, rowY);
    button.setIndex(4);
    if (SaveData.getControlsLocation() == SaveData.LOCATION_LEFT) {
    	button.setSprite(this.option4Selected);
    } else {
    	button.setSprite(this.option4Normal);
    }
    button.setListener(this);
    this.root.addChild(button);
    
    buttonX += this.option4Selected.getFrameWidth() + MainMenuScreen.spacing;
    button = new ImageButton(buttonX, rowY);
    button.setIndex(5);
    // Button 5 has only one sprite, since it opens a dialog instead of toggling a setting.
    button.setSprite(this.option5Button);
    button.setListener(this);
    this.root.addChild(button);
  }
  
  /**
   * Sets up the exit slide from 0 to 20 px past the screen height, with the control point above
   * the screen.
   */
  private void resetAnimation()
  {
    this.stateTimer = 0.0F;
    this.menuY = 0;
    this.startY = this.menuY;
    this.targetY = (game.getGraphics().getHeight() + 20);
    // The negative control point makes the menu rise before it drops: with an 800 px screen and a
    // 100 px logo, control is -200, and at t = 0.25 the curve gives -75 + 51.25 = -23.75, so the
    // menu is about 23 px above rest.
    this.controlY = (-(Assets.logoImage.getHeight() * 2));
    this.root.offsetY = this.menuY;
  }
  
  @Override
  public final void show()
  {
    this.state = 0;
    this.elapsedTime = 0.0F;
    this.stateTimer = 0.0F;
    this.menuY = (game.getGraphics().getHeight() + 20);
    this.startY = this.menuY;
    this.targetY = 0;
    this.controlY = (this.startY + 2);
    this.root.offsetY = this.menuY;
  }
  
  @Override
  public final void hide()
  {
    // Marks the screen as leaving, then applies and reloads Config, in that order.
    this.exiting = true;
    this.finished = true;
    this.leaving = true;
    Config.apply();
    Config.reload();
  }
  
  @Override
  public final void pause() {}
  
  @Override
  public final void resume() {}
  
  @Override
  public final void dispose()
  {
    Assets.releaseAll();
  }
  
  @Override
  public final void update(float deltaTime)
  {
    this.elapsedTime += deltaTime;
    List touchEvents = game.getInput().getTouchEvents();
    List keyEvents = game.getInput().getKeyEvents();
    this.keyboardActive = game.isKeyboardActive();
    // Key events are handled before touch events, and both go through root, which calls accept,
    // onAction or onTouch.
    for (int i = 0; i < keyEvents.size(); i++)
    {
      uk.co.ixtaza.framework.KeyEvent keyEvent = (uk.co.ixtaza.framework.KeyEvent)keyEvents.get(i);
      this.root.dispatchKey(keyEvent);
    }
    for (int i = 0; i < touchEvents.size(); i++) {
      this.root.dispatchTouch((TouchEvent)touchEvents.get(i));
    }
    switch (this.state)
    {
    case 0: 
      this.stateTimer += deltaTime;
      animateMenu(this.stateTimer);
      break;
    case 1: 
      // While idle the menu only waits for input; the elapsed time is wrapped at 0.04 s.
      if (this.elapsedTime >= 0.04F) {
        this.elapsedTime = 0.0F;
      }
      break;
    case 2: 
      this.stateTimer += deltaTime;
      animateMenu(this.stateTimer);
      break;
    // The state moves past 3 right after goBack, so goBack is called only once; state 4 has no
    // case and does nothing.
    case 3: 
      ScreenManager.getInstance().goBack();
      
      this.state += 1;
      break;
    case 10: 
      this.stateTimer += deltaTime;
      animateMenu(this.stateTimer);
      break;
    // Same one-shot step as state 3, reached after a positive dialog answer; the state moves on
    // before proceed is called.
    case 11: 
      this.state += 1;
      
      ScreenManager.getInstance().proceed();
      break;
    // While the dialog is open, accept ignores buttons because the state is not 1.
    case 99: 
      if (this.elapsedTime >= 0.04F) {
        this.elapsedTime = 0.0F;
      }
      break;
    }
    // With a keyboard in use or no touchscreen, the highlight follows selectedIndex every frame;
    // otherwise it is cleared once with -999, which no widget index matches, so every child goes
    // to state 0.
    if ((this.keyboardActive) || (!game.hasTouchscreen()))
    {
      this.highlightShown = true;
      this.root.selectButton(this.selectedIndex);
    }
    else if (this.highlightShown)
    {
      this.highlightShown = false;
      this.root.selectButton(-999);
    }
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // A positive answer saves, sets MainMenuScreen.mode to 1 and starts the exit slide, which ends
    // in ScreenManager.proceed through states 10 and 11.
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      SaveData.save(game);
      this.state = 10;
      MainMenuScreen.mode = 1;
      resetAnimation();
    }
    else if (which == DialogInterface.BUTTON_NEGATIVE)
    {
      // A negative answer goes back to the state that accept saved, which is 1, because accept
      // only opens the dialog from state 1.
      this.state = this.savedState;
      dialog.cancel();
    }
  }
  
  @Override
  public final boolean accept(int index)
  {
    // Buttons only act while the menu is idle in state 1; during slides or an open dialog, accept
    // returns false.
    if (this.state == 1) {
      switch (index)
      {
      case 3: 
        // Each toggle flips the stored value and rebuilds the buttons so the new sprite shows; for
        // example, a sound value of SETTING_OFF becomes SETTING_ON.
        if (SaveData.getVibraOnOff() == SaveData.DEFAULT_PROGRESS) {
          SaveData.setVibraOnOff(SaveData.DEFAULT_VIBRA);
        } else {
          SaveData.setVibraOnOff(SaveData.DEFAULT_PROGRESS);
        }
        buildButtons();
        return true;
      case 2: 
        if (SaveData.getMusicOnOff() == SaveData.SETTING_OFF) {
          SaveData.setMusicOnOff(SaveData.SETTING_ON);
        } else {
          SaveData.setMusicOnOff(SaveData.SETTING_OFF);
        }
        buildButtons();
        return true;
      case 1: 
        if (SaveData.getSoundOnOff() == SaveData.SETTING_OFF) {
          SaveData.setSoundOnOff(SaveData.SETTING_ON);
        } else {
          SaveData.setSoundOnOff(SaveData.SETTING_OFF);
        }
        buildButtons();
        return true;
      case 4: 
        if (SaveData.getControlsLocation() == SaveData.LOCATION_LEFT) {
          SaveData.setControlsLocation(SaveData.LOCATION_RIGHT);
        } else {
          SaveData.setControlsLocation(SaveData.LOCATION_LEFT);
        }
        buildButtons();
        return true;
      case 5: 
        // Button 5 posts a message with arg1 set to 1 and this screen as obj to the game's
        // handler, and parks the state at 99 until onClick gets the answer.
        Message message = ((AndroidGame)game).handler.obtainMessage();
        message.arg1 = 1;
        message.obj = this;
        this.savedState = this.state;
        this.state = 99;
        ((AndroidGame)game).handler.sendMessage(message);
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final boolean onAction(uk.co.ixtaza.framework.KeyEvent event)
  {
    // BACK or P saves and starts the slide-out from any state.
    if ((event.keyCode == KeyEvent.KEYCODE_BACK) || (event.keyCode == KeyEvent.KEYCODE_P) || (event.keyCode == KeyEvent.KEYCODE_BACK))
    {
      SaveData.save(game);
      resetAnimation();
      this.state = 2;
      return true;
    }
    // Left and right move focus, wrapping between 1 and 5.
    if ((event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (event.keyCode == KeyEvent.KEYCODE_ENTER) || (event.keyCode == KeyEvent.KEYCODE_SPACE))
    {
      // Confirm keys act on the highlighted button just as a tap on it would.
      accept(this.selectedIndex);
    }
    else if ((event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) || (event.keyCode == KeyEvent.KEYCODE_A))
    {
      // Stepping left from 1 gives 0, which wraps round to 5.
      this.selectedIndex -= 1;
      if (this.selectedIndex <= 0) {
        this.selectedIndex = 5;
      }
    }
    else if ((event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) || (event.keyCode == KeyEvent.KEYCODE_D))
    {
      this.selectedIndex += 1;
      if (this.selectedIndex > 5) {
        this.selectedIndex = 1;
      }
    }
    // A final guard keeps the index in 1..5 whatever key arrived; only the back keys report the
    // event as handled.
    if ((this.selectedIndex <= 0) || (this.selectedIndex > 5)) {
      this.selectedIndex = 5;
    }
    return false;
  }
  
  @Override
  public final boolean onTouch(TouchEvent event)
  {
    boolean hit = false;
    int x = event.x;
    int y = event.y;
    // The bounds are strict, so the rectangle's edges do not count, and the test uses backX and
    // backY as set in the constructor, without menuY.
    if ((x > this.backX) && (x < this.backX + this.backWidth) && (y > this.backY) && (y < this.backY + this.backHeight))
    {
      hit = true;
      this.touchingBack = true;
    }
    else
    {
      this.touchingBack = false;
    }
    // A hit on back saves and starts the exit slide towards goBack, whatever the current state.
    if (hit)
    {
      SaveData.save(game);
      resetAnimation();
      this.state = 2;
      return true;
    }
    this.touchingBack = false;
    return false;
  }
  
  @Override
  public final void present()
  {
    // Nothing is drawn while the game is suspended.
    if (game.isSuspended()) {
      return;
    }
    Graphics graphics = game.getGraphics();
    if (Assets.splashImage != null)
    {
      graphics.fillRect(0, 0, graphics.getWidth(), graphics.getHeight(), Color.BLACK);
      
      // Background and logo are centred horizontally; an image wider than the screen gets a
      // negative x, so a 512 px image on a 480 px screen starts at -16.
      this.backgroundX = (graphics.getWidth() - Assets.splashImage.getWidth()) / 2;
      this.backgroundY = (graphics.getHeight() - Assets.splashImage.getHeight()) / 2;
      graphics.drawPixmap(Assets.splashImage, this.backgroundX, this.backgroundY);
      
      this.logoX = (graphics.getWidth() - Assets.logoImage.getWidth()) / 2;
      this.logoY = this.titleY;
      graphics.drawPixmap(Assets.logoImage, this.logoX, this.logoY);
    }
    // The heading and buttons draw over the background, and the back button is drawn last, on top.
    this.root.draw(graphics);
    
    if (this.touchingBack) {
      // Offset by menuY so the back button slides with the container. The pressed frame shows
      // while touchingBack holds.
      SpriteSheet.drawFrame(game.getGraphics(), backX, backY+menuY, SpriteSheet.hoverFrame, 3);
    } else {
      SpriteSheet.drawFrame(game.getGraphics(), backX, backY+menuY, SpriteSheet.normalFrame, 3);
    }
  }
}
