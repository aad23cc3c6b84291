/*
 * Wraps one Android MediaPlayer on the music stream and forwards its prepared, completion and
 * error events to a PlayerCallback. setSource resets the player, sets the new location and starts
 * asynchronous preparation. The prepared flag becomes true only when onPrepared fires, and start
 * does nothing until then. onError clears the flag so a failed source cannot be started. After
 * release the wrapped player is null, and every method that checks for null does nothing.
 */
package cn.galvizo.acg.helper.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    /**
     * Set only by onPrepared and cleared by reset, release and onError; it gates start so
     * MediaPlayer.start is never reached for a source still preparing.
     */
    private boolean prepared = false;
    private String source = null;
    private PlayerCallback listener = null;
    private MediaPlayer player = null;


    public AudioPlayer(PlayerCallback listener) {
        this.listener = listener;

        prepared = false;

        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);

    }

    public String getSource() {
        return source;
    }

    public boolean isPlaying() {
        if (player == null)
            return false;
        return player.isPlaying();
    }

    public void pause() {
        if (player != null) {
            player.pause();
            if (listener != null)
                listener.onStop();
        }
    }

    public void prepare() throws IllegalStateException, IOException {
        if (player != null && !prepared) {
            // Preparation runs in the background; success arrives through onPrepared and failure
            // through onError.
            player.prepareAsync();
        }
    }

    public void release() {
        source = null;
        prepared = false;

        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void reset() {
        source = null;
        prepared = false;

        if (player != null) {
            player.reset();
        }
    }

    public void setSource(String location) throws Exception {
        // Resetting first returns the MediaPlayer to its idle state, which setDataSource requires
        // before it accepts a new location.
        reset();

        source = location;
        player.setDataSource(location);
        prepare();
    }

    public void start() {
        if (player != null && prepared) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            if (player.isPlaying()) player.pause();
            player.stop();
        }
    }

    @Override
    public void onCompletion(MediaPlayer self) {
        if (listener != null)
            listener.onComplete();
    }

    @Override
    public void onPrepared(MediaPlayer self) {
        prepared = true;
        if (listener != null)
            listener.onPrepared();
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        prepared = false;
        if (listener != null)
            listener.onError();

        // Returning true marks the error as handled, so MediaPlayer does not follow it with an
        // onCompletion call.
        return true;
    }

}
