/*
 * Fills a three-row panel in which each row pairs a formatted amount with a label, with two
 * dividers between the rows, all colored from the shared theme holder. Each of the six setters
 * stores its value, sets its own dirty bit and requests a rebind; the holder's change callback
 * sets bit 0x1. executeBindings takes the accumulated bits and works row by row. It formats an
 * amount only when that amount changed, but recomputes the amount's color when either the amount
 * or the theme changed. Label text colors and divider backgrounds follow the theme alone.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class IncludeHeaderInfoHgtFundPagerBindingImpl extends IncludeHeaderInfoHgtFundPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final DigitalTextView tvAmountFirst;
    @NonNull
    private final TextView tvLabelTop;
    @NonNull
    private final View viewDividerTop;
    @NonNull
    private final DigitalTextView tvAmountSecond;
    @NonNull
    private final TextView tvLabelMiddle;
    @NonNull
    private final View viewDividerBottom;
    @NonNull
    private final DigitalTextView tvAmountThird;
    @NonNull
    private final TextView tvLabelBottom;

    public IncludeHeaderInfoHgtFundPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 views are the root, three amounts, three labels and two dividers, read back by
        // index in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeHeaderInfoHgtFundPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local slot: the theme holder, registered as slot 0.
        super(bindingComponent, root, 1
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvAmountFirst = (DigitalTextView) bindings[1];
        this.tvAmountFirst.setTag(null);
        this.tvLabelTop = (TextView) bindings[2];
        this.tvLabelTop.setTag(null);
        this.viewDividerTop = (View) bindings[3];
        this.viewDividerTop.setTag(null);
        this.tvAmountSecond = (DigitalTextView) bindings[4];
        this.tvAmountSecond.setTag(null);
        this.tvLabelMiddle = (TextView) bindings[5];
        this.tvLabelMiddle.setTag(null);
        this.viewDividerBottom = (View) bindings[6];
        this.viewDividerBottom.setTag(null);
        this.tvAmountThird = (DigitalTextView) bindings[7];
        this.tvAmountThird.setTag(null);
        this.tvLabelBottom = (TextView) bindings[8];
        this.tvLabelBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so this single bit forces a full refresh.
                mDirtyFlags = 0x80L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. Amounts arrive as
        // Long and are unboxed into the long setters, so a null amount is not accepted.
        if (161 == variableId) {
            setLabelTop((java.lang.String) variable);
        }
        else if (163 == variableId) {
            setLabelBottom((java.lang.String) variable);
        }
        else if (162 == variableId) {
            setLabelMiddle((java.lang.String) variable);
        }
        else if (282 == variableId) {
            setAmountThird((java.lang.Long) variable);
        }
        else if (280 == variableId) {
            setAmountFirst((java.lang.Long) variable);
        }
        else if (281 == variableId) {
            setAmountSecond((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelTop(@Nullable String LabelTop) {
        this.labelTop = LabelTop;
        synchronized(this) {
            // Bits follow a fixed map rather than setter order: labelTop 0x2, labelBottom 0x4,
            // labelMiddle 0x8, amountThird 0x10, amountFirst 0x20, amountSecond 0x40. Every mask
            // in executeBindings depends on these exact values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setLabelMiddle(@Nullable String LabelMiddle) {
        this.labelMiddle = LabelMiddle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setLabelBottom(@Nullable String LabelBottom) {
        this.labelBottom = LabelBottom;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setAmountFirst(long AmountFirst) {
        this.amountFirst = AmountFirst;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }
    @Override
    public void setAmountSecond(long AmountSecond) {
        this.amountSecond = AmountSecond;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void setAmountThird(long AmountThird) {
        this.amountThird = AmountThird;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only whole-value changes of the holder, as ObservableField.set reports them,
                    // mark the theme bit.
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
            // Copying and clearing under the lock keeps setters called during this pass from
            // losing their bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelTop = this.labelTop;
        java.lang.String labelBottom = this.labelBottom;
        java.lang.String labelMiddle = this.labelMiddle;
        long amountThird = this.amountThird;
        long amountFirst = this.amountFirst;
        long amountSecond = this.amountSecond;
        java.lang.String formatAmountAmountFirst = null;
        java.lang.String formatAmountAmountSecond = null;
        java.lang.String formatAmountAmountThird = null;
        int colorThemeGetColorByPoMAmountFirst = 0;
        int colorThemeGetColorByPoMAmountSecond = 0;
        int colorThemeGetColorByPoMAmountThird = 0;
        int themeColorsLabelTextColor = 0;
        int themeColorsDividerColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        // Mask 0xf1 covers the theme, any of the three amounts, or invalidate-all. The amount
        // colors need themeColors, so the holder is read and re-registered whenever any amount
        // changes too.
        if ((dirtyFlags & 0xf1L) != 0) {

            // read theme
            theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, theme);


            if (theme != null) {
                // read theme.get()
                themeColors = theme.get();
            }


            // Label and divider colors depend only on the theme or invalidate-all; a null holder
            // or value leaves both at 0.
            if ((dirtyFlags & 0x81L) != 0 && themeColors != null) {

                // read theme.get().labelTextColor
                themeColorsLabelTextColor = themeColors.labelTextColor;
                // read theme.get().dividerColor
                themeColorsDividerColor = themeColors.dividerColor;
            }
        }
        // Example: if only amountThird changed (0x10), mask 0x91 matches and both its color and
        // text are recomputed. If only the theme changed (0x1), 0x91 matches but 0x90 does not, so
        // only the color is recomputed, and the setText below is skipped by the same 0x90 mask.
        if ((dirtyFlags & 0x91L) != 0) {

                // read ColorUtils.getColorByPoM(theme.get(), amountThird)
                colorThemeGetColorByPoMAmountThird = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeColors, amountThird);
            if ((dirtyFlags & 0x90L) != 0) {
                // read DataUtils.formatAmount(amountThird)
                formatAmountAmountThird = cn.galvizo.acg.util.DataUtils.formatAmount(amountThird);
            }
        }
        // Same pattern for the first row under bit 0x20: the color needs the amount or the theme,
        // while the text needs the amount alone.
        if ((dirtyFlags & 0xa1L) != 0) {

                // read ColorUtils.getColorByPoM(theme.get(), amountFirst)
                colorThemeGetColorByPoMAmountFirst = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeColors, amountFirst);
            if ((dirtyFlags & 0xa0L) != 0) {
                // read DataUtils.formatAmount(amountFirst)
                formatAmountAmountFirst = cn.galvizo.acg.util.DataUtils.formatAmount(amountFirst);
            }
        }
        // Second row under bit 0x40; the text and color do not depend on each other, so computing
        // the text first changes nothing.
        if ((dirtyFlags & 0xc1L) != 0) {

            if ((dirtyFlags & 0xc0L) != 0) {
                // read DataUtils.formatAmount(amountSecond)
                formatAmountAmountSecond = cn.galvizo.acg.util.DataUtils.formatAmount(amountSecond);
            }
                // read ColorUtils.getColorByPoM(theme.get(), amountSecond)
                colorThemeGetColorByPoMAmountSecond = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeColors, amountSecond);
        }
        // Each view write repeats the mask of its computation, so a text left null in a pass that
        // did not compute it never reaches setText.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountFirst, formatAmountAmountFirst);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.tvAmountFirst.setTextColor(colorThemeGetColorByPoMAmountFirst);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelTop, labelTop);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.tvLabelTop.setTextColor(themeColorsLabelTextColor);
            // Each divider's background becomes a color drawable built from the theme's divider
            // color every time the theme is reapplied.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDividerTop, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsDividerColor));
            this.tvLabelMiddle.setTextColor(themeColorsLabelTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDividerBottom, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsDividerColor));
            this.tvLabelBottom.setTextColor(themeColorsLabelTextColor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountSecond, formatAmountAmountSecond);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.tvAmountSecond.setTextColor(colorThemeGetColorByPoMAmountSecond);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelMiddle, labelMiddle);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountThird, formatAmountAmountThird);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.tvAmountThird.setTextColor(colorThemeGetColorByPoMAmountThird);
        }
        // labelBottom is tied to bit 0x4 even though it is the third row, matching setLabelBottom.
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelBottom, labelBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): labelTop
        flag 2 (0x4L): labelBottom
        flag 3 (0x8L): labelMiddle
        flag 4 (0x10L): amountThird
        flag 5 (0x20L): amountFirst
        flag 6 (0x40L): amountSecond
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
