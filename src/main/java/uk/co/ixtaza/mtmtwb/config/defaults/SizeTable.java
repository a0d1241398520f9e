package uk.co.ixtaza.mtmtwb.config.defaults;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsC;

/**
 * Each accessor returns the number its name spells, so the set is 0, 1, 2, 3 and 6.
 */
public final class SizeTable implements IntConstantsC
{
	private int threeValue = 3;
	private int sixValue = 6;
	private int zeroValue = 0;
	private int oneValue = 1;
	private int twoValue = 2;
	
	public int a() { return threeValue; }
	public int b() { return sixValue; }
	public int c() { return zeroValue; }
	public int d() { return oneValue; }
	public int e() { return twoValue; }
}
