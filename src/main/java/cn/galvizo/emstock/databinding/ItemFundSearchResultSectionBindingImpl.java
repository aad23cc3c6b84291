/*
 * Binds a section header of the fund search results. It shows the item's title, shows or hides the
 * action text and the bottom divider according to the item's flags, and colours the views and the
 * arrow drawable from the current theme. Two independent masks split the work: searchItem data
 * under 0xa, theme under 0x9. A searchItem change therefore does not reload theme values, and a
 * theme change does not re-read the item. The setters and the theme listener only set bits and
 * request a rebind; executeBindings applies them.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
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
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemFundSearchResultSectionBindingImpl extends ItemFundSearchResultSectionBinding {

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

    public ItemFundSearchResultSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound slots: root 0, bottom divider 1, title 2, action 3, top divider 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFundSearchResultSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both 0xa and 0x9, so the first pass writes the item data and
                // the theme values.
                mDirtyFlags = 0x8L;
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
        // Returns false for any other id, so a value for an undeclared variable is reported as not
        // set.
        if (185 == variableId) {
            setSearchItem((cn.galvizo.acg.act.fund.search.FundSearchItem) variable);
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
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setKeyword(@Nullable java.lang.String Keyword) {
        this.keyword = Keyword;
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
        // Only a whole-object change of the theme field sets bit 0x1. Any other field id is
        // reported as unhandled.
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
        // Snapshot and clear under the lock, so setter calls made during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundSearchItem searchItem = this.searchItem;
        Drawable moreArrowDrawable = null;
        String searchItemTitle = null;
        boolean searchItemIsExpandable = false;
        boolean searchItemNotSelected = false;
        ThemeColors themeColors = null;
        int themeImgValueMoreArrow = 0;
        int themeT1Color = 0;
        int themeB2Color = 0;
        int themeT3Color = 0;
        int themeL2Color = 0;

        // 0xa is searchItem (0x2) or invalidate all (0x8). With a null searchItem, title stays
        // null, isExpandable stays false, and the "not selected" value becomes true.
        if ((dirtyFlags & 0xaL) != 0) {
                boolean searchItemIsSelected = false;

                if (searchItem != null) {
                    // read searchItem.isSelected
                    searchItemIsSelected = searchItem.isSelected;
                    // read searchItem.title
                    searchItemTitle = searchItem.title;
                    // read searchItem.isExpandable
                    searchItemIsExpandable = searchItem.isExpandable;
                }

                // read !searchItem.isSelected
                searchItemNotSelected = !searchItemIsSelected;
        }
        // 0x9 is theme (0x1) or invalidate all. The theme is registered only here, because the
        // other branch does not depend on it.
        if ((dirtyFlags & 0x9L) != 0) {
                ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
                updateRegistration(0, theme);

                if (theme != null) {
                    // read theme.get()
                    themeColors = theme.get();
                }
                // Without theme colours, every colour and the arrow value stay 0, and 0 is what
                // getDrawble receives.
                if (themeColors != null) {
                    themeImgValueMoreArrow = themeColors.imgValueMoreArrow;
                    themeT1Color = themeColors.t1Color;
                    themeB2Color = themeColors.b2Color;
                    themeT3Color = themeColors.t3Color;
                    themeL2Color = themeColors.l2Color;
                }
                // read ThemeUtil.getDrawble(theme.get().imgValueMoreArrow)
                moreArrowDrawable = ThemeUtil.getDrawble(themeImgValueMoreArrow);
        }
        // isExpandable drives the action view and the negated isSelected drives the bottom
        // divider, each through bindGoneUnless.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, searchItemTitle);
            BindingAdapters.bindGoneUnless(this.actionView, searchItemIsExpandable);
            BindingAdapters.bindGoneUnless(this.bottomDivider, searchItemNotSelected);
        }
        // The bottom divider takes b2Color while the top divider takes l2Color. Both are converted
        // to ColorDrawables before being set as backgrounds.
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleView.setTextColor(themeT1Color);
            TextViewBindingAdapter.setDrawableRight(this.actionView, moreArrowDrawable);
            this.actionView.setTextColor(themeT3Color);
            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(themeL2Color));
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(themeB2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): searchItem
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
