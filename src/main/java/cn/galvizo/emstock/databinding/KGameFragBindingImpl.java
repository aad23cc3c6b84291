/*
 * Drives a game page's views from a KGamePageVM and the shared theme. Four image views take theme
 * drawables, a state image switches between two theme resources on the model's empty flag, and the
 * progress bar follows its loading flag. Three observables sit in local field slots 0 to 2: the
 * theme holder, the empty flag and the loading flag. A change in any of them sets its dirty bit,
 * and executeBindings recomputes only the outputs whose masks meet the set bits.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class KGameFragBindingImpl extends KGameFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These four entries locate views by resource id rather than by binding tag and fill
        // bindings indices 7 to 10; those views get no setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297546, 7);
        sViewsWithIds.put(2131298124, 8);
        sViewsWithIds.put(2131298127, 9);
        sViewsWithIds.put(2131297159, 10);
    }
    private long mDirtyFlags = -1L;

    public KGameFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private KGameFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 for the theme holder, 1 for the empty flag and 2 for the
        // loading flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (cn.galvizo.acg.act.quote.xt.view.KLineView2) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.progressBar.setTag(null);
        this.imageViewState.setTag(null);
        this.imageViewFirst.setTag(null);
        this.imageViewSecond.setTag(null);
        this.imageViewThird.setTag(null);
        this.imageViewfourth.setTag(null);
        this.rootLayout.setTag(null);
        this.tvUp.setTag(null);
        this.tvDown.setTag(null);
        this.layoutResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask tested in executeBindings (0x11,
                // 0x1f, 0x1b, 0x1c) contains it, so one pass rebinds every view.
                mDirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 322 is the id that setPageVM notifies with; other ids return false and change
            // nothing.
            if (322 == variableId) {
                setPageVM((cn.galvizo.acg.act.quote.kgame.KGamePageVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPageVM(@Nullable cn.galvizo.acg.act.quote.kgame.KGamePageVM PageVM) {
        this.mPageVM = PageVM;
        synchronized(this) {
            // 0x8 falls inside 0x1b and 0x1c but not 0x11, so a new page model re-reads both flags
            // and the state image while the four theme drawables stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onFirstFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSecondFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilT, int fieldId) {
        // The empty and loading handlers below follow the same rule with bits 0x2 and 0x4. Only
        // BR._all notifications count, which set on these observables sends, and returning true
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstFlagChanged(androidx.databinding.ObservableBoolean pageVMEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFlagChanged(androidx.databinding.ObservableBoolean pageVMShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what the views get when the model, an observable or the theme
        // value is null: false flags and zero resources.
        cn.galvizo.acg.act.quote.kgame.KGamePageVM pageVM = mPageVM;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilT1 = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilT1Data = null;
        int imageViewStateRes = 0;
        android.graphics.drawable.Drawable imageViewFirstDrawable = null;
        android.graphics.drawable.Drawable imageViewSecondDrawable = null;
        android.graphics.drawable.Drawable imageViewThirdDrawable = null;
        android.graphics.drawable.Drawable imageViewFourthDrawable = null;
        boolean pageVMEmptyGet = false;
        boolean pageVMShowLoadingGet = false;
        int ThemeUtilT1DataKGameNormalImg = 0;
        int ThemeUtilT1DataKGameEmptyImg = 0;

        // 0x11 is the theme bit or full refresh, and only it recomputes the four image drawables.
        if ((dirtyFlags & 0x11L) != 0) {
            // read ThemeUtil.themeHolder
            ThemeUtilT1 = cn.galvizo.acg.util.ThemeUtil.themeHolder;

            updateRegistration(0, ThemeUtilT1);

            if (ThemeUtilT1 != null) {
                // read ThemeUtil.themeHolder.get()
                ThemeUtilT1Data = ThemeUtilT1.get();
            }

            int ThemeUtilT1DataTintImgUp = 0;
            int ThemeUtilT1DataTipColor = 0;
            int ThemeUtilT1DataBgGray = 0;
            int ThemeUtilT1DataTintImgDown = 0;
            if (ThemeUtilT1Data != null) {
                // read ThemeUtil.themeHolder.get().tintImgUp
                ThemeUtilT1DataTintImgUp = ThemeUtilT1Data.imgSylUp;
                // read ThemeUtil.themeHolder.get().tipColor
                ThemeUtilT1DataTipColor = ThemeUtilT1Data.imgTipInfo;
                // read ThemeUtil.themeHolder.get().bgGray
                ThemeUtilT1DataBgGray = ThemeUtilT1Data.selectorBgGray;
                // read ThemeUtil.themeHolder.get().tintImgDown
                ThemeUtilT1DataTintImgDown = ThemeUtilT1Data.imgSylDown;
            }
            // Each drawable comes from ThemeUtil.getDrawble on one theme field; when the theme
            // value is null, each call receives 0.
            imageViewSecondDrawable = cn.galvizo.acg.util.ThemeUtil.getDrawble(ThemeUtilT1DataTintImgUp);
            imageViewThirdDrawable = cn.galvizo.acg.util.ThemeUtil.getDrawble(ThemeUtilT1DataTipColor);
            imageViewFirstDrawable = cn.galvizo.acg.util.ThemeUtil.getDrawble(ThemeUtilT1DataBgGray);
            imageViewFourthDrawable = cn.galvizo.acg.util.ThemeUtil.getDrawble(ThemeUtilT1DataTintImgDown);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b is the theme bit, the empty flag, the page model or full refresh; the theme bit
            // is in it because the state image is a theme resource.
            if ((dirtyFlags & 0x1bL) != 0) {
                androidx.databinding.ObservableBoolean pageVMEmpty = null;
                if (pageVM != null) {
                    // read pageVM.getEmptyVisible()
                    pageVMEmpty = pageVM.getEmptyVisible();
                }
                // Registering on every pass moves slot 1 to the current model's observable; with a
                // null model the slot is registered with null.
                updateRegistration(1, pageVMEmpty);

                if (pageVMEmpty != null) {
                    // read pageVM.getEmptyVisible().get()
                    pageVMEmptyGet = pageVMEmpty.get();
                }
                // The branch bits 0x40 and 0x20 live only in this local copy and never reach
                // mDirtyFlags; they choose which of the two theme resources is read below.
                if (pageVMEmptyGet) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x1c is the loading flag, the page model or full refresh; a theme change alone (0x1)
            // skips this block.
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.ObservableBoolean pageVMShowLoading = null;
                if (pageVM != null) {
                    // read pageVM.getLoadingFlag()
                    pageVMShowLoading = pageVM.getLoadingFlag();
                }
                updateRegistration(2, pageVMShowLoading);

                if (pageVMShowLoading != null) {
                    // read pageVM.getLoadingFlag().get()
                    pageVMShowLoadingGet = pageVMShowLoading.get();
                }
            }
        }
        // The holder is read again here because the 0x11 block may not have run. For example, when
        // only the empty flag changes the bits are 0x2, and 0x2 & 0x11 is 0, so the theme value
        // the state image needs has not been loaded yet.
        if ((dirtyFlags & 0x60L) != 0) {
            // read ThemeUtil.themeHolder
            ThemeUtilT1 = cn.galvizo.acg.util.ThemeUtil.themeHolder;

            updateRegistration(0, ThemeUtilT1);

            if (ThemeUtilT1 != null) {
                // read ThemeUtil.themeHolder.get()
                ThemeUtilT1Data = ThemeUtilT1.get();
            }
            // Only the resource for the chosen branch is read; the other stays 0 and is not picked
            // below.
            if ((dirtyFlags & 0x20L) != 0 && ThemeUtilT1Data != null) {
                // read ThemeUtil.themeHolder.get().kGameNormalImg
                ThemeUtilT1DataKGameNormalImg = ThemeUtilT1Data.imgLoadDefaultL;
            }
            if ((dirtyFlags & 0x40L) != 0 && ThemeUtilT1Data != null) {
                // read ThemeUtil.themeHolder.get().kGameEmptyImg
                ThemeUtilT1DataKGameEmptyImg = ThemeUtilT1Data.imgLoadDefaultM;
            }
        }
        // Trace: with the empty flag true and a theme change (0x1), 0x1 & 0x1b is nonzero, so 0x40
        // is set and imgLoadDefaultM becomes the state image; with the flag false, 0x20 selects
        // imgLoadDefaultL.
        if ((dirtyFlags & 0x1bL) != 0) {
            // read pageVM.getEmptyVisible().get() ? ThemeUtil.themeHolder.get().kGameEmptyImg : ThemeUtil.themeHolder.get().kGameNormalImg
            imageViewStateRes = pageVMEmptyGet ? ThemeUtilT1DataKGameEmptyImg : ThemeUtilT1DataKGameNormalImg;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // This runs only when 0x1c matches, so a theme change by itself leaves the progress
            // bar untouched.
            BindingAdapters.setVisible(this.progressBar, pageVMShowLoadingGet);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            BindingAdapters.setImageRes(this.imageViewState, imageViewStateRes);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewFirst, imageViewFirstDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewSecond, imageViewSecondDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewThird, imageViewThirdDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewfourth, imageViewFourthDrawable);
        }
    }

    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): pageVM.empty
        flag 2 (0x4L): pageVM.showLoading
        flag 3 (0x8L): pageVM
        flag 4 (0x10L): null
        flag 5 (0x20L): pageVM.empty.get() is false
        flag 6 (0x40L): pageVM.empty.get() is true
    flag mapping end*/
}
