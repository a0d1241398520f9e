/*
 * Builds the text font from the three pages named in GameSetup.fontSettings, so
 * configureForResolution must run first, then reads 94 UTF strings from Strings.dat in order. Only
 * indices TextUtil.isKeyCode accepts are stored, with the level-count and version placeholders
 * replaced, and the button wording changed on gamepad devices. The others are read and dropped so
 * later strings stay in step. An exception stops reading and leaves the remaining labels null.
 */
package uk.co.ixtaza.marvminer;

import android.util.Log;

import java.io.DataInputStream;

import uk.co.ixtaza.framework.GameEngine;
import uk.co.ixtaza.mtmtwb.help.text.TextUtil;

public final class StringLoader {

    public static void loadStrings(GameEngine game) {
        System.gc();

        int i;
        TextUtil.font = new BitmapFont(game);
        TextUtil.font.loadPage(GameSetup.fontSettings.firstPage);
        TextUtil.font.loadPage(GameSetup.fontSettings.secondPage);
        TextUtil.font.loadPage(GameSetup.fontSettings.thirdPage);

        TextUtil.labels = new String[94];

        try (DataInputStream dis = new DataInputStream(game.getFileIO().readAsset("Strings.dat"))) {
            for (i = 0; i < 94; i++) {
                if (TextUtil.isKeyCode(i)) {
                    TextUtil.labels[i] = dis.readUTF();
                    // replaceAll takes a regular expression, but these patterns contain no special
                    // characters, so they match literally.
                    TextUtil.labels[i] = TextUtil.labels[i].replaceAll("##NUM_LEVELS_DEMO##", "6");
                    TextUtil.labels[i] = TextUtil.labels[i].replaceAll("##NUM_LEVELS##", Config.getLevelCount() + "");
                    TextUtil.labels[i] = TextUtil.labels[i].replaceAll("##APP_VERSION##", game.getVersion() + "");

                    if (game.hasGamepad()) {
                        TextUtil.labels[i] = TextUtil.labels[i].replaceAll("star button", "star touch-button or device triangle button");
                    }
                } else {
                    dis.readUTF();
                }
            }

        } catch (Exception e) {
            Log.v(Assets.title, "### EXCEPTION ###", e);
        } finally {
            System.gc();
        }

        if (TextUtil.labels != null) {
            try {
                // append strings 62 to 65 to string 32
                TextUtil.labels[32] += TextUtil.labels[62] + TextUtil.labels[63] + TextUtil.labels[64] + TextUtil.labels[65];
            } catch (Exception ignore) {
            }
        }
    }
}
