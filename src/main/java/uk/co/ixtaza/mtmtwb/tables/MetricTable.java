package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.constants.MixedPrimitiveConstants;

/**
 * Every value is a literal returned directly, so each call gives the same result and no state is
 * kept.
 */
public final class MetricTable implements uk.co.ixtaza.mtmtwb.constants.GameTuning {
	@Override
    public final byte A() {
		return 1;
	}

	/**
	 * The short return type matters for some getters here: 133, 146 and 200 exceed a byte's
	 * maximum of 127. Narrowing any of those to byte would fail to compile.
	 */
	@Override
    public final short B() {
		return 6;
	}

	@Override
    public final short C() {
		return 40;
	}

	@Override
    public final short D() {
		return 120;
	}

	@Override
    public final short E() {
		return 66;
	}

	@Override
    public final byte F() {
		return 8;
	}

	@Override
    public final byte G() {
		return 8;
	}

	@Override
    public final short H() {
		return 133;
	}

	@Override
    public final int I() {
		return 1;
	}

	@Override
    public final int J() {
		return 4;
	}

	/**
	 * K() and x() both return 93. L(), O() and y() all return
	 * 146. They are separate literals, so changing one leaves the others as they are.
	 */
	@Override
    public final short K() {
		return 93;
	}

	@Override
    public final short L() {
		return 146;
	}

	@Override
    public final byte M() {
		return 2;
	}

	@Override
    public final short N() {
		return 200;
	}

	@Override
    public final short O() {
		return 146;
	}

	/**
	 * This equals 2/3 only to float precision. A value computed as 2f / 3f gives the same float.
	 */
	@Override
    public final float a() {
		return 0.6666667f;
	}

	@Override
    public final int b() {
		return 9;
	}

	@Override
    public final int c() {
		return 10;
	}

	@Override
    public final int d() {
		return 33;
	}

	@Override
    public final int e() {
		return 6;
	}

	@Override
    public final int f() {
		return 40;
	}

	/**
	 * 0.6f is not exactly 0.6 in binary. Widening it to double gives about 0.6000000238.
	 */
	@Override
    public final float g() {
		return 0.6f;
	}

	/**
	 * h() and i() return the same value, about 16/3 at float precision, from
	 * separate literals.
	 */
	@Override
    public final float h() {
		return 5.3333335f;
	}

	@Override
    public final float i() {
		return 5.3333335f;
	}

	@Override
    public final float j() {
		return 4f;
	}

	/**
	 * This is about 25/3 at float precision. The last digit is rounded up, so comparing it with
	 * 8.333333f is false.
	 */
	@Override
    public final float k() {
		return 8.333334f;
	}

	@Override
    public final int l() {
		return 108;
	}

	@Override
    public final int m() {
		return 214;
	}

	@Override
    public final int n() {
		return 161;
	}

	@Override
    public final int o() {
		return 227;
	}

	@Override
    public final int p() {
		return 2;
	}

	@Override
    public final int q() {
		return 2;
	}

	@Override
    public final int r() {
		return 9;
	}

	@Override
    public final int s() {
		return 8;
	}

	@Override
    public final int t() {
		return 6;
	}

	@Override
    public final int u() {
		return 8;
	}

	@Override
    public final int v() {
		return 6;
	}

	@Override
    public final byte w() {
		return 3;
	}

	@Override
    public final short x() {
		return 93;
	}

	@Override
    public final short y() {
		return 146;
	}

	/**
	 * This byte getter returns zero. It is a literal, not a default.
	 */
	@Override
    public final byte z() {
		return 0;
	}
}
