/*
 * Binds a four-view footer-bar item to an OptionalStockViewModel and to the shared theme in
 * ThemeUtil.themeHolder. Setting the item, or a change in any observed source, only ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the sources whose bits are set, and writes the values into the icon,
 * container, name and value views. Observable sources are tied to local field ids 0 to 3 through
 * updateRegistration, so their later changes come back through onFieldChange, which maps each id
 * to its flag bit.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.OptionalStockViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemQuoteFooterBarDiejiaBindingImpl extends ItemQuoteFooterBarDiejiaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;

    /**
     * The count 4 matches the four array slots, indices 0 to 3, that the private constructor casts
     * into the icon, container, name and value views.
     */
    public ItemQuoteFooterBarDiejiaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ItemQuoteFooterBarDiejiaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            );
        // Each mapped view's tag is cleared, and the root is tagged through setRootTag. The
        // closing invalidateAll sets the invalidate-all bit so that the first pass writes every
        // view.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of ORing still covers everything, because 0x20 is in every
                // mask executeBindings tests (0x21, 0x3e, 0x32, 0x34 and 0x38).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284: variable id of "item"
        if (284 == variableId) {
            setItem((cn.galvizo.acg.act.quote.component.OptionalStockViewModel) variable);
        }
        else {
            // Any id other than 284 stores nothing and returns false.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.galvizo.acg.act.quote.component.OptionalStockViewModel Item) {
        // The item itself is not registered as an observable, so only bit 0x10 marks it. That bit
        // is in the masks 0x32, 0x34 and 0x38 but not in 0x21, so a new item re-reads priceColor,
        // goodsName and priceText and leaves the theme values alone. A null item writes null text
        // to both labels and colour 0 to the value view.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These are the local field ids used in executeBindings: 0 for the theme holder, 1 for
        // priceColor, 2 for goodsName and 3 for priceText. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSubtextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) sets theme bit 0x1 and returns true, and any
     * other field id is ignored. The three handlers below follow the same rule with bits 0x2, 0x4
     * and 0x8.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onColorChanged(androidx.databinding.ObservableInt item_priceColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> item_name, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubtextChanged(androidx.databinding.ObservableField<java.lang.String> item_priceText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a bit set while this pass runs stays in
        // mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionalStockViewModel item = this.item;
        // The theme is recomputed only for the theme bit or invalidate-all (0x1 | 0x20). For
        // example, after setItem alone dirtyFlags is 0x10, and 0x10 & 0x21 is 0, so this branch is
        // skipped.
        long themeDirtyFlags = dirtyFlags & 0x21L;
        int itemPriceColor = 0;
        String itemGoodsName = null;
        String itemPriceText = null;
        int themeSelectorListItem;
        int themeT1Color;
        Drawable zhishuUpDrawable;

        if (themeDirtyFlags != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering again on every theme pass keeps local field 0 attached to whatever
            // ThemeUtil.themeHolder currently refers to.
            updateRegistration(0, themeHolder);
            ThemeColors themeColors;
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            } else {
                themeColors = null;
            }
            int zhishuUpResId;
            if (themeColors != null) {
                themeSelectorListItem = themeColors.selectorListItem;
                themeT1Color = themeColors.t1Color;
                zhishuUpResId = themeColors.imgQuoteZhishuUp;
            } else {
                // Without theme colours, every theme value falls back to 0, and resource id 0 is
                // what getDrawble receives.
                zhishuUpResId = 0;
                themeSelectorListItem = 0;
                themeT1Color = 0;
            }
            zhishuUpDrawable = ThemeUtil.getDrawble(zhishuUpResId);
        } else {
            zhishuUpDrawable = null;
            themeSelectorListItem = 0;
            themeT1Color = 0;
        }
        // 0x3e is the union of the item bit, the three field bits and invalidate-all. Each inner
        // mask is 0x30 plus one field bit, so a goodsName change (0x4) re-reads only goodsName.
        if ((dirtyFlags & 0x3eL) != 0) {
                if ((dirtyFlags & 0x32L) != 0) {
                        ObservableInt priceColor;
                        if (item != null) {
                            priceColor = item.priceColor;
                        } else {
                            priceColor = null;
                        }
                        // This moves local field 1 to the current item's priceColor, or to nothing
                        // when the item is null. Changes to a previous item's priceColor then stop
                        // reaching this binding.
                        updateRegistration(1, priceColor);
                        if (priceColor != null) {
                            itemPriceColor = priceColor.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        ObservableField<String> goodsName;
                        if (item != null) {
                            goodsName = item.goodsName;
                        } else {
                            goodsName = null;
                        }
                        updateRegistration(2, goodsName);
                        if (goodsName != null) {
                            itemGoodsName = goodsName.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        ObservableField<String> priceText;
                        if (item != null) {
                            priceText = item.priceText;
                        } else {
                            priceText = null;
                        }
                        updateRegistration(3, priceText);
                        if (priceText != null) {
                            itemPriceText = priceText.get();
                        }
                }
        }
        // Each view write uses the same mask as the read that fed it, so a view is never written
        // with the 0 or null default of a skipped branch.
        if (themeDirtyFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, zhishuUpDrawable);
            this.container.setBackgroundResource(themeSelectorListItem);
            this.nameView.setTextColor(themeT1Color);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, itemGoodsName);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, itemPriceText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.valueView.setTextColor(itemPriceColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): item.priceColor
        flag 2 (0x4L): item.goodsName
        flag 3 (0x8L): item.priceText
        flag 4 (0x10L): item
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
