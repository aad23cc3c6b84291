/*
 * Binds a stock-pool page layout to a StockPoolViewModel and to the app-wide theme, turning
 * observable flags, counts and strings into view visibility, text and colours. A bitmask of dirty
 * flags ties the pieces together: setters and onFieldChange set one bit per changed source, a
 * rebind is requested, and executeBindings consumes the mask and updates only the views whose
 * sources changed. Thirteen observables are tracked under local ids 0 to 12, one of them being the
 * included empty-loading layout's binding, which is invalidated, given the view model and executed
 * in step with this one. The constructor must capture every view before invalidateAll triggers the
 * first full pass.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.value.detail.stockpool.StockPoolViewModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyGroupInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;
import cn.galvizo.sky.libs.widget.TriangleView;

/**
 * Each private view field below takes a fixed slot from the array built by mapBindings; the
 * inherited fields get the slots handed to the superclass constructor.
 */
public class PageStrategyStockPoolBindingImpl extends PageStrategyStockPoolBinding {

    /**
     * Describes layouts pulled in with include: slot 24 hosts an included layout whose binding is
     * stored in slot 25.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that carry an id but no binding expression, so mapBindings
     * can locate them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 is the total slot count and matches the size passed to mapBindings; slots 26 to 29
        // are filled from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(24, 
            new String[] {"empty_loading_stock_pool_view"},
            new int[] {25},
            new int[] {R.layout.empty_loading_stock_pool_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divide_stock_pool_footer, 26);
        sViewsWithIds.put(R.id.arrow_left, 27);
        sViewsWithIds.put(R.id.tab_container, 28);
        sViewsWithIds.put(R.id.list_view_header, 29);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout8;
    @NonNull
    private final View headerView;
    @NonNull
    private final View indicatorView;
    @NonNull
    private final View dividerTop;
    @NonNull
    private final View dividerMiddle;
    @NonNull
    private final TextView titleText6;
    @NonNull
    private final FrameLayout tabContainer;
    @NonNull
    private final ImageView arrowLeft;
    @NonNull
    private final ImageView arrowRight;
    @NonNull
    private final View emptyDivider;
    @NonNull
    private final View dividerBottom;
    @NonNull
    private final RelativeLayout toolbarLayout;
    @NonNull
    private final AutoShrinkTextView nameText;
    @NonNull
    private final ConstraintLayout contentContainer;
    @NonNull
    private final TriangleView triangleLeft;
    @NonNull
    private final TriangleView triangleRight;

    /**
     * mapBindings walks the inflated root once and fills an array of 30 view references, which the
     * private constructor then distributes to fields.
     */
    public PageStrategyStockPoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private PageStrategyStockPoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local fields, matching cases 0 to 12 in onFieldChange;
        // the remaining arguments must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 13
            , (EmptyLoadingStockPoolViewBinding) bindings[25]
            , (ImageView) bindings[14]
            , (ImageView) bindings[27]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[8]
            , (FixedHeaderListview) bindings[29]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[28]
            , (RelativeLayout) bindings[13]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            );
        // Registers the included binding as part of this one before any pass runs; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all forward to it as well.
        setContainedBinding(this.emptyLoadingView);
        // Layout tags on bound views are cleared once each view is captured, here and for every
        // view below.
        this.backImage.setTag(null);
        this.backImage2.setTag(null);
        this.rlEmptyContainer.setTag(null);
        this.listLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.rootLayout8 = (LinearLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.headerView = (View) bindings[1];
        this.headerView.setTag(null);
        this.indicatorView = (View) bindings[11];
        this.indicatorView.setTag(null);
        this.dividerTop = (View) bindings[12];
        this.dividerTop.setTag(null);
        this.dividerMiddle = (View) bindings[16];
        this.dividerMiddle.setTag(null);
        this.titleText6 = (TextView) bindings[18];
        this.titleText6.setTag(null);
        this.tabContainer = (FrameLayout) bindings[2];
        this.tabContainer.setTag(null);
        this.arrowLeft = (ImageView) bindings[20];
        this.arrowLeft.setTag(null);
        this.arrowRight = (ImageView) bindings[21];
        this.arrowRight.setTag(null);
        this.emptyDivider = (View) bindings[22];
        this.emptyDivider.setTag(null);
        this.dividerBottom = (View) bindings[23];
        this.dividerBottom.setTag(null);
        this.toolbarLayout = (RelativeLayout) bindings[24];
        this.toolbarLayout.setTag(null);
        this.nameText = (AutoShrinkTextView) bindings[3];
        this.nameText.setTag(null);
        // The same view is exposed under a second inherited name, so both names refer to one
        // AutoShrinkTextView.
        this.countText = this.nameText;
        this.contentContainer = (ConstraintLayout) bindings[4];
        this.contentContainer.setTag(null);
        this.triangleLeft = (TriangleView) bindings[6];
        this.triangleLeft.setTag(null);
        this.triangleRight = (TriangleView) bindings[7];
        this.triangleRight.setTag(null);
        this.stockRecycler.setTag(null);
        this.textView40.setTag(null);
        this.textView41.setTag(null);
        this.textView42.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last because the first pass reads every view field assigned above.
        invalidateAll();
    }

    /**
     * Schedules a full pass for this binding and for the included one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-refresh bit 0x4000, replacing the all-ones
                // starting mask; every update mask in executeBindings contains this bit, so it
                // alone makes every block run, including the one-time triangle setup.
                mDirtyFlags = 0x4000L;
        }
        // The included binding is invalidated before the rebind request so the pass that follows
        // refreshes it too through executeBindingsOn.
        emptyLoadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has any dirty bit set or the included binding still has
     * work, and false only when both are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLoadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 284 is accepted and routed to setViewModel; any other id returns false
     * without changing state, while a value of another type under id 284 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((StockPoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x2000, which is in every view-model mask, so the next pass
     * rereads every observable from it and registers them again; a null model makes the pass fall
     * back to false, zero and null.
     */
    @Override
    public void setViewModel(@Nullable StockPoolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Announces the change under the same id 284 that setVariable accepts, then schedules the
        // pass.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so both observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLoadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; the local id given at updateRegistration time
     * picks the handler and thus the dirty bit, and a true result asks for a rebind. Unknown ids
     * fall through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPrimaryFlagChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onStrategyInfoChanged((ObservableField<StrategyGroupInfo>) object, fieldId);
            case 2 :
                return onStrategyNameChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onTabFlagChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 5 :
                return onRowFlagChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onTitleTextChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 8 :
                return onSecondFlagChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onCountLevelChanged((ObservableInt) object, fieldId);
            case 10 :
                return onIncludedBindingChanged((EmptyLoadingStockPoolViewBinding) object, fieldId);
            case 11 :
                return onEmptyFlagChanged((ObservableBoolean) object, fieldId);
            case 12 :
                return onLoadingFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: only a whole-value change, reported as BR._all,
     * marks its bit, and any other property id returns false and schedules nothing. Bit 0x1 here
     * drives the stock-label steps.
     */
    private boolean onPrimaryFlagChanged(ObservableBoolean ViewModelPrimaryFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 recomputes whether the strategy id equals the special constant that shows backImage.
     */
    private boolean onStrategyInfoChanged(ObservableField<StrategyGroupInfo> ViewModelStrategyGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to local id 2, which executeBindings registers for the view model's
     * stockLabel field, so an edit of that label reruns the label steps under mask 0x6005.
     */
    private boolean onStrategyNameChanged(ObservableField<String> ViewModelStrategyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 updates listLayout and dividerMiddle visibility from isFilterVisible.
     */
    private boolean onTabFlagChanged(ObservableBoolean ViewModelStrategyTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recomputes arrow visibility from the selectedTab value.
     */
    private boolean onCountChanged(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 toggles the empty container from hasData.
     */
    private boolean onRowFlagChanged(ObservableBoolean ViewModelRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the name text and the tab container's visibility.
     */
    private boolean onTitleTextChanged(ObservableField<String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to the shared theme observable rather than the view model and reruns every
     * colour and drawable assignment.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> ViewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 toggles stockRecycler from isSortVisible.
     */
    private boolean onSecondFlagChanged(ObservableBoolean ViewModelSort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 recomputes whether newsCount is positive for the indicator.
     */
    private boolean onCountLevelChanged(ObservableInt ViewModelCountLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is in none of the masks executeBindings tests, so it only marks this binding
     * pending; the included binding is executed at the end of every pass anyway.
     */
    private boolean onIncludedBindingChanged(EmptyLoadingStockPoolViewBinding IncludedBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives triangleRight from isRefreshing.
     */
    private boolean onEmptyFlagChanged(ObservableBoolean ViewModelEmptyFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives triangleLeft from isLoading.
     */
    private boolean onLoadingFlagChanged(ObservableBoolean ViewModelLoadingFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the dirty mask, reads only the sources whose bits are set, derives values, then
     * writes each view only when a bit in its mask is set. Bits from 0x8000 upward live only in
     * the local copy; they record which branch a condition took so later steps run only on the
     * path that needs them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during the pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The field is read once so the whole pass works with one view model even if setViewModel
        // runs meanwhile.
        StockPoolViewModel viewModel = mViewModel;
        int backgroundColor;
        int panelColor;
        int dividerColor;
        int tabBackgroundColor;
        int moreIconRes;
        int labelTextColor;
        int accentColor;
        int nameTextColor;
        Drawable arrowRightDrawable;
        Drawable arrowLeftDrawable;
        int secondaryTextColor;
        // 0x4080 is the full-refresh bit plus the theme bit.
        if ((dirtyFlags & 0x4080L) != 0L) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            // Registering under id 7 routes later theme changes to onThemeChanged; with no theme
            // every colour and drawable resource id falls back to 0.
            updateRegistration(7, themeField);
            ThemeColors theme;
            if (themeField != null) {
                theme = themeField.get();
            } else {
                theme = null;
            }
            int arrowRightRes;
            int arrowLeftRes;
            if (theme != null) {
                backgroundColor = theme.backgroundColor;
                arrowRightRes = theme.arrowRightRes;
                panelColor = theme.panelColor;
                secondaryTextColor = theme.secondaryTextColor;
                dividerColor = theme.dividerColor;
                tabBackgroundColor = theme.tabBackgroundColor;
                moreIconRes = theme.moreIconRes;
                arrowLeftRes = theme.arrowLeftRes;
                labelTextColor = theme.labelTextColor;
                nameTextColor = theme.nameTextColor;
                accentColor = theme.accentColor;
            } else {
                nameTextColor = 0;
                accentColor = 0;
                moreIconRes = 0;
                arrowLeftRes = 0;
                backgroundColor = 0;
                tabBackgroundColor = 0;
                labelTextColor = 0;
                arrowRightRes = 0;
                panelColor = 0;
                secondaryTextColor = 0;
                dividerColor = 0;
            }
            // Drawables are resolved once per theme change from the resource ids the theme
            // carries, including 0 when no theme is set.
            arrowRightDrawable = ThemeUtil.getDrawble(arrowRightRes);
            arrowLeftDrawable = ThemeUtil.getDrawble(arrowLeftRes);
        } else {
            nameTextColor = 0;
            accentColor = 0;
            moreIconRes = 0;
            arrowLeftDrawable = null;
            arrowRightDrawable = null;
            backgroundColor = 0;
            tabBackgroundColor = 0;
            labelTextColor = 0;
            panelColor = 0;
            secondaryTextColor = 0;
            dividerColor = 0;
        }
        boolean isArrowStateOne;
        boolean isArrowStateTwo;
        boolean showLeftTriangle;
        boolean showRightTriangle;
        boolean hideStockLabel;
        boolean hasStockLabel;
        int arrowState;
        boolean emptyContainerVisible;
        String titleTextValue;
        boolean hasTitleText;
        boolean recyclerVisible;
        boolean indicatorVisible;
        boolean isSpecialStrategy;
        boolean listVisible;
        // 0x7b7f covers every view-model bit (0x1 to 0x40, 0x100, 0x200, 0x800, 0x1000, 0x2000 and
        // 0x4000) but neither the theme bit 0x80 nor the included-binding bit 0x400.
        if ((dirtyFlags & 0x7b7fL) != 0L) {
            // Each source block takes its observable from the view model or null, registers it
            // under its local id, and reads it with false, 0 or null as the fallback.
            if ((dirtyFlags & 0x6005L) != 0L) {
                ObservableBoolean hasStockLabelField;
                if (viewModel != null) {
                    hasStockLabelField = viewModel.hasStockLabel;
                } else {
                    hasStockLabelField = null;
                }
                updateRegistration(0, hasStockLabelField);
                if (hasStockLabelField != null) {
                    hasStockLabel = hasStockLabelField.get();
                } else {
                    hasStockLabel = false;
                }
                // Records which way the label choice went: 0x100000 means the view model's own
                // stockLabel is read later, 0x80000 means the fixed fallback text is used instead.
                if ((dirtyFlags & 0x6005L) != 0L) {
                    if (hasStockLabel) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // Computed only under 0x6001 because only emptyDivider depends on it; it is always
                // the inverse of hasStockLabel when that bit is set.
                hideStockLabel = (dirtyFlags & 0x6001L) != 0L ? !hasStockLabel : false;
            } else {
                hideStockLabel = false;
                hasStockLabel = false;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                ObservableField<StrategyGroupInfo> strategyInfoField;
                if (viewModel != null) {
                    strategyInfoField = viewModel.strategyGroup;
                } else {
                    strategyInfoField = null;
                }
                updateRegistration(1, strategyInfoField);
                StrategyGroupInfo info;
                if (strategyInfoField != null) {
                    info = strategyInfoField.get();
                } else {
                    info = null;
                }
                // A missing group counts as id 0, so backImage is shown only when the id is
                // exactly 70037.
                isSpecialStrategy = (info != null ? info.strategyId : 0) == 70037;
            } else {
                isSpecialStrategy = false;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableBoolean listVisibleField;
                if (viewModel != null) {
                    listVisibleField = viewModel.isFilterVisible;
                } else {
                    listVisibleField = null;
                }
                updateRegistration(3, listVisibleField);
                if (listVisibleField != null) {
                    listVisible = listVisibleField.get();
                } else {
                    listVisible = false;
                }
            } else {
                listVisible = false;
            }
            // selectedTab picks which arrows hide: 1 hides the right arrow, 2 the left one, 3
            // both, and any other value, including 0 from a null field, shows both.
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableInt arrowStateField;
                if (viewModel != null) {
                    arrowStateField = viewModel.selectedTab;
                } else {
                    arrowStateField = null;
                }
                updateRegistration(4, arrowStateField);
                if (arrowStateField != null) {
                    arrowState = arrowStateField.get();
                } else {
                    arrowState = 0;
                }
                isArrowStateOne = arrowState == 1;
                isArrowStateTwo = arrowState == 2;
                if ((dirtyFlags & 0x6010L) != 0L) {
                    // 0x8000 marks a tab other than 1 and 0x800000 a tab other than 2; the tab-3
                    // test below runs only when one of them is set.
                    dirtyFlags |= isArrowStateOne ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x6010L) != 0L) {
                    dirtyFlags |= isArrowStateTwo ? 0x1000000L : 0x800000L;
                }
            } else {
                isArrowStateTwo = false;
                arrowState = 0;
                isArrowStateOne = false;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                ObservableBoolean emptyContainerField;
                if (viewModel != null) {
                    emptyContainerField = viewModel.hasData;
                } else {
                    emptyContainerField = null;
                }
                updateRegistration(5, emptyContainerField);
                if (emptyContainerField != null) {
                    emptyContainerVisible = emptyContainerField.get();
                } else {
                    emptyContainerVisible = false;
                }
            } else {
                emptyContainerVisible = false;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                ObservableField<String> titleTextField;
                if (viewModel != null) {
                    titleTextField = viewModel.nameTitle;
                } else {
                    titleTextField = null;
                }
                updateRegistration(6, titleTextField);
                if (titleTextField != null) {
                    titleTextValue = titleTextField.get();
                } else {
                    titleTextValue = null;
                }
                // A title counts as present only when Util.isNotEmpty accepts it; a null field
                // yields a null title and so collapses the tab container.
                hasTitleText = Util.isNotEmpty(titleTextValue);
            } else {
                titleTextValue = null;
                hasTitleText = false;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableBoolean recyclerVisibleField;
                if (viewModel != null) {
                    recyclerVisibleField = viewModel.isSortVisible;
                } else {
                    recyclerVisibleField = null;
                }
                updateRegistration(8, recyclerVisibleField);
                if (recyclerVisibleField != null) {
                    recyclerVisible = recyclerVisibleField.get();
                } else {
                    recyclerVisible = false;
                }
            } else {
                recyclerVisible = false;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                ObservableInt indicatorCountField;
                if (viewModel != null) {
                    indicatorCountField = viewModel.newsCount;
                } else {
                    indicatorCountField = null;
                }
                updateRegistration(9, indicatorCountField);
                // The indicator shows only for a positive count; a null field counts as 0, so zero
                // or negative counts hide it.
                indicatorVisible = (indicatorCountField != null ? indicatorCountField.get() : 0) > 0;
            } else {
                indicatorVisible = false;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableBoolean rightTriangleField;
                if (viewModel != null) {
                    rightTriangleField = viewModel.isRefreshing;
                } else {
                    rightTriangleField = null;
                }
                updateRegistration(11, rightTriangleField);
                if (rightTriangleField != null) {
                    showRightTriangle = rightTriangleField.get();
                } else {
                    showRightTriangle = false;
                }
            } else {
                showRightTriangle = false;
            }
            if ((dirtyFlags & 0x7000L) != 0L) {
                ObservableBoolean leftTriangleField;
                if (viewModel != null) {
                    leftTriangleField = viewModel.isLoading;
                } else {
                    leftTriangleField = null;
                }
                updateRegistration(12, leftTriangleField);
                if (leftTriangleField != null) {
                    showLeftTriangle = leftTriangleField.get();
                } else {
                    showLeftTriangle = false;
                }
            } else {
                showLeftTriangle = false;
            }
        } else {
            isSpecialStrategy = false;
            hasStockLabel = false;
            arrowState = 0;
            titleTextValue = null;
            emptyContainerVisible = false;
            isArrowStateTwo = false;
            isArrowStateOne = false;
            indicatorVisible = false;
            hasTitleText = false;
            listVisible = false;
            hideStockLabel = false;
            showLeftTriangle = false;
            showRightTriangle = false;
            recyclerVisible = false;
        }
        String stockLabel;
        // Read and registered only when hasStockLabel was true in this pass; registering under id
        // 2 ties later edits of the label to bit 0x4.
        if ((dirtyFlags & 0x100000L) != 0L) {
            ObservableField<String> stockLabelField;
            if (viewModel != null) {
                stockLabelField = viewModel.stockLabel;
            } else {
                stockLabelField = null;
            }
            updateRegistration(2, stockLabelField);
            if (stockLabelField != null) {
                stockLabel = stockLabelField.get();
            } else {
                stockLabel = null;
            }
        } else {
            stockLabel = null;
        }
        // Worked case: with selectedTab 3 both 0x8000 and 0x800000 are set, so this is true and
        // both arrows hide; with tab 1, 0x800000 is set but the value is not 3, so only the right
        // arrow hides.
        boolean isArrowStateThree = (dirtyFlags & 0x808000L) != 0L && arrowState == 3;
        int arrowRightVisibility;
        int arrowLeftVisibility;
        if ((dirtyFlags & 0x6010L) != 0L) {
            // Hidden arrows become INVISIBLE rather than GONE, so they keep their space and the
            // tab row does not shift.
            boolean hideArrowRight = isArrowStateOne ? true : isArrowStateThree;
            boolean hideArrowLeft = isArrowStateTwo ? true : isArrowStateThree;
            if ((dirtyFlags & 0x6010L) != 0L) {
                // The branch bits set here are not tested again later in this pass.
                dirtyFlags |= hideArrowRight ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                dirtyFlags |= hideArrowLeft ? 0x40000L : 0x20000L;
            }
            arrowRightVisibility = hideArrowRight ? View.INVISIBLE : View.VISIBLE;
            arrowLeftVisibility = hideArrowLeft ? View.INVISIBLE : View.VISIBLE;
        } else {
            // 0 equals View.VISIBLE, but these values are written only under the 0x6010 test, so
            // they never reach a view.
            arrowRightVisibility = 0;
            arrowLeftVisibility = 0;
        }
        // labelFlags keeps the 0x6005 test for textView41: without a label of its own the fixed
        // fallback string is shown, otherwise the view model's stockLabel, which may be null.
        long labelFlags = dirtyFlags & 0x6005L;
        if (labelFlags != 0L) {
            if (!hasStockLabel) {
                stockLabel = "\u80a1\u7968";
            }
        } else {
            stockLabel = null;
        }
        // 0x6000 is the full-refresh or new-view-model case; the included layout then receives the
        // same view model so both read one source.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.emptyLoadingView.setStockPool(viewModel);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            BindingAdapters.bindGoneUnless(this.backImage, isSpecialStrategy);
        }
        // Every colour comes from the theme and is wrapped in a ColorDrawable background; with no
        // theme the colour 0 is fully transparent.
        if ((dirtyFlags & 0x4080L) != 0L) {
            BindingAdapters.bindImageSrc(this.backImage2, moreIconRes);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(panelColor));
            ViewBindingAdapter.setBackground(this.rootLayout8, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.headerView, Converters.convertColorToDrawable(dividerColor));
            // Styles the indicator with the accent colour and a dimension read by resource id from
            // the indicator's own resources; every other argument is zero or null.
            Drawables.applyStyle(this.indicatorView, 0, accentColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.indicatorView.getResources().getDimension(2131167209),
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.dividerMiddle, Converters.convertColorToDrawable(dividerColor));
            this.titleText6.setTextColor(labelTextColor);
            ViewBindingAdapter.setBackground(this.tabContainer, Converters.convertColorToDrawable(tabBackgroundColor));
            // The arrow drawables are applied as backgrounds, not as image sources.
            ViewBindingAdapter.setBackground(this.arrowLeft, arrowLeftDrawable);
            ViewBindingAdapter.setBackground(this.arrowRight, arrowRightDrawable);
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dividerColor));
            this.nameText.setTextColor(nameTextColor);
            ViewBindingAdapter.setBackground(this.contentContainer, Converters.convertColorToDrawable(panelColor));
            // Both triangles stroke with the secondary text colour, the same colour as textView41
            // and textView42.
            this.triangleLeft.setStrokeColor(secondaryTextColor);
            this.triangleRight.setStrokeColor(secondaryTextColor);
            this.textView40.setTextColor(accentColor);
            this.textView41.setTextColor(secondaryTextColor);
            this.textView42.setTextColor(secondaryTextColor);
        }
        // rlEmptyContainer is GONE unless hasData is true; a null field counts as false.
        if ((dirtyFlags & 0x6020L) != 0L) {
            BindingAdapters.bindGoneUnless(this.rlEmptyContainer, emptyContainerVisible);
        }
        // isFilterVisible controls listLayout and dividerMiddle together; both stay INVISIBLE
        // while it is false, so the layout keeps their space.
        if ((dirtyFlags & 0x6008L) != 0L) {
            BindingAdapters.bindInvisibleUnless(this.listLayout, listVisible);
            BindingAdapters.bindInvisibleUnless(this.dividerMiddle, listVisible);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            BindingAdapters.bindGoneUnless(this.indicatorView, indicatorVisible);
        }
        // The tab container and the name text change together; an empty title collapses the
        // container to GONE while the same value is still passed to setText.
        if ((dirtyFlags & 0x6040L) != 0L) {
            BindingAdapters.bindGoneUnless(this.tabContainer, hasTitleText);
            TextViewBindingAdapter.setText(this.nameText, titleTextValue);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            this.arrowLeft.setVisibility(arrowLeftVisibility);
            this.arrowRight.setVisibility(arrowRightVisibility);
        }
        // emptyDivider and textView40 are complementary: exactly one of them is shown, depending
        // on hasStockLabel.
        if ((dirtyFlags & 0x6001L) != 0L) {
            BindingAdapters.bindGoneUnless(this.emptyDivider, hideStockLabel);
            BindingAdapters.bindGoneUnless(this.textView40, hasStockLabel);
        }
        // Each triangle follows its own flag, triangleLeft isLoading and triangleRight
        // isRefreshing, and is INVISIBLE while that flag is false.
        if ((dirtyFlags & 0x7000L) != 0L) {
            BindingAdapters.bindInvisibleUnless(this.triangleLeft, showLeftTriangle);
        }
        // Only a full refresh applies these fixed fill and vertex settings, so a view-model or
        // theme change does not reapply them.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.triangleLeft.setFill(false);
            this.triangleLeft.setVertexLst("2,3,8");
            this.triangleRight.setFill(false);
            this.triangleRight.setVertexLst("0,5,6");
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            BindingAdapters.bindInvisibleUnless(this.triangleRight, showRightTriangle);
        }
        // stockRecycler is GONE whenever isSortVisible is false or the view model is null.
        if ((dirtyFlags & 0x6100L) != 0L) {
            BindingAdapters.bindGoneUnless(this.stockRecycler, recyclerVisible);
        }
        // Written after the fallback choice above so textView41 receives the resolved label rather
        // than the raw field.
        if (labelFlags != 0L) {
            TextViewBindingAdapter.setText(this.textView41, stockLabel);
        }
        // Runs the included binding's pending work at the end of every pass, after setStockPool
        // has handed it the view model.
        executeBindingsOn(emptyLoadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
