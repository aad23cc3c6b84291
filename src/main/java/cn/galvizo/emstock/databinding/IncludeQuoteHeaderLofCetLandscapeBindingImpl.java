/*
 * Binds a GoodsComponent's observable goods and the shared ThemeUtil.theme colors onto a landscape
 * quote header of twelve numeric text views, and hands the same goods to an included price
 * binding. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later snapshots those bits, recomputes only the values whose inputs changed, and
 * writes them to the views. Bit 0x1 tracks the theme, 0x2 the goods field, 0x8 the component and
 * 0x10 a full refresh. The included binding is invalidated, given a lifecycle owner and executed
 * together with this one.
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

public class IncludeQuoteHeaderLofCetLandscapeBindingImpl extends IncludeQuoteHeaderLofCetLandscapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes one layout, whose binding lands in slot 13 of the 14-slot
        // array built by mapBindings; no view is bound by id alone, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {13},
            new int[] {R.layout.include_quote_price_zd_landscape});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Binding for the included price layout; its setGoods receives the same Goods shown here, and
     * its own pending work runs at the end of executeBindings.
     */
    @Nullable
    private final IncludeQuotePriceZdLandscapeBinding mboundView13;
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

    /**
     * Builds the 14-slot array of views and included bindings from root, indexed as the layout
     * numbered them, then hands it to the private constructor.
     */
    public IncludeQuoteHeaderLofCetLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderLofCetLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: slot 0 for the theme
        // field and slot 1 for the component's goods field.
        super(bindingComponent, root, 2
            );
        // Registering it as contained makes it rebind along with this binding.
        this.mboundView13 = (IncludeQuotePriceZdLandscapeBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view, once the view is held in its
        // field.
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
        // Marks root as owned by this binding; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing is enough because every mask tested in
                // executeBindings (0x1b, 0x11, 0x1a) contains 0x10, so all views are refreshed.
                mDirtyFlags = 0x10L;
        }
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any dirty bit is set here or the included binding has its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are binding variable ids; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (76 == variableId) {
            setPageListener((QuoteLandscapePage.GoodsNavListener) variable);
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
     * Only stores the handler: executeBindings never reads mHandler, so no dirty bit or rebind is
     * requested.
     */
    public void setPageListener(@Nullable QuoteLandscapePage.GoodsNavListener Handler) {
        this.mHandler = Handler;
    }
    public void setComponent(@Nullable GoodsComponent Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Bit 0x8 makes executeBindings re-read component.goods, reformat every text and
            // recompute the last-close and PoM colors, but the plain theme colors are not
            // rewritten because 0x8 is outside mask 0x11.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding's lifecycle in step with this one.
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so slot 0 is
        // the theme field and slot 1 the goods field.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeComponentGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeTheme(ObservableField<ThemeColors> ThemeTheme, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) marks bit 0x1; returning true tells the base
            // class to schedule a rebind, while any other property id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeComponentGoods(ObservableField<Goods> ComponentGoods, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x2 marks a new value in component.goods, so the texts and the
                        // goods-based colors are recomputed.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GoodsComponent component = mComponent;
        // For example, a theme change alone sets 0x1: 0x1 & 0x1b is nonzero so the block below
        // runs, 0x1 & 0x11 refreshes the t1/t2 colors, and 0x1 & 0x1a is zero so no text is
        // reformatted.
        long themeOrGoodsDirty = dirtyFlags & 0x1bL;
        int componentTextColorT = 0;
        int componentTextColor;
        int colorByPoM109;
        int colorByLastClose4;
        String amountText;
        String price5Text;
        String price3Text;
        String ratioText;
        Goods componentGoodsGoods;
        String valueDivide10000Text;
        int colorByLastClose5;
        String price4Text;
        int colorByLastClose3;

        if (themeOrGoodsDirty != 0L) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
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
            // Registering on every pass moves slot 1 onto the goods field of whichever component
            // is current.
            updateRegistration(1, componentGoods);
            // t2Color goes to componentTextColorT and t1Color to componentTextColor; a null theme
            // leaves both 0 and those zeros are still applied, while a pass without bits 0x1 and
            // 0x10 leaves them 0 unapplied because the same mask guards the write.
            if ((dirtyFlags & 0x11L) != 0L && themeColors != null) {
                componentTextColorT = themeColors.t2Color;
                componentTextColor = themeColors.t1Color;
            } else {
                componentTextColor = 0;
            }
            if (componentGoods != null) {
                componentGoodsGoods = componentGoods.get();
            } else {
                componentGoodsGoods = null;
            }
            // componentGoodsGoods can be null here when there is no component or its field is
            // empty; the numeric arguments select what DataUtils formats.
            if ((dirtyFlags & 0x1aL) != 0L) {
                price4Text = DataUtils.formatPrice(componentGoodsGoods, 4);
                valueDivide10000Text = DataUtils.formatValueDivide10000(componentGoodsGoods, 1033);
                price3Text = DataUtils.formatPrice(componentGoodsGoods, 3);
                ratioText = DataUtils.formatValueRatio(componentGoodsGoods, 109);
                amountText = DataUtils.formatAmount(componentGoodsGoods, 8);
                price5Text = DataUtils.formatPrice(componentGoodsGoods, 5);
            } else {
                ratioText = null;
                price3Text = null;
                amountText = null;
                price4Text = null;
                valueDivide10000Text = null;
                price5Text = null;
            }
            // The last-close and PoM colors depend on both theme and goods, so they are recomputed
            // whenever either is dirty.
            colorByLastClose4 = ColorUtils.getColorByLastClose(themeColors, componentGoodsGoods, 4);
            colorByLastClose5 = ColorUtils.getColorByLastClose(themeColors, componentGoodsGoods, 5);
            colorByLastClose3 = ColorUtils.getColorByLastClose(themeColors, componentGoodsGoods, 3);
            colorByPoM109 = ColorUtils.getColorByPoM(themeColors, componentGoodsGoods, 109);
        } else {
            valueDivide10000Text = null;
            colorByPoM109 = 0;
            ratioText = null;
            colorByLastClose3 = 0;
            price4Text = null;
            price5Text = null;
            price3Text = null;
            componentGoodsGoods = null;
            amountText = null;
            componentTextColor = 0;
            colorByLastClose5 = 0;
            colorByLastClose4 = 0;
        }
        // The same 0x1a mask guards these writes as guarded the formatting, so the null
        // placeholders from the else branches never reach the views.
        if ((dirtyFlags & 0x1aL) != 0L) {
                this.mboundView13.setGoods(componentGoodsGoods);
                TextViewBindingAdapter.setText(this.mboundView11, valueDivide10000Text);
                TextViewBindingAdapter.setText(this.mboundView12, ratioText);
                TextViewBindingAdapter.setText(this.mboundView3, price3Text);
                TextViewBindingAdapter.setText(this.mboundView4, amountText);
                TextViewBindingAdapter.setText(this.mboundView7, price4Text);
                TextViewBindingAdapter.setText(this.mboundView8, price5Text);
        }
        // Eight views take the fixed theme colors: t1 for views 11 and 4, t2 for the rest.
        if ((dirtyFlags & 0x11L) != 0L) {
                this.mboundView1.setTextColor(componentTextColorT);
                this.mboundView10.setTextColor(componentTextColorT);
                this.mboundView11.setTextColor(componentTextColor);
                this.mboundView2.setTextColor(componentTextColorT);
                this.mboundView4.setTextColor(componentTextColor);
                this.mboundView5.setTextColor(componentTextColorT);
                this.mboundView6.setTextColor(componentTextColorT);
                this.mboundView9.setTextColor(componentTextColorT);
        }
        // The remaining four views are colored from the goods data, so this write follows mask
        // 0x1b rather than 0x11.
        if (themeOrGoodsDirty != 0L) {
                this.mboundView12.setTextColor(colorByPoM109);
                this.mboundView3.setTextColor(colorByLastClose3);
                this.mboundView7.setTextColor(colorByLastClose4);
                this.mboundView8.setTextColor(colorByLastClose5);
        }
        // Runs the included binding's pending updates, such as the setGoods call above, in this
        // same pass.
        executeBindingsOn(mboundView13);
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
