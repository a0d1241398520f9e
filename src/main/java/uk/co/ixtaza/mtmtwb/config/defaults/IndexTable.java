package uk.co.ixtaza.mtmtwb.config.defaults;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsA;

/**
 * Fixed table of 169 int values read through accessors. Each indexN() returns N, giving the range
 * 0 to 168 with no gaps or repeats. Any method IntConstantsA declares must stay public here with
 * the same signature, or the class stops compiling.
 */
public final class IndexTable implements IntConstantsA
{
	/**
	 * count is 169 because the fields run from index0 to index168 inclusive: 168 - 0 + 1 = 169.
	 * Adding or removing an index field without changing count puts count() out of step with the
	 * accessors. Anything that sizes an array or bounds a loop by count() then misses the last
	 * value or runs one past it.
	 */
	private int count = 169;
	/**
	 * These fields are not final, but they are private and nothing in this class writes them after
	 * initialisation, so each accessor always returns its initializer. Each value equals the
	 * number in the field name. Renumbering one breaks that pairing for any caller that expects,
	 * say, index7() to return 7.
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
	/**
	 * From here on the values exceed 127, the largest signed byte, so a cast to byte wraps around.
	 * For example, (byte) 168 is -88. These values keep their meaning only as short or wider.
	 */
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
	/**
	 * This is the last field, and its value 168 equals count - 1. A field added after it would be
	 * index169 with value 169, and count would then have to become 170.
	 */
	private int index168 = 168;
	
	/**
	 * Returns how many index accessors exist, not the largest value. The largest, index168(), is
	 * count() - 1.
	 */
	public int count() { return count; }
	/**
	 * Returns 0, the same value every unassignedIndexN() returns. A 0 result alone does not show
	 * which kind of accessor produced it.
	 */
	public int index0() { return index0; }
	public int index1() { return index1; }
	public int index2() { return index2; }
	public int index3() { return index3; }
	public int index4() { return index4; }
	public int index5() { return index5; }
	public int index6() { return index6; }
	public int index7() { return index7; }
	public int index8() { return index8; }
	public int index9() { return index9; }
	public int index10() { return index10; }
	public int index11() { return index11; }
	public int index12() { return index12; }
	public int index13() { return index13; }
	public int index14() { return index14; }
	public int index15() { return index15; }
	public int index16() { return index16; }
	public int index17() { return index17; }
	public int index18() { return index18; }
	public int index19() { return index19; }
	public int index20() { return index20; }
	public int index21() { return index21; }
	public int index22() { return index22; }
	public int index23() { return index23; }
	public int index24() { return index24; }
	public int index25() { return index25; }
	public int index26() { return index26; }
	public int index27() { return index27; }
	public int index28() { return index28; }
	public int index29() { return index29; }
	public int index30() { return index30; }
	public int index31() { return index31; }
	public int index32() { return index32; }
	public int index33() { return index33; }
	public int index34() { return index34; }
	public int index35() { return index35; }
	public int index36() { return index36; }
	public int index37() { return index37; }
	public int index38() { return index38; }
	public int index39() { return index39; }
	public int index40() { return index40; }
	public int index41() { return index41; }
	public int index42() { return index42; }
	public int index43() { return index43; }
	public int index44() { return index44; }
	public int index45() { return index45; }
	public int index46() { return index46; }
	public int index47() { return index47; }
	public int index48() { return index48; }
	public int index49() { return index49; }
	public int index50() { return index50; }
	public int index51() { return index51; }
	public int index52() { return index52; }
	public int index53() { return index53; }
	public int index54() { return index54; }
	public int index55() { return index55; }
	public int index56() { return index56; }
	public int index57() { return index57; }
	public int index58() { return index58; }
	public int index59() { return index59; }
	public int index60() { return index60; }
	public int index61() { return index61; }
	public int index62() { return index62; }
	public int index63() { return index63; }
	public int index64() { return index64; }
	public int index65() { return index65; }
	public int index66() { return index66; }
	public int index67() { return index67; }
	public int index68() { return index68; }
	public int index69() { return index69; }
	public int index70() { return index70; }
	public int index71() { return index71; }
	public int index72() { return index72; }
	public int index73() { return index73; }
	public int index74() { return index74; }
	public int index75() { return index75; }
	public int index76() { return index76; }
	public int index77() { return index77; }
	public int index78() { return index78; }
	public int index79() { return index79; }
	public int index80() { return index80; }
	public int index81() { return index81; }
	public int index82() { return index82; }
	public int index83() { return index83; }
	public int index84() { return index84; }
	public int index85() { return index85; }
	public int index86() { return index86; }
	public int index87() { return index87; }
	public int index88() { return index88; }
	public int index89() { return index89; }
	public int index90() { return index90; }
	public int index91() { return index91; }
	public int index92() { return index92; }
	public int index93() { return index93; }
	public int index94() { return index94; }
	public int index95() { return index95; }
	public int index96() { return index96; }
	public int index97() { return index97; }
	public int index98() { return index98; }
	public int index99() { return index99; }
	public int index100() { return index100; }
	public int index101() { return index101; }
	public int index102() { return index102; }
	public int index103() { return index103; }
	public int index104() { return index104; }
	public int index105() { return index105; }
	public int index106() { return index106; }
	public int index107() { return index107; }
	public int index108() { return index108; }
	public int index109() { return index109; }
	public int index110() { return index110; }
	public int index111() { return index111; }
	public int index112() { return index112; }
	public int index113() { return index113; }
	public int index114() { return index114; }
	public int index115() { return index115; }
	public int index116() { return index116; }
	public int index117() { return index117; }
	public int index118() { return index118; }
	public int index119() { return index119; }
	public int index120() { return index120; }
	public int index121() { return index121; }
	public int index122() { return index122; }
	public int index123() { return index123; }
	public int index124() { return index124; }
	public int index125() { return index125; }
	public int index126() { return index126; }
	public int index127() { return index127; }
	public int index128() { return index128; }
	public int index129() { return index129; }
	public int index130() { return index130; }
	public int index131() { return index131; }
	public int index132() { return index132; }
	public int index133() { return index133; }
	public int index134() { return index134; }
	public int index135() { return index135; }
	public int index136() { return index136; }
	public int index137() { return index137; }
	public int index138() { return index138; }
	public int index139() { return index139; }
	public int index140() { return index140; }
	public int index141() { return index141; }
	public int index142() { return index142; }
	public int index143() { return index143; }
	public int index144() { return index144; }
	public int index145() { return index145; }
	public int index146() { return index146; }
	public int index147() { return index147; }
	public int index148() { return index148; }
	public int index149() { return index149; }
	public int index150() { return index150; }
	public int index151() { return index151; }
	public int index152() { return index152; }
	public int index153() { return index153; }
	public int index154() { return index154; }
	public int index155() { return index155; }
	public int index156() { return index156; }
	public int index157() { return index157; }
	public int index158() { return index158; }
	public int index159() { return index159; }
	public int index160() { return index160; }
	public int index161() { return index161; }
	public int index162() { return index162; }
	public int index163() { return index163; }
	public int index164() { return index164; }
	public int index165() { return index165; }
	public int index166() { return index166; }
	public int index167() { return index167; }
	public int index168() { return index168; }
	
	/**
	 * The 26 accessors unassignedIndex0 through unassignedIndex25 return the literal 0 and read no
	 * field. They are not included in count(). Unlike indexN(), the number in the name is not the
	 * value returned.
	 */
	public int unassignedIndex0() {	return 0;}
	public int unassignedIndex1() {	return 0;}
	public int unassignedIndex2() {	return 0;}
	public int unassignedIndex3() {	return 0;}
	public int unassignedIndex4() {	return 0;}
	public int unassignedIndex5() {	return 0;}
	public int unassignedIndex6() {	return 0;}
	public int unassignedIndex7() {	return 0;}
	public int unassignedIndex8() {	return 0;}
	public int unassignedIndex9() {	return 0;}
	public int unassignedIndex10() {	return 0;}
	public int unassignedIndex11() {	return 0;}
	public int unassignedIndex12() {	return 0;}
	public int unassignedIndex13() {	return 0;}
	public int unassignedIndex14() {	return 0;}
	public int unassignedIndex15() {	return 0;}
	public int unassignedIndex16() {	return 0;}
	public int unassignedIndex17() {	return 0;}
	public int unassignedIndex18() {	return 0;}
	public int unassignedIndex19() {	return 0;}
	public int unassignedIndex20() {	return 0;}
	public int unassignedIndex21() {	return 0;}
	public int unassignedIndex22() {	return 0;}
	public int unassignedIndex23() {	return 0;}
	public int unassignedIndex24() {	return 0;}
	/**
	 * This is the last zero-valued accessor. Adding another one leaves count() unchanged, because
	 * count only tracks the indexN fields.
	 */
	public int unassignedIndex25() {	return 0;}
	
}
