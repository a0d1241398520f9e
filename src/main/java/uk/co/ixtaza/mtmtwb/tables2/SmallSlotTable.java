package uk.co.ixtaza.mtmtwb.tables2;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsC;

public final class SmallSlotTable implements IntConstantsC {
	private int pageCount = 3;
	private int setCount = 6;
	private int startLevel = 0;
	private int difficulty = 1;
	private int musicVolume = 2;
	
	@Override
	public final int getPageCount() {
		return pageCount;
	}
	@Override
	public final int getSetCount() {
		return setCount;
	}
	@Override
	public final int getStartLevel() {
		return startLevel;
	}
	@Override
	public final int getDifficulty() {
		return difficulty;
	}
	@Override
	public final int getMusicVolume() {
		return musicVolume;
	}

	
}
