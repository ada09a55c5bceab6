/*
 * Loads a short beep from a raw resource into a MediaPlayer when constructed and replays it on
 * demand. The constructor leaves beeping off unless it was requested and the ringer is in normal
 * mode. If loading fails, the player stays null and play() does nothing. A player error and
 * close() both release the player. play(), onError() and close() are synchronized on this object,
 * so they cannot interleave. The vibrate flag is only stored.
 */
package app.scan;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.jalvera.fuelcard.verification.R;

import java.io.Closeable;
import java.io.IOException;

import app.log.LogFacade;

/**
 * Holds the media player for the beep sound.
 */
public final class BeepPlayer implements MediaPlayer.OnErrorListener, Closeable {

    public final Activity activity;
    public MediaPlayer player;
    public boolean beepEnabled;
    public boolean vibrateEnabled;

    public BeepPlayer(Activity activity, boolean playBeep, boolean vibrate) {
        this.activity = activity;
        this.beepEnabled = playBeep;
        this.vibrateEnabled = vibrate;
        if (playBeep) {
            // Beep only when the ringer is in normal mode.
            Object audioService = activity != null ? activity.getSystemService(Context.AUDIO_SERVICE) : null;
            AudioManager audioManager = audioService instanceof AudioManager ? (AudioManager) audioService : null;
            // When playBeep is set, a missing activity, a missing audio service, or a silent or
            // vibrate ringer mode leaves beepEnabled false.
            beepEnabled = audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        }
        if (beepEnabled) {
            if (this.activity != null) {
                // Points the hardware volume keys at the music stream, the same stream the player
                // uses.
                this.activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            }
            MediaPlayer player = new MediaPlayer();
            Resources resources = this.activity != null ? this.activity.getResources() : null;
            try (
                    AssetFileDescriptor file = resources != null ? resources.openRawResourceFd(R.raw.beep) : null
            ) {
                // The offset and length limit playback to the beep's slice of the resource file;
                // the try-with-resources closes the descriptor once prepare has finished.
                player.setDataSource(file != null ? file.getFileDescriptor() : null, file != null ? file.getStartOffset() : 0L, file != null ? file.getLength() : 0L);
                player.setOnErrorListener(this);
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setLooping(false);
                // Plays at a tenth of full volume on both channels.
                player.setVolume(0.1f, 0.1f);
                // Prepares synchronously, so start() can be called as soon as the constructor
                // returns.
                player.prepare();
            } catch (IOException e) {
                LogFacade.error(e);
                // On a load failure the half-built player is released and null is stored, so
                // play() later does nothing.
                player.release();
                player = null;
            }
            this.player = player;
        }
    }

    /**
     * Plays the beep once; nothing when beeping is off or the sound did not load.
     */
    public synchronized void play() {
        if (beepEnabled && player != null) {
            player.start();
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        close();
        // Returning true marks the error as handled, so MediaPlayer does not also call a
        // completion listener.
        return true;
    }

    @Override
    public synchronized void close() {
        if (player != null) {
            player.release();
        }
        // Clearing the field makes later play() and close() calls do nothing.
        player = null;
    }
}
