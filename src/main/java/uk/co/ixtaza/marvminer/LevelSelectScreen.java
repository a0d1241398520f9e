/*
 * Shows a horizontally paged grid of level tiles that slides in and lets the player pick an
 * unlocked level by touch or keys. It then slides out to either start that level or return to the
 * previous screen. The constructor reads the level count from the levels asset, setupGrid builds
 * one LevelTile per level, and each update handles keys and touches, advances the stage machine
 * and rebuilds visibleTiles, which present draws. stage drives the flow: 0 slides in, 1 waits for
 * a key choice, 2 then 3 slide out and pop the screen, and 5 then 6 slide out and open Config once
 * PlayerController.levelIndex is set. Tile positions are in page-strip pixels, shifted by scrollX
 * for paging and by drawOffsetX for the slide.
 */
package uk.co.ixtaza.marvminer;

import android.graphics.Color;
import android.view.KeyEvent;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.framework.Screen;
import uk.co.ixtaza.framework.TouchEvent;
import uk.co.ixtaza.framework.impl.ScreenManager;
import uk.co.ixtaza.mtmtwb.help.text.TextUtil;

public final class LevelSelectScreen extends Screen {

	public static int GRID_COLUMNS = 40;
	public static int GRID_ROWS = 40;
	public static int STATE_IDLE = 0;
	public static int STATE_RUNNING = 1;
	public static int STATE_DONE = 2;
	
	public static int PHASE_INTRO = 0;
	public static int PHASE_PLAY = 1;
	public static int PHASE_END = 2;
	
	public int phase;
	
	/** Screen state */
	public int stage;
	
	/** current page */
	public int pageIndex;
	/**
	 * Set when an action key goes down; the matching release selects a tile only if this is set,
	 * and selecting clears it.
	 */
	public boolean actionQueued;
	/**
	 * Horizontal slide offset from easeScroll, added to every tile, label, title and button x when
	 * drawing but left out of all hit tests.
	 */
	public int drawOffsetX;
	/**
	 * Start, control and end points of the quadratic slide curve in easeScroll; show and
	 * resetStage set all three.
	 */
	public int scrollOrigin;
	public int scrollControl;
	public int scrollTo;
	/**
	 * Seconds since the current slide began; easeScroll ends the slide once this passes 0.4.
	 */
	public float elapsed;
	
	/**
	 * Tiles are added in level order, so a tile's position in allTiles equals its levelIndex;
	 * visibleTiles is the subset overlapping the screen at the current scrollX, rebuilt on each
	 * update that runs to the end.
	 */
	public List allTiles;
	public List visibleTiles;
	/**
	 * Number of levels read in the constructor; it bounds the tile layout and cursor movement, and
	 * stays 0 if the asset cannot be read.
	 */
	public int totalLevels;
	public int pageCount;
	public int levelCount;
	public int cellWidth;
	public int cellHeight;
	public int screenWidth;
	public int screenHeight;
	/**
	 * Horizontal pixel scroll of the page strip, one page per screenWidth; touch handling keeps it
	 * within 0 to screenWidth * pageCount, and a key release snaps it to pageIndex * screenWidth.
	 */
	public int scrollX;
	public int lastPageX;
	public int maxScroll;
	public int tilesPerRow;
	public int rowCount;
	public int tilesPerPage;
	public int hintShown;
	public int lastTouchX;
	public int lastTouchY;
	public int pageReady;
	
	public int buttonX;
	public int buttonY;
	public int buttonWidth;
	public int buttonHeight;
	public boolean buttonPressed;
	
	public boolean finishing;
	
	public boolean isScrolling;
	
	/**
	 * Key cursor within the current page; the level under it is tilesPerPage * pageIndex + row *
	 * tilesPerRow + column.
	 */
	public int column;
	public int row;
	/**
	 * Level chosen by keys and waiting for stage 1 to start it; -1 means nothing is waiting.
	 */
	public int pendingLevel;
	
	public LevelSelectScreen(final GameEngine game) {
		
		super(game);
		phase = PHASE_INTRO;
		stage = 0;
		pageIndex = 0;
		actionQueued = false;
		drawOffsetX	= 0;
		scrollOrigin = 0;
		scrollControl = 0;
		scrollTo = 0;
		elapsed = 0;
		
		allTiles = new ArrayList();
		visibleTiles = new ArrayList();
		totalLevels = 0;
		pageCount = 0;
		cellWidth = 0;
		cellHeight = 0;
		scrollX = 0;
		lastPageX = 0;
		maxScroll = 0;
		tilesPerRow = 0;
		rowCount = 0;
		tilesPerPage = 0;
		hintShown = 0;
		lastTouchX = 0;
		lastTouchY = 0;
		pageReady = 0;
		
		// The button sits in the bottom-right corner, inset by borderSize. Its width and height run
		// to the screen edge, so the hit area includes the border.
		int frameWidth = SpriteSheet.frameWidth(SpriteSheet.normalFrame);
		buttonX = game.getGraphics().getWidth() - frameWidth - Config.borderSize;
		buttonY = game.getGraphics().getHeight() - SpriteSheet.frameHeight(SpriteSheet.normalFrame) - Config.borderSize;
		buttonWidth = game.getGraphics().getWidth() - buttonX;
		buttonHeight = game.getGraphics().getHeight() - buttonY;
		buttonPressed = this.buttonPressed = false;
		
		finishing = false;
		isScrolling = false;
		
		column = 0;
		row = 0;
		pendingLevel = -1;
		
		DataInputStream dataInput = null;
		
		try {
			
			// Only the first int of the asset is read, as the number of levels. Any exception
			// leaves totalLevels at 0.
			dataInput = new DataInputStream(this.game.getFileIO().readAsset(this.game.getResourcePath() + "/common/levels.m2l"));
			
			this.totalLevels = dataInput.readInt(); 
			
        } catch (Exception ex) {
            
        } finally {
        
	        try {
	        	
	        	if(dataInput != null) {
	        		
	        		dataInput.close();
	        	}
	        	
	        } catch(Exception e) {
	        	
	        	System.gc();
	        }
        }
	}
	
	/**
	 * Limits value to the range min..max, e.g. clamp(1.3, 0, 1) returns 1 and clamp(-0.2, 0, 1)
	 * returns 0.
	 */
	private static float clamp(final float value, final float min, final float max) {
		
		float result = value;
		
		if(result < min) {
		
			result = min;
			
		} else if(result > max) {
		
			result = max;
		}
		
		return result;
	}
	
	/**
	 * Hit test with strict bounds. It also sets buttonPressed, so calling it updates the pressed
	 * sprite even when the result is ignored.
	 */
	private boolean isOverButton(int x, int y) {
		
		boolean result = true;
		
		if(x > buttonX && x < buttonX + buttonWidth && y > buttonY && y < buttonY + buttonHeight) {
			
			this.buttonPressed = true;
			
  		} else {
  			
  			this.buttonPressed = false;
  			result = false;
  		}
		
		return result;
	}

	/**
	 * The argument is the total elapsed time of the slide, not a frame delta: t = elapsed / 0.4,
	 * clamped to 0..1, picks a point on the curve from scrollOrigin through scrollControl to
	 * scrollTo. For the slide in on an 800 pixel screen the points are 820, 100 and 0; at elapsed
	 * 0.2, t = 0.5 and the offset is 820 * 0.25 + 100 * 0.5 + 0 = 255. Once elapsed passes 0.4 the
	 * offset snaps to scrollTo and stage advances by one, which is how stages 0, 2 and 5 end.
	 */
	@SuppressWarnings("boxing")
	private void easeScroll(final float delta) {
		
		final float easeFrom	= this.scrollOrigin;
		final float easeCtrl	= this.scrollControl;
		final float easeTo	= this.scrollTo;

		final float RUNTIME	= 0.4f;
		// The offset is kept between minus one screen width and two screen widths.
		final float minX	= -game.getGraphics().getWidth();
		final float maxX	= game.getGraphics().getWidth() * 2.0f;

		float lambda		= delta / RUNTIME;
		lambda = clamp(lambda, 0.0f, 1.0f);	// Clamp the timer
		final float invLambda = 1.0f - lambda;

		// Quadratic Bezier between origin, control and target
		float ax = easeFrom * (invLambda * invLambda) + easeCtrl * (2 * invLambda * lambda) + easeTo * (lambda * lambda);
		ax	= clamp(ax, minX, maxX);

		this.drawOffsetX = (int)ax;
		
		// Tested on elapsed rather than t, so the stage moves on the first frame after 0.4
		// seconds, although t already reaches 1 at exactly 0.4.
		if(elapsed > RUNTIME) {
			
			this.drawOffsetX = scrollTo;
			
			stage++;
		}
	}

	/**
	 * Starts the slide out, from offset 0 to 20 pixels past the right edge, in stage 2, which
	 * leads to popping the screen. Callers that start a level set stage to 5 straight after,
	 * reusing the same slide.
	 */
	private void resetStage() {
		 
		elapsed = 0;
		stage = 2;
		drawOffsetX	= 0;
		scrollOrigin = drawOffsetX;
		scrollTo = game.getGraphics().getWidth() + 20;
		scrollControl  = scrollTo - 100;
	}
	
	/**
	 * Starts the slide in from 20 pixels past the right edge to 0, with the control point 100
	 * pixels right of the target, and turns input on.
	 */
	@Override
	public final void show() {
		
		elapsed = 0;
		stage = 0;
		drawOffsetX	= game.getGraphics().getWidth() + 20;
		scrollOrigin = drawOffsetX;
		scrollTo = 0;
		scrollControl = scrollTo + 100;
		
		game.getInput().setEnabled(true);
    }
    
	@SuppressWarnings("boxing")
	@Override
	public final void update(final float delta) {
		
		// Keys are handled first, then touches, then the stage machine, then the visible-tile
		// rebuild.
		final List touchEvents = game.getInput().getTouchEvents();
		final Iterator keyIterator = game.getInput().getKeyEvents().iterator();
		
		while(keyIterator.hasNext()) {
			
			uk.co.ixtaza.framework.KeyEvent event = (uk.co.ixtaza.framework.KeyEvent) keyIterator.next();
			
			// Back key released: leave the screen
			if(event.keyCode == KeyEvent.KEYCODE_BACK && event.type == 1) {
				
				// Back works in every stage: it restarts the slide out, and the return skips the
				// remaining keys, all touches and the rest of this update.
				finishing = true;
				
				resetStage();
				
				return;
			}
			
			// Type 0 is handled as a key press; an action key press only arms selection, which
			// happens on the matching release below.
			if(event.type == 0 && (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || event.keyCode == KeyEvent.KEYCODE_SPACE || event.keyCode == KeyEvent.KEYCODE_ENTER)) {
				
				actionQueued = true;
			}
			
			// Cursor moves happen on release, one step per event.
			if(event.type == 1) {
				
				switch (event.keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP: case KeyEvent.KEYCODE_W: row--;
						if (row < 0) row = 0;
					break;
					case KeyEvent.KEYCODE_DPAD_DOWN: case KeyEvent.KEYCODE_S: {
						// count is the level one row below the cursor. The row moves only if that
						// level exists and never past the page's last row. E.g. with 5 columns, 3
						// rows, page 0, row 1, column 2 and 12 levels, count = 0 + 10 + 2 = 12,
						// which is not below 12, so the cursor stays.
						int count = (tilesPerPage * pageIndex) + ((row + 1) * tilesPerRow) + column;
						if (count < totalLevels) row++;
						if (row > rowCount - 1) row = rowCount - 1;
						break;
					}
					case KeyEvent.KEYCODE_DPAD_LEFT: case KeyEvent.KEYCODE_A: column--;
						// Stepping left off column 0 moves to the last column of the previous
						// page; on page 0 the step is undone and the cursor stays at column 0.
						if (column < 0) {
							
							if (pageIndex > 0) {
							
								column = tilesPerRow - 1;
								pageIndex--;
								scrollX -= screenWidth;
								
							} else {
								
								column++;
							}
						}
						break;
					
					case KeyEvent.KEYCODE_DPAD_RIGHT: case KeyEvent.KEYCODE_D: {
						int count = (tilesPerPage * pageIndex) + (row * tilesPerRow) + column;
						
						// Steps right only while a later level exists, then wraps to column 0 of
						// the next page. pageCount is the last page's index, (totalLevels - 1) /
						// tilesPerPage, which this check allows.
						if (count < totalLevels - 1) column++;
						
					    if (column >= tilesPerRow) {
					      if (pageIndex < pageCount)	{
					        column = 0; pageIndex++;
					        scrollX += screenWidth;
					        
					      } else {
					        column--;
					      }
					    }
					    
					    break;
					}
					
					case KeyEvent.KEYCODE_DPAD_CENTER: case KeyEvent.KEYCODE_SPACE: case KeyEvent.KEYCODE_ENTER:
						// Every tile is compared with the cursor's level. Only an unlocked match
						// gets highlighted and stored in pendingLevel, which stage 1 then starts;
						// a locked level leaves pendingLevel as it was.
						if (actionQueued) {
						  actionQueued = false;
						  Iterator itt = this.allTiles.iterator();  // select tile
						  while (itt.hasNext()) {
							LevelTile tt = (LevelTile)itt.next();
							int cc = (tilesPerPage * pageIndex) + (row * tilesPerRow) + column;
							if (cc == tt.levelIndex && tt.type != SaveData.STATE_LOCKED) {
							  tt.selected = true;
				
							  this.pendingLevel = tt.levelIndex;
							}
						  }
						}
					break;
					
					default:
					break;
				}
				
				// After any key release scrollX is snapped to the cursor's page, which also drops
				// any drag offset.
				if(pageIndex * screenWidth != scrollX) {
			        scrollX = (pageIndex * screenWidth);
				}
			}
		}
            
		for(int touch = 0; touch < touchEvents.size(); touch++) {
			
			TouchEvent event = (TouchEvent)touchEvents.get(touch);
				
			if(event.type == 6) { // drag
				
				// A drag scrolls only while the touch is more than twice borderSize from the top
				// and bottom edges.
				if(event.y > Config.borderSize << 1 && event.y < screenHeight - (Config.borderSize << 1)) {
					
					this.isScrolling = true;
					// A drag changes scrollX but not pageIndex, so the key cursor keeps its page
					// until the next key release snaps the view back to it.
					scrollX += event.deltaX;
				}
				
	        } else if (event.type == 7) { // press
	        	
				int x = event.x;
				int y = event.y;
				
				// The hit test uses the tile position minus scrollX, without drawOffsetX. The
				// first tile hit is highlighted and the loop stops, so tiles before it are cleared
				// and tiles after it keep their state.
				Iterator itt = visibleTiles.iterator();
		        
				while (itt.hasNext()) {
					
					LevelTile tt = (LevelTile)itt.next();
			         
					if (x > tt.left - scrollX && x < tt.left - scrollX + tt.width && y > tt.top && y < tt.top + tt.height) {
			
						tt.selected = true;
						break;
					}
					tt.selected = false;
				}
				
				// Called for its side effect: buttonPressed follows whether this press is over the
				// button.
				isOverButton(event.x, event.y);
	            
			} else if (event.type == 8) { // release
		        
				int x = event.x;
				int y = event.y;
				
				Iterator itt = visibleTiles.iterator();
				LevelTile activeTile = null;
		        
				while (itt.hasNext()) {
					
					LevelTile tt = (LevelTile)itt.next();
		          
					if (x > tt.left - scrollX && x < tt.left - scrollX + tt.width && y > tt.top && y < tt.top + tt.height) {
						
					      tt.selected = false;
					      activeTile = tt;
					      
					    break;
					}
					
					tt.selected = false;
				}

			    // An unlocked tile under the release starts the level: its index goes into
			    // PlayerController.levelIndex and the slide out leads to stage 5. Returning skips
			    // the remaining touch events, the stage switch and the visible-tile rebuild for
			    // this frame.
			    if (activeTile != null) {
			      if (activeTile.type != SaveData.STATE_LOCKED) {
				      PlayerController.levelIndex = activeTile.levelIndex;
				      this.pendingLevel = -1;
				      resetStage();
				      stage = 5;
				      return;
			      }
			    } else if (this.isOverButton(event.x, event.y)) {
				    
			    	// Reached only when no tile was under the release, so a release on a locked
			    	// tile neither starts a level nor triggers the button. The button leads to the
			    	// slide out and popping the screen.
			    	resetStage();
			    	return;
			    }
				
			} else if(event.type == 1) {
				
				// Event type 1 clears every highlight and the button press.
				Iterator itt = visibleTiles.iterator();
				
				while (itt.hasNext()) {
					LevelTile tt = (LevelTile)itt.next();
					
					tt.selected = false;
				}
				
				this.buttonPressed = false;
			}
			
			// Clamped after each touch event to 0 through the last page's x, screenWidth *
			// pageCount; a frame with no touch events skips this clamp.
			if (scrollX < 0) {
    			scrollX = 0;
			    
			} else if (scrollX > screenWidth * pageCount) {
	        
			    scrollX = screenWidth * pageCount;
			}
		}
		
		// Stages 3 and 6 each run once and move on to 4 and 7, which do nothing here, so the
		// screen change is requested a single time.
		switch (this.stage) {
		
			case 0:
				elapsed += delta;
				easeScroll(elapsed);
			break;
			
			case 1:
		        // A key choice made during the slide in waits until stage 1, since pendingLevel is
		        // read only here.
		        if(this.pendingLevel >= 0) {
		        	PlayerController.levelIndex = this.pendingLevel;
		            this.pendingLevel = -1;
		            resetStage();
		            stage = 5;
		            break;
		        }
				break ;

			case 2:
				elapsed += delta;
				easeScroll(elapsed);
			break;
				
			case 3:
				ScreenManager.getInstance().popScreen();
				stage += 1;
			break;

			case 6:
				ScreenManager.getInstance().setScreen(new Config(game));
				stage += 1;
	        break;
	        
			case 5:
				elapsed += delta;
				easeScroll(elapsed);
	        break;
	        
			case 4:
	        break;
		}
		
		// A tile is visible when its rectangle, shifted by scrollX, overlaps the screen;
		// drawOffsetX is not used, so tiles about to slide in are already in the list.
		this.visibleTiles.clear();
	    Iterator it = this.allTiles.iterator();
	    
		while (it.hasNext()) {
			LevelTile tt = (LevelTile)it.next();
	      
			boolean visible = (tt.left - scrollX + tt.width > 0) && (tt.left - scrollX < screenWidth) && (tt.top + tt.height > 0) && (tt.top < screenHeight);
	      
			if (visible) this.visibleTiles.add(tt);
		}
		
		// isScrolling is true only between a drag event and this point.
		this.isScrolling = false;
	}
	
	/** Lays out the level tiles in pages of rows and columns. */
	@SuppressWarnings("boxing")
	public final void setupGrid(final int levelCount, final int cellWidth, final int cellHeight) {
	
		// The levelCount argument is only stored; the number of tiles comes from totalLevels.
		this.levelCount = levelCount;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		screenWidth = game.getGraphics().getWidth();
		screenHeight = game.getGraphics().getHeight();
		
		// Precondition: cellWidth fits in screenWidth and cellHeight fits in the height minus
		// twice borderSize, else tilesPerPage is 0 and the pageCount division throws. Example: an
		// 800x480 screen, 150x120 cells and border 20 give 5 columns, (480 - 40) / 120 = 3 rows
		// and 15 tiles per page; 40 levels give pageCount 39 / 15 = 2.
		tilesPerRow = screenWidth / this.cellWidth;
		rowCount = (screenHeight - (Config.borderSize << 1)) / this.cellHeight;
		tilesPerPage = this.tilesPerRow * this.rowCount;
		pageReady = 0;
		pageCount = (totalLevels - 1) / this.tilesPerPage;
		scrollX = 0;
		lastPageX = 0;
		maxScroll = screenWidth * pageCount - screenWidth;
		pageIndex = 0;
		
		// Centers the grid; in the example (800 - 750) / 2 = 25 and (480 - 360) / 2 = 60. spreadY
		// centers in the full height, not in the area inside the border.
		int spreadX = (screenWidth - this.cellWidth * this.tilesPerRow) / 2;
		int spreadY = (screenHeight - this.cellHeight * this.rowCount) / 2;
		
		int levelIndex = 0;
		
		// pageIndex serves as the page counter during layout and is set back to 0 before
		// returning.
		pageIndex = 0;
		
		while (true) {
			
			for (int i = 0; i < rowCount; i++) {
			
				for (int ii = 0; ii < tilesPerRow; ii++) {
					
					LevelTile lt = new LevelTile(this);
					
					lt.levelIndex = levelIndex;
					// Tiles fill page by page and row by row, so in the example level 17 lands on
					// page 1, row 0, column 2: left = 800 + 25 + 300 = 1125, top = 60.
					lt.left = pageIndex * screenWidth + spreadX + this.cellWidth * ii;
					lt.top = i * this.cellHeight + spreadY;
					lt.width = this.cellWidth;
					lt.height = this.cellHeight;
					
					// Levels beyond SaveData.levelStates come back as locked.
					lt.type = SaveData.getLevelState(levelIndex);
					
					allTiles.add(lt);
					
					levelIndex++;
					
					// The loop only ends here; with totalLevels 0 one tile for level 0 is still
					// made.
					if(levelIndex >= totalLevels) {
						
						pageIndex = 0;
						return;
					}
				}
			}
			
			pageIndex++;
		}
	}
	
	@Override
	public final void hide() {
		
		// Input stays off while hidden; show and resume turn it back on.
		game.getInput().setEnabled(false);
	}
	
	@Override
	public final void present() {
		
		// Draws the background, the visible tiles, then the title and the button; every x includes
		// drawOffsetX so the whole screen slides together.
		game.getGraphics().fillRect(0, 0, game.getGraphics().getWidth(),
				game.getGraphics().getHeight(), Color.BLACK);
		
		int backgroundX = (game.getGraphics().getWidth() - Assets.splashImage.getWidth()) / 2;
		int backgroundY = (game.getGraphics().getHeight() - Assets.splashImage.getHeight()) / 2;
		
		game.getGraphics().drawPixmap(Assets.splashImage, backgroundX,
					backgroundY);
		
		Iterator itt = this.visibleTiles.iterator();
		
		while(itt.hasNext()) {
			
			LevelTile tt = (LevelTile)itt.next();
			
			// The "wxga" resolution uses the Wide frames. A type of exactly STATE_LOCKED takes the
			// locked frame; otherwise the wall bits choose, with both walls tested before either
			// alone.
			if(game.getResolution().equalsIgnoreCase("wxga")) {
				
				if (tt.type == SaveData.STATE_LOCKED) {
					
					SpriteSheet.drawFrame(game.getGraphics(), tt.left - scrollX + drawOffsetX, tt.top, GameSetup.frames.tileLockedWide, 3);
			        
			    } else if ((tt.type & (SaveData.FLAG_WALL_LEFT | SaveData.FLAG_WALL_RIGHT)) == (SaveData.FLAG_WALL_LEFT | SaveData.FLAG_WALL_RIGHT)) {
			      
			    	SpriteSheet.drawFrame(game.getGraphics(), tt.left - scrollX + drawOffsetX, tt.top, GameSetup.frames.tileBothWallsWide, 3);
			      
			    } else if ((tt.type & SaveData.FLAG_WALL_LEFT) == SaveData.FLAG_WALL_LEFT) {
			      
			    	SpriteSheet.drawFrame(game.getGraphics(), tt.left - scrollX + drawOffsetX, tt.top, GameSetup.frames.tileLeftWallWide, 3);
			      
			    } else if ((tt.type & SaveData.FLAG_WALL_RIGHT) == SaveData.FLAG_WALL_RIGHT) {
			      
			    	SpriteSheet.drawFrame(game.getGraphics(), tt.left - scrollX + drawOffsetX, tt.top, GameSetup.frames.tileRightWallWide, 3);
			      
			    } else {
			    	SpriteSheet.drawFrame(game.getGraphics(), tt.left - scrollX + drawOffsetX, tt.top, GameSetup.frames.tileOpenWide, 3);
			    }
				
			} else {
			
				if (tt.type == SaveData.STATE_LOCKED) {
					
					SpriteSheet.drawFrame(game.getGraphics(), tt.left - scrollX + drawOffsetX, tt.top, GameSetup.frames.tileLocked, 3);
			        
			    } else if ((tt.type & (SaveData.FLAG_WALL_LEFT | SaveData.FLAG_WALL_RIGHT)) == (SaveData.FLAG_WALL_LEFT | SaveData.FLAG_WALL_RIGHT)) {
			      
			    	SpriteSheet.drawFrame(game.getGraphics(), tt.left - scrollX + drawOffsetX, tt.top, GameSetup.frames.tileBothWalls, 3);
			      
			    } else if ((tt.type & SaveData.FLAG_WALL_LEFT) == SaveData.FLAG_WALL_LEFT) {
			      
			    	SpriteSheet.drawFrame(game.getGraphics(), tt.left - scrollX + drawOffsetX, tt.top, GameSetup.frames.tileLeftWall, 3);
			      
			    } else if ((tt.type & SaveData.FLAG_WALL_RIGHT) == SaveData.FLAG_WALL_RIGHT) {
			      
			    	SpriteSheet.drawFrame(game.getGraphics(), tt.left - scrollX + drawOffsetX, tt.top, GameSetup.frames.tileRightWall, 3);
			      
			    } else {
			    	SpriteSheet.drawFrame(game.getGraphics(), tt.left - scrollX + drawOffsetX, tt.top, GameSetup.frames.tileOpen, 3);
			    }
			}
			
			String label;
			
			// Labels are one-based and padded to two digits: level index 4 shows "05", index 11
			// shows "12".
			if (tt.levelIndex + 1 < 10) {
			
				label = "0" + (tt.levelIndex + 1);
			
			} else {
				
				label = "" + (tt.levelIndex + 1);
			}
			
			TextUtil.getLineHeight(2);
			int textWidth = TextUtil.measure(label, 2);
			
			int labelX;
			
			// Centers the measured text within the tile width.
			labelX = (tt.width - textWidth) / 2;
			
			// Locked tiles get no number.
			if(tt.type != SaveData.STATE_LOCKED) {
				
				if(game.getResolution().equalsIgnoreCase("wxga")) {
				
					// The text sits half a tile frame below the tile top plus 10 pixels times the
					// scale; the wide layout also shifts it left and down by half of
					// MainMenuScreen.spacing.
					TextUtil.drawText(game.getGraphics(), label, (labelX + (tt.left - scrollX)) + drawOffsetX - MainMenuScreen.spacing / 2, tt.top + SpriteSheet.frameHeight(GameSetup.frames.tileOpenWide) / 2 + (int) (GameSetup.config.getScale() * 10.0f) + MainMenuScreen.spacing / 2, 3, 2);
				
				} else {

					TextUtil.drawText(game.getGraphics(), label, (labelX + (tt.left - scrollX)) + drawOffsetX, tt.top + SpriteSheet.frameHeight(GameSetup.frames.tileOpen) / 2 + (int) (GameSetup.config.getScale() * 10.0f), 3, 2);
				}
			}
			
			// Highlight a touched tile, or the key cursor's tile when key navigation applies
			if (tt.selected || this.tilesPerPage * this.pageIndex + this.row * this.tilesPerRow + this.column == tt.levelIndex && (game.isKeyboardActive() || !game.hasTouchscreen())) {
			      
		        // && binds tighter than ||, so a tile with selected set is highlighted whatever
		        // the input mode.
		        if(game.getResolution().equalsIgnoreCase("wxga")) {
		        	
		        	SpriteSheet.drawFrame(game.getGraphics(), tt.left - scrollX + drawOffsetX, tt.top, GameSetup.frames.tileSelectedWide, 3);
		        	
		        } else {
        
		        	SpriteSheet.drawFrame(game.getGraphics(), tt.left - scrollX + drawOffsetX, tt.top, GameSetup.frames.tileSelected, 3);
		        }
			}
		}

		// The title is centered horizontally, 4 pixels from the top, and slides with the tiles.
		int indexWidth = TextUtil.measureIndexText();
		int indexX = (game.getGraphics().getWidth() - indexWidth) / 2;
		int indexY = 4;
		
		TextUtil.drawStringById(game.getGraphics(), 79, indexX + drawOffsetX, indexY, 3);
		
		if(buttonPressed) {
			
			// The button is drawn with drawOffsetX, so it slides with the tiles.
			SpriteSheet.drawFrame(game.getGraphics(), buttonX + drawOffsetX, buttonY, SpriteSheet.hoverFrame, 3);
			
		} else {
		
			SpriteSheet.drawFrame(game.getGraphics(), buttonX + drawOffsetX, buttonY, SpriteSheet.normalFrame, 3);
		}
	}

	@Override
	public final void pause() {
		
		game.getInput().setEnabled(false);
	}

	@Override
	public final void resume() {
		
		game.getInput().setEnabled(true);
	}

	@Override
	public final void dispose() {
	
		// Both lists are null afterwards, so update and present must not run after dispose.
		game.getInput().setEnabled(false);
		
		allTiles.clear();
		allTiles = null;
		
		visibleTiles.clear();
		visibleTiles = null;
		
		if(finishing) {
			
			finishing = false;
		}
	}
}
