/*
 * Supplies int values through the IntConstantsA getters, most of which return one private instance
 * field that only its initializer sets. The fields are read in blocks by method name: b to z give
 * 0 to 24, A to Z give 25 to 50, aa to az give 51 to 76, aA to aZ give 77 to 102, ba to bz give
 * 103 to 128, bA to bZ give 129 to 154, ca to cn give 155 to 168, and a alone gives 169. Each
 * field from slot0 to slot169 is read by exactly one getter. The getters cA to cN and co to cz
 * read no field and return a literal 0. There is no static state and no call order.
 */
package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsA;

/**
 * Each getter returns the field with the same number, and each field starts at its own number, so
 * the getter of slotN returns N.
 */
public final class SlotTable implements IntConstantsA {
	/**
	 * Declared first but read only by a(), which returns 169, the value after cn()'s 168. The
	 * constant initializers make the declaration order irrelevant.
	 */
	private int slot169 = 169;
	/**
	 * Read by b(). The literal-0 getters in the cA and co runs give the same value without reading
	 * this field, so changing this initializer alters b() alone.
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
	 * The last field of the single upper-case run, read by Z(). The next field, slot51, starts the
	 * two-letter values at aa().
	 */
	private int slot50 = 50;
	private int slot51 = 51;
	private int slot52 = 52;
	private int slot53 = 53;
	private int slot54 = 54;
	private int slot55 = 55;
	private int slot56 = 56;
	private int slot57 = 57;
	private int slot58 = 58;
	private int slot59 = 59;
	private int slot60 = 60;
	private int slot61 = 61;
	private int slot62 = 62;
	private int slot63 = 63;
	private int slot64 = 64;
	private int slot65 = 65;
	private int slot66 = 66;
	private int slot67 = 67;
	private int slot68 = 68;
	private int slot69 = 69;
	private int slot70 = 70;
	private int slot71 = 71;
	private int slot72 = 72;
	private int slot73 = 73;
	private int slot74 = 74;
	private int slot75 = 75;
	private int slot76 = 76;
	private int slot77 = 77;
	private int slot78 = 78;
	private int slot79 = 79;
	private int slot80 = 80;
	private int slot81 = 81;
	private int slot82 = 82;
	private int slot83 = 83;
	private int slot84 = 84;
	private int slot85 = 85;
	private int slot86 = 86;
	private int slot87 = 87;
	private int slot88 = 88;
	private int slot89 = 89;
	private int slot90 = 90;
	private int slot91 = 91;
	private int slot92 = 92;
	private int slot93 = 93;
	private int slot94 = 94;
	private int slot95 = 95;
	private int slot96 = 96;
	private int slot97 = 97;
	private int slot98 = 98;
	private int slot99 = 99;
	private int slot100 = 100;
	private int slot101 = 101;
	private int slot102 = 102;
	private int slot103 = 103;
	private int slot104 = 104;
	private int slot105 = 105;
	private int slot106 = 106;
	private int slot107 = 107;
	private int slot108 = 108;
	private int slot109 = 109;
	private int slot110 = 110;
	private int slot111 = 111;
	private int slot112 = 112;
	private int slot113 = 113;
	private int slot114 = 114;
	private int slot115 = 115;
	private int slot116 = 116;
	private int slot117 = 117;
	private int slot118 = 118;
	private int slot119 = 119;
	private int slot120 = 120;
	private int slot121 = 121;
	private int slot122 = 122;
	private int slot123 = 123;
	private int slot124 = 124;
	private int slot125 = 125;
	private int slot126 = 126;
	private int slot127 = 127;
	private int slot128 = 128;
	private int slot129 = 129;
	private int slot130 = 130;
	private int slot131 = 131;
	private int slot132 = 132;
	private int slot133 = 133;
	private int slot134 = 134;
	private int slot135 = 135;
	private int slot136 = 136;
	private int slot137 = 137;
	private int slot138 = 138;
	private int slot139 = 139;
	private int slot140 = 140;
	private int slot141 = 141;
	private int slot142 = 142;
	private int slot143 = 143;
	private int slot144 = 144;
	private int slot145 = 145;
	private int slot146 = 146;
	private int slot147 = 147;
	private int slot148 = 148;
	private int slot149 = 149;
	private int slot150 = 150;
	private int slot151 = 151;
	private int slot152 = 152;
	private int slot153 = 153;
	private int slot154 = 154;
	private int slot155 = 155;
	private int slot156 = 156;
	private int slot157 = 157;
	private int slot158 = 158;
	private int slot159 = 159;
	private int slot160 = 160;
	private int slot161 = 161;
	private int slot162 = 162;
	private int slot163 = 163;
	private int slot164 = 164;
	private int slot165 = 165;
	private int slot166 = 166;
	private int slot167 = 167;
	/**
	 * The highest field below slot169, read by cn(). Fields from slot155 up to here serve only the
	 * ca to cn run, which stops at the letter n.
	 */
	private int slot168 = 168;

	/**
	 * Single upper-case letters read from slot25 onward. The letter's position, counting A as 0,
	 * plus 25 names the field, so K at position 10 reads slot35.
	 */
	@Override
    public final int A() {
		return this.slot25;
	}

	@Override
    public final int B() {
		return this.slot26;
	}

	@Override
    public final int C() {
		return this.slot27;
	}

	@Override
    public final int D() {
		return this.slot28;
	}

	@Override
    public final int E() {
		return this.slot29;
	}

	@Override
    public final int F() {
		return this.slot30;
	}

	@Override
    public final int G() {
		return this.slot31;
	}

	@Override
    public final int H() {
		return this.slot32;
	}

	@Override
    public final int I() {
		return this.slot33;
	}

	@Override
    public final int J() {
		return this.slot34;
	}

	@Override
    public final int K() {
		return this.slot35;
	}

	@Override
    public final int L() {
		return this.slot36;
	}

	@Override
    public final int M() {
		return this.slot37;
	}

	@Override
    public final int N() {
		return this.slot38;
	}

	@Override
    public final int O() {
		return this.slot39;
	}

	@Override
    public final int P() {
		return this.slot40;
	}

	@Override
    public final int Q() {
		return this.slot41;
	}

	@Override
    public final int R() {
		return this.slot42;
	}

	@Override
    public final int S() {
		return this.slot43;
	}

	@Override
    public final int T() {
		return this.slot44;
	}

	@Override
    public final int U() {
		return this.slot45;
	}

	@Override
    public final int V() {
		return this.slot46;
	}

	@Override
    public final int W() {
		return this.slot47;
	}

	@Override
    public final int X() {
		return this.slot48;
	}

	@Override
    public final int Y() {
		return this.slot49;
	}

	/**
	 * Z() closes the single upper-case run at 50, and the next value, 51, continues in aa().
	 */
	@Override
    public final int Z() {
		return this.slot50;
	}

	/**
	 * a() is set apart from every other block and returns 169, the highest value of all the
	 * field-backed getters. The single lower-case run starts at b() with 0 instead.
	 */
	@Override
    public final int a() {
		return this.slot169;
	}

	/**
	 * Two-letter getters with an upper-case second letter take their values after the lower-case
	 * block of the same prefix. aA reads slot77 because aa to az already use 51 to 76, and aM at
	 * position 12 reads 77 + 12, which is slot89.
	 */
	@Override
    public final int aA() {
		return this.slot77;
	}

	@Override
    public final int aB() {
		return this.slot78;
	}

	@Override
    public final int aC() {
		return this.slot79;
	}

	@Override
    public final int aD() {
		return this.slot80;
	}

	@Override
    public final int aE() {
		return this.slot81;
	}

	@Override
    public final int aF() {
		return this.slot82;
	}

	@Override
    public final int aG() {
		return this.slot83;
	}

	@Override
    public final int aH() {
		return this.slot84;
	}

	@Override
    public final int aI() {
		return this.slot85;
	}

	@Override
    public final int aJ() {
		return this.slot86;
	}

	@Override
    public final int aK() {
		return this.slot87;
	}

	@Override
    public final int aL() {
		return this.slot88;
	}

	@Override
    public final int aM() {
		return this.slot89;
	}

	@Override
    public final int aN() {
		return this.slot90;
	}

	@Override
    public final int aO() {
		return this.slot91;
	}

	@Override
    public final int aP() {
		return this.slot92;
	}

	@Override
    public final int aQ() {
		return this.slot93;
	}

	@Override
    public final int aR() {
		return this.slot94;
	}

	@Override
    public final int aS() {
		return this.slot95;
	}

	@Override
    public final int aT() {
		return this.slot96;
	}

	@Override
    public final int aU() {
		return this.slot97;
	}

	@Override
    public final int aV() {
		return this.slot98;
	}

	@Override
    public final int aW() {
		return this.slot99;
	}

	@Override
    public final int aX() {
		return this.slot100;
	}

	@Override
    public final int aY() {
		return this.slot101;
	}

	/**
	 * aZ() closes the aA block at 102, and ba() picks up at 103, so the a-prefixed getters cover
	 * 51 to 102 with neither gap nor overlap.
	 */
	@Override
    public final int aZ() {
		return this.slot102;
	}

	/**
	 * For prefix a with a lower-case second letter, the field is 51 plus that letter's position
	 * counting a as 0. So ak at position 10 reads slot61.
	 */
	@Override
    public final int aa() {
		return this.slot51;
	}

	@Override
    public final int ab() {
		return this.slot52;
	}

	@Override
    public final int ac() {
		return this.slot53;
	}

	@Override
    public final int ad() {
		return this.slot54;
	}

	@Override
    public final int ae() {
		return this.slot55;
	}

	@Override
    public final int af() {
		return this.slot56;
	}

	@Override
    public final int ag() {
		return this.slot57;
	}

	@Override
    public final int ah() {
		return this.slot58;
	}

	@Override
    public final int ai() {
		return this.slot59;
	}

	@Override
    public final int aj() {
		return this.slot60;
	}

	@Override
    public final int ak() {
		return this.slot61;
	}

	@Override
    public final int al() {
		return this.slot62;
	}

	@Override
    public final int am() {
		return this.slot63;
	}

	@Override
    public final int an() {
		return this.slot64;
	}

	@Override
    public final int ao() {
		return this.slot65;
	}

	@Override
    public final int ap() {
		return this.slot66;
	}

	@Override
    public final int aq() {
		return this.slot67;
	}

	@Override
    public final int ar() {
		return this.slot68;
	}

	@Override
    public final int as() {
		return this.slot69;
	}

	@Override
    public final int at() {
		return this.slot70;
	}

	@Override
    public final int au() {
		return this.slot71;
	}

	@Override
    public final int av() {
		return this.slot72;
	}

	@Override
    public final int aw() {
		return this.slot73;
	}

	@Override
    public final int ax() {
		return this.slot74;
	}

	@Override
    public final int ay() {
		return this.slot75;
	}

	/**
	 * az() ends the aa block at 76. The next value, 77, belongs to aA(), even though aA appears
	 * earlier in the class.
	 */
	@Override
    public final int az() {
		return this.slot76;
	}

	/**
	 * b() returns slot0, the lowest field-backed value, and starts the single lower-case run. Each
	 * later single letter reads the field named by its position, counting a as 0, minus 1.
	 */
	@Override
    public final int b() {
		return this.slot0;
	}

	/**
	 * Prefix b with an upper-case second letter continues from 129, after bz's 128. So bQ at
	 * position 16 reads 129 + 16, which is slot145.
	 */
	@Override
    public final int bA() {
		return this.slot129;
	}

	@Override
    public final int bB() {
		return this.slot130;
	}

	@Override
    public final int bC() {
		return this.slot131;
	}

	@Override
    public final int bD() {
		return this.slot132;
	}

	@Override
    public final int bE() {
		return this.slot133;
	}

	@Override
    public final int bF() {
		return this.slot134;
	}

	@Override
    public final int bG() {
		return this.slot135;
	}

	@Override
    public final int bH() {
		return this.slot136;
	}

	@Override
    public final int bI() {
		return this.slot137;
	}

	@Override
    public final int bJ() {
		return this.slot138;
	}

	@Override
    public final int bK() {
		return this.slot139;
	}

	@Override
    public final int bL() {
		return this.slot140;
	}

	@Override
    public final int bM() {
		return this.slot141;
	}

	@Override
    public final int bN() {
		return this.slot142;
	}

	@Override
    public final int bO() {
		return this.slot143;
	}

	@Override
    public final int bP() {
		return this.slot144;
	}

	@Override
    public final int bQ() {
		return this.slot145;
	}

	@Override
    public final int bR() {
		return this.slot146;
	}

	@Override
    public final int bS() {
		return this.slot147;
	}

	@Override
    public final int bT() {
		return this.slot148;
	}

	@Override
    public final int bU() {
		return this.slot149;
	}

	@Override
    public final int bV() {
		return this.slot150;
	}

	@Override
    public final int bW() {
		return this.slot151;
	}

	@Override
    public final int bX() {
		return this.slot152;
	}

	@Override
    public final int bY() {
		return this.slot153;
	}

	/**
	 * bZ() reaches 154, the last value in the b-prefixed blocks, which together cover 103 to 154.
	 * ca() continues at 155.
	 */
	@Override
    public final int bZ() {
		return this.slot154;
	}

	/**
	 * Prefix b with a lower-case second letter starts at 103, one past aZ's 102. So bh at position
	 * 7 reads 103 + 7, which is slot110.
	 */
	@Override
    public final int ba() {
		return this.slot103;
	}

	@Override
    public final int bb() {
		return this.slot104;
	}

	@Override
    public final int bc() {
		return this.slot105;
	}

	@Override
    public final int bd() {
		return this.slot106;
	}

	@Override
    public final int be() {
		return this.slot107;
	}

	@Override
    public final int bf() {
		return this.slot108;
	}

	@Override
    public final int bg() {
		return this.slot109;
	}

	@Override
    public final int bh() {
		return this.slot110;
	}

	@Override
    public final int bi() {
		return this.slot111;
	}

	@Override
    public final int bj() {
		return this.slot112;
	}

	@Override
    public final int bk() {
		return this.slot113;
	}

	@Override
    public final int bl() {
		return this.slot114;
	}

	@Override
    public final int bm() {
		return this.slot115;
	}

	@Override
    public final int bn() {
		return this.slot116;
	}

	@Override
    public final int bo() {
		return this.slot117;
	}

	@Override
    public final int bp() {
		return this.slot118;
	}

	@Override
    public final int bq() {
		return this.slot119;
	}

	@Override
    public final int br() {
		return this.slot120;
	}

	@Override
    public final int bs() {
		return this.slot121;
	}

	@Override
    public final int bt() {
		return this.slot122;
	}

	@Override
    public final int bu() {
		return this.slot123;
	}

	@Override
    public final int bv() {
		return this.slot124;
	}

	@Override
    public final int bw() {
		return this.slot125;
	}

	@Override
    public final int bx() {
		return this.slot126;
	}

	@Override
    public final int by() {
		return this.slot127;
	}

	/**
	 * bz() closes the ba block at 128, and bA() starts at 129. For both the a and b prefixes, the
	 * lower-case block comes first in value.
	 */
	@Override
    public final int bz() {
		return this.slot128;
	}

	/**
	 * c() reads slot1. The single-letter getters resume here after the two-letter a and b blocks,
	 * because the methods appear in name order.
	 */
	@Override
    public final int c() {
		return this.slot1;
	}
	
	/**
	 * cA() to cN() return the literal 0 instead of a field. They keep returning 0 whatever the
	 * slot initializers hold, and callers get the same value from them as from b().
	 */
	@Override
    public final int cA() {
		return 0;
	}
	@Override
    public final int cB() {
		return 0;
	}
	@Override
    public final int cC() {
		return 0;
	}
	@Override
    public final int cD() {
		return 0;
	}
	@Override
    public final int cE() {
		return 0;
	}
	@Override
    public final int cF() {
		return 0;
	}
	@Override
    public final int cG() {
		return 0;
	}
	@Override
    public final int cH() {
		return 0;
	}
	@Override
    public final int cI() {
		return 0;
	}
	@Override
    public final int cJ() {
		return 0;
	}
	@Override
    public final int cK() {
		return 0;
	}
	@Override
    public final int cL() {
		return 0;
	}
	@Override
    public final int cM() {
		return 0;
	}
	@Override
    public final int cN() {
		return 0;
	}

	/**
	 * ca() to cn() continue the field-backed values from 155, after bZ's 154. So ci at position 8
	 * reads 155 + 8, which is slot163.
	 */
	@Override
    public final int ca() {
		return this.slot155;
	}

	@Override
    public final int cb() {
		return this.slot156;
	}

	@Override
    public final int cc() {
		return this.slot157;
	}

	@Override
    public final int cd() {
		return this.slot158;
	}

	@Override
    public final int ce() {
		return this.slot159;
	}

	@Override
    public final int cf() {
		return this.slot160;
	}

	@Override
    public final int cg() {
		return this.slot161;
	}

	@Override
    public final int ch() {
		return this.slot162;
	}

	@Override
    public final int ci() {
		return this.slot163;
	}

	@Override
    public final int cj() {
		return this.slot164;
	}

	@Override
    public final int ck() {
		return this.slot165;
	}

	@Override
    public final int cl() {
		return this.slot166;
	}

	@Override
    public final int cm() {
		return this.slot167;
	}

	/**
	 * cn() reaches slot168. No c-prefixed getter past n reads a field, so the next value, 169,
	 * comes from a().
	 */
	@Override
    public final int cn() {
		return this.slot168;
	}
	
	/**
	 * This second reserved run uses lower-case final letters, Co to Cz, while the first run uses
	 * upper case, CA to CN.
	 */
	@Override
    public final int co() {
		// Returns the literal 0 with no field behind it, as do cp() to cz() below, so no change to
		// a slot initializer reaches any of them.
		return 0;
	}
	@Override
    public final int cp() {
		return 0;
	}
	@Override
	public final int cq() {
		return 0;
	}
	@Override
	public final int cr() {
		return 0;
	}
	@Override
	public final int cs() {
		return 0;
	}
	@Override
	public final int ct() {
		return 0;
	}
	@Override
	public final int cu() {
		return 0;
	}
	@Override
	public final int cv() {
		return 0;
	}
	@Override
	public final int cw() {
		return 0;
	}
	@Override
	public final int cx() {
		return 0;
	}
	@Override
	public final int cy() {
		return 0;
	}
	/**
	 * Ends the literal-0 run. Like cA() to cN(), its 0 does not follow the block numbering that
	 * ca() to cn() obey.
	 */
	@Override
	public final int cz() {
		return 0;
	}

	/**
	 * A worked case of the rule in b(): t sits at position 19, so t() reads slot18 and returns 18.
	 */
	@Override
    public final int d() {
		return this.slot2;
	}

	@Override
    public final int e() {
		return this.slot3;
	}

	@Override
    public final int f() {
		return this.slot4;
	}

	@Override
    public final int g() {
		return this.slot5;
	}

	@Override
    public final int h() {
		return this.slot6;
	}

	@Override
    public final int i() {
		return this.slot7;
	}

	@Override
    public final int j() {
		return this.slot8;
	}

	@Override
    public final int k() {
		return this.slot9;
	}

	@Override
    public final int l() {
		return this.slot10;
	}

	@Override
    public final int m() {
		return this.slot11;
	}

	@Override
    public final int n() {
		return this.slot12;
	}

	@Override
    public final int o() {
		return this.slot13;
	}

	@Override
    public final int p() {
		return this.slot14;
	}

	@Override
    public final int q() {
		return this.slot15;
	}

	@Override
    public final int r() {
		return this.slot16;
	}

	@Override
    public final int s() {
		return this.slot17;
	}

	@Override
    public final int t() {
		return this.slot18;
	}

	@Override
    public final int u() {
		return this.slot19;
	}

	/**
	 * v() sits at position 21, so it reads slot20 and returns 20, the same value that
	 * DimensionTable's v() gets from dimension20.
	 */
	@Override
    public final int v() {
		return this.slot20;
	}

	@Override
    public final int w() {
		return this.slot21;
	}

	@Override
    public final int x() {
		return this.slot22;
	}

	@Override
    public final int y() {
		return this.slot23;
	}

	/**
	 * z() ends the single lower-case run at 24, and A() picks up at 25, so the single letters
	 * other than a cover 0 to 50 with no gap.
	 */
	@Override
    public final int z() {
		return this.slot24;
	}
	
}
