/*
 * Answers MixedPrimitiveConstants with fixed byte, short, int and float values. All but three
 * getters return a literal, and those three read static fields. No getter takes arguments or reads
 * anything else, so call order does not matter.
 */
package uk.co.ixtaza.mtmtwb.tables2;

import uk.co.ixtaza.mtmtwb.constants.MixedPrimitiveConstants;

public final class TuningConstants implements MixedPrimitiveConstants {
	
	/**
	 * These three fields are static and not final. They belong to the class rather than to an
	 * instance, so a change made from anywhere in the package shows through getChaserSpeed(),
	 * getChaserSightRange() and O() on every instance.
	 */
	static byte chaserSpeed = 4;
	static short chaserSightRange = 300;
	static short heightValue = 220;

	/**
	 * Java narrows a constant int literal to a byte return type only when it fits in -128 to 127,
	 * so raising this or any other byte getter past 127 stops compilation. Short getters allow
	 * values up to 32767.
	 */
	@Override
	public final byte getPathChaserChaseSpeed() {
		return 2;
	}

	@Override
	public final short getPathChaserPadding() {
		return 10;
	}

	@Override
	public final short getPathChaserVisionRange() {
		return 60;
	}

	@Override
	public final short getPathChaserAlertRange() {
		return 180;
	}

	@Override
	public final short getChaserAttackRange() {
		return 100;
	}

	@Override
	public final byte getLungerWalkSpeed() {
		return 12;
	}

	@Override
	public final byte getLungerStepSize() {
		return 12;
	}

	@Override
	public final short getLungerSightRange() {
		return 200;
	}

	@Override
	public final int getPatrollerSpeedSpread() {
		return 3;
	}

	@Override
	public final int getPatrollerMaxSpeed() {
		return 6;
	}

	@Override
	public final short getPatrollerSightRange() {
		return 140;
	}

	@Override
	public final short getPatrollerAttackRange() {
		return 220;
	}

	@Override
	public final byte getChaserSpeed() {
		return chaserSpeed;
	}

	@Override
	public final short getChaserSightRange() {
		return chaserSightRange;
	}

	@Override
	public final short O() {
		return heightValue;
	}

	@Override
	public final float getScale() {
		return 1f;
	}

	@Override
	public final int bodyHalfWidth() {
		return 14;
	}

	@Override
	public final int footHalfWidth() {
		return 15;
	}

	@Override
	public final int jumpDivisor() {
		return 50;
	}

	@Override
	public final int getMenuSpacing() {
		return 20;
	}

	@Override
	public final int getMenuOffsetY() {
		return 60;
	}

	@Override
	public final float getLevelScale() {
		return .9f;
	}

	@Override
	public final float getWalkSpeed() {
		return 8f;
	}

	@Override
	public final float getJumpSpeed() {
		return 8f;
	}

	@Override
	public final float getClimbSpeed() {
		return 6f;
	}

	@Override
	public final float getGravityCap() {
		return 12.5f;
	}

	/**
	 * The four fall limits are 162, 242, 322 and 342. The first three each rise by 80, and the
	 * grab limit sits 20 above the launch limit.
	 */
	@Override
	public final int getFallLimit() {
		return 162;
	}

	@Override
	public final int getLaunchFallLimit() {
		return 322;
	}

	@Override
	public final int getMidFallLimit() {
		return 242;
	}

	@Override
	public final int getGrabFallLimit() {
		return 342;
	}

	@Override
	public final int getUnitSize() {
		return 3;
	}

	@Override
	public final int getMargin() {
		return 4;
	}

	@Override
	public final int getGap() {
		return 14;
	}

	@Override
	public final int landingHalfWidth() {
		return 12;
	}

	@Override
	public final int pipeBodyOffset() {
		return 10;
	}

	@Override
	public final int pipeEdgeOffset() {
		return 12;
	}

	@Override
	public final int v() {
		return 10;
	}

	@Override
	public final byte getMoveSpeed() {
		return 5;
	}

	@Override
	public final short getNearRange() {
		return 140;
	}

	@Override
	public final short getFarRange() {
		return 220;
	}

	@Override
	public final byte getPathChaserWalkSpeed() {
		return 1;
	}

}
