/*
 * Binds one fund-manager row from a FundSearchItem's manager: avatar image, name, company name,
 * asset scale and one-year active equity return. Colours come from the shared ThemeUtil.theme
 * observable. setViewModel and theme changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots the bits and rewrites only the views whose inputs changed. The
 * return text's colour depends on both the theme and the return value, so it is recomputed on
 * every pass, while the other views follow either the theme bits or the view-model bits.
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

public class ItemFundExpandListFundmanagerBindingImpl extends ItemFundExpandListFundmanagerBinding  {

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
    private final android.widget.LinearLayout infoLayout;
    @NonNull
    private final android.widget.ImageView avatarView;
    /**
     * Fresco image view that receives the manager's avatar string through bindImageUriExt.
     * avatarView beside it shows the theme's imgSectorPlus drawable.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView companyText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView returnText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView scaleText;
    @NonNull
    private final android.view.View divider;

    public ItemFundExpandListFundmanagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine tagged views are collected, and the private constructor reads indices 0 to 8 from
        // the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFundExpandListFundmanagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved for the theme. This base class takes no views, so
        // every view is a private field here.
        super(bindingComponent, root, 1
            );
        // Indices are not assigned in field order: the name is index 4, the company 5 and the
        // divider 8.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.avatarImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.avatarImage.setTag(null);
        this.companyText = (android.widget.TextView) bindings[5];
        this.companyText.setTag(null);
        this.divider = (android.view.View) bindings[8];
        this.divider.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.returnText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.returnText.setTag(null);
        this.scaleText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.scaleText.setTag(null);
        // Registers this binding on root, and invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 matches the 0x5, 0x6 and 0x7 masks alike, so every view
                // is written.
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
        // Only variable id 185 is handled. Other ids return false and leave the binding unchanged.
        if (185 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.search.FundSearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.search.FundSearchItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone refreshes the manager texts and the return colour but leaves the
            // theme-coloured views untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is where executeBindings registers ThemeUtil.theme.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ui, int fieldId) {
        switch (fieldId) {
            // Replacing ThemeUtil.theme's value reports BR._all. Returning true schedules a rebind
            // with bit 0x1 set.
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
        // Snapshot and clear happen under one lock, so a flag raised mid-bind starts another pass
        // rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.search.FundSearchItem viewModel = this.viewModel;
        java.lang.Double viewModelManagerActiveEquityReturnRatioR1y = null;
        java.lang.String viewModelManagerAvatar = null;
        java.lang.String viewModelManagerManagerCompanyName = null;
        java.lang.String viewModelManagerNameCapitalText = null;
        java.lang.String viewModelManagerName = null;
        java.lang.String viewModelManagerReturnRatio100Keep2Capital = null;
        java.lang.Double viewModelManagerAssetScale = null;
        cn.galvizo.acg.data.protocol.webapi.fund.FundCompany viewModelManagerManagerCompany = null;

        int viewModelThemeColorByZD = 0;
        ThemeColors themeColors = null;
        int viewModelThemeSelectorListItem = 0;
        int viewModelThemeT3Color = 0;
        int viewModelThemeT1Color = 0;
        int viewModelThemeL2Color = 0;
        int viewModelThemeImgSectorPlus = 0;
        cn.galvizo.acg.data.protocol.webapi.fund.FundManager viewModelManager = null;

        // 0x7 covers every flag, so this block runs on any pass. The theme is re-registered in
        // slot 0, and the manager is read unconditionally because the return colour needs it.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);

                if (viewModel != null) {
                    // read viewModel.manager
                    viewModelManager = viewModel.manager;
                }
            if (theme != null) {
                // read ThemeUtil.theme.get()
                themeColors = theme.get();
            }
            // Text-only inputs are read just for view-model or full rebinds (0x6). On a theme-only
            // pass they stay null and are never written.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelManager != null) {
                    // read viewModel.manager.avatar
                    viewModelManagerAvatar = viewModelManager.avatar;
                    // read viewModel.manager.name
                    viewModelManagerName = viewModelManager.name;
                    // read viewModel.manager.managerCompany
                    viewModelManagerManagerCompany = viewModelManager.managerCompany;
                    // read viewModel.manager.assetScale
                    viewModelManagerAssetScale = viewModelManager.assetScale;
                }

            if (viewModelManagerManagerCompany != null) {
                // read viewModel.manager.managerCompany.name
                viewModelManagerManagerCompanyName = viewModelManagerManagerCompany.name;
            }

            // read DataUtils.formatCapital(viewModel.manager.assetScale)
            viewModelManagerNameCapitalText = cn.galvizo.acg.util.DataUtils.formatCapital(viewModelManagerAssetScale);
            }
            // The return ratio is read outside the 0x6 check because getColorByZD needs it even
            // when only the theme changed.
            if (viewModelManager != null) {
                // read viewModel.manager.activeEquityReturnRatioR1y
                viewModelManagerActiveEquityReturnRatioR1y = viewModelManager.activeEquityReturnRatioR1y;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // read DataUtils.formatRatio100Keep2(viewModel.manager.activeEquityReturnRatioR1y)
                viewModelManagerReturnRatio100Keep2Capital = cn.galvizo.acg.util.DataUtils.formatRatio100Keep2(viewModelManagerActiveEquityReturnRatioR1y);
            }


                // read ColorUtils.getColorByZD(theme, viewModel.manager.activeEquityReturnRatioR1y)
                viewModelThemeColorByZD = cn.galvizo.acg.util.ColorUtils.getColorByZD(themeColors, viewModelManagerActiveEquityReturnRatioR1y);
            // Theme colours are copied only for theme or full rebinds. A view-model-only pass
            // gives 0x2 & 0x5 = 0 and leaves them at 0, and the 0x5 block that applies them is
            // skipped as well.
            if ((dirtyFlags & 0x5L) != 0 && themeColors != null) {
                viewModelThemeSelectorListItem = themeColors.selectorListItem;
                viewModelThemeImgSectorPlus = themeColors.imgSectorPlus;
                viewModelThemeT1Color = themeColors.t1Color;
                viewModelThemeT3Color = themeColors.t3Color;
                viewModelThemeL2Color = themeColors.l2Color;
            }
        }
        // With no ThemeColors these values are 0, which removes the info background and makes the
        // texts fully transparent.
        if ((dirtyFlags & 0x5L) != 0) {
            this.infoLayout.setBackgroundResource(viewModelThemeSelectorListItem);
            BindingAdapters.bindImageSrc(this.avatarView, viewModelThemeImgSectorPlus);
            this.companyText.setTextColor(viewModelThemeT3Color);
            this.nameText.setTextColor(viewModelThemeT1Color);
            this.scaleText.setTextColor(viewModelThemeT1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeL2Color));
        }
        // Avatar and texts are written only under 0x6, the same mask under which they were read.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindImageUriExt(this.avatarImage, viewModelManagerAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, viewModelManagerManagerCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelManagerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnText, viewModelManagerReturnRatio100Keep2Capital);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scaleText, viewModelManagerNameCapitalText);
        }
        // For example, a theme-only change (0x1) skips the texts but still enters this block, so
        // the return colour follows the new theme for the same ratio.
        if ((dirtyFlags & 0x7L) != 0) {
            this.returnText.setTextColor(viewModelThemeColorByZD);
        }
    }
    // dirty flag: 0x1 theme, 0x2 view model, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
