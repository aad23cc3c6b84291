/*
 * Binds a Goods quote and the app-wide theme onto a fixed highlight panel of numeric text views.
 * setGoods raises bit 0x2 in mDirtyFlags, a whole-object change on the observed theme holder
 * raises 0x1, and invalidateAll sets 0x4; each then requests a rebind. executeBindings swaps the
 * flags out under the lock and refreshes only the view groups whose mask matches. Theme bits drive
 * the background and label colors, and goods bits drive the formatted texts and the panel's
 * visibility. The price-derived colors depend on both inputs, so they are refreshed on any bit.
 * The root panel is shown only while goods is non-null.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class IncludeFunddetailKlineHighlightBindingImpl extends IncludeFunddetailKlineHighlightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView1;
    @androidx.annotation.NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView10;
    @androidx.annotation.NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView11;
    @androidx.annotation.NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView2;
    @androidx.annotation.NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;
    @androidx.annotation.NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView4;

    /**
     * mapBindings collects 15 views into an array indexed by binding slot; with sIncludes and
     * sViewsWithIds both null, the slots are filled only from the views' binding tags.
     */
    public IncludeFunddetailKlineHighlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1–5 and 9–11 go to the base class views, while slots 0, 6–8 and 12–14 are kept here as
     * mboundView fields; a field's numeric suffix is not its slot index, so mboundView1 comes from
     * slot 12.
     */
    private IncludeFunddetailKlineHighlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is ThemeUtil.themeHolder, which is registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[11]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[9]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[10]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
            , (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[12];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.DigitalTextView) bindings[13];
        this.mboundView10.setTag(null);
        this.mboundView11 = (cn.galvizo.acg.widget.DigitalTextView) bindings[14];
        this.mboundView11.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[8];
        this.mboundView4.setTag(null);
        this.firstValue.setTag(null);
        this.secondValue.setTag(null);
        this.thirdValue.setTag(null);
        this.fourthValue.setTag(null);
        this.fifthValue.setTag(null);
        this.sixthValue.setTag(null);
        this.seventhValue.setTag(null);
        this.autoShrinkValue.setTag(null);
        // setRootTag links the root view back to this binding so the binding can be looked up from
        // the view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x4 still refreshes everything, because the masks 0x5,
                // 0x6 and 0x7 each contain bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it now, so bits raised by
        // several setters before the pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This lock pairs with the one in executeBindings, which reads and clears the flags as one
        // step.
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
        // Only id 73 (goods) is accepted; any other id changes nothing and returns false.
        if (73 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        // The value is stored before the dirty bit is raised, so the pass triggered by that bit
        // sees the new goods.
        this.goods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners registered on this binding learn that property 73 changed before the rebind is
        // requested.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeT((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeT(androidx.databinding.ObservableField<ThemeColors> ThemeT, int fieldId) {
        // Only whole-object notifications (BR._all, the id ObservableField.set sends) mark the
        // theme dirty; returning true tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed together, a change that arrives during this
            // pass raises a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.share.model.Goods goods = this.goods;
        // Every local starts at 0 or null, so a group that runs with a null theme pushes 0 colors,
        // and one that runs with null goods pushes whatever the helpers return for null.
        int colorLast5 = 0;
        java.lang.String formatVolume = null;
        java.lang.String formatFundUnitNV = null;
        int secondaryTextColor = 0;
        int labelTextColor = 0;
        java.lang.String formatAmount = null;
        int colorByPoM = 0;
        int backgroundColor = 0;
        boolean goodsNotNull = false;
        int colorLast3 = 0;
        int colorLast4 = 0;
        java.lang.String formatFundUnitNV3 = null;
        ThemeColors ThemeTAny = null;
        java.lang.String formatZDAndZDF = null;
        java.lang.String formatFundUnitNV2 = null;
        // getValue(90) is called on goods directly, so it is guarded here, while the other helpers
        // receive goods itself, null or not.
        java.lang.String goodsgetValue90FormatZDF = null;
        java.lang.String formatFundUnitNV4 = null;

        // The 0x7 mask matches any change. The theme is re-registered on every pass, so the
        // listener stays attached even if ThemeUtil.themeHolder is replaced.
        if ((dirtyFlags & 0x7L) != 0) {
                // read theme.t
                ObservableField<ThemeColors> themeField = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeField);
                // A null holder leaves ThemeTAny null, and the ColorUtils calls below then receive
                // a null theme.
                if (themeField != null) {
                    ThemeTAny = themeField.get();
                }
            // The theme colors are read only for bit 0x1 or 0x4, the same mask that gates their
            // use below; a goods-only pass (0x2) leaves them at 0 and never applies them.
            if ((dirtyFlags & 0x5L) != 0) {
                    if(ThemeTAny != null){
                        labelTextColor = ThemeTAny.labelTextColor;
                        secondaryTextColor = ThemeTAny.secondaryTextColor;
                        backgroundColor = ThemeTAny.backgroundColor;
                    }
            }
                    // read cn.galvizo.acg.util.ColorUtils.getColorByLastClose(theme.t, Goods, 3)
                    colorLast3 = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(ThemeTAny, goods, 3);
                    // read cn.galvizo.acg.util.ColorUtils.getColorByLastClose(theme.t, Goods, 4)
                    colorLast4 = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(ThemeTAny, goods, 4);
                    // read cn.galvizo.acg.util.ColorUtils.getColorByPoM(theme.t, Goods, 0x54)
                    colorByPoM = cn.galvizo.acg.util.ColorUtils.getColorByPoM(ThemeTAny, goods, 0x54);
                    // read cn.galvizo.acg.util.ColorUtils.getColorByLastClose(theme.t, Goods, 5)
                    colorLast5 = cn.galvizo.acg.util.ColorUtils.getColorByLastClose(ThemeTAny, goods, 5);
            }
        // Worked case: after setGoods alone, dirtyFlags is 0x2, so this block and the text block
        // run, the 0x7 block re-reads the theme and recomputes the price colors, and the 0x5 block
        // is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // read Goods != null
                goodsNotNull = (goods) != (null);
                // read cn.galvizo.acg.util.DataUtils.formatFundUnitNV(Goods, 5, 10000)
                formatFundUnitNV = cn.galvizo.acg.util.DataUtils.formatFundUnitNV(goods, 5, 10000L);
                // read cn.galvizo.acg.util.DataUtils.formatVolume(Goods, 7)
                formatVolume = cn.galvizo.acg.util.DataUtils.formatVolume(goods, 7);
                // read cn.galvizo.acg.util.DataUtils.formatZDAndZDF(Goods)
                formatZDAndZDF = cn.galvizo.acg.util.DataUtils.formatZDAndZDF(goods);
                // read cn.galvizo.acg.util.DataUtils.formatFundUnitNV(Goods, 4, 10000)
                formatFundUnitNV4 = cn.galvizo.acg.util.DataUtils.formatFundUnitNV(goods, 4, 10000L);
                // read cn.galvizo.acg.util.DataUtils.formatFundUnitNV(Goods, 3, 10000)
                formatFundUnitNV3 = cn.galvizo.acg.util.DataUtils.formatFundUnitNV(goods, 3, 10000L);
                // read cn.galvizo.acg.util.DataUtils.formatFundUnitNV(Goods, 6, 10000)
                formatFundUnitNV2 = cn.galvizo.acg.util.DataUtils.formatFundUnitNV(goods, 6, 10000L);
                // read cn.galvizo.acg.util.DataUtils.formatAmount(Goods, 8)
                formatAmount = cn.galvizo.acg.util.DataUtils.formatAmount(goods, 8);
                // read cn.galvizo.acg.util.DataUtils.formatZDF(Goods.getValue(90))
                goodsgetValue90FormatZDF = cn.galvizo.acg.util.DataUtils.formatZDF(goods != null ? goods.getValue(90) : null);
        }
        // Worked case: a theme change alone gives 0x1, so this block and the 0x7 color block run,
        // while the 0x6 text block is skipped and the texts stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.mboundView1.setTextColor(secondaryTextColor);
            this.mboundView11.setTextColor(secondaryTextColor);
            // mboundView1, mboundView11 and mboundView4 take the secondary color and the six base
            // value views take the label color; seventhValue and autoShrinkValue are colored below
            // from getColorByPoM.
            this.mboundView4.setTextColor(secondaryTextColor);
            this.firstValue.setTextColor(labelTextColor);
            this.secondValue.setTextColor(labelTextColor);
            this.thirdValue.setTextColor(labelTextColor);
            this.fourthValue.setTextColor(labelTextColor);
            this.fifthValue.setTextColor(labelTextColor);
            this.sixthValue.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The whole panel is shown or hidden according to whether goods is set; the texts
            // below are still pushed from helper calls that received null goods.
            BindingAdapters.setVisible(this.mboundView0, goodsNotNull);
            TextViewBindingAdapter.setText(this.mboundView1, goodsgetValue90FormatZDF);
            TextViewBindingAdapter.setText(this.mboundView10, formatFundUnitNV);
            TextViewBindingAdapter.setText(this.mboundView11, formatAmount);
            TextViewBindingAdapter.setText(this.mboundView2, formatFundUnitNV3);
            TextViewBindingAdapter.setText(this.mboundView3, formatFundUnitNV4);
            TextViewBindingAdapter.setText(this.mboundView4, formatVolume);
            TextViewBindingAdapter.setText(this.seventhValue, formatFundUnitNV2);
            TextViewBindingAdapter.setText(this.autoShrinkValue, formatZDAndZDF);
        }
        // The price-derived colors are applied on any dirty bit, because they depend on both the
        // theme and goods.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView10.setTextColor(colorLast5);
            this.mboundView2.setTextColor(colorLast3);
            this.mboundView3.setTextColor(colorLast4);
            this.seventhValue.setTextColor(colorByPoM);
            this.autoShrinkValue.setTextColor(colorByPoM);
        }
        }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
