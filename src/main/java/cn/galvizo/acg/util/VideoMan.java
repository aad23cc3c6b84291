/*
 * Keeps one app-wide video player alive across screens by moving its view into a floating window
 * that can be dragged, resized and tapped, attached to whichever activity is resumed. An
 * application lifecycle callback drives this. On pause, the player view and window leave the old
 * activity. On resume, they are rebuilt, sized to the video's aspect ratio, placed at the offset
 * last saved for the current orientation, and given touch handling. Size, ratio and positions live
 * in static fields shared by all activities, so they carry from screen to screen. close() discards
 * the player, window and ratio.
 */
package cn.galvizo.acg.util;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.image.PhotoViewActivity;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.acg.video.view.YMVideoView;
import cn.galvizo.emstock.databinding.LayoutFloatVideoBinding;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.video.plugin.GeeLive;
import cn.galvizo.video.plugin.IVideo;
import cn.galvizo.video.plugin.IVideoCallBack;
import cn.galvizo.video.pojo.VideoObj;

import java.lang.ref.WeakReference;

/**
 * 视频播放管理器
 */
public class VideoMan {

    /**
     * The single shared player. Null means there is no video, and getVideoView, getTotalTime,
     * close and the other helpers check for that first.
     */
    public static IVideo iVideo;
    /**
     * Root of the inflated floating layout. It is reused from one activity to the next until close
     * sets it to null, and resume then inflates a new one.
     */
    public static View floatVideo;

    /**
     * Minimum window size read from dimension resources. scaleLayout swaps the pair for videos
     * taller than wide.
     */
    private static final int MIN_W = ResUtil.getRDimensionPixelSize(2131166658);
    private static final int MIN_H = ResUtil.getRDimensionPixelSize(2131166556);

    /**
     * Starting size is 1.4 times the minimum; its ratio is also the default and reset value of
     * whRatio.
     */
    private static final int INIT_W = (int) (MIN_W * 1.4f);
    private static final int INIT_H = (int) (MIN_H * 1.4f);

    /**
     * Passed unchanged to VideoAty.startVideo when the floating window is tapped.
     */
    public static String uiType;

    private static float whRatio = INIT_W * 1.0f / INIT_H;
    /**
     * NaN means no position has been saved yet. translateLayout fills the portrait pair or the
     * landscape pair according to the current orientation, and callers center the window while the
     * matching pair is still NaN.
     */
    private static float lastTransX = Float.NaN;
    private static float lastTransY = Float.NaN;

    private static float lastTransX_land = Float.NaN;
    private static float lastTransY_land = Float.NaN;

    /**
     * Last size produced by scaleLayout, used as the starting size of the next floating window.
     */
    private static int lastW = INIT_W;
    private static int lastH = INIT_H;

    /**
     * Orientation last seen by keepLayoutInScreen, compared on each layout pass to detect a
     * rotation.
     */
    private static boolean isPortrait = true;

    /**
     * True from ACTION_DOWN until up or cancel, so the layout listener does not move the window
     * under the user's finger.
     */
    private boolean isTouch;
    private View.OnLayoutChangeListener onLayoutChangeListener;

    /**
     * When false, resume never builds the floating window and falls through to the resumePlayback
     * check instead.
     */
    public static boolean showFloatVideo = true;
    private static IVideoCallBack videoCallBack;

    /**
     * Weakly held, so the referenced view can still be collected; resume destroys the video when
     * this view's resumePlayback returns false.
     */
    public static WeakReference<YMVideoView> ymVideoViewRef;

    /**
     * Only the paused and resumed callbacks do any work; the rest are empty.
     */
    public VideoMan(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(Activity activity) {
                // Any activity except VideoAty gives up the player view and window so the next
                // resumed activity can re-attach them.
                if (getVideoView() != null && !(activity instanceof VideoAty)) {
                    removeVideoView();
                    removeFloatVideoLayout();
                }

                // Always detached, so the paused activity's decor view stops repositioning the
                // window.
                removeLayoutListener(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The window is shown only when a player view exists, floating is enabled, the
                // page is not VideoAty and the page allows floating video.
                if (getVideoView() != null && showFloatVideo && !(activity instanceof VideoAty) && isSupportFloatVideo(activity)) {
                    //若是直播视频, 还要显示小状态文字
                    removeVideoView();
                    // Detaches again before re-adding, since Android's addView throws when a child
                    // still has a parent.
                    removeFloatVideoLayout();
                    removeLayoutListener(activity);

                    // Null after close, so a fresh layout is inflated.
                    if (getFloatVideoLayout() == null) {
                        floatVideo = createFloatVideoLayout();
                    }

                    // 按视频宽高比调整浮窗尺寸
                    int w = lastW;
                    int h = lastH;
                    if (iVideo != null) {
                        whRatio = iVideo.videoWidth * 1.0f / iVideo.videoHeight;
                    }
                    // Example: the last size is 300x200 (ratio 1.5) and the video is 2:1. The
                    // difference is 0.5, which is above 0.1. The swapped ratio 0.667 is 1.333
                    // away, which is further, so the else branch runs: h = round(300 / 2) = 150.
                    if (Math.abs(w * 1.0f / h - whRatio) > 0.1f) {
                        if (Math.abs(w * 1.0f / h - whRatio) > Math.abs(h * 1.0f / w - whRatio)) {
                            int newH = Math.round(h / whRatio);
                            w = h;
                            h = newH;
                        } else {
                            h = Math.round(w / whRatio);
                        }
                    }

                    // Fetches the binding that inflate attached to the root view.
                    LayoutFloatVideoBinding videoBind = DataBindingUtil.getBinding(floatVideo);

                    // Puts the player view into the container and registers the size callback.
                    VideoMan.addVideoView(videoBind);

                    // The status text shows only for a live stream that is currently playing;
                    // otherwise it is cleared.
                    if (iVideo instanceof GeeLive) {
                        if (iVideo.isPlaying) {
                            videoBind.setStatusText("直播中");
                        } else {
                            videoBind.setStatusText(null);
                        }
                    } else {
                        videoBind.setStatusText(null);
                    }

                    // 计算浮窗位置
                    Point p = new Point();
                    // Screen size, used only for the centered default position.
                    activity.getWindow().getWindowManager().getDefaultDisplay().getSize(p);

                    // Restores the offset saved for the current orientation. Otherwise the window
                    // is centered: for example, a 1080x1920 screen and a 300x150 window give (390,
                    // 885).
                    if (Util.isScreenPortrait() && !Float.isNaN(lastTransX) && !Float.isNaN(lastTransY)) {
                        translateLayout(lastTransX, lastTransY);
                    } else if (!Util.isScreenPortrait() && !Float.isNaN(lastTransX_land) && !Float.isNaN(lastTransY_land)) {
                        translateLayout(lastTransX_land, lastTransY_land);
                    } else {
                        PointF defaultTranslateXY = getDefaultTranslateXY(p.x, p.y, w, h);
                        translateLayout(defaultTranslateXY.x, defaultTranslateXY.y);
                    }

                    // 关闭按钮
                    Util.singleClick(videoBind.closeButton, v -> {
                        // Logs the video id, or an empty string when there is no current video,
                        // before close tears everything down.
                        AnalysisUtil.addEventRecord(EventId.getInstance().Video_Float_CloseBtn,
                                PageId.getInstance().Video_Home, AnalysisUtil.getJsonString("videoid", iVideo != null && iVideo.currentVideoObj != null ? iVideo.currentVideoObj.videoIdentity : ""));
                        VideoMan.close();
                    });

                    //布局变化监听
                    onLayoutChangeListener = new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            if (isTouch) { // 触摸时不进行调整
                                return;
                            }
                            keepLayoutInScreen(right, bottom);
                        }
                    };

                    // Stored in a field so removeLayoutListener can detach it on pause.
                    activity.getWindow().getDecorView().addOnLayoutChangeListener(onLayoutChangeListener);

                    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                    // Sized w by h and left at the decor view's origin; its position comes only
                    // from translation.
                    decorView.addView(getFloatVideoLayout(), new ViewGroup.LayoutParams(w, h));

                    //拖动
                    getFloatVideoLayout().setOnTouchListener(new View.OnTouchListener() {
                        // Gesture state captured on ACTION_DOWN and read by later events.
                        float downX;
                        float downY;
                        float downTransX;
                        float downTransY;

                        boolean isScale;

                        int startW;
                        int startH;

                        // Side length, read from a dimension resource, of the bottom-right corner
                        // square that starts a resize.
                        int dragScaleSize = ResUtil.getRDimensionPixelSize(2131166977);

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    isTouch = true;
                                    isScale = false;

                                    // Raw coordinates are screen-relative, so the deltas are
                                    // unaffected by the view moving under the finger.
                                    downX = event.getRawX();
                                    downY = event.getRawY();

                                    downTransX = getFloatVideoLayout().getTranslationX();
                                    downTransY = getFloatVideoLayout().getTranslationY();

                                    startW = v.getWidth();
                                    startH = v.getHeight();

                                    // A press inside the bottom-right square resizes the window
                                    // instead of dragging it.
                                    if (event.getX() < v.getWidth() && event.getX() > v.getWidth() - dragScaleSize && event.getY() < v.getHeight() && event.getY() > v.getHeight() - dragScaleSize) {
                                        isScale = true;
                                    }
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    float deltaX = event.getRawX() - downX;
                                    float deltaY = event.getRawY() - downY;
                                    if (isScale) { // 拖动右下角进行缩放
                                        // Size changes are measured from the size at the press,
                                        // not added step by step.
                                        scaleLayout(startW, startH, (int) deltaX, (int) deltaY);
                                    } else {
                                        // The new offset is the offset at the press plus the
                                        // finger delta; translateLayout also saves it for the
                                        // current orientation.
                                        translateLayout(downTransX + deltaX, downTransY + deltaY);
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    // A tap is a non-resize gesture that moved the window less
                                    // than 20 px (summed over x and y); it opens the full player
                                    // page to keep playing.
                                    if (!isScale && Math.abs(getFloatVideoLayout().getTranslationX() - downTransX) + Math.abs(getFloatVideoLayout().getTranslationY() - downTransY) < 20) {
                                        AnalysisUtil.addEventRecord(EventId.getInstance().Video_Float_ClickVideo,
                                                PageId.getInstance().Video_Home, AnalysisUtil.getJsonString("videoid", iVideo != null && iVideo.currentVideoObj != null ? iVideo.currentVideoObj.videoIdentity : ""));
                                        //进入视频详情页面，继续播放
                                        VideoAty.startVideo(activity, iVideo.currentVideoObj.videoIdentity, uiType);
                                    }

                                    // Cleared on both up and cancel, so the layout listener
                                    // resumes even after an interrupted gesture.
                                    isScale = false;
                                    isTouch = false;
                                    break;
                                default:
                                    break;
                            }
                            // Consuming every event keeps the MOVE and UP events coming to this
                            // listener.
                            return true;
                        }
                    });
                } else if (!(activity instanceof VideoAty) && getVideoView() != null && (ymVideoViewRef != null && ymVideoViewRef.get() != null && !(ymVideoViewRef.get().resumePlayback()))) {
                    // 退出当前视频
                    destoryVideo();
                    ymVideoViewRef = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Called on each decor layout. It restores the saved offset after a rotation, then re-centers
     * the window if it lies wholly off screen. Example: width 1080, window 300 wide, translationX
     * -310; since -310 + 300 < 0, the window moves to x = 390.
     */
    private static void keepLayoutInScreen(int screenWidth, int screenHeight) {
        if (getFloatVideoLayout() == null) {
            return;
        }

        // Flipping the stored orientation here makes the restore run once per rotation.
        if (isPortrait != Util.isScreenPortrait()) { // 横竖屏切换,恢复保存的位置
            isPortrait = !isPortrait;
            if (isPortrait && !Float.isNaN(lastTransX) && !Float.isNaN(lastTransY)) {
                translateLayout(lastTransX, lastTransY);
            } else if (!isPortrait && !Float.isNaN(lastTransX_land) && !Float.isNaN(lastTransY_land)) {
                translateLayout(lastTransX_land, lastTransY_land);
            } else { // 没有保存过位置,设置默认位置
                translateLayout((screenWidth - getFloatVideoLayout().getWidth()) / 2.0f, (screenHeight - getFloatVideoLayout().getHeight()) / 2.0f);
            }
        }
        if (getFloatVideoLayout().getTranslationX() + getFloatVideoLayout().getWidth() < 0 || getFloatVideoLayout().getTranslationX() > screenWidth || getFloatVideoLayout().getTranslationY() + getFloatVideoLayout().getHeight() < 0 || getFloatVideoLayout().getTranslationY() > screenHeight) {
            // 完全出界,重置位置
            Logger.log("VideoMan", "out screen");
            translateLayout((screenWidth - getFloatVideoLayout().getWidth()) / 2.0f, (screenHeight - getFloatVideoLayout().getHeight()) / 2.0f);
        }
    }

    /**
     * Offset that centers a w by h window on the screen.
     */
    private static PointF getDefaultTranslateXY(int screenWidth, int screenHeight, int w, int h) {
        PointF pointF = new PointF();
        pointF.x = (float) (screenWidth - w) / 2;
        pointF.y = (float) (screenHeight - h) / 2;
        return pointF;
    }

    /**
     * @param activity 当前的activity
     * @return 当前页面是否支持浮窗视频
     */
    private static boolean isSupportFloatVideo(Activity activity) {
        // PhotoViewActivity is the only page that blocks the floating window.
        boolean isSupport = !(activity instanceof PhotoViewActivity);
        return isSupport;
    }

    /**
     * Instance method, because the listener is held by the instance rather than statically.
     */
    private void removeLayoutListener(Activity activity) {
        if (onLayoutChangeListener != null) {
            activity.getWindow().getDecorView().removeOnLayoutChangeListener(onLayoutChangeListener);
            onLayoutChangeListener = null;
        }
    }

    /**
     * Inflated with the application context, so the same view can move between activities' decor
     * views.
     */
    private static View createFloatVideoLayout() {
        LayoutFloatVideoBinding videoBind = LayoutFloatVideoBinding.inflate(LayoutInflater.from(Util.getApplicationContext()));
        return videoBind.getRoot();
    }

    private static View getFloatVideoLayout() {
        if (floatVideo != null) {
            return floatVideo;
        }
        return null;
    }

    /**
     * 返回视频显示实例
     */
    public static View getVideoView() {
        if (iVideo == null) {
            return null;
        }
        return iVideo.getVideoView();
    }

    /**
     * The player view must already be detached from any previous parent.
     */
    public static void addVideoView(LayoutFloatVideoBinding videoBind) {
        View view = getVideoView();
        if (view == null) {
            return;
        }
        videoBind.videoContainer.addView(view);
        addVideoCallback();
    }

    /**
     * Touch and click listeners are cleared; resume installs a new touch listener on each attach.
     */
    public static void removeFloatVideoLayout() {
        if (getFloatVideoLayout() != null) {
            ViewGroup vp = (ViewGroup) getFloatVideoLayout().getParent();
            if (vp != null) {
                vp.removeView(getFloatVideoLayout());
            }
            getFloatVideoLayout().setOnClickListener(null);
            getFloatVideoLayout().setOnTouchListener(null);
        }
    }

    /**
     * The callback is removed and nulled first, so the next addVideoCallback creates a fresh one.
     */
    public static void removeVideoView() {
        removeVideoCallback();
        if (getVideoView() != null) {
            ViewGroup vp = (ViewGroup) getVideoView().getParent();
            if (vp != null) {
                vp.removeView(getVideoView());
            }
        }
    }

    /**
     * @return 视频总长, 无视频时为0
     */
    public static int getTotalTime() {
        if (iVideo == null) {
            return 0;
        }
        return iVideo.totalTime;
    }

    /**
     * Detaches the views before destroying the player. Saved positions and lastW/lastH are kept,
     * but the ratio is reset.
     */
    public static void close() {
        removeVideoView();
        removeFloatVideoLayout();

        ymVideoViewRef = null;

        if (iVideo != null) {
            iVideo.pause();
            iVideo.destory();

            iVideo = null;
        }
        floatVideo = null;

        whRatio = INIT_W * 1.0f / INIT_H;
    }

    /**
     * Forwards to the player when one exists.
     */
    public static void pause(Activity activity) {
        if (iVideo != null) {
            iVideo.pause();
        }
    }

    public static void resume(Activity activity) {
        if (iVideo != null) {
            iVideo.resume();
        }
    }

    /**
     * Unlike close, this keeps iVideo and floatVideo set and leaves whRatio alone.
     */
    public static void destoryVideo() {
        if (iVideo != null && iVideo.getVideoView() != null) {
            ViewParent viewParent = iVideo.getVideoView().getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(iVideo.getVideoView());
            }
            iVideo.destory();
        }

        VideoMan.ymVideoViewRef = null;
    }

    /**
     * Lazily creates one shared callback and registers it with the current player.
     */
    private static void addVideoCallback() {
        if (iVideo == null) {
            return;
        }

        if (videoCallBack == null) {
            initVideoCallBack();
        }
        iVideo.addCallBack(videoCallBack);
    }

    private static void initVideoCallBack() {
        videoCallBack = new IVideoCallBack() {
            @Override
            public void onReady(VideoObj obj, int nextPlayIndex) {

            }

            @Override
            public void onPlay(VideoObj obj) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onCaching(boolean isCaching) {

            }

            @Override
            public void onPosition(VideoObj videoObj, int position) {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onError(IVideo video, int errorCode) {

            }

            @Override
            public void onVideoStart() {
            }

            // Ignores zero dimensions and stores the new ratio for the next resume or resize.
            @Override
            public void onVideoSize(int w, int h) {
                if (w == 0 || h == 0)
                    return;
                float ratio = w * 1.0f / h;
                whRatio = ratio;

                //针对视频尺寸，改变浮窗播放的尺寸
                if (getFloatVideoLayout() != null && iVideo != null) {
                    // Does nothing before the window's first layout, while its size is still zero.
                    if (getFloatVideoLayout().getWidth() == 0 || getFloatVideoLayout().getHeight() == 0) {
                        return;
                    }

                    if (Math.abs(ratio - whRatio) > 0.1f) {
                        scaleLayout(getFloatVideoLayout().getWidth(), getFloatVideoLayout().getHeight(), -1, 0);
                    }
                }
            }
        };
    }

    private static void removeVideoCallback() {
        if (iVideo != null && videoCallBack != null) {
            iVideo.removeCallBack(videoCallBack);
        }
        videoCallBack = null;
    }

    /**
     * Keeps the video's aspect ratio and follows whichever axis moved more. Example: w=300,
     * deltaX=-200, deltaY=50, ratio 2 and a minimum width of 200 give a width of max(200, 100) =
     * 200 and a height of 100.
     */
    private static void scaleLayout(int w, int h, int deltaX, int deltaY) {
        if (getFloatVideoLayout() == null || getFloatVideoLayout().getLayoutParams() == null || w == 0 || h == 0) {
            return;
        }

        if (iVideo != null) {
            int videoW = iVideo.videoWidth;
            int videoH = iVideo.videoHeight;
            whRatio = videoW * 1.0f / videoH;
        }

        // For a wide video the minimum width is MIN_W; for a tall video the two minimums swap.
        int minW = whRatio > 1 ? MIN_W : MIN_H;
        int minH = whRatio > 1 ? MIN_H : MIN_W;

        int resultW;
        int resultH;
        boolean useXAxis = Math.abs(deltaX) >= Math.abs(deltaY);

        if (useXAxis) {
            resultW = Math.max(minW, w + deltaX);
            resultH = Math.round(resultW / whRatio);
        } else {
            resultH = Math.max(minH, h + deltaY);
            resultW = Math.round(resultH * whRatio);
        }

        getFloatVideoLayout().getLayoutParams().width = resultW;
        getFloatVideoLayout().getLayoutParams().height = resultH;

        // Remembered so the next floating window opens at this size.
        lastW = resultW;
        lastH = resultH;

        getFloatVideoLayout().requestLayout();
    }

    /**
     * Expects floatVideo to exist. It stores the offset in the portrait or the landscape pair
     * according to the current screen orientation.
     */
    private static void translateLayout(float x, float y) {
        getFloatVideoLayout().setTranslationX(x);
        getFloatVideoLayout().setTranslationY(y);

        if (Util.isScreenPortrait()) {
            lastTransX = x;
            lastTransY = y;
        } else {
            lastTransX_land = x;
            lastTransY_land = y;
        }
    }
}
