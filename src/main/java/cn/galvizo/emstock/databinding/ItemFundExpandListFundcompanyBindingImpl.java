/*
 * Binds one fund-company row of an expandable fund list. It fills the company abbreviation, fund
 * count and formatted asset scale from a FundSearchItem, and colours the row from the shared
 * ThemeUtil.theme observable. Setting the view model or changing the theme only raises bits in
 * mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears those bits, then
 * rewrites only the views whose inputs changed. The theme observable is registered in slot 0
 * during executeBindings, which routes its later changes back through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemFundExpandListFundcompanyBindingImpl extends ItemFundExpandListFundcompanyBinding  {

    /**
     * Both lookup tables stay null because the layout includes no other binding layouts and has no
     * views that are reached only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView priceText;
    @NonNull
    private final android.view.View divider;

    /**
     * mapBindings walks the inflated tree and collects the six tagged views into an array. The
     * private constructor reads that array back by index.
     */
    public ItemFundExpandListFundcompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFundExpandListFundcompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local observable slot, for the theme, and hands the two views the base
        // class exposes (indices 2 and 3) to the superclass.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            );
        // Each tag is cleared once mapBindings has found its view, which leaves the tag free for
        // other code.
        this.fundCompanyText.setTag(null);
        this.numberText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.priceText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.priceText.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        // Links root back to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind. Without it the row would stay empty until a variable was
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The full-rebind bit 0x4 lies inside both the 0x5 and
                // 0x6 masks in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4L;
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
        // Only variable id 185 is recognised. Any other id returns false so the caller knows the
        // value was ignored, while a value of another type would fail the cast.
        if (185 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.search.FundSearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.search.FundSearchItem ViewModel) {
        this.mFundSearchItem = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings redo the text views but not the theme
            // colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the slot ThemeUtil.theme is registered under in executeBindings.
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ui, int fieldId) {
        switch (fieldId) {
            // ObservableField reports set() with BR._all, so replacing the theme lands here.
            // Returning true asks the library to schedule a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being written then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.search.FundSearchItem viewModel = this.mFundSearchItem;
        java.lang.String viewModelCompanyAbbr = null;
        java.lang.String viewModelCompanyAssetScalePriceText = null;
        java.lang.Double viewModelCompanyAssetScale = null;
        // Stays 0 when the item or its company is null, so the count then shows as "0". For
        // example, a fundAmount of 37 becomes "37".
        int viewModelCompanyFundAmount = 0;
        java.lang.String viewModelCompanyFundAmountString = null;
        cn.galvizo.acg.data.protocol.webapi.fund.FundCompany viewModelCompany = null;

        ThemeColors themeColors = null;
        int viewModelThemeSelectorListItem = 0;
        int viewModelThemeT1Color = 0;
        int viewModelThemeL2Color = 0;
        int viewModelThemeImgSectorPlus = 0;

        // 0x6 means view model or full rebind. A theme-only pass gives 0x1 & 0x6 = 0, so the texts
        // are not recomputed.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.company
                    viewModelCompany = viewModel.company;
                }


                if (viewModelCompany != null) {
                    // read viewModel.company.abbr
                    viewModelCompanyAbbr = viewModelCompany.abbr;
                    // read viewModel.company.assetScale
                    viewModelCompanyAssetScale = viewModelCompany.assetScale;
                    // read viewModel.company.fundAmount
                    viewModelCompanyFundAmount = viewModelCompany.fundAmount;
                }


                // read DataUtils.formatCapital(viewModel.company.assetScale)
                viewModelCompanyAssetScalePriceText = cn.galvizo.acg.util.DataUtils.formatCapital(viewModelCompanyAssetScale);


                // read "" + viewModel.company.fundAmount
                viewModelCompanyFundAmountString = "" + viewModelCompanyFundAmount;
        }
        // 0x5 means theme or full rebind. Re-registering here keeps slot 0 pointed at the current
        // ThemeUtil.theme object.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            if (theme != null) {
                // read ThemeUtil.theme.get()
                themeColors = theme.get();
            }
            // With no ThemeColors every value remains 0. setBackgroundResource(0) then removes the
            // row background, and colour 0 makes the text fully transparent.
            if (themeColors != null) {
                viewModelThemeSelectorListItem = themeColors.selectorListItem;
                viewModelThemeImgSectorPlus = themeColors.imgSectorPlus;
                viewModelThemeT1Color = themeColors.t1Color;
                viewModelThemeL2Color = themeColors.l2Color;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.containerLayout.setBackgroundResource(viewModelThemeSelectorListItem);
            this.priceText.setTextColor(viewModelThemeT1Color);
            // The divider colour int is wrapped in a ColorDrawable before it is set as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeL2Color));
            BindingAdapters.bindDrawableLeft(this.fundCompanyText, viewModelThemeImgSectorPlus);
            this.fundCompanyText.setTextColor(viewModelThemeT1Color);
            this.numberText.setTextColor(viewModelThemeT1Color);
        }
        // Texts are written under the same mask used when they were computed, so the null locals
        // of a theme-only pass are never written.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelCompanyAssetScalePriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fundCompanyText, viewModelCompanyAbbr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, viewModelCompanyFundAmountString);
        }
    }
    // dirty flag: 0x1 theme, 0x2 view model, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
