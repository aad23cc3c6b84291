/*
 * Binds a VideoPlayViewModel and the shared theme holder to a video screen's title bar, ad frame,
 * web view, progress bar and a second view named onlyWifi, and drives four included bindings for
 * settings, ad frame, controls and speed. Setting the model, or a change in any observed field,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits, rereads only the values whose bits are set, and writes colors and visibility. The slot
 * passed to updateRegistration, the matching case in onFieldChange and the flag bit must stay
 * aligned: for example, slot 2 is video.loading, case 2 and bit 0x4.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.video.VideoPlayViewModel;

public class ActTrainingVideoBindingImpl extends ActTrainingVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-four slots, indices 0 to 23, hold every mapped view. The four included layouts
        // sit inside the view at slot 2 and fill slots 7 to 10, in the same order as their names
        // and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(2
            , new java.lang.String[] {"video_settings", "video_ad_frame", "video_ctrl", "video_speed"}
            , new int[] {7, 8, 9, 10}
            , new int[] {R.layout.video_settings, R.layout.video_ad_frame, R.layout.video_ctrl, R.layout.video_speed});
        // Each entry puts one view id at its slot (slot 6 and slots 11 to 23), and the private
        // constructor casts those slots to the base class's view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296350, 6);
        sViewsWithIds.put(2131299418, 11);
        sViewsWithIds.put(2131297134, 12);
        sViewsWithIds.put(2131297444, 13);
        sViewsWithIds.put(2131299420, 14);
        sViewsWithIds.put(2131297896, 15);
        sViewsWithIds.put(2131298065, 16);
        sViewsWithIds.put(2131299045, 17);
        sViewsWithIds.put(2131298289, 18);
        sViewsWithIds.put(2131299227, 19);
        sViewsWithIds.put(2131299228, 20);
        sViewsWithIds.put(2131299226, 21);
        sViewsWithIds.put(2131299229, 22);
        sViewsWithIds.put(2131298095, 23);
    }

    /**
     * mapBindings fills a 24-slot array from the inflated root once, and the private constructor
     * unpacks it.
     */
    public ActTrainingVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActTrainingVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of observable local fields, matching cases 0 to 8 of onFieldChange.
        // The casts must follow the base constructor's parameter order exactly, or a view lands in
        // the wrong field or fails its cast.
        super(bindingComponent, root, 9
            , (VideoAdFrameBinding) bindings[8]
            , (android.view.View) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[11]
            , (VideoCtrlBinding) bindings[9]
            , (cn.galvizo.video.widget.VideoGestureControlView) bindings[14]
            , (VideoSettingsBinding) bindings[7]
            , (VideoSpeedBinding) bindings[10]
            , (cn.galvizo.acg.widget.WebViewEx) bindings[4]
            );
        setContainedBinding(this.videoAdFrame);
        this.adFrame.setTag(null);
        this.rootLayout.setTag(null);
        this.onlyWifi.setTag(null);
        this.pbSmall.setTag(null);
        this.titleBar.setTag(null);
        setContainedBinding(this.videoCtrl);
        setContainedBinding(this.videoSetting);
        setContainedBinding(this.videoSpeed);
        this.webView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value with the invalidateAll bit alone.
        // Every mask read in executeBindings (0x402, 0x65c, 0x644, 0x608, 0x610, 0x600, 0x604)
        // contains 0x400, so the first pass takes every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR, because bit 0x400 alone already opens every branch, so
        // the other bits add nothing to a full pass.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included bindings are invalidated too, so their views refresh as well, before the
        // rebind is requested.
        videoSetting.invalidateAll();
        videoAdFrame.invalidateAll();
        videoCtrl.invalidateAll();
        videoSpeed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoSetting.hasPendingBindings()) {
            return true;
        }
        if (videoAdFrame.hasPendingBindings()) {
            return true;
        }
        if (videoCtrl.hasPendingBindings()) {
            return true;
        }
        if (videoSpeed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 287 is the same id that setVideo passes to notifyPropertyChanged. Any other id returns
        // false, so the caller can tell the value was not applied.
        if (287 == variableId) {
            setVideo((cn.galvizo.acg.video.VideoPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideo(@Nullable cn.galvizo.acg.video.VideoPlayViewModel Video) {
        this.video = Video;
        synchronized(this) {
            // Bit 0x200 is in every video mask, so a new model rereads and re-registers loading,
            // progress and showTitle, and also fullScreen when loading is true. It leaves the
            // theme block (mask 0x402) untouched.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each included binding too, so all five share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        videoSetting.setLifecycleOwner(lifecycleOwner);
        videoAdFrame.setLifecycleOwner(lifecycleOwner);
        videoCtrl.setLifecycleOwner(lifecycleOwner);
        videoSpeed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Each case ORs one bit;
        // for example, slot 3 (video.progress) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoSpeed((VideoSpeedBinding) object, fieldId);
            case 1 :
                return onChangeThemeStyle((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeShowTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVideoAdFrame((VideoAdFrameBinding) object, fieldId);
            case 6 :
                return onChangeFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVideoCtrl((VideoCtrlBinding) object, fieldId);
            case 8 :
                return onChangeVideoSettings((VideoSettingsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit and returns true only for a BR._all notification. A notification
     * naming a single property returns false and leaves mDirtyFlags unchanged.
     */
    private boolean onChangeVideoSpeed(VideoSpeedBinding VideoSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeStyle(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableInt progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowTitle(androidx.databinding.ObservableBoolean showTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoAdFrame(VideoAdFrameBinding VideoAdFrame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullScreen(androidx.databinding.ObservableBoolean fullScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoCtrl(VideoCtrlBinding VideoCtrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoSettings(VideoSettingsBinding VideoSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlayViewModel video = this.video;
        int themeStyleGetB1Color;
        int themeStyleGetT5Color;
        int themeStyleGetTitleBgColor;

        // 0x402 is themeStyle (0x2) plus invalidateAll (0x400). The holder is re-registered in
        // slot 1 on each read so later theme changes reach onChangeThemeStyle. A null holder or
        // null colors leave all three colors at 0.
        if ((dirtyFlags & 0x402L) != 0) {
                // read themeStyle
                ObservableField<ThemeColors> themeStyle = ThemeUtil.themeHolder;
                updateRegistration(1, themeStyle);
                // read themeStyle.get()
                ThemeColors themeStyleGet;
                if (themeStyle != null) {
                    themeStyleGet = themeStyle.get();
                } else {
                    themeStyleGet = null;
                }
                if (themeStyleGet != null) {
                    themeStyleGetB1Color = themeStyleGet.b1Color;
                    themeStyleGetT5Color = themeStyleGet.t5Color;
                    themeStyleGetTitleBgColor = themeStyleGet.titleBgColor;
                } else {
                    themeStyleGetTitleBgColor = 0;
                    themeStyleGetB1Color = 0;
                    themeStyleGetT5Color = 0;
                }
        } else {
            themeStyleGetTitleBgColor = 0;
            themeStyleGetB1Color = 0;
            themeStyleGetT5Color = 0;
        }
        boolean videoLoadingGet;
        boolean videoProgressIs3;
        boolean notVideoShowTitle;
        // 0x65c gathers every bit that feeds loading, progress, showTitle or fullScreen. When none
        // is set, all three results stay false, and the gated writes below skip their views.
        if ((dirtyFlags & 0x65cL) != 0) {
            // 0x644 adds fullScreen (0x40) to loading, video and invalidateAll. A fullScreen
            // change therefore rereads loading, because fullScreen is only read while loading is
            // true.
            long loadingDirty = dirtyFlags & 0x644L;
            if (loadingDirty != 0) {
                    // read video.loading
                    ObservableBoolean videoLoading;
                    if (video != null) {
                        videoLoading = video.loading;
                    } else {
                        videoLoading = null;
                    }
                    updateRegistration(2, videoLoading);
                    if (videoLoading != null) {
                        videoLoadingGet = videoLoading.get();
                    } else {
                        videoLoadingGet = false;
                    }
                    if (loadingDirty != 0) {
                        // The loading value becomes a local-only bit: 0x1000 when true, which
                        // opens the fullScreen read below, or 0x800 when false. Neither bit is
                        // ever written back to mDirtyFlags.
                        if (videoLoadingGet) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
            } else {
                videoLoadingGet = false;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    // read video.progress
                    ObservableInt videoProgress;
                    if (video != null) {
                        videoProgress = video.progress;
                    } else {
                        videoProgress = null;
                    }
                    updateRegistration(3, videoProgress);
                    // A null model or a null progress field counts as 0. pbSmall is shown only
                    // when the value is exactly 3.
                    videoProgressIs3 = (videoProgress != null ? videoProgress.get() : 0) == 3;
            } else {
                videoProgressIs3 = false;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    // read video.showTitle
                    ObservableBoolean videoShowTitle;
                    if (video != null) {
                        videoShowTitle = video.showTitle;
                    } else {
                        videoShowTitle = null;
                    }
                    updateRegistration(4, videoShowTitle);
                    // onlyWifi is shown when showTitle is false. A null model counts as false, so
                    // onlyWifi is then shown.
                    notVideoShowTitle = !(videoShowTitle != null ? videoShowTitle.get() : false);
            } else {
                notVideoShowTitle = false;
            }
        } else {
            videoLoadingGet = false;
            videoProgressIs3 = false;
            notVideoShowTitle = false;
        }
        boolean titleBarVisible;
        // isFullscreen is read and registered in slot 6 only on the loading-true path. When
        // loading is false, it is neither read nor re-registered here.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read video.fullScreen
                ObservableBoolean videoFullScreen;
                if (video != null) {
                    videoFullScreen = video.isFullscreen;
                } else {
                    videoFullScreen = null;
                }
                updateRegistration(6, videoFullScreen);
                titleBarVisible = !(videoFullScreen != null ? videoFullScreen.get() : false);
        } else {
            titleBarVisible = false;
        }
        long videoLoadingFlags = dirtyFlags & 0x644L;
        // Example: loading true and isFullscreen false give titleBarVisible true. Loading false,
        // or no loading-related bit dirty, forces false whatever fullScreen holds.
        if (videoLoadingFlags == 0 || !videoLoadingGet) {
            titleBarVisible = false;
        }

        if ((dirtyFlags & 0x402L) != 0) {
            ViewBindingAdapter.setBackground(this.adFrame, Converters.convertColorToDrawable(themeStyleGetB1Color));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeStyleGetTitleBgColor));
            this.titleBar.setTitle_txt_color(themeStyleGetT5Color);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            BindingAdapters.isVisible(this.onlyWifi, notVideoShowTitle);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            BindingAdapters.isVisible(this.pbSmall, videoProgressIs3);
        }
        // The title bar's visibility is written only when a loading-related bit was dirty, so an
        // unrelated pass keeps its current visibility.
        if (videoLoadingFlags != 0) {
            BindingAdapters.isVisible(this.titleBar, titleBarVisible);
        }
        // 0x600 is video or invalidateAll, so the controls binding receives each new model,
        // including null.
        if ((dirtyFlags & 0x600L) != 0) {
            this.videoCtrl.setViewModel(video);
        }
        // 0x604 adds loading: webView visibility follows video.loading directly and is false for a
        // null model.
        if ((dirtyFlags & 0x604L) != 0) {
            BindingAdapters.isVisible(this.webView, videoLoadingGet);
        }
        // The included bindings run their pending work after this one, so the model just handed to
        // videoCtrl applies in this same pass.
        executeBindingsOn(videoSetting);
        executeBindingsOn(videoAdFrame);
        executeBindingsOn(videoCtrl);
        executeBindingsOn(videoSpeed);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoSpeed
        flag 1 (0x2L): themeStyle
        flag 2 (0x4L): video.loading
        flag 3 (0x8L): video.progress
        flag 4 (0x10L): video.showTitle
        flag 5 (0x20L): videoAdFrame
        flag 6 (0x40L): video.fullScreen
        flag 7 (0x80L): videoCtrl
        flag 8 (0x100L): videoSettings
        flag 9 (0x200L): video
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): video.loading.get() is false
        flag 12 (0x1000L): video.loading.get() is true
    flag mapping end*/
}
