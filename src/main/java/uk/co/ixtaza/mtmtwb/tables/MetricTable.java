/*
 * Supplies the MixedPrimitiveConstants values as literals returned straight from each getter, with
 * no fields, no state and no calculation. Each getter holds its own literal, so getters that share
 * a value, such as 146 from getPatrollerAttackRange, O() and getFarRange, can be changed one at a
 * time without affecting the others.
 */
package uk.co.ixtaza.mtmtwb.tables;

import uk.co.ixtaza.mtmtwb.constants.MixedPrimitiveConstants;

public final class MetricTable implements MixedPrimitiveConstants {
	/**
	 * A byte-typed getter compiles only with a literal from -128 to 127, and a short-typed one
	 * only with a literal from -32768 to 32767. Moving the 200 of getChaserSightRange into a byte
	 * getter would fail to compile.
	 */
	@Override
    public final byte getPathChaserChaseSpeed() {
		return 1;
	}

	@Override
    public final short getPathChaserPadding() {
		return 6;
	}

	@Override
    public final short getPathChaserVisionRange() {
		return 40;
	}

	@Override
    public final short getPathChaserAlertRange() {
		return 120;
	}

	@Override
    public final short getChaserAttackRange() {
		return 66;
	}

	@Override
    public final byte getLungerWalkSpeed() {
		return 8;
	}

	@Override
    public final byte getLungerStepSize() {
		return 8;
	}

	@Override
    public final short getLungerSightRange() {
		return 133;
	}

	@Override
    public final int getPatrollerSpeedSpread() {
		return 1;
	}

	@Override
    public final int getPatrollerMaxSpeed() {
		return 4;
	}

	@Override
    public final short getPatrollerSightRange() {
		return 93;
	}

	@Override
    public final short getPatrollerAttackRange() {
		return 146;
	}

	@Override
    public final byte getChaserSpeed() {
		return 2;
	}

	@Override
    public final short getChaserSightRange() {
		return 200;
	}

	@Override
    public final short O() {
		return 146;
	}

	/**
	 * Float getters need the f suffix because a bare decimal literal is a double, and Java will
	 * not narrow a double to float on return without a cast.
	 */
	@Override
    public final float getScale() {
		return 0.6666667f;
	}

	@Override
    public final int bodyHalfWidth() {
		return 9;
	}

	@Override
    public final int footHalfWidth() {
		return 10;
	}

	@Override
    public final int jumpDivisor() {
		return 33;
	}

	@Override
    public final int getMenuSpacing() {
		return 6;
	}

	@Override
    public final int getMenuOffsetY() {
		return 40;
	}

	@Override
    public final float getLevelScale() {
		return 0.6f;
	}

	@Override
    public final float getWalkSpeed() {
		return 5.3333335f;
	}

	@Override
    public final float getJumpSpeed() {
		return 5.3333335f;
	}

	@Override
    public final float getClimbSpeed() {
		return 4f;
	}

	@Override
    public final float getGravityCap() {
		return 8.333334f;
	}

	/**
	 * The four fall limits rise in order: 108 here, then 161 for the mid limit, 214 for the launch
	 * limit and 227 for the grab limit.
	 */
	@Override
    public final int getFallLimit() {
		return 108;
	}

	@Override
    public final int getLaunchFallLimit() {
		return 214;
	}

	@Override
    public final int getMidFallLimit() {
		return 161;
	}

	@Override
    public final int getGrabFallLimit() {
		return 227;
	}

	@Override
    public final int getUnitSize() {
		return 2;
	}

	@Override
    public final int getMargin() {
		return 2;
	}

	@Override
    public final int getGap() {
		return 9;
	}

	@Override
    public final int landingHalfWidth() {
		return 8;
	}

	@Override
    public final int pipeBodyOffset() {
		return 6;
	}

	@Override
    public final int pipeEdgeOffset() {
		return 8;
	}

	@Override
    public final int v() {
		return 6;
	}

	@Override
    public final byte getMoveSpeed() {
		return 3;
	}

	@Override
    public final short getNearRange() {
		return 93;
	}

	@Override
    public final short getFarRange() {
		return 146;
	}

	/**
	 * Returns 0, the smallest value any getter in this class returns.
	 */
	@Override
    public final byte getPathChaserWalkSpeed() {
		return 0;
	}
}
