/*
 * Creates the game's music and sound objects from assets and keeps every music track it makes, so
 * the activity can hold and release playback around pauses and dialogs. newMusic adds each track
 * to musics. pauseAll moves the tracks that are playing into held, and resumeAll restarts just
 * those, so nothing restarts unless pauseAll ran first. All sounds share one SoundPool, whose
 * streams autoPause and autoResume stop and restart together.
 */
package uk.co.ixtaza.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import uk.co.ixtaza.framework.Audio;
import uk.co.ixtaza.framework.Music;
import uk.co.ixtaza.framework.Sound;

/**
 * Music streams from the assets through MediaPlayer; sounds are loaded into a SoundPool. While the
 * app is paused or a dialog shows, the playing music and sounds are held (pauseAll/resumeAll).
 */
final class AndroidAudio implements Audio {
    private final AssetManager assets;
    /**
     * At most 20 sound streams play at once; when more are asked for, SoundPool stops one of lower
     * priority.
     */
    private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    /**
     * Every track made by newMusic, so pauseAll can find the ones playing.
     */
    private final ArrayList<AndroidMusic> musics = new ArrayList<AndroidMusic>();
    /**
     * Tracks that pauseAll paused; resumeAll restarts them and empties the list.
     */
    private final ArrayList<AndroidMusic> held = new ArrayList<AndroidMusic>();

    AndroidAudio(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public Music newMusic(String fileName) {
        // openFd works only for assets stored uncompressed in the package; otherwise it throws an
        // IOException, which surfaces here as a RuntimeException.
        try (AssetFileDescriptor fd = assets.openFd(fileName)) {
            MediaPlayer player = new MediaPlayer();
            // The offset and length pick this asset's bytes out of the package file that the
            // descriptor points into; the player keeps its own reference, so closing fd afterwards
            // is allowed.
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // The track is returned unprepared; prepare or play readies it.
            AndroidMusic music = new AndroidMusic(player, fileName);
            musics.add(music);
            return music;
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music " + fileName, e);
        }
    }

    @Override
    public Sound newSound(String fileName) {
        try (AssetFileDescriptor fd = assets.openFd(fileName)) {
            // SoundPool.load returns an id at once but decodes in the background, so playing the
            // sound right away may give no sound.
            return new AndroidSound(soundPool, soundPool.load(fd, 1), fileName);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound " + fileName, e);
        }
    }

    /** Pauses the music that plays and every sound, until resumeAll. */
    void pauseAll() {
        for (AndroidMusic music : musics) {
            // Only tracks playing now are recorded, so resumeAll won't start music the game had
            // paused or stopped itself.
            if (music.isPlaying()) {
                music.pause();
                held.add(music);
            }
        }
        Log.i(AndroidGame.TAG, "sounds pause");
        // Pauses every active stream of the pool in one call.
        soundPool.autoPause();
    }

    /** Plays again what pauseAll paused. */
    void resumeAll() {
        for (AndroidMusic music : held) {
            // Skips a track the game has already restarted, so start is not called twice.
            if (!music.isPlaying()) {
                music.play();
            }
        }
        // Cleared so a later resumeAll without a new pauseAll restarts nothing.
        held.clear();
        Log.i(AndroidGame.TAG, "sounds resume");
        soundPool.autoResume();
    }

    private static final class AndroidMusic implements Music {
        private final MediaPlayer player;
        private final String name;
        private boolean prepared;

        AndroidMusic(MediaPlayer player, String name) {
            this.player = player;
            this.name = name;
        }

        @Override
        public void prepare() {
            // The flag is set only after prepare succeeds, so a failed prepare leaves the track
            // unprepared and the next play tries again.
            if (!prepared) {
                try {
                    player.prepare();
                } catch (IOException e) {
                    throw new RuntimeException("Couldn't prepare " + name, e);
                }
                prepared = true;
            }
        }

        @Override
        public void play() {
            prepare();
            Log.i(AndroidGame.TAG, "music play " + name);
            // After stop the player must be prepared again before start; stop clearing prepared
            // makes the prepare call above do that.
            player.start();
        }

        @Override
        public void pause() {
            if (player.isPlaying()) {
                Log.i(AndroidGame.TAG, "music pause " + name);
                player.pause();
            }
        }

        @Override
        public void stop() {
            // A track never prepared, or already stopped, is left alone.
            if (prepared) {
                Log.i(AndroidGame.TAG, "music stop " + name);
                player.stop();
                prepared = false;
            }
        }

        @Override
        public void setLooping(boolean looping) {
            player.setLooping(looping);
        }

        @Override
        public boolean isPlaying() {
            return player.isPlaying();
        }

        @Override
        public void dispose() {
            // After release the player cannot be used again.
            player.release();
        }
    }

    private static final class AndroidSound implements Sound {
        private final SoundPool soundPool;
        private final int soundId;
        private final String name;

        AndroidSound(SoundPool soundPool, int soundId, String name) {
            this.soundPool = soundPool;
            this.soundId = soundId;
            this.name = name;
        }

        @Override
        public void play(float volume) {
            Log.i(AndroidGame.TAG, "sound " + name);
            // Same volume on left and right, priority 0, no repeats (loop 0), normal speed (rate
            // 1).
            soundPool.play(soundId, volume, volume, 0, 0, 1);
        }

        @Override
        public void dispose() {
            // Frees the sample from the pool; later play calls with this id do nothing.
            soundPool.unload(soundId);
        }
    }
}
