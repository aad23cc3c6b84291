/*
 * Fills the FjjjB landscape quote header. Views 2, 4 and 6 show goods values formatted from field
 * codes 62, 1033 and 124, views 1, 3 and 5 take only theme colours, and an included price block
 * receives the same goods. Setters and callbacks from the theme holder and the goods field just
 * set mDirtyFlags bits and request a rebind. executeBindings then snapshots and clears the bits
 * and, through masks 0x1b, 0x11 and 0x1a, writes only what changed.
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

public class IncludeQuoteHeaderFjjjBLandscapeBindingImpl extends IncludeQuoteHeaderFjjjBLandscapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 7 of the eight holds the included price layout; slot 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {7},
            new int[] {R.layout.include_quote_price_zd_landscape});
        // Null means no view is bound by id outside the mapped slots.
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

    public IncludeQuoteHeaderFjjjBLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderFjjjBLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the two updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            );
        // setContainedBinding attaches the included binding to this one as its container.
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
        // Marks everything dirty so that the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced by 0x10, which all three masks in executeBindings
                // include.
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
        // A pending included block makes this binding report pending work too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable 76 goes to setPageListener and 284 to setQuoteComponent; any other id returns
        // false.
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
        this.mPageListener = PageListener;
    }
    public void setQuoteComponent(@Nullable GoodsComponent QuoteComponent) {
        this.mQuoteComponent = QuoteComponent;
        synchronized(this) {
            // Bit 0x8 triggers re-registration of the new component's goods and a refresh of the
            // texts and the ratio colour. The t1/t2 colours need 0x1 or 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Property listeners hear about the change before the rebind is requested.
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
        // Slot numbers come from updateRegistration: 0 is the theme holder and 1 the goods field.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeQuoteComponentGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Reacts only to a replacement of the whole theme value; other field ids leave the flags
        // alone.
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
                    // Only a whole-value goods change sets 0x2; any other field id returns false.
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
            // Flags are read and zeroed together under the lock, so bits set during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ObservableField<ThemeColors> theme = null;
            ThemeColors themeTheme = null;
            int quoteComponentThemeT2Color = 0;
            GoodsComponent quoteComponent = mQuoteComponent;
            // Example: a goods replacement sets 0x2. 0x2 & 0x1b runs the recompute block, and 0x2
            // & 0x1a rewrites views 2, 4 and 6 and the included goods. 0x2 & 0x11 is zero, so the
            // theme colours stay.
            long dirtyFlagsAndInvTheme = dirtyFlags & 0x1bL;
            int quoteComponentThemeT1Color = 0;
            Goods quoteComponentGoods = null;
            ObservableField<Goods> quoteComponentGoods1 = null;
            String formatted1033 = null;
            String formattedRatio = null;
            String formatted62 = null;
            int ratioColor = 0;

        if (dirtyFlagsAndInvTheme != 0) {
            theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);


            if (theme != null) {
                themeTheme = theme.get();
            }


            if (quoteComponent != null) {
                quoteComponentGoods1 = quoteComponent.goods;
            }
            // With no component the slot is registered with null, and the goods below stay null.
            updateRegistration(1, quoteComponentGoods1);


            // Without a theme both plain colours remain 0.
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
                // Both 1033 and 62 go through formatValueDivide10000; 124 goes through
                // formatValueRatio.
                formatted1033 = DataUtils.formatValueDivide10000(quoteComponentGoods, 1033);
                formattedRatio = DataUtils.formatValueRatio(quoteComponentGoods, 124);
                formatted62 = DataUtils.formatValueDivide10000(quoteComponentGoods, 62);
            }
            // Computed outside the 0x1a check because it depends on the theme as well as the
            // goods.
            ratioColor = ColorUtils.getColorByPoM(themeTheme, quoteComponentGoods, 124);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView0.setGoods(quoteComponentGoods);
            // View 2 shows field 62 and view 4 shows field 1033.
            TextViewBindingAdapter.setText(this.mboundView2, formatted62);
            TextViewBindingAdapter.setText(this.mboundView4, formatted1033);
            TextViewBindingAdapter.setText(this.mboundView6, formattedRatio);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setTextColor(quoteComponentThemeT2Color);
            // Value views 2 and 4 take t1; views 1, 3 and 5 take t2.
            this.mboundView2.setTextColor(quoteComponentThemeT1Color);
            this.mboundView3.setTextColor(quoteComponentThemeT2Color);
            this.mboundView4.setTextColor(quoteComponentThemeT1Color);
            this.mboundView5.setTextColor(quoteComponentThemeT2Color);
        }
        if (dirtyFlagsAndInvTheme != 0) {
            // View 6 takes the colour derived from its ratio value.
            this.mboundView6.setTextColor(ratioColor);
        }
        // Runs last so the included block binds the goods set just above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
