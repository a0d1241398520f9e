/*
 * Android entry point that starts on SplashScreen2. During onCreate it configures GameSetup for
 * the device resolution, then reads the level count as the first int of levels.m2l under the
 * resolution path.
 */
package uk.co.ixtaza.marvminer;

import android.os.Bundle;

import java.io.DataInputStream;

import uk.co.ixtaza.framework.impl.AndroidGame;

public class MTMTWBGame extends AndroidGame {

    @Override
    public final uk.co.ixtaza.framework.Screen getStartScreen() {
        return new SplashScreen2(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameSetup.configureForResolution(getResolution());

        DataInputStream dis = null;
        try {
            dis = new DataInputStream(this.getFileIO().readAsset(this.getResolutionPath() + "/common/levels.m2l"));
            Config.levelFileCount = dis.readInt();
        } catch (Exception e) {
            // the stored level count keeps its previous value
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (Exception e2) {
                    System.gc();
                }
            }
        }
    }

}
