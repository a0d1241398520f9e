package uk.co.ixtaza.mtmtwb.constants;

/**
 * Readable names for the MixedPrimitiveConstants slots. v() and O() have no reader.
 */
public interface GameTuning extends MixedPrimitiveConstants {
    public default float getScale() { return a(); }
    public default int getMenuSpacing() { return e(); }
    public default int getMenuOffsetY() { return f(); }
    public default float getLevelScale() { return g(); }
    public default float getWalkSpeed() { return h(); }
    public default float getJumpSpeed() { return i(); }
    public default float getDashSpeed() { return j(); }
    public default float getGravityCap() { return k(); }
    public default int getScrollLimitA() { return l(); }
    public default int getScrollLimitB() { return m(); }
    public default int getScrollLimitC() { return n(); }
    public default int getScrollLimitD() { return o(); }
    public default int getUnitSize() { return p(); }
    public default int getMargin() { return q(); }
    public default int getGap() { return r(); }
    public default byte getMoveSpeed() { return w(); }
    public default short getNearRange() { return x(); }
    public default short getFarRange() { return y(); }
    public default byte getChaserWalkSpeed() { return z(); }
    public default byte getChaserChaseSpeed() { return A(); }
    public default short getChaserPadding() { return B(); }
    public default short getChaserVisionRange() { return C(); }
    public default short getChaserAlertRange() { return D(); }
    public default short getChaserAttackRange() { return E(); }
    public default byte getLungerWalkSpeed() { return F(); }
    public default byte getLungerStepSize() { return G(); }
    public default short getLungerSightRange() { return H(); }
    public default int getPatrollerSpeedSpread() { return I(); }
    public default int getPatrollerMaxSpeed() { return J(); }
    public default short getPatrollerSightRange() { return K(); }
    public default short getPatrollerAttackRange() { return L(); }
    public default byte getChaserSpeed() { return M(); }
    public default short getChaserSightRange() { return N(); }
    public default int bodyHalfWidth() { return b(); }
    public default int footHalfWidth() { return c(); }
    public default int jumpDivisor() { return d(); }
    public default int landingHalfWidth() { return s(); }
    public default int pipeBodyOffset() { return t(); }
    public default int pipeEdgeOffset() { return u(); }
}
