/*
 * Supplies the IntConstantsC values from private instance fields that nothing in the class
 * reassigns. The three page getters give 0, 1 and 2, all within 0 to getPageCount() minus 1, which
 * is 0 to 2.
 */
package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsC;

public final class OptionTable implements IntConstantsC {
	private int pageCount = 3;
	private int setCount = 6;
	private int firstPage = 0;
	private int secondPage = 1;
	private int thirdPage = 2;
	
	@Override
    public final int getPageCount() {
		return this.pageCount;
	}
	
	@Override
    public final int getSetCount() {
		return this.setCount;
	}

	@Override
    public final int getFirstPage() {
		return this.firstPage;
	}

	@Override
    public final int getSecondPage() {
		return this.secondPage;
	}

	@Override
    public final int getThirdPage() {
		return this.thirdPage;
	}
	
}
