/*
 * Gives IntConstantsA 196 distinct int values, 0 to 195, each returned by its own parameterless
 * final getter that reads one private instance field. Values follow the getter names in a fixed
 * sequence: single lowercase letters from b() to z(), then single uppercase A() to Z(), then the
 * two-letter groups aa to az, aA to aZ, ba to bz, bA to bZ, ca to cz and cA to cN, with a() last.
 * The getters appear in the file sorted by name with uppercase first, so file order and value
 * order differ. Nothing in the class writes a field after its initializer, so getters may be
 * called in any order and repeat calls agree.
 */
package uk.co.ixtaza.mtmtwb.tables2;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsA;

/**
 * Each private field slotN is set to N, for N from 0 to 195 with no gaps, and each has a matching
 * getter. So b() returns 0 and a() returns 195.
 */
public final class LargeSlotTable implements IntConstantsA {
	/**
	 * Read only by a(). Declaring it ahead of slot0 changes nothing, because each getter names its
	 * field directly rather than relying on its position.
	 */
	private int slot195 = 195 ;
	/**
	 * slot0 to slot24 back the single lowercase getters b() to z(), so each returns its letter's
	 * alphabet position minus two; k(), the 11th letter, returns 11 - 2 = 9.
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
	/**
	 * slot25 to slot50 back A() to Z(), each returning 24 plus its letter's position, so Q(), the
	 * 17th letter, returns 41 and Z() returns 50, the last single-letter value before the
	 * two-letter groups begin.
	 */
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
	private int slot50 = 50;
	/**
	 * slot51 to slot76 back aa() to az(), each returning 50 plus the second letter's position;
	 * am() returns 50 + 13 = 63.
	 */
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
	/**
	 * slot77 to slot102 back aA() to aZ(), each returning 76 plus the second letter's position, so
	 * under prefix a the lowercase group comes first in value order even though uppercase comes
	 * first in the file.
	 */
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
	/**
	 * slot103 to slot128 back ba() to bz(), each returning 102 plus the second letter's position;
	 * bz() returns 102 + 26 = 128.
	 */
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
	/**
	 * slot129 to slot154 back bA() to bZ(), each returning 128 plus the second letter's position;
	 * bQ() returns 128 + 17 = 145.
	 */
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
	/**
	 * slot155 to slot180 back ca() to cz(), each returning 154 plus the second letter's position,
	 * so ca() returns 155 and cz() returns 180.
	 */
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
	private int slot168 = 168;
	private int slot169 = 169;
	private int slot170 = 170;
	private int slot171 = 171;
	private int slot172 = 172;
	private int slot173 = 173;
	private int slot174 = 174;
	private int slot175 = 175;
	private int slot176 = 176;
	private int slot177 = 177;
	private int slot178 = 178;
	private int slot179 = 179;
	private int slot180 = 180;
	/**
	 * slot181 to slot194 back cA() to cN(), each returning 180 plus the second letter's position.
	 * The group stops at N, the 14th letter, so it holds 14 values instead of 26, and slot195 then
	 * goes to a().
	 */
	private int slot181 = 181;
	private int slot182 = 182;
	private int slot183 = 183;
	private int slot184 = 184;
	private int slot185 = 185;
	private int slot186 = 186;
	private int slot187 = 187;
	private int slot188 = 188;
	private int slot189 = 189;
	private int slot190 = 190;
	private int slot191 = 191;
	private int slot192 = 192;
	private int slot193 = 193;
	private int slot194 = 194;
	
	/**
	 * A() to Z() come first in the file because the names are sorted with uppercase before
	 * lowercase, yet in value order they follow z() at 24, so A() returns 25.
	 */
	@Override
	public final int A() {
		return slot25;
	}
	@Override
	public final int B() {
		return slot26;
	}
	@Override
	public final int C() {
		return slot27;
	}
	@Override
	public final int D() {
		return slot28;
	}
	@Override
	public final int E() {
		return slot29;
	}
	@Override
	public final int F() {
		return slot30;
	}
	@Override
	public final int G() {
		return slot31;
	}
	@Override
	public final int H() {
		return slot32;
	}
	@Override
	public final int I() {
		return slot33;
	}
	@Override
	public final int J() {
		return slot34;
	}
	@Override
	public final int K() {
		return slot35;
	}
	@Override
	public final int L() {
		return slot36;
	}
	@Override
	public final int M() {
		return slot37;
	}
	@Override
	public final int N() {
		return slot38;
	}
	@Override
	public final int O() {
		return slot39;
	}
	@Override
	public final int P() {
		return slot40;
	}
	@Override
	public final int Q() {
		return slot41;
	}
	@Override
	public final int R() {
		return slot42;
	}
	@Override
	public final int S() {
		return slot43;
	}
	@Override
	public final int T() {
		return slot44;
	}
	@Override
	public final int U() {
		return slot45;
	}
	@Override
	public final int V() {
		return slot46;
	}
	@Override
	public final int W() {
		return slot47;
	}
	@Override
	public final int X() {
		return slot48;
	}
	@Override
	public final int Y() {
		return slot49;
	}
	@Override
	public final int Z() {
		return slot50;
	}
	/**
	 * a() sits between Z() and aA(). Like every other getter, it returns the
	 * field with its own number, here 195.
	 */
	@Override
	public final int a() {
		// 195 is one less than the 196 fields, so a() returns the table's highest value, and a() +
		// 1 gives the number of values the class holds.
		return slot195;
	}
	/**
	 * aA() to aZ() sit above aa() to az() in the file, but each returns 26 more than its lowercase
	 * twin, so aA() is 77 where aa() is 51.
	 */
	@Override
	public final int aA() {
		return slot77;
	}
	@Override
	public final int aB() {
		return slot78;
	}
	@Override
	public final int aC() {
		return slot79;
	}
	@Override
	public final int aD() {
		return slot80;
	}
	@Override
	public final int aE() {
		return slot81;
	}
	@Override
	public final int aF() {
		return slot82;
	}
	@Override
	public final int aG() {
		return slot83;
	}
	@Override
	public final int aH() {
		return slot84;
	}
	@Override
	public final int aI() {
		return slot85;
	}
	@Override
	public final int aJ() {
		return slot86;
	}
	@Override
	public final int aK() {
		return slot87;
	}
	@Override
	public final int aL() {
		return slot88;
	}
	@Override
	public final int aM() {
		return slot89;
	}
	@Override
	public final int aN() {
		return slot90;
	}
	@Override
	public final int aO() {
		return slot91;
	}
	@Override
	public final int aP() {
		return slot92;
	}
	@Override
	public final int aQ() {
		return slot93;
	}
	@Override
	public final int aR() {
		return slot94;
	}
	@Override
	public final int aS() {
		return slot95;
	}
	@Override
	public final int aT() {
		return slot96;
	}
	@Override
	public final int aU() {
		return slot97;
	}
	@Override
	public final int aV() {
		return slot98;
	}
	@Override
	public final int aW() {
		return slot99;
	}
	@Override
	public final int aX() {
		return slot100;
	}
	@Override
	public final int aY() {
		return slot101;
	}
	@Override
	public final int aZ() {
		return slot102;
	}
	/**
	 * aa() returns 51, continuing directly from Z()'s 50, and az() ends this group at 76, one
	 * below aA().
	 */
	@Override
	public final int aa() {
		return slot51;
	}
	@Override
	public final int ab() {
		return slot52;
	}
	@Override
	public final int ac() {
		return slot53;
	}
	@Override
	public final int ad() {
		return slot54;
	}
	@Override
	public final int ae() {
		return slot55;
	}
	@Override
	public final int af() {
		return slot56;
	}
	@Override
	public final int ag() {
		return slot57;
	}
	@Override
	public final int ah() {
		return slot58;
	}
	@Override
	public final int ai() {
		return slot59;
	}
	@Override
	public final int aj() {
		return slot60;
	}
	@Override
	public final int ak() {
		return slot61;
	}
	@Override
	public final int al() {
		return slot62;
	}
	@Override
	public final int am() {
		return slot63;
	}
	@Override
	public final int an() {
		return slot64;
	}
	@Override
	public final int ao() {
		return slot65;
	}
	@Override
	public final int ap() {
		return slot66;
	}
	@Override
	public final int aq() {
		return slot67;
	}
	@Override
	public final int ar() {
		return slot68;
	}
	@Override
	public final int as() {
		return slot69;
	}
	@Override
	public final int at() {
		return slot70;
	}
	@Override
	public final int au() {
		return slot71;
	}
	@Override
	public final int av() {
		return slot72;
	}
	@Override
	public final int aw() {
		return slot73;
	}
	@Override
	public final int ax() {
		return slot74;
	}
	@Override
	public final int ay() {
		return slot75;
	}
	@Override
	public final int az() {
		return slot76;
	}
	/**
	 * b() returns 0, the lowest value. a() takes no part in the lowercase run because it returns
	 * 195, so the run 0 to 24 starts at b.
	 */
	@Override
	public final int b() {
		return slot0;
	}
	/**
	 * bA() to bZ() return 129 to 154, each 26 above its lowercase twin in ba() to bz(); bA() is
	 * 129 where ba() is 103.
	 */
	@Override
	public final int bA() {
		return slot129;
	}
	@Override
	public final int bB() {
		return slot130;
	}
	@Override
	public final int bC() {
		return slot131;
	}
	@Override
	public final int bD() {
		return slot132;
	}
	@Override
	public final int bE() {
		return slot133;
	}
	@Override
	public final int bF() {
		return slot134;
	}
	@Override
	public final int bG() {
		return slot135;
	}
	@Override
	public final int bH() {
		return slot136;
	}
	@Override
	public final int bI() {
		return slot137;
	}
	@Override
	public final int bJ() {
		return slot138;
	}
	@Override
	public final int bK() {
		return slot139;
	}
	@Override
	public final int bL() {
		return slot140;
	}
	@Override
	public final int bM() {
		return slot141;
	}
	@Override
	public final int bN() {
		return slot142;
	}
	@Override
	public final int bO() {
		return slot143;
	}
	@Override
	public final int bP() {
		return slot144;
	}
	@Override
	public final int bQ() {
		return slot145;
	}
	@Override
	public final int bR() {
		return slot146;
	}
	@Override
	public final int bS() {
		return slot147;
	}
	@Override
	public final int bT() {
		return slot148;
	}
	@Override
	public final int bU() {
		return slot149;
	}
	@Override
	public final int bV() {
		return slot150;
	}
	@Override
	public final int bW() {
		return slot151;
	}
	@Override
	public final int bX() {
		return slot152;
	}
	@Override
	public final int bY() {
		return slot153;
	}
	@Override
	public final int bZ() {
		return slot154;
	}
	/**
	 * ba() to bz() return 103 to 128, continuing from aZ()'s 102 in value order, although they
	 * appear after the bA() group in the file.
	 */
	@Override
	public final int ba() {
		return slot103;
	}
	@Override
	public final int bb() {
		return slot104;
	}
	@Override
	public final int bc() {
		return slot105;
	}
	@Override
	public final int bd() {
		return slot106;
	}
	@Override
	public final int be() {
		return slot107;
	}
	@Override
	public final int bf() {
		return slot108;
	}
	@Override
	public final int bg() {
		return slot109;
	}
	@Override
	public final int bh() {
		return slot110;
	}
	@Override
	public final int bi() {
		return slot111;
	}
	@Override
	public final int bj() {
		return slot112;
	}
	@Override
	public final int bk() {
		return slot113;
	}
	@Override
	public final int bl() {
		return slot114;
	}
	@Override
	public final int bm() {
		return slot115;
	}
	@Override
	public final int bn() {
		return slot116;
	}
	@Override
	public final int bo() {
		return slot117;
	}
	@Override
	public final int bp() {
		return slot118;
	}
	@Override
	public final int bq() {
		return slot119;
	}
	@Override
	public final int br() {
		return slot120;
	}
	@Override
	public final int bs() {
		return slot121;
	}
	@Override
	public final int bt() {
		return slot122;
	}
	@Override
	public final int bu() {
		return slot123;
	}
	@Override
	public final int bv() {
		return slot124;
	}
	@Override
	public final int bw() {
		return slot125;
	}
	@Override
	public final int bx() {
		return slot126;
	}
	@Override
	public final int by() {
		return slot127;
	}
	@Override
	public final int bz() {
		return slot128;
	}
	/**
	 * c() stands alone between the 103 to 128 block and the 181 to 194 block.
	 */
	@Override
	public final int c() {
		// Returns 1, one above b(), so b(), c() and then d() to z() form the unbroken run 0 to 24.
		return slot1;
	}
	/**
	 * cA() to cN() are 14 getters returning 181 to 194. Together with a() at 195 they use the last
	 * 15 fields, so no field is left without a getter.
	 */
	@Override
	public final int cA() {
		return slot181;
	}
	@Override
	public final int cB() {
		return slot182;
	}
	@Override
	public final int cC() {
		return slot183;
	}
	@Override
	public final int cD() {
		return slot184;
	}
	@Override
	public final int cE() {
		return slot185;
	}
	@Override
	public final int cF() {
		return slot186;
	}
	@Override
	public final int cG() {
		return slot187;
	}
	@Override
	public final int cH() {
		return slot188;
	}
	@Override
	public final int cI() {
		return slot189;
	}
	@Override
	public final int cJ() {
		return slot190;
	}
	@Override
	public final int cK() {
		return slot191;
	}
	@Override
	public final int cL() {
		return slot192;
	}
	@Override
	public final int cM() {
		return slot193;
	}
	@Override
	public final int cN() {
		return slot194;
	}
	/**
	 * ca() to cz() return 155 to 180, continuing from bZ()'s 154, and cA() picks up at 181.
	 */
	@Override
	public final int ca() {
		return slot155;
	}
	@Override
	public final int cb() {
		return slot156;
	}
	@Override
	public final int cc() {
		return slot157;
	}
	@Override
	public final int cd() {
		return slot158;
	}
	@Override
	public final int ce() {
		return slot159;
	}
	@Override
	public final int cf() {
		return slot160;
	}
	@Override
	public final int cg() {
		return slot161;
	}
	@Override
	public final int ch() {
		return slot162;
	}
	@Override
	public final int ci() {
		return slot163;
	}
	@Override
	public final int cj() {
		return slot164;
	}
	@Override
	public final int ck() {
		return slot165;
	}
	@Override
	public final int cl() {
		return slot166;
	}
	@Override
	public final int cm() {
		return slot167;
	}
	@Override
	public final int cn() {
		return slot168;
	}
	@Override
	public final int co() {
		return slot169;
	}
	@Override
	public final int cp() {
		return slot170;
	}
	@Override
	public final int cq() {
		return slot171;
	}
	@Override
	public final int cr() {
		return slot172;
	}
	@Override
	public final int cs() {
		return slot173;
	}
	@Override
	public final int ct() {
		return slot174;
	}
	@Override
	public final int cu() {
		return slot175;
	}
	@Override
	public final int cv() {
		return slot176;
	}
	@Override
	public final int cw() {
		return slot177;
	}
	@Override
	public final int cx() {
		return slot178;
	}
	@Override
	public final int cy() {
		return slot179;
	}
	@Override
	public final int cz() {
		return slot180;
	}
	/**
	 * d() to z() return 2 to 24 and close the lowercase single-letter run. z() at 24 is followed
	 * in value order by A() at 25, even though A() opens the file's getter list.
	 */
	@Override
	public final int d() {
		return slot2;
	}
	@Override
	public final int e() {
		return slot3;
	}
	@Override
	public final int f() {
		return slot4;
	}
	@Override
	public final int g() {
		return slot5;
	}
	@Override
	public final int h() {
		return slot6;
	}
	@Override
	public final int i() {
		return slot7;
	}
	@Override
	public final int j() {
		return slot8;
	}
	@Override
	public final int k() {
		return slot9;
	}
	@Override
	public final int l() {
		return slot10;
	}
	@Override
	public final int m() {
		return slot11;
	}
	@Override
	public final int n() {
		return slot12;
	}
	@Override
	public final int o() {
		return slot13;
	}
	@Override
	public final int p() {
		return slot14;
	}
	@Override
	public final int q() {
		return slot15;
	}
	@Override
	public final int r() {
		return slot16;
	}
	@Override
	public final int s() {
		return slot17;
	}
	@Override
	public final int t() {
		return slot18;
	}
	@Override
	public final int u() {
		return slot19;
	}
	@Override
	public final int v() {
		return slot20;
	}
	@Override
	public final int w() {
		return slot21;
	}
	@Override
	public final int x() {
		return slot22;
	}
	@Override
	public final int y() {
		return slot23;
	}
	@Override
	public final int z() {
		return slot24;
	}

}
