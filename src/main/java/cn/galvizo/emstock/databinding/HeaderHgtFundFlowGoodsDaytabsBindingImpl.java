/*
 * Binds a fund-flow header whose tab captions, arrow visibility and colours come from a
 * HGTFundFlowViewModel and the app-wide theme holder. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads just the inputs behind them and pushes values to the views. The included tabs binding is
 * handed the same view model and is always flushed at the end of each pass. Bit 0x20 stands for
 * "everything" and is set by invalidateAll.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.share.binding.BindingAdapters;

public class HeaderHgtFundFlowGoodsDaytabsBindingImpl extends
        HeaderHgtFundFlowGoodsDaytabsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots; slot 1 (the LinearLayout) hosts the include_hgt_fund_header_tabs
        // layout, whose binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                1, new String[]{"include_hgt_fund_header_tabs"}, new int[]{7},
                new int[]{R.layout.include_hgt_fund_header_tabs});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Dirty bits: 0x1 theme colours, 0x2 included tabs, 0x4 tab.rangeVisible, 0x8 tab, 0x20 full
     * refresh. Starting at -1 marks every bit until the constructor's invalidateAll narrows it to
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    public HeaderHgtFundFlowGoodsDaytabsBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HeaderHgtFundFlowGoodsDaytabsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The count 3 matches the observable slots handled in onFieldChange: 0 theme holder, 1
        // included tabs, 2 rangeVisible.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[3]
                , (cn.galvizo.emstock.databinding.IncludeHgtFundHeaderTabsBinding) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[5]
                , (android.view.View) bindings[6]
        );
        // Clearing the tags removes the markers the layout inflater left on the views, so they are
        // not mistaken for unbound views later.
        this.ivArrow.setTag(null);
        setContainedBinding(this.includeTabs);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTabOne.setTag(null);
        this.tvTabTwo.setTag(null);
        this.tvShrinkValue.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply every value, since only the 0x20 bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, because 0x20 is part of every mask tested in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so its own first pass also runs in full.
        includeTabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tabs counts as pending here, because executeBindings
        // flushes it as well.
        if (includeTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 287 is the id setTab notifies with; 43 routes to setTitle. Any other id returns false so
        // the caller knows it was not handled.
        if (287 == variableId) {
            setTab((cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundFlowViewModel) variable);
        } else if (43 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTab(@Nullable cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundFlowViewModel Tab) {
        this.tab = Tab;
        synchronized (this) {
            // Bit 0x8 feeds the 0x2c and 0x28 masks, so a new tab re-reads rangeVisible, tabType,
            // captions and the included tabs' fund type.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTabs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeHolderValue((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onChangeIncludeTabs((cn.galvizo.emstock.databinding.IncludeHgtFundHeaderTabsBinding) object, fieldId);
            case 2:
                return onChangeUserRangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange helper reacts only to BR._all and sets its bit. Other field ids return false
     * and trigger no rebind.
     */
    private boolean onChangeThemeHolderValue(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeTabs(cn.galvizo.emstock.databinding.IncludeHgtFundHeaderTabsBinding IncludeTabs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserRangeVisible(androidx.databinding.ObservableBoolean UserRangeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear the flags under the lock, so changes arriving during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tabsTabTwoTextValue = null;
        int valueT3Color = 0;
        java.lang.String tabsTabOneTextValue = null;
        boolean userRangeVisibleGet = false;
        cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundFlowViewModel Tab = tab;
        int tabsTabType = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderValueGet = null;
        int valueL2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderValue1 = null;
        androidx.databinding.ObservableBoolean userRangeVisible = null;

        // 0x2c covers full refresh, tab change and rangeVisible change.
        if ((dirtyFlags & 0x2cL) != 0) {
            // read Tab.rangeVisible
            userRangeVisible = (Tab != null ? Tab.rangeVisible : null);
            // Re-registers slot 2 on the current tab's observable, or on null when there is no
            // tab, so later flips call onChangeUserRangeVisible.
            updateRegistration(2, userRangeVisible);


            if (userRangeVisible != null) {
                // read Tab.rangeVisible.get()
                userRangeVisibleGet = userRangeVisible.get();
            }
            // Captions depend on tabType and not on rangeVisible, so they are recomputed only for
            // a tab change or full refresh (0x28).
            if ((dirtyFlags & 0x28L) != 0) {

                if (Tab != null) {
                    // read Tab.tabType
                    tabsTabType = Tab.tabType;
                }
                // read Tab.tabType == 5
                boolean tabsTabTypeEqual5 = (tabsTabType) == (5);
                // read Tab.tabType == 3
                boolean tabsTabTypeEqual3 = (tabsTabType) == (3);
                if ((dirtyFlags & 0x28L) != 0) {
                    if (tabsTabTypeEqual5) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (tabsTabTypeEqual3) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read Tab.tabType == 5 ? "权重个股" : "新增占比/总占比"
                tabsTabOneTextValue = tabsTabTypeEqual5 ? "权重个股" : "新增占比/总占比";
                // read Tab.tabType == 3 ? "净卖额" : "净买额"
                tabsTabTwoTextValue = tabsTabTypeEqual3 ? "净卖额" : "净买额";
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The theme is read from the static ThemeUtil.themeHolder and registered in slot 0, so
            // a theme switch sets bit 0x1 and recolours.
            themeHolderValue1 = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, themeHolderValue1);


            if (themeHolderValue1 != null) {
                // read ThemeUtil.themeHolder.get()
                themeHolderValueGet = themeHolderValue1.get();
            }


            // If the holder or its value is null, both colours stay 0 and are applied as 0 below.
            if (themeHolderValueGet != null) {
                // read ThemeUtil.themeHolder.get().t3Color
                valueT3Color = themeHolderValueGet.t3Color;
                // read ThemeUtil.themeHolder.get().l2Color
                valueL2Color = themeHolderValueGet.l2Color;
            }
        }

        if ((dirtyFlags & 0x2cL) != 0) {
            // With no tab or no rangeVisible, the flag stays false when passed to the adapter.
            BindingAdapters.bindGoneUnless(this.ivArrow, userRangeVisibleGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.includeTabs.setFundType(Tab);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabTwo, tabsTabTwoTextValue);
            // The first caption goes to tvShrinkValue, not tvTabOne; tvTabOne only receives the
            // text colour below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShrinkValue, tabsTabOneTextValue);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.tvTabOne.setTextColor(valueT3Color);
            this.tvTabTwo.setTextColor(valueT3Color);
            this.tvShrinkValue.setTextColor(valueT3Color);
            // The divider's background is the theme's l2Color, turned into a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(valueL2Color));
        }
        // Runs the included tabs' pending bindings on every pass, even when no bit here was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeTabs);
    }
}
