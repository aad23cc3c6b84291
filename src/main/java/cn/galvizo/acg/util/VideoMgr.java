/*
 * Keeps one app-wide player (iVideo) alive across activities and shows its view in a floating
 * window that can be dragged and resized. The constructor registers activity lifecycle callbacks.
 * On each resume of an eligible activity, the static floatVideo layout is detached from wherever
 * it was and sized to the video's aspect ratio. It is then moved to the last position saved for
 * the current orientation and added to that activity's decor view; on pause it is detached again.
 * Size, ratio and per-orientation positions live in static fields shared by scaleLayout,
 * translateLayout and keepLayoutInScreen, which the touch handler and decor layout listener drive,
 * and close() tears everything down and releases the player.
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
import cn.galvizo.emstock.databinding.LayoutFloatVideoBinding;
import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.video.plugin.GeeLive;
import cn.galvizo.video.plugin.IVideo;
import cn.galvizo.video.plugin.IVideoCallBack;
import cn.galvizo.video.pojo.VideoObj;

public class VideoMgr {

    /**
     * Smallest window sides in pixels, read from dimension resources; scaleLayout swaps the two
     * when the video is taller than wide.
     */
    private static final int MIN_W = ResUtil.getRDimensionPixelSize(2131166669);
    private static final int MIN_H = ResUtil.getRDimensionPixelSize(2131166567);
    /**
     * The starting size is 1.4 times the minimum on each side, e.g. a 100 px minimum width gives
     * 140 px.
     */
    private static final int INIT_W = (int) (MIN_W * 1.4F);
    private static final int INIT_H = (int) (MIN_H * 1.4F);
    public static IVideo iVideo;
    private static IVideoCallBack videoCallBack;
    /**
     * Width-to-height ratio the window is kept at; it is refreshed from the player in several
     * places and reset to the starting size's ratio by close().
     */
    private static float whRatio = INIT_W * 1.0F / INIT_H;
    /**
     * Last window translation, kept separately for portrait and landscape; NaN means nothing is
     * saved yet for that orientation, so the window is centered instead.
     */
    private static float lastTransX = Float.NaN;
    private static float lastTransY = Float.NaN;
    private static float lastTransX_land = Float.NaN;
    private static float lastTransY_land = Float.NaN;
    /**
     * Last size set by scaleLayout, reused as the starting size when the window is re-added in the
     * next resumed activity; close() leaves it as is.
     */
    private static int lastW = INIT_W;
    private static int lastH = INIT_H;
    //布局的引用
    public static View floatVideo;
    /**
     * Orientation seen on the previous keepLayoutInScreen call, compared against the current one
     * to detect a rotation.
     */
    private static boolean isPortrait = true;
    /**
     * When false, resumed activities do not get the floating window.
     */
    public static boolean showFloatVideo = true;
    public static String uiType;

    /**
     * True during a touch gesture on the window, so the decor layout listener does not reposition
     * it mid-drag.
     */
    private boolean isTouch;
    /**
     * Listener currently attached to a resumed activity's decor view, held so it can be removed
     * from that activity again.
     */
    private View.OnLayoutChangeListener onLayoutChangeListener;

    /**
     * Registers the shared callback on the player and builds it lazily; removeVideoCallback nulls
     * it, so each add after a removal gets a fresh instance.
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

    /**
     * Puts the player's view into the floating layout's container and then hooks the size
     * callback; does nothing when there is no player view.
     */
    public static void addVideoView(LayoutFloatVideoBinding binding) {
        if (getVideoView() == null) {
            return;
        }
        binding.container.addView(getVideoView());
        addVideoCallback();
    }

    /**
     * Order matters: the views and the callback are detached while iVideo is still set, because
     * removeVideoView reads it. Only then is the player paused, destroyed and cleared. Saved sizes
     * and positions are kept, so a later window opens where the last one was.
     */
    public static void close() {
        removeVideoView();
        removeFloatVideoLayout();
        if (iVideo != null) {
            iVideo.pause();
            iVideo.destory();
            iVideo = null;
        }
        floatVideo = null;
        whRatio = INIT_W * 1.0F / INIT_H;
    }
    
    /**
     * Inflated with the application context so the view can outlive any one activity; the binding
     * stays attached to the root and is fetched back with DataBindingUtil.getBinding.
     */
    private static View createFloatVideoLayout() {
        View root = LayoutFloatVideoBinding.inflate(LayoutInflater.from(Util.getApplicationContext())).getRoot();
        return root;
    }

    /**
     * Detaches the player view from its parent and destroys the player; unlike close(), it leaves
     * the floating layout and the iVideo field in place.
     */
    public static void destoryVideo() {
        if (iVideo != null && iVideo.getVideoView() != null) {
            ViewParent parent = iVideo.getVideoView().getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(iVideo.getVideoView());
            }
            iVideo.destory();
        }
    }

    //全局悬浮窗布局
    private static View getFloatVideoLayout() {
        if (floatVideo != null) {
            return floatVideo;
        } else {
            return null;
        }
    }

    public static int getTotalTime() {
        if (iVideo == null) {
            return 0;
        }
        return iVideo.totalTime;
    }

    /**
     * The lifecycle callbacks test this for null to decide whether to show or remove the window.
     */
    public static View getVideoView() {
        if (iVideo == null) {
            return null;
        }
        return iVideo.getVideoView();
    }

    /**
     * Only onVideoSize acts; the other callbacks are empty.
     */
    private static void initVideoCallBack() {
        videoCallBack = new IVideoCallBack() {
            @Override
            public void onCaching(boolean isBuffering) {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onError(IVideo iVideo, int whichOne) {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onReady(VideoObj videoObj, int textureID) {

            }

            @Override
            public void onPlay(VideoObj videoObj) {

            }

            @Override
            public void onPosition(VideoObj videoObj, int pos) {

            }

            @Override
            public void onVideoSize(int width, int height) {
                // Zero sizes are ignored, so the ratio never becomes zero or infinite.
                if (width != 0 && height != 0) {
                    float oldRatio = whRatio;
                    whRatio = width * 1.0F / height;
                    // The new ratio is kept even when the window is not laid out yet, so the next
                    // resume sizes it from it.
                    if (getFloatVideoLayout() == null || iVideo == null || getFloatVideoLayout().getWidth() == 0 || getFloatVideoLayout().getHeight() == 0) {
                        return;
                    }
                    // Rescales only on a change above 0.1. moveW -1 with moveH 0 takes
                    // scaleLayout's width branch: the width shrinks by one pixel (floored at the
                    // minimum) and the height follows the ratio read from the player. E.g. a
                    // 280x158 window whose video becomes 4:3 becomes 279x209.
                    if (Math.abs(whRatio - oldRatio) > 0.1F) {
                        scaleLayout(getFloatVideoLayout().getWidth(), getFloatVideoLayout().getHeight(), -1, 0);
                    }
                }
            }
        };
    }

    /**
     * The floating window is suppressed over PhotoViewActivity.
     */
    private static boolean isSupportFloatVideo(Activity activity) {
        return !(activity instanceof PhotoViewActivity);
    }

    /**
     * Called from the decor layout listener with the decor's right and bottom edges as the bounds
     * w and h.
     */
    private static void keepLayoutInScreen(int w, int h) {
        if (getFloatVideoLayout() == null) {
            return;
        }

        // On a rotation, the window jumps to the position saved for the new orientation, or is
        // centered if none was saved.
        if (isPortrait != Util.isScreenPortrait()) {
            isPortrait = !isPortrait;
            if (isPortrait && !Float.isNaN(lastTransX) && !Float.isNaN(lastTransY)) {
                translateLayout(lastTransX, lastTransY);
            } else if (!isPortrait && !Float.isNaN(lastTransX_land) && !Float.isNaN(lastTransY_land)) {
                translateLayout(lastTransX_land, lastTransY_land);
            } else {
                translateLayout((w - getFloatVideoLayout().getWidth()) / 2F, (h - getFloatVideoLayout().getHeight()) / 2F);
            }
        }

        // Re-centers only when the window lies wholly outside the bounds; a partly visible window
        // stays. E.g. with w = 1080, a 300 px wide window at translationX -310 ends at -10 and is
        // moved back.
        if (getFloatVideoLayout().getTranslationX() + getFloatVideoLayout().getWidth() < 0 || getFloatVideoLayout().getTranslationX() > w || getFloatVideoLayout().getTranslationY() + getFloatVideoLayout().getHeight() < 0
                || getFloatVideoLayout().getTranslationY() > h) {
            Logger.log("VideoMan", "out screen");
            translateLayout((w - getFloatVideoLayout().getWidth()) / 2F, (h - getFloatVideoLayout().getHeight()) / 2F);
        }
    }

    public static void pause(Activity activity) {
        if (iVideo != null) {
            iVideo.pause();
        }
    }

    /**
     * The touch and click listeners are cleared too, since the touch listener captures the
     * activity it was created for.
     */
    public static void removeFloatVideoLayout() {
        if (getFloatVideoLayout() != null) {
            ViewGroup parent = (ViewGroup) getFloatVideoLayout().getParent();
            if (parent != null) {
                parent.removeView(getFloatVideoLayout());
            }
            getFloatVideoLayout().setOnClickListener(null);
            getFloatVideoLayout().setOnTouchListener(null);
        }
    }

    /**
     * Nulls the callback even without a player, so the next addVideoCallback creates a new one.
     */
    private static void removeVideoCallback() {
        if (iVideo != null && videoCallBack != null) {
            iVideo.removeCallBack(videoCallBack);
        }
        videoCallBack = null;
    }

    /**
     * The callback is removed before the early returns, so it is dropped even when the view is
     * already detached.
     */
    public static void removeVideoView() {
        removeVideoCallback();

        if (getVideoView() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getVideoView().getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(getVideoView());
    }

    public static void resume(Activity activity) {
        if (iVideo != null) {
            iVideo.resume();
        }
    }

    /**
     * startW/startH are the window size at touch-down, and moveW/moveH the finger offset. The axis
     * with the larger offset drives the resize and the other side follows the ratio. E.g. at 16:9,
     * start 200x112 and move (30, 10): width max(minW, 230) = 230, height round(230 / 1.778) =
     * 129.
     */
    private static void scaleLayout(int startW, int startH, int moveW, int moveH) {

        if (getFloatVideoLayout() == null || getFloatVideoLayout().getLayoutParams() == null) {
            return;
        }

        // An unmeasured window has no size to scale from.
        if (startW == 0 || startH == 0) {
            return;
        }

        // The player's own dimensions override the stored ratio whenever a player exists.
        if (iVideo != null) {
            whRatio = iVideo.videoWidth * 1.0F / iVideo.videoHeight;
        }

        // The minimums swap for video taller than wide, so the floor follows the video's shape.
        int minW = whRatio > 1 ? MIN_W : MIN_H;
        int minH = whRatio > 1 ? MIN_H : MIN_W;

        // Ties, including the (-1, 0) call from onVideoSize, take the width branch.
        boolean horizontal = Math.abs(moveW) >= Math.abs(moveH);
        if (horizontal) {
            int newWidth = Math.max(minW, startW + moveW);
            int newHeight = Math.round(newWidth / whRatio);
            getFloatVideoLayout().getLayoutParams().width = newWidth;
            getFloatVideoLayout().getLayoutParams().height = newHeight;
            // Saved so the next activity's window opens at this size.
            lastW = newWidth;
            lastH = newHeight;
            getFloatVideoLayout().requestLayout();
        } else {
            int newHeight = Math.max(minH, startH + moveH);
            int newWidth = Math.round(newHeight * whRatio);
            getFloatVideoLayout().getLayoutParams().width = newWidth;
            getFloatVideoLayout().getLayoutParams().height = newHeight;
            lastW = newWidth;
            lastH = newHeight;
            getFloatVideoLayout().requestLayout();
        }
    }

    /**
     * Callers have either checked for the floating layout or just created it. The offset is stored
     * under the orientation current at the call, so portrait and landscape keep separate
     * remembered spots.
     */
    private static void translateLayout(float transX, float transY) {
        getFloatVideoLayout().setTranslationX(transX);
        getFloatVideoLayout().setTranslationY(transY);
        if (Util.isScreenPortrait()) {
            lastTransX = transX;
            lastTransY = transY;
        } else {
            lastTransX_land = transX;
            lastTransY_land = transY;
        }
    }

    /**
     * Registers lifecycle callbacks on the application; isTouch and onLayoutChangeListener belong
     * to this instance, while all window state is static.
     */
    public VideoMgr(Application application) {

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Skipped when there is no player view, when disabled, inside VideoAty, or over
                // unsupported activities.
                if (getVideoView() == null || !showFloatVideo) {
                    return;
                }
                if (activity instanceof VideoAty) {
                    return;
                }

                if (!isSupportFloatVideo(activity)) {
                    return;
                }

                //移除旧布局
                removeVideoView();
                // Detaching the layout from any earlier parent lets the same static layout move
                // into this activity.
                removeFloatVideoLayout();
                removeLayoutListener(activity);

                //没有布局时创建
                if (getFloatVideoLayout() == null) {
                    floatVideo = createFloatVideoLayout();
                }

                // Starts from the last size and refits it when w/h is more than 0.1 from the video
                // ratio; whichever of w/h or h/w is nearer decides. E.g. 140x100 with 16:9 video:
                // w/h 1.4 is nearer, so h = round(140 / 1.778) = 79, giving 140x79. With 9:16
                // video, h/w 0.714 is nearer, so w = 100 and h = round(100 / 0.5625) = 178.
                int w = lastW;
                int h = lastH;
                if (iVideo != null) {
                    whRatio = 1.0F * iVideo.videoWidth / iVideo.videoHeight;
                }
                if (Math.abs(1.0F * w / h - whRatio) > 0.1F) {
                    if (Math.abs(1.0F * w / h - whRatio) > Math.abs(1.0F * h / w - whRatio)) {
                        w = h;
                        h = Math.round(h / whRatio);
                    } else {
                        h = Math.round(w / whRatio);
                    }
                }
                ViewGroup.LayoutParams pagerParam = new ViewGroup.LayoutParams(w, h);
                // The binding was attached at inflation; the player view goes into its container
                // before the window is added to the decor.
                LayoutFloatVideoBinding binding = DataBindingUtil.getBinding(floatVideo);
                addVideoView(binding);
                // A playing GeeLive instance gets a fixed live label; otherwise the label is
                // cleared.
                if (iVideo instanceof GeeLive && iVideo.isPlaying) {
                    binding.setVideoUrl("直播中");
                } else {
                    binding.setVideoUrl(null);
                }

                Point screenSize = new Point();
                // The screen size is used only for the default centered position.
                activity.getWindow().getWindowManager().getDefaultDisplay().getSize(screenSize);
                if (Util.isScreenPortrait() && (!Float.isNaN(lastTransX) && !Float.isNaN(lastTransY))) {
                    //恢复竖屏位置
                    translateLayout(lastTransX, lastTransY);
                } else if (!Util.isScreenPortrait() && (!Float.isNaN(lastTransX_land) && !Float.isNaN(lastTransY_land))) {
                    //恢复横屏位置
                    translateLayout(lastTransX_land, lastTransY_land);
                } else {
                    // With no saved spot for this orientation, the window is centered on the
                    // screen.
                    PointF defaultTransXY = getDefaultTranslateXY(screenSize.x, screenSize.y, w, h);
                    translateLayout(defaultTransXY.x, defaultTransXY.y);
                }
                //关闭按钮
                Util.singleClick(binding.coverImage, view -> {
                    // Logs the close with the current video id, or an empty id when there is none,
                    // then tears down the window and player.
                    AnalysisUtil.addEventRecord(EventId.getInstance().Video_Float_CloseBtn, PageId.getInstance().Video_Home, AnalysisUtil.getJsonString(
                            "videoid", iVideo != null && iVideo.currentVideoObj != null ? iVideo.currentVideoObj.videoIdentity : ""
                    ));
                    close();
                });
                //处理横竖屏旋转
                onLayoutChangeListener = new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                        // Skipped during a drag or resize so the user's placement is not snapped
                        // back.
                        if (isTouch) {
                            return;
                        }
                        keepLayoutInScreen(right, bottom);

                    }
                };
                // removeLayoutListener takes this off again on pause or on the next resume, so
                // only the current activity's decor keeps it.
                activity.getWindow().getDecorView().addOnLayoutChangeListener(onLayoutChangeListener);
                ((ViewGroup) activity.getWindow().getDecorView()).addView(getFloatVideoLayout(), pagerParam);

                //移动
                getFloatVideoLayout().setOnTouchListener(new View.OnTouchListener() {
                    float downX;
                    float downY;
                    float downTransX;
                    float downTransY;
                    boolean isScale;
                    int startW;
                    int startH;
                    // Side length of the bottom-right square where a press starts a resize instead
                    // of a move.
                    private int dragScaleSize = ResUtil.getRDimensionPixelSize(2131166988);

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                //保存按下位置
                                isTouch = true;
                                isScale = false;
                                // Raw screen coordinates are used because the view itself moves
                                // during the drag, which would shift view-relative positions.
                                downX = event.getRawX();
                                downY = event.getRawY();
                                downTransX = getFloatVideoLayout().getTranslationX();
                                downTransY = getFloatVideoLayout().getTranslationY();
                                startW = v.getWidth();
                                startH = v.getHeight();
                                //按在右下角区域时缩放
                                isScale = event.getX() < v.getWidth() && event.getX() > v.getWidth() - dragScaleSize && event.getY() < v.getHeight() && event.getY() > v.getHeight() - dragScaleSize;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                float moveX = event.getRawX() - downX;
                                float moveY = event.getRawY() - downY;
                                // Offsets are measured from touch-down, so each move applies the
                                // whole offset to the starting size or translation rather than
                                // adding up deltas.
                                if (isScale) {
                                    scaleLayout(startW, startH, (int) moveX, (int) moveY);
                                } else {
                                    translateLayout(downTransX + moveX, downTransY + moveY);
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                // A gesture that is not a resize and moved the window less than 20
                                // px in total (x plus y) counts as a tap and opens VideoAty with
                                // the current video.
                                if (!isScale && Math.abs(getFloatVideoLayout().getTranslationX() - downTransX) + Math.abs(getFloatVideoLayout().getTranslationY() - downTransY) < 20) {
                                    //没移动， 就是点击事件
                                    AnalysisUtil.addEventRecord(EventId.getInstance().Video_Float_ClickVideo, PageId.getInstance().Video_Home, AnalysisUtil.getJsonString(
                                            "videoid", iVideo != null && iVideo.currentVideoObj != null ? iVideo.currentVideoObj.videoIdentity : ""
                                    ));
                                    VideoAty.startVideo(activity, iVideo.currentVideoObj.videoIdentity, uiType);
                                }
                                isScale = false;
                                isTouch = false;
                                break;
                        }
                        // Returning true consumes every event, so the rest of the gesture keeps
                        // coming to this listener.
                        return true;
                    }
                });
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Detaches the window so the next resumed activity can take it; a pausing VideoAty
                // keeps it, but the layout listener is removed in every case.
                if (getVideoView() != null && !(activity instanceof VideoAty)) {
                    removeVideoView();
                    removeFloatVideoLayout();
                }
                removeLayoutListener(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Centers a w by h window, e.g. a 1080x1920 screen and a 140x79 window give (470, 920.5).
     */
    private PointF getDefaultTranslateXY(int screenW, int screenH, int w, int h) {
        PointF pointF = new PointF();
        pointF.x = (screenW - w) / 2F;
        pointF.y = (screenH - h) / 2F;
        return pointF;
    }

    /**
     * Nulls the field after removal, so a second call does nothing.
     */
    private void removeLayoutListener(Activity activity) {
        if (onLayoutChangeListener != null) {
            activity.getWindow().getDecorView().removeOnLayoutChangeListener(onLayoutChangeListener);
            onLayoutChangeListener = null;
        }
    }
}
