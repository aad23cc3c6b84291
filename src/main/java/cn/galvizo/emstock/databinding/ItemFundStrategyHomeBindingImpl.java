/*
 * Binds a fund strategy card: the strategy name, a count of funds in its current pool, the pool's
 * first two funds passed to two included fund bindings, and a selected flag forwarded to both
 * includes as month mode. Theme colours come from ThemeUtil.currentTheme, registered as observable
 * slot 0. Setters and change handlers set bits in dirtyFlags and request a rebind. executeBindings
 * takes the bits, updates the theme, model and selected groups separately, and then always runs
 * both includes. Invalidation, pending checks and the lifecycle owner are passed on to the
 * includes so they act as part of this binding.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundPageList;
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyPoolModel;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;

import java.util.List;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class ItemFundStrategyHomeBindingImpl extends ItemFundStrategyHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Nine bound views in total. The view at index 1 (the container) holds two copies of the
        // same included layout, whose bindings are placed at indices 7 and 8 of the bindings
        // array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, 
            new String[] {"include_item_fund_strategy_home_fund", "include_item_fund_strategy_home_fund"},
            new int[] {7, 8},
            new int[] { cn.galvizo.emstock.R.layout.include_item_fund_strategy_home_fund,  cn.galvizo.emstock.R.layout.include_item_fund_strategy_home_fund});
        viewIdMap = null;
    }
    // bit 0: theme, bit 1/2: included items, bit 3: model, bit 4: selected, bit 5: full rebind
    private long dirtyFlags;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final View topBar;
    @NonNull
    private final View bottomBar;

    public ItemFundStrategyHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, including the two include bindings at 7 and 8 as
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ItemFundStrategyHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 for the theme, and 1 and 2 matching the two
        // include handlers in onFieldChange.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[1]
                , (FrameLayout) bindings[5]
                , (IncludeItemFundStrategyHomeFundBinding) bindings[7]
                , (IncludeItemFundStrategyHomeFundBinding) bindings[8]
                , (TextView) bindings[6]
        );
        // invalidateAll at the end of the constructor replaces this with just the full-rebind bit
        // 0x20.
        this.dirtyFlags = -1L;
        container.setTag(null);
        frameView.setTag(null);
        // Registers each include as a contained binding of this one.
        setContainedBinding(firstFundItem);
        setContainedBinding(secondFundItem);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        nameView = (TextView) bindings[2];
        nameView.setTag(null);
        topBar = (View) bindings[3];
        topBar.setTag(null);
        bottomBar = (View) bindings[4];
        bottomBar.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own bits
        // are clear.
        if (firstFundItem.hasPendingBindings()) {
            return true;
        }
        if (secondFundItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x20, so this alone redoes all groups. The
            // includes are invalidated too so they redo their own bindings.
            dirtyFlags = 0x20L;
        }
        firstFundItem.invalidateAll();
        secondFundItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 162 selects the strategy model and 197 the selected flag. Any other id returns false.
        if (162 == variableId) {
            setStrategyModel((FundStrategyModel) variable);
        }
        else if (197 == variableId) {
            // The unboxing cast needs a non-null Boolean. A null value throws NullPointerException
            // and another type throws ClassCastException.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStrategyModel(@Nullable FundStrategyModel StrategyModel) {
        this.strategyModel = StrategyModel;
        synchronized (this) {
            // Bit 0x8 marks the model, and executeBindings picks it up through the 0x28 mask.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            // Bit 0x10 marks the selected flag, and executeBindings picks it up through the 0x30
            // mask.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both includes so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        firstFundItem.setLifecycleOwner(lifecycleOwner);
        secondFundItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme and slots 1 and 2 are the two includes. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onFirstItemChanged((IncludeItemFundStrategyHomeFundBinding) object, fieldId);
            case 2 :
                return onSecondItemChanged((IncludeItemFundStrategyHomeFundBinding) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) on the theme sets bit 0x1. Other field ids
            // return false.
            case BR._all: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstItemChanged(IncludeItemFundStrategyHomeFundBinding FirstItemField, int fieldId) {
        switch (fieldId) {
            // A whole change in the first include sets bit 0x2, which keeps hasPendingBindings
            // true until the next pass clears it.
            case BR._all: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondItemChanged(IncludeItemFundStrategyHomeFundBinding SecondItemField, int fieldId) {
        switch (fieldId) {
            // A whole change in the second include sets bit 0x4, the same way as the first
            // include.
            case BR._all: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so setters called during this pass set
        // bits for a later one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FundStrategyModel strategyModel = this.strategyModel;
        boolean selected = this.selected;
        // 0x21 is theme or full rebind. A model-only change (0x8) gives 0 and skips the theme
        // block.
        long themeFlags = dirtyFlags & 0x21L;
        int backgroundColor = 0;
        int primaryTextColor = 0;
        int borderColor = 0;
        int dividerColor = 0;
        int itemBackgroundRes = 0;

        if (themeFlags != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            ThemeColors theme;
            if (themeField != null) {
                theme = themeField.get();
            } else {
                theme = null;
            }
            // A null theme leaves every colour and the background resource id at 0.
            if (theme != null) {
                backgroundColor = theme.backgroundColor;
                primaryTextColor = theme.primaryTextColor;
                borderColor = theme.borderColor;
                dividerColor = theme.dividerColor;
                itemBackgroundRes = theme.itemBackgroundRes;
            }
        }
        // 0x28 is model or full rebind.
        long modelFlags = dirtyFlags & 0x28L;
        FundListItem firstFundItemFundItem = null;
        FundListItem secondFundItemFundItem = null;
        String selectedCountText = null;
        String strategyModelName = null;
        if (modelFlags != 0) {
            FundStrategyPoolModel strategyModelGetCurrentPool = null;
            // Each null link in model → current pool → fund list → list leaves the later values at
            // their defaults: name null, amount 0, both fund items null.
            if (strategyModel != null) {
                strategyModelName = strategyModel.name;
                strategyModelGetCurrentPool = strategyModel.getCurrentPool();
            }
            int strategyPoolModelFundAmount = 0;
            FundPageList strategyPoolModelFundList = null;
            if (strategyModelGetCurrentPool != null) {
                strategyPoolModelFundAmount = strategyModelGetCurrentPool.fundAmount;
                strategyPoolModelFundList = strategyModelGetCurrentPool.fundList;
            }
            // For example, a pool fundAmount of 5 gives 入选5 and then 入选5只基金. A null model or pool
            // gives 入选0只基金.
            String selectedCountPrefix = "入选" + strategyPoolModelFundAmount;
            List<FundListItem> fundPageListList = null;
            if (strategyPoolModelFundList != null) {
                fundPageListList = strategyPoolModelFundList.list;
            }
            selectedCountText = selectedCountPrefix + "只基金";
            if (fundPageListList != null) {
                // getFromList returns null for an index past the end, so a one-fund list gives the
                // second include a null item.
                firstFundItemFundItem = getFromList(fundPageListList, 0);
                secondFundItemFundItem = getFromList(fundPageListList, 1);
            }
        }
        // 0x30 is selected or full rebind.
        long selectedFlags = dirtyFlags & 0x30L;
        if (themeFlags != 0) {
            // Only the border colour, a dimension resource read by its id, and the background
            // colour come from the theme or resources. The other arguments are zero or null.
            Drawables.setViewBackground(this.container, 0, borderColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.container.getResources().getDimension(2131166600), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, backgroundColor);
            // With a null theme the id is 0, and setBackgroundResource(0) removes the background.
            this.frameView.setBackgroundResource(itemBackgroundRes);
            this.nameView.setTextColor(primaryTextColor);
            // Both bars get the same divider colour, converted to a colour drawable.
            ViewBindingAdapter.setBackground(this.topBar, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.bottomBar, Converters.convertColorToDrawable(dividerColor));
        }
        if (modelFlags != 0) {
            // Passes the items into the includes. Their own bindings apply the items when they run
            // below.
            this.firstFundItem.setFundItem(firstFundItemFundItem);
            this.secondFundItem.setFundItem(secondFundItemFundItem);
            TextViewBindingAdapter.setText(this.nameView, strategyModelName);
            TextViewBindingAdapter.setText(this.titleView, selectedCountText);
        }
        if (selectedFlags != 0) {
            // The same selected value goes to both includes as month mode.
            this.firstFundItem.setMonthMode(selected);
            this.secondFundItem.setMonthMode(selected);
        }
        // Runs any pending bindings of both includes at the end of every pass, whichever bits were
        // set, so values set just above are shown in this pass.
        executeBindingsOn(firstFundItem);
        executeBindingsOn(secondFundItem);
    }

}
