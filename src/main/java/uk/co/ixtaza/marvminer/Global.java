package uk.co.ixtaza.marvminer;

/**
 * Bounds of the markable tile indices in tiles.dat: an even index strictly between them is
 * unmarked floor, and index + 1 is the same floor marked.
 */
public final class Global {
    public static final int lowestMarkableTile = 77;
    public static final int highestMarkableTile = 116;
}
