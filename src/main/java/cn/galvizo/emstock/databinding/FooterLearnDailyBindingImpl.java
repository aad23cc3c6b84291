package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/footer_learn_daily: the root and 0 views, found by their binding tags.
 */
public class FooterLearnDailyBindingImpl extends FooterLearnDailyBinding {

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
    @NonNull
    private final android.widget.TextView mboundView1;

    public FooterLearnDailyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at index 0 and the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FooterLearnDailyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the emptyState observable, registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags after mapping leaves getTag free for app code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind even if setItem is never called; with no item the TextView ends
        // up GONE.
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
        boolean variableSet = true;
        // Only variable id 155 is handled; any other id returns false and leaves mItem unchanged.
        if (155 == variableId) {
            setItem(variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable Object item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an observable the views show changed
        synchronized(this) {
            // Every change re-evaluates the whole layout, since all bindings share flag 0x1.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a change arriving during the bind sets the flag
            // again and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object item = mItem;
        androidx.databinding.ObservableBoolean itemEmptyState = null;
        boolean itemEmptyStateGet = false;

        if ((dirtyFlags & 0x1L) != 0) {
            // An item that is null or not a DailyViewModel leaves itemEmptyState null. The old
            // observer is then dropped and the note is hidden.
            if (item instanceof cn.galvizo.acg.act.learn.daily.DailyViewModel) {
                itemEmptyState = ((cn.galvizo.acg.act.learn.daily.DailyViewModel) item).emptyState;
            }
            // Registering at index 0 routes later emptyState changes back through onFieldChange.
            updateRegistration(0, itemEmptyState);
            if (itemEmptyState != null) {
                itemEmptyStateGet = itemEmptyState.get();
            }
            // the day's empty note, shown when the day has no courses
            this.mboundView1.setVisibility(itemEmptyStateGet ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
