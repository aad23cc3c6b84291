/*
 * Keeps a fund-flow card layout in step with a NorthSouthFundModel and the app-wide theme. Setting
 * the model, or a change in any observed value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits and reads only the sections whose mask matches. It pushes
 * three amounts and fixed labels into the included header binding, sets the heading, summary text
 * and colors on this layout's views, and then flushes the header. The header binding shares this
 * object's invalidation, pending check and lifecycle owner.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class LayoutHkTodayFundTrendFlowBindingImpl extends LayoutHkTodayFundTrendFlowBinding  {

    /**
     * Describes the one included header layout: it sits under root index 0, and its binding lands
     * at slot 9 of the 12-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two chart view ids to slots 10 and 11, so mapBindings can place views found by id
     * into those slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_header_info_hgt_fund_pager"},
            new int[] {9},
            new int[] {cn.galvizo.emstock.R.layout.include_header_info_hgt_fund_pager});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.barChart, 10);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.lineChart, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included header. It receives the amounts and labels and is flushed at the end
     * of every executeBindings pass.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeHeaderInfoHgtFundPagerBinding headerBinding;
    @NonNull
    private final android.widget.TextView directionText;
    @NonNull
    private final android.widget.TextView labelText;
    /**
     * Plain view whose only binding is a background drawn from the theme's t2Color. mboundView4
     * works the same way with c5Color.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView tagText;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView valueText1;
    @NonNull
    private final android.widget.TextView valueText2;

    /**
     * mapBindings walks root and fills a 12-slot array by tag, include and id, and the private
     * constructor then casts that array slot by slot.
     */
    public LayoutHkTodayFundTrendFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutHkTodayFundTrendFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observables this binding can register, matching local ids 0 to 5
        // used by updateRegistration and onFieldChange. Slots 10, 11 and 8 become base class
        // fields.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[10]
            , (cn.galvizo.acg.fix3rd.FixLineChart) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate the view once lookup is done. Each bound view
        // below gets the same treatment.
        this.mboundView0.setTag(null);
        this.headerBinding = (cn.galvizo.emstock.databinding.IncludeHeaderInfoHgtFundPagerBinding) bindings[9];
        // Attaches the header as a child binding so its rebinding is driven from this binding.
        setContainedBinding(this.headerBinding);
        this.directionText = (android.widget.TextView) bindings[1];
        this.directionText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        this.mboundView2 = (android.view.View) bindings[3];
        this.mboundView2.setTag(null);
        this.tagText = (android.widget.TextView) bindings[4];
        this.tagText.setTag(null);
        this.mboundView4 = (android.view.View) bindings[5];
        this.mboundView4.setTag(null);
        this.valueText1 = (android.widget.TextView) bindings[6];
        this.valueText1.setTag(null);
        this.valueText2 = (android.widget.TextView) bindings[7];
        this.valueText2.setTag(null);
        // summaryText is a base class field, filled from slot 8 by the super call.
        this.summaryText.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x80 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x80, a bit that lies inside every mask tested in executeBindings.
     * The next pass therefore rereads everything, including the constant header labels. The header
     * is invalidated too, so both refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has dirty bits or the header still has pending work. The lock
     * guards only this object's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 284 is accepted and routed to setModel. Any other id leaves state untouched and
     * returns false, so the caller learns this layout has no such variable. A value of the wrong
     * type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setModel((cn.galvizo.acg.act.market.business.hk.north_south_fund.NorthSouthFundModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x40 and schedules a rebind. Bit 0x40 is part of the masks 0xc2,
     * 0xc4, 0xc8, 0xd0 and 0xe0, so every model-driven section reruns. It is not part of 0x81, so
     * theme colors are not reapplied.
     */
    @Override
    public void setModel(@Nullable cn.galvizo.acg.act.market.business.hk.north_south_fund.NorthSouthFundModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Routes a change from an observable registered under a local id to the handler that owns its
     * dirty bit. Id 0 is the theme and ids 1 to 5 are the model's fields, as assigned by
     * updateRegistration in executeBindings. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onFirstValueChanged((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onSecondValueChanged((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onDirectionChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onThirdValueChanged((androidx.databinding.ObservableLong) object, fieldId);
            case 5 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the five below mark their bit only for a whole-object change (BR._all),
     * which is what ObservableField, ObservableLong and ObservableInt report from set. Any other
     * field id returns false and causes no rebind.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstValueChanged(androidx.databinding.ObservableLong FirstValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondValueChanged(androidx.databinding.ObservableLong SecondValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDirectionChanged(androidx.databinding.ObservableInt Direction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdValueChanged(androidx.databinding.ObservableLong ThirdValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs when a scheduled rebind fires. It reads every needed source first and writes views
     * afterwards, skipping any section whose mask has no set bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means a change that arrives mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleValue = null;
        int theme = 0;
        int theme2 = 0;
        int theme4 = 0;
        int theme3 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme1 = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeValue = null;
        long firstValueValue = 0;
        androidx.databinding.ObservableLong modelFirstValue = null;
        long modelSecondValueValue = 0;
        boolean directionEq2 = false;
        androidx.databinding.ObservableInt modelDirection = null;
        int directionGetValue = 0;
        long modelThirdValueValue = 0;
        androidx.databinding.ObservableLong modelThirdValue = null;
        // With a null model, all model-derived locals stay at 0 or null. The header then gets zero
        // amounts, and the heading and summary text are set to null.
        cn.galvizo.acg.act.market.business.hk.north_south_fund.NorthSouthFundModel model = mModel;
        androidx.databinding.ObservableLong modelSecondValue = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String directionTagandroidOpGetDirectionModelTitle = null;

        // 0xff covers bits 0 to 7, every bit that a setter, handler or invalidateAll can set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs on a theme change (0x1) or a full refresh (0x80). The static ThemeUtil.theme
            // field is reread and re-registered at local id 0, so a replaced ObservableField is
            // the one observed from now on.
            if ((dirtyFlags & 0x81L) != 0) {
                    // read Theme
                    theme1 = cn.galvizo.acg.util.ThemeUtil.theme;
                    updateRegistration(0, theme1);
                if (theme1 != null) {
                    // read Theme.get()
                    themeValue = theme1.get();
                }
                // The local names do not follow the colors: theme holds t2Color, theme2 holds
                // t1Color, theme4 holds t3Color and theme3 holds c5Color. A null theme leaves all
                // four at 0.
                if (themeValue != null) {
                    // read Theme.t2Color
                    theme = themeValue.t2Color;
                    // read Theme.t1Color
                    theme2 = themeValue.t1Color;
                    // read Theme.t3Color
                    theme4 = themeValue.t3Color;
                    // read Theme.c5Color
                    theme3 = themeValue.c5Color;
                }
            }
            // Each model section re-registers the current observable even when it is null, which
            // drops any listener left on an observable from a previous model. northAmount,
            // southAmount, tabIndex, totalAmount and title use local ids 1 to 5.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (model != null) {
                    // read Model.FirstValue
                    modelFirstValue = model.northAmount;
                }
                updateRegistration(1, modelFirstValue);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if(modelFirstValue != null) {
                        // read Model.FirstValue.get()
                        firstValueValue = modelFirstValue.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (model != null) {
                    // read Model.SecondValue
                    modelSecondValue = model.southAmount;
                }
                updateRegistration(2, modelSecondValue);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if(modelSecondValue != null) {
                        // read Model.SecondValue.get()
                        modelSecondValueValue = modelSecondValue.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                // Heading choice, for example: a tabIndex of 1 selects the first fixed heading
                // string. A tabIndex of 0 or 2, or a null tabIndex (read as 0), selects the
                // second.
                if (model != null) {
                    // read Model.Direction
                    modelDirection = model.tabIndex;
                }
                updateRegistration(3, modelDirection);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if(modelDirection != null) {
                        // read Model.Direction.get()
                        directionGetValue = modelDirection.get();
                    }
                        // read Model.Direction.get() == 1
                        directionEq2 = (directionGetValue) == (1);
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(directionEq2) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                    }


                        // read Model.Direction.get() == 1 ? "北上流向趋势" : "南下流向趋势"
                        directionTagandroidOpGetDirectionModelTitle = ((directionEq2) ? ("北上流向趋势") : ("南下流向趋势"));
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (model != null) {
                    // read Model.ThirdValue
                    modelThirdValue = model.totalAmount;
                }
                updateRegistration(4, modelThirdValue);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if(modelThirdValue != null) {
                        // read Model.ThirdValue.get()
                        modelThirdValueValue = modelThirdValue.get();
                    }
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (model != null) {
                    // read Model.Title
                    modelTitle = model.title;
                }
                updateRegistration(5, modelTitle);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if(modelTitle != null) {
                        // read Model.Title.get()
                        titleValue = modelTitle.get();
                    }
                }
            }
        }
        // The header only receives values whose section ran. For example, after a change of
        // southAmount alone (bit 0x4), only setAmountSecond is called here.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.headerBinding.setAmountFirst(firstValueValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.headerBinding.setAmountSecond(modelSecondValueValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.headerBinding.setAmountThird(modelThirdValueValue);
        }
        // The three header labels are constants, so only a full refresh (0x80) writes them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.headerBinding.setLabelTop("当日流向");
            this.headerBinding.setLabelMiddle("5日流向");
            this.headerBinding.setLabelBottom("10日流向");
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionText, directionTagandroidOpGetDirectionModelTitle);
        }
        // t1Color goes to directionText and labelText, and t3Color goes to tagText, both value
        // texts and summaryText. t2Color and c5Color become the backgrounds of the two plain
        // views.
        if ((dirtyFlags & 0x81L) != 0) {

            this.directionText.setTextColor(theme2);
            this.labelText.setTextColor(theme2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(theme));
            this.tagText.setTextColor(theme4);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(theme3));
            this.valueText1.setTextColor(theme4);
            this.valueText2.setTextColor(theme4);
            this.summaryText.setTextColor(theme4);
        }
        // Bit 0x20 (title) or a new model updates the summary line; a null title clears it.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, titleValue);
        }
        // Flushes the header's pending bindings in this same pass, after the setters above have
        // queued its changes.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): Model.FirstValue
        flag 2 (0x4L): Model.SecondValue
        flag 3 (0x8L): Model.Direction
        flag 4 (0x10L): Model.ThirdValue
        flag 5 (0x20L): Model.Title
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag 8 (0x100L): Model.Direction.get() != 1
        flag 9 (0x200L): Model.Direction.get() == 1
    flag mapping end*/
}
