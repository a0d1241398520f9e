package uk.co.ixtaza.mtmtwb.config.defaults;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsC;

public final class SizeTable implements IntConstantsC
{
	private int pageCount = 3;
	private int setCount = 6;
	private int startLevel = 0;
	private int difficulty = 1;
	private int musicVolume = 2;
	
	public int getPageCount() { return pageCount; }
	public int getSetCount() { return setCount; }
	public int getStartLevel() { return startLevel; }
	public int getDifficulty() { return difficulty; }
	public int getMusicVolume() { return musicVolume; }
}
