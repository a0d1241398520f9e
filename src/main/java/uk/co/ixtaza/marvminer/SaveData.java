/*
 * Keeps settings and per-level progress in static fields, and reads and writes them in the file
 * ".mtm3" through DataInputStream and DataOutputStream. load first applies resetDefaults, then
 * overwrites fields in the order save writes them: version, level count, player name, code, sound,
 * music, vibration, controls location, one ignored int, tutorial flag, then the count and values
 * of the level states. A missing file is replaced by a freshly saved default one.
 * LevelSelectScreen reads each level's state through getLevelState.
 */
package uk.co.ixtaza.marvminer;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import uk.co.ixtaza.framework.FileIO;
import uk.co.ixtaza.framework.GameEngine;

// === --- static constants	
public final class SaveData {

	/**
	 * File format versions. Files written before 256 start directly with the value read into
	 * levelCount. 256 adds a leading version int and music, and 257 adds vibration.
	 */
	public static int VERSION_WITH_MUSIC = 256;
	public static int VERSION_WITH_VIBRA = 257;
	public static int CURRENT_VERSION = VERSION_WITH_VIBRA;
  
	/**
	 * A level state is 0 for locked, or a bit set of 1 for unlocked plus optional wall bits 2, 4
	 * and 8.
	 */
	public static int STATE_LOCKED = 0;
	public static int STATE_UNLOCKED = 1;
  
	public static int FLAG_WALL_LEFT = 2;
	public static int FLAG_WALL_RIGHT = 4;
	public static int FLAG_WALL_BOTTOM = 8;
  
	/**
	 * 1 + 2 + 4 + 8 = 15 covers every defined bit; setLevelState masks with it.
	 */
	public static int FLAG_ALL = STATE_UNLOCKED + FLAG_WALL_LEFT + FLAG_WALL_RIGHT + FLAG_WALL_BOTTOM;
	
	public static int LOCATION_LEFT = 0;
	public static int LOCATION_RIGHT = 1;
	
	public static int SETTING_OFF = 0;
	public static int SETTING_ON = 1;
	
	public static int DEFAULT_PROGRESS = 0;
	public static int DEFAULT_VIBRA = 1;
	  
	// === --- static variables
	public static int controlsLocation = LOCATION_RIGHT;
	public static int soundOnOff = SETTING_ON;
	public static int musicOnOff = SETTING_ON;
	public static int vibraOnOff = DEFAULT_VIBRA;
	
	public static String playerName = "Guest";
	public static String defaultCode = "AFBECDDCEBFAAEBF";
	/**
	 * Indexed by level number; resetDefaults and load replace the array.
	 */
	public static int[] levelStates = { STATE_LOCKED };
	
	public static int getControlsLocation() {
		
		return controlsLocation;
	}
	
	/**
	 * Any index outside the array, negative ones included, reads as locked.
	 */
	public static int getLevelState(int level) {
		
		if ((level >= 0) && (level < levelStates.length)) {
		
			return levelStates[level];
		}
		
	    return STATE_LOCKED;
	}

	public static void setLevelState(int level, int p_state) {
		
		if ((level >= 0) && (level < levelStates.length)) {
			// Bits outside FLAG_ALL are dropped, e.g. 19 is stored as 19 & 15 = 3, unlocked with a
			// left wall; out-of-range levels are ignored.
			levelStates[level] = (FLAG_ALL & p_state);
		} 
	}
	
	public static int getVibraOnOff() {
		
		return vibraOnOff;
	}
	
	public static void setVibraOnOff(int vibraOnOff) {
		
		SaveData.vibraOnOff = vibraOnOff;
	}
	
	public static int getSoundOnOff() {
		
		return soundOnOff;
	}
	
	public static void setSoundOnOff(int soundOnOff) {
		
		SaveData.soundOnOff = soundOnOff;
	}
	
	public static int getMusicOnOff() {
		
		return musicOnOff;
	}
	
	public static void setMusicOnOff(int musicOnOff) {
		
		SaveData.musicOnOff = musicOnOff;
	}
	
	public static void setControlsLocation(int controlsLocation) {
		
		SaveData.controlsLocation = controlsLocation;
	}
	
	public static void load(final GameEngine game) {

		boolean resetData = false;
		
		InputStream input = null;
		DataInputStream dataInput = null;
		FileIO fileIO = game.getFileIO();
		
		// Starting from defaults means anything the file lacks, such as music and vibration in
		// older files, keeps its default value.
		SaveData.resetDefaults();
		
		try {

			input = fileIO.readFile(".mtm3");
			
			dataInput = new DataInputStream(input);
			
			int version = dataInput.readInt();
			
			if(version >= VERSION_WITH_MUSIC) {
				
				PlayerController.levelCount = dataInput.readInt();
				
			} else {
			
				PlayerController.levelCount = version;
			}
			
			// The stored count is read only to move past it; the live value always comes from
			// Config.getLevelCount().
			PlayerController.levelCount = Config.getLevelCount();
			
			Log.d(Assets.title, "version: " + version);
			
			String p_playerName = dataInput.readUTF();
			
			if(p_playerName != null && p_playerName.length() > 0) {
				
				playerName = p_playerName;
				
			} else {
				
				playerName = "Guest";
			}
			
			String p_defaultCode = dataInput.readUTF();
			
			if(p_defaultCode != null && p_defaultCode.length() > 0) {
				
				defaultCode = p_defaultCode;
				
			} else {
				
				defaultCode = "AFBECDDCEBFAAEBF";
			}
			
			soundOnOff = dataInput.readInt();
			
			if(version >= VERSION_WITH_MUSIC) {
				
				musicOnOff = dataInput.readInt();
			}
			
			if(version >= VERSION_WITH_VIBRA) {
				
				vibraOnOff = dataInput.readInt();
			}			
			
			controlsLocation = dataInput.readInt();
			// Consumes the -1 placeholder that save writes.
			dataInput.readInt();	// Not needed.
			
			Config.isTutorialTextShown = dataInput.readBoolean();
			
			Log.d(Assets.title, "musicOnOff: " + musicOnOff);
			Log.d(Assets.title, "vibraOnOff: " + vibraOnOff);
			Log.d(Assets.title, "controlsLocation: " + controlsLocation);
			Log.d(Assets.title, "GameScreen.isTutorialTextShown: " + Config.isTutorialTextShown);
			
			int size = dataInput.readInt();
			
			Log.d(Assets.title, "Size: " + size);
			
			// The array only grows: a shorter stored list fills the first entries and the rest
			// keep the defaults, level 0 unlocked and the others locked.
			if (size > levelStates.length) levelStates = new int[size];
			
			// Reading stops after size entries or once available() reports no more bytes.
			for (int i = 0; (input.available() != 0) && (i < size); i++) {
				
				levelStates[i] = dataInput.readInt();
			}
			
			resetData = false;

		} catch (FileNotFoundException e) {
			
			// Only a missing file triggers a rewrite with defaults; this catch has to come before
			// the IOException one, since FileNotFoundException is a subclass.
			resetData = true;
			
		} catch (final IOException e) {
			
			// Other read errors, such as a file that ends early, keep whatever was read so far and
			// do not rewrite the file.
			resetData = false;
			e.printStackTrace();

		} finally {
			
			try {
				
				// save runs before the input streams are closed; for a missing file they were
				// never opened.
				if (resetData) {
					
		            resetDefaults();
		            save(game);
				}
				
			} finally {
				
				try {
					
					if (dataInput != null) {
						
						dataInput.close();
					}
					
				} catch (final IOException ignored) {
				}
				
				try {
					
					if (input != null) {
						
						input.close();
					}
					
				} catch (final IOException ignored) {
				}
			}
		}
	}

	/**
	 * Config.getLevelCount() must be at least 1, since element 0 is set to unlocked. Controls
	 * default to LOCATION_LEFT here, and load applies this on every call.
	 */
	private static void resetDefaults() {
	    
		PlayerController.levelCount = 1;
		playerName = "Guest";
		defaultCode = "AFBECDDCEBFAAEBF";
		controlsLocation = LOCATION_LEFT;
		soundOnOff = SETTING_ON;
		musicOnOff = SETTING_ON;
		vibraOnOff = DEFAULT_VIBRA;
		
		levelStates = new int[Config.getLevelCount()];
		
		levelStates[0] = STATE_UNLOCKED;
		
	    for (int i = 1; i < levelStates.length; i++) {
	    	
	      levelStates[i] = STATE_LOCKED;
	    }
	}
	
	/**
	 * Always writes the CURRENT_VERSION layout, music and vibration included, in the exact order
	 * load reads; write errors are printed and both streams are still closed.
	 */
	public static void save(final GameEngine game) {

		OutputStream output = null;
		FileIO fileIO = game.getFileIO();
		
		DataOutputStream dataOutput = null;

		try {
			
			output = fileIO.writeFile(".mtm3");
			dataOutput = new DataOutputStream(output);

			dataOutput.writeInt(CURRENT_VERSION);
			dataOutput.writeInt(PlayerController.levelCount);
			dataOutput.writeUTF(playerName);
			dataOutput.writeUTF(defaultCode);
			dataOutput.writeInt(soundOnOff);
			dataOutput.writeInt(musicOnOff);
			dataOutput.writeInt(vibraOnOff);
			dataOutput.writeInt(controlsLocation);
			dataOutput.writeInt(-1);	// Not needed.
			dataOutput.writeBoolean(Config.isTutorialTextShown);

			// The count goes first so load can size its array before reading the values.
			dataOutput.writeInt(levelStates.length);
			
			for (int i = 0; i < levelStates.length; i++) {
				
				dataOutput.writeInt(levelStates[i]);
			}
			
		} catch (final IOException e) {
			
			e.printStackTrace();

		} finally {
			
			try {
				
				if (dataOutput != null) {
					
					dataOutput.close();
				}
				
			} catch (final IOException ignored) {
			}
			
			try {
				
				if (output != null) {
					
					output.close();
				}
				
			} catch (final IOException ignored) {
			}
		}
	}
}
