/*
 * Keeps a row of views and an included header binding in step with a TurnoverHistoryViewModel and
 * the global theme holder. setModel and observable changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits under the lock, reads only
 * the values whose bits are set, re-registers listeners on what it read, and writes text, colours
 * and the header's amounts and labels. The header's variables are set during the pass and the
 * header is flushed at its end.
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

import cn.galvizo.acg.act.market.business.hk.north_south_fund.TurnoverHistoryViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class LayoutHkHistoryFundJlFlowBindingImpl extends LayoutHkHistoryFundJlFlowBinding {

    /**
     * Describes the single include at root index 0: the header layout, whose binding lands in slot
     * 7 of the mapped array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no binding expression to their slots: the title tip icon to
     * 8 and the chart to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 to 6 hold bound views, 7 the included header, 8 and 9 the id-only views.
        // The count must match the 10 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"include_header_info_hgt_fund_pager"},
                new int[] {7},
                new int[] {R.layout.include_header_info_hgt_fund_pager});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_tip, 8);
        sViewsWithIds.put(R.id.chart, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Child binding for the header; it receives three amounts and three labels and is run at the
     * end of every executeBindings pass.
     */
    @Nullable
    private final IncludeHeaderInfoHgtFundPagerBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Plain View that only gets a solid background built from the theme's colorC1; mboundView5
     * gets colorC3 the same way.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks root and fills a 10-slot array, indexed as set up in the static block; the
     * private constructor then casts the slots into fields.
     */
    public LayoutHkHistoryFundJlFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutHkHistoryFundJlFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding listens on, matching cases 0 to 4 in
        // onFieldChange; slot 8 is the tip icon, 9 the chart and 2 the title text.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (cn.galvizo.acg.fix3rd.FixBarChart) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (IncludeHeaderInfoHgtFundPagerBinding) bindings[7];
        // Registers the header as a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        // Starts in full-refresh state so the first pass fills every view, including the fixed
        // header labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them: 0x40 alone selects every block in
                // executeBindings, because each mask tested there includes 0x40.
                mDirtyFlags = 0x40L;
        }
        // The header is invalidated too, so its own views are rewritten on the next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header also counts, since it only runs through this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the only variable id accepted and routes to setModel. The cast throws
        // ClassCastException for an object of another type, while null passes through; any other
        // id returns false.
        if (284 == variableId) {
            setModel((cn.galvizo.acg.act.market.business.hk.north_south_fund.TurnoverHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.galvizo.acg.act.market.business.hk.north_south_fund.TurnoverHistoryViewModel Model) {
        // Stored in mViewModel, the field executeBindings reads back.
        this.mViewModel = Model;
        synchronized(this) {
            // 0x20 marks a replaced model; every model mask (0x62, 0x64, 0x68, 0x70) includes it,
            // so all four values are re-read and re-registered from the new object.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 284 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes with the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 theme
        // holder, 1 totalSouth, 2 totalAmount, 3 fundType, 4 totalNorth. An unknown slot returns
        // false and marks nothing.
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
                return onThirdValueChanged((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // Only a whole-object notification (BR._all) sets the theme bit; any other field id
        // returns false and leaves the flags unchanged. The four handlers below follow the same
        // rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Serves slot 1, which executeBindings registers to model.totalSouth, so it sets bit 0x2.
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
     * Serves slot 2, registered to totalAmount; bit 0x4 feeds the header's third amount.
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
     * Serves slot 3, registered to fundType; bit 0x8 re-selects the title text.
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
     * Serves slot 4, registered to totalNorth; bit 0x10 feeds the header's first amount.
     */
    private boolean onThirdValueChanged(androidx.databinding.ObservableLong ThirdValueChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: bits raised by a change during this pass land in the
        // fresh mDirtyFlags and trigger another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One snapshot of the model for the whole pass, even if setModel runs meanwhile.
        TurnoverHistoryViewModel model = mViewModel;
        // Defaults for values that are not read or are unavailable: colours 0 (fully transparent
        // ARGB), amounts 0, title null.
        int themeColorsColorC3 = 0;
        int themeColorsT3Color = 0;
        int themeColorsColorC1 = 0;
        int themeColorsT1Color = 0;
        java.lang.String modelFundTypeGetJava0Title = null;
        long modelTotalSouthGet = 0;
        long modelTotalAmountGet = 0;
        long modelTotalNorthGet = 0;

        // 0x41 is theme change (0x1) or full refresh (0x40); a model change alone never re-reads
        // colours.
        if ((dirtyFlags & 0x41L) != 0) {
                    // read ThemeUtil.holder
                    ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.holder;
                    // Points listener slot 0 at the current holder, so a later theme change comes
                    // back as slot 0.
                    updateRegistration(0, themeThemeHolder);

                    ThemeColors themeThemeHolderGet = null;
                    if (themeThemeHolder != null) {
                        // read ThemeUtil.holder.get()
                        themeThemeHolderGet = themeThemeHolder.get();
                    }

                    if (themeThemeHolderGet != null) {
                            themeColorsT1Color = themeThemeHolderGet.t1Color;
                            themeColorsT3Color = themeThemeHolderGet.t3Color;
                            themeColorsColorC3 = themeThemeHolderGet.colorC3;
                            themeColorsColorC1 = themeThemeHolderGet.colorC1;
                    }
        }
        // 0x7e covers bits 0x2 through 0x40, meaning any model value, a new model or a full
        // refresh; a theme-only change skips this whole section.
        if ((dirtyFlags & 0x7eL) != 0) {

                // 0x62 = full refresh 0x40 + new model 0x20 + totalSouth 0x2. With a null model,
                // slot 1 is unregistered and the amount stays 0.
                if ((dirtyFlags & 0x62L) != 0) {
                        ObservableLong modelTotalSouth = null;
                        if (model != null) {
                            // read model.totalSouth
                            modelTotalSouth = model.totalSouth;
                        }
                        updateRegistration(1, modelTotalSouth);

                        if (modelTotalSouth != null) {
                            // read model.totalSouth.get()
                            modelTotalSouthGet = modelTotalSouth.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        ObservableLong modelTotalAmount = null;
                        if (model != null) {
                            // read model.totalAmount
                            modelTotalAmount = model.totalAmount;
                        }
                        // Slot 2 now follows the totalAmount of the current model, so a new model
                        // moves the listener off the old one.
                        updateRegistration(2, modelTotalAmount);

                        if (modelTotalAmount != null) {
                            // read model.totalAmount.get()
                            modelTotalAmountGet = modelTotalAmount.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        ObservableInt modelFundType = null;
                        if (model != null) {
                            // read model.fundType
                            modelFundType = model.fundType;
                        }
                        updateRegistration(3, modelFundType);

                        // A missing model or fundType leaves 0 here, which is not 1, so the second
                        // title string is chosen.
                        int modelFundTypeGet1 = 0;
                        if (modelFundType != null) {
                            // read model.fundType.get()
                            modelFundTypeGet1 = modelFundType.get();
                        }

                        // read model.fundType.get() == 1
                        boolean modelFundTypeGetInt1JavaLangObjectNullBoolean0 = (modelFundTypeGet1) == (1);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(modelFundTypeGetInt1JavaLangObjectNullBoolean0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read model.fundType.get() == 1 ? "北上净买额趋势" : "南下净买额趋势"
                        modelFundTypeGetJava0Title = ((modelFundTypeGetInt1JavaLangObjectNullBoolean0) ? ("北上净买额趋势") : ("南下净买额趋势"));
                }
                // 0x70 = 0x40 + 0x20 + totalNorth bit 0x10.
                if ((dirtyFlags & 0x70L) != 0) {
                        ObservableLong modelTotalNorth = null;
                        if (model != null) {
                            // read model.totalNorth
                            modelTotalNorth = model.totalNorth;
                        }
                        updateRegistration(4, modelTotalNorth);

                        if (modelTotalNorth != null) {
                            // read model.totalNorth.get()
                            modelTotalNorthGet = modelTotalNorth.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {
            // Header amounts: the first comes from totalNorth, the second from totalSouth and the
            // third from totalAmount. Each is written only when its own mask matched, so the
            // others keep their last value.
            this.mboundView01.setAmountFirst(modelTotalNorthGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView01.setAmountSecond(modelTotalSouthGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView01.setAmountThird(modelTotalAmountGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Constant labels, written only on a full refresh and never on a model or theme
            // change.
            this.mboundView01.setLabelTop("当日净买额");
            this.mboundView01.setLabelMiddle("5日净买额");
            this.mboundView01.setLabelBottom("10日净买额");
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Example: fundType 1 shows the first title string; 0 or 2 shows the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelFundTypeGetJava0Title);
        }
        // Same 0x41 mask as the colour read, so these setters always see freshly read colours, or
        // 0 when the holder or its value is null.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView1.setTextColor(themeColorsT1Color);
            // convertColorToDrawable wraps the colour int in a ColorDrawable used as the
            // background.
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(themeColorsColorC1));
            this.mboundView4.setTextColor(themeColorsT3Color);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(themeColorsColorC3));
            this.mboundView6.setTextColor(themeColorsT3Color);
            this.title.setTextColor(themeColorsT1Color);
        }
        // Runs the header's pending bindings now that this pass has set its amounts and labels.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.holder
        flag 1 (0x2L): model.totalSouth
        flag 2 (0x4L): model.totalAmount
        flag 3 (0x8L): model.fundType
        flag 4 (0x10L): model.totalNorth
        flag 5 (0x20L): model
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): model.fundType.get() != 1
        flag 8 (0x100L): model.fundType.get() == 1
    flag mapping end*/

    public void setViewModel(@Nullable cn.galvizo.acg.act.market.business.hk.north_south_fund.TurnoverHistoryViewModel value) {
        // Forwards to setModel, with the same flag, notification and rebind.
        setModel(value);
    }
}
