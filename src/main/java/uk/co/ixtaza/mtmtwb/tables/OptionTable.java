package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsC;

/**
 * Only options 0, 1, 2, 3 and 6 exist. There is no getter for 4 or 5.
 */
public final class OptionTable implements IntConstantsC {
	/**
	 * Options 3 and 6 are declared before 0 to 2. Each getter still returns the number in its
	 * name.
	 */
	private int option3 = 3;
	private int option6 = 6;
	private int option0 = 0;
	private int option1 = 1;
	private int option2 = 2;
	
	@Override
    public final int a() {
		return this.option3;
	}
	
	@Override
    public final int b() {
		return this.option6;
	}

	@Override
    public final int c() {
		return this.option0;
	}

	@Override
    public final int d() {
		return this.option1;
	}

	@Override
    public final int e() {
		return this.option2;
	}
	
}
