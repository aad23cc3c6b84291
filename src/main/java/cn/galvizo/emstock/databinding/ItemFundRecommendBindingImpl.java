/*
 * Fills one card of a recommended-fund list from a FundListItem: fund type name, abbreviation,
 * one-year yield text and its color, plus theme backgrounds and text colors. Only the shared
 * ThemeUtil.themeHolder is observed; the item comes in through setItem. Setters and the theme
 * callback OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits, derives the values and writes only the views whose inputs changed. A null item still
 * binds, showing "--%" as the yield and the type name for fund type 0.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.account.api.FundHelper;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemFundRecommendBindingImpl extends ItemFundRecommendBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All six views are found through their binding tags; none by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout bodyLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView abbrText;
    @NonNull
    private final DigitalTextView yieldText;
    @NonNull
    private final TextView typeText;

    // dirty bits: 0x1 theme, 0x2 item, 0x4 all, 0x8 item != null, 0x10 item == null
    private long mDirtyFlags = -1L;
    public ItemFundRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFundRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the shared theme holder. Items are not observed, so edits
        // inside a FundListItem show only after setItem or invalidateAll.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.abbrText = (TextView) bindings[3];
        this.abbrText.setTag(null);
        this.yieldText = (DigitalTextView) bindings[4];
        this.yieldText.setTag(null);
        this.typeText = (TextView) bindings[5];
        this.typeText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the all bit 0x4 and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (155 == variableId) {
            setItem((FundListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FundListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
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
        // item
        FundListItem item = mItem;
        // item.yieldYear1
        Double itemYieldYear1;
        // theme.t1Color
        int themeT1Color;
        // theme.t3Color
        int themeT3Color;
        // theme.fundItemBackground
        int themeFundItemBackground;
        // ColorUtils.getColorByZD(theme, itemYieldYear1)
        int colorByZD;
        // item.fundAbbr
        String itemFundAbbr;
        // FundHelper.getFundTypeName(item.fundType)
        String fundTypeName;
        // theme.b1Color
        int themeB1Color;
        // item == null
        boolean itemIsNull;
        // 0x7 is theme, item and all. The yield color needs both the theme and the item's yield,
        // so either change re-reads the theme holder and re-registers slot 0.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            ThemeColors theme;
            if (themeHolder != null) {
                theme = themeHolder.get();
            }
            else {
                theme = null;
            }
            if (item != null) {
                // read item.yieldYear1
                itemYieldYear1 = item.yieldYear1;
            }
            else {
                itemYieldYear1 = null;
            }
            // The background and text colors follow the theme only (0x5). An item-only pass leaves
            // them 0, and the 0x5 write below is skipped too.
            if ((dirtyFlags & 0x5L) != 0 && theme != null) {
                themeT1Color = theme.t1Color;
                themeB1Color = theme.b1Color;
                themeT3Color = theme.t3Color;
                themeFundItemBackground = theme.fundItemBackground;
            }
            else {
                themeB1Color = 0;
                themeT1Color = 0;
                themeT3Color = 0;
                themeFundItemBackground = 0;
            }
            colorByZD = ColorUtils.getColorByZD(theme, itemYieldYear1);
            long itemDirty = dirtyFlags & 0x6L;
            if (itemDirty != 0) {
                int itemFundType;
                if (item != null) {
                    itemFundAbbr = item.fundAbbr;
                    itemFundType = item.fundType;
                }
                else {
                    itemFundAbbr = null;
                    itemFundType = 0;
                }
                // Bits 0x8 and 0x10 are set only on this local copy, never by a setter, to record
                // whether the item was null; 0x8 later gates the yield formatting.
                itemIsNull = item == null;
                if (itemDirty != 0) {
                    if (itemIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // A null item passes fund type 0 to getFundTypeName.
                fundTypeName = FundHelper.getFundTypeName(itemFundType);
            }
            else {
                itemFundAbbr = null;
                fundTypeName = null;
                itemIsNull = false;
            }
        }
        else {
            itemYieldYear1 = null;
            itemFundAbbr = null;
            fundTypeName = null;
            itemIsNull = false;
            colorByZD = 0;
            themeT1Color = 0;
            themeT3Color = 0;
            themeFundItemBackground = 0;
            themeB1Color = 0;
        }
        // DataUtils.formatRatio100Keep2(itemYieldYear1)
        String yieldRatio = (dirtyFlags & 0x8L) != 0 ? DataUtils.formatRatio100Keep2(itemYieldYear1) : null;
        long itemDirty = dirtyFlags & 0x6L;
        // For example, a non-null item sets 0x8, so yieldRatio is the formatted yieldYear1 and is
        // shown. A null item sets 0x10 instead, so yieldRatio stays null and the text is "--%". On
        // a theme-only pass itemDirty is 0 and the texts are not written.
        String yieldValue = itemDirty != 0 ? itemIsNull ? "--%" : yieldRatio : null;
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeB1Color));
            // fundItemBackground is used as a resource id here, unlike b1Color, which is turned
            // into a color drawable.
            this.bodyLayout.setBackgroundResource(themeFundItemBackground);
            this.abbrText.setTextColor(themeT1Color);
            this.typeText.setTextColor(themeT3Color);
        }
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.nameText, fundTypeName);
            TextViewBindingAdapter.setText(this.abbrText, itemFundAbbr);
            TextViewBindingAdapter.setText(this.yieldText, yieldValue);
        }
        // The name label's drawable depends on nothing bound, so it is built only on a full pass,
        // from a color resource and a dimension read through the view. The long argument list
        // leaves every other option at zero or null.
        if ((dirtyFlags & 0x4L) != 0) {
            TextView nameText = this.nameText;
            int colorFromResource = ViewDataBinding.getColorFromResource(nameText, 2131100480);
            Drawables.applyDrawable(nameText, 0, null, colorFromResource, 0.0F, 1, 0.0F, 0.0F, 0.0F,
                    this.nameText.getResources().getDimension(2131167431), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Rewritten on any theme, item or full pass, matching the passes on which colorByZD
            // was computed.
            this.yieldText.setTextColor(colorByZD);
        }
    }
}
