/*
 * Binds the stock pool page to a FundStrategyStockPoolViewModel and to the shared theme holder.
 * There are ten observables: title, arrow, underline, stock list, empty state, theme, selected,
 * triangle, checked and sort type. Each one owns registration slot 0–9 and dirty bit 0x1–0x200.
 * Setting the view model adds 0x400 and full invalidation adds 0x800. The change callbacks only OR
 * bits under the lock. executeBindings snapshots the bits and re-reads only the observables whose
 * masks match. It then derives colors, drawables and visibilities and writes them to the views.
 * Bits above 0x800 are added to the local copy during a pass to record which branch was taken, and
 * no setter or callback stores them.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.strategy.detail.stockpool.FundStrategyPoolItem;
import cn.galvizo.acg.act.fund.strategy.detail.stockpool.FundStrategyStockPoolViewModel;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class PageFundStrategyStockPoolBindingImpl extends PageFundStrategyStockPoolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three view ids without a binding tag map to slots 20, 21 and 22, which become
        // headerLayout, loadingIcon and footerLayout; executeBindings writes none of them.
        sViewsWithIds.put(2131297920, 20);
        sViewsWithIds.put(2131297224, 21);
        sViewsWithIds.put(2131297955, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private bound views, each named by its slot number in the bindings array filled by
     * mapBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final cn.galvizo.sky.libs.widget.TriangleView mboundView4;
    @NonNull
    private final cn.galvizo.sky.libs.widget.TriangleView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView9;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    // runtime information
    private long mDirtyFlags = -1L;

    public PageFundStrategyStockPoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 23 slots: tagged views land at their tag index, and the sViewsWithIds entries
        // fill slots 20–22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PageFundStrategyStockPoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local field slots, one for each registration index 0–9 used in executeBindings and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[21]
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // The layout tags only served to locate the views during mapBindings, so each bound view's
        // tag is reset to null.
        this.stockListView.setTag(null);
        this.filterLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (cn.galvizo.sky.libs.widget.TriangleView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.galvizo.sky.libs.widget.TriangleView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.loadingProgress.setTag(null);
        this.recyclerView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // First full pass: 0x800 is part of every mask built from the stored bits, so every bound
        // view is written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x800 already covers what any individual bit
                // would trigger.
                mDirtyFlags = 0x800L;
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
        // There is no included binding here, so only this binding's own flags decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 303 is the only accepted variable id; any other id returns false and changes nothing.
        if (303 == variableId) {
            setViewModel((FundStrategyStockPoolViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FundStrategyStockPoolViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x400 is in every view-model mask (0xc01 through 0xe00) but not in the theme-only
            // mask 0x820. A new model therefore re-reads all its observables, while views painted
            // only from the theme keep their colors.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that was given to updateRegistration; returning true tells the base
     * class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeArrowState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeUnderlineState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeStockList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.fund.strategy.detail.stockpool.FundStrategyPoolItem>) object, fieldId);
            case 4 :
                return onChangeEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeThemeColors((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 6 :
                return onChangeSelectedState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTriangleState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeSortType((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit; a specific property id returns
        // false. The nine callbacks below follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArrowState(androidx.databinding.ObservableBoolean ArrowState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnderlineState(androidx.databinding.ObservableBoolean UnderlineState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStockList(androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.fund.strategy.detail.stockpool.FundStrategyPoolItem> StockList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(androidx.databinding.ObservableBoolean EmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeColors(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColorsTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedState(androidx.databinding.ObservableBoolean SelectedState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTriangleState(androidx.databinding.ObservableBoolean TriangleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(androidx.databinding.ObservableBoolean Checked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortType(androidx.databinding.ObservableInt SortType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; bits set by a change during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundStrategyStockPoolViewModel viewModel = this.viewModel;
        boolean viewModelArrowStateGet;
        Drawable arrowDrawable;
        boolean viewModelStockListIsEmpty;
        boolean viewModelEmptyStateGet;
        boolean viewModelCheckedGet;
        int sortType;
        int sortUp;
        int sortDown;
        boolean viewModelStockListIsNotEmpty;
        boolean viewModelEmptyStateBoolean;
        String viewModelTitleGet;
        boolean viewModelSelectedStateGet;
        boolean viewModelTriangleStateGet;
        boolean viewModelUnderlineStateGet;

        // 0xfff covers all twelve stored bits. With none set, every value takes the default in the
        // else branch and no later mask can match, so no view is written.
        if ((dirtyFlags & 0xfffL) != 0) {
            // The title is re-read on its own bit 0x1, on a new view model (0x400) or on full
            // invalidation (0x800).
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> viewModelTitle;
                // read viewModel.getTitle()
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                else {
                    viewModelTitle = null;
                }
                // Moves slot 0's listener to the current title observable, or drops it when there
                // is no view model or no title.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
                else {
                    viewModelTitleGet = null;
                }
            }
            else {
                viewModelTitleGet = null;
            }
            // 0xc22 includes the theme bit 0x20 because the arrow state also chooses which theme
            // color the label gets, so a theme change re-reads it.
            if ((dirtyFlags & 0xc22L) != 0) {
                ObservableBoolean viewModelArrowState;
                // read viewModel.getArrowState()
                if (viewModel != null) {
                    viewModelArrowState = viewModel.getArrowState();
                }
                else {
                    viewModelArrowState = null;
                }
                updateRegistration(1, viewModelArrowState);

                if (viewModelArrowState != null) {
                    viewModelArrowStateGet = viewModelArrowState.get();
                }
                else {
                    viewModelArrowStateGet = false;
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    dirtyFlags |= viewModelArrowStateGet ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xc22L) != 0) {
                    if (viewModelArrowStateGet) {
                            // 0x800000 (arrow on) or 0x400000 (arrow off) tells the block after
                            // the sort flags which theme color to load.
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    // An arrow state of true picks the first drawable id and false the second,
                    // resolved with the arrow image's context; a missing observable counts as
                    // false.
                    arrowDrawable = AppCompatResources.getDrawable(mboundView12.getContext(), viewModelArrowStateGet ? 2131231937 : 2131232110);
                }
                else {
                    arrowDrawable = null;
                }
            }
            else {
                viewModelArrowStateGet = false;
                arrowDrawable = null;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableBoolean viewModelUnderlineState;
                // read viewModel.getUnderlineState()
                if (viewModel != null) {
                    viewModelUnderlineState = viewModel.getUnderlineState();
                }
                else {
                    viewModelUnderlineState = null;
                }
                updateRegistration(2, viewModelUnderlineState);

                if (viewModelUnderlineState != null) {
                    viewModelUnderlineStateGet = viewModelUnderlineState.get();
                }
                else {
                    viewModelUnderlineStateGet = false;
                }
            }
            else {
                viewModelUnderlineStateGet = false;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableArrayList<FundStrategyPoolItem> viewModelStockList;
                // read viewModel.getStockList()
                if (viewModel != null) {
                    viewModelStockList = viewModel.getStockList();
                }
                else {
                    viewModelStockList = null;
                }
                updateRegistration(3, viewModelStockList);

                // Both flags come from the same list, so stockListView and mboundView17 receive
                // opposite values below.
                viewModelStockListIsNotEmpty = Util.isNotEmpty(viewModelStockList);
                viewModelStockListIsEmpty = Util.isEmpty(viewModelStockList);
            }
            else {
                viewModelStockListIsEmpty = false;
                viewModelStockListIsNotEmpty = false;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableBoolean viewModelEmptyState;
                // read viewModel.getEmptyState()
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                else {
                    viewModelEmptyState = null;
                }
                updateRegistration(4, viewModelEmptyState);

                if (viewModelEmptyState != null) {
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                }
                else {
                    viewModelEmptyStateGet = false;
                }
                // Inverted copy: mboundView18 follows the negation and loadingProgress follows the
                // raw value, so the two always get opposite flags.
                viewModelEmptyStateBoolean = !viewModelEmptyStateGet;
            }
            else {
                viewModelEmptyStateGet = false;
                viewModelEmptyStateBoolean = false;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableBoolean viewModelSelectedState;
                // read viewModel.getSelectedState()
                if (viewModel != null) {
                    viewModelSelectedState = viewModel.getSelectedState();
                }
                else {
                    viewModelSelectedState = null;
                }
                updateRegistration(6, viewModelSelectedState);

                if (viewModelSelectedState != null) {
                    viewModelSelectedStateGet = viewModelSelectedState.get();
                }
                else {
                    viewModelSelectedStateGet = false;
                }
            }
            else {
                viewModelSelectedStateGet = false;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableBoolean viewModelTriangleState;
                // read viewModel.getTriangleState()
                if (viewModel != null) {
                    viewModelTriangleState = viewModel.getTriangleState();
                }
                else {
                    viewModelTriangleState = null;
                }
                updateRegistration(7, viewModelTriangleState);

                if (viewModelTriangleState != null) {
                    viewModelTriangleStateGet = viewModelTriangleState.get();
                }
                else {
                    viewModelTriangleStateGet = false;
                }
            }
            else {
                viewModelTriangleStateGet = false;
            }
            // 0xd00 is the checked bit 0x100 plus the view-model and invalidation bits.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableBoolean viewModelChecked;
                // read viewModel.getChecked()
                if (viewModel != null) {
                    viewModelChecked = viewModel.getChecked();
                }
                else {
                    viewModelChecked = null;
                }
                updateRegistration(8, viewModelChecked);

                if (viewModelChecked != null) {
                    viewModelCheckedGet = viewModelChecked.get();
                }
                else {
                    viewModelCheckedGet = false;
                }
            }
            else {
                viewModelCheckedGet = false;
            }
            // Sort is read on its own bit 0x200, on a new view model or on full invalidation.
            long sortFlags = dirtyFlags & 0xe00L;
            if (sortFlags != 0) {
                ObservableInt viewModelSortType;
                // read viewModel.getSortTypeState()
                if (viewModel != null) {
                    viewModelSortType = viewModel.getSortTypeState();
                }
                else {
                    viewModelSortType = null;
                }
                updateRegistration(9, viewModelSortType);

                if (viewModelSortType != null) {
                    sortType = viewModelSortType.get();
                }
                else {
                    // A missing observable counts as sort type 0, which later leaves both sort
                    // icons visible.
                    sortType = 0;
                }
                // sortUp and sortDown are 0/1 flags for types 1 and 2; for any other type both
                // stay 0.
                if (sortType == 1) {
                    sortUp = 1;
                }
                else {
                    sortUp = 0;
                }
                if (sortType == 2) {
                    sortDown = 1;
                }
                else {
                    sortDown = 0;
                }
                if (sortFlags != 0) {
                    // 0x100000 (sortUp false) is one of the two bits tested when deciding sortStay
                    // below.
                    dirtyFlags |= sortUp != 0 ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xe00L) != 0) {
                    dirtyFlags |= sortDown != 0 ? 0x80000L : 0x40000L;
                }
            }
            else {
                sortType = 0;
                sortDown = 0;
                sortUp = 0;
            }
        }
        else {
            sortType = 0;
            viewModelTitleGet = null;
            viewModelArrowStateGet = false;
            viewModelEmptyStateGet = false;
            viewModelSelectedStateGet = false;
            viewModelCheckedGet = false;
            arrowDrawable = null;
            viewModelTriangleStateGet = false;
            sortDown = 0;
            viewModelUnderlineStateGet = false;
            viewModelStockListIsEmpty = false;
            sortUp = 0;
            viewModelStockListIsNotEmpty = false;
            viewModelEmptyStateBoolean = false;
        }

        Drawable sortDownBackground;
        ThemeColors themeColors;
        Drawable sortUpBackground;
        int dividerColor;
        int triangleStrokeColor;
        int contentBgColor;
        int textColor;
        // 0x820 is the theme bit or full invalidation; setting a new view model alone does not
        // repaint these colors.
        if ((dirtyFlags & 0x820L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(5, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
            else {
                themeColors = null;
            }
            int sortUpIcon;
            int sortDownIcon;
            // With no theme colors, every color and icon id falls back to 0.
            if (themeColors != null) {
                sortDownIcon = themeColors.imgSylDown;
                contentBgColor = themeColors.contentBgColor;
                triangleStrokeColor = themeColors.t3Color;
                dividerColor = themeColors.dividerColor;
                sortUpIcon = themeColors.imgSylUp;
                textColor = themeColors.textColor;
            }
            else {
                sortDownIcon = 0;
                textColor = 0;
                contentBgColor = 0;
                triangleStrokeColor = 0;
                dividerColor = 0;
                sortUpIcon = 0;
            }
            // The two sort icon ids are turned into drawables through ThemeUtil.getDrawble for the
            // up and down images.
            sortDownBackground = ThemeUtil.getDrawble(sortDownIcon);
            sortUpBackground = ThemeUtil.getDrawble(sortUpIcon);
        }
        else {
            sortUpBackground = null;
            sortDownBackground = null;
            triangleStrokeColor = 0;
            themeColors = null;
            contentBgColor = 0;
            textColor = 0;
            dividerColor = 0;
        }

        // 1 while the sort type is 3, later also set for sort type 1
        int sortStay;
        // 0x140000 holds the "sortUp false" and "sortDown false" bits. A type-3 read always sets
        // the first, so in practice this is true only when sort was re-read and the type is 3.
        if ((dirtyFlags & 0x140000L) != 0 && sortType == 3) {
            sortStay = 1;
        }
        else {
            sortStay = 0;
        }

        int highlightTextColor;
        // These bits are set only when the arrow block ran in this pass.
        if ((dirtyFlags & 0xc00000L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(5, theme);
            ThemeColors currentTheme = theme != null ? theme.get() : themeColors;
            // The text color is reloaded when the arrow is off, because a pass started only by bit
            // 0x2 skips the theme block. For example, with the arrow flipping from true to false
            // the dirty bits are 0x2, 0x820 fails and textColor is 0, then this line restores the
            // theme text color for mboundView11.
            if ((dirtyFlags & 0x400000L) != 0 && currentTheme != null) {
                textColor = currentTheme.textColor;
            }
            if ((dirtyFlags & 0x800000L) != 0 && currentTheme != null) {
                highlightTextColor = currentTheme.highlightTextColor;
            }
            else {
                highlightTextColor = 0;
            }
        }
        else {
            highlightTextColor = 0;
        }

        long sortFlags = dirtyFlags & 0xe00L;
        int sortUpVisibility;
        int sortDownVisibility;
        // Traced by type: 1 gives hideSortUp 0 and sortStay 1, so up is visible and down
        // invisible. 2 gives up invisible and down visible. 3 gives both invisible. 0 or any other
        // type gives both visible.
        if (sortFlags != 0) {
            int hideSortUp;
            if (sortDown != 0) {
                hideSortUp = 1;
            }
            else {
                hideSortUp = sortStay;
            }
            if (sortUp != 0) {
                sortStay = 1;
            }
            if (sortFlags != 0) {
                dirtyFlags |= hideSortUp != 0 ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                dirtyFlags |= sortStay != 0 ? 0x20000L : 0x10000L;
            }
            sortUpVisibility = hideSortUp != 0 ? View.INVISIBLE : View.VISIBLE;
            sortDownVisibility = sortStay != 0 ? View.INVISIBLE : View.VISIBLE;
        }
        else {
            sortDownVisibility = 0;
            sortUpVisibility = 0;
        }

        long arrowFlags = dirtyFlags & 0xc22L;
        // Label color: 0 when the arrow bits are clean (then unused), textColor while the arrow is
        // off, highlightTextColor while it is on.
        int arrowTextColor = arrowFlags != 0 ? !viewModelArrowStateGet ? textColor : highlightTextColor : 0;

        if ((dirtyFlags & 0x820L) != 0) {
            // Theme-only repaint of backgrounds, divider colors, sort icons, triangle strokes and
            // text colors.
            this.stockListView.setLoadMoreLabelColor(textColor);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(contentBgColor));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.mboundView13, sortUpBackground);
            ViewBindingAdapter.setBackground(this.mboundView14, sortDownBackground);
            ViewBindingAdapter.setBackground(this.mboundView15, Converters.convertColorToDrawable(dividerColor));
            this.mboundView18.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(contentBgColor));
            this.mboundView4.setStrokeColor(triangleStrokeColor);
            this.mboundView5.setStrokeColor(triangleStrokeColor);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(dividerColor));
            this.statusText.setTextColor(textColor);
        }
        // Visibility of the list versus mboundView17 follows the two opposite list flags computed
        // above.
        if ((dirtyFlags & 0xc08L) != 0) {
            BindingAdapters.visibleOrGone(this.stockListView, viewModelStockListIsNotEmpty);
            BindingAdapters.visibleOrGone(this.mboundView17, viewModelStockListIsEmpty);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // filterLayout and the divider view mboundView9 both follow the checked state.
            BindingAdapters.setVisibleOrInvisible(this.filterLayout, viewModelCheckedGet);
            BindingAdapters.setVisibleOrInvisible(this.mboundView9, viewModelCheckedGet);
        }
        if (arrowFlags != 0) {
            // Written whenever the arrow or theme bits are dirty, so the label color follows both.
            this.mboundView11.setTextColor(arrowTextColor);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, arrowDrawable);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Applies the per-type visibilities traced above to the sort-up and sort-down images.
            this.mboundView13.setVisibility(sortUpVisibility);
            this.mboundView14.setVisibility(sortDownVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            BindingAdapters.setVisibleOrInvisible(this.mboundView18, viewModelEmptyStateBoolean);
            BindingAdapters.setVisibleOrInvisible(this.loadingProgress, viewModelEmptyStateGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            BindingAdapters.setVisibleOrInvisible(this.mboundView4, viewModelUnderlineStateGet);
        }
        // Fixed triangle outline settings, depending on no observable, so they are applied only on
        // full invalidation; the vertex strings are passed as they stand.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView4.setFill(false);
            this.mboundView4.setVertexLst("2,3,8");
            this.mboundView5.setFill(false);
            this.mboundView5.setVertexLst("0,5,6");
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            BindingAdapters.setVisibleOrInvisible(this.mboundView5, viewModelTriangleStateGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // recyclerView's visibility follows the selected state alone.
            BindingAdapters.visibleOrGone(this.recyclerView, viewModelSelectedStateGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The title text goes into statusText; it is null when there is no view model or no
            // title.
            TextViewBindingAdapter.setText(this.statusText, viewModelTitleGet);
        }
    }
}
