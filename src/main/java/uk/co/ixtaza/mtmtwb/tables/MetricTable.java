package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.constants.MixedPrimitiveConstants;

/**
 * Every value is a literal returned directly, so each call gives the same result and no state is
 * kept.
 */
public final class MetricTable implements MixedPrimitiveConstants {
	@Override
    public final byte getMetricA() {
		return 1;
	}

	/**
	 * The short return type matters for some getters here: 133, 146 and 200 exceed a byte's
	 * maximum of 127. Narrowing any of those to byte would fail to compile.
	 */
	@Override
    public final short getMetricB() {
		return 6;
	}

	@Override
    public final short getMetricC() {
		return 40;
	}

	@Override
    public final short getMetricD() {
		return 120;
	}

	@Override
    public final short getMetricE() {
		return 66;
	}

	@Override
    public final byte getMetricF() {
		return 8;
	}

	@Override
    public final byte getMetricG() {
		return 8;
	}

	@Override
    public final short getMetricH() {
		return 133;
	}

	@Override
    public final int getMetricI() {
		return 1;
	}

	@Override
    public final int getMetricJ() {
		return 4;
	}

	/**
	 * getMetricK and getMetricx both return 93. getMetricL, getMetricO and getMetricy all return
	 * 146. They are separate literals, so changing one leaves the others as they are.
	 */
	@Override
    public final short getMetricK() {
		return 93;
	}

	@Override
    public final short getMetricL() {
		return 146;
	}

	@Override
    public final byte getMetricM() {
		return 2;
	}

	@Override
    public final short getMetricN() {
		return 200;
	}

	@Override
    public final short getMetricO() {
		return 146;
	}

	/**
	 * This equals 2/3 only to float precision. A value computed as 2f / 3f gives the same float.
	 */
	@Override
    public final float getMetrica() {
		return 0.6666667f;
	}

	@Override
    public final int getMetricb() {
		return 9;
	}

	@Override
    public final int getMetricc() {
		return 10;
	}

	@Override
    public final int getMetricd() {
		return 33;
	}

	@Override
    public final int getMetrice() {
		return 6;
	}

	@Override
    public final int getMetricf() {
		return 40;
	}

	/**
	 * 0.6f is not exactly 0.6 in binary. Widening it to double gives about 0.6000000238.
	 */
	@Override
    public final float getMetricg() {
		return 0.6f;
	}

	/**
	 * getMetrich and getMetrici return the same value, about 16/3 at float precision, from
	 * separate literals.
	 */
	@Override
    public final float getMetrich() {
		return 5.3333335f;
	}

	@Override
    public final float getMetrici() {
		return 5.3333335f;
	}

	@Override
    public final float getMetricj() {
		return 4f;
	}

	/**
	 * This is about 25/3 at float precision. The last digit is rounded up, so comparing it with
	 * 8.333333f is false.
	 */
	@Override
    public final float getMetrick() {
		return 8.333334f;
	}

	@Override
    public final int getMetricl() {
		return 108;
	}

	@Override
    public final int getMetricm() {
		return 214;
	}

	@Override
    public final int getMetricn() {
		return 161;
	}

	@Override
    public final int getMetrico() {
		return 227;
	}

	@Override
    public final int getMetricp() {
		return 2;
	}

	@Override
    public final int getMetricq() {
		return 2;
	}

	@Override
    public final int getMetricr() {
		return 9;
	}

	@Override
    public final int getMetrics() {
		return 8;
	}

	@Override
    public final int getMetrict() {
		return 6;
	}

	@Override
    public final int getMetricu() {
		return 8;
	}

	@Override
    public final int getMetricv() {
		return 6;
	}

	@Override
    public final byte getMetricw() {
		return 3;
	}

	@Override
    public final short getMetricx() {
		return 93;
	}

	@Override
    public final short getMetricy() {
		return 146;
	}

	/**
	 * This byte getter returns zero. It is a literal, not a default.
	 */
	@Override
    public final byte getMetricz() {
		return 0;
	}
}
