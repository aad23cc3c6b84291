/*
 * Binds a landscape sector ranking page to the shared theme and to the selected tab index of a
 * LandRankPageVM. Two observables are watched: ThemeUtil.currentTheme in local field 0 and the
 * view model's selectedIndex in local field 1. A change to either of them, a new view model, or
 * invalidateAll sets bits in mDirtyFlags. executeBindings takes and clears those bits, reads theme
 * colours and works out which of four tabs is selected. It then paints frames, tab backgrounds,
 * tab text colours and indicator visibility. Bits above 0x8 are set and read only inside one
 * executeBindings call, and they decide which theme colours must be read.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.market.land.LandRankPageVM;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageMarketSectorRankLandBindingImpl extends PageMarketSectorRankLandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two views that have ids but no binding expressions get fixed slots 15 and 16 in the
        // bindings array; they become the first and third FrameLayout arguments of the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296904, 15);
        sViewsWithIds.put(2131297264, 16);
    }
    // views
    @NonNull
    private final View indicatorTab2;
    @NonNull
    private final TextView textTab2;
    @NonNull
    private final View indicatorTab3;
    @NonNull
    private final TextView textTab3;
    @NonNull
    private final TextView textLabel;
    @NonNull
    private final View indicatorTab0;
    @NonNull
    private final TextView textTab0;
    @NonNull
    private final View indicatorTab1;
    @NonNull
    private final TextView textTab1;

    /**
     * Maps the view tree of root into a 17-slot array, then hands that array to the private
     * constructor.
     */
    public PageMarketSectorRankLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PageMarketSectorRankLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields (theme and selectedIndex); slot 0 is the
        // root ConstraintLayout, and the other slots fill the base-class view fields by position,
        // so each cast assumes the view type at that index.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Tags are cleared on every view this class binds; the indicator and tab text views are
        // kept in private fields because only this class writes to them.
        this.clRoot.setTag(null);
        this.flSectorTwo.setTag(null);
        this.flSectorThree.setTag(null);
        this.flSectorFour.setTag(null);
        this.llSectorList.setTag(null);
        this.flSectorFive.setTag(null);
        this.indicatorTab2 = (View) bindings[10];
        this.indicatorTab2.setTag(null);
        this.textTab2 = (TextView) bindings[11];
        this.textTab2.setTag(null);
        this.indicatorTab3 = (View) bindings[13];
        this.indicatorTab3.setTag(null);
        this.textTab3 = (TextView) bindings[14];
        this.textTab3.setTag(null);
        this.textLabel = (TextView) bindings[2];
        this.textLabel.setTag(null);
        this.indicatorTab0 = (View) bindings[4];
        this.indicatorTab0.setTag(null);
        this.textTab0 = (TextView) bindings[5];
        this.textTab0.setTag(null);
        this.indicatorTab1 = (View) bindings[7];
        this.indicatorTab1.setTag(null);
        this.textTab1 = (TextView) bindings[8];
        this.textTab1.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then schedules the first full
        // bind, so views get theme colours before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask used in executeBindings except 0xffff0 contains 0x8, and 0xffff0 is
                // reached through bits set during the pass, so a full invalidate repaints every
                // bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a variable, an observable or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 284 is recognised, the same id announced by setViewModel; a
            // non-LandRankPageVM object throws ClassCastException, and any other id returns false.
            if (284 == variableId) {
                setViewModel((LandRankPageVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LandRankPageVM ViewModel) {
        // A null view model is allowed: executeBindings then reads selectedIndex as 0, so tab 0 is
        // shown as selected.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xf and 0xe but not the theme mask 0x9, so a new view model
            // recolours tabs and indicators without repainting frames or the label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for the theme
        // holder, 1 for selectedIndex; returning true reports that this binding became dirty.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onSelectedIndexChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> themeHolder, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme dirty; other property ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedIndexChanged(ObservableInt viewModelSelectedIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls in masks 0xf and 0xe, so a new index recolours the tabs and
                    // toggles the indicators but leaves frames and the label alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that lands while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LandRankPageVM viewModel = mViewModel;
        ObservableInt viewModelSelectedIndex = null;
        ThemeColors themeHolderGetValue = null;
        // Every colour defaults to 0 and stays 0 when the theme holder or its value is null.
        int labelBackgroundColor = 0;
        int b2Color = 0;
        int tabFrameColor = 0;
        int t3Color = 0;
        int accentColor = 0;
        int tabBackgroundColor = 0;
        int t1Color = 0;
        int tabSelectedBackgroundColor = 0;
        boolean tab0Selected = false;
        boolean tab1Selected = false;
        boolean tab2Selected = false;
        boolean tab3Selected = false;
        int tab0Background = 0;
        int tab1Background = 0;
        int tab2Background = 0;
        int tab3Background = 0;
        int tab0TextColor = 0;
        int tab1TextColor = 0;
        int tab2TextColor = 0;
        int tab3TextColor = 0;

        // Mask 0x9 (theme or full invalidate) reads the colours used for frames, the list
        // background, the label and the indicators.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
            // Registering here makes later theme changes call onThemeChanged; the block below
            // registers the same holder in the same slot again.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                // read themeHolder.get()
                themeHolderGetValue = themeHolder.get();
            }
            if (themeHolderGetValue != null) {
                labelBackgroundColor = themeHolderGetValue.labelBackgroundColor;
                b2Color = themeHolderGetValue.b2Color;
                tabFrameColor = themeHolderGetValue.tabFrameColor;
                t3Color = themeHolderGetValue.t3Color;
                accentColor = themeHolderGetValue.accentColor;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.selectedIndex
                viewModelSelectedIndex = viewModel.selectedIndex;
            }
            updateRegistration(1, viewModelSelectedIndex);
            // Without a view model or index, selectedIndex stays 0; an index outside 0 to 3
            // selects no tab.
            int selectedIndex = 0;
            if (viewModelSelectedIndex != null) {
                selectedIndex = viewModelSelectedIndex.get();
            }
            tab2Selected = selectedIndex == 2;
            tab0Selected = selectedIndex == 0;
            tab3Selected = selectedIndex == 3;
            tab1Selected = selectedIndex == 1;
            // Each tab sets one of two bit pairs depending on whether it is selected; these bits,
            // all above 0xf, choose which theme colours the next block must read.
            if (tab2Selected) {
                    dirtyFlags |= 0x200L | 0x80000L;
            }
            else {
                    dirtyFlags |= 0x100L | 0x40000L;
            }
            if (tab0Selected) {
                    dirtyFlags |= 0x8000L | 0x20000L;
            }
            else {
                    dirtyFlags |= 0x4000L | 0x10000L;
            }
            if (tab3Selected) {
                    dirtyFlags |= 0x20L | 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L | 0x40L;
            }
            if (tab1Selected) {
                    dirtyFlags |= 0x800L | 0x2000L;
            }
            else {
                    dirtyFlags |= 0x400L | 0x1000L;
            }
        }
        // This block runs whenever the tab block ran, because that block always sets some of these
        // bits. Example with selectedIndex 2: bits 0x200, 0x80000, 0x4000, 0x10000, 0x10, 0x40,
        // 0x400 and 0x1000 are set, which match all four masks below, so tabBackgroundColor,
        // t1Color, tabSelectedBackgroundColor and accentColor are all read.
        if ((dirtyFlags & 0xffff0L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                // read themeHolder.get()
                themeHolderGetValue = themeHolder.get();
            }
            if ((dirtyFlags & 0x51010L) != 0 && themeHolderGetValue != null) {
                tabBackgroundColor = themeHolderGetValue.tabBackgroundColor;
            }
            if ((dirtyFlags & 0x4540L) != 0 && themeHolderGetValue != null) {
                t1Color = themeHolderGetValue.t1Color;
            }
            // With an index outside 0 to 3 no selected bit is set, so tabSelectedBackgroundColor
            // stays 0; every tab then uses tabBackgroundColor and t1Color anyway.
            if ((dirtyFlags & 0xa2020L) != 0 && themeHolderGetValue != null) {
                tabSelectedBackgroundColor = themeHolderGetValue.tabSelectedBackgroundColor;
            }
            // accentColor may already hold this value from the 0x9 block; reading it here covers
            // passes where only the index or the view model changed.
            if ((dirtyFlags & 0x8a80L) != 0 && themeHolderGetValue != null) {
                accentColor = themeHolderGetValue.accentColor;
            }
        }
        // Example for selectedIndex 1: tab 1 gets tabSelectedBackgroundColor and accentColor,
        // while tabs 0, 2 and 3 get tabBackgroundColor and t1Color.
        if ((dirtyFlags & 0xfL) != 0) {
            // the selected tab gets the selected background and the accent text colour
            tab3Background = tab3Selected ? tabSelectedBackgroundColor : tabBackgroundColor;
            tab3TextColor = tab3Selected ? accentColor : t1Color;
            tab2TextColor = tab2Selected ? accentColor : t1Color;
            tab1TextColor = tab1Selected ? accentColor : t1Color;
            tab1Background = tab1Selected ? tabSelectedBackgroundColor : tabBackgroundColor;
            tab0TextColor = tab0Selected ? accentColor : t1Color;
            tab0Background = tab0Selected ? tabSelectedBackgroundColor : tabBackgroundColor;
            tab2Background = tab2Selected ? tabSelectedBackgroundColor : tabBackgroundColor;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Frame colours go through BindingAdapters.bindFrameColor; indicator backgrounds
            // always use accentColor here, and their visibility is set separately below.
            BindingAdapters.bindFrameColor(this.flSectorTwo, tabFrameColor);
            BindingAdapters.bindFrameColor(this.flSectorThree, tabFrameColor);
            BindingAdapters.bindFrameColor(this.flSectorFour, tabFrameColor);
            ViewBindingAdapter.setBackground(this.llSectorList, Converters.convertColorToDrawable(b2Color));
            BindingAdapters.bindFrameColor(this.flSectorFive, tabFrameColor);
            ViewBindingAdapter.setBackground(this.indicatorTab2, Converters.convertColorToDrawable(accentColor));
            ViewBindingAdapter.setBackground(this.indicatorTab3, Converters.convertColorToDrawable(accentColor));
            this.textLabel.setTextColor(t3Color);
            ViewBindingAdapter.setBackground(this.textLabel, Converters.convertColorToDrawable(labelBackgroundColor));
            ViewBindingAdapter.setBackground(this.indicatorTab0, Converters.convertColorToDrawable(accentColor));
            ViewBindingAdapter.setBackground(this.indicatorTab1, Converters.convertColorToDrawable(accentColor));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Tab backgrounds map to frames by position as written: flSectorFive shows tab 0,
            // flSectorThree tab 1, flSectorFour tab 2 and flSectorTwo tab 3.
            ViewBindingAdapter.setBackground(this.flSectorTwo, Converters.convertColorToDrawable(tab3Background));
            ViewBindingAdapter.setBackground(this.flSectorThree, Converters.convertColorToDrawable(tab1Background));
            ViewBindingAdapter.setBackground(this.flSectorFour, Converters.convertColorToDrawable(tab2Background));
            ViewBindingAdapter.setBackground(this.flSectorFive, Converters.convertColorToDrawable(tab0Background));
            this.textTab2.setTextColor(tab2TextColor);
            this.textTab3.setTextColor(tab3TextColor);
            this.textTab0.setTextColor(tab0TextColor);
            this.textTab1.setTextColor(tab1TextColor);
        }
        // Mask 0xe leaves out the theme bit because visibility depends only on the index;
        // bindVisible receives true for exactly one indicator when the index is 0 to 3, and for
        // none otherwise.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindVisible(this.indicatorTab2, tab2Selected);
            BindingAdapters.bindVisible(this.indicatorTab3, tab3Selected);
            BindingAdapters.bindVisible(this.indicatorTab0, tab0Selected);
            BindingAdapters.bindVisible(this.indicatorTab1, tab1Selected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): ViewModel.selectedIndex
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
