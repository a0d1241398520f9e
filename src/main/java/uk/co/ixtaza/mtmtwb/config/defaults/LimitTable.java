package uk.co.ixtaza.mtmtwb.config.defaults;

import uk.co.ixtaza.mtmtwb.constants.DimensionSource;

/**
 * Same pattern as IndexTable over a smaller range: 50 accessors, index0() through index49(), each
 * returning the number in its name, so the values run 0 to 49 without gaps. Any method
 * DimensionSource declares must keep its public signature here.
 */
public final class LimitTable implements DimensionSource
{
	/**
	 * count is 50 because 49 - 0 + 1 = 50, the number of index fields. It has to change whenever a
	 * field is added or removed. The largest value, index49(), is count - 1.
	 */
	private int count = 50;
	/**
	 * The fields are private and nothing in this class writes them after initialisation, so every
	 * accessor returns its initializer. All values fit in a signed byte.
	 */
	private int index0 = 0;
	private int index1 = 1;
	private int index2 = 2;
	private int index3 = 3;
	private int index4 = 4;
	private int index5 = 5;
	private int index6 = 6;
	private int index7 = 7;
	private int index8 = 8;
	private int index9 = 9;
	private int index10 = 10;
	private int index11 = 11;
	private int index12 = 12;
	private int index13 = 13;
	private int index14 = 14;
	private int index15 = 15;
	private int index16 = 16;
	private int index17 = 17;
	private int index18 = 18;
	private int index19 = 19;
	private int index20 = 20;
	private int index21 = 21;
	private int index22 = 22;
	private int index23 = 23;
	private int index24 = 24;
	private int index25 = 25;
	private int index26 = 26;
	private int index27 = 27;
	private int index28 = 28;
	private int index29 = 29;
	private int index30 = 30;
	private int index31 = 31;
	private int index32 = 32;
	private int index33 = 33;
	private int index34 = 34;
	private int index35 = 35;
	private int index36 = 36;
	private int index37 = 37;
	private int index38 = 38;
	private int index39 = 39;
	private int index40 = 40;
	private int index41 = 41;
	private int index42 = 42;
	private int index43 = 43;
	private int index44 = 44;
	private int index45 = 45;
	private int index46 = 46;
	private int index47 = 47;
	private int index48 = 48;
	private int index49 = 49;
	
	public int count() { return count; }
	public int index0() { return index0; }
	public int index1() { return index1; }
	public int index2() { return index2; }
	public int index3() { return index3; }
	public int index4() { return index4; }
	public int index5() { return index5; }
	public int index6() { return index6; }
	public int index7() { return index7; }
	public int index8() { return index8; }
	public int index9() { return index9; }
	public int index10() { return index10; }
	public int index11() { return index11; }
	public int index12() { return index12; }
	public int index13() { return index13; }
	public int index14() { return index14; }
	public int index15() { return index15; }
	public int index16() { return index16; }
	public int index17() { return index17; }
	public int index18() { return index18; }
	public int index19() { return index19; }
	public int index20() { return index20; }
	public int index21() { return index21; }
	public int index22() { return index22; }
	public int index23() { return index23; }
	public int index24() { return index24; }
	public int index25() { return index25; }
	public int index26() { return index26; }
	public int index27() { return index27; }
	public int index28() { return index28; }
	public int index29() { return index29; }
	public int index30() { return index30; }
	public int index31() { return index31; }
	public int index32() { return index32; }
	public int index33() { return index33; }
	public int index34() { return index34; }
	public int index35() { return index35; }
	public int index36() { return index36; }
	public int index37() { return index37; }
	public int index38() { return index38; }
	public int index39() { return index39; }
	public int index40() { return index40; }
	public int index41() { return index41; }
	public int index42() { return index42; }
	public int index43() { return index43; }
	public int index44() { return index44; }
	public int index45() { return index45; }
	public int index46() { return index46; }
	public int index47() { return index47; }
	public int index48() { return index48; }
	public int index49() { return index49; }
}
