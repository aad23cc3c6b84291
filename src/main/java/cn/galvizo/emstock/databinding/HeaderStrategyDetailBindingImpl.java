/*
 * Binds a strategy-detail header to a StrategyDetailViewModel and to the static
 * ThemeUtil.themeHolder. The setter and the observable-change callbacks only set bits in
 * mDirtyFlags. executeBindings later takes and clears those bits under the lock and updates only
 * the views whose mask matches. Bit 0x1 marks a theme change, 0x2 a change of the view model's
 * strategyInfoField, 0x4 a new view model and 0x8 a full invalidation. So mask 0xe gates the two
 * images and two texts, and mask 0x9 gates the text colours.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class HeaderStrategyDetailBindingImpl extends HeaderStrategyDetailBinding {

    /**
     * There are no included sub-layouts, and sViewsWithIds maps a single view id to slot 6 of the
     * bindings array, which the private constructor hands to the superclass as a FrameLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is the only view located by id rather than by tag; the other slots come from
        // tagged views in the layout.
        sViewsWithIds.put(2131296884, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public HeaderStrategyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots (0 to 6) from the root, and the private
        // constructor then casts it slot by slot to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeaderStrategyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable slots this binding can track: slot 0 for the
        // theme holder and slot 1 for strategyInfoField, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (cn.galvizo.acg.widget.RadiusTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped, and setRootTag then tags the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.radiusTvTag.setTag(null);
        setRootTag(root);
        // Marks everything pending so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because 0x8 alone falls inside both the
                // 0xe and 0x9 masks in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including one set by a theme or field change, counts as pending work.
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
        // Only variable id 185, the view model, is accepted; any other id returns false so the
        // caller can tell the variable is not part of this layout.
        if (185 == variableId) {
            setViewModel((cn.galvizo.acg.act.value.detail.StrategyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.value.detail.StrategyDetailViewModel ViewModel) {
        // The field is written outside the lock and only the dirty bit is set under it; bit 0x4
        // lies in the 0xe mask, so images and texts are rebound while colours are left alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGroupInfo((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservableField, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the theme
        // dirty; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupInfo(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo> GroupInfoObservableField, int fieldId) {
        // Same rule for strategyInfoField, setting bit 0x2 so that only the image and text views
        // are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the lock, so a change arriving while the views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strategyInfoBgPic = null;
        java.lang.String strategyInfoTitle = null;
        cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo strategyInfoValue = null;
        int colorsT5Color = 0;
        int realColorsT5Color = 0;
        java.lang.String strategyInfoSummary = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo> viewModelStrategyInfoField = null;
        cn.galvizo.acg.helper.theme.ThemeColors colorsValue = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColorsThemeHolder = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo> viewModelStrategyInfoField1 = null;
        java.lang.String strategyInfoIconUrl = null;
        cn.galvizo.acg.act.value.detail.StrategyDetailViewModel viewModel = mViewModel;

        // Re-reading strategyInfoField here and re-registering slot 1 moves the listener to
        // whatever field the current view model holds, or to null when there is no view model.
        if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.strategyInfoField
                    viewModelStrategyInfoField = viewModel != null ? viewModel.strategyInfoField : null;
                    viewModelStrategyInfoField1 = viewModelStrategyInfoField;
                    updateRegistration(1, viewModelStrategyInfoField1);

                    // read viewModel.strategyInfoField.get()
                    strategyInfoValue = viewModelStrategyInfoField1 != null ? viewModelStrategyInfoField1.get() : null;
                // With no view model or an empty field, all four strings stay null and are still
                // pushed to the views below, which blanks them.
                if (strategyInfoValue != null) {
                    // read viewModel.strategyInfoField.get().topBgPic
                    strategyInfoBgPic = strategyInfoValue.topBgPic;
                    // read viewModel.strategyInfoField.get().iconUrl
                    strategyInfoIconUrl = strategyInfoValue.iconUrl;
                    // read viewModel.strategyInfoField.get().title
                    strategyInfoTitle = strategyInfoValue.title;
                    // read viewModel.strategyInfoField.get().summary
                    strategyInfoSummary = strategyInfoValue.summary;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeColorsThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    // Slot 0 listens to the shared theme holder, so replacing its value sets bit
                    // 0x1 through onChangeTheme.
                    updateRegistration(0, ThemeColorsThemeHolder);

                    // read ThemeUtil.themeHolder.get()
                    colorsValue = ThemeColorsThemeHolder != null ? ThemeColorsThemeHolder.get() : null;
                // If no theme is set, colorsT5Color stays 0, which as an ARGB colour int is fully
                // transparent.
                if (colorsValue != null) {
                    // read ThemeUtil.themeHolder.get().t5Color
                    colorsT5Color = colorsValue.t5Color;
                }

                // read ColorUtils.formatColor(0x3c, ThemeUtil.themeHolder.get().t5Color)
                realColorsT5Color = cn.galvizo.acg.util.ColorUtils.formatColor(0x3c, colorsT5Color);
        }
        // Uses the same 0xe mask as the read above, so the strings are only applied when they were
        // actually re-read.
        if ((dirtyFlags & 0xeL) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.mboundView1, strategyInfoBgPic);
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.mboundView2, strategyInfoIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, strategyInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, strategyInfoSummary);
        }
        // A theme-only update (bit 0x1) recolours the title, the summary and the base class's
        // radiusTvTag without touching the text or the images.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView3.setTextColor(colorsT5Color);
            this.mboundView4.setTextColor(realColorsT5Color);
            this.radiusTvTag.setTextColor(colorsT5Color);
        }
    }
    /**
     * The field initializer runs before the constructor body, and that body's invalidateAll
     * replaces this all-ones value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
