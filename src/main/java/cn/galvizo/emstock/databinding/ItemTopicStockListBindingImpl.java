/*
 * Binds one Goods record and the shared static theme holder ThemeUtil.themeHolder to a stock-list
 * row: a name, a code, five formatted figures and a divider. Three things can mark work: setting
 * goods, a change in the record's goodsCode or goodsName field, or a change in the theme holder.
 * Each ORs a bit into mDirtyFlags and schedules a rebind. executeBindings later takes and clears
 * those bits under the lock and refreshes only the views whose inputs are flagged. The three
 * observables use local slots 0 to 2, which match flag bits 0 to 2, so onFieldChange can route
 * each notification to its flag.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

/**
 * Every bound view is found through its binding tag, so no view needs an id map and sViewsWithIds
 * stays null.
 */
public class ItemTopicStockListBindingImpl extends ItemTopicStockListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView5;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView7;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView8;
    /**
     * This view only receives a background built from the theme's L2Color.
     */
    @NonNull
    private final android.view.View mboundView9;

    public ItemTopicStockListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and fills an array of 10 slots, one per tagged
        // view, which the private constructor casts in index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTopicStockListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that updateRegistration can use: 0 for goods
        // code, 1 for the theme holder and 2 for goods name.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cn.galvizo.acg.widget.DigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag ties this binding to its root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing replaces the all-ones start value with the
                // single "everything" bit, which every mask in executeBindings includes, so the
                // first pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the variable id this layout accepts for goods; any other id returns false so the
        // caller knows the variable does not belong here.
        if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // Bit 0x8 is in every mask that reads Goods, so a new record re-reads code, name,
            // formatted figures and sign colours, and moves the field listeners onto the new
            // record.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged tells observers of this binding that goods changed, and
        // requestRebind queues executeBindings instead of running it now.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsCode(androidx.databinding.ObservableField<java.lang.String> GoodsGoodsCode, int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableField.set sends) marks the
        // flag; any other field id returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsName(androidx.databinding.ObservableField<java.lang.String> GoodsGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String GoodsCpx = null;
        cn.galvizo.acg.share.model.Goods Goods = mGoods;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilthemeHolderGet = null;
        int ThemeUtilthemeHolderT1Color = 0;
        int ThemeUtilthemeHolderT3Color = 0;
        int ThemeUtilthemeHolderL2Color = 0;
        int ThemeUtilthemeHolderSelectorListItem = 0;
        java.lang.String DataUtilformatZDFGoods = null;
        java.lang.String DataUtilformatZDFGoods1060 = null;
        java.lang.String DataUtilformatSYLGoods = null;
        java.lang.String DataUtilformatPriceGoods = null;
        java.lang.String GoodsGoodsName = null;
        java.lang.String GoodsGoodsCode = null;
        java.lang.String GoodsCpxValue = null;
        int ColorUtilgetColorByZDGoods = 0;
        int ColorUtilgetColorByPoMCpxValue = 0;

        // 0x1a covers the theme, Goods and the all bit; the theme is read on a Goods change too
        // because the sign colours computed later need both.
        if ((dirtyFlags & 0x1aL) != 0) {
                // read ThemeUtil.themeHolder
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registers the shared holder in slot 1 so a later theme change reaches
                // onChangeTheme.
                updateRegistration(1, ThemeUtilthemeHolder);
            if (ThemeUtilthemeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                ThemeUtilthemeHolderGet = ThemeUtilthemeHolder.get();
            }
            // Colours are copied only when the theme or everything is dirty (0x12). A Goods-only
            // change (0x8) skips this step and also skips the view update at 0x12, so the zero
            // defaults are never applied.
            if ((dirtyFlags & 0x12L) != 0 && ThemeUtilthemeHolderGet != null) {
                    ThemeUtilthemeHolderT1Color = ThemeUtilthemeHolderGet.T1Color;
                    ThemeUtilthemeHolderT3Color = ThemeUtilthemeHolderGet.T3Color;
                    ThemeUtilthemeHolderL2Color = ThemeUtilthemeHolderGet.L2Color;
                    ThemeUtilthemeHolderSelectorListItem = ThemeUtilthemeHolderGet.selectorListItem;
            }
        }
        // 0x1f is the union of every bit; the inner checks choose which derived values to
        // recompute.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                    // Each formatter receives the whole Goods with a numeric key. These texts are
                    // recomputed only for a new Goods or full invalidation (0x18), not when a
                    // single observable field fires.
                    GoodsCpx = cn.galvizo.acg.util.DataUtils.formatCpx(Goods, 70);
                    DataUtilformatSYLGoods = cn.galvizo.acg.util.DataUtils.formatSYL(Goods, 15);
                    DataUtilformatZDFGoods = cn.galvizo.acg.util.DataUtils.formatZDF(Goods, 85);
                    DataUtilformatZDFGoods1060 = cn.galvizo.acg.util.DataUtils.formatZDF(Goods, 1060);
                    DataUtilformatPriceGoods = cn.galvizo.acg.util.DataUtils.formatPrice(Goods, 6);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> GoodsGoodsCodeField = null;
                    if (Goods != null) {
                        // read Goods.goodsCode
                        GoodsGoodsCodeField = Goods.goodsCode;
                    }
                    // Re-registering slot 0 on each pass moves the listener to the current
                    // record's goodsCode field. When Goods is null no value is read and the code
                    // view gets null text.
                    updateRegistration(0, GoodsGoodsCodeField);
                    if (GoodsGoodsCodeField != null) {
                        GoodsGoodsCode = GoodsGoodsCodeField.get();
                    }
            }
            // Sign colours depend on both the theme and Goods. A theme change alone (0x2) enters
            // here because 0x2 & 0x1a is non-zero, and views 4, 5 and 7 are recoloured with the
            // new palette.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (Goods != null) {
                        // GoodsCpxValue stays null when Goods is null and is passed to
                        // getColorByPoM as it is.
                        GoodsCpxValue = Goods.getValue(70);
                    }
                    ColorUtilgetColorByZDGoods = cn.galvizo.acg.util.ColorUtils.getColorByZD(ThemeUtilthemeHolderGet, Goods, 84);
                    ColorUtilgetColorByPoMCpxValue = cn.galvizo.acg.util.ColorUtils.getColorByPoM(ThemeUtilthemeHolderGet, GoodsCpxValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> GoodsGoodsNameField = null;
                    if (Goods != null) {
                        // read Goods.goodsName
                        GoodsGoodsNameField = Goods.goodsName;
                    }
                    updateRegistration(2, GoodsGoodsNameField);
                    if (GoodsGoodsNameField != null) {
                        GoodsGoodsName = GoodsGoodsNameField.get();
                    }
            }
        }
        // With a theme change, flags 0x2 pass this check but fail 0x1c, 0x19 and 0x18, so only the
        // colours and the divider change while the texts stay.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView1.setBackgroundResource(ThemeUtilthemeHolderSelectorListItem);
            this.mboundView2.setTextColor(ThemeUtilthemeHolderT1Color);
            this.mboundView3.setTextColor(ThemeUtilthemeHolderT3Color);
            this.mboundView6.setTextColor(ThemeUtilthemeHolderT1Color);
            this.mboundView8.setTextColor(ThemeUtilthemeHolderT1Color);
            // The L2Color int is wrapped in a drawable before it is used as the divider
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeUtilthemeHolderL2Color));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, GoodsGoodsName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, GoodsGoodsCode);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView4.setTextColor(ColorUtilgetColorByZDGoods);
            this.mboundView5.setTextColor(ColorUtilgetColorByZDGoods);
            this.mboundView7.setTextColor(ColorUtilgetColorByPoMCpxValue);
        }
        // This runs only for a new Goods or full invalidation; a change to goodsName alone (0x4)
        // updates just the name view.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, DataUtilformatZDFGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, DataUtilformatPriceGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, DataUtilformatSYLGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, GoodsCpx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, DataUtilformatZDFGoods1060);
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Goods.goodsCode
        flag 1 (0x2L): ThemeUtil.themeHolder
        flag 2 (0x4L): Goods.goodsName
        flag 3 (0x8L): Goods
        flag 4 (0x10L): null
    flag mapping end*/
}
