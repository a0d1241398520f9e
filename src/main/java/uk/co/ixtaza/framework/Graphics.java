package uk.co.ixtaza.framework;

/**
 * Draws into the frame buffer. Colours are ARGB ints; alpha is honoured.
 */
public interface Graphics {
    /** Loads an image from the assets; a missing or broken file throws an unchecked exception. */
    Image newPixmap(String fileName, PixmapFormat format);

    void fillRect(int x, int y, int width, int height, int color);

    /** Draws the outline of the rectangle. */
    void drawRect(int x, int y, int width, int height, int color);

    void drawPixmap(Image image, int x, int y);

    void drawRegion(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

    /** Limits drawing to the band from x 0 to width and from y top to top + height. */
    void setClip(int top, int width, int height);

    int getWidth();

    int getHeight();
}
