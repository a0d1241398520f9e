package uk.co.ixtaza.mtmtwb.tables2;

import uk.co.ixtaza.mtmtwb.constants.MixedPrimitiveConstants;

public final class TuningConstants implements uk.co.ixtaza.mtmtwb.constants.GameTuning {
	
	/**
	 * These three fields are static, package-private and not final. Every instance shares them,
	 * and any class in this package can reassign them, which changes M(), N() and O() for
	 * all instances at once.
	 */
	static byte byteValue = 4;
	static short widthValue = 300;
	static short heightValue = 220;

	/**
	 * A literal returned as byte must lie in -128 to 127, and one returned as short in -32768 to
	 * 32767. Within those ranges Java narrows int constants implicitly, so a byte setting above
	 * 127 will not compile.
	 */
	@Override
	public final byte A() {
		return 2;
	}

	@Override
	public final short B() {
		return 10;
	}

	@Override
	public final short C() {
		return 60;
	}

	@Override
	public final short D() {
		return 180;
	}

	@Override
	public final short E() {
		return 100;
	}

	@Override
	public final byte F() {
		return 12;
	}

	@Override
	public final byte G() {
		return 12;
	}

	@Override
	public final short H() {
		return 200;
	}

	@Override
	public final int I() {
		return 3;
	}

	@Override
	public final int J() {
		return 6;
	}

	@Override
	public final short K() {
		return 140;
	}

	/**
	 * Returns 220, the same number heightValue starts with and y() returns. These are
	 * separate literals, so changing one leaves the others unchanged.
	 */
	@Override
	public final short L() {
		return 220;
	}

	@Override
	public final byte M() {
		return byteValue;
	}

	@Override
	public final short N() {
		return widthValue;
	}

	@Override
	public final short O() {
		return heightValue;
	}

	@Override
	public final float a() {
		return 1f;
	}

	@Override
	public final int b() {
		return 14;
	}

	@Override
	public final int c() {
		return 15;
	}

	@Override
	public final int d() {
		return 50;
	}

	@Override
	public final int e() {
		return 20;
	}

	@Override
	public final int f() {
		return 60;
	}

	/**
	 * .9f is not exact in binary. Widened to double it is about 0.8999999762, so comparing it with
	 * 0.9 using == gives false.
	 */
	@Override
	public final float g() {
		return .9f;
	}

	@Override
	public final float h() {
		return 8f;
	}

	@Override
	public final float i() {
		return 8f;
	}

	@Override
	public final float j() {
		return 6f;
	}

	@Override
	public final float k() {
		return 12.5f;
	}

	@Override
	public final int l() {
		return 162;
	}

	@Override
	public final int m() {
		return 322;
	}

	@Override
	public final int n() {
		return 242;
	}

	@Override
	public final int o() {
		return 342;
	}

	@Override
	public final int p() {
		return 3;
	}

	@Override
	public final int q() {
		return 4;
	}

	@Override
	public final int r() {
		return 14;
	}

	@Override
	public final int s() {
		return 12;
	}

	@Override
	public final int t() {
		return 10;
	}

	@Override
	public final int u() {
		return 12;
	}

	@Override
	public final int v() {
		return 10;
	}

	@Override
	public final byte w() {
		return 5;
	}

	@Override
	public final short x() {
		return 140;
	}

	@Override
	public final short y() {
		return 220;
	}

	@Override
	public final byte z() {
		return 1;
	}

}
