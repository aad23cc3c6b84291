/*
 * Feeds a RankDataSource's adapter field and groups list into the RecyclerView. mDirtyFlags bits:
 * 1 when the adapter field changes, 2 when the groups list changes, 4 when the view model is
 * replaced, 8 for a full invalidate. executeBindings re-reads and re-observes only the members
 * whose bits are set, then passes the adapter and the data to BindingAdapters.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.more.RankDataSource;
import cn.galvizo.acg.act.market.business.more.XSBSubPageAdapter;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.emstock.BR;

public class PageXsbSubBindingImpl extends PageXsbSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no id-only views, so mapBindings locates the views by
        // their tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PageXsbSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PageXsbSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed field slots: 0 is the view model's adapter field and 1 is its groups list.
        super(bindingComponent, root, 2, (RecyclerView) bindings[1]);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is contained in every mask used by executeBindings (0xd, 0xe, 0xf).
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 284 is the only variable id this binding accepts.
        if (284 == variableId) {
            setViewModel((RankDataSource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RankDataSource ViewModel) {
        // Only bit 4 is set here; the adapter and groups are reached through this object on the
        // next pass.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAdapter((ObservableField<XSBSubPageAdapter>) object, fieldId);
            case 1:
                return onChangeViewModelGroups((ObservableArrayList<ExpandableGoodsItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAdapter(ObservableField<XSBSubPageAdapter> ViewModelAdapter, int fieldId) {
        // Only whole-object notifications mark the adapter dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGroups(ObservableArrayList<ExpandableGoodsItem> ViewModelGroups, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        RankDataSource viewModel = mViewModel;
        XSBSubPageAdapter viewModelAdapterGet = null;
        ObservableField<XSBSubPageAdapter> viewModelAdapter = null;
        ObservableArrayList<ExpandableGoodsItem> viewModelGroups = null;

        // Mask 0xf matches any bit; the two inner masks decide which member is re-read.
        if ((dirtyFlags & 0xf) != 0) {
            // Mask 0xd is adapter bit 1, view model bit 4 and bit 8. A groups-only change (bit 2)
            // skips this block.
            if ((dirtyFlags & 0xd) != 0) {
                if (viewModel != null) {
                    viewModelAdapter = viewModel.adapter;
                }

                // Registration happens even when the field is null, which drops the observer left
                // on a previous view model's field.
                updateRegistration(0, viewModelAdapter);

                if (viewModelAdapter != null) {
                    viewModelAdapterGet = viewModelAdapter.get();
                }
            }

            // Mask 0xe is groups bit 2, view model bit 4 and bit 8.
            if ((dirtyFlags & 0xe) != 0) {
                if (viewModel != null) {
                    viewModelGroups = viewModel.groups;
                }
                updateRegistration(1, viewModelGroups);
            }
        }

        if ((dirtyFlags & 0xd) != 0) {
            // When the view model or its adapter field is null, null is passed here.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelAdapterGet);
        }
        if ((dirtyFlags & 0xe) != 0) {
            // When the view model or its groups field is null, null is passed here.
            BindingAdapters.bindRecyclerData(this.recyclerView, viewModelGroups);
        }
    }

}
