/*
 * Binds the similar-fund screen's views to a FundSimilarViewModel and to the shared theme colors,
 * and passes the current fund to one nested item binding. Observables read from the view model,
 * plus ThemeUtil.themeColors, are registered in numbered slots. A change in a slot sets that
 * slot's bit in mDirtyFlags. executeBindings later takes and clears those bits, recomputes only
 * the affected values and writes them into views. Setting the view model sets bit 0x80 and
 * invalidateAll sets bit 0x100; every view-model mask includes both, so a new model or a full
 * rebind refreshes everything. The nested item binding is invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.fund.similar.FundSimilarViewModel;
import cn.galvizo.acg.act.fund.strategy.detail.stockpool.FundStrategyPoolItem;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;

/**
 * Concrete binding whose abstract base ActFundSimilarBinding holds the named view fields; views
 * without a name are kept here as mboundViewN, where N is their index in the mapped bindings
 * array.
 */
public class ActFundSimilarBindingImpl extends ActFundSimilarBinding  {

    /**
     * Describes one included layout: the view at index 7 hosts the item layout, whose binding is
     * placed at index 18 of the 20-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(7, 
            new String[] {"item_fund_search_similar_stock"},
            new int[] {18},
            new int[] {R.layout.item_fund_search_similar_stock});
        // Only titleLayout is located by id rather than by tag, and it maps to index 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final FrameLayout mboundView9;
    // bits 0-6: observed fields, bit 7: view model, bit 8: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into a 20-slot array, then hands it to the private constructor, which
     * pulls typed views out by index.
     */
    public ActFundSimilarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActFundSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 7 matches the seven slots handled in onFieldChange; each cast
        // must agree with the view type at that index, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[15]
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[17]
            , (cn.galvizo.emstock.databinding.ItemFundSearchSimilarStockBinding) bindings[18]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // The tags were only needed to locate views during mapping, so each one is cleared.
        this.errorLayout.setTag(null);
        this.listView.setTag(null);
        this.loadingLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        // Attaches the included item binding as a child of this one; its pending work is run at
        // the end of executeBindings.
        setContainedBinding(this.itemBinding);
        this.titleBar.setTag(null);
        this.emptyText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x100, so the first executeBindings takes every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone is enough because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        // The child keeps its own dirty flags, so it has to be invalidated separately.
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if the included item binding still has
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 322 is the same id that setViewModel announces; any other id is left unhandled and
        // reported with false.
        if (322 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.similar.FundSimilarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.similar.FundSimilarViewModel ViewModel) {
        // The reference is stored before the bit is set, so the next pass reads the new model; bit
        // 0x80 is in every view-model mask, so all model observables are read again and
        // re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners observing this binding itself, before the rebind is scheduled.
        notifyPropertyChanged(322);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot n sets bit 1<<n; for example,
        // slot 5 (list) sets 0x20. A handler returns true only when it marked a bit, which lets
        // the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFund((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple>) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStockItem((cn.galvizo.emstock.databinding.ItemFundSearchSimilarStockBinding) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelThemeColors((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 5 :
                return onChangeViewModelList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.fund.strategy.detail.stockpool.FundStrategyPoolItem>) object, fieldId);
            case 6 :
                return onChangeViewModelMode((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot is ignored.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts as dirty; any other field id returns false
     * without touching the flags.
     */
    private boolean onChangeViewModelFund(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple> ViewModelFund, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStockItem(cn.galvizo.emstock.databinding.ItemFundSearchSimilarStockBinding StockItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Theme colors live in ThemeUtil rather than in the view model, so bit 0x10 is tested only in
     * mask 0x110, together with the full-rebind bit.
     */
    private boolean onChangeViewModelThemeColors(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModelThemeColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.fund.strategy.detail.stockpool.FundStrategyPoolItem> ViewModelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMode(androidx.databinding.ObservableInt ViewModelMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock. It then evaluates each view-model group only
     * when that group's mask is hit, computes theme values separately, and writes to views only
     * for groups that changed. Bits above 0x100 are set locally to record which branch a value
     * took, for example 0x40000 for an empty list, and are tested later in the same call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means a change that arrives during binding sets fresh bits and
        // triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundSimilarViewModel viewModel = mViewModel;
        FundItemSimple viewModelGetValueFund;
        boolean viewModelGetValueFundGetValueNull;
        String viewModelEmptyGetValue1919;
        ObservableBoolean viewModelLoading;
        boolean viewModelLoadingGetValue;
        boolean viewModelListIsEmpty;
        boolean viewModelListIsNotEmpty;
        int viewModelModeGetValue;
        boolean viewModelModeIsOne;
        boolean viewModelModeIsTwo;

        // 0x1eb is the union of every view-model mask: fund, empty, loading, list, mode, model and
        // full rebind. When none of these bits is set, each derived value falls back to its
        // default.
        if ((dirtyFlags & 0x1ebL) != 0) {

            // Mask 0x181 is the fund bit, the model bit or the full-rebind bit.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<FundItemSimple> viewModelFund = null;
                if (viewModel != null) {
                    // read viewModel.fund
                    viewModelFund = viewModel.getFund();
                }
                // Re-registering slot 0 moves observation to the current fund field; a null field
                // leaves the slot unobserved.
                updateRegistration(0, viewModelFund);

                // read viewModel.fund.get()
                viewModelGetValueFund = viewModelFund != null ? viewModelFund.get() : null;

                // read (viewModel.fund.get()) == (null)
                viewModelGetValueFundGetValueNull = (viewModelGetValueFund) == (null);
            } else {
                viewModelGetValueFund = null;
                viewModelGetValueFundGetValueNull = false;
            }

            // Mask 0x182 covers the empty flag; a null model or null field reads as false, which
            // selects the search prompt instead of the not-found text.
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableBoolean viewModelEmpty = null;
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.getEmpty();
                }
                updateRegistration(1, viewModelEmpty);

                // read viewModel.empty.get()
                boolean viewModelEmptyGetValue = viewModelEmpty != null ? viewModelEmpty.get() : false;
                // Records the branch taken: 0x4000 when empty, 0x2000 otherwise.
                dirtyFlags |= viewModelEmptyGetValue ? 0x4000L : 0x2000L;

                // read viewModel.empty.get() ? "没有找到相似基金" : "输入基金名称查找相似基金"
                viewModelEmptyGetValue1919 = (viewModelEmptyGetValue) ? ("没有找到相似基金") : ("输入基金名称查找相似基金");
            } else {
                viewModelEmptyGetValue1919 = null;
            }

            // Mask 0x188 covers loading, which also feeds the error-layout decision further down.
            if ((dirtyFlags & 0x188L) != 0) {
                viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(3, viewModelLoading);

                // read viewModel.loading.get()
                viewModelLoadingGetValue = viewModelLoading != null ? viewModelLoading.get() : false;
            } else {
                viewModelLoading = null;
                viewModelLoadingGetValue = false;
            }

            // Mask 0x1a8 includes the loading bit as well as the list bit, so the empty-list test
            // reruns when loading changes, because the error layout depends on both.
            if ((dirtyFlags & 0x1a8L) != 0) {
                ObservableArrayList<FundStrategyPoolItem> viewModelList = null;
                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.getList();
                }
                updateRegistration(5, viewModelList);

                // read Util.isEmpty(viewModel.list)
                viewModelListIsEmpty = Util.isEmpty(viewModelList);
                // 0x40000 marks an empty list; later it triggers the second loading read for the
                // error layout.
                dirtyFlags |= viewModelListIsEmpty ? 0x40000L : 0x20000L;

                // read Util.isNotEmpty(viewModel.list)
                viewModelListIsNotEmpty = (dirtyFlags & 0x1a0L) != 0 ? Util.isNotEmpty(viewModelList) : false;
            } else {
                viewModelListIsNotEmpty = false;
                viewModelListIsEmpty = false;
            }

            // Mask 0x1c0 covers mode; a null model or null field reads as mode 0.
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableInt viewModelMode = null;
                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.getMode();
                }
                updateRegistration(6, viewModelMode);

                // read viewModel.mode.get()
                viewModelModeGetValue = viewModelMode != null ? viewModelMode.get() : 0;

                // read (viewModel.mode.get()) == (1)
                viewModelModeIsOne = viewModelModeGetValue == 1;
                // read (viewModel.mode.get()) == (2)
                viewModelModeIsTwo = viewModelModeGetValue == 2;
                // 0x80000 (mode is not 1) or 0x8000 (mode is not 2) later enables the mode-3 test.
                dirtyFlags |= viewModelModeIsOne ? 0x100000L : 0x80000L;
                dirtyFlags |= viewModelModeIsTwo ? 0x10000L : 0x8000L;
            } else {
                viewModelModeIsTwo = false;
                viewModelModeGetValue = 0;
                viewModelModeIsOne = false;
            }
        } else {
            // These defaults never reach a view, because each later write is gated by a mask
            // inside 0x1eb.
            viewModelGetValueFund = null;
            viewModelLoading = null;
            viewModelEmptyGetValue1919 = null;
            viewModelGetValueFundGetValueNull = false;
            viewModelModeIsTwo = false;
            viewModelModeGetValue = 0;
            viewModelModeIsOne = false;
            viewModelListIsNotEmpty = false;
            viewModelListIsEmpty = false;
            viewModelLoadingGetValue = false;
        }

        int themeSectionBackgroundColor;
        int themeContentBackgroundColor;
        int themeTitleBarBackgroundColor;
        int themeTitleTextColor;
        Drawable firstIndicatorDrawable;
        Drawable secondIndicatorDrawable;
        int themeIconTintColor;
        int themeTextColorPrimary;
        // Mask 0x110 means a theme change or a full rebind; view-model changes alone never repaint
        // colors.
        if ((dirtyFlags & 0x110L) != 0) {
            // read ThemeUtil.themeColors
            ObservableField<ThemeColors> themeColors = ThemeUtil.themeColors;
            // Slot 4 watches the static ThemeUtil.themeColors field, so a theme switch marks this
            // binding dirty.
            updateRegistration(4, themeColors);
            ThemeColors themeColorsGetValue = themeColors != null ? themeColors.get() : null;
            int firstIndicatorDrawableId;
            int secondIndicatorDrawableId;
            // With no theme set, every color is 0 and both indicator drawables are looked up with
            // id 0.
            if (themeColorsGetValue != null) {
                themeSectionBackgroundColor = themeColorsGetValue.sectionBackgroundColor;
                secondIndicatorDrawableId = themeColorsGetValue.indicatorUnselectedRadius;
                themeIconTintColor = themeColorsGetValue.t2Color;
                firstIndicatorDrawableId = themeColorsGetValue.indicatorSelectedRadius;
                themeContentBackgroundColor = themeColorsGetValue.contentBackgroundColor;
                themeTextColorPrimary = themeColorsGetValue.textColorPrimary;
                themeTitleTextColor = themeColorsGetValue.titleTextColor;
                themeTitleBarBackgroundColor = themeColorsGetValue.titleBarBackgroundColor;
            } else {
                themeTitleBarBackgroundColor = 0;
                firstIndicatorDrawableId = 0;
                themeTitleTextColor = 0;
                themeSectionBackgroundColor = 0;
                themeIconTintColor = 0;
                secondIndicatorDrawableId = 0;
                themeContentBackgroundColor = 0;
                themeTextColorPrimary = 0;
            }
            secondIndicatorDrawable = ThemeUtil.getDrawble(secondIndicatorDrawableId);
            firstIndicatorDrawable = ThemeUtil.getDrawble(firstIndicatorDrawableId);
        } else {
            secondIndicatorDrawable = null;
            firstIndicatorDrawable = null;
            themeTitleBarBackgroundColor = 0;
            themeIconTintColor = 0;
            themeTextColorPrimary = 0;
            themeTitleTextColor = 0;
            themeSectionBackgroundColor = 0;
            themeContentBackgroundColor = 0;
        }

        // read (viewModel.mode.get()) == (3), only needed when the mode is not 1 or not 2
        boolean viewModelModeIsThree = (dirtyFlags & 0x88000L) != 0 && viewModelModeGetValue == 3;

        boolean showErrorLayout;
        // The loading state is read again only for an empty list. Example: an empty list while
        // loading gives false; an empty list after loading has finished gives true.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            updateRegistration(3, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingGetValue = viewModelLoading.get();
            }
            showErrorLayout = !viewModelLoadingGetValue;
        } else {
            showErrorLayout = false;
        }

        int mboundView12Visibility;
        int mboundView13Visibility;
        // Indicator visibility by mode: 0 or any other value shows both, 1 hides the second, 2
        // hides the first, 3 hides both. Example: mode 2 makes hideFirstIndicator true, so
        // mboundView12 becomes INVISIBLE while mboundView13 stays VISIBLE.
        if ((dirtyFlags & 0x1c0L) != 0) {
            boolean hideFirstIndicator = viewModelModeIsTwo ? true : viewModelModeIsThree;
            boolean hideSecondIndicator = viewModelModeIsOne ? true : viewModelModeIsThree;
            dirtyFlags |= hideFirstIndicator ? 0x400L : 0x200L;
            dirtyFlags |= hideSecondIndicator ? 0x1000L : 0x800L;
            mboundView12Visibility = hideFirstIndicator ? View.INVISIBLE : View.VISIBLE;
            mboundView13Visibility = hideSecondIndicator ? View.INVISIBLE : View.VISIBLE;
        } else {
            mboundView12Visibility = 0;
            mboundView13Visibility = 0;
        }

        // the error layout shows only for an empty list that is not loading
        if ((dirtyFlags & 0x1a8L) == 0 || !viewModelListIsEmpty) {
            // A non-empty list never shows the error layout, whatever value the loading branch
            // produced.
            showErrorLayout = false;
        }
        if ((dirtyFlags & 0x1a8L) != 0) {
            BindingAdapters.setVisible(this.errorLayout, showErrorLayout);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Theme writes: the content color goes on the loading layout and the root, the
            // title-bar color on mboundView2 and titleBar, the section color on mboundView6 and
            // mboundView9, and the primary text color on the list label and text views. t2Color
            // tints mboundView3.
            this.listView.setLoadMoreLabelColor(themeTextColorPrimary);
            ViewBindingAdapter.setBackground(this.loadingLayout, Converters.convertColorToDrawable(themeContentBackgroundColor));
            // Apart from the view, only the content background color and a dimension read from
            // resources differ from the zero and null defaults, so the root gets that color with
            // that one dimension applied.
            Drawables.setBackground(this.rootLayout, 0, themeContentBackgroundColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.rootLayout.getResources().getDimension(2131166547), 0.0F, 0.0F,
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            // The first indicator gets the selected-radius drawable and the second gets the
            // unselected one; this happens whatever their current visibility is.
            ViewBindingAdapter.setBackground(this.mboundView12, firstIndicatorDrawable);
            ViewBindingAdapter.setBackground(this.mboundView13, secondIndicatorDrawable);
            this.mboundView16.setTextColor(themeTextColorPrimary);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(themeTitleBarBackgroundColor));
            BindingAdapters.setImageTint(this.mboundView3, themeIconTintColor);
            this.mboundView4.setTextColor(themeTitleTextColor);
            this.mboundView5.setTextColor(themeTitleTextColor);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(themeSectionBackgroundColor));
            this.mboundView8.setTextColor(themeTextColorPrimary);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(themeSectionBackgroundColor));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeTitleBarBackgroundColor));
            this.titleBar.setTitle_txt_color(themeTitleTextColor);
            this.emptyText.setTextColor(themeTextColorPrimary);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // loadingLayout is visible when the list has items and hidden otherwise.
            BindingAdapters.setVisible(this.loadingLayout, viewModelListIsNotEmpty);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.mboundView12.setVisibility(mboundView12Visibility);
            this.mboundView13.setVisibility(mboundView13Visibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Shows the not-found text when empty is true, otherwise the search prompt.
            TextViewBindingAdapter.setText(this.mboundView16, viewModelEmptyGetValue1919);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // mboundView8 is visible only while no fund is set; the same fund, possibly null, is
            // passed on to the item binding.
            BindingAdapters.setVisible(this.mboundView8, viewModelGetValueFundGetValueNull);
            this.itemBinding.setItem(viewModelGetValueFund);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The progress bar follows the loading flag.
            BindingAdapters.setVisible(this.progressBar, viewModelLoadingGetValue);
        }
        // The included binding runs last, after it has received the fund item above.
        executeBindingsOn(itemBinding);
    }
}
