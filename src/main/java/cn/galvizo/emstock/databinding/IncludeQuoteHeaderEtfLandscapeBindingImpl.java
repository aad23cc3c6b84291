/*
 * Fills a landscape ETF quote header from a GoodsComponent's observable goods and the shared theme
 * holder, and passes the goods on to an included price block. Setters, invalidateAll and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears the bits, recomputes just the values whose inputs changed and writes them
 * to the views. Bit 0x1 marks the theme, 0x2 the goods field, 0x8 the component and 0x10 a full
 * invalidate.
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

public class IncludeQuoteHeaderEtfLandscapeBindingImpl extends IncludeQuoteHeaderEtfLandscapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: 0 is the root, 1 to 8 are the bound views, and 9 is the included
        // price layout placed under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {9},
            new int[] {R.layout.include_quote_price_zd_landscape});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final DigitalTextView mboundView1;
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
    @Nullable
    private final IncludeQuotePriceZdLandscapeBinding mboundView0;

    public IncludeQuoteHeaderEtfLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into a ten-entry array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderEtfLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: slot 0 for the theme holder and slot 1 for the component's
        // goods field.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (IncludeQuotePriceZdLandscapeBinding) bindings[9];
        setContainedBinding(this.mboundView0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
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
        setRootTag(root);
        // Called at construction so that the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside all three masks of executeBindings (0x1b, 0x11 and 0x1a), so
                // the next pass rewrites everything. It replaces any earlier bits rather than
                // adding to them.
                mDirtyFlags = 0x10L;
        }
        // The included block keeps its own dirty bits, so it is invalidated separately.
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
        // Pending work in the included block counts here even when this binding's own flags are
        // clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 76 and 284 are accepted. Any other id changes nothing and returns false, which
        // tells the caller the variable is not part of this layout.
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
        // Only stores the listener: no dirty bit is set and no rebind is requested.
        this.landscapePresenter = PageListener;
    }
    public void setQuoteComponent(@Nullable GoodsComponent QuoteComponent) {
        this.quoteComponent = QuoteComponent;
        synchronized(this) {
            // 0x8 is in masks 0x1b and 0x1a but not in 0x11. A new component therefore
            // re-registers its goods, reformats the texts and recomputes the value colours, while
            // the t1/t2 colours stay as they are.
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
        // localFieldId is the slot used in updateRegistration: 0 for the theme holder, 1 for the
        // goods field.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeQuoteComponentGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value change (BR._all) sets a bit; other field ids return false and trigger
        // nothing.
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
            // Copying and clearing the flags under the lock means changes that arrive while views
            // are being written set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ObservableField<ThemeColors> theme = null;
            ThemeColors themeTheme = null;
            GoodsComponent quoteComponent = this.quoteComponent;
            int quoteComponentThemeT2Color = 0;
            // Example: a theme change alone sets 0x1. 0x1 & 0x1b is non-zero, so this block runs;
            // 0x1 & 0x11 rewrites the t1/t2 colours; and 0x1 & 0x1a is zero, so the texts are not
            // reformatted.
            long dirtyFlagsAndInvTheme = dirtyFlags & 0x1bL;
            Goods quoteComponentGoods = null;
            int quoteComponentThemeT1Color = 0;
            ObservableField<Goods> quoteComponentGoods1 = null;
            String formattedPrice4 = null;
            String formattedAmount = null;
            String formattedPrice5 = null;
            String formattedRatio = null;
            int ratioColor = 0;
            int price5Color = 0;
            int price4Color = 0;

        if (dirtyFlagsAndInvTheme != 0) {
            theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);


            if (theme != null) {
                themeTheme = theme.get();
            }


            if (quoteComponent != null) {
                quoteComponentGoods1 = quoteComponent.goods;
            }
            // Slot 1 is re-pointed on each pass at the goods field of the component held now, so
            // notifications follow the last component that was set.
            updateRegistration(1, quoteComponentGoods1);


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

            // The Goods value, which is null when no component or goods is set, is formatted with
            // field codes 4, 5, 8 and 124.
            if ((dirtyFlags & 0x1aL) != 0) {
                formattedPrice4 = DataUtils.formatPrice(quoteComponentGoods, 4);
                formattedAmount = DataUtils.formatAmount(quoteComponentGoods, 8);
                formattedPrice5 = DataUtils.formatPrice(quoteComponentGoods, 5);
                formattedRatio = DataUtils.formatValueRatio(quoteComponentGoods, 124);
            }
            // These colours depend on both the theme and the goods, so they are recomputed
            // whenever any bit of 0x1b is set.
            ratioColor = ColorUtils.getColorByPoM(themeTheme, quoteComponentGoods, 124);
            price5Color = ColorUtils.getColorByLastClose(themeTheme, quoteComponentGoods, 5);
            price4Color = ColorUtils.getColorByLastClose(themeTheme, quoteComponentGoods, 4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView0.setGoods(quoteComponentGoods);
            TextViewBindingAdapter.setText(this.mboundView3, formattedAmount);
            TextViewBindingAdapter.setText(this.mboundView4, formattedPrice4);
            TextViewBindingAdapter.setText(this.mboundView7, formattedRatio);
            TextViewBindingAdapter.setText(this.mboundView8, formattedPrice5);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Views 1, 2, 5 and 6 take only the t2 colour; view 3 pairs its amount text with t1.
            this.mboundView1.setTextColor(quoteComponentThemeT2Color);
            this.mboundView2.setTextColor(quoteComponentThemeT2Color);
            this.mboundView3.setTextColor(quoteComponentThemeT1Color);
            this.mboundView5.setTextColor(quoteComponentThemeT2Color);
            this.mboundView6.setTextColor(quoteComponentThemeT2Color);
        }
        if (dirtyFlagsAndInvTheme != 0) {
            // Views 4, 7 and 8 are coloured by their own values: 4 and 8 via getColorByLastClose,
            // and 7 via getColorByPoM.
            this.mboundView4.setTextColor(price4Color);
            this.mboundView7.setTextColor(ratioColor);
            this.mboundView8.setTextColor(price5Color);
        }
        // Runs last so the included block binds the goods handed to it earlier in this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
