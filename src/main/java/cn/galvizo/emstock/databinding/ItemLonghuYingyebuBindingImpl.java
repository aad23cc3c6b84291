/*
 * Fills a row from one YingYeBuContent: department name, first department tag, two integer fields
 * as text, and buy and sale sums formatted with the "0.00" pattern. It also applies the theme text
 * color, a row selector background and a divider color. setItem and theme notifications set dirty
 * bits and request a rebind. executeBindings builds strings only when item bits are set and
 * reapplies colors only when theme bits are set. A null item still yields output: an empty tag,
 * "0" for both counts, and sums formatted from 0.0.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import cn.galvizo.acg.data.protocol.webapi.longhubang.YingYeBuListResponse;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

import java.util.List;

public class ItemLonghuYingyebuBindingImpl extends ItemLonghuYingyebuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout5;
    @NonNull
    private final TextView departNameText;
    @NonNull
    private final TextView departTagText;
    @NonNull
    private final DigitalTextView topCountText;
    @NonNull
    private final DigitalTextView buySecuCodeText;
    @NonNull
    private final AutoShrinkDigitalTextView buySumText;
    @NonNull
    private final AutoShrinkDigitalTextView saleSumText;
    @NonNull
    private final View divider;

    public ItemLonghuYingyebuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the outer root, kept here as rootLayout5; 1 is the base class's
        // rootLayout; 2 through 8 are the six texts and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLonghuYingyebuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The LinearLayout at slot 1, not the root at slot 0, becomes the public rootLayout and
        // later receives the selector background.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.rootLayout5 = (LinearLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.departNameText = (TextView) bindings[2];
        this.departNameText.setTag(null);
        this.departTagText = (TextView) bindings[3];
        this.departTagText.setTag(null);
        this.topCountText = (DigitalTextView) bindings[4];
        this.topCountText.setTag(null);
        this.buySecuCodeText = (DigitalTextView) bindings[5];
        this.buySecuCodeText.setTag(null);
        this.buySumText = (AutoShrinkDigitalTextView) bindings[6];
        this.buySumText.setTag(null);
        this.saleSumText = (AutoShrinkDigitalTextView) bindings[7];
        this.saleSumText.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both the 0x6 item mask and the 0x5 theme mask, so the first pass
                // fills everything.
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
        // 185 is the id setItem reports; any other id returns false without touching state.
        if (185 == variableId) {
            setItem((YingYeBuListResponse.YingYeBuContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable YingYeBuListResponse.YingYeBuContent Item) {
        this.item = Item;
        synchronized(this) {
            // Setting only 0x2 skips the color block, since 0x2 & 0x5 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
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
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        // Only whole-object changes mark the theme dirty; other field ids are ignored.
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
        YingYeBuListResponse.YingYeBuContent item = this.item;
        int t1Color = 0;
        int selectorListItem = 0;
        int l2Color = 0;
        String itemDepartTagNull = null;
        double itemBuySum = 0;
        boolean itemDepartTagFirstNullD = false;
        String buySum = null;
        double itemSaleSum = 0;
        String topCount = null;
        List<String> itemDepartTag = null;
        String saleSum = null;
        int itemTopCount = 0;
        String itemDepartName = null;
        int itemBuySecuCode = 0;
        String buySecuCode = null;
        String departTag = null;
        ThemeColors themeHolderColor = null;

        // Mask 0x6 means item or full refresh, so a theme change alone (0x1) skips all string
        // building.
        if ((dirtyFlags & 0x6L) != 0) {

                    // All six fields are copied at once; with a null item they keep their defaults
                    // of null, 0 and 0.0. The integers are turned into text by concatenation, so a
                    // topCount of 12 becomes "12".
                    if(item != null) {
                        // read item.departName
                        itemDepartName = item.departName;
                        // read item.buySecuCode
                        itemBuySecuCode = item.buySecuCode;
                        // read item.topCount
                        itemTopCount = item.topCount;
                        // read item.departTag
                        itemDepartTag = item.departTag;
                        // read item.buySum
                        itemBuySum = item.buySum;
                        // read item.saleSum
                        itemSaleSum = item.saleSum;
                    }

                    // read "" + item.buySecuCode
                    buySecuCode = (itemBuySecuCode) + ("");
                    // read "" + item.topCount
                    topCount = (itemTopCount) + ("");

                    // read DataUtils.formatDecimal(item.buySum, "0.00")
                    buySum = DataUtils.formatDecimal(Double.valueOf(itemBuySum), "0.00");
                    // read DataUtils.formatDecimal(item.saleSum, "0.00")
                    saleSum = DataUtils.formatDecimal(Double.valueOf(itemSaleSum), "0.00");

                    // getFromList gives null for an index outside the list, so an empty tag list
                    // acts like a null one. For example, ["A","B"] shows "A", while [] or null
                    // shows "".
                    if(itemDepartTag != null) {
                        // read item.departTag.getFromList(item.departTag, 0)
                        itemDepartTagNull = ViewDataBinding.getFromList(itemDepartTag, 0);
                    }

                    // read item.departTag.getFromList(item.departTag, 0) == null
                    itemDepartTagFirstNullD = (itemDepartTagNull) == (null);

                // Records in the local copy only, as bit 0x10 or 0x8, whether the first tag was
                // null; mDirtyFlags is not changed.
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemDepartTagFirstNullD) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read item.departTag.getFromList(item.departTag, 0) == null ? "" : item.departTag.getFromList(item.departTag, 0)
                    departTag = itemDepartTagFirstNullD ? "" : itemDepartTagNull;
        }

        if ((dirtyFlags & 0x5L) != 0) {

                    // read ThemeUtil.themeHolder
                    ObservableField<ThemeColors> ThemeUtil_themeHolder = ThemeUtil.themeHolder;
                    // Registers the shared theme holder as local field 0, so its changes arrive in
                    // onFieldChange.
                    updateRegistration(0, ThemeUtil_themeHolder);

                    if (ThemeUtil_themeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        themeHolderColor = ThemeUtil_themeHolder.get();
                    }
                    // With no holder or no colors, t1Color, l2Color and the selector all stay 0
                    // and are still applied.
                    if(themeHolderColor != null) {
                        // read themeHolderColor.t1Color
                        t1Color = themeHolderColor.t1Color;
                        // read themeHolderColor.l2Color
                        l2Color = themeHolderColor.l2Color;
                        // read themeHolderColor.selectorListItem
                        selectorListItem = themeHolderColor.selectorListItem;
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the inner rootLayout gets the selector; rootLayout5 is not styled here.
            this.rootLayout.setBackgroundResource(selectorListItem);
            this.departNameText.setTextColor(t1Color);
            this.departTagText.setTextColor(t1Color);
            this.topCountText.setTextColor(t1Color);
            this.buySecuCodeText.setTextColor(t1Color);
            this.buySumText.setTextColor(t1Color);
            this.saleSumText.setTextColor(t1Color);
            // The divider's background is a drawable made from l2Color, while every text uses
            // t1Color.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(l2Color));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Texts are written only on item or full refreshes, so a theme-only pass leaves them
            // unchanged.
            TextViewBindingAdapter.setText(this.departNameText, itemDepartName);
            TextViewBindingAdapter.setText(this.departTagText, departTag);
            TextViewBindingAdapter.setText(this.topCountText, topCount);
            TextViewBindingAdapter.setText(this.buySecuCodeText, buySecuCode);
            TextViewBindingAdapter.setText(this.buySumText, buySum);
            TextViewBindingAdapter.setText(this.saleSumText, saleSum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): item.departTag.getFromList(item.departTag, 0) != null
        flag 4 (0x10L): item.departTag.getFromList(item.departTag, 0) == null
    flag mapping end*/
}
