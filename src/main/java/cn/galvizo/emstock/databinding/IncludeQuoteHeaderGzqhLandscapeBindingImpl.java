/*
 * Binds a header layout to a GoodsComponent. The static theme field colors the labels. The
 * component's observable goods supplies formatted texts and three price colors, and is also handed
 * to an included price binding. setQuoteComponent and changes to the two registered fields set
 * bits in mDirtyFlags and schedule a rebind. executeBindings takes and clears those bits, updates
 * only the matching views and then executes the included binding; a navigation listener is also
 * accepted through setVariable.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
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
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;

public class IncludeQuoteHeaderGzqhLandscapeBindingImpl extends IncludeQuoteHeaderGzqhLandscapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: the root view in slot 0 contains the included price layout, whose
        // binding is stored in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"include_quote_price_zd_landscape"},
                new int[]{13},
                new int[]{R.layout.include_quote_price_zd_landscape});
        sViewsWithIds = null;
    }

    /**
     * Bit layout: 0x1 is the theme field, 0x2 the goods field, 0x8 a new quoteComponent and 0x10
     * full invalidation; no code in this class sets 0x4. The -1 start value is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final IncludeQuotePriceZdLandscapeBinding mboundView13;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DigitalTextView mboundView1;
    @NonNull
    private final DigitalTextView mboundView10;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView11;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView12;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView3;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView4;
    @NonNull
    private final DigitalTextView mboundView5;
    @NonNull
    private final DigitalTextView mboundView6;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView7;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final DigitalTextView mboundView9;

    public IncludeQuoteHeaderGzqhLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 14 slots that the private
        // constructor casts to view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteHeaderGzqhLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observables: the theme as field 0 and the component's goods as field 1.
        super(bindingComponent, root, 2);
        this.mboundView13 = (IncludeQuotePriceZdLandscapeBinding) bindings[13];
        // Ties the included binding to this one as a child binding.
        setContainedBinding(this.mboundView13);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (DigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AutoShrinkDigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AutoShrinkDigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AutoShrinkDigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AutoShrinkDigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (DigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first scheduled pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked under the lock and the nested binding outside it; pending work
        // in either one counts.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough because every mask tested in executeBindings includes it.
            mDirtyFlags = 16L;
        }
        // The included binding is invalidated too, so it rebinds fully in the same pass.
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The index matches updateRegistration in executeBindings; returning true asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeThemeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onChangeQuoteComponentGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeTheme(ObservableField<ThemeColors> ThemeTheme, int fieldId) {
        // Only a whole-value notification (BR._all), which ObservableField.set sends, marks the
        // theme bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuoteComponentGoods(ObservableField<Goods> QuoteComponentGoods, int fieldId) {
        // The goods bit 0x2 recomputes texts and price colors, but not the label colors, which
        // test 0x11.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 76 selects the navigation listener and 284 the component; any other id returns false.
        if (76 == variableId) {
            setLandscapePage((QuoteLandscapePage.GoodsNavListener) variable);
        } else if (284 == variableId) {
            setQuoteComponent((GoodsComponent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLandscapePage(@Nullable QuoteLandscapePage.GoodsNavListener LandscapePage) {
        // Only stores the listener; unlike setQuoteComponent, it sets no dirty bit and requests no
        // rebind.
        this.mLandscapePage = LandscapePage;
    }

    public void setQuoteComponent(@Nullable GoodsComponent QuoteComponent) {
        // The component is assigned before the 0x8 bit is set, so the scheduled pass reads the new
        // value.
        this.mQuoteComponent = QuoteComponent;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock; changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GoodsComponent quoteComponent = mQuoteComponent;
        // theme or goods changed
        long dirtyThemeOrGoods = dirtyFlags & 0x1bL;
        // Starts at 0 because only the theme branch assigns it; the other locals are given values
        // in each branch below.
        int themeT1Color = 0;
        int themeT2Color;
        String quoteComponentGoodsAbstractDiff;
        int quoteComponentGoodsAbstract31Color;
        Goods quoteComponentGoodsGet;
        String quoteComponentGoodsAbstractTotal2;
        String quoteComponentGoodsAbstractDateY_M_D;
        int quoteComponentGoodsAbstract51Color;
        String quoteComponentGoodsAbstractDiff2;
        String quoteComponentGoodsAbstractTotal;
        String quoteComponentGoodsAbstractGJ;
        int quoteComponentGoodsAbstract41Color;
        if (dirtyThemeOrGoods != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            // Both registrations are refreshed on any theme, goods or component change, so
            // replacing the component moves the goods listener to the new component's field.
            updateRegistration(0, theme);
            ThemeColors themeTheme;
            if (theme != null) {
                themeTheme = theme.get();
            } else {
                themeTheme = null;
            }
            ObservableField<Goods> quoteComponentGoods;
            if (quoteComponent != null) {
                quoteComponentGoods = quoteComponent.goods;
            } else {
                quoteComponentGoods = null;
            }
            updateRegistration(1, quoteComponentGoods);
            // Theme colors are taken only on a theme change or full invalidation and applied under
            // the same 0x11 test.
            if ((dirtyFlags & 0x11L) != 0L && themeTheme != null) {
                themeT1Color = themeTheme.t1Color;
                themeT2Color = themeTheme.t2Color;
            } else {
                themeT2Color = 0;
            }
            if (quoteComponentGoods != null) {
                quoteComponentGoodsGet = quoteComponentGoods.get();
            } else {
                quoteComponentGoodsGet = null;
            }
            // Texts are recomputed on a goods, component or full change; a theme-only pass (0x1)
            // skips them and leaves the views unchanged.
            if ((dirtyFlags & 0x1aL) != 0L) {
                quoteComponentGoodsAbstractTotal2 = DataUtils.formatPrice(quoteComponentGoodsGet, 4);
                quoteComponentGoodsAbstractGJ = DataUtils.formatPrice(quoteComponentGoodsGet, 3);
                quoteComponentGoodsAbstractDateY_M_D = DataUtils.formatDateY_M_D(quoteComponentGoodsGet, 1003);
                quoteComponentGoodsAbstractDiff = DataUtils.getValue(quoteComponentGoodsGet, 81);
                quoteComponentGoodsAbstractTotal = DataUtils.formatAmount(quoteComponentGoodsGet, 8);
                quoteComponentGoodsAbstractDiff2 = DataUtils.formatPrice(quoteComponentGoodsGet, 5);
            } else {
                quoteComponentGoodsAbstractDiff = null;
                quoteComponentGoodsAbstractTotal = null;
                quoteComponentGoodsAbstractDiff2 = null;
                quoteComponentGoodsAbstractTotal2 = null;
                quoteComponentGoodsAbstractGJ = null;
                quoteComponentGoodsAbstractDateY_M_D = null;
            }
            // Price colors have no inner mask. Example: a theme-only pass (0x1) keeps the texts
            // but recolors mboundView3, mboundView7 and mboundView8 from the new theme and the
            // current goods.
            quoteComponentGoodsAbstract41Color = ColorUtils.getColorByLastClose(themeTheme, quoteComponentGoodsGet, 4);
            quoteComponentGoodsAbstract51Color = ColorUtils.getColorByLastClose(themeTheme, quoteComponentGoodsGet, 5);
            quoteComponentGoodsAbstract31Color = ColorUtils.getColorByLastClose(themeTheme, quoteComponentGoodsGet, 3);
        } else {
            quoteComponentGoodsAbstractDateY_M_D = null;
            quoteComponentGoodsAbstract41Color = 0;
            quoteComponentGoodsAbstractDiff = null;
            quoteComponentGoodsAbstractDiff2 = null;
            quoteComponentGoodsAbstract31Color = 0;
            quoteComponentGoodsAbstractGJ = null;
            quoteComponentGoodsAbstractTotal = null;
            // This null never reaches setGoods, because that step needs 0x1a, and any bit of 0x1a
            // also selects the branch above.
            quoteComponentGoodsGet = null;
            quoteComponentGoodsAbstractTotal2 = null;
            themeT2Color = 0;
            quoteComponentGoodsAbstract51Color = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // The included binding gets the Goods object rather than the component.
            this.mboundView13.setGoods(quoteComponentGoodsGet);
            TextViewBindingAdapter.setText(this.mboundView11, quoteComponentGoodsAbstractDateY_M_D);
            TextViewBindingAdapter.setText(this.mboundView12, quoteComponentGoodsAbstractDiff);
            TextViewBindingAdapter.setText(this.mboundView3, quoteComponentGoodsAbstractGJ);
            TextViewBindingAdapter.setText(this.mboundView4, quoteComponentGoodsAbstractTotal);
            TextViewBindingAdapter.setText(this.mboundView7, quoteComponentGoodsAbstractTotal2);
            TextViewBindingAdapter.setText(this.mboundView8, quoteComponentGoodsAbstractDiff2);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            // In a theme pass with a null theme, these text colors become 0.
            this.mboundView1.setTextColor(themeT1Color);
            this.mboundView10.setTextColor(themeT1Color);
            this.mboundView11.setTextColor(themeT2Color);
            this.mboundView12.setTextColor(themeT2Color);
            this.mboundView2.setTextColor(themeT1Color);
            this.mboundView4.setTextColor(themeT2Color);
            this.mboundView5.setTextColor(themeT1Color);
            this.mboundView6.setTextColor(themeT1Color);
            this.mboundView9.setTextColor(themeT1Color);
        }
        if (dirtyThemeOrGoods != 0L) {
            this.mboundView3.setTextColor(quoteComponentGoodsAbstract31Color);
            this.mboundView7.setTextColor(quoteComponentGoodsAbstract41Color);
            this.mboundView8.setTextColor(quoteComponentGoodsAbstract51Color);
        }
        // Runs after setGoods above, so the nested binding uses the current goods in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.mboundView13);
    }
}
