/*
 * Plays one video or live stream in an activity. The player itself is shared and held statically
 * in VideoMgr; around it this screen places a control bar, a gesture layer, a speed panel and a
 * web page. loadIntentData reads the launch extras. If the same video is already playing, it takes
 * over that player; otherwise it destroys it, asks for storage permission and fetches play info,
 * and initPlayer then builds a new player. Player events return through MyVideoCallBack, which
 * drives the view model's playState (1 playing, 2 paused, 3 stopped), the seek bar, and the static
 * totalDuration and playPosition that the gesture code reads. Network checks, a learn-status limit
 * and an offline-download fallback gate playback, and the lifecycle methods detach, re-attach or
 * pause the shared player and report watched time.
 */
package cn.galvizo.acg.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.browser.EMJavascriptObject;
import cn.galvizo.acg.act.browser.PageViewProvider;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.BrightnessUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.util.VideoMgr;
import cn.galvizo.acg.video.pojo.VideoPlayInfo;
import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActTrainingVideoBinding;
import cn.galvizo.emstock.databinding.ViewMenuIconBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.IntentUtil;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.video.permission.PermissionHelper;
import cn.galvizo.video.core.ScreenKeeper;
import cn.galvizo.video.core.Throttle;
import cn.galvizo.video.core.VideoDownloadManager;
import cn.galvizo.video.core.PlayerFactory;
import cn.galvizo.video.plugin.GeeLive;
import cn.galvizo.video.plugin.GeeVideo;
import cn.galvizo.video.plugin.IVideo;
import cn.galvizo.video.plugin.IVideoCallBack;
import cn.galvizo.video.plugin.IVideoInterceptor;
import cn.galvizo.video.pojo.VideoAnchor;
import cn.galvizo.video.pojo.VideoObj;
import cn.galvizo.video.pojo.VodInfo;
import cn.galvizo.video.widget.ParamsProgrossBar;
import cn.galvizo.video.widget.TagsView;
import cn.galvizo.video.widget.VideoGestureControlView;
import cn.galvizo.video.widget.YMVideoSeekBar;

import com.gensee.download.VodDownLoadEntity;
import com.gensee.media.PlaySpeed;
import com.gensee.view.GSGPUVideoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only screen state. The player lives in the static VideoMgr and can outlive this activity
 * when VideoMgr.showFloatVideo asks for the small window.
 */
public class VideoAty extends BindingActivityImpl implements PageViewProvider {

    /**
     * When a result arrives with this code, onActivityResult asks for the storage permission again
     * through permissionRequest.
     */
    private static final int REQUEST_CODE = 123;

    /**
     * Static, so the mobile-data toast in checkTrafficUsage appears at most once for every
     * instance of this screen while the process lives.
     */
    private static boolean trafficWarned; //是否已经提示过流量消费
    /**
     * Filled from the "float" extra in loadIntentData; shouldShowFloat needs it to be true before
     * the small window may be shown.
     */
    private boolean floatAllowed = true;//是否允许显示小窗口
    /**
     * Created only when loadIntentData takes the new-player branch; onRequestPermissionsResult and
     * onActivityResult forward to it.
     */
    private PermissionHelper permissionRequest;
    private ActTrainingVideoBinding binding;
	private String logTag = "videom";
	/**
	 * Posts the show and hide control tasks. Toggle code removes any pending hideControlsTask
	 * first, so only the latest delay counts.
	 */
	private Handler handler;
	private String pageTitle = "视频播放";
	private String videoType;
	/**
	 * True between onPause and onResume. While it is set, the interceptor refuses playback and
	 * onPosition does not re-attach the video view.
	 */
	private boolean paused;
	/**
	 * Computed once in initView by checkNetworkOk. The interceptor reads it, and so does
	 * requestVideoInfo to decide whether to show the spinner.
	 */
	private boolean networkOk;
	/**
	 * Acquired in every onResume and released in onPause. Reference counting is off, so one
	 * release undoes any number of acquires.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * May hold several ids joined by commas. Download lookups use only the part before the first
	 * comma.
	 */
	private String videoId;
	/**
	 * Built with a 500 ms window; loadIntentData returns at once whenever tryAcquire fails, so two
	 * intents inside that window load only once.
	 */
	private Throttle throttle;
	/**
	 * Set by onPlay or by taking over a running player. Until it is true, gestures are ignored and
	 * shouldShowFloat returns false.
	 */
	private boolean hasPlayed;
	/**
	 * The view of the last web menu item clicked in onMenuItemSelected, handed out by getHostView.
	 */
	private View hostView;
	/**
	 * 是否正在播放广告视频
	 */
	private boolean advPlaying;
	/**
	 * 移动数据时是否允许播放
	 */
	private static boolean mobileDataAllowed = true;
	private VideoPlayViewModel viewModel;

	/**
	 * Written by the player callbacks and zeroed by resetStaticTimes in onDestroy. onDown reads
	 * playPosition to find where a horizontal seek gesture starts.
	 */
	public static long totalDuration;
	public static long playPosition;
	/**
	 * Wall-clock start of the current play-record segment. Zero means no segment has started, so
	 * reportPlayRecord does nothing.
	 */
	private long startTime;
	/**
	 * Last position reported by onPosition; it is sent with the saved progress in
	 * reportPlayRecord.
	 */
	private int lastPosition;
	/**
	 * Sum of the time between player onPause and onResume callbacks in this segment;
	 * reportPlayRecord subtracts it from the elapsed time.
	 */
	private long pausedDuration;
	/**
	 * URL of the page last loaded into webView; loadWebUrl compares against it so the same page is
	 * not reloaded.
	 */
	private String webUrl = "";
	/**
	 * Menu supplied by the page's script through showMenu. When it is empty, the title bar shows a
	 * search button instead.
	 */
	private List<EMJavascriptObject.MenuItem2> menuItems;
	/**
	 * Set in onDestroy so play-info callbacks that arrive later leave the player and views alone.
	 */
	private boolean destroyed;

	public VideoAty() {
		// Created in the constructor so both exist before initView and loadIntentData use them.
		this.handler = new Handler();
		this.throttle = new Throttle(500L);
	}

	@Override
	public void initView() {
		// The binding and the view model are created before the init helpers because each helper
		// uses them. checkNetworkOk runs before loadIntentData, so networkOk is ready for the
		// interceptor and for requestVideoInfo.
		super.initView();

		binding = (ActTrainingVideoBinding) bindContentView(R.layout.act_training_video);
		viewModel = new VideoPlayViewModel();

		initFavoriteClick();
		bindReplayClick();
		initRetryClick();
		initControls();
		createWakeLock();
		initWebView();

		//横屏时进入全屏
		if (!viewModel.isPortrait.get()) {
			// Goes fullscreen before updatePlayerLayout so the size rule sees the updated
			// isFullscreen flag.
			applyOrientation(false);
		}
        updatePlayerLayout();

		networkOk = checkNetworkOk();
		loadIntentData(getIntent().getExtras());
		setTitleBarId(R.id.tb_container);
		binding.controlBar.backButton.setOnClickListener(this::onCloseClick);

		VideoDownloadManager.addListener(downloadListener);

		// With no follow-up task this call only hides the checking layer and settles isLimited;
		// playback itself starts from onResume or from the fetched play info.
		prepareDownloadAndRun(null);
        // Tried last, so it only shows a toast if a player already exists (for example, one taken
        // over in loadIntentData).
        checkTrafficUsage();
	}

	/**
	 * 重置静态的变量
	 */
	private void resetStaticTimes() {
		// Both fields are static and shared by every instance, so they are zeroed when this screen
		// is destroyed.
		VideoAty.totalDuration = 0;
		VideoAty.playPosition = 0;
	}

	/**
	 * 当前是否可以展示为悬浮窗
	 */
	private boolean shouldShowFloat() {
		// True only once something has played, the extras allowed the small window, playback is
		// not limited and the state is not 3 (stopped).
		return hasPlayed && floatAllowed && !viewModel.isLimited.get() && viewModel.playState.get() != 3;
	}

    /**
     * 设置全屏时的窗口样式
     */
    private void enterFullscreen() {
        viewModel.isFullscreen.set(true);
        // exitFullscreen undoes this by masking the same flag out of the window attributes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * @param selectedId 当前选中的倍速序号
     * @param speed 设置的倍速
     */
    private void changeSpeed(int selectedId, PlaySpeed speed) {
        // Does nothing without a player. selectedId is both the panel index and the analytics
        // label: 0 keeps "1", while 1, 2 and 3 become "1.25", "1.50" and "2". These match the four
        // speed click handlers.
        IVideo iVideo = VideoMgr.iVideo;
        if (iVideo == null) {
            return;
        }

        iVideo.setSpeed(speed);
        binding.speedPanel.setSelectedIndex(selectedId);
        binding.speedPanel.getRoot().setVisibility(View.GONE);

        String speedDesc = "1";
        switch (selectedId) {
            case 1:
                speedDesc = "1.25";
                break;
            case 2:
                speedDesc = "1.50";
                break;
            case 3:
                speedDesc = "2";
                break;
        }
        AnalysisUtil.addEventRecord(EventId.getInstance().Video_ChangeSpeed, getPageId(), AnalysisUtil.getJsonString("type", speedDesc));
    }

    /**
     * onPosition fires repeatedly, so the label is rewritten only when the formatted text differs
     * from the text last shown.
     */
    private String currentTimeText = "";

    private void updateTimeText(int time) {
        String timeText = formatTime(time);
        if (!timeText.equals(currentTimeText)) {
            binding.controlBar.currentTimeText.setText(timeText);
            currentTimeText = timeText;
        }
    }

    /**
     * Returns early if the toast was already shown, if there is no player, if playback is offline,
     * or if the active network is not mobile. It runs from initView, onReady and every onPosition,
     * so the flag is what stops repeats.
     */
    private void checkTrafficUsage() {
        if (trafficWarned) {
            return;
        }
        IVideo iVideo = VideoMgr.iVideo;
        if (iVideo == null || iVideo.isOffline() || getNetworkType(this) != ConnectivityManager.TYPE_MOBILE) {
            return;
        }

        DialogHelper.showToast("正在消耗流量");
        trafficWarned = true;
    }

	/**
	 * A screen-bright lock keeps the display on during playback; ON_AFTER_RELEASE applies when it
	 * is released in onPause.
	 */
	private void createWakeLock() {
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
						| PowerManager.ON_AFTER_RELEASE,
				"EMoney:emstock");
		wakeLock.setReferenceCounted(false);
	}

    /**
     * Kept in a field so that onDestroy removes the same listener instance that initView added.
     */
    private VideoDownloadManager.DownloadListener2 downloadListener = this::onDownloadStateChanged;

	/**
	 * Settles whether playback is limited, then runs afterTask. With no id, or when the first id
	 * is already downloaded (which also clears isLimited), the task runs at once. Otherwise the
	 * learn status is fetched, and the task runs on onComplete or onError. The emitted Boolean is
	 * not read; onNext only checks viewModel.isLimited and pauses the player if it is set.
	 */
	private void prepareDownloadAndRun(Runnable afterTask) {
		if (Util.isEmpty(videoId)) {
			binding.checkingLayout.setVisibility(View.GONE);
			if (afterTask != null) {
				afterTask.run();
			}
			return;
		}

		// This local shadows the field. For "12,34", only "12" is checked for a finished download.
		String videoId = this.videoId.split(",")[0];
		if (VideoDownloadManager.getDownloadState(videoId) == VideoDownloadManager.DownloadState.DOWNLOADED) {
			binding.checkingLayout.setVisibility(View.GONE);
			viewModel.isLimited.set(false);
			if (afterTask != null) {
				afterTask.run();
			}
			return;
		}

		viewModel.fetchLearnStatus(this.videoId, new Observer<Boolean>() {
			@Override
			public void onSubscribe(@NotNull Disposable d) {
			}

			@Override
			public void onNext(@NotNull Boolean aBoolean) {
				binding.checkingLayout.setVisibility(View.GONE);
				if (viewModel.isLimited.get()) {
					VideoMgr.pause(VideoAty.this);
				}
			}

			@Override
			public void onError(@NotNull Throwable e) {
				// A failed status request still hides the checking layer and runs the task, so an
				// error does not hold up playback.
				binding.checkingLayout.setVisibility(View.GONE);
				if (afterTask != null) {
					afterTask.run();
				}
			}

			@Override
			public void onComplete() {
				// On success, the task waits for completion, after onNext has already hidden the
				// layer and applied any limit.
				if (afterTask != null) {
					afterTask.run();
				}
			}
		});
	}

    private void loadScreenshot() {
        // Does nothing unless the current video object has a screenshot; requestVideoInfo calls
        // this only for GSGPUVideoView players.
        IVideo video = VideoMgr.iVideo;
        if (video == null || video.currentVideoObj == null || TextUtils.isEmpty(video.currentVideoObj.screenshot)) {
            return;
        }

        binding.coverImage.setImageURI(VideoMgr.iVideo.currentVideoObj.screenshot);
    }

    private boolean checkNetworkOk() {
        // getNetworkType returns -1 for no connection; that shows the disconnected layer. Mobile
        // data while mobileDataAllowed is false shows the data warning. Both cases return false,
        // and Wi-Fi or allowed mobile returns true.
        int networkType = getNetworkType(this);
        if (networkType == -1) {
            showNetworkDisconnected();
            return false;
        }
        if (networkType == ConnectivityManager.TYPE_MOBILE
                && !mobileDataAllowed) {
            showMobileDataWarning();
            return false;
        }
        return true;
    }

    private void showNetworkDisconnected() {
        // Disables both play buttons. If the player is playing, it is paused and marked state 2,
        // so a later resumePlayback calls resume rather than play. The button label chosen here
        // routes the retry click to retryPlayback.
        binding.controlBar.bigPlayButton.setEnabled(false);
        binding.controlBar.playPauseButton.setEnabled(false);
        IVideo video = VideoMgr.iVideo;
        if (video != null && video.isPlaying) {
            binding.controlBar.pausedLayout.setVisibility(View.VISIBLE);
            viewModel.playState.set(2);
            VideoMgr.iVideo.pause();
        }

        binding.errorText.setText("网络未连接，请检查网络设置");
        binding.errorButton.setText("刷新重试");
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    private View createMenuIconView(String iconUrl) {
        if (TextUtils.isEmpty(iconUrl)) {
            return null;
        }
        if ("web_font_switch".equals(iconUrl)) {
            return LayoutInflater.from(this).inflate(R.layout.view_menu_icon_font, null);
        }

        if (iconUrl.startsWith("http://") || iconUrl.startsWith("https://")) {
            ViewMenuIconBinding iconBinding = (ViewMenuIconBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_menu_icon, null, false);
            iconBinding.setIconUrl(iconUrl);
            return iconBinding.getRoot();
        }

        return null;
    }

    private void showMobileDataWarning() {
        // Same pause and disable steps as showNetworkDisconnected. The different button label
        // makes the retry listener set mobileDataAllowed and call resumePlayback directly.
        binding.controlBar.bigPlayButton.setEnabled(false);
        binding.controlBar.playPauseButton.setEnabled(false);

        IVideo video = VideoMgr.iVideo;
        if (video != null && video.isPlaying) {
            binding.controlBar.pausedLayout.setVisibility(View.VISIBLE);
            viewModel.playState.set(2);
            VideoMgr.iVideo.pause();
        }

        binding.errorText.setText("现在没有WIFI，再看要花流量了");
        binding.errorButton.setText("土豪请继续");
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    private void resumePlayback() {
        // While limited, the player is only paused and the buttons stay as they are. Otherwise
        // state 2 resumes, any other state calls play, and the buttons disabled by the warning
        // layers are enabled again.
        if (viewModel.isLimited.get()) {
            VideoMgr.pause(this);
            return;
        }
        if (VideoMgr.iVideo != null) {
            if ((viewModel.playState.get() == 2)) {
                VideoMgr.iVideo.resume();
            } else {
                VideoMgr.iVideo.play();
            }
        }

        viewModel.playState.set(1);
        updatePlayControls();
        binding.settingsLayout.getRoot().setVisibility(View.VISIBLE);
        binding.controlBar.bigPlayButton.setEnabled(true);
        binding.controlBar.playPauseButton.setEnabled(true);
    }

    private void showLoadFailed() {
        // Reuses the retry label from showNetworkDisconnected, so the error button leads to
        // retryPlayback.
        binding.errorText.setText("会场被挤爆啦，稍后再来试试吧~");
        binding.errorButton.setText("刷新重试");
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.GONE); //错误界面显示状态下，隐藏菊花
    }

    /**
     * 全屏全方位显示
     */
    private void enterFullscreenLayout() {
        // Used for vertical videos in portrait: isFullscreen becomes true, so updatePlayerLayout
        // fills the screen without any rotation.
        enterFullscreen();
        updatePlayerLayout();
    }

    /**
     * Opens the video screen as startVideoWithFloat does; fullscreen opens it in full screen.
     */
    public static void start(Context context, String itemId, String type, boolean showFloat, boolean fullscreen) {
        Intent intent = new Intent(context, VideoAty.class);
        intent.putExtra("id", itemId);
        intent.putExtra("type", type);
        // Passed as a string because loadIntentData reads it with getString and
        // Boolean.parseBoolean; the boolean "fullscreen" extra is read with getBoolean.
        intent.putExtra("float", showFloat ? "true" : "false");
        intent.putExtra("fullscreen", fullscreen);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with the small window allowed on exit.
     */
    public static void startVideo(Context cxt, String videoId, String videoType) {
        startVideoWithFloat(cxt, videoId, videoType, true);
    }

    private String formatTime(int time) {
        return ScreenKeeper.formatDuration(time);
    }

    /**
     * 启动视频界面，显示视频
     *
     * @param itemId 视频id
     * @param type   视频类型
     * @param showFloat 是否在退出时显示小窗口
     */
    public static void startVideoWithFloat(Context context, String itemId, String type, boolean showFloat) {
        Intent intent = new Intent(context, VideoAty.class);
        intent.putExtra("id", itemId);
        intent.putExtra("type", type);
        intent.putExtra("float", showFloat ? "true" : "false");
        context.startActivity(intent);
    }


	/**
	 * Keeps the first 10 characters and adds "...": a 14-character title becomes 10 characters
	 * plus "...". Titles of 10 or fewer characters come back unchanged, and null or empty gives
	 * "".
	 */
	private String ellipsizeTitle(String title) {
		if (TextUtils.isEmpty(title)) {
			return "";
		}
		if (title.length() <= 10) {
			return title;
		}

		return title.substring(0,10) + "...";
	}

	/**
	 * Acts only for a GeeVideo player. It looks up the download state of the first comma-separated
	 * part of the current videoIdentity; it runs after a player is built and on each download
	 * event.
	 */
	private void checkDownloadState() {
		IVideo iVideo = VideoMgr.iVideo;
		if (!(iVideo instanceof GeeVideo)) {
			return;
		}
		GeeVideo geeVideo = (GeeVideo) iVideo;
		VideoDownloadManager.getDownloadState(geeVideo.currentVideoObj.videoIdentity.split(",")[0]).ordinal();
	}

    private int getNetworkType(Context context) {
        // Only connected Wi-Fi or mobile networks are recognised. Anything else, including other
        // connected types, gives -1, which the callers treat as disconnected.
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return ConnectivityManager.TYPE_WIFI;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return ConnectivityManager.TYPE_MOBILE;
            }
        }
        return -1;
    }

    /**
     * Written by onCaching; while it is true, updateProgressBar keeps the loading spinner visible.
     */
    private boolean caching;

    private void updateProgressBar() {
        // The spinner hides only when the total is positive and nothing is buffering. For example,
        // a total of 0 keeps it visible and makes the seek bar max 0. The max uses the same units
        // as the positions that onPosition passes to setProgress.
        int totalTime = VideoMgr.getTotalTime();
        if (totalTime > 0 && !caching) {
            binding.loadingView.setVisibility(View.GONE);
        } else {
            binding.loadingView.setVisibility(View.VISIBLE);
        }

        binding.controlBar.seekBar.setMax(totalTime);
        binding.controlBar.totalTimeText.setText(formatTime(totalTime));
    }

    private String getPageId() {
        return PageId.getInstance().Video_Home;
    }

    private void applyOrientation(boolean isPortrait) {
        // Only changes window flags and tells the player. Rotation itself is requested elsewhere
        // with setRequestedOrientation, which then reaches onConfigurationChanged and calls this
        // again.
        if (isPortrait) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }

        IVideo video = VideoMgr.iVideo;
        if (video != null) {
            video.onOrientionChange(isPortrait);
        }
    }

    public int getScreenWidth() {
        // Read again on every layout pass, so the value reflects the current rotation.
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 竖屏且非全屏时按16:9显示播放区域，否则铺满
     */
    private void updatePlayerLayout() {
        ViewGroup.LayoutParams layoutParams = binding.playerLayout.getLayoutParams();
        if (viewModel.isPortrait.get() && !viewModel.isFullscreen.get()) {
            layoutParams.width = getScreenWidth();
            // For a 1080 px wide screen, 1080 * 9 / 16.0 = 607.5, which is truncated to a 607 px
            // high player.
            layoutParams.height = (int) (getScreenWidth() * 9 / 16.0F);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        binding.playerLayout.setLayoutParams(layoutParams);
    }

    private void bindReplayClick() {
        // 重新播放
        binding.replayButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Makes the player layout clickable again and restarts the current VideoMgr video.
                // State 1 then lets updatePlayControls hide the paused and error layers.
                binding.playerLayout.setClickable(true);
                VideoMgr.iVideo.replay();
                viewModel.playState.set(1);
                updatePlayControls();
            }
        });
    }

    /**
     * Receives player events. One instance, videoCallback, is added to each new or taken-over
     * player and removed in onDestroy by the last instance of this screen.
     */
    class MyVideoCallBack implements IVideoCallBack {
        /**
         * Wall-clock time of the last player pause, or 0 when no pause is waiting for a matching
         * onResume.
         */
        private long pauseTime;

        /**
         * Marks state 1 and sets hasPlayed, which unlocks gestures and the small window.
         */
        @Override
        public void onPlay(VideoObj item) {
            viewModel.playState.set(1);
            hasPlayed = true;

            updatePlayControls();

        }

        /**
         * Records the time only; playState was already set by whichever control asked for the
         * pause.
         */
        @Override
        public void onPause() {
            this.pauseTime = System.currentTimeMillis();
        }

        /**
         * State 3 makes updatePlayControls hide the controls, and it also stops shouldShowFloat
         * from returning true.
         */
        @Override
        public void onStop() {
            viewModel.playState.set(3);
            updatePlayControls();
        }

        /**
         * Called for each position tick. When the activity is not paused, a video view with no
         * parent (for example, one detached in onPause for the small window) is added back to fill
         * the container. While limited, a playing video is paused again on every tick.
         */
        @Override
        public void onPosition(VideoObj item, int position) {
            try {
                if (!paused && VideoMgr.getVideoView() != null
                        && VideoMgr.getVideoView().getParent() == null) {
                    binding.videoContainer.addView(VideoMgr.getVideoView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            checkTrafficUsage();

            binding.controlBar.seekBar.setProgress(position);
			lastPosition = position;
			// Tracks the furthest point reached; a backward seek lowers lastPosition but not
			// maxPosition.
			maxPosition = Math.max(position, maxPosition);
            updateTimeText(position);

            if (item.isAdv) {
                // Seconds left in the ad, as two digits. Total 15000 and position 3200 give 11800
                // / 1000 = 11, shown as "11".
                String countDown = String.format(Locale.CHINA, "%02d", (VideoMgr.getTotalTime() - position) / 1000);
                binding.adLayout.countDownView.setCountDown(countDown);
            }

            VideoAty.playPosition = position;

            if (viewModel.isLimited.get()) {
                IVideo video = VideoMgr.iVideo;

				if (video != null && video.isPlaying) {
					video.pause();
					viewModel.playState.set(2);
					updatePlayControls();
				}
            }
        }

        /**
         * Adds the pause to pausedDuration: pausing at 10000 and resuming at 13500 adds 3500 ms.
         * Clearing pauseTime means a resume with no pause before it adds nothing.
         */
        @Override
        public void onResume() {
            if (pauseTime != 0) {
                pausedDuration += System.currentTimeMillis() - pauseTime;
            }
            pauseTime = 0;
        }

        /**
         * Each prepared item, such as an ad followed by the main video, starts a new play-record
         * segment. The previous segment is reported, then the pause total and start time are
         * reset. Ads hide the control bar and set advPlaying, which blocks control toggling. Other
         * videos update the title and the seek bar anchors.
         */
        @Override
        public void onReady(VideoObj item, int total) {
            Logger.log("qqq video: onReady");

            checkTrafficUsage();

			//上报上一段播放记录
			if (startTime != 0) {
				reportPlayRecord();
			}

			pausedDuration = 0;
			startTime = System.currentTimeMillis();

			loadWebUrl(item);
			updateProgressBar();
			VideoAty.totalDuration = VideoMgr.getTotalTime();
            //当前为广告视频
            if (item.isAdv) {
                advPlaying = true;
                binding.controlBar.getRoot().setVisibility(View.GONE); //播放广告时不显示控制条
            } else {
                advPlaying = false;
                binding.controlBar.getRoot().setVisibility(View.VISIBLE);
                pageTitle = !TextUtils.isEmpty(item.videoNameCn) ? item.videoNameCn : "";
                initTitleBar();
                binding.controlBar.seekBar.setData(item.anchorList);
            }
        }

        /**
         * Only error code 12 from a GeeVideo or GeeLive player brings up the full error layer with
         * a retry button; every other failure only shows a toast.
         */
        @Override
        public void onError(IVideo video, int errorCode) {
            if (video instanceof GeeVideo && errorCode == 12
                    || video instanceof GeeLive && errorCode == 12) {
                showLoadFailed();
            } else {
                DialogHelper.showToast("加载失败，请重试");
            }
        }

		/**
		 * Example: 720x1280 gives 0.5625, so the video is vertical. 1920x1080 gives about 1.78, so
		 * it is not. A zero width or height counts as not vertical and is never used as a divisor.
		 */
		@Override
		public void onVideoSize(int width, int height) {
			//宽/高<0.9时，为竖屏视频
			viewModel.isVerticalVideo.set(width != 0 && height != 0 && width * 1.0f / height < 0.9f);
		}

		/**
		 * Stores the flag for updateProgressBar, disables play/pause while buffering and shows or
		 * hides the spinner to match.
		 */
		@Override
		public void onCaching(boolean caching) {
			Logger.log("qqq video: onCaching " + caching);
			VideoAty.this.caching = caching;
			binding.controlBar.playPauseButton.setEnabled(!caching);
			if (caching) {
				binding.loadingView.setVisibility(View.VISIBLE);
			} else {
				binding.loadingView.setVisibility(View.GONE);
			}
		}

        /**
         * Hides the cover screenshot set by loadScreenshot once the video starts.
         */
        @Override
        public void onVideoStart() {
            binding.coverImage.setVisibility(View.GONE);
        }
    }

	/**
	 * Furthest position reached, updated on every onPosition tick.
	 */
	public int maxPosition;

    /**
     * Live players cannot seek: gesture seeking and the speed button are disabled for them.
     */
    private boolean isLiveVideo() {
        IVideo video = VideoMgr.iVideo;
        return video != null && video instanceof GeeLive;
    }

    /**
     * A single instance, so addCallBack and removeCallBack always refer to the same object.
     */
    private IVideoCallBack videoCallback = new MyVideoCallBack();

    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            viewModel.showControls.set(false);
        }
    };

    private Runnable showControlsTask = new Runnable() {
        @Override
        public void run() {
            viewModel.showControls.set(true); //显示播放控制器
            // Each show schedules a hide 5 seconds later; the toggle code removes any earlier
            // pending hide before posting this.
            handler.postDelayed(hideControlsTask, 5000L);
        }
    };

    private void initPlayer(VideoObj videoObj) {
        // Videos with playType 101 get no play/pause button and no progress bar.
        binding.controlBar.playPauseButton.setVisibility(videoObj.playType == 101 ? View.GONE : View.VISIBLE);
        binding.controlBar.progressLayout.setVisibility(videoObj.playType == 101 ? View.GONE : View.VISIBLE);

        // The previous player is destroyed before the factory builds a new one, so VideoMgr holds
        // a single player. The new player's view is added, the callback and interceptor are
        // attached, and the player is told the current orientation.
        VideoMgr.destoryVideo();
        VideoMgr.iVideo = PlayerFactory.create(videoObj.videoSource, videoObj.playType);
        VideoMgr.iVideo.init(this);
        binding.videoContainer.addView(VideoMgr.getVideoView());
        VideoMgr.iVideo.addCallBack(videoCallback);
        VideoMgr.iVideo.setVideoInterceptor(interceptor);
        VideoMgr.iVideo.onOrientionChange(viewModel.isPortrait.get());
    }

    /**
     * The player asks this before playing. Playback is allowed when the network was fine at
     * start-up or mobile data is allowed, and the activity is not paused; paused always forces
     * false.
     */
    private IVideoInterceptor interceptor = new IVideoInterceptor() {
        @Override
        public boolean isAllowPlay() {
            return (networkOk || mobileDataAllowed) && !paused;
        }
    };

    /**
     * The listener's fields hold the state of one gesture: onDown captures it and the scroll
     * callbacks read it.
     */
    private void initGestureControl() {
        binding.gestureView.setVideoGestureListener(new VideoGestureControlView.VideoGestureListener() {
            // A percentage from 0 to 100; it stays -1 until an onDown sees a known total.
            int startProgress = -1;//播放滑动起始位置
            int seekProgress = 0;//滑动到的位置

            // Obtained in the instance initializer so maxVolume can be read once when the listener
            // is created.
            AudioManager audioManager;

            //获取系统最大音量
            int maxVolume;
            //获取当前值音量
            int startVolume = 0;

            //最大亮度
            final int maxBrightness = 255;
            //当前亮度
            float startBrightness = 1;

            // Halves swipe seeking, so dragging across the full width moves 50 percent of the
            // video.
            float progressRatio = 0.5f;

            ImageView indicatorIcon;
            ParamsProgrossBar indicatorBar;

            View indicatorView;

            // Set by onDown when there is no player or nothing has played yet; every scroll and
            // end callback of that gesture then returns early.
            boolean ignoreGesture = false;

            {
                audioManager = (AudioManager) VideoAty.this.getSystemService(VideoAty.AUDIO_SERVICE);
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            }

            // Toggles only between 1 and 2; a stopped video (state 3) is left for the replay or
            // play/pause buttons.
            @Override
            public void onSingleTap(MotionEvent event) {
                if (VideoMgr.iVideo == null || !hasPlayed) {
                    return;
                }

                if (viewModel.playState.get() == 1) {
                    viewModel.playState.set(2);
                    VideoMgr.iVideo.pause();
                } else if (viewModel.playState.get() == 2) {
                    viewModel.playState.set(1);
                    VideoMgr.iVideo.resume();
                }

                updatePlayControls();
            }

            // Same toggle as onFavoriteClick: disabled during ads, and any pending hide is removed
            // first.
            @Override
            public void onControlsToggle(MotionEvent event) {
                //显示/隐藏控制按钮
                if (advPlaying) {
                    return;
                }

                handler.removeCallbacks(hideControlsTask);

                if (viewModel.showControls.get()) {
                    handler.post(hideControlsTask);
                } else {
                    handler.post(showControlsTask);
                }
            }

            /**
             * @param e1 第一次按下的接触点事件
             * @param e2 当前的接触点事件
             */
            @Override
            public void onVolumeScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Each volume step takes divider pixels of vertical drag. With a 900 px view and a
                // maximum of 15, one step is 60 px. Dragging up 130 px from volume 5 gives 130 /
                // 60 + 5 = 7.17, stored as 7. The result is clamped to the range 0 to max, and the
                // indicator shows 7 * 100 / 15 = 46.
                if (ignoreGesture) {
                    return;
                }
                int divider = binding.gestureView.getHeight() / maxVolume; //区分的单位,以便使调节音量呈阶梯状上升下降
                int newVolume = (int) ((e1.getY() - e2.getY()) / divider + startVolume);
                newVolume = Math.max(0, newVolume);
                newVolume = Math.min(maxVolume, newVolume);

                //调节音量到新的值
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_PLAY_SOUND);

                binding.settingsLayout.getRoot().setVisibility(View.VISIBLE);
                indicatorView.setVisibility(View.VISIBLE);

                indicatorIcon.setImageResource(newVolume <= 0 ? R.drawable.video_no_sound : R.drawable.video_sound);
                indicatorBar.setProgress(newVolume * 100 / maxVolume);
                Logger.log("qqq video: Volume " + newVolume);
            }

            // The drag is a fraction of the view height, scaled to 255. With a 1000 px view and a
            // 200 px upward drag from 127, the brightness is 127 + 0.2 * 255 = 178, clamped to 0
            // to 255, and the indicator shows 178 * 100 / 255 = 69.
            @Override
            public void onBrightnessScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (ignoreGesture) {
                    return;
                }

                float distance = e1.getY() - e2.getY();
                float percent = distance / binding.gestureView.getHeight();

				Logger.log("qqq video: brightness change percent " + percent);

				int newBrightness = (int) (startBrightness + percent * 255);
				newBrightness = Math.max(0, newBrightness);

				newBrightness = Math.min(255, newBrightness);
                BrightnessUtils.setWindowBrightness(getWindow(), newBrightness);

                binding.settingsLayout.getRoot().setVisibility(View.VISIBLE);
                indicatorView.setVisibility(View.VISIBLE);

                indicatorIcon.setImageResource(R.drawable.video_brightness);
                indicatorBar.setProgress(newBrightness * 100 / maxBrightness);
				Logger.log("qqq video: newBrightness " + newBrightness);
            }

            /**
             * @param e1 第一次按下的接触点事件
             * @param e2 当前的接触点事件
             */
            @Override
            public void onHorizontalScroll(MotionEvent e1, MotionEvent e2, float startX, float startY) {
                // Only previews the seek; onProgressEnd performs it. With a 1000 px wide view, a
                // start of 40 and a 300 px drag to the right, the preview is 40 + 300 / 1000 * 100
                // * 0.5 = 55. A rightward drag is capped at 100 and a leftward drag is floored at
                // 0.
                if (ignoreGesture) {
                    return;
                }

                if (isLiveVideo()) { //直播视频无法滑动
                    return;
                }

                float distance = e2.getX() - e1.getX();
                if (distance > 0) {
                    seekProgress = (int) (startProgress + distance / binding.gestureView.getWidth() * 100 * progressRatio);
                    if (seekProgress > 100) {
                        seekProgress = 100;
                    }
                } else {
                    seekProgress = (int) (startProgress + distance / binding.gestureView.getWidth() * 100 * progressRatio);
                    if (seekProgress < 0) {
                        seekProgress = 0;
                    }
                }

                binding.settingsLayout.getRoot().setVisibility(View.VISIBLE);
                binding.settingsLayout.seekPanel.setVisibility(View.VISIBLE);

                int currentPosition = VideoMgr.getTotalTime() * seekProgress / 100;
                binding.settingsLayout.seekTimeText.setText(formatTime(currentPosition));
                binding.settingsLayout.seekTotalTimeText.setText(formatTime(VideoMgr.getTotalTime()));
                binding.settingsLayout.seekProgress.setProgress(seekProgress);

                Logger.log("qqq video: progress " + seekProgress);
            }

            // Multiplying before dividing keeps precision. A total of 600000 at 55 percent seeks
            // to 330000, clamped to the range 0 to total.
            @Override
            public void onProgressEnd(MotionEvent event) {
                if (ignoreGesture) {
                    return;
                }

                if (isLiveVideo()) { //直播视频无法滑动
                    return;
                }

                Logger.log("qqq video: end progress " + seekProgress * progressRatio);

				int targetPosition = seekProgress * VideoMgr.getTotalTime();
				targetPosition = Math.max(0, targetPosition / 100);
				targetPosition = Math.min(VideoMgr.getTotalTime(), targetPosition);

                VideoMgr.iVideo.seekTo(targetPosition);
                binding.settingsLayout.seekPanel.setVisibility(View.INVISIBLE);
            }

            // indicatorView is null until the first accepted onDown, hence the check.
            @Override
            public void onGestureEnd(MotionEvent event) {
                if (indicatorView != null) {
                    indicatorView.setVisibility(View.INVISIBLE);
                }
            }

            // Captures the starting volume, seek percentage and brightness. A playPosition of
            // 30000 with a total of 120000 gives a start of 25. It also picks the portrait or
            // landscape indicator views, which the scroll callbacks then update.
            @Override
            public void onDown(MotionEvent event) {
                if (VideoMgr.iVideo == null || !hasPlayed) {
                    ignoreGesture = true;
                    return;
                }

                ignoreGesture = false;

                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//当前音量
                if (!isLiveVideo() && VideoMgr.getTotalTime() != 0) { //直播视频无法滑动
                    startProgress = (int) (100 * VideoAty.playPosition / VideoMgr.getTotalTime());//播放器当前进度
                }

                startBrightness = BrightnessUtils.getWindowBrightness(getWindow());
                if (startBrightness > 255f) { //表示当前是默认的亮度值,此时没法按照比例来计算,因此粗略设置成1/2的亮度
                    startBrightness = 127f;
                }

				Logger.log("qqq video: brightness " + startBrightness);

                boolean isPortait = viewModel.isPortrait.get();
                indicatorIcon = isPortait ? binding.settingsLayout.portraitIcon : binding.settingsLayout.landscapeIcon;
                indicatorBar = isPortait ? binding.settingsLayout.portraitProgress : binding.settingsLayout.landscapeProgress;
                indicatorView = isPortait ? binding.settingsLayout.portraitIndicator : binding.settingsLayout.landscapeIndicator;
            }
        });
    }

    /**
     * The label shows which error layer is up. The mobile-data label allows mobile data and
     * resumes; the retry label calls retryPlayback. While disconnected, the click does nothing, so
     * the layer stays.
     */
    private void initRetryClick() {

        binding.errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.errorButton.getText() == null) {
                    return;
                }
                if (getNetworkType(VideoAty.this) == -1) {
                    return;
                }
                if (binding.errorButton.getText().equals("土豪请继续")) {
                    mobileDataAllowed = true;
                    resumePlayback();
                } else if (binding.errorButton.getText().equals("刷新重试") || binding.errorButton.getText().equals("会场被挤爆啦，稍后再来试试吧~")) {
                    retryPlayback();
                }
            }
        });

    }

    private void initControls() {

        binding.controlBar.seekBar.setOnSeekBarChangeListener(new YMVideoSeekBar.SeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only user drags seek. The setProgress calls from onPosition report fromUser as
            // false, so they do not loop back into seekTo.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && VideoMgr.iVideo != null) { //是用户触发而非set引发的
                    if (VideoMgr.iVideo != null) {
                        VideoMgr.iVideo.seekTo(progress);
                    }
                    viewModel.playState.set(1);
                    updatePlayControls();
                }
            }
        });

        binding.controlBar.seekBar.getTagsView().setOnTagClickListner(new TagsView.OnTagClickListener() {

            // Anchor times are in seconds and the player works in milliseconds: 12.5 becomes
            // 12500.
            @Override
            public void onTagClick(VideoAnchor anchor) {
                if (VideoMgr.iVideo != null) {
                    VideoMgr.iVideo.seekTo((int) (anchor.time * 1000));
                }
                viewModel.playState.set(1);
                updatePlayControls();
            }
        });

        binding.controlBar.playPauseButton.setOnClickListener(new View.OnClickListener() {
            // State 3 replays from the start, state 1 pauses and state 2 resumes; each step
            // updates playState before calling the player.
            @Override
            public void onClick(View v) {
                if (VideoMgr.iVideo == null) {
                    return;
                }

                if (viewModel.playState.get() == 3) {
                    viewModel.playState.set(1);
                    VideoMgr.iVideo.replay();
                } else if (viewModel.playState.get() == 1) {
                    viewModel.playState.set(2);
                    VideoMgr.iVideo.pause();
                } else if (viewModel.playState.get() == 2) {
                    viewModel.playState.set(1);
                    VideoMgr.iVideo.resume();
                }

                updatePlayControls();
            }
        });

        // The panel's own click listeners are attached each time showSpeedPanel opens it.
        binding.controlBar.speedButton.setOnClickListener(this::showSpeedPanel);
        binding.controlBar.orientationButton.setOnClickListener(this::onOrientationClick);
        binding.controlBar.pausedLayout.setVisibility(View.GONE);
        binding.controlBar.bigPlayButton.setOnClickListener(this::onPlayClick);

        initGestureControl();
    }

    private void loadWebUrl(VideoObj videoObj) {
        // Also skipped when the URL matches the page already loaded, so a new onReady for the same
        // page does not reload it. The old web menu is cleared and the title bar rebuilt before
        // the new page can send its own menu.
        if (ScreenKeeper.isFlagSet(VideoMgr.uiType)) { //全屏播放时不加载网页
            return;
        }
        if (webUrl.equals(videoObj.webUrl)) {
            return;
        }

        webUrl = videoObj.webUrl;
		menuItems = null;
		initTitleBar();

		binding.webView.loadUrl(webUrl);
    }


    private void initWebView() {
        // The page's script can replace the title bar's right-hand items through showMenu. A close
        // request from the page turns off the small window, so onDestroy closes the player.
        binding.webView.setOnJsListener(new EMJavascriptObject.JsListenerAdapter() {

            @Override
            public void showMenu(List<EMJavascriptObject.MenuItem2> items) {
                super.showMenu(items);
                menuItems = items;
                initTitleBar();
            }

        });

		binding.webView.setCloseWebPageTask(new WebViewEx.CloseWebPageTask() {
			@Override
			public void onCloseRequested(WebViewEx webViewEx) {
				VideoMgr.showFloatVideo = false;
				finish();
			}
		});
    }

    /**
     * A new intent for the existing screen reloads its extras; loadIntentData ignores it if it
     * comes within the throttle window. A limited video is checked again, and it resumes or plays
     * only if the new status lifts the limit.
     */
    @Override
    protected void receiveNewData(Intent data) {
        super.receiveNewData(data);
        Logger.log("qqq video: receiveNewData");
        loadIntentData(data.getExtras());

        if (viewModel.isLimited.get()) {
            prepareDownloadAndRun(new Runnable() {
                @Override
                public void run() {
                    if (VideoMgr.iVideo != null && !viewModel.isLimited.get()) {
                        if (viewModel.playState.get() == 1) {
                            VideoMgr.iVideo.resume();
                        } else {
                            VideoMgr.iVideo.play();
                        }
                    }
                }
            });
        }
    }

    private void loadIntentData(Bundle extras) {
        // Drops loads that arrive within the throttle window, including the first one if initView
        // and receiveNewData come in quick succession.
        if (!throttle.tryAcquire()) {
            Log.d(logTag, "video ignored,too frequently.");
            return;
        }
        // Controls hide after 5 seconds on a fresh load, but right away when an existing player is
        // taken over.
        long hideDelay = 5000L;
        if (extras != null) {
            if (extras.containsKey("id")) {
                videoId = extras.getString("id");
            }
            String defaultType = "0";
            // Reset on every load, so an intent without "type" falls back to "0" rather than
            // keeping the previous type.
            videoType = "0";
            if (extras.containsKey("type")) {
                videoType = extras.getString("type");
            }
            if (extras.containsKey("float")) {
                String floatValue = extras.getString("float");
                try {
                    // parseBoolean gives true only for "true", ignoring case; floatAllowed and
                    // VideoMgr.showFloatVideo both receive that value.
                    VideoMgr.showFloatVideo = floatAllowed = Boolean.parseBoolean(floatValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            VideoMgr.uiType = !TextUtils.isEmpty(videoType) ? videoType : defaultType;
            if (extras.getBoolean("fullscreen")) {
                applyOrientation(false);
            }

            //正在播放同一视频时，直接接管已有的播放器
            IVideo video;
            VideoObj currentVideoObj;
            // Takes over only a player that is currently playing and whose videoIdentity contains
            // videoId as a substring; for example, "12,34" matches a videoId of "34".
            if (VideoMgr.iVideo != null && VideoMgr.getVideoView() != null && (video = VideoMgr.iVideo).isPlaying
                    && (currentVideoObj = video.currentVideoObj) != null && currentVideoObj.videoIdentity != null
                    && Util.isNotEmpty(videoId) && VideoMgr.iVideo.currentVideoObj.videoIdentity.contains(videoId)) {
                // The view is detached from its current parent and the small-window layout, added
                // back at full size and has its earlier translation cleared.
                binding.videoContainer.removeAllViews();
                VideoMgr.removeVideoView();
                VideoMgr.removeFloatVideoLayout();
                binding.videoContainer.addView(VideoMgr.getVideoView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                VideoMgr.getVideoView().setTranslationX(0.0F);
                VideoMgr.getVideoView().setTranslationY(0.0F);
                VideoMgr.iVideo.addCallBack(videoCallback);
                VideoMgr.iVideo.setVideoInterceptor(interceptor);
                loadWebUrl(VideoMgr.iVideo.currentVideoObj);
                updateProgressBar();
                hideDelay = 0L;
                viewModel.playState.set(1);
                updatePlayControls();
                hasPlayed = true;
                totalDuration = VideoMgr.getTotalTime();
                binding.coverImage.setVisibility(View.GONE);
                // Starts a new play-record segment from the moment of takeover.
                startTime = System.currentTimeMillis();
            } else {
                // Any other player is destroyed. Granting storage permission fetches play info;
                // denying it closes the screen.
                VideoMgr.destoryVideo();
                permissionRequest = PermissionHelper.with(this)
                        .onGranted(() -> requestVideoInfo())
                        .onDenied(this::finish)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        // Runs even when extras are null, so the controls still hide after the default delay.
        handler.postDelayed(hideControlsTask, hideDelay);
    }

    public void initFavoriteClick() {
        // A tap on the touch layer toggles the controls through onFavoriteClick.
        binding.touchLayer.setOnClickListener(this::onFavoriteClick);
    }

    @Override
    public void goBack() {
        // Screens of the full-screen playback type close right away, with the small window decided
        // by shouldShowFloat; other screens go through handleBackPressed.
        if (ScreenKeeper.isFlagSet(VideoMgr.uiType)) {
			VideoMgr.showFloatVideo = shouldShowFloat();
			super.goBack();
        } else {
            handleBackPressed();
        }
    }

	private void handleBackPressed() {
		// The first back press in fullscreen only leaves fullscreen. In portrait the layout is
		// resized here; in landscape, requesting portrait leads to onConfigurationChanged, which
		// resizes it. A later back press closes the screen.
		if (viewModel.isFullscreen.get()) { //全屏状态下,变成普通状态
			exitFullscreen();

			if (viewModel.isPortrait.get()) { //保持竖屏
				updatePlayerLayout();
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		} else { //普通状态直接关闭
			VideoMgr.showFloatVideo = shouldShowFloat();
			super.goBack();
		}
	}

	@Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
		View view = LayoutInflater.from(this).inflate(R.layout.tb_btn_back, null);
        BarItem item = new ViewItem(1, view);
        item.setTag(TitleBar.Region2.LEFT);
        menu.add(item);

        View close = LayoutInflater.from(this).inflate(R.layout.tb_btn_close, null);
        BarItem item2 = new ViewItem(2, close);
        item2.setTag(TitleBar.Region2.LEFT);
        menu.add(item2);

        BarItem item0 = new TextItem(3, pageTitle);
        item0.setTag(TitleBar.Region2.CENTER);
        menu.add(item0);

		binding.titleBarLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

				try {
					TextView textView = (TextView) item0.getView();
					if (v.getWidth() == 0 || textView.getText().length() == 0) {
						return;
					}
					if (textView.getWidth() == 0) {
						return;
					}
					// Leaves room for four icon slots. For example, if the bar is 1080 px and the
					// dimension is 90 px, a title wider than 720 px is cut to ten characters, and
					// the listener then removes itself.
					int width = ResUtil.getRDimensionPixelSize(R.dimen.thirty_five_size) * 4;
					int maxWidth = binding.titleBarLayout.getWidth() - width;
					if (textView.getWidth() > maxWidth) { //超过一行.设置为省略号
						textView.setText(ellipsizeTitle(textView.getText().toString()));
						binding.titleBarLayout.removeOnLayoutChangeListener(this);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		if (Util.isEmpty(menuItems)) {
			View search = LayoutInflater.from(this).inflate(R.layout.tb_btn_search, null);
			BarItem item1 = new ViewItem(4, search);
			item1.setTag(TitleBar.Region2.RIGHT);
			menu.add(item1);
		} else {
			for (int pos = 0; pos < menuItems.size(); pos++) {
				EMJavascriptObject.MenuItem2 menuItem = menuItems.get(pos);
				BarItem item1;
				// The id is based on the list index, so items skipped for a null icon leave gaps
				// but id - 1000 still points into menuItems.
				int id = 1000 + pos;

				if (!TextUtils.isEmpty(menuItem.icon)) {
					View icon = createMenuIconView(menuItem.icon);
					if (icon == null) {
						continue;
					}
					item1 = new ViewItem(id, icon);
				} else {
					View tvMenu = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_menu_text, null, false).getRoot();
					TextView textView = (TextView) tvMenu.findViewById(R.id.tv);
					textView.setText(menuItem.title);
					item1 = new ViewItem(id, tvMenu);
				}
				item1.setTag(TitleBar.Region2.RIGHT);
				menu.add(item1);
			}
		}
		return true;
    }

    @Override
    public View getHostView() {
        return hostView;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getItemId() == 1) {
            goBack();
        } else if (item.getItemId() == 2) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Video_CloseBtn, getPageId(), AnalysisUtil.getJsonString("videoid", videoId));
			VideoMgr.showFloatVideo = false;
			finish();
        } else if (item.getItemId() == 4) {
            AnalysisUtil.addEventRecord(EventId.getInstance().Video_SearchBtn, getPageId(), AnalysisUtil.getJsonString("videoid", videoId));
			VideoMgr.showFloatVideo = shouldShowFloat();
			SearchAct.startSearch("", VideoAty.this);
		} else if (item.getItemId() >= 1000) {
			int pos = item.getItemId() - 1000;
			if (pos > menuItems.size() - 1) {
				return;
			}
			EMJavascriptObject.MenuItem2 menuItem = menuItems.get(pos);
			binding.webView.callJsWithArgs(menuItem.callback, menuItem.params);
			hostView = item.getView();
        }

        super.onMenuItemSelected(item);
    }


    @Override
    public View getAnchorView() {
        return binding.titleBarLayout;
    }

    @Override
    protected void onPageStay(long stay) {
        super.onPageStay(stay);
        AnalysisUtil.addPageRecord(stay, getPageId(), AnalysisUtil.getJsonString("videoid", videoId));
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE) {
			permissionRequest.request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
    }

	/**
	 * Elapsed time minus paused time: a start at 100000, a report at 160000 and 15000 paused give
	 * 45000 ms, sent with lastPosition. It is called from onPause and from each onReady.
	 */
	private void reportPlayRecord() {
		if (startTime == 0) {
			return;
		}
		long duration = (System.currentTimeMillis() - startTime) - pausedDuration;
		viewModel.saveProgress(videoId, "" + startTime, duration, lastPosition);
	}

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
		Logger.log(logTag, "onConfigurationChanged:" + newConfig);

        // The layout is resized first, then the window flags follow: landscape always goes
        // fullscreen and portrait leaves it. The speed button is shown only in landscape for a
        // non-live player.
        viewModel.isPortrait.set(Util.isScreenPortrait());

        updatePlayerLayout();
        applyOrientation(viewModel.isPortrait.get());

        binding.controlBar.speedButton.setVisibility(viewModel.isPortrait.get() || VideoMgr.iVideo == null || VideoMgr.iVideo instanceof GeeLive ? View.GONE : View.VISIBLE);
    }

	@Override
    public void onDestroy() {
        super.onDestroy();
        VideoDownloadManager.removeListener(downloadListener);
		binding.webView.release();
		destroyed = true;

        if (!IntentUtil.hasActivityInstance(Util.getApplicationContext(), VideoAty.class)) {
			if (VideoMgr.iVideo != null) {
				VideoMgr.iVideo.removeCallBack(videoCallback);
				VideoMgr.iVideo.setVideoInterceptor(null);
			}

	        if (!VideoMgr.showFloatVideo) {
				Logger.log("qqq video: destory video");
				VideoMgr.close();
				VideoMgr.showFloatVideo = true;
			}
        }

		resetStaticTimes();
	}

    @Override
    public void onPause() {
        super.onPause();

		if (VideoMgr.iVideo != null) {
			// When the small window is requested, the view is only detached and playback continues
			// elsewhere; otherwise the player pauses.
			if (VideoMgr.iVideo.getVideoView() != null && VideoMgr.showFloatVideo) {
				binding.videoContainer.removeView(VideoMgr.iVideo.getVideoView());
			} else {
				VideoMgr.iVideo.pause();
			}
		}

		binding.webView.onPause();
		// Closes the current play-record segment before the screen leaves the foreground.
		reportPlayRecord();

		paused = true;
		if (ScreenKeeper.isFlagSet("1")) { //保持正常窗口,如果是全屏恢复普通
			exitFullscreen();
		}

		//需要把视频竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	private void exitFullscreen() {
		// Clears the fullscreen flag through the window attributes and also clears
		// FLAG_LAYOUT_NO_LIMITS.
		viewModel.isFullscreen.set(false);

        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to permissionRequest, which then calls requestVideoInfo or finish.
        permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Adds back a view that onPause detached for the small window; it is sized to fill the
        // container.
        if (!(VideoMgr.getVideoView() == null) && binding.videoContainer.indexOfChild(VideoMgr.getVideoView()) == -1) {
            binding.videoContainer.removeView(VideoMgr.getVideoView());
            binding.videoContainer.addView(VideoMgr.getVideoView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        binding.webView.onResume();
        paused = false;

        // The full-screen playback type locks landscape and hides the web view and the rotate
        // button; other types follow the user's orientation.
        if (ScreenKeeper.isFlagSet(VideoMgr.uiType)) { //全屏播放类型直接横屏全屏
            enterFullscreen();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            binding.controlBar.orientationButton.setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if (wakeLock != null) {
            wakeLock.acquire();
        }

        // Picks up playback unless limited: state 1 resumes, any other state calls play.
        if (VideoMgr.iVideo != null && !viewModel.isLimited.get()) {
            if (viewModel.playState.get() == 1) {
                VideoMgr.iVideo.resume();
            } else {
                VideoMgr.iVideo.play();
            }
        }
    }

	private void requestVideoInfo() {
		// The spinner appears only if the network was usable at start-up.
		if (networkOk) {
			binding.loadingView.setVisibility(View.VISIBLE);
		}

		viewModel.fetchPlayInfo(videoId, new SimpleObserver<VideoPlayInfo>() {
			@Override
			public void onNext(VideoPlayInfo videoPlayInfo) {
				// On success, an empty result shows a toast and closes the screen. Otherwise the
				// old player is destroyed and the first item supplies the title, the page and the
				// new player.
				if (destroyed) {
					return;
				}
				if (videoPlayInfo == null || videoPlayInfo.detail == null || videoPlayInfo.detail.size() == 0) {
					DialogHelper.showToast("视频信息加载失败");
					finish();
					return;
				}
				IVideo video = VideoMgr.iVideo;
				if (video != null) {
					video.destory();
				}

				final List<VideoObj> videos = new ArrayList<>();
				videos.addAll(videoPlayInfo.detail);

				VideoObj videoObj = videoPlayInfo.detail.get(0);
				pageTitle = !TextUtils.isEmpty(videoObj.videoNameCn) ? videoObj.videoNameCn : "";
				loadWebUrl(videoObj);
				initPlayer(videoObj);
				// While limited, the player is built but given no source, so nothing plays until
				// the limit is lifted.
				if (!viewModel.isLimited.get()) {
					VideoMgr.iVideo.setVideoSource(videos);
				}

				checkDownloadState();

				if (VideoMgr.getVideoView() instanceof GSGPUVideoView) {
					loadScreenshot();
				}
			}

			@Override
			public void onError(Throwable throwable) {
				super.onError(throwable);
				if (Util.isEmpty(videoId)) {
					return;
				}
				//网络请求失败时，已下载的视频直接离线播放
				String id = videoId.split(",")[0];
				if (VideoDownloadManager.getDownloadState(id) == VideoDownloadManager.DownloadState.DOWNLOADED) {
					if (destroyed) {
						return;
					}
					IVideo video = VideoMgr.iVideo;
					if (video != null) {
						video.destory();
					}

					VideoObj videoObj;
					VodInfo vodItem = VideoDownloadManager.getVodInfo(id);
					if (vodItem == null || vodItem.videoObj == null) {
						VodDownLoadEntity downloadInfo = VideoDownloadManager.getDownloadEntity(id);
						videoObj = new VideoObj();
						videoObj.playType = 100;
						videoObj.videoIdentity = videoId;
						videoObj.videoNameCn = downloadInfo.getVodSubject();
						videoObj.webUrl = "about:blank";
						videoObj.videoSource = 10;
					} else {
						videoObj = vodItem.videoObj;
					}


					loadWebUrl(videoObj);
					initPlayer(videoObj);
					VideoMgr.iVideo.setVideoSource(Arrays.asList(videoObj));

					checkDownloadState();
				}
			}
		});
	}

    private void retryPlayback() {
        // The error layer hides first. On mobile data, mobile playback becomes allowed before
        // resumePlayback runs.
        binding.errorLayout.setVisibility(View.GONE);
        if (getNetworkType(this) == ConnectivityManager.TYPE_MOBILE) {
            if (!mobileDataAllowed) {
                mobileDataAllowed = true;
            }
        }
        resumePlayback();
    }


    private void onCloseClick(View v) {
        // Closes without changing showFloatVideo, so onDestroy acts on whatever value it already
        // holds.
        finish();
    }

    private void hideSpeedPanel(View v) {
        // Tapping the panel's background closes it without changing the speed.
        binding.speedPanel.getRoot().setVisibility(View.GONE);
    }

    private void onSpeedNormalClick(View v) {
        changeSpeed(0, PlaySpeed.SPEED_NORMAL);
    }

    private void onSpeed125Click(View v) {
        changeSpeed(1, PlaySpeed.SPEED_125);
    }

    private void onSpeed150Click(View v) {
        changeSpeed(2, PlaySpeed.SPEED_150);
    }

    private void onSpeed200Click(View v) {
        changeSpeed(3, PlaySpeed.SPEED_200);
    }

    private void showSpeedPanel(View v) {
        // Does nothing without a player. Listeners are attached on each open, replacing the
        // earlier ones.
        if (VideoMgr.iVideo == null) {
            return;
        }

        binding.speedPanel.getRoot().setVisibility(View.VISIBLE);
        binding.speedPanel.getRoot().setOnClickListener(this::hideSpeedPanel);
        binding.speedPanel.speedNormal.setOnClickListener(this::onSpeedNormalClick);
        binding.speedPanel.speed125.setOnClickListener(this::onSpeed125Click);
        binding.speedPanel.speed150.setOnClickListener(this::onSpeed150Click);
        binding.speedPanel.speed200.setOnClickListener(this::onSpeed200Click);
    }

    private void onOrientationClick(View v) {
        // In portrait, a landscape video or an already fullscreen layout rotates to landscape, and
        // a vertical video fills the screen without rotating. In landscape, the button goes back
        // to portrait.
        if (viewModel.isPortrait.get()) {
            if (viewModel.isFullscreen.get() || !viewModel.isVerticalVideo.get()) {
                viewModel.isFullscreen.set(true);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                //竖屏视频不旋转，直接全屏显示
                enterFullscreenLayout();
            }
        } else {
            viewModel.isFullscreen.set(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void onPlayClick(View v) {
        // The big play button resumes the current player and marks state 1 so the paused layer
        // hides.
        VideoMgr.iVideo.resume();
        viewModel.playState.set(1);
        updatePlayControls();
    }

    private void onFavoriteClick(View v) {
        // Ignored during ads. The pending hide is removed first, so showing the controls restarts
        // the 5-second timer.
        if (advPlaying) {
            return;
        }

        handler.removeCallbacks(hideControlsTask);

        if (viewModel.showControls.get()) {
            handler.post(hideControlsTask);
        } else {
            handler.post(showControlsTask); //显示播放控制器
        }
    }

    private void onDownloadStateChanged(Object event) {
        // Any download event rechecks the download state of the current video.
        checkDownloadState();
    }

    private void updatePlayControls() {
        // The speed button appears only in landscape with a non-live player. State 3 hides visible
        // controls, state 2 shows the paused layer, and state 1 hides both the error and the
        // paused layers.
        binding.controlBar.speedButton.setVisibility((!viewModel.isPortrait.get() && VideoMgr.iVideo != null && !(VideoMgr.iVideo instanceof GeeLive)) ? View.VISIBLE : View.GONE);

        //1:播放 2:暂停 3:停止
        switch (viewModel.playState.get()) {
            case 3:
                if (viewModel.showControls.get()) {
                    handler.post(hideControlsTask);
                }
                break;

            case 2:
                binding.controlBar.pausedLayout.setVisibility(View.VISIBLE);
                break;

            case 1:
                binding.errorLayout.setVisibility(View.GONE);
                binding.controlBar.pausedLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return Arrays.asList(new BaseViewModel[]{viewModel});
    }

}
