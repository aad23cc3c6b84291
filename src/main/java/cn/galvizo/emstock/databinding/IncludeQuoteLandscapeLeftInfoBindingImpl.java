/*
 * Binds a landscape quote panel made of a root row, four divider views and five label/value rows,
 * all five inflated from the same item layout. Theme colours come from the shared
 * ThemeUtil.themeColors observable, and the values come from the goods field of the GoodsComponent
 * given to setViewModel. These two are watched as local fields 0 and 1, and a change to either
 * sets dirty bits that requestRebind turns into an executeBindings pass. That pass recomputes only
 * what the bits select, pushes titles and values into the child bindings, then flushes the
 * children at once. invalidateAll, hasPendingBindings and setLifecycleOwner also reach all five
 * child bindings.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;

public class IncludeQuoteLandscapeLeftInfoBindingImpl extends IncludeQuoteLandscapeLeftInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots for mapBindings: index 0 is the root, 1 to 4 are the divider views and 5 to 9
        // are the included rows, matching the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The leading 0 places all five includes inside the root view; each string pairs with a
        // slot in the next array and a layout id in the last, and all five use the same item
        // layout.
        sIncludes.setIncludes(0, 
            new String[] {"item_quote_landscaoe_left_info", "item_quote_landscaoe_left_info", "item_quote_landscaoe_left_info", "item_quote_landscaoe_left_info", "item_quote_landscaoe_left_info"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {cn.galvizo.emstock.R.layout.item_quote_landscaoe_left_info, cn.galvizo.emstock.R.layout.item_quote_landscaoe_left_info,
                cn.galvizo.emstock.R.layout.item_quote_landscaoe_left_info, cn.galvizo.emstock.R.layout.item_quote_landscaoe_left_info,
                cn.galvizo.emstock.R.layout.item_quote_landscaoe_left_info});
        // No views are looked up by id; every bound view is found through the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // bit 0: theme, bit 1: goods, bit 2: view model, bit 3: static titles
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteLandscaoeLeftInfoBinding mboundView1;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteLandscaoeLeftInfoBinding mboundView2;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteLandscaoeLeftInfoBinding mboundView3;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteLandscaoeLeftInfoBinding mboundView4;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemQuoteLandscaoeLeftInfoBinding mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Plain divider views; executeBindings only paints their background with the theme's
     * bUnderscore1Color.
     */
    @NonNull
    private final android.view.View mboundView1_1;
    @NonNull
    private final android.view.View mboundView2_1;
    @NonNull
    private final android.view.View mboundView3_1;
    @NonNull
    private final android.view.View mboundView4_1;

    public IncludeQuoteLandscapeLeftInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a 10-slot array and passes it to the private constructor,
        // which casts each slot to its view or child binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteLandscapeLeftInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the theme field and 1 for the goods field, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView1 = (cn.galvizo.emstock.databinding.ItemQuoteLandscaoeLeftInfoBinding) bindings[5];
        // Registering the child lets this binding drive its rebinds as part of its own.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (cn.galvizo.emstock.databinding.ItemQuoteLandscaoeLeftInfoBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (cn.galvizo.emstock.databinding.ItemQuoteLandscaoeLeftInfoBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (cn.galvizo.emstock.databinding.ItemQuoteLandscaoeLeftInfoBinding) bindings[8];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (cn.galvizo.emstock.databinding.ItemQuoteLandscaoeLeftInfoBinding) bindings[9];
        setContainedBinding(this.mboundView5);
        this.mboundView1_1 = (android.view.View) bindings[1];
        this.mboundView1_1.setTag(null);
        this.mboundView2_1 = (android.view.View) bindings[2];
        this.mboundView2_1.setTag(null);
        this.mboundView3_1 = (android.view.View) bindings[3];
        this.mboundView3_1.setTag(null);
        this.mboundView4_1 = (android.view.View) bindings[4];
        this.mboundView4_1.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind, which sets titles, values and colours in one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone selects every branch of executeBindings, since it is inside the
                // masks 0x9, 0xe and 0x8. Assigning instead of OR-ing therefore loses no pending
                // work.
                mDirtyFlags = 0x8L;
        }
        // Each child row is marked fully dirty too, so its own bindings rerun when
        // executeBindingsOn flushes it.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own dirty bits are checked first; only when none are set are the children asked,
            // and the first child with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the only variable id accepted; a value that is not a GoodsComponent fails the
        // cast with ClassCastException.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.component.GoodsComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.GoodsComponent ViewModel) {
        // Setting this field does not itself register the goods observable; that happens on the
        // next bind, under bit 0x4.
        this.quoteComponent = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners of this binding are notified under the same id 284 that setVariable accepts.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down keeps every child row on the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for the theme
        // field and 1 for the goods field. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> TargetField, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all, as sent by ObservableField.set) marks the theme
            // dirty; any other field id returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> TargetField, int fieldId) {
        switch (fieldId) {
            // Same rule as the theme: a BR._all change sets bit 0x2, which selects the value
            // branch (0xe) but not the colour branch (0x9).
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
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every branch below works from the same component.
        GoodsComponent quoteLandscapeViewModel = quoteComponent;
        Goods quoteLandscapeViewModelGoodsGet = null;
        ThemeColors largeObservableThemeColors = null;
        // Colours default to 0 and stay 0 when the theme is null, so convertColorToDrawable then
        // yields a fully transparent background.
        int l2Color = 0;
        int bUnderscore1Color = 0;
        String firstValue = null;
        String secondValue = null;
        String thirdValue = null;
        String fourthValue = null;
        String fifthValue = null;

        // 0x9 is the theme bit 0x1 plus the full-rebind bit 0x8, so a goods or view-model change
        // alone leaves colours untouched.
        if ((dirtyFlags & 0x9L) != 0) {
                ObservableField<ThemeColors> themeField = ThemeUtil.themeColors;
                // Registering slot 0 again on each pass keeps the listener on whatever
                // ThemeUtil.themeColors holds now, so a later set() on it reaches onFieldChange.
                updateRegistration(0, themeField);
                if (themeField != null) {
                    largeObservableThemeColors = themeField.get();
                }
                if (largeObservableThemeColors != null) {
                    bUnderscore1Color = largeObservableThemeColors.bUnderscore1Color;
                    l2Color = largeObservableThemeColors.l2Color;
                }
        }
        // 0xe covers goods 0x2, view model 0x4 and full rebind 0x8. For example, after
        // setViewModel only 0x4 is set: 0x4 & 0xe is 4, so values are rebuilt, while 0x4 & 0x9 is
        // 0, so colours are skipped.
        if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Goods> goodsField = null;
                if (quoteLandscapeViewModel != null) {
                    goodsField = quoteLandscapeViewModel.goods;
                }
                // With a null view model this passes null, which removes any listener left on the
                // previous component's goods field.
                updateRegistration(1, goodsField);
                if (goodsField != null) {
                    quoteLandscapeViewModelGoodsGet = goodsField.get();
                }
                // Each formatter gets the goods, which is null when unset, and a numeric field
                // code. The five results go to rows one to five in the order used by the setValue
                // block below.
                firstValue = DataUtils.formatAmount(quoteLandscapeViewModelGoodsGet, 54);
                secondValue = DataUtils.formatAmount(quoteLandscapeViewModelGoodsGet, 53);
                fifthValue = DataUtils.formatValueDivide10000(quoteLandscapeViewModelGoodsGet, 1032);
                fourthValue = DataUtils.formatAmount(quoteLandscapeViewModelGoodsGet, 8);
                thirdValue = DataUtils.formatSYL(quoteLandscapeViewModelGoodsGet, 15);
        }
        // Titles come from fixed string resources, so they are set only on a full rebind, not on
        // theme or value changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.quote_left_info_total_market_value));
            this.mboundView2.setTitle(getRoot().getResources().getString(R.string.quote_left_info_tradable_market_value));
            this.mboundView3.setTitle(getRoot().getResources().getString(R.string.quote_left_info_pe_ratio));
            this.mboundView4.setTitle(getRoot().getResources().getString(R.string.quote_left_info_amount));
            this.mboundView5.setTitle(getRoot().getResources().getString(R.string.quote_left_info_eps));
        }
        // Uses the same mask as the computation above, so only freshly computed values are pushed,
        // never the null defaults.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setValue(firstValue);
            this.mboundView2.setValue(secondValue);
            this.mboundView3.setValue(thirdValue);
            this.mboundView4.setValue(fourthValue);
            this.mboundView5.setValue(fifthValue);
        }
        // The root takes l2Color and the four dividers share bUnderscore1Color.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(l2Color));
            ViewBindingAdapter.setBackground(this.mboundView1_1, Converters.convertColorToDrawable(bUnderscore1Color));
            ViewBindingAdapter.setBackground(this.mboundView2_1, Converters.convertColorToDrawable(bUnderscore1Color));
            ViewBindingAdapter.setBackground(this.mboundView3_1, Converters.convertColorToDrawable(bUnderscore1Color));
            ViewBindingAdapter.setBackground(this.mboundView4_1, Converters.convertColorToDrawable(bUnderscore1Color));
        }
        // Flushing the children here applies the titles and values set above in this same pass,
        // without waiting for each row's own scheduled rebind.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
}
