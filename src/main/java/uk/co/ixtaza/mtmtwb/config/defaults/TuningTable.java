package uk.co.ixtaza.mtmtwb.config.defaults;

import uk.co.ixtaza.mtmtwb.constants.MixedPrimitiveConstants;

public final class TuningTable implements MixedPrimitiveConstants
{	
	public byte byteOne() {		return 1;	}
	public short shortFive() {		return 5;	}
	public short shortThirty() {		return 30;	}
	public short shortNinety() {		return 90;	}
	public short shortFifty() {		return 50;	}
	public byte byteSixFirst() {		return 6;	}
	public byte byteSixSecond() {		return 6;	}
	public short shortHundred() {		return 100;	}
	public int intOneFirst() {		return 1;	}
	public int intThree() {		return 3;	}
	public short shortSeventyFirst() {		return 70;	}
	public short shortHundredTenFirst() {		return 110;	}
	public byte byteTwoFirst() {		return 2;	}
	/**
	 * 150 is above 127, the largest byte, so this value needs at least a short return type.
	 */
	public short shortHundredFifty() {		return 150;	}
	public short shortHundredTenSecond() {		return 110;	}

	@Override
	public float floatHalf() {		return 0.5f;	}

	@Override
	public int intSevenFirst() {		return 7;	}

	@Override
	public int intSevenSecond() {		return 7;	}

	@Override
	public int intTwentyFive() {		return 25;	}

	@Override
	public int intFiveFirst() {		return 5;	}

	@Override
	public int intThirty() {		return 30;	}

	/**
	 * 0.45f is not exact in binary floating point, unlike 0.5f, 4.0f, 3.0f and 6.25f. Comparing it
	 * with the double 0.45 using == gives false.
	 */
	@Override
	public float floatPointFourFive() {		return 0.45f;	}

	@Override
	public float floatFourFirst() {		return 4.0f;	}

	@Override
	public float floatFourSecond() {		return 4.0f;	}

	@Override
	public float floatThree() {		return 3.0f;	}

	@Override
	public float floatSixPointTwoFive() {		return 6.25f;	}

	@Override
	public int intEightyOne() {		return 81;	}

	@Override
	public int intHundredSixtyOne() {		return 161;	}

	@Override
	public int intHundredTwentyOne() {		return 121;	}

	@Override
	public int intHundredSeventyOne() {		return 171;	}

	@Override
	public int intOneSecond() {		return 1;	}

	@Override
	public int intTwo() {		return 2;	}

	@Override
	public int intSevenThird() {		return 7;	}

	@Override
	public int intSixFirst() {		return 6;	}

	@Override
	public int intFiveSecond() {		return 5;	}

	@Override
	public int intSixSecond() {		return 6;	}

	@Override
	public int intFiveThird() {		return 5;	}

	@Override
	public byte byteTwoSecond() {		return 2;	}

	@Override
	public short shortSeventySecond() {		return 70;	}

	@Override
	public short shortHundredTenThird() {		return 110;	}

	@Override
	public byte byteZero() {		return 0;	}
	
}
