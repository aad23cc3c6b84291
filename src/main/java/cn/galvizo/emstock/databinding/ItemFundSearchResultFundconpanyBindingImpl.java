package cn.galvizo.emstock.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.search.FundSearchItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundCompany;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds a fund-company row as the manager row binds its manager: the company name with the keyword highlighted,
 * the number of its funds and the theme colours.
 */
public class ItemFundSearchResultFundconpanyBindingImpl extends ItemFundSearchResultFundconpanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemFundSearchResultFundconpanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFundSearchResultFundconpanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyNameView.setTag(null);
        this.fundCountView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (185 == variableId) {
            setSearchItem((FundSearchItem) variable);
        }
        else if (217 == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchItem(@Nullable FundSearchItem SearchItem) {
        this.searchItem = SearchItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setKeyword(@Nullable java.lang.String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        FundSearchItem searchItem = this.searchItem;
        String keyword = this.keyword;
        int themeSelectorListItem = 0;
        int themeT1Color = 0;
        int themeT3Color = 0;
        int themeL2Color = 0;
        SpannableString highlightedCompanyName = null;
        String fundCount = null;

        if ((dirtyFlags & 0x1bL) != 0) {
                ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
                updateRegistration(0, theme);
                FundCompany company = searchItem != null ? searchItem.company : null;
                ThemeColors themeColors = theme != null ? theme.get() : null;
                highlightedCompanyName = FontUtils.highlightKeyword(themeColors != null ? themeColors.c5Color : 0, company != null ? company.name : null, keyword);
                if ((dirtyFlags & 0x12L) != 0 && company != null) {
                    fundCount = "旗下基金" + company.fundAmount + "只";
                }
                if ((dirtyFlags & 0x11L) != 0 && themeColors != null) {
                    themeSelectorListItem = themeColors.selectorListItem;
                    themeT1Color = themeColors.t1Color;
                    themeT3Color = themeColors.t3Color;
                    themeL2Color = themeColors.l2Color;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.rootLayout.setBackgroundResource(themeSelectorListItem);
            this.companyNameView.setTextColor(themeT1Color);
            this.fundCountView.setTextColor(themeT3Color);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeL2Color));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.fundCountView, fundCount);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.companyNameView, highlightedCompanyName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): searchItem
        flag 3 (0x8L): keyword
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
