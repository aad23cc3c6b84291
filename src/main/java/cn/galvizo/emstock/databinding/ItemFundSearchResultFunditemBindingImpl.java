/*
 * Binds one fund row of the search results: it shows the fund code and the fund abbreviation with
 * the search keyword highlighted, a selection icon, and colours taken from the current theme. The
 * setters and the theme listener only store values, set dirty bits and request a rebind.
 * executeBindings later takes the bits and refreshes only the views whose inputs changed. The
 * shared theme comes from ThemeUtil.currentTheme, registered as observable slot 0, so changing the
 * theme re-colours every bound row. All access to mDirtyFlags is guarded by this object's monitor.
 */
package cn.galvizo.emstock.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.search.FundSearchItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Keeps the root layout, which the base class does not expose, and turns the searchItem, keyword,
 * selected and theme values into text, colours and an icon.
 */
public class ItemFundSearchResultFunditemBindingImpl extends ItemFundSearchResultFunditemBinding {

    /**
     * Both values stay null and are handed to mapBindings, so the layout is mapped with no
     * included layouts and no views that are bound only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Holds bindings[0]. Its background is re-applied on every theme pass.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemFundSearchResultFunditemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has five bound slots: the root at index 0 and the four child views at indexes
        // 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFundSearchResultFunditemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observable, the theme, which is registered
        // at slot 0 in executeBindings. The child views are passed in the order the base
        // constructor expects: icon, value, text, divider.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // After mapBindings has located the views, their tags are cleared so they no longer carry
        // binding markers.
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        this.textView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view, not only those whose
        // variables were later set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x10 bit alone matches each mask tested in
                // executeBindings (0x17, 0x11 and 0x18), so every branch runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits from a theme change, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so a caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (185 == variableId) {
            setSearchItem((cn.galvizo.acg.act.fund.search.FundSearchItem) variable);
        }
        else if (217 == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else if (108 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchItem(@Nullable cn.galvizo.acg.act.fund.search.FundSearchItem SearchItem) {
        this.mSearchItem = SearchItem;
        // Uses the same lock as executeBindings, which reads and clears the flags, so a bit set
        // here is never lost between the read and the clear.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified with this variable's id before the rebind is scheduled. The
        // bindings themselves change only in the later pass.
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setKeyword(@Nullable java.lang.String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme field registered through updateRegistration. Any other slot
                // is reported as not handled.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only whole-object changes (BR._all, the id ObservableField.set reports) mark the theme
        // bit. For any other field id it returns false, so no rebind is requested.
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
        // Takes a snapshot and then clears the flags. A setter that runs while this pass is
        // writing views sets fresh bits and causes another pass, so its change is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundSearchItem searchItem = mSearchItem;
        String keyword = mKeyword;
        boolean selected = mSelected;
        int themeT1Color = 0;
        int themeT3Color = 0;
        int themeL2Color = 0;
        int themeSelectorListItem = 0;
        SpannableString highlightedFundCode = null;
        SpannableString highlightedFundAbbr = null;
        Drawable selectIcon = null;

        // 0x17 covers theme, searchItem, keyword and invalidate all, which are the inputs of the
        // highlighted texts. For example, setKeyword alone leaves 0x4, and 0x4 & 0x17 is not zero,
        // so both texts are rebuilt.
        if ((dirtyFlags & 0x17L) != 0) {
                ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
                // Registering on each pass keeps slot 0 pointing at whatever field currentTheme
                // holds now, so later theme changes reach onThemeChanged.
                updateRegistration(0, theme);
                FundItemSimple searchItemFund = null;
                ThemeColors themeColors = null;
                String searchItemFundCode = null;
                String searchItemFundAbbr = null;
                // Stays 0 when no theme is available, and 0 is then the highlight colour passed
                // on.
                int themeC5Color = 0;

                if (searchItem != null) {
                    // read searchItem.fund
                    searchItemFund = searchItem.fund;
                }
                if (theme != null) {
                    // read theme.get()
                    themeColors = theme.get();
                }
                if (searchItemFund != null) {
                    // read searchItem.fund.fundCode
                    searchItemFundCode = searchItemFund.fundCode;
                    // read searchItem.fund.fundAbbr
                    searchItemFundAbbr = searchItemFund.fundAbbr;
                }
                if (themeColors != null) {
                    themeC5Color = themeColors.c5Color;
                }
                // Code and abbreviation are highlighted with the same keyword and colour. When
                // searchItem or its fund is null, the text argument passed is null.
                highlightedFundCode = FontUtils.highlightKeyword(themeC5Color, searchItemFundCode, keyword);
                highlightedFundAbbr = FontUtils.highlightKeyword(themeC5Color, searchItemFundAbbr, keyword);
                // Colours are read only for a theme change or invalidate all. For a keyword-only
                // pass (0x4), 0x4 & 0x11 is 0, so these stay 0. The colour writes further down are
                // skipped for the same mask, so the views keep their earlier colours.
                if ((dirtyFlags & 0x11L) != 0 && themeColors != null) {
                    themeT1Color = themeColors.t1Color;
                    themeT3Color = themeColors.t3Color;
                    themeL2Color = themeColors.l2Color;
                    themeSelectorListItem = themeColors.selectorListItem;
                }
        }
        // 0x18 is selected or invalidate all. Changing only the keyword or the theme leaves the
        // icon untouched.
        if ((dirtyFlags & 0x18L) != 0) {
                if((dirtyFlags & 0x18L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // AppCompatResources resolves the drawable through the icon view's own context.
                Context iconViewContext = iconView.getContext();
                // drawable resource ids of the selected and the unselected icon
                int iconRes;
                if(selected) {
                        iconRes = 2131232285;
                }
                else {
                        iconRes = 2131232284;
                }
                selectIcon = AppCompatResources.getDrawable(iconViewContext, iconRes);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, selectIcon);
        }
        // The same 0x11 mask as the colour reads above, so the views are never written with the
        // zero defaults on a pass that did not read the theme.
        if ((dirtyFlags & 0x11L) != 0) {
            this.rootLayout.setBackgroundResource(themeSelectorListItem);
            this.valueView.setTextColor(themeT3Color);
            this.textView.setTextColor(themeT1Color);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeL2Color));
        }
        // Mirrors the 0x17 test that computed the two highlighted strings, so they are written
        // exactly when they were rebuilt.
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, highlightedFundCode);
            TextViewBindingAdapter.setText(this.textView, highlightedFundAbbr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): searchItem
        flag 2 (0x4L): keyword
        flag 3 (0x8L): selected
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): selected is false
        flag 6 (0x40L): selected is true
    flag mapping end*/
}
