/*
 * A loaded picture's pixel size, plus dispose to release it.
 */
package uk.co.ixtaza.framework;

public interface Image {
    int getWidth();

    int getHeight();

    void dispose();
}
