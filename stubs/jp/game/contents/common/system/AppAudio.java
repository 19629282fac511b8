/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.system;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

import jp.game.contents.common.signal.ISignalSound;

/**
 * Sound effects (preloaded into a SoundPool) and one looping tune (MediaPlayer), both asset files.
 * Music off and sound off silence them. A file that can't be played is recorded and skipped.
 */
public class AppAudio {
    private final Context context;
    private final AppExceptionStack exceptionStack;
    private SoundPool soundPool = null;
    private final Map<String, Integer> soundIds = new HashMap<>();
    private MediaPlayer player = null;
    private String music = null;
    private boolean musicOff = false;
    private boolean soundOff = false;
    private boolean paused = false;

    AppAudio(Context context, AppExceptionStack exceptionStack) {
        this.context = context;
        this.exceptionStack = exceptionStack;
    }

    /** Makes the SoundPool and loads each sound; a tune already playing goes on. */
    public void setup(int maxStreams, ISignalSound[] sounds) {
        if (soundPool != null) soundPool.release();
        soundIds.clear();
        soundPool = new SoundPool.Builder().setMaxStreams(maxStreams)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        for (ISignalSound s : sounds) {
            try (AssetFileDescriptor fd = context.getAssets().openFd(s.Name())) {
                soundIds.put(s.Name(), soundPool.load(fd, 1));
            } catch (Exception e) {
                exceptionStack.stack(e);
            }
        }
    }

    /** Plays a preloaded sound; null does nothing. */
    public void playSound(ISignalSound sound) {
        if (sound == null || soundOff || soundPool == null) return;
        Integer id = soundIds.get(sound.Name());
        if (id != null) soundPool.play(id, 1f, 1f, 0, 0, 1f);
    }

    /** Loops the tune of that asset name, unless it already plays. */
    public void playMusic(String name) {
        if (name == null) return;
        if (name.equals(music) && player != null) {
            if (!musicOff && !paused && !player.isPlaying()) player.start();
            return;
        }
        stopMusic();
        music = name;
        if (musicOff) return;
        try (AssetFileDescriptor fd = context.getAssets().openFd(name)) {
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setLooping(true);
            player.prepare();
            if (!paused) player.start();
        } catch (Exception e) {
            exceptionStack.stack(e);
            stopMusic();
            music = name;
        }
    }

    /** The name of the tune that is set to play, or null. */
    public String getMusic() {
        return music;
    }

    /** Goes on with the tune after pauseMusic (the Activity resumes). */
    public void resumeMusic() {
        paused = false;
        if (music != null) playMusic(music);
    }

    /** Pauses the tune (the Activity pauses). */
    public void pauseMusic() {
        paused = true;
        if (player != null && player.isPlaying()) player.pause();
    }

    public void setMusicOff(boolean off) {
        musicOff = off;
        if (off) {
            String name = music;
            stopMusic();
            music = name;
        } else if (music != null) {
            playMusic(music);
        }
    }

    public void setSoundOff(boolean off) {
        soundOff = off;
    }

    public boolean isMusicOff() { return musicOff; }
    public boolean isSoundOff() { return soundOff; }

    private void stopMusic() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                exceptionStack.stack(e);
            }
            player.release();
            player = null;
        }
        music = null;
    }

    /** Frees the players. */
    public void release() {
        stopMusic();
        if (soundPool != null) soundPool.release();
        soundPool = null;
        soundIds.clear();
    }
}
