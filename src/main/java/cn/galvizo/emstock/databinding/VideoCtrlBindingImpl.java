/*
 * Keeps the video control bar in step with a VideoPlayViewModel and the shared theme holder.
 * setViewModel and six observable callbacks each OR a bit into dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and re-reads only the values
 * whose bits are set. It re-registers each observable so later changes call back into
 * onFieldChange, then writes to the views. The loading, orientation, fullscreen and screen-mode
 * values drive the loading layout, landscape icon, play icon and screen-mode icon; the theme's
 * t5Color tints the three text views.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.video.VideoPlayViewModel;
import cn.galvizo.emstock.BR;

public class VideoCtrlBindingImpl extends VideoCtrlBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids of views that carry no expression to slots 8 to 11, which the constructor casts
        // to the views passed to the base class.
        sViewsWithIds.put(2131298352, 8);
        sViewsWithIds.put(2131299508, 9);
        sViewsWithIds.put(2131298329, 10);
        sViewsWithIds.put(2131297280, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flag: bits 0-5 observed fields, 0x40 view model, 0x80 invalidate all, higher bits branch states
    private long dirtyFlags = -1L;

    public VideoCtrlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: the root in slot 0 plus slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VideoCtrlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching the localFieldIds 0 to 5 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (cn.galvizo.video.widget.YMVideoSeekBar) bindings[9]
            );
        this.loadingLayout.setTag(null);
        this.landscapeIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playIcon.setTag(null);
        this.screenModeIcon.setTag(null);
        this.currentTimeText.setTag(null);
        this.totalTimeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask executeBindings tests (0x82, 0xfd, 0xc1, 0xec, 0xd0,
                // 0xed, 0xe1), so a full invalidation refreshes every bound view.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 287 is the same id setViewModel passes to notifyPropertyChanged; any other id leaves
            // the binding untouched and returns false.
            if (287 == variableId) {
                setViewModel((cn.galvizo.acg.video.VideoPlayViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.video.VideoPlayViewModel ViewModel) {
        // The field is assigned before the bit is set, so a rebind triggered by this call reads
        // the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 lies in masks 0xc1, 0xec, 0xd0, 0xed and 0xe1 but not 0x82, so a new model
            // re-reads every model value while the theme colours are left alone.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 loading, 1 theme holder, 2
        // portrait, 3 fullscreen, 4 screen mode, 5 landscape. A true result makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onPortraitChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onFullscreenChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onModeChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onLandscapeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only a whole-object change reported as BR._all marks the bit; any other field id is
        // ignored and returns false. The other five handlers follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 falls in masks 0xc1 and 0xe1, so a loading change refreshes both the
                    // loading layout and the landscape icon.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModelT5Color, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0x82, so a theme change re-tints the three text
                    // views and nothing else.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPortraitChanged(androidx.databinding.ObservableBoolean ViewModelIsPortrait, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 here and 0x8 for fullscreen both fall in 0xec and 0xed, so either
                    // change recomputes the play icon.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFullscreenChanged(androidx.databinding.ObservableBoolean ViewModelIsFullscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onModeChanged(androidx.databinding.ObservableInt ViewModelScreenMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 is in mask 0xd0, so a screen-mode change rebuilds the screen-mode
                    // drawable.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLandscapeChanged(androidx.databinding.ObservableBoolean ViewModelIsLandscape, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 falls in 0xec, 0xed and 0xe1, so a landscape change updates both
                    // the play icon and the landscape icon.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works on a local copy of the bits taken and zeroed under the lock, so a change that arrives
     * during the pass sets a fresh bit and triggers another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every value computed in this pass comes from the same model even if
        // setViewModel runs meanwhile.
        VideoPlayViewModel viewModel = this.viewModel;
        Drawable screenModeDrawable = null;
        boolean viewModelIsPortraitValue = false;
        int t5ColorValue = 0;
        boolean viewModelIsLoadingValue = false;
        boolean viewModelIsLandscapeValue = false;
        boolean viewModelIsFullscreenValue = false;
        boolean landscapeIconVisible = false;
        int playIconRes = 0;
        int viewModelScreenModeValue = 0;
        boolean screenModeIs2 = false;
        ObservableInt viewModelScreenMode = null;
        ObservableBoolean viewModelIsLoading = null;
        ObservableBoolean viewModelIsLandscape = null;
        ObservableField<ThemeColors> viewModelT5Color = null;
        ThemeColors viewModelT5ColorGet = null;
        ObservableBoolean viewModelIsPortrait = null;
        ObservableBoolean viewModelIsFullscreen = null;

        if ((dirtyFlags & 0x82L) != 0) {
            // read ThemeUtil.themeHolder
            viewModelT5Color = ThemeUtil.themeHolder;
            // Registering on every pass keeps the listener on whatever ThemeUtil.themeHolder holds
            // now. A null holder or null ThemeColors leaves t5ColorValue at 0.
            updateRegistration(1, viewModelT5Color);
            if (viewModelT5Color != null) {
                viewModelT5ColorGet = viewModelT5Color.get();
            }
            if (viewModelT5ColorGet != null) {
                t5ColorValue = viewModelT5ColorGet.t5Color;
            }
        }

        // 0xfd covers every low bit except the theme bit 0x2, so this whole block is skipped when
        // only the theme changed.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                // Runs even with a null model, passing null, which drops whatever listener slot 0
                // held before.
                updateRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    // read ViewModel.isLoading.get()
                    viewModelIsLoadingValue = viewModelIsLoading.get();
                }
            }
            // Portrait and fullscreen are read together because both feed getPlayIconRes; with a
            // null model both stay false.
            if ((dirtyFlags & 0xecL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isPortrait
                    viewModelIsPortrait = viewModel.isPortrait;
                    // read ViewModel.isFullscreen
                    viewModelIsFullscreen = viewModel.isFullscreen;
                }
                updateRegistration(2, viewModelIsPortrait);
                updateRegistration(3, viewModelIsFullscreen);

                if (viewModelIsPortrait != null) {
                    // read ViewModel.isPortrait.get()
                    viewModelIsPortraitValue = viewModelIsPortrait.get();
                }
                if (viewModelIsFullscreen != null) {
                    // read ViewModel.isFullscreen.get()
                    viewModelIsFullscreenValue = viewModelIsFullscreen.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.screenMode
                    viewModelScreenMode = viewModel.screenMode;
                }
                updateRegistration(4, viewModelScreenMode);

                if (viewModelScreenMode != null) {
                    // read ViewModel.screenMode.get()
                    viewModelScreenModeValue = viewModelScreenMode.get();
                }

                // read ViewModel.screenMode.get() == 2
                screenModeIs2 = viewModelScreenModeValue == 2;
                if((dirtyFlags & 0xd0L) != 0) {
                    if(screenModeIs2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Chooses between two drawables by whether the mode equals 2; with a null model
                // the mode reads as 0, so the second resource is used.
                screenModeDrawable = AppCompatResources.getDrawable(this.screenModeIcon.getContext(), screenModeIs2 ? 2131231405 : 2131231404);
            }
            // 0xed is the play-icon mask plus the loading bit 0x1, so isLandscape is also read
            // when only loading changed, because the landscape icon needs it.
            if ((dirtyFlags & 0xedL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isLandscape
                    viewModelIsLandscape = viewModel.isLandscape;
                }
                updateRegistration(5, viewModelIsLandscape);

                if (viewModelIsLandscape != null) {
                    // read ViewModel.isLandscape.get()
                    viewModelIsLandscapeValue = viewModelIsLandscape.get();
                }
                // Records the landscape outcome as bit 0x800 (landscape) or 0x400 (not), and 0x800
                // triggers the extra loading read below.
                if((dirtyFlags & 0xe1L) != 0) {
                    if(viewModelIsLandscapeValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // With a null model playIconRes stays 0 and that 0 is still passed to
                // bindImageSrc.
                if ((dirtyFlags & 0xecL) != 0 && viewModel != null) {
                    // read ViewModel.getPlayIconRes(ViewModel.isLandscape.get(),ViewModel.isPortrait.get(),ViewModel.isFullscreen.get())
                    playIconRes = viewModel.getPlayIconRes(viewModelIsLandscapeValue, viewModelIsPortraitValue, viewModelIsFullscreenValue);
                }
            }
        }

        // in landscape the icon follows the loading flag, which may not have been read above
        if ((dirtyFlags & 0x800L) != 0) {
            // Example: when only landscape changed (0x20), the 0xc1 block was skipped and
            // viewModelIsLoadingValue is still false; this re-read makes the landscape icon
            // reflect the real loading state.
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading;
            }
            updateRegistration(0, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                viewModelIsLoadingValue = viewModelIsLoading.get();
            }
        }
        // Outside landscape, landscapeIconVisible stays false, so the icon is hidden whatever the
        // loading state.
        if ((dirtyFlags & 0xe1L) != 0 && viewModelIsLandscapeValue) {
            // read ViewModel.isLandscape.get() ? ViewModel.isLoading.get() : false
            landscapeIconVisible = viewModelIsLoadingValue;
        }

        // Each view is written under the same mask as the value it shows, so a view is only
        // touched when one of its inputs changed.
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.bindGoneUnless(this.loadingLayout, viewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            BindingAdapters.bindGoneUnless(this.landscapeIcon, landscapeIconVisible);
        }
        if ((dirtyFlags & 0xecL) != 0) {
            BindingAdapters.bindImageSrc(this.playIcon, playIconRes);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.screenModeIcon, screenModeDrawable);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // All three text views share t5ColorValue, which is 0 when the holder or its value was
            // null.
            this.currentTimeText.setTextColor(t5ColorValue);
            this.totalTimeText.setTextColor(t5ColorValue);
            this.titleText.setTextColor(t5ColorValue);
        }
    }
}
