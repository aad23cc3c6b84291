/*
 * Binds a ZhanFaViewModel to a page with a FrameLayout root and one RecyclerView, passing the view
 * model's adapter and its observable list to the shared BindingAdapters. Setting the view model or
 * changing the list only sets bits in dirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under the instance lock and updates only the parts they cover. The
 * list is registered as local field 0, so its change events come back through onFieldChange and
 * set bit 0x1 without touching the adapter.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.value.detail.zhanfa.ZhanFaAdapter;
import cn.galvizo.acg.act.value.detail.zhanfa.ZhanFaViewModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.ZhanfaInfo;
import cn.galvizo.acg.share.binding.BindingAdapters;

public class PageZhanfaBindingImpl extends PageZhanfaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView2;

    // dirty bits: 0x1 list, 0x2 view model, 0x4 invalidate all
    private long dirtyFlags = -1L;

    public PageZhanfaBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // mapBindings fills a two-slot array from the inflated views: slot 0 is the root
        // FrameLayout and slot 1 the RecyclerView, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PageZhanfaBindingImpl(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings
    ) {
        // The 1 is the number of observable local fields; only the view model's list uses it, at
        // id 0.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.mboundView2 = (FrameLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the invalidate-all bit 0x4, so the first pass binds
        // both the adapter and the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onListChanged(ObservableArrayList<ZhanfaInfo> list, int bindingField) {
        // Only a whole-object notification (field id 0) marks the list dirty; any other id returns
        // false and nothing is rebound.
        if (bindingField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListChanged((ObservableArrayList<ZhanfaInfo>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ZhanFaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 284 is the only variable id this binding accepts; any other id returns false and leaves
        // the state unchanged.
        if (284 == variableId) {
            setViewModel((ZhanFaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change marked while this pass runs
        // goes into a fresh set and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableArrayList<ZhanfaInfo> ViewModelList = null;
        ZhanFaAdapter ViewModelAdapter = null;
        ZhanFaViewModel ViewModel = mViewModel;

        long dirtyFlagsFor7 = dirtyFlags & 0x7L;
        if (dirtyFlagsFor7 != 0) {
            // The adapter is re-read only when the view model was replaced or everything was
            // invalidated (0x2 or 0x4). A list change alone (0x1) leaves ViewModelAdapter null,
            // but the adapter binding below is skipped in that case too.
            if ((dirtyFlags & 0x6L) != 0) {
                if (ViewModel != null) {
                    ViewModelAdapter = ViewModel.adapter;
                } else {
                    ViewModelAdapter = null;
                }
            }
            if (ViewModel != null) {
                ViewModelList = ViewModel.list;
            } else {
                ViewModelList = null;
            }

            // Moves the local field 0 registration to the current list, so a new view model's list
            // is watched and a null view model leaves nothing registered.
            updateRegistration(0, ViewModelList);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, ViewModelAdapter);
        }
        if (dirtyFlagsFor7 != 0) {
            // Runs for every dirty bit, so an edit to the list (0x1) refreshes the data while the
            // adapter stays as it was.
            BindingAdapters.bindRecyclerData(this.recyclerView, ViewModelList);
        }
    }
}
