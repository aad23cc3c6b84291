/*
 * Binds a TurnoverTrendViewModel and the global theme holder to title and label texts, two plain
 * views with coloured backgrounds, a summary text and an included header. setModel and observable
 * changes only set bits in mDirtyFlags and request a rebind. executeBindings copies and clears
 * those bits under the lock, reads only the affected values, re-registers listeners on them and
 * writes views and header variables. Six listener slots cover the theme holder and five model
 * fields, and the header is flushed at the end of every pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.TurnoverTrendViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class LayoutHkTodayFundJlFlowBindingImpl extends LayoutHkTodayFundJlFlowBinding {

    /**
     * One include, the header layout at root index 0, stored in slot 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views: the title tip icon in slot 10 and the chart in slot 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: 0 to 8 for bound views (8 is summaryText), 9 for the header, 10 and 11 for
        // id-only views. The count must match the 12 given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[] {"include_header_info_hgt_fund_pager"},
                new int[] {9},
                new int[] {R.layout.include_header_info_hgt_fund_pager});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_tip, 10);
        sViewsWithIds.put(R.id.chart, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Header child binding that takes the day, week and month totals plus three fixed labels.
     */
    @Nullable
    private final IncludeHeaderInfoHgtFundPagerBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView3 and mboundView5 are plain Views that only get backgrounds, from t2Color and
     * c5Color.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public LayoutHkTodayFundJlFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 12-slot array that the private constructor turns into typed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutHkTodayFundJlFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 listener slots, one per onFieldChange case 0 to 5; slot 10 is the tip icon, 11 the
        // chart and 8 the summary text.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[10]
            , (cn.galvizo.acg.fix3rd.FixLineChart) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (IncludeHeaderInfoHgtFundPagerBinding) bindings[9];
        // Makes the header a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // summaryText is declared in the base class but bound here, so its mapping tag is cleared
        // as well.
        this.summaryText.setTag(null);

        setRootTag(root);
        // The first pass after construction is a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit; every mask in executeBindings includes it, so this
                // single value selects all blocks.
                mDirtyFlags = 0x80L;
        }
        // The header is invalidated in step, so its views are rewritten too.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock used to set and clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Header work counts as pending because it only runs through this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 284 maps to setModel. A non-null object of a wrong type fails the cast; any
        // other id returns false and changes nothing.
        if (284 == variableId) {
            setModel((cn.galvizo.acg.act.market.business.hk.north_south_fund.TurnoverTrendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.galvizo.acg.act.market.business.hk.north_south_fund.TurnoverTrendViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x40 is the new-model bit. Masks 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 all include it, so
            // all five model fields are read and re-registered from the new object.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding that variable 284 changed.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares the lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 theme holder, 1 weekTotal, 2 monthTotal, 3
        // fundType, 4 statusReason, 5 dayTotal. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onFirstValueChanged((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onSecondValueChanged((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onTrendFlagChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onThirdValueChanged((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // Only a BR._all notification sets theme bit 0x1; specific property ids return false. Each
        // handler below works the same way with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, registered to weekTotal; bit 0x2 feeds the header's second amount.
     */
    private boolean onFirstValueChanged(androidx.databinding.ObservableLong FirstValueChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, registered to monthTotal; bit 0x4 feeds the third amount.
     */
    private boolean onSecondValueChanged(androidx.databinding.ObservableLong SecondValueChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, registered to fundType; bit 0x8 re-selects the title string.
     */
    private boolean onTrendFlagChanged(androidx.databinding.ObservableInt TrendFlagChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, registered to statusReason; bit 0x10 rewrites the summaryText content.
     */
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> LabelChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, registered to dayTotal; bit 0x20 feeds the first amount.
     */
    private boolean onThirdValueChanged(androidx.databinding.ObservableLong ThirdValueChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits raised by changes during this pass stay in the freshly cleared field and trigger
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One model snapshot for the whole pass.
        TurnoverTrendViewModel model = mModel;
        // Values that are not read keep these defaults: colours 0 (transparent), amounts 0, texts
        // null.
        int themeColorsT2Color = 0;
        int themeColorsT1Color = 0;
        int themeColorsT3Color = 0;
        int themeColorsC5Color = 0;
        java.lang.String modelFundTypeGetJava0Title = null;
        java.lang.String modelStatusReason = null;
        long modelWeekTotalGet = 0;
        long modelMonthTotalGet = 0;
        long modelDayTotalGet = 0;

        // 0x81 means theme bit 0x1 or full refresh 0x80.
        if ((dirtyFlags & 0x81L) != 0) {
                    // read ThemeUtil.holder
                    ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.holder;
                    // Slot 0 is pointed at the current holder so theme changes keep arriving.
                    updateRegistration(0, themeThemeHolder);

                    ThemeColors themeThemeHolderGet = null;
                    if (themeThemeHolder != null) {
                        // read ThemeUtil.holder.get()
                        themeThemeHolderGet = themeThemeHolder.get();
                    }

                    // With a null holder or a null value, all four colours stay 0.
                    if (themeThemeHolderGet != null) {
                            themeColorsT2Color = themeThemeHolderGet.t2Color;
                            themeColorsT1Color = themeThemeHolderGet.t1Color;
                            themeColorsT3Color = themeThemeHolderGet.t3Color;
                            themeColorsC5Color = themeThemeHolderGet.c5Color;
                    }
        }
        // 0xfe covers bits 0x2 through 0x80, so a theme-only change (0x1) skips every model read.
        if ((dirtyFlags & 0xfeL) != 0) {

                // 0xc2 = full refresh 0x80 + new model 0x40 + weekTotal 0x2. A null model
                // unregisters slot 1 and leaves the total at 0.
                if ((dirtyFlags & 0xc2L) != 0) {
                        ObservableLong modelWeekTotal = null;
                        if (model != null) {
                            // read model.weekTotal
                            modelWeekTotal = model.weekTotal;
                        }
                        updateRegistration(1, modelWeekTotal);

                        if (modelWeekTotal != null) {
                            // read model.weekTotal.get()
                            modelWeekTotalGet = modelWeekTotal.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        ObservableLong modelMonthTotal = null;
                        if (model != null) {
                            // read model.monthTotal
                            modelMonthTotal = model.monthTotal;
                        }
                        updateRegistration(2, modelMonthTotal);

                        if (modelMonthTotal != null) {
                            // read model.monthTotal.get()
                            modelMonthTotalGet = modelMonthTotal.get();
                        }
                }
                // 0xc8 = 0x80 + 0x40 + fundType bit 0x8.
                if ((dirtyFlags & 0xc8L) != 0) {
                        ObservableInt modelFundType = null;
                        if (model != null) {
                            // read model.fundType
                            modelFundType = model.fundType;
                        }
                        updateRegistration(3, modelFundType);

                        // A missing model or fundType gives 0, which selects the second title.
                        int modelFundTypeGet1 = 0;
                        if (modelFundType != null) {
                            // read model.fundType.get()
                            modelFundTypeGet1 = modelFundType.get();
                        }

                        // read model.fundType.get() == 1
                        boolean modelFundTypeGetInt1JavaLangObjectNullBoolean0 = (modelFundTypeGet1) == (1);
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(modelFundTypeGetInt1JavaLangObjectNullBoolean0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read model.fundType.get() == 1 ? "北上净买额趋势" : "南下净买额趋势"
                        modelFundTypeGetJava0Title = ((modelFundTypeGetInt1JavaLangObjectNullBoolean0) ? ("北上净买额趋势") : ("南下净买额趋势"));
                }
                // 0xd0 = 0x80 + 0x40 + statusReason bit 0x10. A null model or null value passes
                // null on to summaryText.
                if ((dirtyFlags & 0xd0L) != 0) {
                        ObservableField<java.lang.String> modelStatusReason1 = null;
                        if (model != null) {
                            // read model.statusReason
                            modelStatusReason1 = model.statusReason;
                        }
                        updateRegistration(4, modelStatusReason1);

                        if (modelStatusReason1 != null) {
                            // read model.statusReason.get()
                            modelStatusReason = modelStatusReason1.get();
                        }
                }
                // 0xe0 = 0x80 + 0x40 + dayTotal bit 0x20.
                if ((dirtyFlags & 0xe0L) != 0) {
                        ObservableLong modelDayTotal = null;
                        if (model != null) {
                            // read model.dayTotal
                            modelDayTotal = model.dayTotal;
                        }
                        updateRegistration(5, modelDayTotal);

                        if (modelDayTotal != null) {
                            // read model.dayTotal.get()
                            modelDayTotalGet = modelDayTotal.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {
            // Header amounts in order are day, week and month totals; each is written only when
            // its own mask matched.
            this.mboundView01.setAmountFirst(modelDayTotalGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView01.setAmountSecond(modelWeekTotalGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView01.setAmountThird(modelMonthTotalGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Fixed labels, written only on a full refresh.
            this.mboundView01.setLabelTop("当日净买额");
            this.mboundView01.setLabelMiddle("5日净买额");
            this.mboundView01.setLabelBottom("10日净买额");
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Example: fundType 1 picks the first title string, any other value the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelFundTypeGetJava0Title);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Shares the 0x81 mask with the colour read above, so only freshly read colours, or 0
            // defaults, reach these setters.
            this.mboundView1.setTextColor(themeColorsT1Color);
            this.mboundView2.setTextColor(themeColorsT1Color);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(themeColorsT2Color));
            this.mboundView4.setTextColor(themeColorsT3Color);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(themeColorsC5Color));
            this.mboundView6.setTextColor(themeColorsT3Color);
            this.mboundView7.setTextColor(themeColorsT3Color);
            // summaryText's colour follows theme changes, while its text follows statusReason just
            // below.
            this.summaryText.setTextColor(themeColorsT3Color);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, modelStatusReason);
        }
        // Flushes the header after its amounts and labels were set in this pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.holder
        flag 1 (0x2L): model.weekTotal
        flag 2 (0x4L): model.monthTotal
        flag 3 (0x8L): model.fundType
        flag 4 (0x10L): model.statusReason
        flag 5 (0x20L): model.dayTotal
        flag 6 (0x40L): model
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): model.fundType.get() != 1
        flag 9 (0x200L): model.fundType.get() == 1
    flag mapping end*/
}
