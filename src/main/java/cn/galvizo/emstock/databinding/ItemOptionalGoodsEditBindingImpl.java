/*
 * Binds one editable list row to an OptionEditItem. The row shows the goods name and code, an icon
 * background picked by the item's selected state, and three tags whose visibility follows
 * GoodsUtil checks on the goods exchange, all colored from the shared ThemeUtil.themeHolder.
 * setOption and the observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values whose bits are set,
 * and writes them to the views. Four observables are watched through registration slots 0 to 3
 * (theme, goodsCode, goodsName, selected), and onFieldChange maps each slot back to its dirty bit.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * The unchecked warnings come from the casts in onFieldChange, which narrow a plain Object to a
 * generic ObservableField.
 */
@SuppressWarnings("unchecked")
public class ItemOptionalGoodsEditBindingImpl extends ItemOptionalGoodsEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rightLayout is located by its id and stored at index 12 of the bindings array, which the
        // private constructor then passes to the superclass.
        sViewsWithIds.put(R.id.rightLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View stripView;
    @NonNull
    private final android.view.View bottomStripView;
    @NonNull
    private final android.widget.LinearLayout badgeLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView nameView;
    /**
     * hkTag, usTag and delayTag each become VISIBLE only when the matching GoodsUtil check on
     * goods.getExchange() is true, otherwise GONE, and all three take t5Color as their text color.
     */
    @NonNull
    private final android.widget.TextView hkTag;
    @NonNull
    private final android.widget.TextView usTag;
    @NonNull
    private final android.widget.TextView delayTag;
    /**
     * codeView shows the current goodsCode value and takes t3Color as its text color.
     */
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView codeView;

    public ItemOptionalGoodsEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, indexes 0 to 12, which covers the highest index
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemOptionalGoodsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registration slots; slots 0 to 3 are the ones used by
        // updateRegistration and handled in onFieldChange. The three layouts are handed up to the
        // superclass, which holds them as fields, including the itemLayout and leftLayout used
        // below.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.itemLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stripView = (android.view.View) bindings[1];
        this.stripView.setTag(null);
        this.bottomStripView = (android.view.View) bindings[11];
        this.bottomStripView.setTag(null);
        this.badgeLayout = (android.widget.LinearLayout) bindings[2];
        this.badgeLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[4];
        this.nameView.setTag(null);
        this.hkTag = (android.widget.TextView) bindings[5];
        this.hkTag.setTag(null);
        this.usTag = (android.widget.TextView) bindings[6];
        this.usTag.setTag(null);
        this.delayTag = (android.widget.TextView) bindings[7];
        this.delayTag.setTag(null);
        this.codeView = (cn.galvizo.acg.widget.DigitalTextView) bindings[8];
        this.codeView.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the first binding pass
        // has all views to write to. It replaces the all-ones starting value of mDirtyFlags with
        // only the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so one pass recomputes and rewrites every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending bind, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the only variable id this binding accepts; any other id leaves the row unchanged
        // and returns false so the caller knows the value was not applied.
        if (185 == variableId) {
            setOption((cn.galvizo.acg.act.market.option.OptionEditItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item in mItem, sets bit 0x10 so every option-dependent branch reruns, and
     * schedules a rebind; the views do not change until executeBindings runs. A null item is
     * accepted: goods, selected and itemType then stay null, false and 0.
     */
    public void setOption(@Nullable cn.galvizo.acg.act.market.option.OptionEditItem Option) {
        this.mItem = Option;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 theme,
        // 1 goodsCode, 2 goodsName, 3 selected. Returning true tells the framework the change
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-value change (BR._all) sets the theme bit; any other fieldId is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which the 0x32 mask in executeBindings turns into a fresh read of goodsCode
     * and a new text on codeView.
     */
    private boolean onChangeGoodsCode(androidx.databinding.ObservableField<java.lang.String> goods_goodsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4. Example: a goodsName change alone makes only the 0x34 test pass, so only
     * nameView's text is rewritten and the colors, tags and icon stay as they were.
     */
    private boolean onChangeGoodsName(androidx.databinding.ObservableField<java.lang.String> goods_goodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which reruns the selected branch (mask 0x38) and rewrites only the icon
     * background.
     */
    private boolean onChangeSelected(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use, so a change that
        // arrives while this pass runs sets bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors ThemeHolderValue = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        androidx.databinding.ObservableBoolean SelectedBoolean = null;
        cn.galvizo.acg.share.model.Goods goods = null;
        androidx.databinding.ObservableField<java.lang.String> goodsCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> goodsGoodsName = null;
        int ThemeColorsT1Color = 0;
        boolean optionItemTypeEq0 = false;
        int ThemeColorsB1Color = 0;
        java.lang.String goodsCodeGetParam = null;
        int optionItemType = 0;
        int ThemeColorsL2Color = 0;
        java.lang.String goodsGoodsNameParam = null;
        android.graphics.drawable.Drawable SelectedBooleanIconViewContextGetDrawableCompatIconViewContextDrawableSelectedDrawable = null;
        cn.galvizo.acg.act.market.option.OptionEditItem option = mItem;
        int ThemeColorsT3Color = 0;
        boolean SelectedBoolean1 = false;
        int goodsExchangeIsDelayGoneVISIBLE = 0;
        int goodsExchangeIsHKGoneVISIBLE = 0;
        int ThemeColorsT5Color = 0;
        int goodsExchangeIsUSGoneVISIBLE = 0;
        int ColorUtilsFormatColorThemeColorsL2Color = 0;
        int goodsExchange = 0;
        boolean goodsExchangeIsHK = false;
        boolean goodsExchangeIsDelay = false;
        boolean goodsExchangeIsUS = false;

        // 0x3e covers bits 1 to 5, every value read from the option; a theme change alone (0x1)
        // skips this whole block.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x36 groups the branches that need option.goods: code, name and the exchange tags.
            // Because 0x30 lies inside 0x36, goods has always been read by the time the exchange
            // branch below runs.
            if ((dirtyFlags & 0x36L) != 0) {
                    if (option != null) {
                        // read option.goods
                        goods = option.goods;
                    }


                    // 0x32: the code is re-read when goodsCode fires, the option is replaced, or
                    // everything is invalidated.
                    if ((dirtyFlags & 0x32L) != 0) {

                            if (goods != null) {
                                // read option.goods.goodsCode
                                goodsCodeGet = goods.goodsCode;
                            }
                            // Registering slot 1 again on each pass keeps the listener on the
                            // goodsCode field of the current goods, so a new option moves the
                            // watch to the new item's field.
                            updateRegistration(1, goodsCodeGet);


                            if (goodsCodeGet != null) {
                                // read option.goods.goodsCode.get()
                                goodsCodeGetParam = goodsCodeGet.get();
                            }
                    }
                    if ((dirtyFlags & 0x34L) != 0) {

                            if (goods != null) {
                                // read option.goods.goodsName
                                goodsGoodsName = goods.goodsName;
                            }
                            // Slot 2 follows the goodsName field of the current goods in the same
                            // way slot 1 follows goodsCode.
                            updateRegistration(2, goodsGoodsName);


                            if (goodsGoodsName != null) {
                                // read option.goods.goodsName.get()
                                goodsGoodsNameParam = goodsGoodsName.get();
                            }
                    }

                // When goods is null, goodsExchange stays 0 and the three GoodsUtil checks still
                // run on 0.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (goods != null) {
                            // read option.goods.exchange
                            goodsExchange = goods.getExchange();
                        }


                        // read cn.galvizo.acg.util.GoodsUtil.isHK(option.goods.exchange)
                        goodsExchangeIsHK = cn.galvizo.acg.util.GoodsUtil.isHK(goodsExchange);
                        // read cn.galvizo.acg.util.GoodsUtil.isUS(option.goods.exchange)
                        goodsExchangeIsUS = cn.galvizo.acg.util.GoodsUtil.isUS(goodsExchange);
                        // read cn.galvizo.acg.util.GoodsUtil.isDelay(option.goods.exchange)
                        goodsExchangeIsDelay = cn.galvizo.acg.util.GoodsUtil.isDelay(goodsExchange);
                    if((dirtyFlags & 0x30L) != 0) {
                        if(goodsExchangeIsHK) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x30L) != 0) {
                        if(goodsExchangeIsUS) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x30L) != 0) {
                        if(goodsExchangeIsDelay) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read cn.galvizo.acg.util.GoodsUtil.isHK(option.goods.exchange) ? View.VISIBLE : View.GONE
                        goodsExchangeIsHKGoneVISIBLE = ((goodsExchangeIsHK) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read cn.galvizo.acg.util.GoodsUtil.isUS(option.goods.exchange) ? View.VISIBLE : View.GONE
                        goodsExchangeIsUSGoneVISIBLE = ((goodsExchangeIsUS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read cn.galvizo.acg.util.GoodsUtil.isDelay(option.goods.exchange) ? View.VISIBLE : View.GONE
                        goodsExchangeIsDelayGoneVISIBLE = ((goodsExchangeIsDelay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }

            // itemType is read whenever the option or everything changes; a null option leaves it
            // at 0, so optionItemTypeEq0 becomes true.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (option != null) {
                        // read option.itemType
                        optionItemType = option.itemType;
                    }


                    // read option.itemType == 0
                    optionItemTypeEq0 = (optionItemType) == (0);
            }


            // 0x38 reruns on a selected change, a new option, or a full invalidate.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (option != null) {
                        // read option.selected
                        SelectedBoolean = option.selected;
                    }
                    // Slot 3 watches the ObservableBoolean itself, so toggling selected on the
                    // current item reaches onChangeSelected and reruns only this branch and the
                    // icon write.
                    updateRegistration(3, SelectedBoolean);


                    // If selected is null, SelectedBoolean1 stays false and the drawable from the
                    // false branch is used.
                    if (SelectedBoolean != null) {
                        // read option.selected.get()
                        SelectedBoolean1 = SelectedBoolean.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(SelectedBoolean1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read option.selected.get() ? selected checkbox drawable : unselected checkbox drawable
                    SelectedBooleanIconViewContextGetDrawableCompatIconViewContextDrawableSelectedDrawable = ((SelectedBoolean1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), 2131232072)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), 2131232073)));
            }
        }

        // 0x21 is the theme bit plus invalidate-all; option changes alone never recolor the row.
        if ((dirtyFlags & 0x21L) != 0) {


                // read cn.galvizo.acg.util.ThemeUtil.themeHolder
                ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Slot 0 watches the static ThemeUtil.themeHolder, which the group row binding
                // also watches, so setting a new theme value recolors every bound row through
                // onChangeTheme.
                updateRegistration(0, ThemeHolder);


                if (ThemeHolder != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                    ThemeHolderValue = ThemeHolder.get();
                }


            // With no ThemeColors value every color stays 0, and those zeros are still passed to
            // formatColor and written to the views.
            if (ThemeHolderValue != null) {
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().l2Color
                ThemeColorsL2Color = ThemeHolderValue.l2Color;
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().t1Color
                ThemeColorsT1Color = ThemeHolderValue.t1Color;
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().b1Color
                ThemeColorsB1Color = ThemeHolderValue.b1Color;
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().t3Color
                ThemeColorsT3Color = ThemeHolderValue.t3Color;
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get().t5Color
                ThemeColorsT5Color = ThemeHolderValue.t5Color;
            }


                // read cn.galvizo.acg.util.ColorUtils.formatColor(50, cn.galvizo.acg.util.ThemeUtil.themeHolder.get().l2Color)
                ColorUtilsFormatColorThemeColorsL2Color = cn.galvizo.acg.util.ColorUtils.formatColor(50, ThemeColorsL2Color);
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // The view writes are grouped under the same masks as the reads, so each view is
            // touched only when a value it depends on was recomputed in this pass. Both layouts
            // get the same optionItemTypeEq0 flag.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.itemLayout, optionItemTypeEq0);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.leftLayout, optionItemTypeEq0);
            this.hkTag.setVisibility(goodsExchangeIsHKGoneVISIBLE);
            this.usTag.setVisibility(goodsExchangeIsUSGoneVISIBLE);
            this.delayTag.setVisibility(goodsExchangeIsDelayGoneVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Both strips share the one formatColor(50, l2Color) result, the badge gets b1Color,
            // and the texts get t1Color, t5Color and t3Color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.stripView, androidx.databinding.adapters.Converters.convertColorToDrawable(ColorUtilsFormatColorThemeColorsL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomStripView, androidx.databinding.adapters.Converters.convertColorToDrawable(ColorUtilsFormatColorThemeColorsL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.badgeLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeColorsB1Color));
            this.nameView.setTextColor(ThemeColorsT1Color);
            this.hkTag.setTextColor(ThemeColorsT5Color);
            this.usTag.setTextColor(ThemeColorsT5Color);
            this.delayTag.setTextColor(ThemeColorsT5Color);
            this.codeView.setTextColor(ThemeColorsT3Color);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, SelectedBooleanIconViewContextGetDrawableCompatIconViewContextDrawableSelectedDrawable);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, goodsGoodsNameParam);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, goodsCodeGetParam);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cn.galvizo.acg.util.ThemeUtil.themeHolder
        flag 1 (0x2L): option.goods.goodsCode
        flag 2 (0x4L): option.goods.goodsName
        flag 3 (0x8L): option.selected
        flag 4 (0x10L): option
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): option.selected.get() is false
        flag 7 (0x80L): option.selected.get() is true
        flag 8 (0x100L): cn.galvizo.acg.util.GoodsUtil.isUS(option.goods.exchange) is false
        flag 9 (0x200L): cn.galvizo.acg.util.GoodsUtil.isUS(option.goods.exchange) is true
        flag 10 (0x400L): cn.galvizo.acg.util.GoodsUtil.isDelay(option.goods.exchange) is false
        flag 11 (0x800L): cn.galvizo.acg.util.GoodsUtil.isDelay(option.goods.exchange) is true
        flag 12 (0x1000L): cn.galvizo.acg.util.GoodsUtil.isHK(option.goods.exchange) is false
        flag 13 (0x2000L): cn.galvizo.acg.util.GoodsUtil.isHK(option.goods.exchange) is true
    flag mapping end*/
}
