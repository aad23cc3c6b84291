/*
 * Binds a landscape quote header. It watches the shared theme and the component's goods field,
 * formats goods values into four text views, colors labels from the theme and values by their
 * relation to the last close, and hands the goods to an included price binding. Setters and change
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then copies and clears
 * those bits, recomputes only the values whose inputs changed, re-registers the observed fields,
 * and finally runs the included binding's pending work.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class IncludeQuoteHeaderDjiLandscapeBindingImpl extends IncludeQuoteHeaderDjiLandscapeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all: the included price layout hangs under the root view at slot 0,
        // and its binding is stored in slot 9 of the mapped array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {9},
            new int[] {R.layout.include_quote_price_zd_landscape});
        // Null means mapBindings collects no views by id, so the mapped array holds only the
        // tagged views and the included binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView1;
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
    /**
     * Child binding for the included price layout; this class drives its invalidation, lifecycle
     * owner and execution.
     */
    @Nullable
    private final IncludeQuotePriceZdLandscapeBinding mboundView9;

    public IncludeQuoteHeaderDjiLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 10 entries, indexed the same way the
        // mboundView fields are numbered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderDjiLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can register: slot 0 for the theme
        // and slot 1 for the goods field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView9 = (IncludeQuotePriceZdLandscapeBinding) bindings[9];
        // Makes this binding the child's container, so rebind requests from the child are routed
        // through this binding.
        setContainedBinding(this.mboundView9);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view; each bound view below
        // is cleared the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings computes and writes every value.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than ORing into them; every mask tested in
     * executeBindings includes 0x10, so all values are redone. The included binding is invalidated
     * too, so both bindings refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView9.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the included binding still has
     * pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its generated id: 76 sets the presenter and 284 sets the component. Any
     * other id returns false, so the caller knows the variable was not applied here. A value of
     * the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setLandscapePresenter((cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener) variable);
        }
        else if (284 == variableId) {
            setQuoteComponent((cn.galvizo.acg.act.quote.component.GoodsComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener. No dirty bit is set and executeBindings never reads this field, so
     * assigning it triggers no rebind.
     */
    public void setLandscapePresenter(@Nullable cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener LandscapePresenter) {
        this.landscapePresenter = LandscapePresenter;
    }
    /**
     * Bit 0x8 is part of masks 0x1b and 0x1a but not 0x11. A new component therefore rereads its
     * goods field and redoes the texts and value colors, while the theme-only label colors are
     * left as they are.
     */
    public void setQuoteComponent(@Nullable cn.galvizo.acg.act.quote.component.GoodsComponent QuoteComponent) {
        this.quoteComponent = QuoteComponent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 284 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to the included binding, so parent and child observe with one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids are the slots passed to updateRegistration in executeBindings: 0 is
     * ThemeUtil.theme and 1 is the component's goods field. Returning true asks for a rebind; any
     * other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuoteComponentThemeQuoteTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeQuoteComponentGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which ObservableField.set reports) sets the theme bit
     * 0x1; notifications for other field ids are ignored.
     */
    private boolean onChangeQuoteComponentThemeQuoteTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> QuoteComponentThemeQuoteTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the theme handler, but sets bit 0x2 when a new goods value is set.
     */
    private boolean onChangeQuoteComponentGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> QuoteComponentGoods, int fieldId) {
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
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being written then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.quote.component.GoodsComponent quoteComponent = this.quoteComponent;
        int textColor = 0;
        int textColor3 = 0;
        java.lang.String valueOf = null;
        int textColor2 = 0;
        int colorByLastClose = 0;
        cn.galvizo.acg.share.model.Goods quoteComponentGoods = null;
        int textColor1 = 0;
        java.lang.String formatPrice2 = null;
        java.lang.String formatPrice = null;
        java.lang.String formatVolume = null;
        cn.galvizo.acg.helper.theme.ThemeColors quoteComponentThemeQuoteTheme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilTheme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> quoteComponentGoodsField = null;

        // 0x1b covers theme, goods, component and full rebind. For example, a theme change alone
        // leaves 0x1: this block runs, label colors are recomputed under 0x11, formatting under
        // 0x1a is skipped, and the last-close colors are still recomputed from the goods read
        // below.
        if ((dirtyFlags & 0x1bL) != 0) {
            // read ThemeUtil.theme
            themeUtilTheme = cn.galvizo.acg.util.ThemeUtil.theme;
            // Re-registering on every pass keeps the theme observed. Slot 1 is handled the same
            // way below, so observation follows the current component's goods field, and a null
            // field clears that slot.
            updateRegistration(0, themeUtilTheme);

            if (themeUtilTheme != null) {
                quoteComponentThemeQuoteTheme = themeUtilTheme.get();
            }

            if (quoteComponent != null) {
                // read QuoteComponent.goods
                quoteComponentGoodsField = quoteComponent.goods;
            }
            updateRegistration(1, quoteComponentGoodsField);

            // Label and value text colors come only from the theme; with a null theme they stay 0.
            if ((dirtyFlags & 0x11L) != 0 && quoteComponentThemeQuoteTheme != null) {
                textColor = quoteComponentThemeQuoteTheme.labelTextColor;
                textColor3 = quoteComponentThemeQuoteTheme.valueTextColor;
            }

            if (quoteComponentGoodsField != null) {
                quoteComponentGoods = quoteComponentGoodsField.get();
            }

            // Texts are reformatted only for goods, component or full-rebind bits. Each integer
            // argument is passed to DataUtils as given, and goods may be null here when the
            // component or its field is null.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read DataUtils.formatPrice(QuoteComponent.goods, 3)
                valueOf = cn.galvizo.acg.util.DataUtils.formatPrice(quoteComponentGoods, 3);
                // read DataUtils.formatPrice(QuoteComponent.goods, 4)
                formatPrice2 = cn.galvizo.acg.util.DataUtils.formatPrice(quoteComponentGoods, 4);
                // read DataUtils.formatPrice(QuoteComponent.goods, 5)
                formatPrice = cn.galvizo.acg.util.DataUtils.formatPrice(quoteComponentGoods, 5);
                // read DataUtils.formatVolume(QuoteComponent.goods, 7)
                formatVolume = cn.galvizo.acg.util.DataUtils.formatVolume(quoteComponentGoods, 7);
            }
            // read ColorUtils.getColorByLastClose(ThemeUtil.theme, QuoteComponent.goods, 5)
            colorByLastClose = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(quoteComponentThemeQuoteTheme, quoteComponentGoods, 5);
            // read ColorUtils.getColorByLastClose(ThemeUtil.theme, QuoteComponent.goods, 3)
            textColor2 = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(quoteComponentThemeQuoteTheme, quoteComponentGoods, 3);
            // read ColorUtils.getColorByLastClose(ThemeUtil.theme, QuoteComponent.goods, 4)
            textColor1 = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(quoteComponentThemeQuoteTheme, quoteComponentGoods, 4);
        }
        // These writes use the same 0x1a mask that produced their values, so a theme-only pass
        // leaves the text views and the child's goods untouched.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView9.setGoods(quoteComponentGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, valueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formatVolume);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, formatPrice2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, formatPrice);
        }
        // mboundView4 gets the theme's value color, while the other four views get the label
        // color.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor3);
            this.mboundView5.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
        }
        // Last-close colors depend on both theme and goods, so they are written for any bit in
        // 0x1b, the same condition under which they were computed.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.mboundView3.setTextColor(textColor2);
            this.mboundView7.setTextColor(textColor1);
            this.mboundView8.setTextColor(colorByLastClose);
        }
        // Runs the included binding's pending bindings now, after it has received the goods above.
        executeBindingsOn(mboundView9);
    }
    // dirty bits: 0x1 theme, 0x2 goods, 0x8 quote component, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
