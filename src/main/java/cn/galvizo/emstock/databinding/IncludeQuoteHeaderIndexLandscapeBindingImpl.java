/*
 * Binds a landscape quote header to the current theme colours and to the goods held by a
 * GoodsComponent, and forwards those goods to an included price-change layout. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the lock and updates only the views whose inputs changed. Bit
 * 0x1 marks a theme change, 0x2 a goods change, 0x8 a new component and 0x10 a full invalidate.
 * The included binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class IncludeQuoteHeaderIndexLandscapeBindingImpl extends IncludeQuoteHeaderIndexLandscapeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots match the count passed to mapBindings. Slot 0, the root container, holds
        // one included layout, whose binding is stored in slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {13},
            new int[] {R.layout.include_quote_price_zd_landscape});
        // With no id table, every view is reached through its slot index in the bindings array
        // rather than by view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView priceView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView changeView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView highView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView openView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView lowView;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView volumeView;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding includePriceZd;

    public IncludeQuoteHeaderIndexLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 14-entry array indexed by the slot
        // numbers that the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderIndexLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: the theme holder at 0
        // and the goods holder at 1. The label views at slots 7, 11, 1, 3, 5 and 9 go to the
        // superclass.
        super(bindingComponent, root, 2
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[7]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[11]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[9]
            );
        this.includePriceZd = (cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding) bindings[13];
        setContainedBinding(this.includePriceZd);
        this.container = (android.widget.LinearLayout) bindings[0];
        // The tags only served to locate views while mapping; clearing them leaves each view's tag
        // unset once binding starts.
        this.container.setTag(null);
        this.priceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.priceView.setTag(null);
        this.changeView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.changeView.setTag(null);
        this.highView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2];
        this.highView.setTag(null);
        this.openView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.openView.setTag(null);
        this.lowView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.lowView.setTag(null);
        this.volumeView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.volumeView.setTag(null);
        this.priceText.setTag(null);
        this.riseText.setTag(null);
        this.highText.setTag(null);
        this.lowText.setTag(null);
        this.volumeText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // The constructor's call replaces the all-ones starting value of mDirtyFlags with 0x10, so
        // the first executeBindings treats every input as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 alone matches every mask used in
                // executeBindings (0x1b, 0x11 and 0x1a), which makes any earlier partial bits
                // redundant.
                mDirtyFlags = 0x10L;
        }
        includePriceZd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this binding's own bits. The included binding is then
        // asked separately, so pending work in either one reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePriceZd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 76 sets the navigation listener and 284 the component. Any other id returns
        // false so the caller knows it was not handled. A mismatched object type for a matched id
        // fails at the cast.
        if (76 == variableId) {
            setPage((cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener) variable);
        }
        else if (284 == variableId) {
            setQuoteComponent((cn.galvizo.acg.act.quote.component.GoodsComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener Page) {
        // Only stores the listener. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read this field.
        this.goodsNavListener = Page;
    }
    public void setQuoteComponent(@Nullable cn.galvizo.acg.act.quote.component.GoodsComponent QuoteComponent) {
        this.goodsComponent = QuoteComponent;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-register the new component's goods holder and redo
            // the text and the high, open and low colours. Because 0x8 lies outside 0x11, the pure
            // theme colours are left as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe one lifecycle.
        this.includePriceZd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings: 0 for the
        // theme holder and 1 for the goods holder. Returning true tells the caller a rebind is
        // needed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsChanged((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder, int fieldId) {
        // Only a BR._all notification marks the theme dirty. A change reported under any other
        // field id is ignored and returns false, and onGoodsChanged follows the same rule for bit
        // 0x2.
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
    private boolean onGoodsChanged(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> QuoteComponentGoods, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsComponent quoteComponent = this.goodsComponent;
        // 0x1b covers the theme, goods, component and full-invalidate bits. For example, a lone
        // goods change (0x2) enters the block and matches 0x1a for text, but it does not match
        // 0x11, so the theme colours are skipped.
        long themeOrGoodsDirty = dirtyFlags & 0x1bL;
        int c1Color = 0;
        int c3Color = 0;
        int t1Color = 0;
        int t2Color = 0;
        int highColor = 0;
        int openColor = 0;
        int lowColor = 0;
        String priceValue = null;
        String changeValue = null;
        String highPrice = null;
        String openPrice = null;
        String lowPrice = null;
        String volumeAmount = null;
        Goods goods = null;

        if (themeOrGoodsDirty != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering again on each relevant pass moves the listener to whichever holder is
            // current, including a null one.
            updateRegistration(0, themeHolder);
            ThemeColors theme = null;
            if (themeHolder != null) {
                theme = themeHolder.get();
            }
            ObservableField<Goods> goodsHolder = null;
            if (quoteComponent != null) {
                goodsHolder = quoteComponent.goods;
            }
            // With no component, goodsHolder stays null, so goods stays null and the formatters
            // and colour helpers below receive null.
            updateRegistration(1, goodsHolder);
            // When the theme is null, these four colours stay 0 and are applied as 0 below.
            if ((dirtyFlags & 0x11L) != 0 && theme != null) {
                t2Color = theme.t2Color;
                t1Color = theme.t1Color;
                c3Color = theme.c3Color;
                c1Color = theme.c1Color;
            }
            if (goodsHolder != null) {
                goods = goodsHolder.get();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                highPrice = DataUtils.formatPrice(goods, 4);
                lowPrice = DataUtils.formatPrice(goods, 3);
                changeValue = DataUtils.getValue(goods, 76);
                priceValue = DataUtils.getValue(goods, 75);
                volumeAmount = DataUtils.formatAmount(goods, 8);
                openPrice = DataUtils.formatPrice(goods, 5);
            }
            // These colours depend on both the theme and the goods, so they are recomputed
            // whenever any of the four input bits is set. The theme passed in may be null.
            highColor = ColorUtils.getColorByLastClose(theme, goods, 4);
            openColor = ColorUtils.getColorByLastClose(theme, goods, 5);
            lowColor = ColorUtils.getColorByLastClose(theme, goods, 3);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // The included layout receives the goods here, before it is executed at the end of
            // this method.
            this.includePriceZd.setGoods(goods);
            TextViewBindingAdapter.setText(this.priceView, priceValue);
            TextViewBindingAdapter.setText(this.changeView, changeValue);
            TextViewBindingAdapter.setText(this.highView, highPrice);
            TextViewBindingAdapter.setText(this.openView, openPrice);
            TextViewBindingAdapter.setText(this.lowView, lowPrice);
            TextViewBindingAdapter.setText(this.volumeView, volumeAmount);
        }
        // A component or goods change alone does not repaint the labels; only a theme change or a
        // full invalidate does.
        if ((dirtyFlags & 0x11L) != 0) {
            this.priceView.setTextColor(c1Color);
            this.changeView.setTextColor(c3Color);
            this.volumeView.setTextColor(t1Color);
            this.priceText.setTextColor(t2Color);
            this.riseText.setTextColor(t2Color);
            this.highText.setTextColor(t2Color);
            this.lowText.setTextColor(t2Color);
            this.volumeText.setTextColor(t2Color);
            this.amountText.setTextColor(t2Color);
        }
        if (themeOrGoodsDirty != 0) {
            this.highView.setTextColor(highColor);
            this.openView.setTextColor(openColor);
            this.lowView.setTextColor(lowColor);
        }
        // The included binding's pending work runs after this binding's views are updated, so it
        // sees the goods set above.
        executeBindingsOn(includePriceZd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
