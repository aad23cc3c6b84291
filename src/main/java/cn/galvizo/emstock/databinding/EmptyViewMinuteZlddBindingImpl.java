/*
 * Binds nine item_minute_zldd rows, stacked in one LinearLayout, to a single selected flag that is
 * passed straight to every row as its showDetail value. Setting the flag marks a dirty bit and
 * schedules a rebind. executeBindings reads and clears the bits under the lock, forwards the flag
 * to all rows, then flushes each row's own bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass through to the nine children, so callers treat
 * the stack as one binding.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyViewMinuteZlddBindingImpl extends EmptyViewMinuteZlddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: slot 0 is the root LinearLayout and slots 1 to 9 are the included
        // rows placed directly inside it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_minute_zldd", "item_minute_zldd", "item_minute_zldd", "item_minute_zldd", "item_minute_zldd", "item_minute_zldd", "item_minute_zldd", "item_minute_zldd", "item_minute_zldd"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.item_minute_zldd, R.layout.item_minute_zldd, R.layout.item_minute_zldd, R.layout.item_minute_zldd, R.layout.item_minute_zldd, R.layout.item_minute_zldd, R.layout.item_minute_zldd, R.layout.item_minute_zldd, R.layout.item_minute_zldd});
        // With no id-only views, every slot is either the root or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * These are the row bindings for slots 1 to 9 in order. All nine receive the same value, so
     * their order matters only for layout.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemMinuteZlddBinding mboundView1;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemMinuteZlddBinding mboundView2;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemMinuteZlddBinding mboundView3;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemMinuteZlddBinding mboundView4;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemMinuteZlddBinding mboundView5;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemMinuteZlddBinding mboundView6;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemMinuteZlddBinding mboundView7;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemMinuteZlddBinding mboundView8;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemMinuteZlddBinding mboundView9;

    public EmptyViewMinuteZlddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns ten objects, indexed as the include table gives, and the private
        // constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EmptyViewMinuteZlddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mboundView1 = (cn.galvizo.emstock.databinding.ItemMinuteZlddBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker that mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        this.mboundView2 = (cn.galvizo.emstock.databinding.ItemMinuteZlddBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (cn.galvizo.emstock.databinding.ItemMinuteZlddBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (cn.galvizo.emstock.databinding.ItemMinuteZlddBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (cn.galvizo.emstock.databinding.ItemMinuteZlddBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (cn.galvizo.emstock.databinding.ItemMinuteZlddBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (cn.galvizo.emstock.databinding.ItemMinuteZlddBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (cn.galvizo.emstock.databinding.ItemMinuteZlddBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (cn.galvizo.emstock.databinding.ItemMinuteZlddBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Runs last, after all children are assigned, because it calls invalidateAll on each of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidate. Assigning it replaces a pending 0x1, which loses
                // nothing because executeBindings treats both bits the same.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own dirty bits are checked first under the lock. Then the rows are
            // asked in order, and the first one with pending work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 147 is the id for selected, and other ids return false. A null variable throws
        // NullPointerException when unboxed to boolean.
        if (147 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x1 marks a selected change. It is set under the same lock that executeBindings
            // uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        // Only requests a rebind, so several quick changes collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each row gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change made during the pass sets fresh
        // bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag is read once after the snapshot, so all nine rows in this pass get the same
        // value.
        boolean selected = mSelected;
        // A selected change (0x1) or a full invalidate (0x2) resends the flag. For example,
        // setSelected(true) sets 0x1, and then every row gets setShowDetail(true).
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setShowDetail(selected);
            this.mboundView2.setShowDetail(selected);
            this.mboundView3.setShowDetail(selected);
            this.mboundView4.setShowDetail(selected);
            this.mboundView5.setShowDetail(selected);
            this.mboundView6.setShowDetail(selected);
            this.mboundView7.setShowDetail(selected);
            this.mboundView8.setShowDetail(selected);
            this.mboundView9.setShowDetail(selected);
        }
        // Flushing the rows here applies their new showDetail values in this same pass, rather
        // than waiting for each row's own scheduled rebind.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
}
