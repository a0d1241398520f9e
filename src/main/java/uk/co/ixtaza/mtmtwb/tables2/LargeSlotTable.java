package uk.co.ixtaza.mtmtwb.tables2;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsA;

/**
 * Each private field slotN is set to N, for N from 0 to 195 with no gaps, and each has a matching
 * getSlotN. So getSlot0() returns 0 and getSlot195() returns 195. Nothing in this class assigns a
 * field after initialization, so each getter returns its own number for the life of the instance.
 */
public final class LargeSlotTable implements IntConstantsA {
	/**
	 * slot195 is declared before slot0. Every initializer is a literal that reads no other field,
	 * so declaration order changes no value and the fields can be reordered freely.
	 */
	private int slot195 = 195 ;
	/**
	 * These are instance fields, not static, so each new LargeSlotTable carries its own 196 ints
	 * and two instances never share state. Changing an initializer here changes only what this
	 * class returns.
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
	/**
	 * slot194 ends the run that began at slot0. With slot195 declared above, the table holds 196
	 * values, 0 to 195 inclusive.
	 */
	private int slot194 = 194;
	
	@Override
	public final int getSlot25() {
		return slot25;
	}
	@Override
	public final int getSlot26() {
		return slot26;
	}
	@Override
	public final int getSlot27() {
		return slot27;
	}
	@Override
	public final int getSlot28() {
		return slot28;
	}
	@Override
	public final int getSlot29() {
		return slot29;
	}
	@Override
	public final int getSlot30() {
		return slot30;
	}
	@Override
	public final int getSlot31() {
		return slot31;
	}
	@Override
	public final int getSlot32() {
		return slot32;
	}
	@Override
	public final int getSlot33() {
		return slot33;
	}
	@Override
	public final int getSlot34() {
		return slot34;
	}
	@Override
	public final int getSlot35() {
		return slot35;
	}
	@Override
	public final int getSlot36() {
		return slot36;
	}
	@Override
	public final int getSlot37() {
		return slot37;
	}
	@Override
	public final int getSlot38() {
		return slot38;
	}
	@Override
	public final int getSlot39() {
		return slot39;
	}
	@Override
	public final int getSlot40() {
		return slot40;
	}
	@Override
	public final int getSlot41() {
		return slot41;
	}
	@Override
	public final int getSlot42() {
		return slot42;
	}
	@Override
	public final int getSlot43() {
		return slot43;
	}
	@Override
	public final int getSlot44() {
		return slot44;
	}
	@Override
	public final int getSlot45() {
		return slot45;
	}
	@Override
	public final int getSlot46() {
		return slot46;
	}
	@Override
	public final int getSlot47() {
		return slot47;
	}
	@Override
	public final int getSlot48() {
		return slot48;
	}
	@Override
	public final int getSlot49() {
		return slot49;
	}
	@Override
	public final int getSlot50() {
		return slot50;
	}
	/**
	 * getSlot195 sits between getSlot50 and getSlot77. Like every other getter, it returns the
	 * field with its own number, here 195.
	 */
	@Override
	public final int getSlot195() {
		return slot195;
	}
	@Override
	public final int getSlot77() {
		return slot77;
	}
	@Override
	public final int getSlot78() {
		return slot78;
	}
	@Override
	public final int getSlot79() {
		return slot79;
	}
	@Override
	public final int getSlot80() {
		return slot80;
	}
	@Override
	public final int getSlot81() {
		return slot81;
	}
	@Override
	public final int getSlot82() {
		return slot82;
	}
	@Override
	public final int getSlot83() {
		return slot83;
	}
	@Override
	public final int getSlot84() {
		return slot84;
	}
	@Override
	public final int getSlot85() {
		return slot85;
	}
	@Override
	public final int getSlot86() {
		return slot86;
	}
	@Override
	public final int getSlot87() {
		return slot87;
	}
	@Override
	public final int getSlot88() {
		return slot88;
	}
	@Override
	public final int getSlot89() {
		return slot89;
	}
	@Override
	public final int getSlot90() {
		return slot90;
	}
	@Override
	public final int getSlot91() {
		return slot91;
	}
	@Override
	public final int getSlot92() {
		return slot92;
	}
	@Override
	public final int getSlot93() {
		return slot93;
	}
	@Override
	public final int getSlot94() {
		return slot94;
	}
	@Override
	public final int getSlot95() {
		return slot95;
	}
	@Override
	public final int getSlot96() {
		return slot96;
	}
	@Override
	public final int getSlot97() {
		return slot97;
	}
	@Override
	public final int getSlot98() {
		return slot98;
	}
	@Override
	public final int getSlot99() {
		return slot99;
	}
	@Override
	public final int getSlot100() {
		return slot100;
	}
	@Override
	public final int getSlot101() {
		return slot101;
	}
	@Override
	public final int getSlot102() {
		return slot102;
	}
	@Override
	public final int getSlot51() {
		return slot51;
	}
	@Override
	public final int getSlot52() {
		return slot52;
	}
	@Override
	public final int getSlot53() {
		return slot53;
	}
	@Override
	public final int getSlot54() {
		return slot54;
	}
	@Override
	public final int getSlot55() {
		return slot55;
	}
	@Override
	public final int getSlot56() {
		return slot56;
	}
	@Override
	public final int getSlot57() {
		return slot57;
	}
	@Override
	public final int getSlot58() {
		return slot58;
	}
	@Override
	public final int getSlot59() {
		return slot59;
	}
	@Override
	public final int getSlot60() {
		return slot60;
	}
	@Override
	public final int getSlot61() {
		return slot61;
	}
	@Override
	public final int getSlot62() {
		return slot62;
	}
	@Override
	public final int getSlot63() {
		return slot63;
	}
	@Override
	public final int getSlot64() {
		return slot64;
	}
	@Override
	public final int getSlot65() {
		return slot65;
	}
	@Override
	public final int getSlot66() {
		return slot66;
	}
	@Override
	public final int getSlot67() {
		return slot67;
	}
	@Override
	public final int getSlot68() {
		return slot68;
	}
	@Override
	public final int getSlot69() {
		return slot69;
	}
	@Override
	public final int getSlot70() {
		return slot70;
	}
	@Override
	public final int getSlot71() {
		return slot71;
	}
	@Override
	public final int getSlot72() {
		return slot72;
	}
	@Override
	public final int getSlot73() {
		return slot73;
	}
	@Override
	public final int getSlot74() {
		return slot74;
	}
	@Override
	public final int getSlot75() {
		return slot75;
	}
	@Override
	public final int getSlot76() {
		return slot76;
	}
	/**
	 * getSlot0 is the only getter in this class that yields zero. A caller that divides by a slot
	 * value must not pass this one as the divisor.
	 */
	@Override
	public final int getSlot0() {
		return slot0;
	}
	@Override
	public final int getSlot129() {
		return slot129;
	}
	@Override
	public final int getSlot130() {
		return slot130;
	}
	@Override
	public final int getSlot131() {
		return slot131;
	}
	@Override
	public final int getSlot132() {
		return slot132;
	}
	@Override
	public final int getSlot133() {
		return slot133;
	}
	@Override
	public final int getSlot134() {
		return slot134;
	}
	@Override
	public final int getSlot135() {
		return slot135;
	}
	@Override
	public final int getSlot136() {
		return slot136;
	}
	@Override
	public final int getSlot137() {
		return slot137;
	}
	@Override
	public final int getSlot138() {
		return slot138;
	}
	@Override
	public final int getSlot139() {
		return slot139;
	}
	@Override
	public final int getSlot140() {
		return slot140;
	}
	@Override
	public final int getSlot141() {
		return slot141;
	}
	@Override
	public final int getSlot142() {
		return slot142;
	}
	@Override
	public final int getSlot143() {
		return slot143;
	}
	@Override
	public final int getSlot144() {
		return slot144;
	}
	@Override
	public final int getSlot145() {
		return slot145;
	}
	@Override
	public final int getSlot146() {
		return slot146;
	}
	@Override
	public final int getSlot147() {
		return slot147;
	}
	@Override
	public final int getSlot148() {
		return slot148;
	}
	@Override
	public final int getSlot149() {
		return slot149;
	}
	@Override
	public final int getSlot150() {
		return slot150;
	}
	@Override
	public final int getSlot151() {
		return slot151;
	}
	@Override
	public final int getSlot152() {
		return slot152;
	}
	@Override
	public final int getSlot153() {
		return slot153;
	}
	@Override
	public final int getSlot154() {
		return slot154;
	}
	@Override
	public final int getSlot103() {
		return slot103;
	}
	@Override
	public final int getSlot104() {
		return slot104;
	}
	@Override
	public final int getSlot105() {
		return slot105;
	}
	@Override
	public final int getSlot106() {
		return slot106;
	}
	@Override
	public final int getSlot107() {
		return slot107;
	}
	@Override
	public final int getSlot108() {
		return slot108;
	}
	@Override
	public final int getSlot109() {
		return slot109;
	}
	@Override
	public final int getSlot110() {
		return slot110;
	}
	@Override
	public final int getSlot111() {
		return slot111;
	}
	@Override
	public final int getSlot112() {
		return slot112;
	}
	@Override
	public final int getSlot113() {
		return slot113;
	}
	@Override
	public final int getSlot114() {
		return slot114;
	}
	@Override
	public final int getSlot115() {
		return slot115;
	}
	@Override
	public final int getSlot116() {
		return slot116;
	}
	@Override
	public final int getSlot117() {
		return slot117;
	}
	@Override
	public final int getSlot118() {
		return slot118;
	}
	@Override
	public final int getSlot119() {
		return slot119;
	}
	@Override
	public final int getSlot120() {
		return slot120;
	}
	@Override
	public final int getSlot121() {
		return slot121;
	}
	@Override
	public final int getSlot122() {
		return slot122;
	}
	@Override
	public final int getSlot123() {
		return slot123;
	}
	@Override
	public final int getSlot124() {
		return slot124;
	}
	@Override
	public final int getSlot125() {
		return slot125;
	}
	@Override
	public final int getSlot126() {
		return slot126;
	}
	@Override
	public final int getSlot127() {
		return slot127;
	}
	@Override
	public final int getSlot128() {
		return slot128;
	}
	/**
	 * getSlot1 stands alone between the 103 to 128 block and the 181 to 194 block.
	 */
	@Override
	public final int getSlot1() {
		return slot1;
	}
	@Override
	public final int getSlot181() {
		return slot181;
	}
	@Override
	public final int getSlot182() {
		return slot182;
	}
	@Override
	public final int getSlot183() {
		return slot183;
	}
	@Override
	public final int getSlot184() {
		return slot184;
	}
	@Override
	public final int getSlot185() {
		return slot185;
	}
	@Override
	public final int getSlot186() {
		return slot186;
	}
	@Override
	public final int getSlot187() {
		return slot187;
	}
	@Override
	public final int getSlot188() {
		return slot188;
	}
	@Override
	public final int getSlot189() {
		return slot189;
	}
	@Override
	public final int getSlot190() {
		return slot190;
	}
	@Override
	public final int getSlot191() {
		return slot191;
	}
	@Override
	public final int getSlot192() {
		return slot192;
	}
	@Override
	public final int getSlot193() {
		return slot193;
	}
	@Override
	public final int getSlot194() {
		return slot194;
	}
	@Override
	public final int getSlot155() {
		return slot155;
	}
	@Override
	public final int getSlot156() {
		return slot156;
	}
	@Override
	public final int getSlot157() {
		return slot157;
	}
	@Override
	public final int getSlot158() {
		return slot158;
	}
	@Override
	public final int getSlot159() {
		return slot159;
	}
	@Override
	public final int getSlot160() {
		return slot160;
	}
	@Override
	public final int getSlot161() {
		return slot161;
	}
	@Override
	public final int getSlot162() {
		return slot162;
	}
	@Override
	public final int getSlot163() {
		return slot163;
	}
	@Override
	public final int getSlot164() {
		return slot164;
	}
	@Override
	public final int getSlot165() {
		return slot165;
	}
	@Override
	public final int getSlot166() {
		return slot166;
	}
	@Override
	public final int getSlot167() {
		return slot167;
	}
	@Override
	public final int getSlot168() {
		return slot168;
	}
	@Override
	public final int getSlot169() {
		return slot169;
	}
	@Override
	public final int getSlot170() {
		return slot170;
	}
	@Override
	public final int getSlot171() {
		return slot171;
	}
	@Override
	public final int getSlot172() {
		return slot172;
	}
	@Override
	public final int getSlot173() {
		return slot173;
	}
	@Override
	public final int getSlot174() {
		return slot174;
	}
	@Override
	public final int getSlot175() {
		return slot175;
	}
	@Override
	public final int getSlot176() {
		return slot176;
	}
	@Override
	public final int getSlot177() {
		return slot177;
	}
	@Override
	public final int getSlot178() {
		return slot178;
	}
	@Override
	public final int getSlot179() {
		return slot179;
	}
	@Override
	public final int getSlot180() {
		return slot180;
	}
	/**
	 * This last block covers 2 to 24. Together with the blocks above, it gives exactly one getter
	 * per field, 196 in all.
	 */
	@Override
	public final int getSlot2() {
		return slot2;
	}
	@Override
	public final int getSlot3() {
		return slot3;
	}
	@Override
	public final int getSlot4() {
		return slot4;
	}
	@Override
	public final int getSlot5() {
		return slot5;
	}
	@Override
	public final int getSlot6() {
		return slot6;
	}
	@Override
	public final int getSlot7() {
		return slot7;
	}
	@Override
	public final int getSlot8() {
		return slot8;
	}
	@Override
	public final int getSlot9() {
		return slot9;
	}
	@Override
	public final int getSlot10() {
		return slot10;
	}
	@Override
	public final int getSlot11() {
		return slot11;
	}
	@Override
	public final int getSlot12() {
		return slot12;
	}
	@Override
	public final int getSlot13() {
		return slot13;
	}
	@Override
	public final int getSlot14() {
		return slot14;
	}
	@Override
	public final int getSlot15() {
		return slot15;
	}
	@Override
	public final int getSlot16() {
		return slot16;
	}
	@Override
	public final int getSlot17() {
		return slot17;
	}
	@Override
	public final int getSlot18() {
		return slot18;
	}
	@Override
	public final int getSlot19() {
		return slot19;
	}
	@Override
	public final int getSlot20() {
		return slot20;
	}
	@Override
	public final int getSlot21() {
		return slot21;
	}
	@Override
	public final int getSlot22() {
		return slot22;
	}
	@Override
	public final int getSlot23() {
		return slot23;
	}
	@Override
	public final int getSlot24() {
		return slot24;
	}

}
