/*
 * Binds a holdings summary board to an observable HoldValueInfo, an integer display mode and the
 * shared theme colors in ThemeUtil.themeHolder. Setters and observable callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them under the instance lock, and rewrites only the texts, colors and backgrounds whose inputs
 * changed. Local field slot 0 watches the hold-info field and slot 1 watches the theme field. The
 * display mode is a plain int with no observer, so only setDisplayMode marks it dirty. The
 * constructor ends with invalidateAll so that the first pass writes every view.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.option.hold.HoldValueInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class PageOptionHoldBottomBoardSubBindingImpl extends PageOptionHoldBottomBoardSubBinding {

    /**
     * Both tables are null because the layout has no included binding layouts and no id-only
     * views; every view is reached through the tag-indexed bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout is kept here rather than in the base class because no binding
     * expression targets it; it is only held so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PageOptionHoldBottomBoardSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 16-slot array indexed by each
        // view's binding tag; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PageOptionHoldBottomBoardSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the two observer slots used by updateRegistration and
        // onFieldChange, 0 for hold info and 1 for theme. The array entries are cast in the order
        // of the base constructor's parameters.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[9]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[15]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[12]
            , (android.view.View) bindings[1]
            );
        // Tags are cleared once the views are captured so they no longer carry binding markers;
        // setRootTag then ties the root back to this binding.
        this.costRow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceValue.setTag(null);
        this.priceLabel.setTag(null);
        this.costLabel.setTag(null);
        this.costValue.setTag(null);
        this.volumeValue.setTag(null);
        this.volumeLabel.setTag(null);
        this.profitLabel.setTag(null);
        this.profitTitle.setTag(null);
        this.profitValue.setTag(null);
        this.ratioValue.setTag(null);
        this.divider.setTag(null);
        this.volumeRow.setTag(null);
        this.profitRow.setTag(null);
        this.priceRow.setTag(null);
        setRootTag(root);
        // This starts the first full pass. Without it, nothing would be drawn until some variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns bit 3 alone instead of OR-ing it in. Every mask tested in
                // executeBindings (0xd, 0xf, 0xe, 0xc, 0xa) contains 0x8, so this one bit
                // refreshes every view group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the full-rebind bit left by the constructor before the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // 89 and 275 are the BR ids for holdInfo and displayMode. Any other id returns false so
        // the caller knows this layout has no such variable.
        if (89 == variableId) {
            setHoldInfo((ObservableField<HoldValueInfo>) variable);
        }
        else if (275 == variableId) {
            setDisplayMode((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHoldInfo(@Nullable ObservableField<HoldValueInfo> HoldInfo) {
        // Slot 0's listener moves from the previous field to the new one, or is dropped for null.
        // Later set() calls on the field then reach onChangeHoldInfo.
        updateRegistration(0, HoldInfo);
        this.mHoldInfo = HoldInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setDisplayMode(int DisplayMode) {
        // The int is stored without any observer registration. A change inside the display mode
        // cannot be noticed; only another call to this setter can.
        this.mDisplayMode = DisplayMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: slot 0 in setHoldInfo and slot 1 in
        // executeBindings for the theme holder.
        switch (localFieldId) {
            case 0 :
                return onChangeHoldInfo((ObservableField<HoldValueInfo>) object, fieldId);
            case 1 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHoldInfo(ObservableField<HoldValueInfo> HoldInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks the hold info dirty. Returning true tells the
        // base class to schedule a rebind; false means the change is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> themeHolder, int fieldId) {
        // This works the same way as onChangeHoldInfo but sets the theme bit 0x2, which restyles
        // the rows, labels and divider.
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
        // The bits are copied and cleared in one locked step, so a change that arrives while
        // bindings run sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<HoldValueInfo> holdInfo = this.mHoldInfo;
        int displayModeValue = this.mDisplayMode;
        // Mask 0xd covers hold info, display mode and full rebind, because every formatted value
        // depends on the mode. For example, setDisplayMode sets only 0x4, and 0x4 & 0xd is
        // non-zero, so holdInfo.get() is read and reformatted again.
        long holdInfoDirtyFlags = dirtyFlags & 0xdL;
        HoldValueInfo holdInfoValue;
        if (holdInfoDirtyFlags != 0L && holdInfo != null) {
            holdInfoValue = holdInfo.get();
        } else {
            holdInfoValue = null;
        }
        int dividerColor = 0;
        String profitStr;
        String priceStr;
        int valueColor;
        int profitColor;
        String ratioStr;
        boolean displayModeValueOfInt0;
        String costStr;
        String volumeStr;
        String ratioLabelText;
        String marketValueLabelText;
        String profitLabelText;
        if ((dirtyFlags & 0xfL) != 0L) {
            // If the field or its value is null, the strings become null and both colors become 0.
            // The value views are then written with those empty results.
            if (holdInfoDirtyFlags != 0L && holdInfoValue != null) {
                profitStr = holdInfoValue.formatChangeRatePct(displayModeValue);
                priceStr = holdInfoValue.formatPrice(displayModeValue);
                valueColor = holdInfoValue.getValueColor(displayModeValue);
                profitColor = holdInfoValue.getPriceColor(displayModeValue);
                costStr = holdInfoValue.formatCost(displayModeValue);
                volumeStr = holdInfoValue.formatValue(displayModeValue);
                ratioStr = holdInfoValue.formatChangeRate(displayModeValue);
            } else {
                ratioStr = null;
                profitStr = null;
                priceStr = null;
                valueColor = 0;
                profitColor = 0;
                costStr = null;
                volumeStr = null;
            }
            // Mask 0xe covers theme, display mode and full rebind, since the divider color depends
            // on both the theme and the mode.
            if ((dirtyFlags & 0xeL) != 0L) {
                displayModeValueOfInt0 = displayModeValue == 0;
                if((dirtyFlags & 0xcL) != 0) {
                    if(displayModeValueOfInt0) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Bit 0x200 marks mode 0 and bit 0x100 marks any other mode. These bits choose
                // which theme color the second theme read below fetches for the divider.
                if((dirtyFlags & 0xeL) != 0) {
                    if(displayModeValueOfInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    // Each label is chosen only by whether displayModeValue is 0. Any nonzero
                    // mode, such as 1 or 2, takes the second string.
                    ratioLabelText = displayModeValueOfInt0 ? "\u4eca\u65e5\u76c8\u4e8f\u6bd4" : "\u6700\u65b0\u65e5\u76c8\u4e8f\u6bd4";
                    marketValueLabelText = displayModeValueOfInt0 ? "\u80a1\u7968\u5e02\u503c" : "\u57fa\u91d1\u5e02\u503c";
                    profitLabelText = displayModeValueOfInt0 ? "\u4eca\u65e5\u76c8\u4e8f" : "\u6700\u65b0\u65e5\u76c8\u4e8f";
                } else {
                    ratioLabelText = null;
                    marketValueLabelText = null;
                    profitLabelText = null;
                }
            } else {
                displayModeValueOfInt0 = false;
                ratioLabelText = null;
                marketValueLabelText = null;
                profitLabelText = null;
            }
        } else {
            ratioStr = null;
            displayModeValueOfInt0 = false;
            profitStr = null;
            priceStr = null;
            valueColor = 0;
            profitColor = 0;
            costStr = null;
            volumeStr = null;
            ratioLabelText = null;
            marketValueLabelText = null;
            profitLabelText = null;
        }
        // Mask 0xa covers theme and full rebind, the only bits that restyle row backgrounds and
        // label colors.
        long themeDirtyFlags = dirtyFlags & 0xaL;
        ThemeColors themeHolderValue;
        int themeHolderValueB6;
        int themeHolderValueT1;
        int themeHolderValueC1;
        if (themeDirtyFlags != 0L) {
            // The registration is repeated on every theme pass, so slot 1 follows whichever field
            // ThemeUtil.themeHolder holds at that moment. A null holder or value leaves every
            // color at 0.
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(1, themeHolder);
            if (themeHolder != null) {
                themeHolderValue = themeHolder.get();
            } else {
                themeHolderValue = null;
            }
            if (themeHolderValue != null) {
                themeHolderValueB6 = themeHolderValue.b6;
                themeHolderValueT1 = themeHolderValue.t1;
                themeHolderValueC1 = themeHolderValue.c1;
            } else {
                themeHolderValueB6 = 0;
                themeHolderValueT1 = 0;
                themeHolderValueC1 = 0;
            }
        } else {
            themeHolderValue = null;
            themeHolderValueB6 = 0;
            themeHolderValueT1 = 0;
            themeHolderValueC1 = 0;
        }
        int themeHolderValueC5;
        // This second read exists because a pass dirtied only by the display mode skips the first
        // theme block and leaves its colors at 0. For example, after setDisplayMode(1) with
        // dirtyFlags 0x4, bit 0x100 is set here, the theme is fetched again, and c5 gets its real
        // value.
        if ((dirtyFlags & 0x300L) != 0L) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(1, themeHolder);
            if (themeHolder != null) {
                themeHolderValue = themeHolder.get();
            }
            themeHolderValueC5 = (dirtyFlags & 0x100L) != 0L && themeHolderValue != null ? themeHolderValue.c5 : 0;
            if ((dirtyFlags & 0x200L) != 0L && themeHolderValue != null) {
                // For mode 0, this overwrites the c1 left at 0 when the first theme block was
                // skipped.
                themeHolderValueC1 = themeHolderValue.c1;
            }
        } else {
            themeHolderValueC5 = 0;
        }
        long displayModeDirtyFlags = dirtyFlags & 0xeL;
        if (displayModeDirtyFlags != 0L) {
            // Mode 0 gives the divider c1 and any other mode gives it c5. For example, mode 2 with
            // bit 0x100 set uses themeHolderValue.c5.
            dividerColor = displayModeValueOfInt0 ? themeHolderValueC1 : themeHolderValueC5;
        }
        if (themeDirtyFlags != 0L) {
            // Each of the four rows gets the same b6 background, turned into a drawable by
            // Converters.
            ViewBindingAdapter.setBackground(this.costRow, Converters.convertColorToDrawable(themeHolderValueB6));
            ViewBindingAdapter.setBackground(this.priceRow, Converters.convertColorToDrawable(themeHolderValueB6));
            ViewBindingAdapter.setBackground(this.volumeRow, Converters.convertColorToDrawable(themeHolderValueB6));
            ViewBindingAdapter.setBackground(this.profitRow, Converters.convertColorToDrawable(themeHolderValueB6));

            this.priceValue.setTextColor(themeHolderValueC1);
            this.priceLabel.setTextColor(themeHolderValueT1);
            this.costLabel.setTextColor(themeHolderValueT1);
            this.volumeLabel.setTextColor(themeHolderValueT1);
            this.profitLabel.setTextColor(themeHolderValueT1);
            this.profitTitle.setTextColor(themeHolderValueT1);
        }
        // Values and colors are rewritten when hold info, display mode or full rebind is dirty.
        // Cost and volume share valueColor, while profit and ratio share profitColor.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.priceValue, priceStr);
            TextViewBindingAdapter.setText(this.costValue, costStr);
            this.costValue.setTextColor(valueColor);
            TextViewBindingAdapter.setText(this.volumeValue, volumeStr);
            this.volumeValue.setTextColor(valueColor);
            TextViewBindingAdapter.setText(this.profitValue, profitStr);
            this.profitValue.setTextColor(profitColor);
            TextViewBindingAdapter.setText(this.ratioValue, ratioStr);
            this.ratioValue.setTextColor(profitColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // priceLabel, costLabel and volumeLabel receive the mode-dependent label strings
            // chosen above.
            TextViewBindingAdapter.setText(this.priceLabel, profitLabelText);
            TextViewBindingAdapter.setText(this.costLabel, ratioLabelText);
            TextViewBindingAdapter.setText(this.volumeLabel, marketValueLabelText);
        }
        if (displayModeDirtyFlags != 0L) {
            View divider = this.divider;
            // The divider's background is rebuilt from dividerColor and a dimension read from the
            // view's resources. Every other argument to Drawables.setViewBackground is passed as a
            // fixed literal.
            float dimension = divider.getResources().getDimension(2131166556);
            Drawables.setViewBackground(divider, 0, null, dividerColor, 0.0F, 5, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
        }
    }
    // bit 0: holdInfo, bit 1: theme, bit 2: displayMode, bit 3: full rebind
    private  long mDirtyFlags = -1L;
}
