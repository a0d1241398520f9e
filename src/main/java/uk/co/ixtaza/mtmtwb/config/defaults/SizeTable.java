/*
 * Holds five fixed ints behind getters: a page count of 3, a set count of 6, and page numbers 0, 1
 * and 2, which are exactly the zero-based indices below getPageCount().
 */
package uk.co.ixtaza.mtmtwb.config.defaults;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsC;

public final class SizeTable implements IntConstantsC
{
	private int pageCount = 3;
	private int setCount = 6;
	private int firstPage = 0;
	private int secondPage = 1;
	private int thirdPage = 2;
	
	public int getPageCount() { return pageCount; }
	public int getSetCount() { return setCount; }
	public int getFirstPage() { return firstPage; }
	public int getSecondPage() { return secondPage; }
	public int getThirdPage() { return thirdPage; }
}
