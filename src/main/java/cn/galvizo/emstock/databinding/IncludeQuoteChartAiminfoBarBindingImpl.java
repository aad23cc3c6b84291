/*
 * Binds a bar of ten text views inside a linear layout to the chart state of a QuoteChartHolder
 * and to the shared theme in ThemeUtil. setAiInfo and the per-observable change callbacks only set
 * bits in mDirtyFlags under the object lock and ask for a rebind. executeBindings then takes a
 * snapshot of those bits and clears them, reads only the inputs the bits call for, re-registers
 * listeners on the observables the current state holds, and formats and colors the values. Views
 * are written only under the same bit masks, so one changed field touches only the views that
 * depend on it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.QuoteChartHolder;
import cn.galvizo.acg.act.quote.component.QuoteChartLayout;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeQuoteChartAiminfoBarBindingImpl extends IncludeQuoteChartAiminfoBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public IncludeQuoteChartAiminfoBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 views, a linear layout at index 0 and text views at 1
        // to 10, which the private constructor unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteChartAiminfoBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots tracked, matching local field ids 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // invalidateAll runs after every view field is assigned, so the first executeBindings
        // finds all views in place and rebinds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        if (284 == variableId) {
            setAiInfo((cn.galvizo.acg.act.quote.component.QuoteChartHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAiInfo(@Nullable cn.galvizo.acg.act.quote.component.QuoteChartHolder AiInfo) {
        this.mAiInfo = AiInfo;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangePrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVolume((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLastClose((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeOpen((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeHigh((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeChangeRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeZdf((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method reacts only to BR._all, the id sent when an observable's whole value is
     * replaced, and sets its own bit, from 0x1 for slot 0 up to 0x100 for slot 8; other ids return
     * false.
     */
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(androidx.databinding.ObservableField<java.lang.String> price, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same visible observable is also registered by the enclosing chart binding, so one change
     * reaches both.
     */
    private boolean onChangeFlag(androidx.databinding.ObservableBoolean flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolume(androidx.databinding.ObservableField<java.lang.String> volume, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastClose(androidx.databinding.ObservableField<java.lang.String> lastClose, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpen(androidx.databinding.ObservableField<java.lang.String> open, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHigh(androidx.databinding.ObservableField<java.lang.String> high, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeRate(androidx.databinding.ObservableField<java.lang.String> changeRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeZdf(androidx.databinding.ObservableField<java.lang.String> zdf, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteChartHolder AiInfo = mAiInfo;
        ThemeColors themeValue = null;
        int ThemeT1Color = 0;
        int ThemeT3Color = 0;
        String statePriceText = null;
        String stateVolumeText = null;
        String stateOpenGetValue = null;
        String stateHighText = null;
        String stateZdfText = null;
        int viewVISIBLEGONE = 0;
        int AiInfoColorLastClose = 0;
        int AiInfoColorChange = 0;
        int AiInfoColorZdf = 0;

        // 0x7d1 covers theme, holder and full bits plus last close, high, change rate and zdf.
        // Each color mask below (0x651, 0x681, 0x701) is a subset of it, so the theme is read
        // before any color is computed; a null theme value leaves T1 and T3 at 0.
        if ((dirtyFlags & 0x7d1L) != 0) {
            ObservableField<ThemeColors> Theme = ThemeUtil.theme;
            updateRegistration(0, Theme);
            if (Theme != null) {
                themeValue = Theme.get();
            }
            if ((dirtyFlags & 0x401L) != 0 && themeValue != null) {
                ThemeT1Color = themeValue.T1Color;
                ThemeT3Color = themeValue.T3Color;
            }
        }
        // Example: a theme change alone (0x1) matches 0x401, 0x651, 0x681 and 0x701 but not 0x602,
        // 0x608, 0x620, 0x640 or 0x700, so colors are redone and every text is left as it was.
        if ((dirtyFlags & 0x7ffL) != 0) {
            QuoteChartLayout.ChartState state = null;
            int stateExchangeInt = 0;
            long stateCategoryLong = 0;
            // With no holder, state stays null; each block then registers null in its slot,
            // dropping the old listener, and passes null or 0 on.
            if (AiInfo != null) {
                state = AiInfo.chartState;
            }
            // 0x64a gathers price, volume and high, the values formatted with exchange and
            // category. Example: a new price alone gives 0x2; 0x7d1 & 0x2 is 0 so the theme is
            // skipped, 0x64a and 0x602 match, and only mboundView4's text is written.
            if ((dirtyFlags & 0x64aL) != 0 && state != null) {
                stateExchangeInt = state.exchange;
                stateCategoryLong = state.category;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> statePrice = null;
                if (state != null) {
                    statePrice = state.price;
                }
                updateRegistration(1, statePrice);
                statePriceText = DataUtils.formatPrice(statePrice != null ? statePrice.get() : null, stateExchangeInt, stateCategoryLong);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableBoolean stateVisible = null;
                if (state != null) {
                    stateVisible = state.visible;
                }
                updateRegistration(2, stateVisible);
                boolean stateVisibleGet = false;
                if (stateVisible != null) {
                    stateVisibleGet = stateVisible.get();
                }
                if(stateVisibleGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if(stateVisibleGet) {
                        viewVISIBLEGONE = View.VISIBLE;
                }
                else {
                    viewVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> stateVolume = null;
                if (state != null) {
                    stateVolume = state.volume;
                }
                updateRegistration(3, stateVolume);
                stateVolumeText = DataUtils.formatVolume(stateVolume != null ? stateVolume.get() : null, stateExchangeInt, stateCategoryLong);
            }
            // Last close and high share one block because mboundView8's color depends on both;
            // 0x651 holds 0x40, so a new high also recolors, while 0x640 keeps the high text out
            // of theme and last-close changes.
            if ((dirtyFlags & 0x651L) != 0) {
                ObservableField<String> stateLastClose = null;
                ObservableField<String> stateHigh = null;
                if (state != null) {
                    stateLastClose = state.lastClose;
                    stateHigh = state.high;
                }
                updateRegistration(4, stateLastClose);
                updateRegistration(6, stateHigh);
                String stateLastCloseGetValue = stateLastClose != null ? stateLastClose.get() : null;
                String stateHighGetValue = null;
                if (stateHigh != null) {
                    stateHighGetValue = stateHigh.get();
                }
                AiInfoColorLastClose = ColorUtils.getColorByLastClose(themeValue, stateHighGetValue, stateLastCloseGetValue);
                if ((dirtyFlags & 0x640L) != 0) {
                    stateHighText = DataUtils.formatPrice(stateHighGetValue, stateExchangeInt, stateCategoryLong);
                }
            }
            // Open is shown as the raw string, with no formatPrice call.
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> stateOpen = null;
                if (state != null) {
                    stateOpen = state.open;
                }
                updateRegistration(5, stateOpen);
                if (stateOpen != null) {
                    stateOpenGetValue = stateOpen.get();
                }
            }
            if ((dirtyFlags & 0x681L) != 0) {
                ObservableField<String> stateChangeRate = null;
                if (state != null) {
                    stateChangeRate = state.changeRate;
                }
                updateRegistration(7, stateChangeRate);
                AiInfoColorChange = ColorUtils.getColorByPoM(themeValue, stateChangeRate != null ? stateChangeRate.get() : null);
            }
            // Zdf feeds both the color of mboundView4 and the text of mboundView6; 0x701 adds the
            // theme bit for the color, while 0x700 keeps a theme change from reformatting the
            // text.
            if ((dirtyFlags & 0x701L) != 0) {
                ObservableField<String> stateZdf = null;
                if (state != null) {
                    stateZdf = state.zdf;
                }
                updateRegistration(8, stateZdf);
                String stateZdfGetValue = null;
                if (stateZdf != null) {
                    stateZdfGetValue = stateZdf.get();
                }
                AiInfoColorZdf = ColorUtils.getColorByPoM(themeValue, stateZdfGetValue);
                if ((dirtyFlags & 0x700L) != 0) {
                    stateZdfText = DataUtils.formatZDF(stateZdfGetValue);
                }
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Hiding the linear layout at slot 0 removes all ten text views at once.
            this.mboundView0.setVisibility(viewVISIBLEGONE);
        }
        // T3 goes to text views 1, 3, 5, 7 and 9 and T1 to 2 and 10; views 4, 6 and 8 get
        // value-driven colors further down.
        if ((dirtyFlags & 0x401L) != 0) {
            this.mboundView1.setTextColor(ThemeT3Color);
            this.mboundView10.setTextColor(ThemeT1Color);
            this.mboundView2.setTextColor(ThemeT1Color);
            this.mboundView3.setTextColor(ThemeT3Color);
            this.mboundView5.setTextColor(ThemeT3Color);
            this.mboundView7.setTextColor(ThemeT3Color);
            this.mboundView9.setTextColor(ThemeT3Color);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, stateVolumeText);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, stateOpenGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, statePriceText);
        }
        if ((dirtyFlags & 0x701L) != 0) {
            this.mboundView4.setTextColor(AiInfoColorZdf);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, stateZdfText);
        }
        if ((dirtyFlags & 0x681L) != 0) {
            // mboundView6 shows zdf text but takes the color computed from change rate.
            this.mboundView6.setTextColor(AiInfoColorChange);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, stateHighText);
        }
        if ((dirtyFlags & 0x651L) != 0) {
            this.mboundView8.setTextColor(AiInfoColorLastClose);
        }
    }
    /**
     * Bits 0x1 to 0x100 mirror slots 0 to 8, 0x200 marks a new holder and 0x400 a full rebind. The
     * all-ones start value is replaced with 0x400 by invalidateAll in the constructor.
     */
    private     long mDirtyFlags = 0xffffffffffffffffL;
}
