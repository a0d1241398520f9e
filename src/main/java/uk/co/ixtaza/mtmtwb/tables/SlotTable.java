package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsA;

/**
 * Each getter returns the field with the same number, and each field starts at its own number, so
 * getSlotN() returns N. The fields are never written after construction, so every instance answers
 * the same.
 */
public final class SlotTable implements IntConstantsA {
	/**
	 * This field is declared first, out of numeric order. Declaration order has no effect on the
	 * values because each initialiser is a literal.
	 */
	private int slot169 = 169;
	/**
	 * The fields are not final, but nothing in this class assigns them again. Making them final
	 * would leave every getter's result unchanged.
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

	/**
	 * The getters follow no numeric order: 25 to 50, then 169, then 77 to 102, then 51 to 76, and
	 * so on. Find a getter by its name, not by its position.
	 */
	@Override
    public final int getSlot25() {
		return this.slot25;
	}

	@Override
    public final int getSlot26() {
		return this.slot26;
	}

	@Override
    public final int getSlot27() {
		return this.slot27;
	}

	@Override
    public final int getSlot28() {
		return this.slot28;
	}

	@Override
    public final int getSlot29() {
		return this.slot29;
	}

	@Override
    public final int getSlot30() {
		return this.slot30;
	}

	@Override
    public final int getSlot31() {
		return this.slot31;
	}

	@Override
    public final int getSlot32() {
		return this.slot32;
	}

	@Override
    public final int getSlot33() {
		return this.slot33;
	}

	@Override
    public final int getSlot34() {
		return this.slot34;
	}

	@Override
    public final int getSlot35() {
		return this.slot35;
	}

	@Override
    public final int getSlot36() {
		return this.slot36;
	}

	@Override
    public final int getSlot37() {
		return this.slot37;
	}

	@Override
    public final int getSlot38() {
		return this.slot38;
	}

	@Override
    public final int getSlot39() {
		return this.slot39;
	}

	@Override
    public final int getSlot40() {
		return this.slot40;
	}

	@Override
    public final int getSlot41() {
		return this.slot41;
	}

	@Override
    public final int getSlot42() {
		return this.slot42;
	}

	@Override
    public final int getSlot43() {
		return this.slot43;
	}

	@Override
    public final int getSlot44() {
		return this.slot44;
	}

	@Override
    public final int getSlot45() {
		return this.slot45;
	}

	@Override
    public final int getSlot46() {
		return this.slot46;
	}

	@Override
    public final int getSlot47() {
		return this.slot47;
	}

	@Override
    public final int getSlot48() {
		return this.slot48;
	}

	@Override
    public final int getSlot49() {
		return this.slot49;
	}

	@Override
    public final int getSlot50() {
		return this.slot50;
	}

	/**
	 * This returns 169, the only slot above 168. Its field sits at the top of the list, not after
	 * slot168.
	 */
	@Override
    public final int getSlot169() {
		return this.slot169;
	}

	@Override
    public final int getSlot77() {
		return this.slot77;
	}

	@Override
    public final int getSlot78() {
		return this.slot78;
	}

	@Override
    public final int getSlot79() {
		return this.slot79;
	}

	@Override
    public final int getSlot80() {
		return this.slot80;
	}

	@Override
    public final int getSlot81() {
		return this.slot81;
	}

	@Override
    public final int getSlot82() {
		return this.slot82;
	}

	@Override
    public final int getSlot83() {
		return this.slot83;
	}

	@Override
    public final int getSlot84() {
		return this.slot84;
	}

	@Override
    public final int getSlot85() {
		return this.slot85;
	}

	@Override
    public final int getSlot86() {
		return this.slot86;
	}

	@Override
    public final int getSlot87() {
		return this.slot87;
	}

	@Override
    public final int getSlot88() {
		return this.slot88;
	}

	@Override
    public final int getSlot89() {
		return this.slot89;
	}

	@Override
    public final int getSlot90() {
		return this.slot90;
	}

	@Override
    public final int getSlot91() {
		return this.slot91;
	}

	@Override
    public final int getSlot92() {
		return this.slot92;
	}

	@Override
    public final int getSlot93() {
		return this.slot93;
	}

	@Override
    public final int getSlot94() {
		return this.slot94;
	}

	@Override
    public final int getSlot95() {
		return this.slot95;
	}

	@Override
    public final int getSlot96() {
		return this.slot96;
	}

	@Override
    public final int getSlot97() {
		return this.slot97;
	}

	@Override
    public final int getSlot98() {
		return this.slot98;
	}

	@Override
    public final int getSlot99() {
		return this.slot99;
	}

	@Override
    public final int getSlot100() {
		return this.slot100;
	}

	@Override
    public final int getSlot101() {
		return this.slot101;
	}

	@Override
    public final int getSlot102() {
		return this.slot102;
	}

	@Override
    public final int getSlot51() {
		return this.slot51;
	}

	@Override
    public final int getSlot52() {
		return this.slot52;
	}

	@Override
    public final int getSlot53() {
		return this.slot53;
	}

	@Override
    public final int getSlot54() {
		return this.slot54;
	}

	@Override
    public final int getSlot55() {
		return this.slot55;
	}

	@Override
    public final int getSlot56() {
		return this.slot56;
	}

	@Override
    public final int getSlot57() {
		return this.slot57;
	}

	@Override
    public final int getSlot58() {
		return this.slot58;
	}

	@Override
    public final int getSlot59() {
		return this.slot59;
	}

	@Override
    public final int getSlot60() {
		return this.slot60;
	}

	@Override
    public final int getSlot61() {
		return this.slot61;
	}

	@Override
    public final int getSlot62() {
		return this.slot62;
	}

	@Override
    public final int getSlot63() {
		return this.slot63;
	}

	@Override
    public final int getSlot64() {
		return this.slot64;
	}

	@Override
    public final int getSlot65() {
		return this.slot65;
	}

	@Override
    public final int getSlot66() {
		return this.slot66;
	}

	@Override
    public final int getSlot67() {
		return this.slot67;
	}

	@Override
    public final int getSlot68() {
		return this.slot68;
	}

	@Override
    public final int getSlot69() {
		return this.slot69;
	}

	@Override
    public final int getSlot70() {
		return this.slot70;
	}

	@Override
    public final int getSlot71() {
		return this.slot71;
	}

	@Override
    public final int getSlot72() {
		return this.slot72;
	}

	@Override
    public final int getSlot73() {
		return this.slot73;
	}

	@Override
    public final int getSlot74() {
		return this.slot74;
	}

	@Override
    public final int getSlot75() {
		return this.slot75;
	}

	@Override
    public final int getSlot76() {
		return this.slot76;
	}

	/**
	 * Slot 0 returns zero. Unlike the reserved getters below, it reads a field.
	 */
	@Override
    public final int getSlot0() {
		return this.slot0;
	}

	@Override
    public final int getSlot129() {
		return this.slot129;
	}

	@Override
    public final int getSlot130() {
		return this.slot130;
	}

	@Override
    public final int getSlot131() {
		return this.slot131;
	}

	@Override
    public final int getSlot132() {
		return this.slot132;
	}

	@Override
    public final int getSlot133() {
		return this.slot133;
	}

	@Override
    public final int getSlot134() {
		return this.slot134;
	}

	@Override
    public final int getSlot135() {
		return this.slot135;
	}

	@Override
    public final int getSlot136() {
		return this.slot136;
	}

	@Override
    public final int getSlot137() {
		return this.slot137;
	}

	@Override
    public final int getSlot138() {
		return this.slot138;
	}

	@Override
    public final int getSlot139() {
		return this.slot139;
	}

	@Override
    public final int getSlot140() {
		return this.slot140;
	}

	@Override
    public final int getSlot141() {
		return this.slot141;
	}

	@Override
    public final int getSlot142() {
		return this.slot142;
	}

	@Override
    public final int getSlot143() {
		return this.slot143;
	}

	@Override
    public final int getSlot144() {
		return this.slot144;
	}

	@Override
    public final int getSlot145() {
		return this.slot145;
	}

	@Override
    public final int getSlot146() {
		return this.slot146;
	}

	@Override
    public final int getSlot147() {
		return this.slot147;
	}

	@Override
    public final int getSlot148() {
		return this.slot148;
	}

	@Override
    public final int getSlot149() {
		return this.slot149;
	}

	@Override
    public final int getSlot150() {
		return this.slot150;
	}

	@Override
    public final int getSlot151() {
		return this.slot151;
	}

	@Override
    public final int getSlot152() {
		return this.slot152;
	}

	@Override
    public final int getSlot153() {
		return this.slot153;
	}

	@Override
    public final int getSlot154() {
		return this.slot154;
	}

	@Override
    public final int getSlot103() {
		return this.slot103;
	}

	@Override
    public final int getSlot104() {
		return this.slot104;
	}

	@Override
    public final int getSlot105() {
		return this.slot105;
	}

	@Override
    public final int getSlot106() {
		return this.slot106;
	}

	@Override
    public final int getSlot107() {
		return this.slot107;
	}

	@Override
    public final int getSlot108() {
		return this.slot108;
	}

	@Override
    public final int getSlot109() {
		return this.slot109;
	}

	@Override
    public final int getSlot110() {
		return this.slot110;
	}

	@Override
    public final int getSlot111() {
		return this.slot111;
	}

	@Override
    public final int getSlot112() {
		return this.slot112;
	}

	@Override
    public final int getSlot113() {
		return this.slot113;
	}

	@Override
    public final int getSlot114() {
		return this.slot114;
	}

	@Override
    public final int getSlot115() {
		return this.slot115;
	}

	@Override
    public final int getSlot116() {
		return this.slot116;
	}

	@Override
    public final int getSlot117() {
		return this.slot117;
	}

	@Override
    public final int getSlot118() {
		return this.slot118;
	}

	@Override
    public final int getSlot119() {
		return this.slot119;
	}

	@Override
    public final int getSlot120() {
		return this.slot120;
	}

	@Override
    public final int getSlot121() {
		return this.slot121;
	}

	@Override
    public final int getSlot122() {
		return this.slot122;
	}

	@Override
    public final int getSlot123() {
		return this.slot123;
	}

	@Override
    public final int getSlot124() {
		return this.slot124;
	}

	@Override
    public final int getSlot125() {
		return this.slot125;
	}

	@Override
    public final int getSlot126() {
		return this.slot126;
	}

	@Override
    public final int getSlot127() {
		return this.slot127;
	}

	@Override
    public final int getSlot128() {
		return this.slot128;
	}

	@Override
    public final int getSlot1() {
		return this.slot1;
	}
	
	/**
	 * The reserved getters have no field behind them and always return 0 on every instance.
	 */
	@Override
    public final int getReservedCA() {
		return 0;
	}
	@Override
    public final int getReservedCB() {
		return 0;
	}
	@Override
    public final int getReservedCC() {
		return 0;
	}
	@Override
    public final int getReservedCD() {
		return 0;
	}
	@Override
    public final int getReservedCE() {
		return 0;
	}
	@Override
    public final int getReservedCF() {
		return 0;
	}
	@Override
    public final int getReservedCG() {
		return 0;
	}
	@Override
    public final int getReservedCH() {
		return 0;
	}
	@Override
    public final int getReservedCI() {
		return 0;
	}
	@Override
    public final int getReservedCJ() {
		return 0;
	}
	@Override
    public final int getReservedCK() {
		return 0;
	}
	@Override
    public final int getReservedCL() {
		return 0;
	}
	@Override
    public final int getReservedCM() {
		return 0;
	}
	@Override
    public final int getReservedCN() {
		return 0;
	}

	@Override
    public final int getSlot155() {
		return this.slot155;
	}

	@Override
    public final int getSlot156() {
		return this.slot156;
	}

	@Override
    public final int getSlot157() {
		return this.slot157;
	}

	@Override
    public final int getSlot158() {
		return this.slot158;
	}

	@Override
    public final int getSlot159() {
		return this.slot159;
	}

	@Override
    public final int getSlot160() {
		return this.slot160;
	}

	@Override
    public final int getSlot161() {
		return this.slot161;
	}

	@Override
    public final int getSlot162() {
		return this.slot162;
	}

	@Override
    public final int getSlot163() {
		return this.slot163;
	}

	@Override
    public final int getSlot164() {
		return this.slot164;
	}

	@Override
    public final int getSlot165() {
		return this.slot165;
	}

	@Override
    public final int getSlot166() {
		return this.slot166;
	}

	@Override
    public final int getSlot167() {
		return this.slot167;
	}

	@Override
    public final int getSlot168() {
		return this.slot168;
	}
	
	/**
	 * This second reserved run uses lower-case final letters, Co to Cz, while the first run uses
	 * upper case, CA to CN. Each name must match its interface method exactly.
	 */
	@Override
    public final int getReservedCo() {
		return 0;
	}
	@Override
    public final int getReservedCp() {
		return 0;
	}
	@Override
	public final int getReservedCq() {
		return 0;
	}
	@Override
	public final int getReservedCr() {
		return 0;
	}
	@Override
	public final int getReservedCs() {
		return 0;
	}
	@Override
	public final int getReservedCt() {
		return 0;
	}
	@Override
	public final int getReservedCu() {
		return 0;
	}
	@Override
	public final int getReservedCv() {
		return 0;
	}
	@Override
	public final int getReservedCw() {
		return 0;
	}
	@Override
	public final int getReservedCx() {
		return 0;
	}
	@Override
	public final int getReservedCy() {
		return 0;
	}
	@Override
	public final int getReservedCz() {
		return 0;
	}

	/**
	 * Slots 2 to 24 come last here, but their values are the same as if they were declared in
	 * order.
	 */
	@Override
    public final int getSlot2() {
		return this.slot2;
	}

	@Override
    public final int getSlot3() {
		return this.slot3;
	}

	@Override
    public final int getSlot4() {
		return this.slot4;
	}

	@Override
    public final int getSlot5() {
		return this.slot5;
	}

	@Override
    public final int getSlot6() {
		return this.slot6;
	}

	@Override
    public final int getSlot7() {
		return this.slot7;
	}

	@Override
    public final int getSlot8() {
		return this.slot8;
	}

	@Override
    public final int getSlot9() {
		return this.slot9;
	}

	@Override
    public final int getSlot10() {
		return this.slot10;
	}

	@Override
    public final int getSlot11() {
		return this.slot11;
	}

	@Override
    public final int getSlot12() {
		return this.slot12;
	}

	@Override
    public final int getSlot13() {
		return this.slot13;
	}

	@Override
    public final int getSlot14() {
		return this.slot14;
	}

	@Override
    public final int getSlot15() {
		return this.slot15;
	}

	@Override
    public final int getSlot16() {
		return this.slot16;
	}

	@Override
    public final int getSlot17() {
		return this.slot17;
	}

	@Override
    public final int getSlot18() {
		return this.slot18;
	}

	@Override
    public final int getSlot19() {
		return this.slot19;
	}

	@Override
    public final int getSlot20() {
		return this.slot20;
	}

	@Override
    public final int getSlot21() {
		return this.slot21;
	}

	@Override
    public final int getSlot22() {
		return this.slot22;
	}

	@Override
    public final int getSlot23() {
		return this.slot23;
	}

	@Override
    public final int getSlot24() {
		return this.slot24;
	}
	
}
