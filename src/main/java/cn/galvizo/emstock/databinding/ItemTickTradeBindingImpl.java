/*
 * Shows one trade tick as a row. The row has time, price and volume text. The price is colored by
 * comparing it with the last close, the volume by the trade direction, and the time uses the
 * theme's t2 color. Four dirty bits (theme, item, precision, volume unit) and a full-invalidate
 * bit decide what executeBindings recomputes, and each mask it tests is a union of them. For
 * example, price and volume text are rebuilt when the item, precision or volume unit changes, but
 * not when only the theme changes. The theme comes from the static ThemeUtil.themeHolder, watched
 * as local field 0.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.quote.IndicatorValue;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;

public class ItemTickTradeBindingImpl extends ItemTickTradeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * 4 is the tagged view count: the root at index 0, time at 1, price at 2 and volume at 3.
     */
    public ItemTickTradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTickTradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
            );
        this.volumeView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask executeBindings tests (0x11, 0x12, 0x13, 0x1e,
                // 0x1f), so a full invalidate recomputes and applies everything.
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

    /**
     * Ids 155, 58 and 12 go to the three setters. Precision and volume unit are unboxed from the
     * Object, so null throws NullPointerException and a wrongly boxed value throws
     * ClassCastException. For example, an Integer passed for id 12 fails the cast to long.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setTickTrade((IndicatorValue) variable);
        }
        else if (58 == variableId) {
            setPrecision((int) variable);
        }
        else if (12 == variableId) {
            setVolumeUnit((long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter sets only its own bit (item 0x2, precision 0x4, volume unit 0x8), so only the
     * outputs that depend on that variable are recomputed.
     */
    @Override
    public void setTickTrade(@Nullable IndicatorValue TickTrade) {
        this.mTickTrade = TickTrade;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setPrecision(int Precision) {
        this.mPrecision = Precision;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setVolumeUnit(long VolumeUnit) {
        this.mVolumeUnit = VolumeUnit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) of the theme holder marks bit 0x1 and asks for a rebind;
     * other ids are ignored.
     */
    private boolean onThemeChanged(ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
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
        // Snapshot and clear the bits under the lock so changes made during the pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> themeHolder = null;
        ThemeColors colorsTheme = null;
        int t2 = 0;
        // The three variables are read once so the pass uses one consistent set even if a setter
        // runs meanwhile.
        IndicatorValue tickTrade = mTickTrade;
        int precision = mPrecision;
        long volumeUnit = mVolumeUnit;
        long tickTradeVolume = 0;
        int tickTradeTime = 0;
        int tickTradeDirection = 0;
        int tickTradeLastClose = 0;
        int tickTradePrice = 0;
        java.lang.String timeText = null;
        int tradeDirectionColor = 0;
        java.lang.String priceString = null;
        int lastCloseColor = 0;
        java.lang.String priceText = null;
        java.lang.String volumeText = null;

        // 0x13 is theme, item or full. The theme is read even when only the item changed, because
        // the price color needs both the theme and the item's prices.
        if ((dirtyFlags & 0x13L) != 0) {

                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);

                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    colorsTheme = themeHolder.get();
                }

            // The t2 time color depends on the theme alone, so the item bit is left out of this
            // mask.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (colorsTheme != null) {
                        // read theme.t2
                        t2 = colorsTheme.t2;
                    }
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x1eL) != 0) {

                    // The volume figure is taken from the item's timestamp field. With a null item
                    // it stays 0 and is still formatted.
                    if (tickTrade != null) {
                        // read tickTrade.volume
                        tickTradeVolume = tickTrade.timestamp;
                    }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                    // The time comes from the item's code field and the direction from minValue.
                    // With a null item both stay 0 and are still passed to formatTimeH_M and
                    // getTradeDirectionColor.
                    if (tickTrade != null) {
                        // read tickTrade.time
                        tickTradeTime = tickTrade.code;
                        // read tickTrade.direction
                        tickTradeDirection = tickTrade.minValue;
                    }

                    timeText = DateUtils.formatTimeH_M(tickTradeTime);
                    tradeDirectionColor = ColorUtils.getTradeDirectionColor(tickTradeDirection);
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    // The last close comes from the item's maxValue field.
                    if (tickTrade != null) {
                        // read tickTrade.lastClose
                        tickTradeLastClose = tickTrade.maxValue;
                    }
            }

                // The price, from the status field, is read outside any inner mask because both
                // the price text (0x1e) and the price color (0x13) need it.
                if (tickTrade != null) {
                    // read tickTrade.price
                    tickTradePrice = tickTrade.status;
                }
            // The price becomes its decimal string, for example 1234 gives "1234", which
            // DataUtils.formatPrice then formats with precision and volumeUnit.
            if ((dirtyFlags & 0x1eL) != 0) {

                    priceString = String.valueOf(tickTradePrice);
            }
            // colorsTheme may still be null here if the holder or its value was null, and it is
            // passed on as is.
            if ((dirtyFlags & 0x13L) != 0) {

                    // the price color depends on the theme and on the price against the last close
                    lastCloseColor = ColorUtils.getColorByLastClose(colorsTheme, tickTradePrice, tickTradeLastClose);
            }
        }
        // Both texts share the 0x1e mask because each depends on the item, precision and volume
        // unit.
        if ((dirtyFlags & 0x1eL) != 0) {

                priceText = DataUtils.formatPrice(priceString, precision, volumeUnit);
                volumeText = DataUtils.formatVolumeForDetail(tickTradeVolume, precision, volumeUnit);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                TextViewBindingAdapter.setText(this.volumeView, volumeText);
                TextViewBindingAdapter.setText(this.priceView, priceText);
        }
        // Volume color and time text depend on the item alone.
        if ((dirtyFlags & 0x12L) != 0) {

                this.volumeView.setTextColor(tradeDirectionColor);
                TextViewBindingAdapter.setText(this.timeView, timeText);
        }
        // The price color needs both theme and item, matching the mask that computed it.
        if ((dirtyFlags & 0x13L) != 0) {

                this.priceView.setTextColor(lastCloseColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                this.timeView.setTextColor(t2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): tickTrade
        flag 2 (0x4L): precision
        flag 3 (0x8L): volumeUnit
        flag 4 (0x10L): null
    flag mapping end*/
}
