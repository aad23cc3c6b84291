package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/page_daily: the root and 1 view, found by their binding tags.
 */
public class PageDailyBindingImpl extends PageDailyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageDailyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageDailyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, field 0, for viewModel.courses.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field 0: the course list; a change refreshes the list's rows
        if (localFieldId == 0) {
            synchronized(this) {
                // Bit 0x2, not 0x1, so a list change reapplies the data but leaves the adapter
                // alone.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fails with ClassCastException if setViewModel was given anything other than a
        // DailyViewModel.
        cn.galvizo.acg.act.learn.daily.DailyViewModel viewModel = (cn.galvizo.acg.act.learn.daily.DailyViewModel) mViewModel;
        androidx.databinding.ObservableArrayList<?> courses = viewModel != null ? viewModel.courses : null;
        // Moves the listener to the current list. With no model, the listener is dropped.
        updateRegistration(0, courses);
        // Only setViewModel and invalidateAll set 0x1, so the adapter is bound once per model, not
        // on each list change.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            // recyclerAdapter="@{viewModel.adapter}"
            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModel.adapter);
        }
        // recyclerData="@{viewModel.courses}"
        cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerData(this.recyclerView, courses);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
