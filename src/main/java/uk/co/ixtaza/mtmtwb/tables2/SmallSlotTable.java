/*
 * Returns five fixed ints to IntConstantsC: a page count of 3, a set count of 6, and page indexes
 * 0, 1 and 2. The indexes count from zero, so the last equals the page count minus one.
 */
package uk.co.ixtaza.mtmtwb.tables2;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsC;

public final class SmallSlotTable implements IntConstantsC {
	private int pageCount = 3;
	private int setCount = 6;
	private int firstPage = 0;
	private int secondPage = 1;
	private int thirdPage = 2;
	
	@Override
	public final int getPageCount() {
		return pageCount;
	}
	@Override
	public final int getSetCount() {
		return setCount;
	}
	@Override
	public final int getFirstPage() {
		return firstPage;
	}
	@Override
	public final int getSecondPage() {
		return secondPage;
	}
	@Override
	public final int getThirdPage() {
		return thirdPage;
	}

	
}
