/*
 * Binds a record row: the item's date goes into the value text, the goods code and name go into
 * their views, and theme colors go to the background, texts and divider. Three observables are
 * watched: the theme holder (slot 0, bit 0x1), item.goods.goodsName (slot 1, bit 0x2) and
 * item.goods.goodsCode (slot 2, bit 0x4). setItem sets 0x8 and invalidateAll sets 0x10. The name
 * and code observables are registered again on each binding pass, so replacing the item moves the
 * listeners to the new goods' fields. Each view is written only when a bit in its mask is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemQuoteAllRecordBindingImpl extends ItemQuoteAllRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkTextView valueText;

    public ItemQuoteAllRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the layout is 0, name 1, code 2, value 3 and divider 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQuoteAllRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observable listed in the flag mapping.
        super(bindingComponent, root, 3
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.valueText = (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[3];
        this.valueText.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.codeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in every mask (0x11, 0x1e, 0x1a, 0x1c and 0x18), so a full pass
                // rewrites every view.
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
        // Only id 155 is accepted; a value of another type fails the cast.
        if (155 == variableId) {
            setItem((cn.galvizo.acg.act.quote.record.QuoteAllRecordAdapter.RecordPreviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.act.quote.record.QuoteAllRecordAdapter.RecordPreviewItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 alone also re-runs the name and code registrations, because 0x8 is part of
            // both 0x1a and 0x1c.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                // Slots 1 and 2 are the name and code fields registered while binding; a change in
                // either refreshes only its own text view.
                return onChangeItemGoodsGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemGoodsGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Themefield, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * As with the theme, only a whole-value change marks the field dirty and asks for a rebind.
     */
    private boolean onChangeItemGoodsGoodsName(androidx.databinding.ObservableField<java.lang.String> ItemGoodsGoodsNamefield, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemGoodsGoodsCode(androidx.databinding.ObservableField<java.lang.String> ItemGoodsGoodsCodefield, int fieldId) {
        switch (fieldId) {
            case BR._all :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so observer callbacks during this
            // pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = null;
        cn.galvizo.acg.share.model.Goods itemGoods = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        androidx.databinding.ObservableField<java.lang.String> itemGoodsGoodsName = null;
        androidx.databinding.ObservableField<java.lang.String> itemGoodsGoodsCode = null;
        java.lang.String itemGoodsGoodsGoodsName = null;
        int themeItemBackground = 0;
        int themeTextPrimary = 0;
        java.lang.String itemDateText = null;
        int themeTextCaption = 0;
        int themeLine2AndiodColorThemeDividersThemeLine2 = 0;
        cn.galvizo.acg.act.quote.record.QuoteAllRecordAdapter.RecordPreviewItem item = mItem;
        java.lang.String itemGoodsGoodsGoodsCode = null;

        // Mask 0x11 means theme or invalidate; a missing theme leaves every color and the
        // background resource at 0.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read ThemeUtil.themeHolder
                    theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                if((dirtyFlags & 0x11L) != 0) {
                        this.updateRegistration(0, theme);

                        // read ThemeUtil.themeHolder.theme
                        themeColors = (theme != null) ? theme.get() : null;

                        if (themeColors != null) {
                            // read ThemeUtil.themeHolder.theme.itemBackground
                            themeItemBackground = themeColors.itemBackground;
                            // read ThemeUtil.themeHolder.theme.textPrimary
                            themeTextPrimary = themeColors.textPrimary;
                            // read ThemeUtil.themeHolder.theme.textCaption
                            themeTextCaption = themeColors.textCaption;
                            // read ThemeUtil.themeHolder.theme.line2
                            themeLine2AndiodColorThemeDividersThemeLine2 = themeColors.line2;
                        }
                }
        }
        // Mask 0x1e means name, code, item or invalidate; item.goods is read once here and shared
        // by the sub-blocks below.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (item != null) {
                        // read item.goods
                        itemGoods = item.goods;
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read item.goods.goodsName
                        itemGoodsGoodsName = (itemGoods != null) ? itemGoods.goodsName : null;
                        // Registering again swaps the listener to the current goods' field; a null
                        // item or goods registers null, which drops the old listener and leaves
                        // the name null.
                        this.updateRegistration(1, itemGoodsGoodsName);
                        itemGoodsGoodsGoodsName = (itemGoodsGoodsName != null) ? itemGoodsGoodsName.get() : null;
                }
                // For example, goodsCode.set leaves 0x4: 0x4 & 0x1c is nonzero but 0x4 & 0x1a is
                // zero, so only the code is re-read and only codeText is rewritten.
                if ((dirtyFlags & 0x1cL) != 0) {

                        // read item.goods.goodsCode
                        itemGoodsGoodsCode = (itemGoods != null) ? itemGoods.goodsCode : null;
                        this.updateRegistration(2, itemGoodsGoodsCode);
                        itemGoodsGoodsGoodsCode = (itemGoodsGoodsCode != null) ? itemGoodsGoodsCode.get() : null;
                }

                // The date is not observable, so it is refreshed only by setItem or invalidateAll
                // (mask 0x18).
                if ((dirtyFlags & 0x18L) != 0 && item != null) {
                        // read item.dateText
                        itemDateText = item.dateText;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The theme's item background resource is applied to the row's root layout.
            this.constraintLayout.setBackgroundResource(themeItemBackground);
            this.valueText.setTextColor(themeTextCaption);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLine2AndiodColorThemeDividersThemeLine2));
            // The code and value texts share the caption color, while the name uses the primary
            // color.
            this.codeText.setTextColor(themeTextCaption);
            this.nameText.setTextColor(themeTextPrimary);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemDateText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null item, goods or code field passes null, which clears the code text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, itemGoodsGoodsGoodsCode);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemGoodsGoodsGoodsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): item.goods.goodsName
        flag 2 (0x4L): item.goods.goodsCode
        flag 3 (0x8L): item
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
