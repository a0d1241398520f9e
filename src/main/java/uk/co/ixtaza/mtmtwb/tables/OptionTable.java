package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsC;

public final class OptionTable implements IntConstantsC {
	private int pageCount = 3;
	private int setCount = 6;
	private int startLevel = 0;
	private int difficulty = 1;
	private int musicVolume = 2;
	
	@Override
    public final int getPageCount() {
		return this.pageCount;
	}
	
	@Override
    public final int getSetCount() {
		return this.setCount;
	}

	@Override
    public final int getStartLevel() {
		return this.startLevel;
	}

	@Override
    public final int getDifficulty() {
		return this.difficulty;
	}

	@Override
    public final int getMusicVolume() {
		return this.musicVolume;
	}
	
}
