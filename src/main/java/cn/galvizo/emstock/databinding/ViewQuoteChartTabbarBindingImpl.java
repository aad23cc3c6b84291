/*
 * Binds a tab bar of seven included tab layouts to a TabBarState and a click listener, and styles
 * two plain views from the shared theme. setTabBarItem and setChartTab store their values, set
 * bits 0x400 and 0x800, and request a rebind. Observable fields of the TabBarState (scrollable,
 * equalWidth, tabTitle0–6) and ThemeUtil.themeHolder are registered as local fields 0–9. Their
 * notifications set bits 0x1–0x200. executeBindings reads and clears the flags, re-reads only the
 * inputs whose mask matches, and pushes values into the child bindings before running them.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also fan out to all seven children.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ViewQuoteChartTabbarBindingImpl extends ViewQuoteChartTabbarBinding {

    /**
     * Describes the includes: seven copies of the same tab layout placed inside slot 1, the
     * containerLayout, and bound to slots 4–10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"include_item_quote_chart_tab", "include_item_quote_chart_tab", "include_item_quote_chart_tab", "include_item_quote_chart_tab", "include_item_quote_chart_tab", "include_item_quote_chart_tab", "include_item_quote_chart_tab"},
            new int[] {4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.include_item_quote_chart_tab, R.layout.include_item_quote_chart_tab, R.layout.include_item_quote_chart_tab, R.layout.include_item_quote_chart_tab, R.layout.include_item_quote_chart_tab, R.layout.include_item_quote_chart_tab, R.layout.include_item_quote_chart_tab});
        // No view is found by id. Every slot comes from the includes or from the root and its
        // tagged children.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These hold the child bindings of the seven included tabs, slots 4–10 in order. Every method
     * here calls them without a null check.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding mboundView01;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding mboundView02;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding mboundView03;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding mboundView04;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding mboundView05;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding mboundView06;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding mboundView07;
    /**
     * These are two plain views at slots 2 and 3. They share the theme's l2Color as background,
     * and their visibility follows scrollable and equalWidth respectively.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public ViewQuoteChartTabbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root 0, container 1, the two plain views 2–3 and seven includes 4–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewQuoteChartTabbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 local fields, matching the ten cases 0–9 handled in onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[1]
            );
        this.containerLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding) bindings[4];
        // Attaches each child to this binding so this binding drives its work (see
        // executeBindingsOn at the end of executeBindings).
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding) bindings[6];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding) bindings[7];
        setContainedBinding(this.mboundView04);
        this.mboundView05 = (cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding) bindings[8];
        setContainedBinding(this.mboundView05);
        this.mboundView06 = (cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding) bindings[9];
        setContainedBinding(this.mboundView06);
        this.mboundView07 = (cn.galvizo.emstock.databinding.IncludeItemQuoteChartTabBinding) bindings[10];
        setContainedBinding(this.mboundView07);
        this.mboundView1 = (android.view.View) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[3];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the invalidate-all bit, and every mask in executeBindings includes it.
                // The children are invalidated too because their own inputs are separate.
                mDirtyFlags = 0x1000L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        mboundView05.invalidateAll();
        mboundView06.invalidateAll();
        mboundView07.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of the seven children still has unapplied changes. The
        // children are checked in slot order, and the first pending one ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        if (mboundView05.hasPendingBindings()) {
            return true;
        }
        if (mboundView06.hasPendingBindings()) {
            return true;
        }
        if (mboundView07.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 76 sets the listener and 284 sets the tab state. Any other id returns false
        // so the caller knows it was not accepted. A value of the wrong type fails on the cast.
        if (76 == variableId) {
            setTabBarItem((cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar.OnTabClickListener) variable);
        }
        else if (284 == variableId) {
            setChartTab((cn.galvizo.acg.widget.extendedtabbar.TabBarState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabBarItem(@Nullable cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar.OnTabClickListener TabBarItem) {
        // Stores the listener first, then flags 0x400, which only mask 0x1400 (the setTabStyle
        // block) tests.
        this.tabBarItem = TabBarItem;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(76);
        // Schedules a pass rather than binding at once, so several setter calls can coalesce into
        // one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setChartTab(@Nullable cn.galvizo.acg.widget.extendedtabbar.TabBarState ChartTab) {
        // 0x800 is in every ChartTab-related mask. Replacing the state therefore re-reads all nine
        // of its observables and moves the registrations of fields 1–9 onto the new object's
        // fields.
        this.chartTab = ChartTab;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each child so that their lifecycle-aware bindings follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
        mboundView05.setLifecycleOwner(lifecycleOwner);
        mboundView06.setLifecycleOwner(lifecycleOwner);
        mboundView07.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The indexes follow the updateRegistration calls in executeBindings. 0 is the theme
        // holder, 1 is scrollable, 2–7 are tabTitle1–6, 8 is equalWidth and 9 is tabTitle0.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onTabSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTabTextOneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTabTextTwoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onTabTextThreeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onTabTextFourChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onTabTextFiveChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onTabTextSixChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onTabEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onTabTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks bit 0x1. Other field ids return false and cause no rebind. The
            // nine handlers below follow the same rule, each with its own bit.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTabSelectedChanged(androidx.databinding.ObservableBoolean TabSelected, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTabTextOneChanged(androidx.databinding.ObservableField<java.lang.String> TabTextOne, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTabTextTwoChanged(androidx.databinding.ObservableField<java.lang.String> TabTextTwo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTabTextThreeChanged(androidx.databinding.ObservableField<java.lang.String> TabTextThree, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTabTextFourChanged(androidx.databinding.ObservableField<java.lang.String> TabTextFour, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTabTextFiveChanged(androidx.databinding.ObservableField<java.lang.String> TabTextFive, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTabTextSixChanged(androidx.databinding.ObservableField<java.lang.String> TabTextSix, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTabEnabledChanged(androidx.databinding.ObservableBoolean TabEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTabTitleChanged(androidx.databinding.ObservableField<java.lang.String> TabTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags atomically. A notification arriving during the pass sets
            // a bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so one pass uses a consistent pair even if a setter runs
        // meanwhile.
        cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar.OnTabClickListener TabBarItem = tabBarItem;
        cn.galvizo.acg.widget.extendedtabbar.TabBarState ChartTab = chartTab;
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColorsHelperInstanceThemeHolder = null;
        int ThemeL2Color = 0;
        androidx.databinding.ObservableBoolean ChartTabScrollable = null;
        boolean ChartTabScrollableGet = false;
        int ChartTabScrollableVisibility = 0;
        androidx.databinding.ObservableBoolean ChartTabEqualWidth = null;
        boolean ChartTabEqualWidthGet = false;
        int ChartTabEqualWidthVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> ChartTabTabTitle0 = null;
        androidx.databinding.ObservableField<java.lang.String> ChartTabTabTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> ChartTabTabTitle2 = null;
        androidx.databinding.ObservableField<java.lang.String> ChartTabTabTitle3 = null;
        androidx.databinding.ObservableField<java.lang.String> ChartTabTabTitle4 = null;
        androidx.databinding.ObservableField<java.lang.String> ChartTabTabTitle5 = null;
        androidx.databinding.ObservableField<java.lang.String> ChartTabTabTitle6 = null;
        java.lang.String ChartTabTabTitle0Get = null;
        java.lang.String ChartTabTabTitle1Get = null;
        java.lang.String ChartTabTabTitle2Get = null;
        java.lang.String ChartTabTabTitle3Get = null;
        java.lang.String ChartTabTabTitle4Get = null;
        java.lang.String ChartTabTabTitle5Get = null;
        java.lang.String ChartTabTabTitle6Get = null;

        // Mask 0x1001 is the theme bit or invalidate-all.
        if ((dirtyFlags & 0x1001L) != 0) {

                // read ThemeUtil.themeHolder
                ThemeColorsHelperInstanceThemeHolder = ThemeUtil.themeHolder;
            // Re-registers local field 0 so later changes to the current ThemeUtil.themeHolder
            // mark bit 0x1. With a null holder or theme, ThemeL2Color stays 0.
            updateRegistration(0, ThemeColorsHelperInstanceThemeHolder);

                if (ThemeColorsHelperInstanceThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    Theme = ThemeColorsHelperInstanceThemeHolder.get();
                }

                if (Theme != null) {
                    // read ThemeUtil.themeHolder.get().l2Color
                    ThemeL2Color = Theme.l2Color;
                }
        }
        // 0x1bfe covers bits 1–9 plus 0x800 (chartTab) and 0x1000 (invalidate-all). It leaves out
        // only the theme bit and the listener bit, which need no TabBarState reads.
        if ((dirtyFlags & 0x1bfeL) != 0) {

            // Mask 0x1802 matches scrollable changing, chartTab being replaced, or a full
            // invalidate.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (ChartTab != null) {
                        // read ChartTab.scrollable
                        ChartTabScrollable = ChartTab.scrollable;
                    }
                    // Registers even when ChartTab is null. That passes null and leaves
                    // ChartTabScrollableGet false.
                    updateRegistration(1, ChartTabScrollable);

                    if (ChartTabScrollable != null) {
                        // read ChartTab.scrollable.get()
                        ChartTabScrollableGet = ChartTabScrollable.get();
                    }
                if((dirtyFlags & 0x1802L) != 0) {
                    if(ChartTabScrollableGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read ChartTab.scrollable.get() ? View.VISIBLE : View.INVISIBLE
                ChartTabScrollableVisibility = ((ChartTabScrollableGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Example: tabTitle1 changes, its handler sets 0x4, mask 0x1804 matches, tabTitle1 is
            // re-read and later pushed only to the second tab, mboundView02.
            if ((dirtyFlags & 0x1804L) != 0) {

                        if (ChartTab != null) {
                            // read ChartTab.tabTitle1
                            ChartTabTabTitle1 = ChartTab.tabTitle1;
                        }
                        // Local field 2 belongs to tabTitle1. The numbering of fields here is not
                        // the order of the title numbers, so tabTitle0 is field 9.
                        updateRegistration(2, ChartTabTabTitle1);

                        if (ChartTabTabTitle1 != null) {
                            // read ChartTab.tabTitle1.get()
                            ChartTabTabTitle1Get = ChartTabTabTitle1.get();
                        }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                        if (ChartTab != null) {
                            // read ChartTab.tabTitle2
                            ChartTabTabTitle2 = ChartTab.tabTitle2;
                        }
                        updateRegistration(3, ChartTabTabTitle2);

                        if (ChartTabTabTitle2 != null) {
                            // read ChartTab.tabTitle2.get()
                            ChartTabTabTitle2Get = ChartTabTabTitle2.get();
                        }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                        if (ChartTab != null) {
                            // read ChartTab.tabTitle3
                            ChartTabTabTitle3 = ChartTab.tabTitle3;
                        }
                        updateRegistration(4, ChartTabTabTitle3);

                        if (ChartTabTabTitle3 != null) {
                            // read ChartTab.tabTitle3.get()
                            ChartTabTabTitle3Get = ChartTabTabTitle3.get();
                        }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                        if (ChartTab != null) {
                            // read ChartTab.tabTitle4
                            ChartTabTabTitle4 = ChartTab.tabTitle4;
                        }
                        updateRegistration(5, ChartTabTabTitle4);

                        if (ChartTabTabTitle4 != null) {
                            // read ChartTab.tabTitle4.get()
                            ChartTabTabTitle4Get = ChartTabTabTitle4.get();
                        }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                        if (ChartTab != null) {
                            // read ChartTab.tabTitle5
                            ChartTabTabTitle5 = ChartTab.tabTitle5;
                        }
                        updateRegistration(6, ChartTabTabTitle5);

                        if (ChartTabTabTitle5 != null) {
                            // read ChartTab.tabTitle5.get()
                            ChartTabTabTitle5Get = ChartTabTabTitle5.get();
                        }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                        if (ChartTab != null) {
                            // read ChartTab.tabTitle6
                            ChartTabTabTitle6 = ChartTab.tabTitle6;
                        }
                        updateRegistration(7, ChartTabTabTitle6);

                        if (ChartTabTabTitle6 != null) {
                            // read ChartTab.tabTitle6.get()
                            ChartTabTabTitle6Get = ChartTabTabTitle6.get();
                        }
            }
            // Mask 0x1900 covers equalWidth (0x100), chartTab and invalidate-all. As with
            // scrollable, a false or missing value yields INVISIBLE.
            if ((dirtyFlags & 0x1900L) != 0) {

                        if (ChartTab != null) {
                            // read ChartTab.equalWidth
                            ChartTabEqualWidth = ChartTab.equalWidth;
                        }
                        updateRegistration(8, ChartTabEqualWidth);

                        if (ChartTabEqualWidth != null) {
                            // read ChartTab.equalWidth.get()
                            ChartTabEqualWidthGet = ChartTabEqualWidth.get();
                        }
                    if((dirtyFlags & 0x1900L) != 0) {
                        if(ChartTabEqualWidthGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // read ChartTab.equalWidth.get() ? View.VISIBLE : View.INVISIBLE
                    ChartTabEqualWidthVisibility = ((ChartTabEqualWidthGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // tabTitle0 uses bit 0x200 and local field 9, and its value goes to the first tab,
            // mboundView01.
            if ((dirtyFlags & 0x1a00L) != 0) {

                        if (ChartTab != null) {
                            // read ChartTab.tabTitle0
                            ChartTabTabTitle0 = ChartTab.tabTitle0;
                        }
                        updateRegistration(9, ChartTabTabTitle0);

                        if (ChartTabTabTitle0 != null) {
                            // read ChartTab.tabTitle0.get()
                            ChartTabTabTitle0Get = ChartTabTabTitle0.get();
                        }
            }
        }
        // Runs on a new listener (0x400) or a full invalidate. All seven tabs receive the same
        // listener, which may be null.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.mboundView01.setTabStyle(TabBarItem);
            this.mboundView02.setTabStyle(TabBarItem);
            this.mboundView03.setTabStyle(TabBarItem);
            this.mboundView04.setTabStyle(TabBarItem);
            this.mboundView05.setTabStyle(TabBarItem);
            this.mboundView06.setTabStyle(TabBarItem);
            this.mboundView07.setTabStyle(TabBarItem);
        }
        // Tab indexes 0–6 never change, so they are set only on a full invalidate, which the
        // constructor always triggers.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView01.setTabIndex(0);
            this.mboundView02.setTabIndex(1);
            this.mboundView03.setTabIndex(2);
            this.mboundView04.setTabIndex(3);
            this.mboundView05.setTabIndex(4);
            this.mboundView06.setTabIndex(5);
            this.mboundView07.setTabIndex(6);
        }
        // Each tab gets the whole TabBarState, which may be null, on replacement or a full
        // invalidate. Title changes alone do not resend it.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.mboundView01.setTabItem(ChartTab);
            this.mboundView02.setTabItem(ChartTab);
            this.mboundView03.setTabItem(ChartTab);
            this.mboundView04.setTabItem(ChartTab);
            this.mboundView05.setTabItem(ChartTab);
            this.mboundView06.setTabItem(ChartTab);
            this.mboundView07.setTabItem(ChartTab);
        }
        // Each title goes to its own tab only when its own bit, chartTab or invalidate-all is set.
        // Example: only 0x200 set means only the first tab's title is rewritten.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.mboundView01.setTabTitle(ChartTabTabTitle0Get);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView02.setTabTitle(ChartTabTabTitle1Get);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.mboundView03.setTabTitle(ChartTabTabTitle2Get);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.mboundView04.setTabTitle(ChartTabTabTitle3Get);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.mboundView05.setTabTitle(ChartTabTabTitle4Get);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.mboundView06.setTabTitle(ChartTabTabTitle5Get);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.mboundView07.setTabTitle(ChartTabTabTitle6Get);
        }
        // Both plain views get a ColorDrawable of l2Color. If the theme is missing, that color is
        // 0, which is transparent.
        if ((dirtyFlags & 0x1001L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(ThemeL2Color));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(ThemeL2Color));
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Scrollable drives only the first plain view, and equalWidth drives only the second.
            this.mboundView1.setVisibility(ChartTabScrollableVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.mboundView2.setVisibility(ChartTabEqualWidthVisibility);
        }
        // Runs the children only after this pass has pushed values into them, so they apply the
        // new values within the same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(mboundView05);
        executeBindingsOn(mboundView06);
        executeBindingsOn(mboundView07);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): ChartTab.scrollable
        flag 2 (0x4L): ChartTab.tabTitle1
        flag 3 (0x8L): ChartTab.tabTitle2
        flag 4 (0x10L): ChartTab.tabTitle3
        flag 5 (0x20L): ChartTab.tabTitle4
        flag 6 (0x40L): ChartTab.tabTitle5
        flag 7 (0x80L): ChartTab.tabTitle6
        flag 8 (0x100L): ChartTab.equalWidth
        flag 9 (0x200L): ChartTab.tabTitle0
        flag 10 (0x400L): tabBarItem
        flag 11 (0x800L): chartTab
        flag 12 (0x1000L): null
        flag 13 (0x2000L): ChartTab.scrollable.get() ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): ChartTab.scrollable.get() ? View.VISIBLE : View.INVISIBLE
        flag 15 (0x8000L): ChartTab.equalWidth.get() ? View.VISIBLE : View.INVISIBLE
        flag 16 (0x10000L): ChartTab.equalWidth.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
