/*
 * Binds a header layout to theme colors, four observable long amounts, a list of goods and a click
 * listener. Setters and observable callbacks set bits in one dirty-flag word and then request a
 * rebind. executeBindings takes a snapshot of that word, clears it, and updates only the views
 * whose bits are set. Three nested item bindings, hosted inside the view at slot 1, receive the
 * first three goods and the listener and are bound at the end of each pass. Invalidation,
 * pending-state checks and lifecycle-owner changes are forwarded to them as well. Colors come from
 * the shared ThemeUtil.themeStyle field, which is read again and observed again on each pass that
 * needs it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * View references are resolved once in the constructor from the slot array. The only mutable state
 * besides the bound variables is mDirtyFlags, and every read or write of it synchronizes on this.
 */
public class HeaderSgtBindingImpl extends HeaderSgtBinding {

    /**
     * Describes the nested layouts. The 24 is the total slot count and must match the count passed
     * to mapBindings in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null because no view is looked up by id alone, so only tagged views and includes fill
     * the slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // Slots 21, 22 and 23 each get a separate binding of the same item layout, all placed
        // under the view at slot 1, so the three items are independent instances.
        sIncludes.setIncludes(1, 
            new String[] {"include_index_item", "include_index_item", "include_index_item"},
            new int[] {21, 22, 23},
            new int[] {R.layout.include_index_item, R.layout.include_index_item, R.layout.include_index_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Holds a nested binding rather than a view. setContainedBinding in the constructor links it
     * to this binding as a child.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeIndexItemBinding mboundView21;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView11;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeIndexItemBinding mboundView22;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView12;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeIndexItemBinding mboundView23;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView18;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView19;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Maps the inflated root into a 24-entry array indexed by slot number, then hands that array
     * to the private constructor.
     */
    public HeaderSgtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HeaderSgtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many observable slots it must track, numbered 0 to 5 as
        // used by updateRegistration. Slots 7 and 14 become the parent type's layLeft and
        // layRight.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Tags were only needed to find views during mapping. Clearing them leaves each view's tag
        // free.
        this.layLeft.setTag(null);
        this.layRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView21 = (cn.galvizo.emstock.databinding.IncludeIndexItemBinding) bindings[21];
        // Registers the include as a child so the base class can manage it together with this
        // binding.
        setContainedBinding(this.mboundView21);
        this.mboundView11 = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView22 = (cn.galvizo.emstock.databinding.IncludeIndexItemBinding) bindings[22];
        setContainedBinding(this.mboundView22);
        this.mboundView12 = (cn.galvizo.acg.widget.DigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView23 = (cn.galvizo.emstock.databinding.IncludeIndexItemBinding) bindings[23];
        setContainedBinding(this.mboundView23);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (cn.galvizo.acg.widget.DigitalTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (cn.galvizo.acg.widget.DigitalTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Associates the root view with this binding so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Runs after the field initializer has set every bit, and narrows the word to the
        // full-refresh bit so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone is enough because every mask tested in
                // executeBindings contains it, for example 0xa0 or 0xc0.
                mDirtyFlags = 0x80L;
        }
        // The nested bindings keep their own flags, so a full refresh here does not reach them
        // unless they are invalidated too.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock; then any include with pending work also makes
            // the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are compared as raw integers. An unknown id changes nothing and returns
        // false. A known id given an object of the wrong type fails at the cast.
        if (69 == variableId) {
            setValueFirst((androidx.databinding.ObservableLong) variable);
        }
        else if (230 == variableId) {
            setValueThird((androidx.databinding.ObservableLong) variable);
        }
        else if (73 == variableId) {
            setItemList((androidx.databinding.ObservableArrayList) variable);
        }
        else if (56 == variableId) {
            setSgtModel((app.market.sort.GoodsClickListener) variable);
        }
        else if (70 == variableId) {
            setValueSecond((androidx.databinding.ObservableLong) variable);
        }
        else if (231 == variableId) {
            setValueFourth((androidx.databinding.ObservableLong) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValueFirst(@Nullable androidx.databinding.ObservableLong ValueFirst) {
        // Moves the listener in slot 1 from the old observable to the new one, so later changes to
        // it reach onFieldChange with localFieldId 1. A null argument leaves the slot without an
        // observable.
        updateRegistration(1, ValueFirst);
        this.valueFirst = ValueFirst;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x82 in executeBindings, so just the text of the slot 19
            // view is recomputed.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding see that variable 69 was replaced, separately from the
        // view update.
        notifyPropertyChanged(69);
        // Schedules a pass rather than binding now, so several setters called in a row share one
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setValueThird(@Nullable androidx.databinding.ObservableLong ValueThird) {
        // Slot 2 and bit 0x4 drive only the text of the slot 12 view.
        updateRegistration(2, ValueThird);
        this.valueThird = ValueThird;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }
    @Override
    public void setItemList(@Nullable androidx.databinding.ObservableArrayList ItemList) {
        // Slot 3 observes list changes, so adding or removing goods sets bit 0x8 and the three
        // includes pick their items again.
        updateRegistration(3, ItemList);
        this.itemList = ItemList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setSgtModel(@Nullable app.market.sort.GoodsClickListener SgtModel) {
        // The listener is not observable, so nothing is registered. Only a later call to this
        // setter changes the handler given to the includes, through mask 0xc0.
        this.sgtModel = SgtModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setValueSecond(@Nullable androidx.databinding.ObservableLong ValueSecond) {
        // Bit 0x10 feeds both the formatted text and the color of the slot 18 view.
        updateRegistration(4, ValueSecond);
        this.valueSecond = ValueSecond;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setValueFourth(@Nullable androidx.databinding.ObservableLong ValueFourth) {
        // Bit 0x20 feeds both the formatted text and the color of the slot 11 view.
        updateRegistration(5, ValueFourth);
        this.valueFourth = ValueFourth;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the includes follow the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Slot 1 is the observable
        // set by setValueFirst whatever the handler below is named, and slot 0 is the theme holder
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeStyle((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeAmountOne((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeAmountTwo((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeGoodsList((androidx.databinding.ObservableArrayList) object, fieldId);
            case 4 :
                return onChangePriceOne((androidx.databinding.ObservableLong) object, fieldId);
            case 5 :
                return onChangePriceTwo((androidx.databinding.ObservableLong) object, fieldId);
        }
        // An unregistered slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeThemeStyle(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeStyle, int fieldId) {
        // Only whole-object notifications mark the bit. ObservableLong and ObservableField report
        // value changes with BR._all, and any other field id returns false without a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered in setValueFirst, so this sets the same bit 0x2 as that setter.
     */
    private boolean onChangeAmountOne(androidx.databinding.ObservableLong AmountOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 comes from setValueThird and shares bit 0x4 with it.
     */
    private boolean onChangeAmountTwo(androidx.databinding.ObservableLong AmountTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 comes from setItemList and shares bit 0x8 with it.
     */
    private boolean onChangeGoodsList(androidx.databinding.ObservableArrayList GoodsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 comes from setValueSecond and shares bit 0x10 with it.
     */
    private boolean onChangePriceOne(androidx.databinding.ObservableLong PriceOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 comes from setValueFourth and shares bit 0x20 with it.
     */
    private boolean onChangePriceTwo(androidx.databinding.ObservableLong PriceTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The word is copied and cleared under the lock. A setter or callback that fires while
            // views are being written sets bits in the fresh word and causes another pass, so the
            // change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep each variable fixed for the whole pass, even if a setter replaces it
        // meanwhile.
        androidx.databinding.ObservableLong valueFirst = this.valueFirst;
        androidx.databinding.ObservableLong valueThird = this.valueThird;
        androidx.databinding.ObservableArrayList itemList = this.itemList;
        app.market.sort.GoodsClickListener sgtModel = this.sgtModel;
        androidx.databinding.ObservableLong valueSecond = this.valueSecond;
        androidx.databinding.ObservableLong valueFourth = this.valueFourth;
        // Defaults are 0 or null. Every mask that uses a style value (0x81, 0x91, 0xa1) is
        // contained in 0xb1, so the theme has always been read before those values are used.
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeStyle = null;
        cn.galvizo.acg.helper.theme.ThemeColors styleValue = null;
        int androidStyleC1 = 0;
        int androidStyleBg3 = 0;
        int androidStyleBg1 = 0;
        int androidStyleT3 = 0;
        int androidStyleL2 = 0;
        int androidStyleSelectorListItem = 0;
        int androidStyleT1 = 0;
        java.lang.String valueFirstAmountFormat = null;
        java.lang.String valueThirdAmountFormat = null;
        cn.galvizo.acg.share.model.Goods itemListGet0 = null;
        cn.galvizo.acg.share.model.Goods itemListGet1 = null;
        cn.galvizo.acg.share.model.Goods itemListGet2 = null;
        long valueSecondGet = 0;
        java.lang.String valueSecondAmountFormat = null;
        int valueSecondColor = 0;
        long valueFourthGet = 0;
        java.lang.String valueFourthAmountFormat = null;
        int valueFourthColor = 0;

        // 0xb1 combines theme (0x1), valueSecond (0x10), valueFourth (0x20) and full refresh
        // (0x80). Example: setValueSecond alone sets 0x10. 0x10 & 0xb1 is nonzero, so styleValue
        // is loaded for the color helper, but 0x10 & 0x81 is 0, so the seven theme colors are not
        // copied.
        if ((dirtyFlags & 0xb1L) != 0) {

                // read ThemeUtil.themeStyle
                themeStyle = cn.galvizo.acg.util.ThemeUtil.themeStyle;
                // Registering again on every such pass makes slot 0 follow whatever object the
                // static field holds now.
                updateRegistration(0, themeStyle);
                if (themeStyle != null) {
                    styleValue = themeStyle.get();
                }

                // If the holder or its value is null, the color locals stay 0, and the views below
                // receive color 0 or resource 0.
                if ((dirtyFlags & 0x81L) != 0 && styleValue != null) {
                    // read style.c1
                    androidStyleC1 = styleValue.c1;
                    // read style.bg3
                    androidStyleBg3 = styleValue.bg3;
                    // read style.bg1
                    androidStyleBg1 = styleValue.bg1;
                    // read style.t3
                    androidStyleT3 = styleValue.t3;
                    // read style.l2
                    androidStyleL2 = styleValue.l2;
                    // read style.selectorListItem
                    androidStyleSelectorListItem = styleValue.selectorListItem;
                    // read style.t1
                    androidStyleT1 = styleValue.t1;
                }
        }
        // A null observable is formatted as 0L rather than skipped.
        if ((dirtyFlags & 0x82L) != 0) {

                // read DataUtils.formatAmount(valueFirst.get())
                valueFirstAmountFormat = cn.galvizo.acg.util.DataUtils.formatAmount(valueFirst != null ? valueFirst.get() : 0L);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                // read DataUtils.formatAmount(valueThird.get())
                valueThirdAmountFormat = cn.galvizo.acg.util.DataUtils.formatAmount(valueThird != null ? valueThird.get() : 0L);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                // getFromList returns null for a position past the end. With two goods, the third
                // include receives null; with a null list, all three receive null.
                if (itemList != null) {
                    itemListGet1 = (cn.galvizo.acg.share.model.Goods) getFromList(itemList, 1);
                    itemListGet0 = (cn.galvizo.acg.share.model.Goods) getFromList(itemList, 0);
                    itemListGet2 = (cn.galvizo.acg.share.model.Goods) getFromList(itemList, 2);
                }
        }
        // Example: a theme change sets 0x1. 0x1 & 0x91 is nonzero, so the color is recomputed,
        // while 0x1 & 0x90 is 0, so the formatted text is left as it was. A null valueSecond
        // counts as 0.
        if ((dirtyFlags & 0x91L) != 0) {

                if (valueSecond != null) {
                    valueSecondGet = valueSecond.get();
                }
                if ((dirtyFlags & 0x90L) != 0) {
                    valueSecondAmountFormat = cn.galvizo.acg.util.DataUtils.formatAmount(valueSecondGet);
                }
                // read ColorUtils.getColorByPoM(style, valueSecond.get())
                valueSecondColor = cn.galvizo.acg.util.ColorUtils.getColorByPoM(styleValue, valueSecondGet);
        }
        // Same scheme as above for valueFourth, with mask 0xa1 for the color and 0xa0 for the
        // text.
        if ((dirtyFlags & 0xa1L) != 0) {

                if (valueFourth != null) {
                    valueFourthGet = valueFourth.get();
                }
                if ((dirtyFlags & 0xa0L) != 0) {
                    valueFourthAmountFormat = cn.galvizo.acg.util.DataUtils.formatAmount(valueFourthGet);
                }
                // read ColorUtils.getColorByPoM(style, valueFourth.get())
                valueFourthColor = cn.galvizo.acg.util.ColorUtils.getColorByPoM(styleValue, valueFourthGet);
        }
        // The two side containers take the theme's selectorListItem as a drawable resource id; the
        // other views take plain colors, converted into drawables for backgrounds.
        if ((dirtyFlags & 0x81L) != 0) {

            this.layLeft.setBackgroundResource(androidStyleSelectorListItem);
            this.layRight.setBackgroundResource(androidStyleSelectorListItem);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidStyleBg3));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(androidStyleBg1));
            this.mboundView10.setTextColor(androidStyleT3);
            this.mboundView12.setTextColor(androidStyleT1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, androidx.databinding.adapters.Converters.convertColorToDrawable(androidStyleL2));
            this.mboundView15.setTextColor(androidStyleC1);
            this.mboundView16.setTextColor(androidStyleT3);
            this.mboundView17.setTextColor(androidStyleT3);
            this.mboundView19.setTextColor(androidStyleT1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(androidStyleL2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView20, androidx.databinding.adapters.Converters.convertColorToDrawable(androidStyleL2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(androidStyleL2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(androidStyleL2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(androidStyleL2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(androidStyleBg1));
            this.mboundView8.setTextColor(androidStyleC1);
            this.mboundView9.setTextColor(androidStyleT3);
        }
        // Positions 0, 1 and 2 go to slots 21, 22 and 23 in order. Goods beyond the third are not
        // shown.
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView21.setGoods(itemListGet0);
            this.mboundView22.setGoods(itemListGet1);
            this.mboundView23.setGoods(itemListGet2);
        }
        // 0xc0 is the listener bit plus full refresh; all three items share the same handler
        // object.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView21.setClickHandler(sgtModel);
            this.mboundView22.setClickHandler(sgtModel);
            this.mboundView23.setClickHandler(sgtModel);
        }
        // Text changes only with valueFourth or a full refresh, because the formatted amount does
        // not depend on the theme.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, valueFourthAmountFormat);
        }
        // Color also depends on the theme, hence the wider mask 0xa1.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView11.setTextColor(valueFourthColor);
        }
        // The slot 12 view shows valueThird; its color comes from the theme block above.
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, valueThirdAmountFormat);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, valueSecondAmountFormat);
        }
        // Like the slot 11 view, the slot 18 text and color use separate masks, so a theme change
        // recolors it without reformatting.
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView18.setTextColor(valueSecondColor);
        }
        // The slot 19 view shows valueFirst, formatted by the same amount helper.
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, valueFirstAmountFormat);
        }
        // The includes run last, after this pass has handed them goods and the handler, so their
        // views show those values in the same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeStyle
        flag 1 (0x2L): valueFirst
        flag 2 (0x4L): valueThird
        flag 3 (0x8L): itemList
        flag 4 (0x10L): valueSecond
        flag 5 (0x20L): valueFourth
        flag 6 (0x40L): sgtModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
