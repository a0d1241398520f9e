package uk.co.ixtaza.mtmtwb.config.defaults;

import uk.co.ixtaza.mtmtwb.constants.MixedPrimitiveConstants;

public final class TuningTable implements uk.co.ixtaza.mtmtwb.constants.GameTuning
{	
	public byte A() {		return 1;	}
	public short B() {		return 5;	}
	public short C() {		return 30;	}
	public short D() {		return 90;	}
	public short E() {		return 50;	}
	public byte F() {		return 6;	}
	public byte G() {		return 6;	}
	public short H() {		return 100;	}
	public int I() {		return 1;	}
	public int J() {		return 3;	}
	public short K() {		return 70;	}
	public short L() {		return 110;	}
	public byte M() {		return 2;	}
	/**
	 * 150 is above 127, the largest byte, so this value needs at least a short return type.
	 */
	public short N() {		return 150;	}
	public short O() {		return 110;	}

	@Override
	public float a() {		return 0.5f;	}

	@Override
	public int b() {		return 7;	}

	@Override
	public int c() {		return 7;	}

	@Override
	public int d() {		return 25;	}

	@Override
	public int e() {		return 5;	}

	@Override
	public int f() {		return 30;	}

	/**
	 * 0.45f is not exact in binary floating point, unlike 0.5f, 4.0f, 3.0f and 6.25f. Comparing it
	 * with the double 0.45 using == gives false.
	 */
	@Override
	public float g() {		return 0.45f;	}

	@Override
	public float h() {		return 4.0f;	}

	@Override
	public float i() {		return 4.0f;	}

	@Override
	public float j() {		return 3.0f;	}

	@Override
	public float k() {		return 6.25f;	}

	@Override
	public int l() {		return 81;	}

	@Override
	public int m() {		return 161;	}

	@Override
	public int n() {		return 121;	}

	@Override
	public int o() {		return 171;	}

	@Override
	public int p() {		return 1;	}

	@Override
	public int q() {		return 2;	}

	@Override
	public int r() {		return 7;	}

	@Override
	public int s() {		return 6;	}

	@Override
	public int t() {		return 5;	}

	@Override
	public int u() {		return 6;	}

	@Override
	public int v() {		return 5;	}

	@Override
	public byte w() {		return 2;	}

	@Override
	public short x() {		return 70;	}

	@Override
	public short y() {		return 110;	}

	@Override
	public byte z() {		return 0;	}
	
}
