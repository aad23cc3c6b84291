/*
 * Declares the typed view handles and the bound YMVideoViewState for the view_ym_video layout, and
 * provides the inflate entry points that create it. ViewYmVideoBindingImpl fills each view field
 * through the protected constructor and implements setVideoModel. Callers inflate the layout, then
 * set the model so the implementation can register on its observables.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.video.view.YMVideoViewState;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.R;
import cn.galvizo.video.widget.VideoGestureControlView;
import cn.galvizo.video.widget.YMVideoSeekBar;

public abstract class ViewYmVideoBinding extends ViewDataBinding {

    /**
     * Set through setVideoModel, which also flags it dirty; assigning this field directly sets no
     * dirty bit and so triggers no rebind.
     */
    @Bindable
    protected YMVideoViewState mVideoModel;

    /**
     * Each view field is final and assigned once, from whatever view the implementation passes in
     * the matching constructor position.
     */
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final FrameLayout loadingLayout;
    @NonNull
    public final LinearLayout controlBar;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final DigitalTextView durationText;
    @NonNull
    public final RelativeLayout controlOverlay;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final DigitalTextView currentTimeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final FrameLayout gestureLayout;
    @NonNull
    public final VideoGestureControlView gestureControlView;
    @NonNull
    public final YMVideoSeekBar seekBar;

    @NonNull
    public final TextView tvTrainingVideoRestart;

    @NonNull
    public final ImageView orientationChange;

    /**
     * localFieldCount is the number of observable slots the subclass registers on (5 in
     * ViewYmVideoBindingImpl). The views are taken by position, so this parameter order and the
     * subclass's argument order must stay in step.
     */
    protected ViewYmVideoBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage, FrameLayout loadingLayout, LinearLayout controlBar, ImageView playButton, ProgressBar progressBar, DigitalTextView durationText, RelativeLayout controlOverlay, RelativeLayout topBar, DigitalTextView currentTimeText, TextView titleText, TextView speedText, TextView hintText, FrameLayout gestureLayout, VideoGestureControlView gestureControlView, YMVideoSeekBar seekBar, TextView tvTrainingVideoRestart, ImageView orientationChange) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.loadingLayout = loadingLayout;
        this.controlBar = controlBar;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.durationText = durationText;
        this.controlOverlay = controlOverlay;
        this.topBar = topBar;
        this.currentTimeText = currentTimeText;
        this.titleText = titleText;
        this.speedText = speedText;
        this.hintText = hintText;
        this.gestureLayout = gestureLayout;
        this.gestureControlView = gestureControlView;
        this.seekBar = seekBar;
        this.tvTrainingVideoRestart = tvTrainingVideoRestart;
        this.orientationChange = orientationChange;
    }

    /**
     * The implementation stores the model, ORs its dirty bit and schedules a rebind.
     */
    public abstract void setVideoModel(@Nullable YMVideoViewState videoModel);

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot false, root
     * only supplies layout params.
     */
    @NonNull
    public static ViewYmVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.view_ym_video through ViewDataBinding.inflateInternal and casts the
     * binding it returns to this type.
     */
    @Deprecated
    @NonNull
    public static ViewYmVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewYmVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_ym_video, root, attachToRoot, bindingComponent);
    }
}
