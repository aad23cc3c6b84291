/*
 * Binds the kline period picker popup: eight period labels, the separators between them and a
 * bubble background are colored from the shared theme and the selected period. Setting the kline
 * variable, a theme change on ThemeUtil.themeHolder, or a change of the kline's selectedPeriod
 * each sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, registers listeners on both observables and recomputes only the colors those bits
 * affect. The selected label gets c1Color and the others t3Color, while separators take l2Color
 * and the bubble b1Color.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.multistock.kline.PeriodState;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PopMultiKlinePeriodBindingImpl extends PopMultiKlinePeriodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all 17 views by their layout binding tags, and the
        // slot numbers used in the private constructor depend on that tag order.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView9;

    public PopMultiKlinePeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PopMultiKlinePeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives the base class two observable slots: slot 0 for the theme holder and slot 1
        // for selectedPeriod, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.cpiz.android.bubbleview.BubbleFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tag removes the marker the layout used to locate this view, so it does not
        // linger as a view tag.
        this.bubbleView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 lies inside both the 0x9 theme mask and the 0xf label mask, so the next
                // executeBindings refreshes every color.
                mDirtyFlags = 0x8L;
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
        // Only id 287, the same id setKline announces, is accepted. A value that is not a
        // PeriodState throws ClassCastException, while null is accepted and makes period 0 the
        // selected one.
        if (287 == variableId) {
            setKline((cn.galvizo.acg.act.multistock.kline.PeriodState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKline(@Nullable cn.galvizo.acg.act.multistock.kline.PeriodState Kline) {
        this.mKline = Kline;
        synchronized(this) {
            // Bit 2 lies only in the 0xf mask, so a new kline recomputes label colors without
            // redoing the theme-only bubble and separator updates.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 is the theme
        // holder and 1 is the kline's selectedPeriod.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeKlineSelectedPeriod((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object notification counts, which is what ObservableField and ObservableInt
        // send on set. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKlineSelectedPeriod(androidx.databinding.ObservableInt KlineSelectedPeriod, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change arriving during the bind sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeriodState kline = mKline;
        ObservableInt klineSelectedPeriod = null;
        ThemeColors themeHolderGet = null;
        int themeHolderGetB1Color = 0;
        int themeHolderGetL2Color = 0;
        // 0x9 is the theme bit or invalidateAll; a null holder or null ThemeColors leaves both
        // colors at 0.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            if (themeHolderGet != null) {
                themeHolderGetB1Color = themeHolderGet.b1Color;
                themeHolderGetL2Color = themeHolderGet.l2Color;
            }
        }

        boolean klineSelectedPeriodIs0 = false;
        boolean klineSelectedPeriodIs1 = false;
        boolean klineSelectedPeriodIs2 = false;
        boolean klineSelectedPeriodIs3 = false;
        boolean klineSelectedPeriodIs4 = false;
        boolean klineSelectedPeriodIs5 = false;
        boolean klineSelectedPeriodIs6 = false;
        boolean klineSelectedPeriodIs7 = false;
        if ((dirtyFlags & 0xfL) != 0) {
            if (kline != null) {
                // A null kline leaves klineSelectedPeriod null, so updateRegistration drops any
                // earlier listener in slot 1 and selectedPeriod stays 0.
                klineSelectedPeriod = kline.selectedPeriod;
            }
            updateRegistration(1, klineSelectedPeriod);
            int selectedPeriod = 0;
            if (klineSelectedPeriod != null) {
                selectedPeriod = klineSelectedPeriod.get();
            }
            // Each comparison stands alone, so a value outside 0 to 7 selects no label and every
            // label gets t3Color.
            klineSelectedPeriodIs2 = selectedPeriod == 2;
            klineSelectedPeriodIs0 = selectedPeriod == 0;
            klineSelectedPeriodIs4 = selectedPeriod == 4;
            klineSelectedPeriodIs7 = selectedPeriod == 7;
            klineSelectedPeriodIs6 = selectedPeriod == 6;
            klineSelectedPeriodIs1 = selectedPeriod == 1;
            klineSelectedPeriodIs3 = selectedPeriod == 3;
            klineSelectedPeriodIs5 = selectedPeriod == 5;
            // Each test records one comparison as either its == bit or its != bit; the inner mask
            // test always passes because the outer block already required it. For selectedPeriod 4
            // this sets 0x800 plus the seven != bits 0x10, 0x40, 0x100, 0x1000, 0x4000, 0x10000
            // and 0x40000.
            if((dirtyFlags & 0xfL) != 0) {
                if(klineSelectedPeriodIs2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(klineSelectedPeriodIs0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(klineSelectedPeriodIs4) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(klineSelectedPeriodIs7) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(klineSelectedPeriodIs6) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(klineSelectedPeriodIs1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(klineSelectedPeriodIs3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(klineSelectedPeriodIs5) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        int colorValue5 = 0;
        int colorValue = 0;
        // 0xffff0 covers all sixteen comparison bits, so theme colors are read again whenever
        // label colors are recomputed, even when the theme bit is clear.
        if ((dirtyFlags & 0xffff0L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            // 0x55550 is the union of the eight != bits and 0xaaaa0 the union of the eight ==
            // bits. So t3Color is fetched when some label is unselected, and c1Color only when one
            // is selected. With selectedPeriod 4 both masks match; with 9 only the first does, and
            // colorValue stays 0 but is never used.
            if (((dirtyFlags & 0x55550L) != 0) && (themeHolderGet != null)) {
                colorValue5 = themeHolderGet.t3Color;
            }
            if (((dirtyFlags & 0xaaaa0L) != 0) && (themeHolderGet != null)) {
                colorValue = themeHolderGet.c1Color;
            }
        }

        int period0Color = 0;
        int period1Color = 0;
        int period2Color = 0;
        int period3Color = 0;
        int period4Color = 0;
        int period5Color = 0;
        int period6Color = 0;
        int period7Color = 0;
        if ((dirtyFlags & 0xfL) != 0) {
            // Each label takes c1Color when it is the selected period and t3Color otherwise.
            period0Color = klineSelectedPeriodIs0 ? colorValue : colorValue5;
            period1Color = klineSelectedPeriodIs1 ? colorValue : colorValue5;
            period2Color = klineSelectedPeriodIs2 ? colorValue : colorValue5;
            period4Color = klineSelectedPeriodIs4 ? colorValue : colorValue5;
            period3Color = klineSelectedPeriodIs3 ? colorValue : colorValue5;
            period5Color = klineSelectedPeriodIs5 ? colorValue : colorValue5;
            period6Color = klineSelectedPeriodIs6 ? colorValue : colorValue5;
            period7Color = klineSelectedPeriodIs7 ? colorValue : colorValue5;
        }

        // The bubble fill and the seven separator backgrounds depend only on the theme, so they
        // are skipped when only the kline or its period changed.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.bindBubbleFrameFillColor(this.bubbleView, themeHolderGetB1Color);
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(themeHolderGetL2Color));
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(themeHolderGetL2Color));
            ViewBindingAdapter.setBackground(this.mboundView15, Converters.convertColorToDrawable(themeHolderGetL2Color));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(themeHolderGetL2Color));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(themeHolderGetL2Color));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(themeHolderGetL2Color));
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(themeHolderGetL2Color));
        }
        // Labels are not in period order: textView1 shows period 4, textView2 6, textView3 7,
        // textView4 5, textView5 3, textView6 0, textView7 2 and textView8 1. Keep this table in
        // step with the layout when reordering views.
        if ((dirtyFlags & 0xfL) != 0) {
            this.textView1.setTextColor(period4Color);
            this.textView2.setTextColor(period6Color);
            this.textView3.setTextColor(period7Color);
            this.textView4.setTextColor(period5Color);
            this.textView5.setTextColor(period3Color);
            this.textView6.setTextColor(period0Color);
            this.textView7.setTextColor(period2Color);
            this.textView8.setTextColor(period1Color);
        }
    }
    /**
     * Starts with every bit set, so a binding is pending before the constructor's invalidateAll
     * narrows it to bit 3. Bits 4 to 19 are only ever set on the local copy inside
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): kline.selectedPeriod
        flag 2 (0x4L): kline
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): kline.selectedPeriod != 0
        flag 5 (0x20L): kline.selectedPeriod == 0
        flag 6 (0x40L): kline.selectedPeriod != 1
        flag 7 (0x80L): kline.selectedPeriod == 1
        flag 8 (0x100L): kline.selectedPeriod != 2
        flag 9 (0x200L): kline.selectedPeriod == 2
        flag 10 (0x400L): kline.selectedPeriod != 4
        flag 11 (0x800L): kline.selectedPeriod == 4
        flag 12 (0x1000L): kline.selectedPeriod != 3
        flag 13 (0x2000L): kline.selectedPeriod == 3
        flag 14 (0x4000L): kline.selectedPeriod != 5
        flag 15 (0x8000L): kline.selectedPeriod == 5
        flag 16 (0x10000L): kline.selectedPeriod != 6
        flag 17 (0x20000L): kline.selectedPeriod == 6
        flag 18 (0x40000L): kline.selectedPeriod != 7
        flag 19 (0x80000L): kline.selectedPeriod == 7
    flag mapping end*/
}
