/*
 * Drives a single, lazily created AudioPlayer as a play/pause toggle keyed by URL and relays its
 * events to an outer PlayerCallback. Calling play with the current URL toggles between playing and
 * paused. A new URL loads that source and enters the preparing state. AudioPlayer then calls
 * onPrepared here, which starts playback only if the player's source still matches currentUrl.
 */
package cn.galvizo.acg.helper.audio;

public class AudioPlayerController implements PlayerCallback {
    private boolean enabled = false;
    /**
     * The state codes are not consecutive: 3 is never used, and 4 means preparing.
     */
    private int state = 0; //0: stopped, 1: paused, 2: playing, 4: preparing
    private String currentUrl = null;
    private PlayerCallback listener = null;
    private AudioPlayer player = null;

    public AudioPlayerController() {
        this(null);
    }

    public AudioPlayerController(PlayerCallback listener) {
        this.listener = listener;
        enabled = true;
    }

    /**
     * Releases the player on a new thread. init hands the instance to the Runnable, so it keeps
     * the player passed at call time rather than reading the field later.
     */
    private void releaseAsync(AudioPlayer player) {
        new Thread(new Runnable() {
            AudioPlayer toRelease = null;

            public Runnable init(AudioPlayer player) {
                toRelease = player;
                return this;
            }

            @Override
            public void run() {
                toRelease.release();
                toRelease = null;
            }
        }.init(player)).start();
    }

    @Override
    public void onPrepared() {
        // Comparing against the player's source ignores callbacks for a URL that has since been
        // replaced. play also calls this method directly to resume from pause.
        if (player != null && currentUrl != null && currentUrl.equals(player.getSource())) {
            state = 2;
            player.start();

            if (listener != null)
                listener.onStart();
        }
    }

    @Override
    public void onStart() {

    }

    /**
     * AudioPlayer.pause reports onStop here, but this controller's pause notifies its own listener
     * directly, so nothing is forwarded.
     */
    @Override
    public void onStop() {

    }

    @Override
    public void onError() {
        state = 0;
        if (listener != null)
            listener.onError();
    }

    @Override
    public void onComplete() {
        if (player != null && currentUrl != null && currentUrl.equals(player.getSource())) {
            stopPlayback();
        }

        if (listener != null)
            listener.onComplete();
    }

    public void pause() {
        if (player != null) {
            if (player.isPlaying()) player.pause();
        }
        state = 1;
        if (listener != null)
            listener.onStop();
    }

    public void stop() {
        if (player != null) {
            stopPlayback();
            releaseAsync(player);
        }
    }

    public void setListener(PlayerCallback listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void play(String url) {
        if (!enabled)
            return;

        if (url != null && url.trim().length() > 0) {
            // Same URL: preparing (4) ignores the call, playing (2) pauses, paused (1) resumes;
            // stopped (0) falls through and loads the source again.
            if (url.equals(currentUrl)) {
                if (state == 4)    //当前正在准备播放状态
                    return;
                else if (state == 2) //当前已播放状态变成暂停状态
                {
                    pause();
                    return;
                } else if (state == 1)    //当前已暂停状态变成已播放状态
                {
                    onPrepared();
                    return;
                }
            }

            currentUrl = url;
            if (player == null)
                player = new AudioPlayer(this);
            try {
                // state becomes 4 only after setSource returns; if it throws, state keeps its old
                // value while currentUrl already holds the new URL.
                player.setSource(url);
                //状态设为准备中
                state = 4;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void playWithListener(String url, PlayerCallback listener) {
        setListener(listener);
        play(url);
    }

    public void stopPlayback() {
        if (player != null) {
            // Stops only a player that is actually playing, but state is reset to 0 either way.
            if (player.isPlaying()) player.stop();
        }
        state = 0;
    }

}
