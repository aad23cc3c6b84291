/*
 * Binds a landscape quote header layout to a GoodsComponent. It formats four values from the
 * component's goods into digital text views and tints texts from the shared theme and from how the
 * goods stand against last close. It also hands the goods to the included price layout held in
 * slot 9. Setters and observable callbacks record bits in mDirtyFlags; executeBindings snapshots
 * them, refreshes only the affected views and then runs the child binding. The GoodsNavListener
 * given to setQuotePage is kept in its bindable field without causing a rebind.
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

public class IncludeQuoteHeaderGjqhLandscapeBindingImpl extends IncludeQuoteHeaderGjqhLandscapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // A 10-slot bindings array; the included price layout is inflated inside the root view
        // (index 0), and its binding fills slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"include_quote_price_zd_landscape"},
                new int[]{9},
                new int[]{R.layout.include_quote_price_zd_landscape});
        // No views are captured by id alone, so mapBindings has nothing to look up through this
        // table.
        sViewsWithIds = null;
    }

    /**
     * Bit map: 0x1 theme, 0x2 component goods, 0x8 component, 0x10 full rebind. The constructor's
     * invalidateAll replaces the -1 start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    // views
    @Nullable
    private final IncludeQuotePriceZdLandscapeBinding mboundView9;
    @NonNull
    private final LinearLayout mboundView0;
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

    public IncludeQuoteHeaderGjqhLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 10-slot array that the private constructor
        // casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteHeaderGjqhLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for theme and 1 for the component's goods, the ids onFieldChange
        // switches on.
        super(bindingComponent, root, 2
                );
        this.mboundView9 = (IncludeQuotePriceZdLandscapeBinding) bindings[9];
        // Registers the included price binding as this binding's child before any view fields are
        // read.
        setContainedBinding(this.mboundView9);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Marks everything dirty and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Sets only 0x10, which every mask in executeBindings includes, and invalidates the included
     * child before scheduling the rebind.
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
     * Pending work means any dirty bit here or unbound changes in the included child; the lock
     * guards the read against setters on other threads.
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
     * Id 76 goes to setQuotePage and 284 to setComponent, and any other id returns false. A value
     * of the wrong type for a matching id makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (76 == variableId) {
            setQuotePage((QuoteLandscapePage.GoodsNavListener) variable);
        }
        else {
            if (284 != variableId) {
                return false;
            }
            setComponent((GoodsComponent) variable);
        }
        return true;
    }

    /**
     * Stores the listener without setting a dirty bit, notifying or requesting a rebind.
     */
    public void setQuotePage(@Nullable QuoteLandscapePage.GoodsNavListener quotePage) {
        this.mQuotePage = quotePage;
    }

    /**
     * Sets 0x8, which every goods-dependent mask includes, so the next pass reads goods from the
     * new component and moves slot 1's registration onto its observable.
     */
    public void setComponent(@Nullable GoodsComponent component) {
        this.mComponent = component;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Passes the owner to the included child so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the shared theme and slot 1 the component's goods; any other id is ignored, and a
     * true result lets the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts. Any other property id returns false and leaves
     * the flags alone; the goods handler below follows the same rule with bit 0x2.
     */
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoods(ObservableField<Goods> goods, int fieldId) {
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
        long dirtyFlags;
        // Snapshot then clear under the lock, so changes that arrive mid-pass set fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GoodsComponent component = mComponent;
        // 0x1b is every bit in use: theme, goods, component and full. Theme and goods are read
        // together because the tone colors need both, so a theme-only change still re-reads the
        // goods.
        long themeOrGoodsDirty = 0x1bL & dirtyFlags;
        int t2 = 0;
        int t1;
        String goodsLastUpFormatPrice;
        int goodsToneColorCloseColor;
        int goodsToneColorCloseColor1;
        Goods goods;
        String goodsZdLastUpFormatPrice;
        String goodsYingledFormatZdf;
        int goodsToneColorCloseColor2;
        String goodsVolFormatPrice;
        if (themeOrGoodsDirty != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
            // Registering slot 0 on the static ThemeUtil.currentTheme makes any later set on it
            // reach onChangeTheme.
            updateRegistration(0, theme);
            ThemeColors themeColors;
            if (theme != null) {
                themeColors = theme.get();
            } else {
                themeColors = null;
            }
            ObservableField<Goods> componentGoods;
            if (component != null) {
                componentGoods = component.goods;
            } else {
                componentGoods = null;
            }
            // Slot 1 follows the current component's goods field; a null component passes null,
            // and a new component moves the registration to its field.
            updateRegistration(1, componentGoods);
            // t1 and t2 are taken only on a theme or full change with a theme object present;
            // otherwise they stay 0. On a goods-only change they go unused, since the text colors
            // below are written only under 0x11.
            if ((dirtyFlags & 0x11L) != 0L && themeColors != null) {
                t2 = themeColors.t2;
                t1 = themeColors.t1;
            } else {
                t1 = 0;
            }
            if (componentGoods != null) {
                goods = componentGoods.get();
            } else {
                goods = null;
            }
            // 0x1a: texts are reformatted only when goods, component or a full pass changed, not
            // on a theme-only change.
            if ((dirtyFlags & 0x1aL) != 0L) {
                goodsZdLastUpFormatPrice = DataUtils.formatPrice(goods, 4);
                goodsYingledFormatZdf = DataUtils.formatPrice(goods, 3);
                goodsVolFormatPrice = DataUtils.formatPrice(goods, 5);
                goodsLastUpFormatPrice = DataUtils.formatPrice(goods, 119);
            } else {
                goodsLastUpFormatPrice = null;
                goodsZdLastUpFormatPrice = null;
                goodsYingledFormatZdf = null;
                goodsVolFormatPrice = null;
            }
            // Tone colors are recomputed on every change in this block. Each selector matches its
            // view's formatter argument: 3 for mboundView3, 4 for mboundView7, 5 for mboundView8.
            goodsToneColorCloseColor2 = ColorUtils.getColorByLastClose(themeColors, goods, 5);
            goodsToneColorCloseColor = ColorUtils.getColorByLastClose(themeColors, goods, 3);
            goodsToneColorCloseColor1 = ColorUtils.getColorByLastClose(themeColors, goods, 4);
        } else {
            goodsYingledFormatZdf = null;
            goodsLastUpFormatPrice = null;
            goodsVolFormatPrice = null;
            goodsToneColorCloseColor = 0;
            goodsToneColorCloseColor1 = 0;
            goods = null;
            goodsZdLastUpFormatPrice = null;
            t1 = 0;
            goodsToneColorCloseColor2 = 0;
        }
        // The included layout gets the same goods object the texts are formatted from, so both
        // show the same instrument.
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.mboundView9.setGoods(goods);
            TextViewBindingAdapter.setText(this.mboundView3, goodsYingledFormatZdf);
            TextViewBindingAdapter.setText(this.mboundView4, goodsLastUpFormatPrice);
            TextViewBindingAdapter.setText(this.mboundView7, goodsZdLastUpFormatPrice);
            TextViewBindingAdapter.setText(this.mboundView8, goodsVolFormatPrice);
        }
        // Theme-only colors: mboundView4 takes t1, and the other four take t2.
        if ((dirtyFlags & 0x11L) != 0L) {
            this.mboundView1.setTextColor(t2);
            this.mboundView2.setTextColor(t2);
            this.mboundView4.setTextColor(t1);
            this.mboundView5.setTextColor(t2);
            this.mboundView6.setTextColor(t2);
        }
        if (themeOrGoodsDirty != 0L) {
            this.mboundView3.setTextColor(goodsToneColorCloseColor);
            this.mboundView7.setTextColor(goodsToneColorCloseColor1);
            this.mboundView8.setTextColor(goodsToneColorCloseColor2);
        }
        // The child's pending bindings run last, after setGoods has given it the current goods.
        executeBindingsOn(mboundView9);
    }
}
