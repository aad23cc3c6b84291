package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.acg.video.VideoPlayViewModel;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of VideoCtrlBindingImpl: the views it maps and the variables it binds.
 */
public abstract class VideoCtrlBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout loadingLayout;

    @NonNull
    public final android.widget.ImageView landscapeIcon;

    @NonNull
    public final android.widget.ImageView view11;

    /**
     * Written by setViewModel, which accepts null.
     */
    @Bindable
    protected cn.galvizo.acg.video.VideoPlayViewModel viewModel;

    @NonNull
    public final android.widget.ImageView playIcon;

    @NonNull
    public final android.widget.ImageView screenModeIcon;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView currentTimeText;

    @NonNull
    public final android.widget.FrameLayout view10;

    @NonNull
    public final android.widget.RelativeLayout view8;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView totalTimeText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final cn.galvizo.video.widget.YMVideoSeekBar view9;

    // Names the video activity uses for the same views.
    @NonNull
    public final android.widget.TextView backButton;

    @NonNull
    public final android.widget.ImageView orientationButton;

    @NonNull
    public final android.widget.ImageView playPauseButton;

    @NonNull
    public final android.widget.ImageView speedButton;

    @NonNull
    public final android.widget.RelativeLayout progressLayout;

    @NonNull
    public final cn.galvizo.video.widget.YMVideoSeekBar seekBar;

    @NonNull
    public final android.widget.FrameLayout pausedLayout;

    @NonNull
    public final android.widget.ImageView bigPlayButton;

    /**
     * Takes eleven views. The eight alias fields below get no parameters of their own and are
     * copied from these.
     */
    protected VideoCtrlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout loadingLayout
        , android.widget.ImageView landscapeIcon
        , android.widget.ImageView view11
        , android.widget.ImageView playIcon
        , android.widget.ImageView screenModeIcon
        , cn.galvizo.acg.widget.DigitalTextView currentTimeText
        , android.widget.FrameLayout view10
        , android.widget.RelativeLayout view8
        , cn.galvizo.acg.widget.DigitalTextView totalTimeText
        , android.widget.TextView titleText
        , cn.galvizo.video.widget.YMVideoSeekBar view9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.landscapeIcon = landscapeIcon;
        this.view11 = view11;
        this.playIcon = playIcon;
        this.screenModeIcon = screenModeIcon;
        this.currentTimeText = currentTimeText;
        this.view10 = view10;
        this.view8 = view8;
        this.totalTimeText = totalTimeText;
        this.titleText = titleText;
        this.view9 = view9;
        // These are aliases, not extra views. backButton is the same object as titleText, and
        // orientationButton, playPauseButton and speedButton are screenModeIcon, playIcon and
        // landscapeIcon. progressLayout, seekBar, pausedLayout and bigPlayButton are view8 to
        // view11. Changing a view through one name changes it under the other.
        this.backButton = titleText;
        this.orientationButton = screenModeIcon;
        this.playPauseButton = playIcon;
        this.speedButton = landscapeIcon;
        this.progressLayout = view8;
        this.seekBar = view9;
        this.pausedLayout = view10;
        this.bigPlayButton = view11;
    }

    /**
     * Accepts null.
     */
    public abstract void setViewModel(@Nullable cn.galvizo.acg.video.VideoPlayViewModel ViewModel);
}
