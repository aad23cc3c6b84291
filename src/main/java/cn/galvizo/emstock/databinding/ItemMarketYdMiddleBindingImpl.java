/*
 * Binds a middle row to a MarketYDStockItem and to the theme, using four dirty bits: 1 for a theme
 * change, 2 for a change to the goods code observable, 4 for a new item and 8 for a full rebind.
 * executeBindings snapshots and clears the bits, then recomputes only the groups whose mask
 * matches: 14 for the code text, 12 for the other item fields and 9 for theme colors. Two
 * observables are registered, ThemeUtil.themeHolder as local field 0 and the item's goods code as
 * local field 1. Their callbacks set bits 1 and 2, so a later set() on either redraws only its own
 * part.
 */
package cn.galvizo.emstock.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.strategyradar.marketmove.MarketYDStockItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DashView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemMarketYdMiddleBindingImpl extends ItemMarketYdMiddleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 9 of the ten-slot bindings array is filled through the image_view id.
        sViewsWithIds.put(R.id.image_view, 9);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final DigitalTextView priceText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final View divider;

    public ItemMarketYdMiddleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemMarketYdMiddleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the theme holder (0) and the goods code (1). Slots 1, 9,
        // 3, 4 and 6 become the public views, and the rest are assigned to the private fields
        // below.
        super(bindingComponent, root, 2, (DashView) bindings[1], (ImageView) bindings[9], (ConstraintLayout) bindings[3],
                (TextView) bindings[4], (TextView) bindings[6]);
        this.dashView.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.priceText = (DigitalTextView) bindings[5];
        this.priceText.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with bit 8, which lies inside masks 14, 12 and 9, so the first
        // bind fills every view.
        this.invalidateAll();
    }

    public void setItem(@Nullable MarketYDStockItem i) {
        this.item = i;
        synchronized (this) {
            // Bit 4 lies in masks 14 and 12, so a new item refreshes the code and the other item
            // fields but not the theme colors.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        MarketYDStockItem itemData = item;
        Goods goodsData = null;
        ObservableField<String> goodsCodeData = null;
        int themeLineColor = 0;
        int themeT1ColorColor = 0;
        int themeT3ColorColor = 0;
        String goodsCodeDataGet = null;
        int themeL2Color = 0;
        int itemSelectorListItem = 0;
        String goodsViewGoodsName = null;
        boolean isDividerVisible = false;
        int dividerVisibility = 0;
        SpannableString itemSpannedTags = null;
        int themeC5Color = 0;
        int themeImgRadarBgMiddle = 0;
        String itemTitleTextGoodsViewGetValue0 = null;

        // Mask 14 is 2|4|8. For example, if only the goods code notifies, the flags are 2: this
        // block rereads the code, but 2 & 12 = 0 below, so the names, tags and divider keep their
        // earlier values.
        long margin17 = dirtyFlags & 14;
        if (margin17 != 0) {
            goodsData = itemData != null ? itemData.goods : null;
            goodsCodeData = goodsData != null ? goodsData.goodsCode : null;
            // Registers the current goods code as local field 1, so its set() calls reach
            // onGoodsCodeChanged; with a null item or goods, null is passed here and the code
            // string stays null.
            updateRegistration(1, goodsCodeData);
            goodsCodeDataGet = goodsCodeData != null ? goodsCodeData.get() : null;

            long margin07 = dirtyFlags & 12;
            if (margin07 != 0) {
                if (goodsData != null) {
                    // The title string comes from getValue(0) on the goods and stays null when the
                    // goods is null.
                    goodsViewGoodsName = goodsData.getValue(0);
                }
                if (itemData != null) {
                    isDividerVisible = itemData.showDivider;
                    itemSpannedTags = itemData.spannedTags;
                    itemTitleTextGoodsViewGetValue0 = itemData.tags;
                }
                if (margin07 != 0) {
                    dirtyFlags |= isDividerVisible ? 32L : 16L;
                }
                // showDivider selects VISIBLE or GONE; a null item leaves the flag false, so the
                // divider is GONE.
                dividerVisibility = isDividerVisible ? View.VISIBLE : View.GONE;
                // From here the flag holds whether spannedTags is non-empty, and that drives
                // valueText visibility below.
                isDividerVisible = Util.isNotEmpty(itemSpannedTags);
            }
        }

        // Mask 9 is 1|8: a theme change or a full rebind reapplies every color, while a new item
        // (4) alone leaves colors untouched.
        long textIsEmpty = 9 & dirtyFlags;
        if (textIsEmpty != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            // With a null holder or value, all seven color values stay 0.
            ThemeColors themeColorsGet = themeHolder != null ? themeHolder.get() : null;

            if (themeColorsGet != null) {
                themeLineColor = themeColorsGet.l3Color;
                themeT1ColorColor = themeColorsGet.t1Color;
                themeT3ColorColor = themeColorsGet.t3Color;
                themeL2Color = themeColorsGet.l2Color;
                itemSelectorListItem = themeColorsGet.selectorListItem;
                themeC5Color = themeColorsGet.c5Color;
                themeImgRadarBgMiddle = themeColorsGet.imgRadarBgMiddle;
            }
        }


        if ((dirtyFlags & 9) != 0) {
            this.dashView.setLineColor(themeLineColor);
            this.container.setBackgroundResource(itemSelectorListItem);
            this.contentLayout.setBackgroundResource(themeImgRadarBgMiddle);
            this.priceText.setTextColor(themeT3ColorColor);
            this.nameText.setTextColor(themeT3ColorColor);
            // The l2Color int is wrapped as a drawable before it is set as the divider's
            // background.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeL2Color));
            this.titleText.setTextColor(themeT1ColorColor);
            this.valueText.setTextColor(themeC5Color);

        }

        if ((dirtyFlags & 14) != 0) {
            // priceText receives the goods code string read above, which is null when the item,
            // goods or code is missing.
            TextViewBindingAdapter.setText(this.priceText, goodsCodeDataGet);
        }

        if ((dirtyFlags & 12) != 0) {
            // nameText receives the item's tags string, titleText the goods name and valueText the
            // spanned tags.
            TextViewBindingAdapter.setText(this.nameText, itemTitleTextGoodsViewGetValue0);
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.titleText, goodsViewGoodsName);
            TextViewBindingAdapter.setText(this.valueText, itemSpannedTags);
            // valueText's visibility follows whether spannedTags is non-empty, through
            // bindGoneUnless.
            BindingAdapters.bindGoneUnless(this.valueText, isDividerVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside all three masks, so a full invalidate refreshes every group
            // exactly once.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                // Goods code notifications arrive as local field 1, the id given to
                // updateRegistration in executeBindings.
                return onGoodsCodeChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> themeColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onGoodsCodeChanged(ObservableField<String> goodsCode, int fieldId) {
        // Only a whole-object change sets bit 2; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 185 is accepted; any other id returns false because no field here holds it.
        if (185 == variableId) {
            this.setItem((MarketYDStockItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
