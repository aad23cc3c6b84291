/*
 * Fills the FjjjA landscape quote header. Three views take only theme colours, three views show
 * formatted goods fields, and an included price block receives the same goods. Setters and
 * observable callbacks only set mDirtyFlags bits and request a rebind. executeBindings then
 * snapshots and clears the bits and recomputes only what the set bits cover. The bits are 0x1 for
 * the theme, 0x2 for the goods field, 0x8 for the component and 0x10 for a full invalidate.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import cn.galvizo.acg.widget.DigitalTextView;

public class IncludeQuoteHeaderFjjjALandscapeBindingImpl extends IncludeQuoteHeaderFjjjALandscapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 to 6 are the text views, and 7 is the included price
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {7},
            new int[] {R.layout.include_quote_price_zd_landscape});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final DigitalTextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final DigitalTextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final DigitalTextView mboundView6;
    @Nullable
    private final IncludeQuotePriceZdLandscapeBinding mboundView0;

    public IncludeQuoteHeaderFjjjALandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's views into an eight-entry array; the private constructor casts each
        // entry by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderFjjjALandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local observable slot count: slot 0 is the theme holder and slot 1 the component's goods
        // field.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (IncludeQuotePriceZdLandscapeBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so that the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 discards the all-ones initial value of mDirtyFlags. 0x10 still
                // hits masks 0x1b, 0x11 and 0x1a, so nothing is skipped.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false without touching state; 76 and 284 go to the two
        // setters below.
        if (76 == variableId) {
            setPageListener((QuoteLandscapePage.GoodsNavListener) variable);
        }
        else if (284 == variableId) {
            setQuoteComponent((GoodsComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageListener(@Nullable QuoteLandscapePage.GoodsNavListener PageListener) {
        // Stores the listener without setting dirty bits or requesting a rebind.
        this.mPageListener = PageListener;
    }
    public void setQuoteComponent(@Nullable GoodsComponent QuoteComponent) {
        this.mQuoteComponent = QuoteComponent;
        synchronized(this) {
            // 0x8 hits only 0x1b and 0x1a. The goods registration, the texts and the ratio colour
            // are refreshed, but the t1/t2 colours are not rewritten.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeQuoteComponentGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // A bit is set only when the whole observable value changed; a per-property notification
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteComponentGoods(ObservableField<Goods> QuoteComponentGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 covers the goods-dependent texts and the ratio colour, not the plain
                    // theme colours.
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
            // Taking and zeroing the flags under the lock lets changes made during this pass queue
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ObservableField<ThemeColors> theme = null;
            ThemeColors themeTheme = null;
            GoodsComponent quoteComponent = mQuoteComponent;
            int quoteComponentThemeT2Color = 0;
            // Example: setQuoteComponent alone leaves 0x8. 0x8 & 0x1b runs the recompute block,
            // and 0x8 & 0x1a rewrites the three texts and the included goods. 0x8 & 0x11 is zero,
            // so the t1/t2 colours are kept.
            long dirtyFlagsAndInvTheme = dirtyFlags & 0x1bL;
            int quoteComponentThemeT1Color = 0;
            Goods quoteComponentGoods = null;
            ObservableField<Goods> quoteComponentGoods1 = null;
            String formatted1033 = null;
            String formattedZdf = null;
            String formattedRatio = null;
            int ratioColor = 0;

        if (dirtyFlagsAndInvTheme != 0) {
            theme = ThemeUtil.themeHolder;
            // Re-registering slot 0 on each pass keeps the theme holder's changes arriving as bit
            // 0x1.
            updateRegistration(0, theme);


            if (theme != null) {
                themeTheme = theme.get();
            }


            if (quoteComponent != null) {
                quoteComponentGoods1 = quoteComponent.goods;
            }
            updateRegistration(1, quoteComponentGoods1);


            // t1/t2 stay 0 when the holder has no theme.
            if ((dirtyFlags & 0x11L) != 0) {
                if (themeTheme != null) {
                    quoteComponentThemeT2Color = themeTheme.t2Color;
                }
                if (themeTheme != null) {
                    quoteComponentThemeT1Color = themeTheme.t1Color;
                }
            }

            if (quoteComponentGoods1 != null) {
                quoteComponentGoods = quoteComponentGoods1.get();
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                // Field code 1033 goes through formatValueDivide10000, 90 through formatZDF and
                // 109 through formatValueRatio. The goods may be null here.
                formatted1033 = DataUtils.formatValueDivide10000(quoteComponentGoods, 1033);
                formattedZdf = DataUtils.formatZDF(quoteComponentGoods, 90);
                formattedRatio = DataUtils.formatValueRatio(quoteComponentGoods, 109);
            }
            // Sits outside the 0x1a check because this colour also changes with the theme alone.
            ratioColor = ColorUtils.getColorByPoM(themeTheme, quoteComponentGoods, 109);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView0.setGoods(quoteComponentGoods);
            TextViewBindingAdapter.setText(this.mboundView2, formatted1033);
            TextViewBindingAdapter.setText(this.mboundView4, formattedRatio);
            TextViewBindingAdapter.setText(this.mboundView6, formattedZdf);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Views 1, 3 and 5 take t2; value views 2 and 6 take t1.
            this.mboundView1.setTextColor(quoteComponentThemeT2Color);
            this.mboundView2.setTextColor(quoteComponentThemeT1Color);
            this.mboundView3.setTextColor(quoteComponentThemeT2Color);
            this.mboundView5.setTextColor(quoteComponentThemeT2Color);
            this.mboundView6.setTextColor(quoteComponentThemeT1Color);
        }
        if (dirtyFlagsAndInvTheme != 0) {
            // Only view 4, the ratio text, gets a value-driven colour.
            this.mboundView4.setTextColor(ratioColor);
        }
        // Runs after setGoods so the included block binds this pass's goods.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
