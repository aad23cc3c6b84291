/*
 * Binds a fund option page to a FundOptionViewModel and the shared ThemeUtil.theme. Three
 * observables occupy slots 0 to 2: the theme, the model's options list and its items list. Each
 * change sets one bit of mDirtyFlags, and a new model or invalidateAll sets 0x8 or 0x10.
 * executeBindings consumes the bits, repaints theme colours and drawables, builds a title with the
 * item count and shows mboundView4 only for non-empty items. It shows the empty hint when items
 * are empty, reading the options list only in that case.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.galvizo.acg.act.fund.my.FundOptionItem;
import cn.galvizo.acg.act.fund.fundoption.FundOptionViewModel;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import cn.galvizo.acg.act.fund.fundoption.FundItemHolder;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;

public class PageFundOptionBindingImpl extends PageFundOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 7 to 9 come from these ids; headerLayout takes slot 9, and the tabLayout field
        // receives slot 8, the listHeaderLayout view.
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.listHeaderLayout, 8);
        sViewsWithIds.put(R.id.headerLayout, 9);
    }
    /**
     * Root container painted with the theme background.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Plain view whose background is the theme dividerColor.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Layout painted with the theme background and visible only while the items list is non-empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public PageFundOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from root, one slot per indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PageFundOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the theme, 1 for options and 2 for items, matching
        // onFieldChange.
        super(bindingComponent, root, 3
            , (CircleIndicator) bindings[1]
            , (FixedHeaderListview) bindings[6]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[7]
            );
        this.indicator.setTag(null);
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.emptyText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every stored-flag mask that executeBindings tests (0x11, 0x1e and
                // 0x1c), so all views refresh.
                mDirtyFlags = 0x10L;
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

    /**
     * Only id 322, the view model, is accepted; any other id yields false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (322 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.fundoption.FundOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.fundoption.FundOptionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }

    /**
     * Maps the observable slot to its handler; true asks for a rebind, and an unknown slot gives
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onOptionsChanged((androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.fund.my.FundOptionItem>) object, fieldId);
            case 2 :
                return onItemsChanged((androidx.databinding.ObservableArrayList<FundItemHolder>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the two handlers below, this reacts only to BR._all; a change reported under a specific
     * field id is ignored.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<ThemeColors> ThemeUtilT, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all marks options dirty, with bit 0x2.
     */
    private boolean onOptionsChanged(androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.fund.my.FundOptionItem> viewModelPOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all marks items dirty, with bit 0x4.
     */
    private boolean onItemsChanged(androidx.databinding.ObservableArrayList<FundItemHolder> viewModelPItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes during this pass stay queued
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int u4Background = 0;
        boolean stringlistViewModelPItemsIsNotEmpty = false;
        cn.galvizo.acg.act.fund.fundoption.FundOptionViewModel viewModel = mViewModel;
        boolean viewModelPItemsIsEmpty = false;
        boolean viewModelPOptionsIsEmpty = false;
        boolean emptyTextVisible = false;
        ThemeColors ThemeUtilTGet = null;
        androidx.databinding.ObservableField<ThemeColors> viewModelThemeUtilT = null;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.fund.my.FundOptionItem> viewModelPOptions = null;
        androidx.databinding.ObservableArrayList<FundItemHolder> viewModelPItems = null;
        java.lang.String stringlistViewModelPItemsViewModelPItems = null;
        int u1Drawable = 0;
        int u2UnCheck = 0;
        int u5Color = 0;
        int hintTextColor = 0;
        int labelTextColor = 0;
        int emptyIcon = 0;
        android.graphics.drawable.Drawable emptyDrawable = null;

        // The theme part runs for 0x1 or the invalidate bit 0x10. With no theme set, all colours
        // and drawable ids stay 0.
        if ((dirtyFlags & 0x11L) != 0) {

                // read ThemeUtil.theme
                viewModelThemeUtilT = ThemeUtil.theme;
                updateRegistration(0, viewModelThemeUtilT);

                if (viewModelThemeUtilT != null) {
                    // read ThemeUtil.theme.get()
                    ThemeUtilTGet = viewModelThemeUtilT.get();
                }

                if (ThemeUtilTGet != null) {
                    u1Drawable = ThemeUtilTGet.indicatorDrawable;
                    u4Background = ThemeUtilTGet.backgroundColor;
                    u5Color = ThemeUtilTGet.dividerColor;
                    labelTextColor = ThemeUtilTGet.labelTextColor;
                    hintTextColor = ThemeUtilTGet.hintTextColor;
                    u2UnCheck = ThemeUtilTGet.indicatorUnselectedDrawable;
                    emptyIcon = ThemeUtilTGet.imgLoadDefaultM;
                }
                // getDrawble is called even when emptyIcon stayed 0 because the theme was null.
                emptyDrawable = ThemeUtil.getDrawble(emptyIcon);
        }
        // The items part runs for options (0x2), items (0x4), model (0x8) or invalidate (0x10). An
        // options change must run it because the empty-hint decision depends on the items result.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelPItems = viewModel.getItems();
                }
                // Registers slot 2 on the current model's items, so a replaced model moves the
                // listener.
                updateRegistration(2, viewModelPItems);

                // The title and mboundView4 visibility skip an options-only change (0x2), since
                // neither uses options. Example: three items give a title ending in "(3)", and a
                // null list gives "(0)".
                if ((dirtyFlags & 0x1cL) != 0) {
                    // read Util.isNotEmpty(viewModel.getItems())
                    stringlistViewModelPItemsIsNotEmpty = Util.isNotEmpty(viewModelPItems);
                    // read "名称(" + viewModel.getItems().size() + ")"
                    stringlistViewModelPItemsViewModelPItems = "\u540d\u79f0(" + (viewModelPItems != null ? viewModelPItems.size() : 0);
                    stringlistViewModelPItemsViewModelPItems = stringlistViewModelPItemsViewModelPItems + ")";
                }

                // read Util.isEmpty(viewModel.getItems())
                viewModelPItemsIsEmpty = Util.isEmpty(viewModelPItems);
                // The result is recorded as local bit 0x40 (empty) or 0x20 (non-empty). It only
                // gates the options read below and is never written back to mDirtyFlags.
                if (viewModelPItemsIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }

        // Options are read, and slot 1 registered, only when items are empty. When items are
        // non-empty, viewModelPOptionsIsEmpty stays false and the hint is hidden without
        // consulting options.
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOptions()
                    viewModelPOptions = viewModel.getOptions();
                }
                updateRegistration(1, viewModelPOptions);

                // read Util.isEmpty(viewModel.getOptions())
                viewModelPOptionsIsEmpty = Util.isEmpty(viewModelPOptions);
        }

        // the empty hint shows only when both the items and the options are empty
        emptyTextVisible = ((dirtyFlags & 0x1eL) != 0 && viewModelPItemsIsEmpty) ? viewModelPOptionsIsEmpty : false;

        // The theme views use the same 0x11 mask as the theme reads.
        if ((dirtyFlags & 0x11L) != 0) {

            // The indicator takes the theme's indicatorDrawable and indicatorUnselectedDrawable
            // ids.
            this.indicator.setCi_drawable(u1Drawable);
            this.indicator.setCi_drawable_unselected(u2UnCheck);
            // hintTextColor serves both the list's load-more label and the empty-hint text.
            this.listView.setLoadMoreLabelColor(hintTextColor);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(u4Background));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(u5Color));
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(u4Background));
            TextViewBindingAdapter.setDrawableTop(this.emptyText, emptyDrawable);
            this.emptyText.setTextColor(hintTextColor);
            this.titleText.setTextColor(labelTextColor);
        }
        // mboundView4 and titleText follow the 0x1c mask, matching where their values were
        // computed.
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setVisible(this.mboundView4, stringlistViewModelPItemsIsNotEmpty);
            TextViewBindingAdapter.setText(this.titleText, stringlistViewModelPItemsViewModelPItems);
        }
        // Worked cases: empty items with empty options show the hint, empty items with options
        // present hide it, and any items hide it.
        if ((dirtyFlags & 0x1eL) != 0) {

            BindingAdapters.setVisible(this.emptyText, emptyTextVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.theme
        flag 1 (0x2L): viewModel.getOptions()
        flag 2 (0x4L): viewModel.getItems()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !Util.isEmpty(viewModel.getItems())
        flag 6 (0x40L): Util.isEmpty(viewModel.getItems())
    flag mapping end*/
}
