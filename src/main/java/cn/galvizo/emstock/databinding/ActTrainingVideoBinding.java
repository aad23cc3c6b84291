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

    @NonNull
    public final VideoAdFrameBinding videoAdFrame;

    @NonNull
    public final android.view.View loadingView;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView controlBar;

    @NonNull
    public final android.view.View gestureView;

    @NonNull
    public final android.widget.FrameLayout adFrame;

    @NonNull
    public final android.widget.LinearLayout errorLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ProgressBar speedPanel;

    @NonNull
    public final android.widget.ProgressBar checkingLayout;

    @NonNull
    public final android.widget.RelativeLayout onlyWifi;

    @NonNull
    public final android.widget.RelativeLayout pbSmall;

    @NonNull
    public final android.widget.RelativeLayout coverImage;

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView errorText;

    @NonNull
    public final android.widget.TextView errorButton;

    @NonNull
    public final android.widget.TextView settingsLayout;

    @NonNull
    public final android.widget.TextView playerLayout;

    @NonNull
    public final android.widget.TextView replayButton;

    @NonNull
    public final android.widget.FrameLayout videoContainer;

    @NonNull
    public final VideoCtrlBinding videoCtrl;

    @NonNull
    public final cn.galvizo.video.widget.VideoGestureControlView adLayout;

    @NonNull
    public final VideoSettingsBinding videoSetting;

    @NonNull
    public final VideoSpeedBinding videoSpeed;

    @NonNull
    public final cn.galvizo.acg.widget.WebViewEx webView;

    @NonNull
    public final android.widget.FrameLayout touchLayer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleBarLayout;

    @Bindable
    protected cn.galvizo.acg.video.VideoPlayViewModel video;

    protected ActTrainingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoAdFrameBinding videoAdFrame
        , android.view.View loadingView
        , com.facebook.drawee.view.SimpleDraweeView controlBar
        , android.view.View gestureView
        , android.widget.FrameLayout adFrame
        , android.widget.LinearLayout errorLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ProgressBar speedPanel
        , android.widget.ProgressBar checkingLayout
        , android.widget.RelativeLayout onlyWifi
        , android.widget.RelativeLayout pbSmall
        , android.widget.RelativeLayout coverImage
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        , android.widget.TextView errorText
        , android.widget.TextView errorButton
        , android.widget.TextView settingsLayout
        , android.widget.TextView playerLayout
        , android.widget.TextView replayButton
        , android.widget.FrameLayout videoContainer
        , VideoCtrlBinding videoCtrl
        , cn.galvizo.video.widget.VideoGestureControlView adLayout
        , VideoSettingsBinding videoSetting
        , VideoSpeedBinding videoSpeed
        , cn.galvizo.acg.widget.WebViewEx webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoAdFrame = videoAdFrame;
        this.loadingView = loadingView;
        this.controlBar = controlBar;
        this.gestureView = gestureView;
        this.adFrame = adFrame;
        this.errorLayout = errorLayout;
        this.rootLayout = rootLayout;
        this.speedPanel = speedPanel;
        this.checkingLayout = checkingLayout;
        this.onlyWifi = onlyWifi;
        this.pbSmall = pbSmall;
        this.coverImage = coverImage;
        this.titleBar = titleBar;
        this.errorText = errorText;
        this.errorButton = errorButton;
        this.settingsLayout = settingsLayout;
        this.playerLayout = playerLayout;
        this.replayButton = replayButton;
        this.videoContainer = videoContainer;
        this.videoCtrl = videoCtrl;
        this.adLayout = adLayout;
        this.videoSetting = videoSetting;
        this.videoSpeed = videoSpeed;
        this.webView = webView;
        this.touchLayer = adFrame;
        this.titleBarLayout = rootLayout;
    }

    public abstract void setVideo(@Nullable cn.galvizo.acg.video.VideoPlayViewModel Video);

    public void setViewModel(@Nullable cn.galvizo.acg.video.VideoPlayViewModel value) {
        setVideo(value);
    }
}
