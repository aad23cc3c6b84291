/*
 * Binds one list row to a StarStock, two flags and the shared theme. The setters for starStock,
 * dimmed and highlighted store the value, set a dirty bit and request a rebind. Changes to the
 * shared ThemeUtil.theme field arrive through onFieldChange and set a bit of their own.
 * executeBindings later takes and clears all bits in one step, recomputes only the values whose
 * inputs are dirty, and writes them to the views: texts and colours from the goods, theme colours
 * and backgrounds, and the visibility of three marker views from dimmed and highlighted.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.l2.StarStock;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemL2ChanceRenqiBindingImpl extends ItemL2ChanceRenqiBinding {

    /**
     * Both tables are null: the layout has no included layouts and no id-only views, so
     * mapBindings collects only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    /**
     * Bits: 0x1 theme, 0x2 starStock, 0x4 dimmed, 0x8 highlighted, 0x10 full rebind. Bits 0x20 to
     * 0x100 exist only in the local copy inside executeBindings. Every read and write of this
     * field holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ItemL2ChanceRenqiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, so the views are found at indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemL2ChanceRenqiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which executeBindings
        // registers on the theme field.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
        );
        // Each view's tag is cleared once mapBindings has found it.
        this.changeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.rankText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first executeBindings fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 is part of every mask that executeBindings tests,
            // so every section runs on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or theme change until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (155 == variableId) {
            setStarStock((cn.galvizo.acg.data.protocol.webapi.l2.StarStock) variable);
        } else if (132 == variableId) {
            setDimmed((java.lang.Boolean) variable);
        } else if (130 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStarStock(@Nullable cn.galvizo.acg.data.protocol.webapi.l2.StarStock StarStock) {
        // The field is written before the lock is taken, and the bit is set under the lock.
        // Notification and the rebind request come after both.
        this.mStarStock = StarStock;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setDimmed(boolean Dimmed) {
        this.mDimmed = Dimmed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the theme, is the only registered slot; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeThemeHolderTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeHolderTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderTheme, int fieldId) {
        // field id 0: the observed value itself changed
        if (fieldId == BR._all) {
            // Returning true lets the base class schedule a rebind. Other field ids return false
            // and leave the flags untouched.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during binding
            // sets a fresh bit for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StarStock starStock = this.mStarStock;
        boolean dimmed = this.mDimmed;
        boolean highlighted = this.mHighlighted;
        java.lang.String changeTextTextString = null;
        ThemeColors themeHolderTheme = null;
        int valueTextInt_poMColorGoodsInt_intValue_84 = 0;
        boolean dimmedInversion = false;
        boolean highlightedInversion = false;
        int changeTextInt_zDFColorThemeColorsGoodsInt_intValue = 0;
        java.lang.String rankTextTextCharSequencerankTextGetNameGoodsJava = null;
        int changeTextInt_zDFBackgroundColorThemeColorsGoodsInt_intValue = 0;
        java.lang.String valueTextTextString = null;
        Goods starStockGoods = null;
        int rootBackgroundResource = 0;
        int markBackgroundColor = 0;
        java.lang.String starStockReasonString = null;
        int rankTextColor = 0;
        int mboundView4TextColor = 0;

        // 0x13 covers a theme change, a starStock change or a full rebind. The theme slot is
        // registered again on each pass, so the listener stays on ThemeUtil.theme.
        if ((dirtyFlags & 0x13L) != 0) {
            ObservableField<ThemeColors> themeHolderThemeField = ThemeUtil.theme;
            updateRegistration(0, themeHolderThemeField);
            if (themeHolderThemeField != null) {
                themeHolderTheme = themeHolderThemeField.get();
            }
            if (starStock != null) {
                starStockGoods = starStock.goods;
            }
            // Theme-only values need bit 0x1 or 0x10. With a null theme they stay 0.
            if ((dirtyFlags & 0x11L) != 0 && themeHolderTheme != null) {
                rankTextColor = themeHolderTheme.textColorPrimary;
                mboundView4TextColor = themeHolderTheme.textColorSecondary;
                markBackgroundColor = themeHolderTheme.accentColor;
                rootBackgroundResource = themeHolderTheme.itemBackgroundRes;
            }
            // Texts need bit 0x2 or 0x10. A null starStock passes null goods to both formatters
            // and leaves the name null.
            if ((dirtyFlags & 0x12L) != 0) {
                valueTextTextString = DataUtils.formatPrice(starStockGoods, 6);
                changeTextTextString = DataUtils.formatZDF(starStockGoods, 85);
                if ((starStockGoods) != null) {
                    // read starStock.goods.getName()
                    rankTextTextCharSequencerankTextGetNameGoodsJava = starStockGoods.getName();
                }
            }
            // These colours depend on both the theme and the goods, so any change in 0x13
            // recomputes them.
            changeTextInt_zDFColorThemeColorsGoodsInt_intValue = ColorUtils.getColorByZD(themeHolderTheme, starStockGoods, 84);
            valueTextInt_poMColorGoodsInt_intValue_84 = ColorUtils.getColorByPoM(themeHolderTheme, starStockGoods, 84);
            changeTextInt_zDFBackgroundColorThemeColorsGoodsInt_intValue = ColorUtils.getZDFBgColor_normal(themeHolderTheme, starStockGoods, 84);
            if ((dirtyFlags & 0x12L) != 0 && starStock != null) {
                // read starStock.reason
                starStockReasonString = starStock.reason;
            }
        }
        // dimmedInversion stays false unless dimmed or a full rebind is pending.
        if ((dirtyFlags & 0x14L) != 0) {
            dimmedInversion = !dimmed;
        }
        // 0x1c is a dimmed change, a highlighted change or a full rebind. For example,
        // highlighted=false makes highlightedInversion true and adds local bits 0x40 and 0x100.
        if ((dirtyFlags & 0x1cL) != 0) {
            highlightedInversion = !highlighted;
            // 0x40 | 0x100: not highlighted, 0x20 | 0x80: highlighted
            if (highlightedInversion) {
                dirtyFlags |= 0x40L | 0x100L;
            } else {
                dirtyFlags |= 0x20L | 0x80L;
            }
        }
        // When local bit 0x40 is set, the value is !dimmed. Otherwise it is dimmedInversion, which
        // is !dimmed only if 0x14 was dirty and false if not.
        boolean notDimmed = ((dirtyFlags & 0x140L) != 0 && (dirtyFlags & 0x40L) != 0) ? !dimmed : dimmedInversion;
        boolean highlightedInversionMirrorDimmed = false;
        boolean highlightedInversionMirrorNotDimmed = false;
        // Example: highlighted=false and dimmed=true give view 6 true and view 7 false. With
        // highlighted=true, both get false.
        if ((dirtyFlags & 0x1cL) != 0) {
            highlightedInversionMirrorNotDimmed = highlightedInversion ? notDimmed : false;
            highlightedInversionMirrorDimmed = highlightedInversion ? dimmed : false;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Theme colours and backgrounds are written only when the theme bit or the full-rebind
            // bit is set. The three marker views share the accent colour.
            this.mboundView0.setBackgroundResource(rootBackgroundResource);
            this.mboundView4.setTextColor(mboundView4TextColor);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(markBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(markBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(markBackgroundColor));
            this.rankText.setTextColor(rankTextColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // starStock-derived texts are written only when 0x2 or 0x10 is set, so a theme change
            // alone leaves the texts as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, changeTextTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, starStockReasonString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, rankTextTextCharSequencerankTextGetNameGoodsJava);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextTextString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // View 5 receives notDimmed. For example, dimmed=false gives true.
            VisibilityUtils.bindInvisibleUnless(this.mboundView5, notDimmed);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Views 6 and 7 take their flags from the step above, so at most one of them is passed
            // true.
            VisibilityUtils.bindInvisibleUnless(this.mboundView6, highlightedInversionMirrorDimmed);
            VisibilityUtils.bindInvisibleUnless(this.mboundView7, highlightedInversionMirrorNotDimmed);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The same 0x13 mask as the colour computation, so the colours are written whenever
            // they were recomputed.
            this.valueText.setTextColor(valueTextInt_poMColorGoodsInt_intValue_84);
            this.changeText.setTextColor(changeTextInt_zDFColorThemeColorsGoodsInt_intValue);
            ViewBindingAdapter.setBackground(this.changeText, Converters.convertColorToDrawable(changeTextInt_zDFBackgroundColorThemeColorsGoodsInt_intValue));
        }
    }
}
