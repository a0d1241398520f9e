package uk.co.ixtaza.mtmtwb.tables2;

import uk.co.ixtaza.mtmtwb.constants.MixedPrimitiveConstants;

public final class TuningConstants implements MixedPrimitiveConstants {
	
	/**
	 * These three fields are static, package-private and not final. Every instance shares them,
	 * and any class in this package can reassign them, which changes getSetting13, 14 and 15 for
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
	public final byte getSetting1() {
		return 2;
	}

	@Override
	public final short getSetting2() {
		return 10;
	}

	@Override
	public final short getSetting3() {
		return 60;
	}

	@Override
	public final short getSetting4() {
		return 180;
	}

	@Override
	public final short getSetting5() {
		return 100;
	}

	@Override
	public final byte getSetting6() {
		return 12;
	}

	@Override
	public final byte getSetting7() {
		return 12;
	}

	@Override
	public final short getSetting8() {
		return 200;
	}

	@Override
	public final int getSetting9() {
		return 3;
	}

	@Override
	public final int getSetting10() {
		return 6;
	}

	@Override
	public final short getSetting11() {
		return 140;
	}

	/**
	 * Returns 220, the same number heightValue starts with and getSetting40 returns. These are
	 * separate literals, so changing one leaves the others unchanged.
	 */
	@Override
	public final short getSetting12() {
		return 220;
	}

	@Override
	public final byte getSetting13() {
		return byteValue;
	}

	@Override
	public final short getSetting14() {
		return widthValue;
	}

	@Override
	public final short getSetting15() {
		return heightValue;
	}

	@Override
	public final float getSetting16() {
		return 1f;
	}

	@Override
	public final int getSetting17() {
		return 14;
	}

	@Override
	public final int getSetting18() {
		return 15;
	}

	@Override
	public final int getSetting19() {
		return 50;
	}

	@Override
	public final int getSetting20() {
		return 20;
	}

	@Override
	public final int getSetting21() {
		return 60;
	}

	/**
	 * .9f is not exact in binary. Widened to double it is about 0.8999999762, so comparing it with
	 * 0.9 using == gives false.
	 */
	@Override
	public final float getSetting22() {
		return .9f;
	}

	@Override
	public final float getSetting23() {
		return 8f;
	}

	@Override
	public final float getSetting24() {
		return 8f;
	}

	@Override
	public final float getSetting25() {
		return 6f;
	}

	@Override
	public final float getSetting26() {
		return 12.5f;
	}

	@Override
	public final int getSetting27() {
		return 162;
	}

	@Override
	public final int getSetting28() {
		return 322;
	}

	@Override
	public final int getSetting29() {
		return 242;
	}

	@Override
	public final int getSetting30() {
		return 342;
	}

	@Override
	public final int getSetting31() {
		return 3;
	}

	@Override
	public final int getSetting32() {
		return 4;
	}

	@Override
	public final int getSetting33() {
		return 14;
	}

	@Override
	public final int getSetting34() {
		return 12;
	}

	@Override
	public final int getSetting35() {
		return 10;
	}

	@Override
	public final int getSetting36() {
		return 12;
	}

	@Override
	public final int getSetting37() {
		return 10;
	}

	@Override
	public final byte getSetting38() {
		return 5;
	}

	@Override
	public final short getSetting39() {
		return 140;
	}

	@Override
	public final short getSetting40() {
		return 220;
	}

	@Override
	public final byte getSetting41() {
		return 1;
	}

}
