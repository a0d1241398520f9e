package uk.co.ixtaza.marvminer;

public final class MathUtil {

	/**
	 * -Integer.MIN_VALUE overflows, so that one input is returned unchanged and negative.
	 */
	public static int abs(int p_num) {
		return p_num <= 0 ? -p_num : p_num;
	}

}
