/*
 * Fills the header row from a quote, a tint color, decimal places, a scale and the shared theme.
 * Setters set bits in mDirtyFlags (0x1 theme, 0x2 quote, 0x4 tintColor, 0x8 decimalPlaces, 0x10
 * scale, 0x20 full refresh) and request a rebind. executeBindings then updates only the views
 * whose inputs match. Whether quote.category is above zero decides what firstText and thirdText
 * show: formatted volume and formatted category, or empty strings. secondText shows the code in
 * tintColor.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemBsMultiLevHeaderBindingImpl extends ItemBsMultiLevHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Overwritten with 0x20 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBsMultiLevHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBsMultiLevHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstText is bindings[3], secondText is bindings[1] and thirdText is bindings[2]; index
        // 0 is the root layout.
        super(bindingComponent, root, 1, (cn.galvizo.acg.widget.DigitalTextView) bindings[3], (cn.galvizo.acg.widget.DigitalTextView) bindings[1], (cn.galvizo.acg.widget.DigitalTextView) bindings[2]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside every mask tested in executeBindings, so each view is rewritten.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; the int and long setters throw if given null or another type.
        if (155 == variableId) {
            setQuote((cn.galvizo.acg.act.quote.GoodsInfo) variable);
        } else if (271 == variableId) {
            setTintColor((int) variable);
        } else if (58 == variableId) {
            setDecimalPlaces((int) variable);
        } else if (12 == variableId) {
            setScale((long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuote(@Nullable cn.galvizo.acg.act.quote.GoodsInfo Quote) {
        this.quote = Quote;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setTintColor(int TintColor) {
        this.tintColor = TintColor;
        synchronized (this) {
            // Bit 0x4 feeds only the secondText color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }
    @Override
    public void setDecimalPlaces(int DecimalPlaces) {
        this.decimalPlaces = DecimalPlaces;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setScale(long Scale) {
        this.scale = Scale;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1; other ids cause no rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets changes made during this pass queue a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.quote.GoodsInfo quote = this.quote;
        int tintColor = this.tintColor;
        int priceColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors theme = (cn.galvizo.acg.helper.theme.ThemeColors) null;
        int decimalPlaces = this.decimalPlaces;
        boolean codeIsNull = false;
        java.lang.String quoteGetCode = null;
        int quoteCategory = 0;
        boolean categoryPositive = false;
        long scale = this.scale;
        int thirdTextColor = 0;
        int colorByLastClose = 0;
        java.lang.String maths = null;
        java.lang.String formatPrice = null;
        long volume = 0;
        java.lang.String random = null;
        java.lang.String maths1 = null;

        // Reads t1Color up front, both for firstText and as thirdText's fallback color.
        if ((dirtyFlags & 0x21L) != 0) {
                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);

                if (themeField != null) {

                    theme = themeField.get();
                }
                if (theme != null) {
                    // read theme.t1Color
                    priceColor = theme.t1Color;
                }
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if (quote != null) {
                    // read quote.code
                    quoteGetCode = quote.code;
                }


                // A null code is tracked (bit 0x800) so it can be shown as an empty string.
                codeIsNull = (quoteGetCode) == (null);
                if((dirtyFlags & 0x22L) != 0) {
                    if(codeIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

                    // category is read for any quote, decimalPlaces, scale or theme change. Its
                    // sign sets 0x80 and 0x2000 (or 0x40 and 0x1000) for the two texts, and 0x200
                    // (or 0x100) for thirdText's color.
                    if (quote != null) {
                        // read quote.category
                        quoteCategory = quote.category;
                    }


                    categoryPositive = (quoteCategory) > (0);
            if ((dirtyFlags & 0x3aL) != 0) {

                    if((dirtyFlags & 0x3aL) != 0) {
                        if(categoryPositive) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
            }
                    if((dirtyFlags & 0x23L) != 0) {
                        if(categoryPositive) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
        }
        // Reads the theme again for the color branch. 0x100 needs t1Color when only the quote
        // changed and the top block was skipped. 0x200 needs theme for getColorByLastClose.
        if ((dirtyFlags & 0x300L) != 0) {
                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                updateRegistration(0, themeField);

                if (themeField != null) {

                    theme = themeField.get();
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    if (theme != null) {
                        // read theme.t1Color
                        priceColor = theme.t1Color;
                    }
                }
        }
        // Volume is read only when category is positive, because firstText shows it only then.
        if ((dirtyFlags & 0x2000L) != 0) {



                if (quote != null) {
                    // read quote.volume
                    volume = quote.volume;
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {



                // Decimals fall back to 0 without a quote.
                colorByLastClose = ColorUtils.getColorByLastClose(theme, quoteCategory, quote != null ? quote.decimals : 0);
        }
        // Example: setScale alone sets 0x10, which matches 0x3b and 0x3a but not 0x22 or 0x23.
        // With category 3, both texts are reformatted with the new scale while the code and all
        // colors stay.
        if ((dirtyFlags & 0x2080L) != 0 && (dirtyFlags & 0x2000L) != 0) {



                maths = DataUtils.formatVolumeForDetail(volume, decimalPlaces, scale);
        }
        if ((dirtyFlags & 0x80L) != 0) {



                formatPrice = DataUtils.formatPrice(String.valueOf(quoteCategory), decimalPlaces, scale);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // An empty string replaces a null code.
                quoteGetCode = (codeIsNull) ? ("") : (quoteGetCode);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

                random = categoryPositive ? (maths) : ("");
                maths1 = categoryPositive ? (formatPrice) : ("");
        }
        if ((dirtyFlags & 0x23L) != 0) {

                thirdTextColor = (categoryPositive) ? (colorByLastClose) : (priceColor);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

                TextViewBindingAdapter.setText(this.firstText, random);
                TextViewBindingAdapter.setText(this.thirdText, maths1);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                this.firstText.setTextColor(priceColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                TextViewBindingAdapter.setText(this.secondText, quoteGetCode);
        }
        // Example: setTintColor alone sets 0x4, which matches only 0x24, so just this color is
        // updated.
        if ((dirtyFlags & 0x24L) != 0) {

                this.secondText.setTextColor(tintColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                // A category above zero gets colorByLastClose, otherwise t1Color; with a null
                // theme the color is 0.
                this.thirdText.setTextColor(thirdTextColor);
        }
    }
}
