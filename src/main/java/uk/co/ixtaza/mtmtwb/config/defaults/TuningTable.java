/*
 * Supplies fixed tuning numbers through methods that each return a literal and read no field, so
 * every call gives the same value and an instance holds no state. The @Override methods must come
 * from MixedPrimitiveConstants, since none of their names belong to Object. The return types mix
 * byte, short, int and float, so each value has to be read at the width its method declares.
 */
package uk.co.ixtaza.mtmtwb.config.defaults;

import uk.co.ixtaza.mtmtwb.constants.MixedPrimitiveConstants;

public final class TuningTable implements MixedPrimitiveConstants
{	
	public byte getPathChaserChaseSpeed() {		return 1;	}
	public short getPathChaserPadding() {		return 5;	}
	public short getPathChaserVisionRange() {		return 30;	}
	public short getPathChaserAlertRange() {		return 90;	}
	public short getChaserAttackRange() {		return 50;	}
	public byte getLungerWalkSpeed() {		return 6;	}
	public byte getLungerStepSize() {		return 6;	}
	public short getLungerSightRange() {		return 100;	}
	public int getPatrollerSpeedSpread() {		return 1;	}
	public int getPatrollerMaxSpeed() {		return 3;	}
	public short getPatrollerSightRange() {		return 70;	}
	public short getPatrollerAttackRange() {		return 110;	}
	public byte getChaserSpeed() {		return 2;	}
	public short getChaserSightRange() {		return 150;	}
	/**
	 * O() returns 110, the same as getPatrollerAttackRange() and getFarRange(). Nothing ties the
	 * three together, so changing one leaves the others at 110.
	 */
	public short O() {		return 110;	}

	@Override
	public float getScale() {		return 0.5f;	}

	@Override
	public int bodyHalfWidth() {		return 7;	}

	@Override
	public int footHalfWidth() {		return 7;	}

	@Override
	public int jumpDivisor() {		return 25;	}

	@Override
	public int getMenuSpacing() {		return 5;	}

	@Override
	public int getMenuOffsetY() {		return 30;	}

	@Override
	public float getLevelScale() {		return 0.45f;	}

	@Override
	public float getWalkSpeed() {		return 4.0f;	}

	@Override
	public float getJumpSpeed() {		return 4.0f;	}

	@Override
	public float getClimbSpeed() {		return 3.0f;	}

	@Override
	public float getGravityCap() {		return 6.25f;	}

	/**
	 * The four fall limits rise from 81 to 121, 161 and 171. getMidFallLimit() is 40 above the
	 * base, getLaunchFallLimit() is 40 above that, and getGrabFallLimit() is 10 above launch.
	 */
	@Override
	public int getFallLimit() {		return 81;	}

	@Override
	public int getLaunchFallLimit() {		return 161;	}

	@Override
	public int getMidFallLimit() {		return 121;	}

	@Override
	public int getGrabFallLimit() {		return 171;	}

	@Override
	public int getUnitSize() {		return 1;	}

	@Override
	public int getMargin() {		return 2;	}

	@Override
	public int getGap() {		return 7;	}

	@Override
	public int landingHalfWidth() {		return 6;	}

	@Override
	public int pipeBodyOffset() {		return 5;	}

	@Override
	public int pipeEdgeOffset() {		return 6;	}

	@Override
	public int v() {		return 5;	}

	@Override
	public byte getMoveSpeed() {		return 2;	}

	@Override
	public short getNearRange() {		return 70;	}

	@Override
	public short getFarRange() {		return 110;	}

	/**
	 * Returns 0, while getPathChaserChaseSpeed() returns 1, so the two path-chaser speeds are set
	 * separately.
	 */
	@Override
	public byte getPathChaserWalkSpeed() {		return 0;	}
	
}
