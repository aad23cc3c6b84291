/*
 * Binds one ManagerFundItemModel row to a LinearLayout holding two DigitalTextViews, an
 * AutoShrinkDigitalTextView and a plain View, and recolors them from the shared
 * ThemeUtil.themeHolder. Setting the item, or a change in the theme holder, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. Theme values set the row background, two
 * text colors and the last View's background. Item values set the fund name, a begin~end date
 * range and a ratio text whose color depends on both the theme and the item.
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

public class ItemFundManagedBindingImpl extends ItemFundManagedBinding {

    /**
     * Both tables are null, so there are no included layouts and every bound view is found through
     * the tags that mapBindings reads; the constructor then clears those tags.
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
    private final DigitalTextView mboundView2;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView3;
    @NonNull
    private final View mboundView4;
    /**
     * Pending-change bits are 0x1 for the theme holder, 0x2 for the item and 0x4 for a full
     * refresh. The field starts at -1 (all bits), but the constructor's invalidateAll replaces it
     * with 0x4 straight away.
     */
    private long mDirtyFlags = -1L;

    public ItemFundManagedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views to collect; array indexes 0 to 4 match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFundManagedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observed local fields; slot 0 is the theme holder that
        // executeBindings registers.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AutoShrinkDigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any other bits. 0x4 alone is enough because it lies inside
            // every mask that executeBindings tests (0x5, 0x6 and 0x7).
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
        // Only variable id 155 is accepted, the same id setItem announces; any other id returns
        // false. A non-ManagerFundItemModel value under id 155 fails the cast.
        if (155 == variableId) {
            setItem((ManagerFundItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ManagerFundItemModel Item) {
        // Null is allowed; executeBindings then formats a ratio and dates from 0 and shows a null
        // fund name.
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
        // Only a whole-object change (BR._all, which ObservableField.set sends) sets the theme
        // bit; any other field id is ignored.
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
        // The snapshot and clear happen under the lock, so changes that arrive during the rest of
        // this pass set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        int themeHolderGetSelectorListItem = 0;
        int themeHolderGetT1Color = 0;
        int colorByZDArr = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGetT3Color1 = null;
        int themeHolderGetT3Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGetL2Color = null;
        int itemArr = 0;
        int ItemEndDate = 0;
        int themeHolderGetL2Color1 = 0;
        java.lang.String formatRatio10E6Keep2ArrItemArr = null;
        java.lang.String formatInfoDateItemEndDate = null;
        java.lang.String itemDateRange = null;
        ManagerFundItemModel Item = item;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        java.lang.String ItemFundAbbr = null;
        int ItemBeginDate = 0;

        // Any pending bit enters this block. The theme holder is registered again on each pass, so
        // slot 0 follows ThemeUtil.themeHolder if that static is replaced.
        if ((dirtyFlags & 0x7L) != 0) {


                // read ThemeHolder
                ThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeHolder);


            if (ThemeHolder != null) {
                // read ThemeHolder.get()
                themeHolderGet = ThemeHolder.get();
            }


            // Item.arr feeds both the ratio text and, together with the theme, the
            // ColorUtils.getColorByZD ratio color. That color is recomputed on every pass,
            // theme-only or item-only; a null item gives arr 0.
            if (Item != null) {
                // read Item.arr
                itemArr = Item.arr;
            }
            // Theme fields are read only on theme or full-refresh passes. On an item-only pass
            // they stay 0, but they are not applied either, because the setter block below uses
            // the same 0x5 mask.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (themeHolderGet != null) {
                        // read ThemeHolder.get().selectorListItem
                        themeHolderGetSelectorListItem = themeHolderGet.selectorListItem;
                        // read ThemeHolder.get().t1Color
                        themeHolderGetT1Color = themeHolderGet.t1Color;
                        // read ThemeHolder.get().t3Color
                        themeHolderGetT3Color1 = themeHolderGet;
                        themeHolderGetT3Color = themeHolderGetT3Color1.t3Color;
                        // read ThemeHolder.get().l2Color
                        themeHolderGetL2Color = themeHolderGet;
                        themeHolderGetL2Color1 = themeHolderGetL2Color.l2Color;
                    }
            }


                // read ColorUtils.getColorByZD(ThemeHolder.get(),Item.arr)
                colorByZDArr = ColorUtils.getColorByZD(themeHolderGet, itemArr);
            if ((dirtyFlags & 0x6L) != 0) {

                    // read DataUtils.formatRatio10E6Keep2(Item.arr)
                    formatRatio10E6Keep2ArrItemArr = DataUtils.formatRatio10E6Keep2(itemArr);
            }
            // The range text is begin, newline, "~", newline, end, so it takes three lines. If
            // formatInfoDate returns A for the begin date and B for the end date, the view shows
            // A, then ~, then B.
            if ((dirtyFlags & 0x6L) != 0) {


                    // With a null item both dates stay 0 and are still passed to formatInfoDate,
                    // and the fund name stays null.
                    if (Item != null) {
                        // read Item.endDate
                        ItemEndDate = Item.endDate;
                        // read Item.fundAbbr
                        ItemFundAbbr = Item.fundAbbr;
                        // read Item.beginDate
                        ItemBeginDate = Item.beginDate;
                    }


                    // read DateUtils.formatInfoDate(item.endDate,"yyyyMMdd","yyyy-MM-dd")
                    formatInfoDateItemEndDate = DateUtils.formatInfoDate(ItemEndDate, "yyyyMMdd", "yyyy-MM-dd");


                    // read ((DateUtils.formatInfoDate(item.beginDate,"yyyyMMdd","yyyy-MM-dd")) + ("\n~\n")) + (DateUtils.formatInfoDate(item.endDate,"yyyyMMdd","yyyy-MM-dd"))
                    itemDateRange = (DateUtils.formatInfoDate(ItemBeginDate, "yyyyMMdd", "yyyy-MM-dd") + ("\n~\n")) + (formatInfoDateItemEndDate);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setBackgroundResource(themeHolderGetSelectorListItem);
            this.mboundView1.setTextColor(themeHolderGetT1Color);
            this.mboundView2.setTextColor(themeHolderGetT3Color);
            // l2Color is an int color that Converters wraps in a ColorDrawable before it becomes
            // the View's background.
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(themeHolderGetL2Color1));
        }
        // These texts change only on item or full-refresh passes; a theme-only pass leaves them as
        // they are.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, ItemFundAbbr);
            TextViewBindingAdapter.setText(this.mboundView2, itemDateRange);
            TextViewBindingAdapter.setText(this.mboundView3, formatRatio10E6Keep2ArrItemArr);
        }
        // Uses mask 0x7 because the color takes both the theme and Item.arr, so a change in either
        // repaints the ratio.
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
