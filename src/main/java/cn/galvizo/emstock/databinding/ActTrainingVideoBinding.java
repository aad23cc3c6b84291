package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.video.VideoPlayViewModel;
import androidx.databinding.Bindable;

/**
 * Base of ActTrainingVideoBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActTrainingVideoBinding extends ViewDataBinding {

    /**
     * videoAdFrame, videoCtrl, videoSetting and videoSpeed are bindings of included layouts, not
     * views. Their own views are reached through them.
     */
    @NonNull
    public final VideoAdFrameBinding videoAdFrame;

    @NonNull
    public final android.view.View loadingView;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;

    @NonNull
    public final android.view.View touchLayer;

    @NonNull
    public final android.widget.FrameLayout adFrame;

    @NonNull
    public final android.widget.LinearLayout errorLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ProgressBar checkingLayout;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.RelativeLayout onlyWifi;

    @NonNull
    public final android.widget.RelativeLayout pbSmall;

    @NonNull
    public final android.widget.RelativeLayout titleBarLayout;

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView errorText;

    @NonNull
    public final android.widget.TextView errorButton;

    @NonNull
    public final android.widget.TextView replayButton;

    @NonNull
    public final android.widget.TextView textView20;

    @NonNull
    public final android.widget.TextView textView22;

    @NonNull
    public final android.widget.FrameLayout videoContainer;

    @NonNull
    public final VideoCtrlBinding videoCtrl;

    @NonNull
    public final cn.galvizo.video.widget.VideoGestureControlView gestureView;

    @NonNull
    public final VideoSettingsBinding videoSetting;

    @NonNull
    public final VideoSpeedBinding videoSpeed;

    @NonNull
    public final cn.galvizo.acg.widget.WebViewEx webView;

    // Names the activity uses for the same views.
    @NonNull
    public final VideoAdFrameBinding adLayout;

    /**
     * This field takes no constructor argument. Its value is derived from videoContainer in the
     * constructor.
     */
    @NonNull
    public final android.widget.RelativeLayout playerLayout;

    @NonNull
    public final VideoCtrlBinding controlBar;

    @NonNull
    public final VideoSettingsBinding settingsLayout;

    @NonNull
    public final VideoSpeedBinding speedPanel;

    @Bindable
    protected cn.galvizo.acg.video.VideoPlayViewModel video;

    /**
     * Twenty-four parameters in a fixed order. Several neighbours share a type, such as the five
     * TextViews or the two ProgressBars, so a swap still compiles.
     */
    protected ActTrainingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoAdFrameBinding videoAdFrame
        , android.view.View loadingView
        , com.facebook.drawee.view.SimpleDraweeView coverImage
        , android.view.View touchLayer
        , android.widget.FrameLayout adFrame
        , android.widget.LinearLayout errorLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ProgressBar checkingLayout
        , android.widget.ProgressBar progressBar
        , android.widget.RelativeLayout onlyWifi
        , android.widget.RelativeLayout pbSmall
        , android.widget.RelativeLayout titleBarLayout
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        , android.widget.TextView errorText
        , android.widget.TextView errorButton
        , android.widget.TextView replayButton
        , android.widget.TextView textView20
        , android.widget.TextView textView22
        , android.widget.FrameLayout videoContainer
        , VideoCtrlBinding videoCtrl
        , cn.galvizo.video.widget.VideoGestureControlView gestureView
        , VideoSettingsBinding videoSetting
        , VideoSpeedBinding videoSpeed
        , cn.galvizo.acg.widget.WebViewEx webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoAdFrame = videoAdFrame;
        this.loadingView = loadingView;
        this.coverImage = coverImage;
        this.touchLayer = touchLayer;
        this.adFrame = adFrame;
        this.errorLayout = errorLayout;
        this.rootLayout = rootLayout;
        this.checkingLayout = checkingLayout;
        this.progressBar = progressBar;
        this.onlyWifi = onlyWifi;
        this.pbSmall = pbSmall;
        this.titleBarLayout = titleBarLayout;
        this.titleBar = titleBar;
        this.errorText = errorText;
        this.errorButton = errorButton;
        this.replayButton = replayButton;
        this.textView20 = textView20;
        this.textView22 = textView22;
        this.videoContainer = videoContainer;
        this.videoCtrl = videoCtrl;
        this.gestureView = gestureView;
        this.videoSetting = videoSetting;
        this.videoSpeed = videoSpeed;
        this.webView = webView;
        // adLayout, controlBar, settingsLayout and speedPanel are the same binding objects as
        // videoAdFrame, videoCtrl, videoSetting and videoSpeed.
        this.adLayout = videoAdFrame;
        // The parent is read once, here, so later reparenting is not reflected. A parent that is
        // not a RelativeLayout throws ClassCastException during construction. A view with no
        // parent yields null despite @NonNull.
        this.playerLayout = (android.widget.RelativeLayout) videoContainer.getParent(); // the 16:9 area that holds the video
        this.controlBar = videoCtrl;
        this.settingsLayout = videoSetting;
        this.speedPanel = videoSpeed;
    }

    public abstract void setVideo(@Nullable cn.galvizo.acg.video.VideoPlayViewModel Video);

    /**
     * Only forwards to setVideo, because the variable is named video.
     */
    public void setViewModel(@Nullable cn.galvizo.acg.video.VideoPlayViewModel value) {
        setVideo(value);
    }
}
