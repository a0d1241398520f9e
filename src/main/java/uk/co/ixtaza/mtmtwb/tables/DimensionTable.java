/*
 * Supplies fixed int values through the DimensionSource getters. Each getter returns one private
 * instance field, and nothing in the class writes a field after its initializer sets it. The
 * getters fall into three runs by letter: upper-case A to Y read the fields for 25 to 49,
 * lower-case a reads the field for 50, and lower-case b to z read the fields for 0 to 24. Every
 * field from dimension0 to dimension50 is read by exactly one getter, so each value from 0 to 50
 * comes out of a single method. The class holds no static state and needs no call order, and each
 * instance carries its own copy of the same fields.
 */
package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.constants.DimensionSource;

/**
 * The getter of dimensionN returns N for every N from 0 to 50, because each field starts at its own number
 * and is never reassigned.
 */
public final class DimensionTable implements DimensionSource {
	/**
	 * Declared ahead of dimension0 but read only by a(). The order of declaration does not matter,
	 * because every initializer is a constant that depends on no other field.
	 */
	private int dimension50 = 50;
	/**
	 * Changing an initializer alters only the one getter that reads that field. For example,
	 * setting this to 7 makes b() return 7, while i() still reads dimension7 and also returns 7.
	 */
	private int dimension0 = 0;
	private int dimension1 = 1;
	private int dimension2 = 2;
	private int dimension3 = 3;
	private int dimension4 = 4;
	private int dimension5 = 5;
	private int dimension6 = 6;
	private int dimension7 = 7;
	private int dimension8 = 8;
	private int dimension9 = 9;
	private int dimension10 = 10;
	private int dimension11 = 11;
	private int dimension12 = 12;
	private int dimension13 = 13;
	private int dimension14 = 14;
	private int dimension15 = 15;
	private int dimension16 = 16;
	private int dimension17 = 17;
	private int dimension18 = 18;
	private int dimension19 = 19;
	private int dimension20 = 20;
	private int dimension21 = 21;
	private int dimension22 = 22;
	private int dimension23 = 23;
	private int dimension24 = 24;
	private int dimension25 = 25;
	private int dimension26 = 26;
	private int dimension27 = 27;
	private int dimension28 = 28;
	private int dimension29 = 29;
	private int dimension30 = 30;
	private int dimension31 = 31;
	private int dimension32 = 32;
	private int dimension33 = 33;
	private int dimension34 = 34;
	private int dimension35 = 35;
	private int dimension36 = 36;
	private int dimension37 = 37;
	private int dimension38 = 38;
	private int dimension39 = 39;
	private int dimension40 = 40;
	private int dimension41 = 41;
	private int dimension42 = 42;
	private int dimension43 = 43;
	private int dimension44 = 44;
	private int dimension45 = 45;
	private int dimension46 = 46;
	private int dimension47 = 47;
	private int dimension48 = 48;
	private int dimension49 = 49;

	/**
	 * A() starts the upper-case run. A capital letter's position, counting A as 0, plus 25 names
	 * the field it reads, so M at position 12 reads dimension37 and returns 37.
	 */
	@Override
    public final int A() {
		return this.dimension25;
	}

	@Override
    public final int B() {
		return this.dimension26;
	}

	@Override
    public final int C() {
		return this.dimension27;
	}

	@Override
    public final int D() {
		return this.dimension28;
	}

	@Override
    public final int E() {
		return this.dimension29;
	}

	@Override
    public final int F() {
		return this.dimension30;
	}

	@Override
    public final int G() {
		return this.dimension31;
	}

	@Override
    public final int H() {
		return this.dimension32;
	}

	@Override
    public final int I() {
		return this.dimension33;
	}

	@Override
    public final int J() {
		return this.dimension34;
	}

	@Override
    public final int K() {
		return this.dimension35;
	}

	@Override
    public final int L() {
		return this.dimension36;
	}

	@Override
    public final int M() {
		return this.dimension37;
	}

	@Override
    public final int N() {
		return this.dimension38;
	}

	@Override
    public final int O() {
		return this.dimension39;
	}

	@Override
    public final int P() {
		return this.dimension40;
	}

	@Override
    public final int Q() {
		return this.dimension41;
	}

	@Override
    public final int R() {
		return this.dimension42;
	}

	@Override
    public final int S() {
		return this.dimension43;
	}

	@Override
    public final int T() {
		return this.dimension44;
	}

	@Override
    public final int U() {
		return this.dimension45;
	}

	@Override
    public final int V() {
		return this.dimension46;
	}

	@Override
    public final int W() {
		return this.dimension47;
	}

	@Override
    public final int X() {
		return this.dimension48;
	}

	@Override
    public final int Y() {
		return this.dimension49;
	}

	/**
	 * a() stands apart from the lower-case run and returns 50, one past Y's 49, rather than a
	 * value below b()'s 0.
	 */
	@Override
    public final int a() {
		return this.dimension50;
	}

	/**
	 * From b() onward, a lower-case letter's position, counting a as 0, minus 1 names the field it
	 * reads. So f at position 5 reads dimension4 and returns 4.
	 */
	@Override
    public final int b() {
		return this.dimension0;
	}

	@Override
    public final int c() {
		return this.dimension1;
	}

	@Override
    public final int d() {
		return this.dimension2;
	}

	@Override
    public final int e() {
		return this.dimension3;
	}

	@Override
    public final int f() {
		return this.dimension4;
	}

	@Override
    public final int g() {
		return this.dimension5;
	}

	@Override
    public final int h() {
		return this.dimension6;
	}

	@Override
    public final int i() {
		return this.dimension7;
	}

	@Override
    public final int j() {
		return this.dimension8;
	}

	@Override
    public final int k() {
		return this.dimension9;
	}

	@Override
    public final int l() {
		return this.dimension10;
	}

	@Override
    public final int m() {
		return this.dimension11;
	}

	@Override
    public final int n() {
		return this.dimension12;
	}

	@Override
    public final int o() {
		return this.dimension13;
	}

	@Override
    public final int p() {
		return this.dimension14;
	}

	@Override
    public final int q() {
		return this.dimension15;
	}

	@Override
    public final int r() {
		return this.dimension16;
	}

	@Override
    public final int s() {
		return this.dimension17;
	}

	@Override
    public final int t() {
		return this.dimension18;
	}

	@Override
    public final int u() {
		return this.dimension19;
	}

	@Override
    public final int v() {
		return this.dimension20;
	}

	@Override
    public final int w() {
		return this.dimension21;
	}

	@Override
    public final int x() {
		return this.dimension22;
	}

	@Override
    public final int y() {
		return this.dimension23;
	}

	/**
	 * z() ends the lower-case run at 24, and A() picks up at 25, so the two runs meet with no gap
	 * and no overlap.
	 */
	@Override
    public final int z() {
		return this.dimension24;
	}
	
}
