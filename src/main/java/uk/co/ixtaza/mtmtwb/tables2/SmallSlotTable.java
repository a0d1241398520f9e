package uk.co.ixtaza.mtmtwb.tables2;

import uk.co.ixtaza.mtmtwb.constants.IntConstantsC;

/**
 * Holds only slots 0, 1, 2, 3 and 6. There is no slot4 or slot5, and b() returns 6.
 */
public final class SmallSlotTable implements IntConstantsC {
	private int slot3 = 3;
	private int slot6 = 6;
	private int slot0 = 0;
	private int slot1 = 1;
	private int slot2 = 2;
	
	@Override
	public final int a() {
		return slot3;
	}
	@Override
	public final int b() {
		return slot6;
	}
	@Override
	public final int c() {
		return slot0;
	}
	@Override
	public final int d() {
		return slot1;
	}
	@Override
	public final int e() {
		return slot2;
	}

	
}
