/*
 * Keeps a landscape quote header in sync with two observable sources: the app-wide theme holder
 * and the goods field of the GoodsComponent set as landscapeModel. A change in either source, or a
 * new model, sets its own bit in mDirtyFlags and schedules a rebind. executeBindings then
 * recomputes only the values behind the set bits and pushes formatted text and colours into the
 * header's text views. The nested price binding gets the same Goods value and is invalidated,
 * checked for pending work, given the lifecycle owner and flushed along with this binding, so both
 * layouts stay consistent.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class IncludeQuoteHeaderZggLandscapeBindingImpl extends IncludeQuoteHeaderZggLandscapeBinding  {

    /**
     * Holds the one nested layout: slot 13 of the mapped views array holds the binding for
     * include_quote_price_zd_landscape, included under the root at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the size of the bindings array: the root at 0, the text views at 1 to 12 and the
        // nested binding at 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {13},
            new int[] {R.layout.include_quote_price_zd_landscape});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @NonNull
    private final DigitalTextView priceText;

    @NonNull
    private final DigitalTextView changeText;

    @NonNull
    private final AutoShrinkDigitalTextView amountText;

    @NonNull
    private final AutoShrinkDigitalTextView turnoverText;

    @Nullable
    private final IncludeQuotePriceZdLandscapeBinding priceBinding;

    @NonNull
    private final DigitalTextView openText;

    @NonNull
    private final AutoShrinkDigitalTextView volumeText;

    @NonNull
    private final AutoShrinkDigitalTextView rangeText;

    @NonNull
    private final DigitalTextView closeText;

    @NonNull
    private final DigitalTextView prevCloseText;

    @NonNull
    private final AutoShrinkDigitalTextView bidText;

    @NonNull
    private final AutoShrinkDigitalTextView askText;

    @NonNull
    private final DigitalTextView ratioText;

    public IncludeQuoteHeaderZggLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 14-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderZggLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields, matching registration ids 0 (theme holder)
        // and 1 (goods field) used by executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.priceBinding = (IncludeQuotePriceZdLandscapeBinding) bindings[13];
        // Ties the nested binding to this one, so it is tracked as a child of this layout.
        setContainedBinding(this.priceBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.priceText = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.priceText.setTag(null);
        this.changeText = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.changeText.setTag(null);
        this.amountText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.amountText.setTag(null);
        this.turnoverText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.turnoverText.setTag(null);
        this.openText = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.openText.setTag(null);
        this.volumeText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.volumeText.setTag(null);
        this.rangeText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.rangeText.setTag(null);
        this.closeText = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.closeText.setTag(null);
        this.prevCloseText = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.prevCloseText.setTag(null);
        this.bidText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.bidText.setTag(null);
        this.askText = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.askText.setTag(null);
        this.ratioText = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.ratioText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks every value dirty so the first executeBindings pass fills all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask tested in executeBindings (0x1b,
                // 0x11, 0x1a) contains it, so all values are recomputed; the flags are replaced
                // here, not OR-ed.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, because a full refresh of this layout would
        // otherwise leave its views stale.
        priceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; if none is set, pending work in the nested
            // binding still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, so the caller can tell that this layout does not
        // use that variable.
        if (76 == variableId) {
            setPageHandler((cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener) variable);
        }
        else if (284 == variableId) {
            setLandscapeModel((GoodsComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageHandler(@Nullable cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener PageHandler) {
        // Only stores the handler; no dirty bit is set, so this call alone does not rebind any
        // view.
        this.landscapeData = PageHandler;
    }
    public void setLandscapeModel(@Nullable GoodsComponent LandscapeModel) {
        this.quoteComponent = LandscapeModel;
        synchronized(this) {
            // Bit 0x8 marks a new model; it lies in masks 0x1b and 0x1a, so goods text and
            // last-close colours are recomputed, but not the theme-only colours under mask 0x11.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding's bindable properties about the new model, and then
        // schedules executeBindings.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the nested binding's lifecycle-aware observers in step with
        // this one.
        priceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for the theme holder, 1 for the
        // goods field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set fires) sets the bit;
        // returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoods(ObservableField<Goods> Goods, int fieldId) {
        // Sets 0x2, which lies in masks 0x1b and 0x1a but not in 0x11, so new goods refresh the
        // text and the last-close colours but not the theme colours.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int theme2Color = 0;
        int theme1Color = 0;
        int colorByLastClose5 = 0;
        int colorByLastClose4 = 0;
        int colorByLastClose3 = 0;
        String stringFormatMoney = null;
        String stringFormatPrice4 = null;
        String stringFormatPrice3 = null;
        String stringFormatPriceZDF = null;
        String stringFormatPrice5 = null;
        GoodsComponent landscapeModel = quoteComponent;
        ThemeColors themeThemeColors = null;
        Goods landscapeModelGoodsValue = null;

        // 0x1b covers theme, goods, model and full refresh; any one of them causes both
        // observables to be read again and re-registered.
        if ((dirtyFlags & 0x1bL) != 0) {


            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering on every pass keeps the listener on the current holder; if the holder is
            // null, the theme stays null and the theme colours fall back to 0.
            updateRegistration(0, themeHolder);
            // read Theme.value
            if (themeHolder != null) {
                themeThemeColors = themeHolder.get();
            }
            // read Goods
            ObservableField<Goods> landscapeModelGoods = null;
            if (landscapeModel != null) {
                // read GoodsComponent.Goods
                landscapeModelGoods = landscapeModel.goods;
            }
            // Registering the goods field of the current model routes its changes to
            // onChangeGoods; with a null model the goods value stays null.
            updateRegistration(1, landscapeModelGoods);


            // Each theme colour falls back to 0 when no ThemeColors is set.
            if ((dirtyFlags & 0x11L) != 0) {

                    // read ThemeColors.t2Color
                    theme2Color = (((themeThemeColors) != null) ? (themeThemeColors.t2Color) : (0));
                    // read ThemeColors.t1Color
                    theme1Color = (themeThemeColors != null ? themeThemeColors.t1Color : 0);
            }

                // read Goods.value
                landscapeModelGoodsValue = landscapeModelGoods != null ? landscapeModelGoods.get() : null;
            // Example: a goods-only change gives dirtyFlags 0x2; 0x2 & 0x1a is nonzero, so the
            // five strings are formatted (even from a null Goods), while 0x2 & 0x11 is zero, so
            // the theme colours are skipped.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read DataUtils.formatPrice(Goods,4)
                stringFormatPrice4 = cn.galvizo.acg.util.DataUtils.formatPrice(landscapeModelGoodsValue, 4);
                // read DataUtils.formatPrice(Goods,3)
                stringFormatPrice3 = cn.galvizo.acg.util.DataUtils.formatPrice(landscapeModelGoodsValue, 3);
                // read DataUtils.formatAmount(Goods,54)
                stringFormatMoney = cn.galvizo.acg.util.DataUtils.formatAmount(landscapeModelGoodsValue, 54);
                // read DataUtils.formatPrice(Goods,5)
                stringFormatPrice5 = cn.galvizo.acg.util.DataUtils.formatPrice(landscapeModelGoodsValue, 5);
                // read DataUtils.formatZDF(Goods,90)
                stringFormatPriceZDF = cn.galvizo.acg.util.DataUtils.formatZDF(landscapeModelGoodsValue, 90);
            }

                // read ColorUtils.getColorByLastClose(value,Goods,4)
                colorByLastClose4 = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(themeThemeColors, landscapeModelGoodsValue, 4);
                // read ColorUtils.getColorByLastClose(value,Goods,5)
                colorByLastClose5 = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(themeThemeColors, landscapeModelGoodsValue, 5);
                // read ColorUtils.getColorByLastClose(value,Goods,3)
                colorByLastClose3 = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(themeThemeColors, landscapeModelGoodsValue, 3);
        }
        // Texts and the nested binding's goods are pushed only when goods, model or a full refresh
        // is dirty.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The nested price binding gets the same Goods value as this header's text views.
            this.priceBinding.setGoods(landscapeModelGoodsValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, stringFormatMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeText, stringFormatPrice3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rangeText, stringFormatPriceZDF);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bidText, stringFormatPrice4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.askText, stringFormatPrice5);
        }
        // Theme-only colours: each of these nine views takes t2Color or t1Color from the current
        // theme.
        if ((dirtyFlags & 0x11L) != 0) {

            this.priceText.setTextColor(theme2Color);
            this.changeText.setTextColor(theme2Color);
            this.amountText.setTextColor(theme1Color);
            this.turnoverText.setTextColor(theme1Color);
            this.openText.setTextColor(theme2Color);
            this.rangeText.setTextColor(theme1Color);
            this.closeText.setTextColor(theme2Color);
            this.prevCloseText.setTextColor(theme2Color);
            this.ratioText.setTextColor(theme2Color);
        }
        // Last-close colours depend on both theme and goods, so they use the wider 0x1b mask.
        if ((dirtyFlags & 0x1bL) != 0) {

            this.volumeText.setTextColor(colorByLastClose3);
            this.bidText.setTextColor(colorByLastClose4);
            this.askText.setTextColor(colorByLastClose5);
        }
        // Flushes the nested binding's pending changes in the same pass, after its goods were set
        // above.
        executeBindingsOn(priceBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): landscapeModel.goods
        flag 3 (0x8L): landscapeModel
        flag 4 (0x10L): null
    flag mapping end*/
}
