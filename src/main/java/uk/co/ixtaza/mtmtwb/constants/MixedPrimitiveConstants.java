/*
 * Declares the accessors for resolution-dependent tuning: render and level scale, menu layout,
 * player movement and fall thresholds, unit and gap sizes, and enemy speeds and ranges. Callers
 * read these values through the methods instead of fixed literals.
 */
package uk.co.ixtaza.mtmtwb.constants;

/**
 * Per-resolution tuning values that GameSetup copies into the screens and actors, and that the
 * actors read directly. v() and O() have no reader.
 */
public interface MixedPrimitiveConstants {
    public float getScale();
    public int bodyHalfWidth();
    public int footHalfWidth();
    public int jumpDivisor();
    public int getMenuSpacing();
    public int getMenuOffsetY();
    public float getLevelScale();
    public float getWalkSpeed();
    public float getJumpSpeed();
    public float getClimbSpeed();
    public float getGravityCap();
    public int getFallLimit();
    public int getLaunchFallLimit();
    public int getMidFallLimit();
    public int getGrabFallLimit();
    public int getUnitSize();
    public int getMargin();
    public int getGap();
    public int landingHalfWidth();
    public int pipeBodyOffset();
    public int pipeEdgeOffset();
    public int v();
    /**
     * Enemy speeds come back as byte, so every implementation's value must fit in -128 to 127; the
     * sight and attack ranges use short, which caps them at 32767.
     */
    public byte getMoveSpeed();
    public short getNearRange();
    public short getFarRange();
    public byte getPathChaserWalkSpeed();
    public byte getPathChaserChaseSpeed();
    public short getPathChaserPadding();
    public short getPathChaserVisionRange();
    public short getPathChaserAlertRange();
    public short getChaserAttackRange();
    public byte getLungerWalkSpeed();
    public byte getLungerStepSize();
    public short getLungerSightRange();
    /**
     * The patroller's speed values are int, so unlike the other enemy speeds they are not bound to
     * the byte range.
     */
    public int getPatrollerSpeedSpread();
    public int getPatrollerMaxSpeed();
    public short getPatrollerSightRange();
    public short getPatrollerAttackRange();
    public byte getChaserSpeed();
    public short getChaserSightRange();
    public short O();
}
