/*
 * Drives a row of eight period labels separated by plain views, recolouring them from two
 * observables: the shared ThemeUtil.currentTheme field and the selectedPeriod ObservableInt of the
 * bound PeriodState. setKline and the observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits and repaints what they
 * cover. Bits 0x1 (theme), 0x2 (selected period), 0x4 (new PeriodState) and 0x8 (full rebind) are
 * the inputs; bits 0x10 to 0x80000 are set locally during a pass to record, for each label,
 * whether it takes the selected or the normal text colour.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.multistock.kline.PeriodState;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PopMultiKlineBindingImpl extends PopMultiKlineBinding  {

    /**
     * Both lookup tables are null, so all 16 views are binding targets, and the constructor clears
     * the tag of each one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root LinearLayout in slot 0 has no bound attribute; its tag is cleared and nothing else
     * here uses it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The plain views in even slots 2 to 14 sit between the labels and get the theme's
     * dividerColor as their background.
     */
    @NonNull
    private final View mboundView10;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final View mboundView8;

    /**
     * mapBindings returns a 16-slot array: odd slots 1 to 15 hold the period TextViews and even
     * slots 2 to 14 the plain views, which the private constructor casts.
     */
    public PopMultiKlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PopMultiKlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for ThemeUtil.currentTheme and slot 1
        // for selectedPeriod, matching the cases in onFieldChange. The TextViews are passed by
        // position, so their order must match the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvPeriod4.setTag(null);
        this.tvPeriod6.setTag(null);
        this.tvPeriod7.setTag(null);
        this.tvPeriod5.setTag(null);
        this.tvPeriod3.setTag(null);
        this.tvPeriod0.setTag(null);
        this.tvPeriod2.setTag(null);
        this.tvPeriod1.setTag(null);
        // setRootTag links root back to this binding; invalidateAll then schedules the first pass,
        // which paints every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already passes every input mask in
                // executeBindings (0x9 and 0xf), and the label bits it causes pass 0xffff0.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own bits are checked, because the layout includes no child bindings.
     */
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
        // 261 is the only variable id this layout accepts; any other id returns false and leaves
        // the binding unchanged.
        if (261 == variableId) {
            setKline((PeriodState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKline(@Nullable PeriodState Kline) {
        // Stores the new state and sets bit 0x4. On the next pass, slot 1 is re-registered on the
        // new state's selectedPeriod. Passing null clears that registration and makes the selected
        // value read as 0.
        this.mKline = Kline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeS((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeKlineSelectedPeriod((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeS(ObservableField<ThemeColors> ThemeS, int fieldId) {
        // ObservableField and ObservableInt report set() with BR._all, so that is the only id
        // acted on. Bit 0x1 later re-reads the theme and repaints both the dividers and the
        // labels.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKlineSelectedPeriod(ObservableInt KlineSelectedPeriod, int fieldId) {
        // Bit 0x2 only recolours the labels; the divider backgrounds are gated by 0x9 and are left
        // alone.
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
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeriodState kline = mKline;
        ObservableInt klineSelectedPeriod = null;
        ThemeColors themeStyle = null;
        int themeDividerColor = 0;
        int klineSelectedPeriodGet = 0;
        boolean klineSelectedPeriodEq0 = false;
        boolean klineSelectedPeriodEq1 = false;
        boolean klineSelectedPeriodEq2 = false;
        boolean klineSelectedPeriodEq3 = false;
        boolean klineSelectedPeriodEq4 = false;
        boolean klineSelectedPeriodEq5 = false;
        boolean klineSelectedPeriodEq6 = false;
        boolean klineSelectedPeriodEq7 = false;
        int themeNormalTextColor = 0;
        int themeSelectedTextColor = 0;
        int period0TextColor = 0;
        int period1TextColor = 0;
        int period2TextColor = 0;
        int period3TextColor = 0;
        int period4TextColor = 0;
        int period5TextColor = 0;
        int period6TextColor = 0;
        int period7TextColor = 0;

        // Dividers need the theme only after a theme change (0x1) or a full rebind (0x8). A null
        // field or a null value leaves dividerColor at 0.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeUtilCurrentTheme = ThemeUtil.currentTheme;
            updateRegistration(0, themeUtilCurrentTheme);
            if (themeUtilCurrentTheme != null) {
                themeStyle = themeUtilCurrentTheme.get();
            }
            if (themeStyle != null) {
                themeDividerColor = themeStyle.dividerColor;
            }
        }
        // Any input bit recomputes the selection, because the label colours depend on both the
        // theme and the selected period.
        if ((dirtyFlags & 0xfL) != 0) {
                if (kline != null) {
                    klineSelectedPeriod = kline.selectedPeriod;
                }
                // Registers slot 1 on the current state's selectedPeriod, or clears the slot when
                // kline is null. With no state the selected value stays 0, so tvPeriod0 is drawn
                // as selected.
                updateRegistration(1, klineSelectedPeriod);

            if((dirtyFlags & 0xfL) != 0) {
                if(klineSelectedPeriod != null) {
                    klineSelectedPeriodGet = klineSelectedPeriod.get();
                }
                klineSelectedPeriodEq2 = klineSelectedPeriodGet == 2;
                klineSelectedPeriodEq0 = klineSelectedPeriodGet == 0;
                klineSelectedPeriodEq4 = klineSelectedPeriodGet == 4;
                klineSelectedPeriodEq7 = klineSelectedPeriodGet == 7;
                klineSelectedPeriodEq6 = klineSelectedPeriodGet == 6;
                klineSelectedPeriodEq1 = klineSelectedPeriodGet == 1;
                klineSelectedPeriodEq3 = klineSelectedPeriodGet == 3;
                klineSelectedPeriodEq5 = klineSelectedPeriodGet == 5;
                // each period marks whether it needs the selected or the normal text colour
                if((dirtyFlags & 0xfL) != 0) {
                    // Each label has a bit pair, the higher bit meaning selected: period 0 uses
                    // 0x10/0x20, 1 uses 0x40/0x80, 2 uses 0x100/0x200, 4 uses 0x400/0x800, 3 uses
                    // 0x1000/0x2000, 5 uses 0x4000/0x8000, 6 uses 0x10000/0x20000 and 7 uses
                    // 0x40000/0x80000.
                    if(klineSelectedPeriodEq2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(klineSelectedPeriodEq0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(klineSelectedPeriodEq4) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(klineSelectedPeriodEq7) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(klineSelectedPeriodEq6) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(klineSelectedPeriodEq1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(klineSelectedPeriodEq3) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(klineSelectedPeriodEq5) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // Every label sets one bit of its pair, so this block runs whenever the selection was
        // recomputed. The theme is read again here so that a 0x2 or 0x4 change, which skipped the
        // divider block, still has colours to use.
        if ((dirtyFlags & 0xffff0L) != 0) {
            ObservableField<ThemeColors> themeUtilCurrentTheme = ThemeUtil.currentTheme;
            updateRegistration(0, themeUtilCurrentTheme);
            if (themeUtilCurrentTheme != null) {
                themeStyle = themeUtilCurrentTheme.get();
            }
            // 0x55550 gathers every normal bit and 0xaaaa0 every selected bit, so a colour is read
            // only when some label needs it. Example: selectedPeriod 3 sets 0x2000 plus seven
            // normal bits, so both colours are read. selectedPeriod 9 matches no label and sets
            // only normal bits, so selectedTextColor stays 0 and goes unused.
            if ((dirtyFlags & 0x55550L) != 0 && themeStyle != null) {
                themeNormalTextColor = themeStyle.normalTextColor;
            }
            if ((dirtyFlags & 0xaaaa0L) != 0 && themeStyle != null) {
                themeSelectedTextColor = themeStyle.selectedTextColor;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Only the label whose index equals the selected value gets selectedTextColor; a value
            // outside 0 to 7 leaves all eight labels in the normal colour.
            period0TextColor = ((klineSelectedPeriodEq0) ? (themeSelectedTextColor) : (themeNormalTextColor));
            period1TextColor = ((klineSelectedPeriodEq1) ? (themeSelectedTextColor) : (themeNormalTextColor));
            period2TextColor = ((klineSelectedPeriodEq2) ? (themeSelectedTextColor) : (themeNormalTextColor));
            period4TextColor = ((klineSelectedPeriodEq4) ? (themeSelectedTextColor) : (themeNormalTextColor));
            period3TextColor = ((klineSelectedPeriodEq3) ? (themeSelectedTextColor) : (themeNormalTextColor));
            period5TextColor = ((klineSelectedPeriodEq5) ? (themeSelectedTextColor) : (themeNormalTextColor));
            period6TextColor = ((klineSelectedPeriodEq6) ? (themeSelectedTextColor) : (themeNormalTextColor));
            period7TextColor = ((klineSelectedPeriodEq7) ? (themeSelectedTextColor) : (themeNormalTextColor));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Converters.convertColorToDrawable wraps the int colour in a ColorDrawable, so each
            // divider gets a solid fill.
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(themeDividerColor));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // This runs on every pass that recomputed the selection, so a theme switch also
            // updates the text colours.
            this.tvPeriod4.setTextColor(period4TextColor);
            this.tvPeriod6.setTextColor(period6TextColor);
            this.tvPeriod7.setTextColor(period7TextColor);
            this.tvPeriod5.setTextColor(period5TextColor);
            this.tvPeriod3.setTextColor(period3TextColor);
            this.tvPeriod0.setTextColor(period0TextColor);
            this.tvPeriod2.setTextColor(period2TextColor);
            this.tvPeriod1.setTextColor(period1TextColor);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x8
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
