/*
 * Source rectangle of one sprite inside SpriteSheet.images, read from pic.ndx.
 */
package uk.co.ixtaza.marvminer;

final class SpriteFrame {
    short image, srcX, srcY, width, height;
}
