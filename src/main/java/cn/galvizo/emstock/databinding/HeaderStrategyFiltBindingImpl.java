/*
 * Binds a strategy filter header to a StrategyFiltModel and to the app's current theme colors.
 * Five RecyclerViews take their adapters and item lists from the model, several texts and
 * backgrounds take colors from ThemeUtil.currentTheme, and the included lock layout receives the
 * same model. Changes arrive through setStrategyModel or through the observed theme field and five
 * item lists, and each one sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views whose mask
 * intersects them. It then runs the included layout's pending bindings.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.strategyradar.filt.StrategyBandAdapter;
import cn.galvizo.acg.act.strategyradar.filt.StrategyFiltModel;
import cn.galvizo.acg.act.strategyradar.filt.FilterItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class HeaderStrategyFiltBindingImpl extends HeaderStrategyFiltBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // 23 slots, matching the count passed to mapBindings. The root in slot 0 includes the lock
        // layout, whose binding lands in slot 22 and is cast to IncludeStrategyFiltLockBinding in
        // the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"include_strategy_filt_lock"},
            new int[] {22},
            new int[] {R.layout.include_strategy_filt_lock});
        // No view is looked up by id alone, so every referenced view is collected by its binding
        // tag during mapping.
        sViewIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Mapped from slot 1; the only thing bound to it is a background in the theme's divider color.
     */
    @NonNull
    private final View headerBar;

    /**
     * Walks the inflated tree once through mapBindings to collect the 23 tagged views and the
     * include into an array, then hands that array to the private constructor.
     */
    public HeaderStrategyFiltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewIds));
    }
    private HeaderStrategyFiltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of locally observed fields, matching local ids 0 to 6 in onFieldChange.
        // Array slots are passed in the order the superclass constructor declares, not in index
        // order. If the layout changes, the slot numbers and this argument list must stay in step.
        super(bindingComponent, root, 7
            , (IncludeStrategyFiltLockBinding) bindings[22]
            , (View) bindings[21]
            , (LinearLayout) bindings[16]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[6]
            , (View) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[13]
            );
        // Tags were only needed to locate views in mapBindings, so each mapped view has its tag
        // cleared here.
        this.headerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerBar = (View) bindings[1];
        this.headerBar.setTag(null);
        this.listFive.setTag(null);
        this.listOne.setTag(null);
        this.listThree.setTag(null);
        this.listTwo.setTag(null);
        this.listFour.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.optionOneText.setTag(null);
        this.optionTwoText.setTag(null);
        this.optionThreeText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.indexOne.setTag(null);
        this.indexTwo.setTag(null);
        this.bottomBar.setTag(null);
        this.topBackground.setTag(null);
        this.footerBackground.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first full bind. Without it, nothing would be shown until a variable or an
        // observed field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit, and every mask tested in executeBindings includes
                // it, so one pass rebinds everything. Assigning it replaces any pending bits
                // instead of OR-ing into them, which loses nothing because the full bit covers
                // them all.
                mDirtyFlags = 0x100L;
        }
        // The included lock layout is invalidated as well, so its own bindings rerun when
        // executeBindingsOn reaches it.
        layoutOpenPro.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set. Failing that, the included layout is asked
            // whether it has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOpenPro.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 163 is the id that setStrategyModel reports through notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false, telling the caller that this layout has
        // no such variable.
        if (163 == variableId) {
            setStrategyModel((StrategyFiltModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes lifecycle-aware data with the same owner as
        // this binding.
        layoutOpenPro.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the indices passed to updateRegistration: 0 is the theme, 1 to 5 are the
        // five item lists and 6 is the lock layout. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onListOneChanged((ObservableArrayList<FilterItem>) object, fieldId);
            case 2 :
                return onListTwoChanged((ObservableArrayList<FilterItem>) object, fieldId);
            case 3 :
                return onListThreeChanged((ObservableArrayList<FilterItem>) object, fieldId);
            case 4 :
                return onListFourChanged((ObservableArrayList<FilterItem>) object, fieldId);
            case 5 :
                return onListFiveChanged((ObservableArrayList<FilterItem>) object, fieldId);
            case 6 :
                return onLockChanged((IncludeStrategyFiltLockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty and returns true. A change
        // reported for a single property returns false and schedules nothing. The list handlers
        // below follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListOneChanged(ObservableArrayList<FilterItem> listOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onListTwoChanged(ObservableArrayList<FilterItem> listTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onListThreeChanged(ObservableArrayList<FilterItem> listThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onListFourChanged(ObservableArrayList<FilterItem> listFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onListFiveChanged(ObservableArrayList<FilterItem> listFive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLockChanged(IncludeStrategyFiltLockBinding Lock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStrategyModel(@Nullable StrategyFiltModel StrategyModel) {
        // The field is assigned before the dirty bit is set, so the next executeBindings, which
        // reads mStrategyModel after taking the bits, sees the new model.
        this.mStrategyModel = StrategyModel;
        synchronized(this) {
            // 0x80 lies in 0x180 and in every list mask but not in the theme mask 0x101. For
            // example, with flags at 0x80 alone, 0x80 & 0x180 is nonzero, so adapters and lists
            // are re-read, while 0x80 & 0x101 is zero, so the colors stay as they are.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(163);
        // Only schedules executeBindings and does not bind immediately, so several setter calls in
        // a row collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> Theme = null;
        ThemeColors ThemeGet = null;
        int spacerColor = 0;
        int backgroundColor = 0;
        int dividerColor = 0;
        int textPrimaryColor = 0;
        int textSecondaryColor = 0;
        int textTertiaryColor = 0;
        ObservableArrayList<FilterItem> listFive = null;
        StrategyBandAdapter StrategyFiltListOneList = null;
        ObservableArrayList<FilterItem> listOne = null;
        // The model is read once into a local, so the whole pass works from a single model even if
        // the setter runs again meanwhile.
        StrategyFiltModel strategyModel = mStrategyModel;
        StrategyBandAdapter StrategyFiltListFiveList = null;
        StrategyBandAdapter StrategyFiltListThreeList = null;
        ObservableArrayList<FilterItem> listThree = null;
        boolean listThreeNotEmptyListThreeAdapterInfoNotEmpty = false;
        ObservableArrayList<FilterItem> listTwo = null;
        StrategyBandAdapter StrategyFiltListTwoList = null;
        ObservableArrayList<FilterItem> listFour = null;
        StrategyBandAdapter StrategyFiltListFourList = null;

        // 0x1be is the union of the model bit, the five list bits and the full-refresh bit, so a
        // theme-only change (0x1) skips every model read.
        if ((dirtyFlags & 0x1beL) != 0) {
                // Adapters depend only on the model object itself. With a null model they stay
                // null, and each list is later given a null adapter.
                if ((dirtyFlags & 0x180L) != 0 && strategyModel != null) {
                        StrategyFiltListOneList = strategyModel.bandAdapter;
                        StrategyFiltListFiveList = strategyModel.adapterFive;
                        StrategyFiltListThreeList = strategyModel.periodAdapter;
                        StrategyFiltListTwoList = strategyModel.indicatorAdapter;
                        StrategyFiltListFourList = strategyModel.cpxAdapter;
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        // read strategyModel == null ? null : strategyModel.itemsOne
                        listOne = (((strategyModel) == (null)) ? (null) : (strategyModel.bandItems));
                        // Observation of local id 1 follows the current list: after a model change
                        // the previous list is no longer watched, and a null model leaves nothing
                        // watched in this slot.
                        updateRegistration(1, listOne);
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        // read strategyModel == null ? null : strategyModel.itemsTwo
                        listTwo = (((strategyModel) == (null)) ? (null) : (strategyModel.indicatorGroups));
                        updateRegistration(2, listTwo);
                }
                // Besides re-reading periodItems, this block computes one flag from it with
                // Util.isNotEmpty. That flag drives the visibility of both listThree and
                // optionTwoText later in the pass.
                if ((dirtyFlags & 0x188L) != 0) {
                        // read strategyModel == null ? null : strategyModel.itemsThree
                        listThree = (((strategyModel) == (null)) ? (null) : (strategyModel.periodItems));
                        updateRegistration(3, listThree);
                    // read Util.isNotEmpty(strategyModel == null ? null : strategyModel.itemsThree)
                    listThreeNotEmptyListThreeAdapterInfoNotEmpty = Util.isNotEmpty(listThree);
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        // read strategyModel == null ? null : strategyModel.itemsFour
                        listFour = (((strategyModel) == (null)) ? (null) : (strategyModel.cpxItems));
                        updateRegistration(4, listFour);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        // read strategyModel == null ? null : strategyModel.itemsFive
                        listFive = (((strategyModel) == (null)) ? (null) : (strategyModel.itemsFive));
                        updateRegistration(5, listFive);
                }
        }
        // Runs on a theme change or a full refresh. If ThemeUtil.currentTheme or its current value
        // is null, all six colors keep their initial 0.
        if ((dirtyFlags & 0x101L) != 0) {
                    // read ThemeUtil.currentTheme
                    Theme = ThemeUtil.currentTheme;
                    // Registering the theme field at local id 0 is what makes onThemeChanged fire
                    // on later theme switches.
                    updateRegistration(0, Theme);
                    if (Theme != null) {
                        // read ThemeUtil.currentTheme.get()
                        ThemeGet = Theme.get();
                    }
                    if (ThemeGet != null) {
                        textPrimaryColor = ThemeGet.textPrimaryColor;
                        textSecondaryColor = ThemeGet.textSecondaryColor;
                        backgroundColor = ThemeGet.backgroundColor;
                        dividerColor = ThemeGet.dividerColor;
                        textTertiaryColor = ThemeGet.textTertiaryColor;
                        spacerColor = ThemeGet.spacerColor;
                    }
        }
        // Adapters are assigned here, before any setItems call later in the method, so on a model
        // change each RecyclerView gets its new adapter before its new items.
        if ((dirtyFlags & 0x180L) != 0) {
                // The included lock layout is given the same model whenever the model or the
                // full-refresh bit is set.
                this.layoutOpenPro.setStrategyFilt(strategyModel);
                BindingAdapters.setAdapter(
                    this.listFive, StrategyFiltListFiveList
                );
                BindingAdapters.setAdapter(
                    this.listOne, StrategyFiltListOneList
                );
                BindingAdapters.setAdapter(
                    this.listThree, StrategyFiltListThreeList
                );
                BindingAdapters.setAdapter(
                    this.listTwo, StrategyFiltListTwoList
                );
                BindingAdapters.setAdapter(
                    this.listFour, StrategyFiltListFourList
                );
        }
        if ((dirtyFlags & 0x101L) != 0) {
                // Each color is wrapped into a drawable by Converters.convertColorToDrawable. The
                // header and top backgrounds share spacerColor, while the root, bottom bar and
                // footer share backgroundColor.
                ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(spacerColor));
                ViewBindingAdapter.setBackground(this.bottomBar, Converters.convertColorToDrawable(backgroundColor));
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
                // headerBar is the one view given dividerColor as a plain background.
                ViewBindingAdapter.setBackground(this.headerBar, Converters.convertColorToDrawable(dividerColor));
                ViewBindingAdapter.setBackground(this.topBackground, Converters.convertColorToDrawable(spacerColor));
                this.titleText.setTextColor(textPrimaryColor);
                this.subtitleText.setTextColor(textSecondaryColor);
                    // Of the many arguments, only dividerColor and a single 40.0F differ from 0,
                    // 0.0F or null.
                    Drawables.setViewBackground(this.subtitleText, 0, dividerColor, 0, 0.0F, 0, 0.0F, 0.0F, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, 0);
                this.optionOneText.setTextColor(textPrimaryColor);
                this.optionTwoText.setTextColor(textPrimaryColor);
                // optionThreeText takes the secondary color, while options one and two take the
                // primary color.
                this.optionThreeText.setTextColor(textSecondaryColor);
                // All four labels share the tertiary text color.
                this.labelOne.setTextColor(textTertiaryColor);
                this.labelTwo.setTextColor(textTertiaryColor);
                this.labelThree.setTextColor(textTertiaryColor);
                this.labelFour.setTextColor(textTertiaryColor);
                this.indexOne.setTextColor(textPrimaryColor);
                this.indexTwo.setTextColor(textPrimaryColor);
                ViewBindingAdapter.setBackground(this.footerBackground, Converters.convertColorToDrawable(backgroundColor));
        }
        // Each list gets its items under its own mask. A change to list five alone (0x20) rebinds
        // only listFive, not the other four RecyclerViews.
        if ((dirtyFlags & 0x1a0L) != 0) {
                BindingAdapters.setItems(
                    this.listFive, listFive
                );
        }
        if ((dirtyFlags & 0x182L) != 0) {
                BindingAdapters.setItems(
                    this.listOne, listOne
                );
        }
        if ((dirtyFlags & 0x188L) != 0) {
                BindingAdapters.setItems(
                    this.listThree, listThree
                );
                // listThree and optionTwoText receive the same flag, so they change visibility
                // together.
                BindingAdapters.setVisible(
                    this.listThree, listThreeNotEmptyListThreeAdapterInfoNotEmpty
                );
                BindingAdapters.setVisible(
                    this.optionTwoText, listThreeNotEmptyListThreeAdapterInfoNotEmpty
                );
        }
        // listTwo's items come from indicatorGroups, re-read only when bit 0x4, the model bit or
        // the full bit is set.
        if ((dirtyFlags & 0x184L) != 0) {
                BindingAdapters.setItems(
                    this.listTwo, listTwo
                );
        }
        if ((dirtyFlags & 0x190L) != 0) {
                BindingAdapters.setItems(
                    this.listFour, listFour
                );
        }
        // Runs the included lock layout's pending bindings at the end of every pass, even when
        // this pass changed nothing of its own.
        executeBindingsOn(layoutOpenPro);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): listOne
        flag 2 (0x4L): listTwo
        flag 3 (0x8L): listThree
        flag 4 (0x10L): listFour
        flag 5 (0x20L): listFive
        flag 6 (0x40L): lock
        flag 7 (0x80L): strategyModel
        flag 8 (0x100L): null
    flag mapping end*/
}
