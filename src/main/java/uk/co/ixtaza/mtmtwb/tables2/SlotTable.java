/*
 * Gives DimensionSource 51 distinct ints, 0 to 50, each returned by a final getter that reads one
 * private instance field set only by its initializer. For the names both classes share, the
 * numbering matches LargeSlotTable: b() to z() give 0 to 24 and A() to Y() give 25 to 49. This
 * class has no Z(), and its a() takes the final value, 50, whereas in LargeSlotTable Z() holds 50
 * and a() holds 195. Instances carry no other state, so the getters can be called in any order.
 */
package uk.co.ixtaza.mtmtwb.tables2;

import uk.co.ixtaza.mtmtwb.constants.DimensionSource;

/**
 * Each private field slotN holds N, for N from 0 to 50, 51 values in all. Each has a matching
 * getter, so a() returns 50.
 */
public final class SlotTable implements DimensionSource {
	/**
	 * Read only by a(). Declaring it first does not change any getter's value, since each getter
	 * names its field directly.
	 */
	private int slot50 = 50;
	/**
	 * slot0 to slot24 back b() to z(), each returning its letter's alphabet position minus two, so
	 * m() returns 13 - 2 = 11.
	 */
	private int slot0 = 0;
	private int slot1 = 1;
	private int slot2 = 2;
	private int slot3 = 3;
	private int slot4 = 4;
	private int slot5 = 5;
	private int slot6 = 6;
	private int slot7 = 7;
	private int slot8 = 8;
	private int slot9 = 9;
	private int slot10 = 10;
	private int slot11 = 11;
	private int slot12 = 12;
	private int slot13 = 13;
	private int slot14 = 14;
	private int slot15 = 15;
	private int slot16 = 16;
	private int slot17 = 17;
	private int slot18 = 18;
	private int slot19 = 19;
	private int slot20 = 20;
	private int slot21 = 21;
	private int slot22 = 22;
	private int slot23 = 23;
	private int slot24 = 24;
	
	/**
	 * slot25 to slot49 back A() to Y(), each returning 24 plus its letter's position. Y(), the
	 * 25th letter, returns 49, and the next value, 50, goes to a() because there is no Z().
	 */
	private int slot25 = 25;
	private int slot26 = 26;
	private int slot27 = 27;
	private int slot28 = 28;
	private int slot29 = 29;
	private int slot30 = 30;
	private int slot31 = 31;
	private int slot32 = 32;
	private int slot33 = 33;
	private int slot34 = 34;
	private int slot35 = 35;
	private int slot36 = 36;
	private int slot37 = 37;
	private int slot38 = 38;
	private int slot39 = 39;
	private int slot40 = 40;
	private int slot41 = 41;
	private int slot42 = 42;
	private int slot43 = 43;
	private int slot44 = 44;
	private int slot45 = 45;
	private int slot46 = 46;
	private int slot47 = 47;
	private int slot48 = 48;
	private int slot49 = 49;
	
	/**
	 * The body is empty. Java runs the field initializers as part of construction, so each new
	 * instance already holds all 51 values when the constructor returns.
	 */
	public SlotTable() 
	{
	}

	@Override
	public final int A() {
		return slot25;
	}

	@Override
	public final int B() {
		return slot26;
	}

	@Override
	public final int C() {
		return slot27;
	}

	@Override
	public final int D() {
		return slot28;
	}

	@Override
	public final int E() {
		return slot29;
	}

	@Override
	public final int F() {
		return slot30;
	}

	@Override
	public final int G() {
		return slot31;
	}

	@Override
	public final int H() {
		return slot32;
	}

	@Override
	public final int I() {
		return slot33;
	}

	@Override
	public final int J() {
		return slot34;
	}

	@Override
	public final int K() {
		return slot35;
	}

	@Override
	public final int L() {
		return slot36;
	}

	@Override
	public final int M() {
		return slot37;
	}

	@Override
	public final int N() {
		return slot38;
	}

	@Override
	public final int O() {
		return slot39;
	}

	@Override
	public final int P() {
		return slot40;
	}

	@Override
	public final int Q() {
		return slot41;
	}

	@Override
	public final int R() {
		return slot42;
	}

	@Override
	public final int S() {
		return slot43;
	}

	@Override
	public final int T() {
		return slot44;
	}

	@Override
	public final int U() {
		return slot45;
	}

	@Override
	public final int V() {
		return slot46;
	}

	@Override
	public final int W() {
		return slot47;
	}

	@Override
	public final int X() {
		return slot48;
	}

	@Override
	public final int Y() {
		return slot49;
	}

	/**
	 * Returns 50, one less than the 51 fields, so here too a() gives the highest value.
	 */
	@Override
	public final int a() {
		return slot50;
	}

	@Override
	public final int b() {
		return slot0;
	}

	@Override
	public final int c() {
		return slot1;
	}

	@Override
	public final int d() {
		return slot2;
	}

	@Override
	public final int e() {
		return slot3;
	}

	@Override
	public final int f() {
		return slot4;
	}

	@Override
	public final int g() {
		return slot5;
	}

	@Override
	public final int h() {
		return slot6;
	}

	@Override
	public final int i() {
		return slot7;
	}

	@Override
	public final int j() {
		return slot8;
	}

	@Override
	public final int k() {
		return slot9;
	}

	@Override
	public final int l() {
		return slot10;
	}

	@Override
	public final int m() {
		return slot11;
	}

	@Override
	public final int n() {
		return slot12;
	}

	@Override
	public final int o() {
		return slot13;
	}

	@Override
	public final int p() {
		return slot14;
	}

	@Override
	public final int q() {
		return slot15;
	}

	@Override
	public final int r() {
		return slot16;
	}

	@Override
	public final int s() {
		return slot17;
	}

	@Override
	public final int t() {
		return slot18;
	}

	@Override
	public final int u() {
		return slot19;
	}

	@Override
	public final int v() {
		return slot20;
	}

	@Override
	public final int w() {
		return slot21;
	}

	@Override
	public final int x() {
		return slot22;
	}

	@Override
	public final int y() {
		return slot23;
	}

	@Override
	public final int z() {
		return slot24;
	}


}
