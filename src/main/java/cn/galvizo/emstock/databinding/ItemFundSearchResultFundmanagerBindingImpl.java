/*
 * Binds one fund-manager row of the search results. The manager name is highlighted with the
 * search keyword, the manager's company name is shown, and colours come from the current theme.
 * Setters store a value, set a dirty bit and request a rebind. The theme observable, registered at
 * slot 0, sets its own bit through onFieldChange. executeBindings takes the bits under the lock
 * and clears them, recomputes only what the set bits require, and writes the affected views.
 * Company name, manager name and theme colours each have their own mask, so a keyword change does
 * not touch the company text.
 */
package cn.galvizo.emstock.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.search.FundSearchItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundCompany;
import cn.galvizo.acg.data.protocol.webapi.fund.FundManager;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemFundSearchResultFundmanagerBindingImpl extends ItemFundSearchResultFundmanagerBinding {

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

    public ItemFundSearchResultFundmanagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound slots: the root at index 0, the manager name at 1, the company name at 2 and
        // the divider at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFundSearchResultFundmanagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are handed over in the base constructor's order, so bindings[2] becomes
        // companyNameView and bindings[1] becomes managerNameView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyNameView.setTag(null);
        this.managerNameView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches each mask tested later (0x1b, 0x12 and 0x11), so the first
                // pass fills every view.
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
        // Unknown ids return false so the caller knows the value was not taken.
        if (185 == variableId) {
            setSearchItem((cn.galvizo.acg.act.fund.search.FundSearchItem) variable);
        }
        else if (129 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (217 == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchItem(@Nullable cn.galvizo.acg.act.fund.search.FundSearchItem SearchItem) {
        this.searchItem = SearchItem;
        // Shares the lock with executeBindings, which reads and clears the flags as one step.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.selected = Selected;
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
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-object change of the theme field marks bit 0x1. Other field ids return
        // false and request nothing.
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
        // Snapshot and clear under the lock. Bits set by a setter during this pass survive and
        // cause the next pass.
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
        SpannableString highlightedManagerName = null;
        String companyName = null;

        // 0x1b is theme (0x1), searchItem (0x2), keyword (0x8) and invalidate all (0x10), which
        // are the inputs of the highlighted manager name.
        if ((dirtyFlags & 0x1bL) != 0) {
                ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
                // Re-registering each pass keeps slot 0 on the field currentTheme currently holds.
                updateRegistration(0, theme);
                FundManager searchItemManager = null;
                ThemeColors themeColors = null;
                String searchItemManagerName = null;
                int themeC5Color = 0;

                if (searchItem != null) {
                    // read searchItem.manager
                    searchItemManager = searchItem.manager;
                }
                if (theme != null) {
                    // read theme.get()
                    themeColors = theme.get();
                }
                if (searchItemManager != null) {
                    // read searchItem.manager.name
                    searchItemManagerName = searchItemManager.name;
                }
                if (themeColors != null) {
                    themeC5Color = themeColors.c5Color;
                }
                // The highlight colour is 0 when there is no theme. The name argument is null when
                // searchItem or its manager is null.
                highlightedManagerName = FontUtils.highlightKeyword(themeC5Color, searchItemManagerName, keyword);
                // The company name depends only on searchItem. For example, a keyword-only pass
                // (0x8) gives 0x8 & 0x12 = 0, so companyName stays null and the write of it below
                // is skipped as well.
                if ((dirtyFlags & 0x12L) != 0) {
                    FundCompany searchItemManagerManagerCompany = null;
                    if (searchItemManager != null) {
                        // read searchItem.manager.managerCompany
                        searchItemManagerManagerCompany = searchItemManager.managerCompany;
                    }
                    if (searchItemManagerManagerCompany != null) {
                        // read searchItem.manager.managerCompany.name
                        companyName = searchItemManagerManagerCompany.name;
                    }
                }
                // Colours are read only when the theme changed or everything was invalidated. This
                // matches the guard on the colour writes that follow.
                if ((dirtyFlags & 0x11L) != 0 && themeColors != null) {
                    themeSelectorListItem = themeColors.selectorListItem;
                    themeT1Color = themeColors.t1Color;
                    themeT3Color = themeColors.t3Color;
                    themeL2Color = themeColors.l2Color;
                }
        }
        // Background and text colours are applied only on a theme or invalidate-all pass, so other
        // passes never overwrite them with zeros.
        if ((dirtyFlags & 0x11L) != 0) {
            this.rootLayout.setBackgroundResource(themeSelectorListItem);
            this.companyNameView.setTextColor(themeT3Color);
            this.managerNameView.setTextColor(themeT1Color);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeL2Color));
        }
        // Same mask as where companyName was computed, so a null company is shown only when
        // searchItem really changed.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.companyNameView, companyName);
        }
        // Same 0x1b mask as the highlighted name computation above.
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.managerNameView, highlightedManagerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): searchItem
        flag 3 (0x8L): keyword
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
