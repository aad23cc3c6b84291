/*
 * Binds a landscape quote header: twelve text views inside a root LinearLayout, plus an included
 * price layout, get their text and colours from a GoodsComponent and the global theme holder.
 * Setting the component, or a change to the theme ObservableField or to the component's goods
 * ObservableField, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of those bits and updates only the views that depend on them. The included price
 * binding is invalidated, given the lifecycle owner and the current goods, and executed at the end
 * of each pass, so parent and child stay in step.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeQuoteHeaderZqLandscapeBindingImpl extends IncludeQuoteHeaderZqLandscapeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots match the count passed to mapBindings; the include sits inside view 0
        // (the root), and its binding is stored in slot 13 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {13},
            new int[] {R.layout.include_quote_price_zd_landscape});
        // With no id table, every slot from 0 to 12 is found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final IncludeQuotePriceZdLandscapeBinding priceBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView firstText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView secondText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView priceText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView thirdText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView fourthText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView amountText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView lbText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView fifthText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView sixthText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView highPriceText;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView lowPriceText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView seventhText;

    public IncludeQuoteHeaderZqLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 14 views and bindings, indexed as
        // sIncludes describes; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderZqLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: slot 0 for the theme holder and slot 1 for the component's
        // goods, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.priceBinding = (IncludeQuotePriceZdLandscapeBinding) bindings[13];
        // Registering the child lets this binding count the included price layout's work as its
        // own.
        setContainedBinding(this.priceBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once it has been located, since the tag only served to
        // find its slot.
        this.rootLayout.setTag(null);
        this.firstText = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.secondText.setTag(null);
        this.priceText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.priceText.setTag(null);
        this.thirdText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.thirdText.setTag(null);
        this.fourthText = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.fourthText.setTag(null);
        this.amountText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.amountText.setTag(null);
        this.lbText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.lbText.setTag(null);
        this.fifthText = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.fifthText.setTag(null);
        this.sixthText = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.sixthText.setTag(null);
        this.highPriceText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.highPriceText.setTag(null);
        this.lowPriceText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.lowPriceText.setTag(null);
        this.seventhText = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.seventhText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x10 falls inside every mask
                // executeBindings tests (0x1b, 0x11, 0x1a), so this one bit forces a full rebind.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so its views are rebound when executeBindingsOn runs at
        // the end of the next pass.
        priceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included price binding counts as pending work here.
        if (priceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two handled, so a caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (76 == variableId) {
            setQuotePage((cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener) variable);
        }
        else if (284 == variableId) {
            setQuoteComponent((cn.galvizo.acg.act.quote.component.GoodsComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuotePage(@Nullable cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener QuotePage) {
        // Only stores the listener; executeBindings never reads it, so no dirty bit, notification
        // or rebind is raised.
        this.pageHandler = QuotePage;
    }
    public void setQuoteComponent(@Nullable cn.galvizo.acg.act.quote.component.GoodsComponent QuoteComponent) {
        this.landscapeModel = QuoteComponent;
        synchronized(this) {
            // Bit 0x8 marks a new component. It falls in masks 0x1b and 0x1a, so the goods field
            // is re-read and re-registered and every text is reformatted, while the theme-only
            // colours under 0x11 are left alone.
            mDirtyFlags |= 0x8L;
        }
        // The id notified is the same one setVariable maps to this setter.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included price binding observes with the same lifecycle as this one.
        priceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the theme holder, 1 for the
        // goods field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLandscapeModelHolderTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeLandscapeModelGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLandscapeModelHolderTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> LandscapeModelHolderTheme, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme bit 0x1. Returning true leads to a
        // rebind request; other field ids return false and cause nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLandscapeModelGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> LandscapeModelGoods, int fieldId) {
        // Same rule for the goods field, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // updating sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.quote.component.GoodsComponent landscapeModel = this.landscapeModel;
        int landscapeModelTextThirdTextColor = 0;
        int landscapeModelGoodsValue94LandscapeModeLBTextColor = 0;
        int landscapeModelTextTextColors = 0;
        java.lang.String marketUtilsFormatPriceLandscapeModelGoods3Int1 = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> landscapeModelHolderTheme = null;
        java.lang.String marketUtilsFormatLBLandscapeModelGoodsValue94 = null;
        int landscapeModelHighPriceTextColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors landscapeModelHolderThemeGet = null;
        java.lang.String marketUtilsFormatPriceLandscapeModelGoods4Int1 = null;
        cn.galvizo.acg.share.model.Goods landscapeModelGoods = null;
        int landscapeModelLowPriceTextColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> landscapeModelGoodsField = null;
        java.lang.String marketUtilsFormatAmountLandscapeModeGoods8Int1 = null;
        int landscapeModelPriceTextColor = 0;
        java.lang.String marketUtilsFormatPriceLandscapeModelGoods5Int1 = null;

        // A theme (0x1), goods (0x2), component (0x8) or full (0x10) change enters here. Both
        // observables are re-read and re-registered so that later changes still reach
        // onFieldChange.
        if ((dirtyFlags & 0x1bL) != 0) {



                // read ThemeUtil.themeHolder
                landscapeModelHolderTheme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // updateRegistration moves the listener to whatever object ThemeUtil.themeHolder
                // holds now; a null object drops the registration.
                updateRegistration(0, landscapeModelHolderTheme);
                if (landscapeModelHolderTheme != null) {
                    // read ThemeUtil.themeHolder.get()
                    landscapeModelHolderThemeGet = landscapeModelHolderTheme.get();
                }
                if (landscapeModel != null) {
                    // read landscapeModel.goods
                    landscapeModelGoodsField = landscapeModel.goods;
                }
                // With no component the goods field stays null, so its registration is dropped and
                // goods below stays null.
                updateRegistration(1, landscapeModelGoodsField);


                // Plain colours depend only on the theme, so they are recomputed just for 0x1 or
                // 0x10; for example, a goods-only change (0x2) skips this block. With no theme
                // value, the two field colours stay 0, which Android treats as fully transparent.
                if ((dirtyFlags & 0x11L) != 0) {
                        // read cn.galvizo.acg.util.ColorUtils.getNormalColor(landscapeModelHolderThemeGet)
                        landscapeModelTextTextColors = cn.galvizo.acg.util.ColorUtils.getNormalColor(landscapeModelHolderThemeGet);
                    if(landscapeModelHolderThemeGet != null) {
                        // read ThemeUtil.themeHolder.get().secondaryTextColor
                        landscapeModelTextThirdTextColor = landscapeModelHolderThemeGet.secondaryTextColor;
                        // read ThemeUtil.themeHolder.get().primaryTextColor
                        landscapeModelGoodsValue94LandscapeModeLBTextColor = landscapeModelHolderThemeGet.primaryTextColor;
                    }
                }
                if (landscapeModelGoodsField != null) {
                    // read landscapeModel.goods.get()
                    landscapeModelGoods = landscapeModelGoodsField.get();
                }
                // Text depends only on the goods, so it is reformatted for 0x2, 0x8 or 0x10 but
                // not for a theme-only change (0x1).
                if ((dirtyFlags & 0x1aL) != 0) {

                    // read cn.galvizo.acg.util.DataUtils.formatPrice(landscapeModelGoods,4)
                    marketUtilsFormatPriceLandscapeModelGoods4Int1 = cn.galvizo.acg.util.DataUtils.formatPrice(landscapeModelGoods, 4);
                    // read cn.galvizo.acg.util.DataUtils.formatPrice(landscapeModelGoods,3)
                    marketUtilsFormatPriceLandscapeModelGoods3Int1 = cn.galvizo.acg.util.DataUtils.formatPrice(landscapeModelGoods, 3);
                    // read cn.galvizo.acg.util.DataUtils.formatAmount(landscapeModelGoods,8)
                    marketUtilsFormatAmountLandscapeModeGoods8Int1 = cn.galvizo.acg.util.DataUtils.formatAmount(landscapeModelGoods, 8);
                    // read cn.galvizo.acg.util.DataUtils.formatPrice(landscapeModelGoods,5)
                    marketUtilsFormatPriceLandscapeModelGoods5Int1 = cn.galvizo.acg.util.DataUtils.formatPrice(landscapeModelGoods, 5);
                    // read cn.galvizo.acg.util.DataUtils.formatLB(landscapeModel.goods.getValue(94))
                    marketUtilsFormatLBLandscapeModelGoodsValue94 = cn.galvizo.acg.util.DataUtils.formatLB(landscapeModelGoods != null ? landscapeModelGoods.getValue(94) : null);
                }


                // read cn.galvizo.acg.util.ColorUtils.getColorByLastClose(landscapeModelHolderThemeGet,landscapeModelGoods,4)
                landscapeModelHighPriceTextColor = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(landscapeModelHolderThemeGet, landscapeModelGoods, 4);
                // read cn.galvizo.acg.util.ColorUtils.getColorByLastClose(landscapeModelHolderThemeGet,landscapeModelGoods,5)
                landscapeModelLowPriceTextColor = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(landscapeModelHolderThemeGet, landscapeModelGoods, 5);
                // read cn.galvizo.acg.util.ColorUtils.getColorByLastClose(landscapeModelHolderThemeGet,landscapeModelGoods,3)
                landscapeModelPriceTextColor = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(landscapeModelHolderThemeGet, landscapeModelGoods, 3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The included price layout gets the same goods before executeBindingsOn runs it, so
            // both show one snapshot.
            this.priceBinding.setGoods(landscapeModelGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, marketUtilsFormatPriceLandscapeModelGoods3Int1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, marketUtilsFormatAmountLandscapeModeGoods8Int1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lbText, marketUtilsFormatLBLandscapeModelGoodsValue94);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highPriceText, marketUtilsFormatPriceLandscapeModelGoods4Int1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowPriceText, marketUtilsFormatPriceLandscapeModelGoods5Int1);
        }
        // Most labels take the secondary text colour; thirdText and amountText take the primary
        // colour, and lbText takes the value from ColorUtils.getNormalColor.
        if ((dirtyFlags & 0x11L) != 0) {

            this.firstText.setTextColor(landscapeModelTextThirdTextColor);
            this.secondText.setTextColor(landscapeModelTextThirdTextColor);
            this.thirdText.setTextColor(landscapeModelGoodsValue94LandscapeModeLBTextColor);
            this.fourthText.setTextColor(landscapeModelTextThirdTextColor);
            this.lbText.setTextColor(landscapeModelTextTextColors);
            this.fifthText.setTextColor(landscapeModelTextThirdTextColor);
            this.sixthText.setTextColor(landscapeModelTextThirdTextColor);
            this.seventhText.setTextColor(landscapeModelTextThirdTextColor);
            this.amountText.setTextColor(landscapeModelGoodsValue94LandscapeModeLBTextColor);
        }
        // Price, high and low colours come from both theme and goods, so any bit in 0x1b refreshes
        // them. For example, a goods-only change (0x2) recolours these three while the other nine
        // text colours stay as they were.
        if ((dirtyFlags & 0x1bL) != 0) {

            this.priceText.setTextColor(landscapeModelPriceTextColor);
            this.highPriceText.setTextColor(landscapeModelHighPriceTextColor);
            this.lowPriceText.setTextColor(landscapeModelLowPriceTextColor);
        }
        // Runs the included binding's pending work last, after setGoods above has handed it the
        // goods.
        executeBindingsOn(priceBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
