/*
 * Holds a fixed run of int values in private instance fields and hands each one out through its
 * own no-argument accessor, so a caller picks a value by calling a method rather than by indexing
 * an array. Each instance has its own 170 fields: count, plus index0 to index168. No method in the
 * class assigns any of them, so every call returns the value set when the object was built. The
 * accessors are named in the order a to z, A to Z, aa to az, aA to aZ, ba onward. From b(), which
 * returns 0, each accessor returns one more than the one before, up to cn().
 */
package uk.co.ixtaza.mtmtwb.config.defaults;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsA;

/**
 * Fixed table of 169 int values read through accessors. Each field indexN holds N, giving the range
 * 0 to 168 with no gaps or repeats.
 */
public final class IndexTable implements IntConstantsA
{
	/**
	 * Backs a(). The 169 is a literal and is not counted from the indexN fields, so adding or
	 * removing a field and its accessor means changing this number by hand, or a() will no longer
	 * match the table.
	 */
	private int count = 169;
	/**
	 * index0 is read by b(), not a(), because a() already returns count. That is why each field's
	 * suffix is one behind its accessor's place in the name order.
	 */
	private int index0 = 0;
	private int index1 = 1;
	private int index2 = 2;
	private int index3 = 3;
	private int index4 = 4;
	private int index5 = 5;
	private int index6 = 6;
	private int index7 = 7;
	private int index8 = 8;
	private int index9 = 9;
	private int index10 = 10;
	private int index11 = 11;
	private int index12 = 12;
	private int index13 = 13;
	private int index14 = 14;
	private int index15 = 15;
	private int index16 = 16;
	private int index17 = 17;
	private int index18 = 18;
	private int index19 = 19;
	private int index20 = 20;
	private int index21 = 21;
	private int index22 = 22;
	private int index23 = 23;
	private int index24 = 24;
	private int index25 = 25;
	private int index26 = 26;
	private int index27 = 27;
	private int index28 = 28;
	private int index29 = 29;
	private int index30 = 30;
	private int index31 = 31;
	private int index32 = 32;
	private int index33 = 33;
	private int index34 = 34;
	private int index35 = 35;
	private int index36 = 36;
	private int index37 = 37;
	private int index38 = 38;
	private int index39 = 39;
	private int index40 = 40;
	private int index41 = 41;
	private int index42 = 42;
	private int index43 = 43;
	private int index44 = 44;
	private int index45 = 45;
	private int index46 = 46;
	private int index47 = 47;
	private int index48 = 48;
	private int index49 = 49;
	private int index50 = 50;
	private int index51 = 51;
	private int index52 = 52;
	private int index53 = 53;
	private int index54 = 54;
	private int index55 = 55;
	private int index56 = 56;
	private int index57 = 57;
	private int index58 = 58;
	private int index59 = 59;
	private int index60 = 60;
	private int index61 = 61;
	private int index62 = 62;
	private int index63 = 63;
	private int index64 = 64;
	private int index65 = 65;
	private int index66 = 66;
	private int index67 = 67;
	private int index68 = 68;
	private int index69 = 69;
	private int index70 = 70;
	private int index71 = 71;
	private int index72 = 72;
	private int index73 = 73;
	private int index74 = 74;
	private int index75 = 75;
	private int index76 = 76;
	private int index77 = 77;
	private int index78 = 78;
	private int index79 = 79;
	private int index80 = 80;
	private int index81 = 81;
	private int index82 = 82;
	private int index83 = 83;
	private int index84 = 84;
	private int index85 = 85;
	private int index86 = 86;
	private int index87 = 87;
	private int index88 = 88;
	private int index89 = 89;
	private int index90 = 90;
	private int index91 = 91;
	private int index92 = 92;
	private int index93 = 93;
	private int index94 = 94;
	private int index95 = 95;
	private int index96 = 96;
	private int index97 = 97;
	private int index98 = 98;
	private int index99 = 99;
	private int index100 = 100;
	private int index101 = 101;
	private int index102 = 102;
	private int index103 = 103;
	private int index104 = 104;
	private int index105 = 105;
	private int index106 = 106;
	private int index107 = 107;
	private int index108 = 108;
	private int index109 = 109;
	private int index110 = 110;
	private int index111 = 111;
	private int index112 = 112;
	private int index113 = 113;
	private int index114 = 114;
	private int index115 = 115;
	private int index116 = 116;
	private int index117 = 117;
	private int index118 = 118;
	private int index119 = 119;
	private int index120 = 120;
	private int index121 = 121;
	private int index122 = 122;
	private int index123 = 123;
	private int index124 = 124;
	private int index125 = 125;
	private int index126 = 126;
	private int index127 = 127;
	private int index128 = 128;
	private int index129 = 129;
	private int index130 = 130;
	private int index131 = 131;
	private int index132 = 132;
	private int index133 = 133;
	private int index134 = 134;
	private int index135 = 135;
	private int index136 = 136;
	private int index137 = 137;
	private int index138 = 138;
	private int index139 = 139;
	private int index140 = 140;
	private int index141 = 141;
	private int index142 = 142;
	private int index143 = 143;
	private int index144 = 144;
	private int index145 = 145;
	private int index146 = 146;
	private int index147 = 147;
	private int index148 = 148;
	private int index149 = 149;
	private int index150 = 150;
	private int index151 = 151;
	private int index152 = 152;
	private int index153 = 153;
	private int index154 = 154;
	private int index155 = 155;
	private int index156 = 156;
	private int index157 = 157;
	private int index158 = 158;
	private int index159 = 159;
	private int index160 = 160;
	private int index161 = 161;
	private int index162 = 162;
	private int index163 = 163;
	private int index164 = 164;
	private int index165 = 165;
	private int index166 = 166;
	private int index167 = 167;
	private int index168 = 168;
	
	/**
	 * Returns how many index accessors exist, not the largest value. The largest, cn(), is
	 * a() - 1.
	 */
	public int a() { return count; }
	/**
	 * b() is the first accessor that reads an indexN field. From here on, an accessor's value is
	 * its distance from b() in the name order. For example, k() is nine names after b() and
	 * returns index9, which is 9.
	 */
	public int b() { return index0; }
	public int c() { return index1; }
	public int d() { return index2; }
	public int e() { return index3; }
	public int f() { return index4; }
	public int g() { return index5; }
	public int h() { return index6; }
	public int i() { return index7; }
	public int j() { return index8; }
	public int k() { return index9; }
	public int l() { return index10; }
	public int m() { return index11; }
	public int n() { return index12; }
	public int o() { return index13; }
	public int p() { return index14; }
	public int q() { return index15; }
	public int r() { return index16; }
	public int s() { return index17; }
	public int t() { return index18; }
	public int u() { return index19; }
	public int v() { return index20; }
	public int w() { return index21; }
	public int x() { return index22; }
	public int y() { return index23; }
	/**
	 * z() returns 24 and is the last lowercase single-letter name. Java names are case-sensitive,
	 * so z() and the later Z() are separate methods, returning 24 and 50.
	 */
	public int z() { return index24; }
	public int A() { return index25; }
	public int B() { return index26; }
	public int C() { return index27; }
	public int D() { return index28; }
	public int E() { return index29; }
	public int F() { return index30; }
	public int G() { return index31; }
	public int H() { return index32; }
	public int I() { return index33; }
	public int J() { return index34; }
	public int K() { return index35; }
	public int L() { return index36; }
	public int M() { return index37; }
	public int N() { return index38; }
	public int O() { return index39; }
	public int P() { return index40; }
	public int Q() { return index41; }
	public int R() { return index42; }
	public int S() { return index43; }
	public int T() { return index44; }
	public int U() { return index45; }
	public int V() { return index46; }
	public int W() { return index47; }
	public int X() { return index48; }
	public int Y() { return index49; }
	/**
	 * Z() returns 50 and closes the single-letter names: b() to z() give 0 to 24, and A() to Z()
	 * give 25 to 50, which is 51 values in all.
	 */
	public int Z() { return index50; }
	/**
	 * aa() starts the two-letter names at 51. The next blocks of 26 names, aa to az, aA to aZ, ba
	 * to bz and bA to bZ, start at 51, 77, 103 and 129, so ax() returns 51 + 23 = 74.
	 */
	public int aa() { return index51; }
	public int ab() { return index52; }
	public int ac() { return index53; }
	public int ad() { return index54; }
	public int ae() { return index55; }
	public int af() { return index56; }
	public int ag() { return index57; }
	public int ah() { return index58; }
	public int ai() { return index59; }
	public int aj() { return index60; }
	public int ak() { return index61; }
	public int al() { return index62; }
	public int am() { return index63; }
	public int an() { return index64; }
	public int ao() { return index65; }
	public int ap() { return index66; }
	public int aq() { return index67; }
	public int ar() { return index68; }
	public int as() { return index69; }
	public int at() { return index70; }
	public int au() { return index71; }
	public int av() { return index72; }
	public int aw() { return index73; }
	public int ax() { return index74; }
	public int ay() { return index75; }
	public int az() { return index76; }
	/**
	 * aA() returns 77 because the a-prefixed names continue with uppercase second letters right
	 * after az() at 76.
	 */
	public int aA() { return index77; }
	public int aB() { return index78; }
	public int aC() { return index79; }
	public int aD() { return index80; }
	public int aE() { return index81; }
	public int aF() { return index82; }
	public int aG() { return index83; }
	public int aH() { return index84; }
	public int aI() { return index85; }
	public int aJ() { return index86; }
	public int aK() { return index87; }
	public int aL() { return index88; }
	public int aM() { return index89; }
	public int aN() { return index90; }
	public int aO() { return index91; }
	public int aP() { return index92; }
	public int aQ() { return index93; }
	public int aR() { return index94; }
	public int aS() { return index95; }
	public int aT() { return index96; }
	public int aU() { return index97; }
	public int aV() { return index98; }
	public int aW() { return index99; }
	public int aX() { return index100; }
	public int aY() { return index101; }
	public int aZ() { return index102; }
	/**
	 * ba() returns 103. The a-prefixed names cover the 52 values 51 to 102, so the b-prefixed
	 * block starts right after them.
	 */
	public int ba() { return index103; }
	public int bb() { return index104; }
	public int bc() { return index105; }
	public int bd() { return index106; }
	public int be() { return index107; }
	public int bf() { return index108; }
	public int bg() { return index109; }
	public int bh() { return index110; }
	public int bi() { return index111; }
	public int bj() { return index112; }
	public int bk() { return index113; }
	public int bl() { return index114; }
	public int bm() { return index115; }
	public int bn() { return index116; }
	public int bo() { return index117; }
	public int bp() { return index118; }
	public int bq() { return index119; }
	public int br() { return index120; }
	public int bs() { return index121; }
	public int bt() { return index122; }
	public int bu() { return index123; }
	public int bv() { return index124; }
	public int bw() { return index125; }
	public int bx() { return index126; }
	public int by() { return index127; }
	public int bz() { return index128; }
	/**
	 * bA() returns 129, following bz() at 128, just as aA() follows az().
	 */
	public int bA() { return index129; }
	public int bB() { return index130; }
	public int bC() { return index131; }
	public int bD() { return index132; }
	public int bE() { return index133; }
	public int bF() { return index134; }
	public int bG() { return index135; }
	public int bH() { return index136; }
	public int bI() { return index137; }
	public int bJ() { return index138; }
	public int bK() { return index139; }
	public int bL() { return index140; }
	public int bM() { return index141; }
	public int bN() { return index142; }
	public int bO() { return index143; }
	public int bP() { return index144; }
	public int bQ() { return index145; }
	public int bR() { return index146; }
	public int bS() { return index147; }
	public int bT() { return index148; }
	public int bU() { return index149; }
	public int bV() { return index150; }
	public int bW() { return index151; }
	public int bX() { return index152; }
	public int bY() { return index153; }
	public int bZ() { return index154; }
	/**
	 * ca() starts the c-prefixed block at 155, after bZ() at 154. The block runs only through
	 * cn(): fourteen names covering 155 to 168.
	 */
	public int ca() { return index155; }
	public int cb() { return index156; }
	public int cc() { return index157; }
	public int cd() { return index158; }
	public int ce() { return index159; }
	public int cf() { return index160; }
	public int cg() { return index161; }
	public int ch() { return index162; }
	public int ci() { return index163; }
	public int cj() { return index164; }
	public int ck() { return index165; }
	public int cl() { return index166; }
	public int cm() { return index167; }
	/**
	 * cn() is the last accessor that reads a field. Each value from 0 to 168 comes from exactly
	 * one of b() to cn(), but 0 also comes from every accessor from co() onward. A result of 0 on
	 * its own therefore does not show which accessor produced it.
	 */
	public int cn() { return index168; }
	
	/**
	 * The 26 accessors co() through cz() and cA() through cN() return the literal 0 and read no
	 * field. They are not included in a(). Unlike the others, the name does not give the
	 * value returned.
	 */
	public int co() {	return 0;}
	/**
	 * cp(), like co(), returns a constant without touching count or any indexN field, so changing
	 * those fields has no effect on this group.
	 */
	public int cp() {	return 0;}
	public int cq() {	return 0;}
	public int cr() {	return 0;}
	public int cs() {	return 0;}
	public int ct() {	return 0;}
	public int cu() {	return 0;}
	public int cv() {	return 0;}
	public int cw() {	return 0;}
	public int cx() {	return 0;}
	public int cy() {	return 0;}
	public int cz() {	return 0;}
	/**
	 * cA() follows cz() the same way aA() follows az(), but where aA() gives 77, this block still
	 * gives 0. The rule that the name order sets the value therefore stops at cn().
	 */
	public int cA() {	return 0;}
	public int cB() {	return 0;}
	public int cC() {	return 0;}
	public int cD() {	return 0;}
	public int cE() {	return 0;}
	public int cF() {	return 0;}
	public int cG() {	return 0;}
	public int cH() {	return 0;}
	public int cI() {	return 0;}
	public int cJ() {	return 0;}
	public int cK() {	return 0;}
	public int cL() {	return 0;}
	public int cM() {	return 0;}
	/**
	 * cN() is the last accessor. That makes 196 public int accessors in all: a(), 169 that read
	 * fields, and 26 that return 0.
	 */
	public int cN() {	return 0;}
	
}
