/*
 * Binds the goods list header to the theme holder and to a HaoguListPage view model with seven
 * observable members: summary, content and title texts, sort header and grid visibility flags, the
 * goods list, and a timestamp. Each observable has its own slot in onFieldChange and its own dirty
 * bit, so a change to one member recomputes and writes only the views that depend on it. Replacing
 * the view model (0x100) or a full rebind (0x200) is folded into every member's mask, forcing all
 * members to be re-read. executeBindings snapshots the bits, registers each observable it reads,
 * derives texts, visibilities and a formatted date, and then pushes them to the views.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.haogu.GoodsGridAdapter;
import cn.galvizo.acg.act.haogu.HaoguListPage;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import java.text.SimpleDateFormat;

public class HeaderHaogulistBindingImpl extends HeaderHaogulistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts for mapBindings to resolve.
        sIncludes = null;
        // The sort header, summary and date layouts are found by resource id and placed in slots
        // 13, 14 and 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_header_layout, 13);
        sViewsWithIds.put(R.id.summary_layout, 14);
        sViewsWithIds.put(R.id.date_layout, 15);
    }
    /**
     * Bits of pending work: 0x1 theme, 0x2 summaryText, 0x4 showSortHeader, 0x8 hasGoodsList, 0x10
     * contentText, 0x20 titleText, 0x40 goodsList, 0x80 timestamp, 0x100 view model replaced,
     * 0x200 full rebind. It starts at -1 so all of them read as pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The root, the three dividers and titleView are not passed to the base constructor, so this
     * class holds them itself.
     */
    @NonNull
    private final android.view.View divider1;
    @NonNull
    private final android.view.View divider2;
    @NonNull
    private final android.view.View divider3;
    /**
     * Shows summaryText, not titleText; titleText is written to the base class's titleLabel
     * instead.
     */
    @NonNull
    private final android.widget.TextView titleView;

    /**
     * Each handler below reacts only to BR._all, sets its member's dirty bit, and returns true so
     * a rebind is scheduled. This one sets 0x1 for the theme.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil_themeHolder0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Wired to slot 1, which holds summaryText, and sets 0x2.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelSummaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the timestamp. Its bit 0x80 also gates re-reading the date formatter from DateUtils.
     */
    private boolean onTimeChanged(androidx.databinding.ObservableLong viewModelTimestamp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, hasGoodsList. It sets 0x8, so only the grid's visibility is recomputed.
     */
    private boolean onGoodsGridVisibleChanged(androidx.databinding.ObservableBoolean viewModelGoodsGridVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, showSortHeader. It controls goodsHeaderLayout visibility through bit 0x4.
     */
    private boolean onGoodsHeaderVisibleChanged(androidx.databinding.ObservableBoolean viewModelGoodsHeaderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, goodsList. It sets 0x40, which rebinds the grid data but not the grid adapter.
     */
    private boolean onGoodsListChanged(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods> viewModelGoodsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, titleText, which is shown in titleLabel through bit 0x20.
     */
    private boolean onTitleTextChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, contentText, which is shown in emptyView through bit 0x10.
     */
    private boolean onContentTextChanged(androidx.databinding.ObservableField<java.lang.String> viewModelContentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public HeaderHaogulistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 16 views of the inflated tree into an array indexed by binding
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HeaderHaogulistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observable slots, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[4]
            , (cn.galvizo.acg.widget.GridViewEx) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, now that it is
        // held in a field.
        this.goodsHeaderLayout.setTag(null);
        this.goodsGrid.setTag(null);
        this.summaryLayout.setTag(null);
        this.sortHeaderLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider1 = (android.view.View) bindings[10];
        this.divider1.setTag(null);
        this.divider2 = (android.view.View) bindings[11];
        this.divider2.setTag(null);
        this.divider3 = (android.view.View) bindings[5];
        this.divider3.setTag(null);
        this.titleView = (android.widget.TextView) bindings[8];
        this.titleView.setTag(null);
        this.titleLabel.setTag(null);
        this.timeView.setTag(null);
        this.sortLabel.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies inside every mask in executeBindings (0x201, 0x3fe and each 0x3xx),
                // so one full pass rewrites all views.
                mDirtyFlags = 0x200L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 is accepted and cast to HaoguListPage; any other id returns false.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.haogu.HaoguListPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.galvizo.acg.act.haogu.HaoguListPage viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x100 is in every view model mask but not in 0x201, so a new model re-reads all
            // seven members and the adapter while leaving theme colors alone.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateRegistration call in
        // executeBindings; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onGoodsHeaderVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onGoodsGridVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onContentTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onTitleTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onGoodsListChanged((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 7 :
                return onTimeChanged((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving mid-pass set new bits and
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HaoguListPage viewModel = mViewModel;
        // These defaults of 0 are written as-is when the theme holder has no ThemeColors.
        int ThemeUtilThemeHolder0U = 0;
        int ThemeUtilThemeHolder0T1 = 0;
        int ThemeUtilThemeHolder0B1 = 0;
        int ThemeUtilThemeHolder0B2 = 0;
        int ThemeUtilThemeHolder0T3 = 0;
        int ThemeUtilThemeHolder0L2 = 0;
        int ThemeUtilThemeHolder0D = 0;
        SimpleDateFormat dateUtilsMFormatDayY_M_D = null;
        ObservableArrayList<Goods> viewModelGoodsList = null;
        String viewModelContentTextGet = null;
        String dateUtilsMFormatDayY_M_DFormatViewModelTimestampGet = null;
        int goodsHeaderVisibility = 0;
        GoodsGridAdapter viewModelAdapter = null;
        int goodsGridVisibility = 0;
        String viewModelTitleTextGet = null;
        String viewModelSummaryTextGet = null;

        // Mask 0x201 means the theme changed or a full rebind was requested.
        if ((dirtyFlags & 0x201L) != 0) {
            ObservableField<ThemeColors> ThemeUtilThemeHolder0 = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilThemeHolder0);
            ThemeColors ThemeUtilThemeHolder0Get = null;
            if (ThemeUtilThemeHolder0 != null) {
                ThemeUtilThemeHolder0Get = ThemeUtilThemeHolder0.get();
            }
            if (ThemeUtilThemeHolder0Get != null) {
                ThemeUtilThemeHolder0U = ThemeUtilThemeHolder0Get.textColorT2;
                ThemeUtilThemeHolder0T1 = ThemeUtilThemeHolder0Get.textColorT1;
                ThemeUtilThemeHolder0B1 = ThemeUtilThemeHolder0Get.bgColorB1;
                ThemeUtilThemeHolder0B2 = ThemeUtilThemeHolder0Get.bgColorB2;
                ThemeUtilThemeHolder0T3 = ThemeUtilThemeHolder0Get.textColorT3;
                ThemeUtilThemeHolder0L2 = ThemeUtilThemeHolder0Get.lineColorL2;
                ThemeUtilThemeHolder0D = ThemeUtilThemeHolder0Get.commonColorC5;
            }
        }
        // The formatter is fetched whenever the timestamp text will be rebuilt (0x380).
        if ((dirtyFlags & 0x380L) != 0) {
            dateUtilsMFormatDayY_M_D = DateUtils.mFormatDayY_M_D;
        }
        // Mask 0x3fe covers every view model bit plus 0x100 and 0x200, meaning anything except a
        // theme-only change; each inner test then narrows to one member.
        if ((dirtyFlags & 0x3feL) != 0) {
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> viewModelSummaryText = null;
                if (viewModel != null) {
                    viewModelSummaryText = viewModel.summaryText;
                }
                // Passing null when there is no view model removes the registration from a
                // previous model's field.
                updateRegistration(1, viewModelSummaryText);
                if (viewModelSummaryText != null) {
                    viewModelSummaryTextGet = viewModelSummaryText.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableBoolean viewModelGoodsHeaderVisible = null;
                if (viewModel != null) {
                    viewModelGoodsHeaderVisible = viewModel.showSortHeader;
                }
                updateRegistration(2, viewModelGoodsHeaderVisible);
                boolean viewModelGoodsHeaderVisibleGet = false;
                if (viewModelGoodsHeaderVisible != null) {
                    viewModelGoodsHeaderVisibleGet = viewModelGoodsHeaderVisible.get();
                }
                if((dirtyFlags & 0x304L) != 0) {
                    // Records which visibility branch was taken: 0x2000 for shown, 0x1000 for
                    // hidden.
                    dirtyFlags |= viewModelGoodsHeaderVisibleGet ? 0x2000L : 0x1000L;
                }
                // True shows the sort header; false uses GONE so the header takes no layout space.
                goodsHeaderVisibility = viewModelGoodsHeaderVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableBoolean viewModelGoodsGridVisible = null;
                if (viewModel != null) {
                    viewModelGoodsGridVisible = viewModel.hasGoodsList;
                }
                updateRegistration(3, viewModelGoodsGridVisible);
                boolean viewModelGoodsGridVisibleGet = false;
                if (viewModelGoodsGridVisible != null) {
                    viewModelGoodsGridVisibleGet = viewModelGoodsGridVisible.get();
                }
                if((dirtyFlags & 0x308L) != 0) {
                    // Records the grid branch: 0x800 for shown, 0x400 for hidden.
                    dirtyFlags |= viewModelGoodsGridVisibleGet ? 0x800L : 0x400L;
                }
                goodsGridVisibility = viewModelGoodsGridVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> viewModelContentText = null;
                if (viewModel != null) {
                    viewModelContentText = viewModel.contentText;
                }
                updateRegistration(4, viewModelContentText);
                if (viewModelContentText != null) {
                    viewModelContentTextGet = viewModelContentText.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                }
                updateRegistration(5, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
            // The list reference is registered on slot 6 and later handed to bindGridData.
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelGoodsList = viewModel.goodsList;
                }
                updateRegistration(6, viewModelGoodsList);
            }
            // selector is a plain field, not an observable, so it is re-read only when the model
            // is replaced or on a full rebind (0x300), never on a member change.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                viewModelAdapter = viewModel.selector;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableLong viewModelTimestamp = null;
                if (viewModel != null) {
                    viewModelTimestamp = viewModel.timestamp;
                }
                updateRegistration(7, viewModelTimestamp);
                // A null timestamp field reads as 0L, so the text then shows the date of epoch
                // millisecond 0 in the formatter's time zone.
                long viewModelTimestampGet = viewModelTimestamp != null ? viewModelTimestamp.get() : 0L;
                // If DateUtils has no formatter, the date text stays null.
                if (dateUtilsMFormatDayY_M_D != null) {
                    // SimpleDateFormat.format accepts a Number and treats it as epoch
                    // milliseconds.
                    dateUtilsMFormatDayY_M_DFormatViewModelTimestampGet = dateUtilsMFormatDayY_M_D.format(Long.valueOf(viewModelTimestampGet));
                }
            }
        }

        // B2 backs the header, grid, summary, sort header and titleLabel; B1 the root; L2 the
        // three dividers. T2 colors titleView, T1 titleLabel and emptyView, T3 timeView, and C5
        // sortLabel.
        if ((dirtyFlags & 0x201L) != 0) {
            ViewBindingAdapter.setBackground(this.goodsHeaderLayout, Converters.convertColorToDrawable(ThemeUtilThemeHolder0B2));
            ViewBindingAdapter.setBackground(this.goodsGrid, Converters.convertColorToDrawable(ThemeUtilThemeHolder0B2));
            ViewBindingAdapter.setBackground(this.summaryLayout, Converters.convertColorToDrawable(ThemeUtilThemeHolder0B2));
            ViewBindingAdapter.setBackground(this.sortHeaderLayout, Converters.convertColorToDrawable(ThemeUtilThemeHolder0B2));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(ThemeUtilThemeHolder0B1));
            ViewBindingAdapter.setBackground(this.divider1, Converters.convertColorToDrawable(ThemeUtilThemeHolder0L2));
            ViewBindingAdapter.setBackground(this.divider2, Converters.convertColorToDrawable(ThemeUtilThemeHolder0L2));
            ViewBindingAdapter.setBackground(this.divider3, Converters.convertColorToDrawable(ThemeUtilThemeHolder0L2));
            this.titleView.setTextColor(ThemeUtilThemeHolder0U);
            ViewBindingAdapter.setBackground(this.titleLabel, Converters.convertColorToDrawable(ThemeUtilThemeHolder0B2));
            this.titleLabel.setTextColor(ThemeUtilThemeHolder0T1);
            this.timeView.setTextColor(ThemeUtilThemeHolder0T3);
            this.sortLabel.setTextColor(ThemeUtilThemeHolder0D);
            this.emptyView.setTextColor(ThemeUtilThemeHolder0T1);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.goodsHeaderLayout.setVisibility(goodsHeaderVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.goodsGrid.setVisibility(goodsGridVisibility);
        }
        // The adapter is bound before the list in the same pass, so when both are dirty the grid
        // already has its new adapter by the time bindGridData runs.
        if ((dirtyFlags & 0x300L) != 0) {
            VisibilityUtils.bindGridAdapter(this.goodsGrid, viewModelAdapter);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            VisibilityUtils.bindGridData(this.goodsGrid, viewModelGoodsList);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The summary text goes into the privately held titleView.
            TextViewBindingAdapter.setText(this.titleView, viewModelSummaryTextGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, dateUtilsMFormatDayY_M_DFormatViewModelTimestampGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.emptyView, viewModelContentTextGet);
        }
    }

}
