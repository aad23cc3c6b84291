/*
 * Binds an exchange-record screen's views to an ExchangeRecordViewModel and to the shared
 * ThemeUtil.themeHolder. It rebinds only the parts whose inputs changed. The constructor maps the
 * inflated tree into an 11-slot array, passes fixed slots to the parent, clears tags and calls
 * invalidateAll. setViewModel, and onFieldChange for the three observed fields, each OR one bit
 * into mDirtyFlags and request a rebind. executeBindings then takes and clears that mask under the
 * lock, reads only the values whose bits are set, and pushes them to the views. The bits are
 * listed in the flag mapping at the end.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActivityExchangerecordBindingImpl extends ActivityExchangerecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are used, so mapBindings gets null here.
        sIncludes = null;
        // This lists views that carry an id but no binding tag, with their slot in the bindings
        // array. The bar id goes to slot 10, which the constructor passes to the parent as the
        // PullToRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView7;

    public ActivityExchangerecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, indices 0 to 10. The count must cover the
        // highest index the private constructor reads, or that read would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityExchangerecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields. It matches the ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        // Tagged views have their tags cleared after mapping, so the binding tags are not left on
        // the views.
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.progressBar.setTag(null);
        this.headerLayout.setTag(null);
        this.firstColumnText.setTag(null);
        this.secondColumnText.setTag(null);
        this.thirdColumnText.setTag(null);
        this.fourthColumnText.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // The first executeBindings pass has to set every view, so all flags are raised before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which is part of every mask in executeBindings (0x11, 0x1e,
                // 0x18, 0x1a, 0x1c). A full invalidation therefore rereads the theme, adapter,
                // records and load state.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones and is reset to 0 only in executeBindings. The method
            // is true from construction until a pass has consumed the pending bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.motif.ExchangeRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.motif.ExchangeRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is flag 3. It is inside masks 0x18, 0x1a and 0x1c but not 0x11, so a new view
            // model rereads the adapter, records and load state without touching the theme colors.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the theme
        // holder, 1 the records list, 2 the load state. Returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeViewModelRecords((androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.motif.SectionGroupExchangeRecord>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        // Only a change reported with BR._all sets the bit. Any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecords(androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.motif.SectionGroupExchangeRecord> ViewModelRecords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(androidx.databinding.ObservableInt ViewModelLoadState, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change arriving while this pass runs
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.motif.ExchangeRecordAdapter viewModelAdapter = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstLoadViewVISIBLEViewGONE = 0;
        cn.galvizo.acg.act.motif.ExchangeRecordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.motif.SectionGroupExchangeRecord> viewModelRecords = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeHolderGet = null;
        int ViewModelLoadStateGetInt1 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int ThemeColorsTitleBarBg = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstLoad = false;
        int ThemeColorsContentBg = 0;
        int ThemeColorsTextTitle = 0;
        int ThemeColorsTextMain = 0;
        int ThemeColorsDivider = 0;
        androidx.databinding.ObservableInt viewModelLoadState = null;

        // 0x11 is the theme bit or a full invalidation.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read ThemeUtil.themeHolder
                    themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    // Registering slot 0 on the static holder routes later theme changes to
                    // onFieldChange case 0.
                    updateRegistration(0, themeHolder);


                    if (themeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        themeThemeHolderGet = themeHolder.get();
                    }


                    // If the holder or its value is null, every color stays 0 and is still applied
                    // in the block at 244.
                    if (themeThemeHolderGet != null) {
                        // read ThemeUtil.themeHolder.get().titleBarBg
                        ThemeColorsTitleBarBg = themeThemeHolderGet.titleBarBg;
                        // read ThemeUtil.themeHolder.get().contentBg
                        ThemeColorsContentBg = themeThemeHolderGet.contentBg;
                        // read ThemeUtil.themeHolder.get().textTitle
                        ThemeColorsTextTitle = themeThemeHolderGet.textTitle;
                        // read ThemeUtil.themeHolder.get().textMain
                        ThemeColorsTextMain = themeThemeHolderGet.textMain;
                        // read ThemeUtil.themeHolder.get().divider
                        ThemeColorsDivider = themeThemeHolderGet.divider;
                    }
        }
        // 0x1e matches a change to the records, the load state or the view model, or a full
        // invalidation. Only then are the view model's members read.
        if ((dirtyFlags & 0x1eL) != 0) {


                // The adapter is not observed, so it is reread only when the view model is
                // replaced or everything is invalidated (0x18).
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.adapter;
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.records
                            viewModelRecords = viewModel.records;
                        }
                        // This runs even when viewModelRecords is null. updateRegistration with
                        // null drops the listener on whatever list slot 1 held before.
                        updateRegistration(1, viewModelRecords);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadState
                            viewModelLoadState = viewModel.loadState;
                        }
                        updateRegistration(2, viewModelLoadState);


                        // A null load state leaves the value at 0. Example: loadState 1 gives
                        // View.VISIBLE, while 0, 2 or a missing view model give View.GONE.
                        if (viewModelLoadState != null) {
                            // read viewModel.loadState.get()
                            ViewModelLoadStateGetInt1 = viewModelLoadState.get();
                        }


                        // read (viewModel.loadState.get()) == (1)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstLoad = (ViewModelLoadStateGetInt1) == (1);
                    // Bit 6 is set when the load state equals 1 and bit 5 otherwise, on the local
                    // copy only.
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstLoad) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read (viewModel.loadState.get() == 1) ? (View.VISIBLE) : (View.GONE)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstLoadViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstLoad) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The adapter and the records are bound in separate blocks, so a records-only change (0x2)
        // calls bindRecyclerData without resetting the adapter.
        if ((dirtyFlags & 0x18L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerData(this.recyclerView, viewModelRecords);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The divider color paints view 7 and, at 253, the title bar's bottom line. The
            // content color paints the header row.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeColorsDivider));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeColorsContentBg));
            // All four header columns share the main text color.
            this.firstColumnText.setTextColor(ThemeColorsTextMain);
            this.secondColumnText.setTextColor(ThemeColorsTextMain);
            this.thirdColumnText.setTextColor(ThemeColorsTextMain);
            this.fourthColumnText.setTextColor(ThemeColorsTextMain);
            this.titleBar.setTitle_txt_color(ThemeColorsTextTitle);
            this.titleBar.setTitle_bottom_color(ThemeColorsDivider);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeColorsTitleBarBg));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The visibility is recomputed only when the load state or view model changed, or on a
            // full invalidation (0x1c).
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFirstLoadViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): viewModel.records
        flag 2 (0x4L): viewModel.loadState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.loadState.get() == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.loadState.get() == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
