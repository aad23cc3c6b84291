/*
 * An inline video player view that shows a player shared through VideoMan and draws its controls
 * from a YMVideoViewState bound to the layout. Gestures, the play button, the seek bar, the replay
 * button and the fullscreen button all act on VideoMan.iVideo. Their results then go into the
 * state's playState, controlsVisible and playingOnGesture values. Controls hide themselves three
 * seconds after each showControls call through hideCtrlTask. resumePlayback only reattaches the
 * player when the current video's identity matches the one given through setVideoId, so setVideoId
 * has to be called first.
 */
package cn.galvizo.acg.video.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.SeekBar
import cn.galvizo.acg.helper.rx.RxClickUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.acg.util.VideoMan
import cn.galvizo.acg.video.VideoAty
import cn.galvizo.emstock.databinding.ViewYmVideoBinding
import cn.galvizo.video.core.ScreenKeeper
import cn.galvizo.video.widget.VideoGestureControlView
import cn.galvizo.video.widget.YMVideoSeekBar
import java.lang.ref.WeakReference

class YMVideoView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The layout is inflated into this view and the state is bound before the listeners are added,
     * so every handler finds binding and state ready.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewYmVideoBinding.inflate(LayoutInflater.from(context), this, true)
        binding.setVideoModel(state)

        disableScrollGesture()
        bindListeners()
    }

    /**
     * showControls posts this, and both showControls and hideControls cancel it first, so at most
     * one hide is pending and each new show restarts the delay.
     */
    val hideCtrlTask = Runnable { state.controlsVisible().set(false) }

    private fun hideControls() {
        removeCallbacks(hideCtrlTask)
        state.controlsVisible().set(false)
    }

    private fun disableScrollGesture() {
        binding.gestureControlView.setEnableScrollGesture(false)
    }


    private var eventListener: VideoEventListener? = null

    var videoEventListener: VideoEventListener?
        get() = eventListener
        set(listener) {
            eventListener = listener
        }

    private var interceptor: VideoInterceptor? = null

    var videoInterceptor: VideoInterceptor?
        get() = interceptor
        set(interceptor) {
            this.interceptor = interceptor
        }

    /**
     * Assigned in the constructor before any other member reads it.
     */
    private lateinit var binding: ViewYmVideoBinding

    // playState(): 1 = paused, 2 = playing
    private val state = YMVideoViewState()

    private fun bindListeners() {
        binding.gestureControlView.setVideoGestureListener(object : VideoGestureControlView.VideoGestureListener {
            override fun onSingleTap(event: MotionEvent?) {
                // playingOnGesture is set to true the first time a tap finds the player running,
                // and no handler here sets it back to false.
                if (!state.playingOnGesture().get()) {
                    if (VideoMan.iVideo != null && VideoMan.iVideo.isPlaying) {
                        state.playingOnGesture().set(true)
                    }
                }

                if (state.controlsVisible().get()) {
                    hideControls()
                } else {
                    showControls()
                }

                // playState is taken from the player itself, so a pause made elsewhere shows up on
                // the next tap.
                if (VideoMan.iVideo?.isPlaying ?: false) {
                    state.playState().set(2)
                } else {
                    state.playState().set(1)
                }
            }

            override fun onDoubleTap(event: MotionEvent?) {
                if (!state.playingOnGesture().get()) {
                    if (VideoMan.iVideo != null && VideoMan.iVideo.isPlaying) {
                        state.playingOnGesture().set(true)
                    }
                }

                // A double tap toggles playback only once playingOnGesture is set. A playState
                // other than 1 or 2 leaves playback alone but still shows the controls.
                if (VideoMan.iVideo != null && state.playingOnGesture().get()) {
                    if (state.playState().get() == 2) {

                        state.playState().set(1)
                        VideoMan.iVideo.pause()
                    } else if (state.playState().get() == 1) {

                        state.playState().set(2)
                        VideoMan.iVideo.resume()
                    }
                    showControls()
                }
            }
        })

        // play / pause button
        RxClickUtil.setOnClick(binding.playButton) {
            // Unlike the double tap, this decides from the player's live isPlaying rather than
            // from the cached playState.
            if (VideoMan.iVideo?.isPlaying ?: false) {
                VideoMan.iVideo?.pause()
                state.playState().set(1)
            } else {
                VideoMan.iVideo?.resume()
                state.playState().set(2)
            }
            showControls()
        }

        // seek bar
        binding.seekBar.setOnSeekBarChangeListener(object : YMVideoSeekBar.OnSeekChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek, and progress changes made in code are ignored.
                // Progress uses the same units as max, which updateTotalTime takes from
                // VideoMan.getTotalTime.
                if (fromUser) {
                    VideoMan.iVideo?.let {
                        it.seekTo(progress)
                        state.playState().set(2)
                    }
                }
            }

        })

        // replay
        RxClickUtil.setOnClick(binding.tvTrainingVideoRestart) {
            VideoMan.iVideo.replay()
            state.playState().set(1)
        }

        // orientation change
        RxClickUtil.setOnClick(binding.orientationChange) {
            // The listener is told before playback is handed over, and both branches store a weak
            // reference to this view in VideoMan. If the player was started by a gesture, its view
            // is only removed; otherwise the player is destroyed before VideoAty opens.
            videoEventListener?.onFullscreenRequested(this@YMVideoView)

            if (state.playingOnGesture().get()) {
                VideoMan.ymVideoViewRef = WeakReference<YMVideoView>(this@YMVideoView)
                VideoMan.removeVideoView()
                VideoAty.start(context, state.videoIdentity(), "1", false, true)
            } else {
                VideoMan.ymVideoViewRef = WeakReference<YMVideoView>(this@YMVideoView)
                VideoMan.destoryVideo()
                VideoAty.start(context, state.videoIdentity(), "1", false, true)
            }
        }
    }

    private fun showControls() {
        removeCallbacks(hideCtrlTask)
        state.controlsVisible().set(true)
        postDelayed(hideCtrlTask, 3000L)
    }

    private fun updateTotalTime() {
        binding.seekBar.max = VideoMan.getTotalTime()
        binding.durationText.text = ScreenKeeper.formatDuration(VideoMan.getTotalTime())
    }

    /**
     * Returns false with no side effects when there is no current video, when its identity is null
     * or differs from this view's, or when no part of this view is visible on screen.
     */
    fun resumePlayback(): Boolean {
        val currentVideo = VideoMan.iVideo?.currentVideoObj ?: return false

        if (currentVideo.videoIdentity == null) return false

        if (currentVideo.videoIdentity != state.videoIdentity()) return false

        if (!getLocalVisibleRect(Rect())) {
            return false
        }

        // remove all view
        binding.gestureLayout.removeAllViews()

        // remove video view
        VideoMan.removeVideoView()

        // remove float video layout
        VideoMan.removeFloatVideoLayout()

        // add video view
        binding.gestureLayout.addView(VideoMan.getVideoView())

        VideoMan.getVideoView().translationX = 0f
        VideoMan.getVideoView().translationY = 0f

        updateTotalTime()

        VideoMan.iVideo.onOrientionChange(Util.isScreenPortrait())

        showControls()
        // A cached playState of 2 resumes the player; any other value starts it with play.
        if (state.playState().get() == 2) {
            VideoMan.iVideo.resume()
        } else {
            VideoMan.iVideo.play()
        }
        state.playingOnGesture().set(true)
        return true
    }

    /**
     * The text is only replaced when the formatted value changes, which avoids repeated updates
     * with the same text.
     */
    fun setPlayTime(postion: Int) {
        val text: String = ScreenKeeper.formatDuration(postion)

        if (binding.currentTimeText.text.toString() != text) {
            binding.currentTimeText.text = text
        }

    }

    fun getVideoIdentity(): String? {
        return state.videoIdentity()
    }

    /**
     * State and cache are reset only on a real change, so binding the same id again keeps the
     * playback flags as they are.
     */
    fun setVideoId(videoIdentity: String) {
        if (state.videoIdentity() != videoIdentity) {
            state.setVideoIdentity(videoIdentity)
            state.reset()
            state.resetCache()
        }
    }

    /**
     * Called from the orientation button before this view's player is removed or destroyed.
     */
    interface VideoEventListener {
        fun onFullscreenRequested(videoView: YMVideoView)
    }

    interface VideoInterceptor
}
