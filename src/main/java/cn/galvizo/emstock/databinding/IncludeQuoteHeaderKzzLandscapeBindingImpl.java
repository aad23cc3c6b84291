/*
 * Binds a GoodsComponent's observable goods and the shared ThemeUtil.theme colors onto the views
 * of a layout, and passes the same goods to a nested IncludeQuotePriceZdLandscapeBinding. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits and clears them, recomputes only the texts and colors whose
 * inputs changed, pushes them to the views, and then runs the nested binding. The theme and goods
 * observables are registered again on each pass through local field slots 0 and 1, whose change
 * callbacks come back through onFieldChange. A click on the view that shows the goods name reaches
 * the component's ActionListener through onItemClick.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;

public class IncludeQuoteHeaderKzzLandscapeBindingImpl extends IncludeQuoteHeaderKzzLandscapeBinding implements ClickListener.ViewClickCallback {

    /**
     * Describes the 13 binding slots of the layout: the include inside the root view (slot 0) is
     * bound as a separate binding object stored at slot 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {12},
            new int[] {R.layout.include_quote_price_zd_landscape});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final IncludeQuotePriceZdLandscapeBinding mDetail;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView10;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView11;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView5;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView7;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // dirty flags: 0x1 theme, 0x2 goods, 0x8 component, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root once and returns one object per slot; index 12 holds the
     * nested binding for the included layout.
     */
    public IncludeQuoteHeaderKzzLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderKzzLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved: 0 for the theme field and 1 for the component's
        // goods field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mDetail = (IncludeQuotePriceZdLandscapeBinding) bindings[12];
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.mDetail);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's binding tag now that the view has been found, leaving the view's tag
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback10 = new ClickListener(this, 1);
        // The listener built just above carries id 1 back to onItemClick. invalidateAll then makes
        // the first pass a full rebind, which is the only pass that attaches that listener.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them: 0x10 alone is enough because every mask in
     * executeBindings includes it. The nested binding is invalidated as well, since it keeps its
     * own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id: 76 goes to setHandler and 284 to setComponent. Any other id is left
     * unset and reported as false, so a caller can tell that the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setHandler((QuoteLandscapePage.GoodsNavListener) variable);
        }
        else if (284 == variableId) {
            setComponent((GoodsComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the handler: no dirty bit is set and no rebind is requested.
     */
    public void setHandler(@Nullable QuoteLandscapePage.GoodsNavListener Handler) {
        this.mHandler = Handler;
    }
    /**
     * Bit 0x8 is part of masks 0x1a and 0x1b, so a new component re-reads its goods, texts and
     * price colors, but the theme-only label colors under 0x11 are left as they are.
     */
    public void setComponent(@Nullable GoodsComponent Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding's own @Bindable component property before the rebind
        // is scheduled.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mDetail.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called for the observables registered in executeBindings; the slot id says which one
     * changed, and returning true asks for a rebind.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComponentTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeComponentGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which ObservableField.set reports, marks the theme bit
     * 0x1; other property ids are ignored.
     */
    private boolean onChangeComponentTheme(ObservableField<ThemeColors> ComponentTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the theme handler, but it sets the goods bit 0x2.
     */
    private boolean onChangeComponentGoods(ObservableField<Goods> ComponentGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the flags and clears them under the lock first, so a change that lands while the views
     * are being updated sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsComponent component = mComponent;
        // 0x1b joins theme (0x1), goods (0x2), component (0x8) and full rebind (0x10); every value
        // computed below needs at least one of these.
        long themeOrGoodsDirty = 0x1bL & dirtyFlags;
        int normalColor = 0;
        int valueColor;
        String amountText;
        Goods goods;
        int lbColor;
        String price5Text;
        String price3Text;
        int price4Color;
        String price4Text;
        int price5Color;
        String lbText;
        String nameText;
        int nameColor;
        int price3Color;
        int labelColor;
        if (themeOrGoodsDirty != 0) {
            // The theme comes from the static ThemeUtil.theme field, not from the component. It is
            // registered again on slot 0 each pass so that its changes call back into
            // onFieldChange.
            ObservableField<ThemeColors> componentTheme = ThemeUtil.theme;
            updateRegistration(0, componentTheme);
            ThemeColors theme;
            if (componentTheme != null) {
                theme = componentTheme.get();
            } else {
                theme = null;
            }
            ObservableField<Goods> componentGoods;
            // A null component yields a null goods field; registering null on slot 1 drops any
            // subscription to an earlier component's goods.
            if (component != null) {
                componentGoods = component.goods;
            } else {
                componentGoods = null;
            }
            updateRegistration(1, componentGoods);
            // Label and value colors depend only on the theme, so they are computed under mask
            // 0x11 (theme or full rebind); a null theme gives color 0.
            if ((dirtyFlags & 0x11L) != 0) {
                normalColor = ColorUtils.getNormalColor(theme);
                if (theme != null) {
                    labelColor = theme.labelTextColor;
                    valueColor = theme.valueTextColor;
                } else {
                    labelColor = 0;
                    valueColor = 0;
                }
            } else {
                labelColor = 0;
                valueColor = 0;
            }
            if (componentGoods != null) {
                goods = componentGoods.get();
            } else {
                goods = null;
            }
            // Texts depend on goods only, under mask 0x1a (goods, component, full). Example: a
            // goods change alone gives flags 0x2, so 0x1b and 0x1a match and the texts and price
            // colors are refreshed, while 0x11 fails and the label colors stay as they were.
            if ((dirtyFlags & 0x1aL) != 0) {
                price4Text = DataUtils.formatPrice(goods, 4);
                price3Text = DataUtils.formatPrice(goods, 3);
                nameText = GoodsComponent.getNameOf(goods);
                amountText = DataUtils.formatAmount(goods, 8);
                price5Text = DataUtils.formatPrice(goods, 5);
                // formatLB receives the goods value for 94, or null when there are no goods.
                lbText = DataUtils.formatLB(goods != null ? goods.getValue(94) : null);
            } else {
                amountText = null;
                price5Text = null;
                lbText = null;
                price4Text = null;
                price3Text = null;
                nameText = null;
            }
            // Price and name colors need both the theme and the goods, so they are recomputed
            // under the broader 0x1b mask.
            price4Color = ColorUtils.getColorByLastClose(theme, goods, 4);
            nameColor = ColorUtils.getColorByPoM(theme, goods, -7);
            price5Color = ColorUtils.getColorByLastClose(theme, goods, 5);
            price3Color = ColorUtils.getColorByLastClose(theme, goods, 3);
            // The view at index 4 reuses the theme's normal color; it is applied only under 0x11,
            // the same mask under which normalColor was computed.
            lbColor = normalColor;
        } else {
            // These defaults only satisfy Java's definite-assignment rule. None of them reach a
            // view, because every value setter below is guarded by a mask that is a subset of
            // 0x1b.
            lbColor = 0;
            price3Color = 0;
            price3Text = null;
            nameText = null;
            lbText = null;
            price4Text = null;
            price5Text = null;
            goods = null;
            amountText = null;
            valueColor = 0;
            price5Color = 0;
            price4Color = 0;
            nameColor = 0;
            labelColor = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The nested price binding gets the same goods object; it updates its own views when
            // executeBindingsOn runs at the end.
            this.mDetail.setGoods(goods);
            TextViewBindingAdapter.setText(this.mboundView10, price3Text);
            TextViewBindingAdapter.setText(this.mboundView11, nameText);
            TextViewBindingAdapter.setText(this.mboundView3, amountText);
            TextViewBindingAdapter.setText(this.mboundView4, lbText);
            TextViewBindingAdapter.setText(this.mboundView7, price4Text);
            TextViewBindingAdapter.setText(this.mboundView8, price5Text);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Views 1, 2, 5, 6 and 9 get only a color from this binding, never text.
            this.mboundView1.setTextColor(labelColor);
            this.mboundView2.setTextColor(labelColor);
            this.mboundView3.setTextColor(valueColor);
            this.mboundView4.setTextColor(lbColor);
            this.mboundView5.setTextColor(labelColor);
            this.mboundView6.setTextColor(labelColor);
            this.mboundView9.setTextColor(labelColor);
        }
        if (themeOrGoodsDirty != 0) {
            // Guarded by the same mask as the color computation above, so the four colors set here
            // are always freshly computed.
            this.mboundView10.setTextColor(price3Color);
            this.mboundView11.setTextColor(nameColor);
            this.mboundView7.setTextColor(price4Color);
            this.mboundView8.setTextColor(price5Color);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener never changes, so it is attached on a full rebind only.
            this.mboundView11.setOnClickListener(mCallback10);
        }
        // Runs the nested binding's pending updates now, after it has received the new goods, so
        // both layouts are updated within this same pass.
        executeBindingsOn(mDetail);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        GoodsComponent component = mComponent;
        // sourceId is not checked because this binding builds a single ClickListener; nothing
        // happens when the component or its listener is null.
        if (component != null) {
            GoodsComponent.ActionListener componentDetailClickListener = component.getListener();
            if (componentDetailClickListener != null) {
                componentDetailClickListener.onDetailClick(callbackArg_0);
            }
        }
    }
}
