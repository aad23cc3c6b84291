package cn.galvizo.acg.video.view;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

/**
 * State of an inline YMVideoView, bound by view_ym_video: which video it shows, whether it owns
 * the running playback (gesture active), the play state (1 paused, 2 playing, 3 ended), and
 * whether the controls and the loading mark show.
 */
public class YMVideoViewState {

    private final ObservableBoolean loading = new ObservableBoolean(false);
    private final ObservableBoolean controlsVisible = new ObservableBoolean(false);
    private final ObservableBoolean gestureActive = new ObservableBoolean(false);
    /**
     * 0 means nothing has been played yet; reset returns to this value.
     */
    private final ObservableInt playState = new ObservableInt(0);
    private String videoIdentity;

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableBoolean getControlsVisible() {
        return controlsVisible;
    }

    public ObservableBoolean getGestureActive() {
        return gestureActive;
    }

    public ObservableInt getPlayState() {
        return playState;
    }

    /**
     * Returns the same observable as getControlsVisible, so both names bind one value; likewise
     * playingOnGesture and playState.
     */
    public ObservableBoolean controlsVisible() {
        return controlsVisible;
    }

    public ObservableBoolean playingOnGesture() {
        return gestureActive;
    }

    public ObservableInt playState() {
        return playState;
    }

    public String videoIdentity() {
        return videoIdentity;
    }

    public void setVideoIdentity(String videoIdentity) {
        this.videoIdentity = videoIdentity;
    }

    /** Playback state of the old video: not owned, not played. */
    public void reset() {
        // Clears only playback ownership and state; controls and the loading mark are cleared
        // separately by resetCache.
        gestureActive.set(false);
        playState.set(0);
    }

    /** What the view showed for the old video: controls and loading mark. */
    public void resetCache() {
        controlsVisible.set(false);
        loading.set(false);
    }
}
