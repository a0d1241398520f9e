/*
 * Pixel formats for loaded images, each tied to its Android bitmap config.
 */
package uk.co.ixtaza.framework;

import android.graphics.Bitmap;

public enum PixmapFormat {
    ARGB8888(Bitmap.Config.ARGB_8888);

    public final Bitmap.Config config;

    PixmapFormat(Bitmap.Config config) {
        this.config = config;
    }
}
