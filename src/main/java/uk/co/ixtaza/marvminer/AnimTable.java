package uk.co.ixtaza.marvminer;

/**
 * Frame delays, enemy animation sequence ids and the string indices kept from Strings.dat.
 * GameSetup fills delays and the primary, secondary and tertiary tables per resolution; the
 * enemies read those same tables as chaserFrames, sequences (Player, PathChaser) and lungerFrames.
 */
public final class AnimTable {
    public static final int[] delays = new int[4];
    public static final int[] primaryFrames = new int[6];
    public static final int[] secondaryFrames = new int[6];
    public static final int[] tertiaryFrames = new int[6];
    public static final int[] chaserFrames = primaryFrames;
    public static final int[] sequences = secondaryFrames;
    public static final int[] lungerFrames = tertiaryFrames;
    public static final int[] patrollerFrames = { 57, 58, 59, 60 };
    public static final int[] keptStringIds = { 3, 5, 7, 20, 21, 30, 31, 32, 33, 53, 62, 63, 64, 65, 79, 87, 88, 89, 93 };
}
