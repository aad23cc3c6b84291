/*
 * Watches four observables of the bound YMVideoViewState (loading, controlsVisible, gestureActive,
 * playState) plus the shared ThemeUtil.currentTheme field. It turns their values into view
 * visibility, an enabled flag, a play-state drawable and text colours. Setters and callbacks only
 * OR bits into mDirtyFlags and request a rebind; executeBindings copies and clears the bits,
 * re-reads only the inputs they cover and updates only the views that depend on them. The input
 * bits are 0x1 loading, 0x2 theme, 0x4 controlsVisible, 0x8 gestureActive, 0x10 playState, 0x20
 * new model and 0x40 full rebind.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.video.view.YMVideoViewState;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.video.widget.VideoGestureControlView;
import cn.galvizo.video.widget.YMVideoSeekBar;

public class ViewYmVideoBindingImpl extends ViewYmVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings places views that have an id but no bound attribute in slots 8 to 18. Slots 0 to
     * 7 hold the bound views, and the constructor clears the tag of each.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.control_overlay, 8);
        sViewsWithIds.put(R.id.view_title_mask, 9);
        sViewsWithIds.put(R.id.seekBarMax, 10);
        sViewsWithIds.put(R.id.seekBarMin, 11);
        sViewsWithIds.put(R.id.pb_bar, 12);
        sViewsWithIds.put(R.id.pb_loading, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.speed_text, 15);
        sViewsWithIds.put(R.id.hint_text, 16);
        sViewsWithIds.put(R.id.tv_training_video_restart, 17);
        sViewsWithIds.put(R.id.orientation_change, 18);
    }
    /**
     * mboundView0 only has its tag cleared, while mboundView3 is shown or hidden by gestureActive;
     * neither has a public field.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;

    /**
     * mapBindings returns a 19-slot array covering the 8 bound views and the 11 id-only views
     * listed in sViewsWithIds.
     */
    public ViewYmVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewYmVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the five cases in onFieldChange. The
        // cast views must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 5
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[10]
            , (ProgressBar) bindings[13]
            , (DigitalTextView) bindings[4]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[11]
            , (DigitalTextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (FrameLayout) bindings[8]
            , (VideoGestureControlView) bindings[9]
            , (YMVideoSeekBar) bindings[12]
            , (TextView) bindings[17]
            , (ImageView) bindings[18]
            );
        this.coverImage.setTag(null);
        this.loadingLayout.setTag(null);
        this.controlBar.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.durationText.setTag(null);
        this.controlOverlay.setTag(null);
        this.currentTimeText.setTag(null);
        setRootTag(root);
        // 0x40 is part of every mask tested in executeBindings, so the first pass applies every
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 261 is the only accepted variable id; any other id returns false and leaves the binding
        // unchanged.
        if (261 == variableId) {
            setVideoModel((YMVideoViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoModel(@Nullable YMVideoViewState VideoModel) {
        // Bit 0x20 is in the 0x61, 0x64, 0x68 and 0x70 masks, so a new model re-registers all four
        // of its observables, moving them off the previous model. The theme slot is left as it
        // was.
        this.mVideoModel = VideoModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 loading, 1 theme, 2 controlsVisible, 3
        // gestureActive, 4 playState.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVideoModelTheme((ObservableField<ThemeColors>) object, fieldId);
            case 2 :
                return onChangeVideoModelControlsVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVideoModelGestureActive((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVideoModelPlayState((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoModelControlsVisible(ObservableBoolean VideoModelControlsVisible, int fieldId) {
        // Only BR._all, the id that ObservableBoolean, ObservableInt and ObservableField report on
        // set(), marks a bit; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelTheme(ObservableField<ThemeColors> VideoModelTheme, int fieldId) {
        // Slot 1 holds ThemeUtil.currentTheme rather than a field of the model, so this fires on a
        // theme switch and recolours the two time labels.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelLoading(ObservableBoolean VideoModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelGestureActive(ObservableBoolean VideoModelGestureActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModelPlayState(ObservableInt VideoModelPlayState, int fieldId) {
        // Bit 0x10 redraws coverImage's drawable and toggles controlOverlay.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets new
            // bits and schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YMVideoViewState videoModel = mVideoModel;
        int themeVideoTextColor = 0;
        boolean videoModelLoading = false;
        boolean videoModelNotLoading = false;
        boolean videoModelControlsVisible = false;
        boolean videoModelGestureActive = false;
        boolean videoModelPlayStateEq1 = false;
        boolean videoModelPlayStateEq3 = false;
        Drawable videoModelPlayStateDrawable = null;

        // The theme is read only after a theme change or a full rebind, not for a new model alone.
        // A null field or null value leaves the colour at 0.
        if ((dirtyFlags & 0x42L) != 0) {
            ObservableField<ThemeColors> themeUtilCurrentTheme = ThemeUtil.currentTheme;
            updateRegistration(1, themeUtilCurrentTheme);
            ThemeColors themeStyle = null;
            if (themeUtilCurrentTheme != null) {
                themeStyle = themeUtilCurrentTheme.get();
            }
            if (themeStyle != null) {
                themeVideoTextColor = themeStyle.videoTextColor;
            }
        }
        // 0x7d is every input bit except the theme, so this block runs for any model-related
        // change.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean videoModelLoadingField = null;
                // With no model, each getter is skipped, the slot is unregistered with null and
                // the value keeps its default false or 0.
                if (videoModel != null) {
                    videoModelLoadingField = videoModel.getLoading();
                }
                updateRegistration(0, videoModelLoadingField);
                if (videoModelLoadingField != null) {
                    videoModelLoading = videoModelLoadingField.get();
                }
                // Example: loading true leaves coverImage disabled and hidden and shows
                // controlBar. With no model, loading reads false, so the opposite happens.
                videoModelNotLoading = !videoModelLoading;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean videoModelControlsVisibleField = null;
                if (videoModel != null) {
                    videoModelControlsVisibleField = videoModel.getControlsVisible();
                }
                updateRegistration(2, videoModelControlsVisibleField);
                if (videoModelControlsVisibleField != null) {
                    videoModelControlsVisible = videoModelControlsVisibleField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean videoModelGestureActiveField = null;
                if (videoModel != null) {
                    videoModelGestureActiveField = videoModel.getGestureActive();
                }
                updateRegistration(3, videoModelGestureActiveField);
                if (videoModelGestureActiveField != null) {
                    videoModelGestureActive = videoModelGestureActiveField.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableInt videoModelPlayState = null;
                if (videoModel != null) {
                    videoModelPlayState = videoModel.getPlayState();
                }
                updateRegistration(4, videoModelPlayState);
                int videoModelPlayStateGet = 0;
                if (videoModelPlayState != null) {
                    videoModelPlayStateGet = videoModelPlayState.get();
                }
                // Example: play state 3 picks the second drawable resource and shows
                // controlOverlay. State 1 picks the first drawable and hides the overlay. State 0,
                // or no model, picks the second drawable and hides the overlay.
                videoModelPlayStateEq1 = (videoModelPlayStateGet == 1);
                videoModelPlayStateEq3 = (videoModelPlayStateGet == 3);
                if((dirtyFlags & 0x70L) != 0) {
                    if(videoModelPlayStateEq1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The drawable is looked up again through AppCompatResources with coverImage's
                // context on every play-state or model change.
                videoModelPlayStateDrawable = AppCompatResources.getDrawable(coverImage.getContext(), ((videoModelPlayStateEq1) ? (2131232010) : (2131232009)));
            }
        }
        // The view updates use the same masks as the reads above, so a view is touched only when
        // an input it depends on was flagged.
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setEnabled(this.coverImage, videoModelNotLoading);
            BindingAdapters.setVisible(this.coverImage, videoModelNotLoading);
            BindingAdapters.setVisible(this.controlBar, videoModelLoading);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, videoModelPlayStateDrawable);
            BindingAdapters.setVisible(this.controlOverlay, videoModelPlayStateEq3);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.setVisible(this.loadingLayout, videoModelControlsVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setVisible(this.mboundView3, videoModelGestureActive);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Both time labels share the theme's videoTextColor.
            this.durationText.setTextColor(themeVideoTextColor);
            this.currentTimeText.setTextColor(themeVideoTextColor);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll call overwrites it with 0x40
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
