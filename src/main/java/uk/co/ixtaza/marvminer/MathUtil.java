/*
 * Integer absolute value; Integer.MIN_VALUE comes back unchanged because its negation overflows.
 */
package uk.co.ixtaza.marvminer;

public final class MathUtil {

	public static int abs(int value) {
		return value <= 0 ? -value : value;
	}

}
