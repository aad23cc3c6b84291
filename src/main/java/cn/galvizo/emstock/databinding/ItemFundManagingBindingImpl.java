/*
 * Binds one ManagerFundItemModel row to a LinearLayout holding a DigitalTextView, two
 * AutoShrinkDigitalTextViews and a plain View, colored from the shared ThemeUtil.themeHolder.
 * setItem and theme-holder changes set bits in mDirtyFlags and request a rebind. executeBindings
 * reads and clears those bits under the lock and updates only what changed. Theme values set the
 * row background, two text colors and the last View's background. Item values set the fund name, a
 * begin date followed by a fixed literal, and a ratio text whose color depends on both the theme
 * and the item.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemFundManagingBindingImpl extends ItemFundManagingBinding {

    /**
     * With no included layouts and no extra id table, mapBindings finds the five views only
     * through their binding tags, which the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DigitalTextView mboundView1;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView2;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView3;
    @NonNull
    private final View mboundView4;
    /**
     * Bits are 0x1 for the theme holder, 0x2 for the item and 0x4 for a full refresh. The initial
     * -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemFundManagingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 views map to indexes 0 to 4 in the array cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFundManagingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the theme holder.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AutoShrinkDigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AutoShrinkDigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 wipes other bits. This is safe to do because 0x4 is inside every mask
            // executeBindings tests, so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 155, the id setItem announces, is handled; any other id returns false and leaves
        // the binding unchanged.
        if (155 == variableId) {
            setItem((ManagerFundItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ManagerFundItemModel Item) {
        // A null item is allowed. The next pass then formats the ratio and the begin date from 0
        // and sets a null fund name.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // ObservableField.set reports BR._all; only that marks the theme dirty, and any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set while this pass runs survive for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeHolderGetT3Color1 = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGetSelectorListItem = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        int ItemBeginDate = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGetT1Color = null;
        int colorByZDArr = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGetT3Color = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGetL2Color = null;
        int themeHolderGetL2Color1 = 0;
        java.lang.String formatRatio10E6Keep2ArrItemArr = null;
        ManagerFundItemModel Item = item;
        int themeHolderGetSelectorListItem1 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        java.lang.String stringValueOfToDateUtilsFormatInfoDateItemBeginDateYyyyMMddYyyyMMddAtJinri = null;
        java.lang.String ItemFundAbbr = null;
        int itemArr = 0;
        int themeHolderGetT1Color1 = 0;

        // Any pending bit enters. The holder is registered again each time, so a replaced
        // ThemeUtil.themeHolder is observed in place of the old one.
        if ((dirtyFlags & 0x7L) != 0) {


                // read ThemeHolder
                ThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeHolder);


            if (ThemeHolder != null) {
                // read ThemeHolder.get()
                themeHolderGet = ThemeHolder.get();
            }
            // arr is read whenever this block runs, because the ratio color (from
            // ColorUtils.getColorByZD with theme and arr) is recomputed on every pass and the
            // ratio text on item passes; a null item gives 0.
            if (Item != null) {
                // read Item.arr
                itemArr = Item.arr;
            }
            // On an item-only pass the theme ints stay 0 but are not applied, because the setter
            // block uses the same 0x5 mask.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (themeHolderGet != null) {
                        // read ThemeHolder.get().selectorListItem
                        themeHolderGetSelectorListItem1 = themeHolderGet.selectorListItem;
                        // Every ThemeColors local below points to the same theme object; only the
                        // int fields read from it differ.
                        themeHolderGetSelectorListItem = themeHolderGet;
                        // read ThemeHolder.get().t1Color
                        themeHolderGetT1Color = themeHolderGetSelectorListItem;
                        themeHolderGetT1Color1 = themeHolderGetT1Color.t1Color;
                        // read ThemeHolder.get().t3Color
                        themeHolderGetT3Color = themeHolderGetSelectorListItem;
                        themeHolderGetT3Color1 = themeHolderGetT3Color.t3Color;
                        // read ThemeHolder.get().l2Color
                        themeHolderGetL2Color = themeHolderGetSelectorListItem;
                        themeHolderGetL2Color1 = themeHolderGetL2Color.l2Color;
                    }
            }


                // read ColorUtils.getColorByZD(ThemeHolder.get(),Item.arr)
                colorByZDArr = ColorUtils.getColorByZD(themeHolderGet, itemArr);
            // Ratio formatting runs only for item or full-refresh passes, since it depends on arr
            // alone.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read DataUtils.formatRatio10E6Keep2(Item.arr)
                    formatRatio10E6Keep2ArrItemArr = DataUtils.formatRatio10E6Keep2(itemArr);
            }
            // The date text is the formatted begin date plus a space and a fixed literal. If
            // formatInfoDate returns A, the view shows A followed by the literal; there is no end
            // date in this row.
            if ((dirtyFlags & 0x6L) != 0) {


                    // With a null item, beginDate stays 0 and still goes through formatInfoDate,
                    // and fundAbbr stays null.
                    if (Item != null) {
                        // read Item.beginDate
                        ItemBeginDate = Item.beginDate;
                        // read Item.fundAbbr
                        ItemFundAbbr = Item.fundAbbr;
                    }


                    // read DateUtils.formatInfoDate(item.beginDate,"yyyyMMdd","yyyy-MM-dd")
                    stringValueOfToDateUtilsFormatInfoDateItemBeginDateYyyyMMddYyyyMMddAtJinri = DateUtils.formatInfoDate(ItemBeginDate, "yyyyMMdd", "yyyy-MM-dd");


                    // read (DateUtils.formatInfoDate(item.beginDate,"yyyyMMdd","yyyy-MM-dd")) + (" 至今")
                    stringValueOfToDateUtilsFormatInfoDateItemBeginDateYyyyMMddYyyyMMddAtJinri = stringValueOfToDateUtilsFormatInfoDateItemBeginDateYyyyMMddYyyyMMddAtJinri + (" 至今");
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setBackgroundResource(themeHolderGetSelectorListItem1);
            this.mboundView1.setTextColor(themeHolderGetT1Color1);
            this.mboundView2.setTextColor(themeHolderGetT3Color1);
            // l2Color is an int that Converters turns into a ColorDrawable before it becomes the
            // background.
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(themeHolderGetL2Color1));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, ItemFundAbbr);
            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfToDateUtilsFormatInfoDateItemBeginDateYyyyMMddYyyyMMddAtJinri);
            TextViewBindingAdapter.setText(this.mboundView3, formatRatio10E6Keep2ArrItemArr);
        }
        // Mask 0x7 repaints the ratio whenever either the theme or the item changes, since both
        // feed the color.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setTextColor(colorByZDArr);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeHolder
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
