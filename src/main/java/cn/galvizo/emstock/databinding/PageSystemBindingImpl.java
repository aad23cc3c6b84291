/*
 * Keeps a system page's views in step with a SystemViewModel and with the shared theme colours.
 * setViewModel and the observable callbacks set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits and updates only the views tied to them. Local
 * fields 0 to 3 watch the theme holder and the model's iconRes, introduction and name; bit 4 marks
 * a new model and bit 5 a full refresh. Every read and write of mDirtyFlags in the methods below
 * holds the binding's own lock.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageSystemBindingImpl extends PageSystemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are looked up by id into fixed slots:
        // the two frame layouts and the background image take slots 7, 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout_top, 7);
        sViewsWithIds.put(R.id.frame_layout_bottom, 8);
        sViewsWithIds.put(R.id.image_view_bg, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public PageSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a 10-slot array: slots 0 to 6 hold the views that carry expressions,
        // and slots 7 to 9 hold the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching ids 0 to 3 in onFieldChange and
        // updateRegistration. Slots 7 to 9 reach the superclass without a tag reset because they
        // were found by id.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        // Each view found through its binding tag has that tag cleared once it is mapped.
        this.bottomImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        // setRootTag ties this binding to the root view so it can be found from the view later.
        // invalidateAll runs after every view field is assigned, so the first binding pass finds
        // them all set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 5 (0x20) instead of OR-ing. Every mask in executeBindings
     * contains 0x20, so the next pass rereads the theme and every model field and refreshes every
     * bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings. The field starts as all
     * ones, invalidateAll leaves 0x20, and only executeBindings zeroes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 284 is accepted and passed to setViewModel; any other id returns false. The
     * cast throws ClassCastException if the object is not a SystemViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.learn.system.SystemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 4 (0x10) rereads the new model's fields but skips the theme: 0x10 & 0x21 is 0, while
     * 0x10 & 0x3e is 0x10. A null model is allowed; its three fields then read as null, and the
     * views get 0 or null. notifyPropertyChanged tells callbacks on this binding that variable 284
     * changed.
     */
    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.learn.system.SystemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Dispatches on the slot each observable was registered under in executeBindings: 0 is the
     * theme holder, 1 is iconRes, 2 is introduction and 3 is name. A true result makes the base
     * class request a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onTopTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onBottomTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers reacts only to BR._all, which an ObservableField or ObservableInt
     * reports when its value is set. It then sets that observable's own bit (0x1, 0x2, 0x4 or
     * 0x8); any other field id returns false.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt count, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onTopTextChanged(androidx.databinding.ObservableField<java.lang.String> topText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onBottomTextChanged(androidx.databinding.ObservableField<java.lang.String> bottomText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that lands while views are
        // being written sets fresh bits and is bound in a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.learn.system.SystemViewModel viewModel = mViewModel;
        int colorTheme3 = 0;
        int colorTheme13 = 0;
        java.lang.String viewModelIntroductionGet = null;
        int colorTheme7 = 0;
        int colorTheme9 = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilThemeHolderGet = null;
        androidx.databinding.ObservableInt viewModelIconRes = null;
        int colorTheme1 = 0;
        int colorTheme15 = 0;
        int colorTheme5 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder = null;
        int viewModelIconResGet = 0;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIntroduction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

        // 0x21 is the theme bit plus the full-refresh bit. Registering slot 0 again follows
        // whatever object ThemeUtil.themeHolder now holds. If the holder or its value is null,
        // every colour stays 0, and 0 is applied below.
        if ((dirtyFlags & 0x21L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeUtilThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilThemeHolder);

                    if (ThemeUtilThemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        ThemeUtilThemeHolderGet = ThemeUtilThemeHolder.get();
                    }

                    if (ThemeUtilThemeHolderGet != null) {
                        // read ThemeUtil.themeHolder.get().backgroundColor
                        colorTheme3 = ThemeUtilThemeHolderGet.backgroundColor;
                        // read ThemeUtil.themeHolder.get().panelBackgroundColor
                        colorTheme13 = ThemeUtilThemeHolderGet.panelBackgroundColor;
                        // read ThemeUtil.themeHolder.get().secondaryTextColor
                        colorTheme7 = ThemeUtilThemeHolderGet.secondaryTextColor;
                        // read ThemeUtil.themeHolder.get().dividerColor
                        colorTheme9 = ThemeUtilThemeHolderGet.dividerColor;
                        // read ThemeUtil.themeHolder.get().titleTextColor
                        colorTheme1 = ThemeUtilThemeHolderGet.titleTextColor;
                        // read ThemeUtil.themeHolder.get().primaryTextColor
                        colorTheme15 = ThemeUtilThemeHolderGet.primaryTextColor;
                        // read ThemeUtil.themeHolder.get().titleBarColor
                        colorTheme5 = ThemeUtilThemeHolderGet.titleBarColor;
                    }
        }
        // 0x3e covers bits 1 to 5. Each inner mask is one field's bit plus bits 4 and 5. Example:
        // a name change sets only 0x8, so only the 0x38 block runs and only the name view is
        // rebound.
        if ((dirtyFlags & 0x3eL) != 0) {


                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.iconRes
                            viewModelIconRes = viewModel.iconRes;
                        }
                        // This runs even for a null model; updateRegistration with null drops the
                        // observer that slot held before.
                        updateRegistration(1, viewModelIconRes);


                        // With no model or no iconRes, the resource stays 0 and is still passed to
                        // bindImageSrc.
                        if (viewModelIconRes != null) {
                            // read viewModel.iconRes.get()
                            viewModelIconResGet = viewModelIconRes.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.introduction
                            viewModelIntroduction = viewModel.introduction;
                        }
                        updateRegistration(2, viewModelIntroduction);


                        if (viewModelIntroduction != null) {
                            // read viewModel.introduction.get()
                            viewModelIntroductionGet = viewModelIntroduction.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        updateRegistration(3, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
        }
        // Each write is guarded by the same mask as the read that fed it, so a value is never
        // applied on a pass that skipped reading it.
        if ((dirtyFlags & 0x32L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.bottomImage, viewModelIconResGet);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Colours map as follows: backgroundColor goes to the middle frame, primaryTextColor
            // to the name, secondaryTextColor to the introduction and panelBackgroundColor to the
            // list. The title bar takes titleBarColor, dividerColor and titleTextColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(colorTheme3));
            this.mboundView3.setTextColor(colorTheme15);
            this.mboundView4.setTextColor(colorTheme7);
            // Only the panel background colour varies in this call; every other argument is a
            // constant.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.recyclerView, 0, colorTheme13, 0, 0f, 0, 0f, 0f, 3f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(colorTheme5));
            this.titleBar.setTitle_bottom_color(colorTheme9);
            this.titleBar.setTitle_txt_color(colorTheme1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelIntroductionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): viewModel.iconRes
        flag 2 (0x4L): viewModel.introduction
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
