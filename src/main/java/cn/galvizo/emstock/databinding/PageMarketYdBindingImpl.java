/*
 * Binds a list page to a StrategyRadarMoveViewModel and to the shared theme. executeBindings
 * registers four observables: the items list (slot 0), ThemeUtil.currentTheme (1), the model's
 * state (2) and its mode (3). Changes to these, setYdViewModel (0x10) or invalidateAll (0x20) set
 * bits in mDirtyFlags. Each pass takes and clears the bits and updates only the views whose mask
 * matches: theme colours, the empty placeholder and list data, the loading and empty layouts, the
 * hint image, text and margin, and the RecyclerView adapter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.strategyradar.marketmove.MarketYDAdapter;
import cn.galvizo.acg.act.strategyradar.marketmove.StrategyRadarMoveViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PageMarketYdBindingImpl extends PageMarketYdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // One view that has an id but no expression is placed in slot 8 and becomes imageLeft,
        // which this class never binds.
        sViewsWithIds.put(2131297188, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.FrameLayout frameEmpty;
    @NonNull
    private final android.widget.LinearLayout layoutFirst;
    @NonNull
    private final android.widget.TextView textFirst;
    @NonNull
    private final android.widget.LinearLayout layoutSecond;
    @NonNull
    private final android.widget.TextView textSecond;

    public PageMarketYdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped; slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageMarketYdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields; imageLeft, imageRight and recyclerYd come from
        // slots 8, 5 and 1.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.imageRight.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.frameEmpty = (android.widget.FrameLayout) bindings[2];
        this.frameEmpty.setTag(null);
        this.layoutFirst = (android.widget.LinearLayout) bindings[3];
        this.layoutFirst.setTag(null);
        this.textFirst = (android.widget.TextView) bindings[4];
        this.textFirst.setTag(null);
        this.layoutSecond = (android.widget.LinearLayout) bindings[6];
        this.layoutSecond.setTag(null);
        this.textSecond = (android.widget.TextView) bindings[7];
        this.textSecond.setTag(null);
        this.recyclerYd.setTag(null);
        // The first full bind is scheduled at once, so theme colours and the default visibilities
        // appear before a view model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask used by executeBindings, so a full invalidate
                // repaints all bound views.
                mDirtyFlags = 0x20L;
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
            // Only id 284 sets the view model; a wrong type throws ClassCastException, and any
            // other id returns false.
            if (284 == variableId) {
                setYdViewModel((StrategyRadarMoveViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setYdViewModel(@Nullable StrategyRadarMoveViewModel YdViewModel) {
        this.mYdViewModel = YdViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x34, 0x31, 0x30 and 0x38 but not the theme mask 0x22, so a new
            // model rereads items, state, mode and adapter while colours stay as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: items 0, theme 1,
        // state 2, mode 3.
        switch (localFieldId) {
            case 0 :
                return onListChanged((androidx.databinding.ObservableArrayList<com.chad.library.adapter.base.entity.MultiItemEntity>) object, fieldId);
            case 1 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onSelectedTabChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(androidx.databinding.ObservableArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> ydViewModelItems, int fieldId) {
        // Only a change reported with BR._all marks bit 0x1; mask 0x31 then refreshes the
        // placeholder and the list data.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedTabChanged(androidx.databinding.ObservableInt ydViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 falls only in mask 0x34, so a state change touches just the loading
                    // and empty layouts.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt ydViewModelMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 falls only in mask 0x38, refreshing the hint image, the hint text
                    // and its margin.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets changes made during this pass queue
            // the next one.
            mDirtyFlags = 0;
        }
        StrategyRadarMoveViewModel ydViewModel = mYdViewModel;
        // The defaults are what a null view model or theme yields: colours 0, no hint text, the
        // hint hidden, and no items or adapter.
        int colorT1 = 0;
        int colorB2 = 0;
        int colorT3 = 0;
        int loadStateEmpty = 0;
        int loadStateLoading = 0;
        ObservableArrayList<MultiItemEntity> ydViewModelItems = null;
        int frameEmptyVisibility = 0;
        MarketYDAdapter ydViewModelAdapter = null;
        ObservableInt ydViewModelState = null;
        int layoutFirstVisibility = 0;
        int layoutSecondVisibility = 0;
        ObservableInt ydViewModelMode = null;
        String ydViewModelGetEmptyHintMode = null;
        boolean ydViewModelIsEmptyHintVisibleMode = false;
        int imageRightVisibility = 0;
        float textFirstMarginTop = 0;

        if ((dirtyFlags & 0x22L) != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
                updateRegistration(1, themeHolder);
                ThemeColors themeHolderGetValue = null;
                if (themeHolder != null) {
                    // read themeHolder.get()
                    themeHolderGetValue = themeHolder.get();
                }


                if (themeHolderGetValue != null) {
                    colorT1 = themeHolderGetValue.t1Color;
                    colorB2 = themeHolderGetValue.b2Color;
                    colorT3 = themeHolderGetValue.t3Color;
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // The LoadState constants are read only when the state mask matches, because only
                // the state comparisons use them.
                loadStateEmpty = LoadState.empty;
                loadStateLoading = LoadState.loading;
        }
        if ((dirtyFlags & 0x31L) != 0) {
                if (ydViewModel != null) {
                    // read ydViewModel.items
                    ydViewModelItems = ydViewModel.items;
                }
                updateRegistration(0, ydViewModelItems);
                // Util.isEmpty decides whether the placeholder frame is shown.
                boolean ydViewModelItemsEmpty = Util.isEmpty(ydViewModelItems);
                if(ydViewModelItemsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // the empty placeholder is shown only while there are no items
                frameEmptyVisibility = ((ydViewModelItemsEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {


                if (ydViewModel != null) {
                    // read ydViewModel.adapter
                    ydViewModelAdapter = ydViewModel.adapter;
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                if (ydViewModel != null) {
                    // read ydViewModel.state
                    ydViewModelState = ydViewModel.state;
                }
                updateRegistration(2, ydViewModelState);
                int state = 0;
                if (ydViewModelState != null) {
                    state = ydViewModelState.get();
                }
                // Example: if state equals LoadState.loading, only layoutSecond is visible; if it
                // equals LoadState.empty, only layoutFirst is; any other value hides both. With no
                // model the state is read as 0 and compared in the same way.
                boolean isLoadingState = state == loadStateLoading;
                boolean isEmptyState = state == loadStateEmpty;
                if(isLoadingState) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if(isEmptyState) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                layoutSecondVisibility = ((isLoadingState) ? (View.VISIBLE) : (View.GONE));
                layoutFirstVisibility = ((isEmptyState) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (ydViewModel != null) {
                    // read ydViewModel.mode
                    ydViewModelMode = ydViewModel.mode;
                }
                updateRegistration(3, ydViewModelMode);
                // With no model, mode stays 0, and both model calls are skipped, so the hint text
                // stays null and the hint stays hidden.
                int mode = 0;
                if (ydViewModelMode != null) {
                    mode = ydViewModelMode.get();
                }

                if (ydViewModel != null) {
                    // read ydViewModel.getEmptyHint(mode)
                    ydViewModelGetEmptyHintMode = ydViewModel.getEmptyHint(mode);
                    // read ydViewModel.isEmptyHintVisible(mode)
                    ydViewModelIsEmptyHintVisibleMode = ydViewModel.isEmptyHintVisible(mode);
                }
                if(ydViewModelIsEmptyHintVisibleMode) {
                        dirtyFlags |= 0x800L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L | 0x4000L;
                }


                // read ydViewModel.isEmptyHintVisible(mode) ? View.VISIBLE : View.GONE
                imageRightVisibility = ((ydViewModelIsEmptyHintVisibleMode) ? (View.VISIBLE) : (View.GONE));

                // The top margin of textFirst is one of two dimension resources, chosen by whether
                // the hint is visible.
                textFirstMarginTop = ((ydViewModelIsEmptyHintVisibleMode) ? (this.textFirst.getResources().getDimension(2131166689)) : (this.textFirst.getResources().getDimension(2131166878)));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.imageRight.setVisibility(imageRightVisibility);
            BindingAdapters.bindLayoutMarginTop(this.textFirst, textFirstMarginTop);
            TextViewBindingAdapter.setText(this.textFirst, ydViewModelGetEmptyHintMode);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Theme colours are applied only under 0x22, so a null theme leaves these views at
            // colour 0 after a full invalidate.
            ViewBindingAdapter.setBackground(this.layoutRoot, Converters.convertColorToDrawable(colorB2));
            this.textFirst.setTextColor(colorT1);
            this.textSecond.setTextColor(colorT3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.frameEmpty.setVisibility(frameEmptyVisibility);
            // The placeholder and the list data are updated together, so the frame is visible
            // exactly when Util.isEmpty judges the list handed to bindRecyclerData as empty.
            BindingAdapters.bindRecyclerData(this.recyclerYd, ydViewModelItems);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.layoutFirst.setVisibility(layoutFirstVisibility);
            this.layoutSecond.setVisibility(layoutSecondVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The adapter is set only for a new model or a full invalidate; item changes alone go
            // through bindRecyclerData above.
            BindingAdapters.bindRecyclerAdapter(this.recyclerYd, ydViewModelAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ydViewModel.items
        flag 1 (0x2L): theme
        flag 2 (0x4L): ydViewModel.state
        flag 3 (0x8L): ydViewModel.mode
        flag 4 (0x10L): ydViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
