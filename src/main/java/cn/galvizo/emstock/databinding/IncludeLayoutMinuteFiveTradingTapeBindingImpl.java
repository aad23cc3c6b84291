package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;

/**
 * Binds layout/include_layout_minute_five_trading_tape: the root and 11 views, found by their binding tags.
 */
public class IncludeLayoutMinuteFiveTradingTapeBindingImpl extends IncludeLayoutMinuteFiveTradingTapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 12 matches the slot count given to mapBindings: 0 is the root, 1 is divider, and
        // 2–11 are the included rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All ten included rows inflate item_simulate_bs_multi_lev under the root (index 0) into
        // slots 2–11. The three arrays are read by position, so they must keep the same length and
        // order.
        sIncludes.setIncludes(0,
            new String[] {"item_simulate_bs_multi_lev", "item_simulate_bs_multi_lev", "item_simulate_bs_multi_lev", "item_simulate_bs_multi_lev", "item_simulate_bs_multi_lev", "item_simulate_bs_multi_lev", "item_simulate_bs_multi_lev", "item_simulate_bs_multi_lev", "item_simulate_bs_multi_lev", "item_simulate_bs_multi_lev"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.item_simulate_bs_multi_lev, R.layout.item_simulate_bs_multi_lev, R.layout.item_simulate_bs_multi_lev, R.layout.item_simulate_bs_multi_lev, R.layout.item_simulate_bs_multi_lev, R.layout.item_simulate_bs_multi_lev, R.layout.item_simulate_bs_multi_lev, R.layout.item_simulate_bs_multi_lev, R.layout.item_simulate_bs_multi_lev, R.layout.item_simulate_bs_multi_lev});
        // No view is found by id alone; every mapped view carries a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeLayoutMinuteFiveTradingTapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 must equal the number of slots above. A smaller count leaves the last slots unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private IncludeLayoutMinuteFiveTradingTapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields (0). Slots 2–11 become bsLevel1 to bsLevel10 in that order, so the
        // slot order sets which row is which level.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ItemSimulateBsMultiLevBinding) bindings[2]
            , (ItemSimulateBsMultiLevBinding) bindings[3]
            , (ItemSimulateBsMultiLevBinding) bindings[4]
            , (ItemSimulateBsMultiLevBinding) bindings[5]
            , (ItemSimulateBsMultiLevBinding) bindings[6]
            , (ItemSimulateBsMultiLevBinding) bindings[7]
            , (ItemSimulateBsMultiLevBinding) bindings[8]
            , (ItemSimulateBsMultiLevBinding) bindings[9]
            , (ItemSimulateBsMultiLevBinding) bindings[10]
            , (ItemSimulateBsMultiLevBinding) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings matched on leaves them free for other use.
        this.mboundView0.setTag(null);
        this.divider.setTag(null);
        // Each row is registered as contained, so a rebind it requests goes through this binding.
        setContainedBinding(this.bsLevel1);
        setContainedBinding(this.bsLevel2);
        setContainedBinding(this.bsLevel3);
        setContainedBinding(this.bsLevel4);
        setContainedBinding(this.bsLevel5);
        setContainedBinding(this.bsLevel6);
        setContainedBinding(this.bsLevel7);
        setContainedBinding(this.bsLevel8);
        setContainedBinding(this.bsLevel9);
        setContainedBinding(this.bsLevel10);
        // setRootTag lets the root view be looked up back to this binding. invalidateAll then
        // schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists because no variables are declared. The field starts as
                // all ones, so the layout counts as dirty even before this runs.
                mDirtyFlags = 0x1L;
        }
        // The rows are invalidated too, so a full rebind also refreshes all ten of them.
        bsLevel1.invalidateAll();
        bsLevel2.invalidateAll();
        bsLevel3.invalidateAll();
        bsLevel4.invalidateAll();
        bsLevel5.invalidateAll();
        bsLevel6.invalidateAll();
        bsLevel7.invalidateAll();
        bsLevel8.invalidateAll();
        bsLevel9.invalidateAll();
        bsLevel10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flag is checked first, then each row in turn. The first row with
            // pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bsLevel1.hasPendingBindings()) {
            return true;
        }
        if (bsLevel2.hasPendingBindings()) {
            return true;
        }
        if (bsLevel3.hasPendingBindings()) {
            return true;
        }
        if (bsLevel4.hasPendingBindings()) {
            return true;
        }
        if (bsLevel5.hasPendingBindings()) {
            return true;
        }
        if (bsLevel6.hasPendingBindings()) {
            return true;
        }
        if (bsLevel7.hasPendingBindings()) {
            return true;
        }
        if (bsLevel8.hasPendingBindings()) {
            return true;
        }
        if (bsLevel9.hasPendingBindings()) {
            return true;
        }
        if (bsLevel10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every variableId is reported as unhandled.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each row is given the same lifecycle owner as this binding.
        bsLevel1.setLifecycleOwner(lifecycleOwner);
        bsLevel2.setLifecycleOwner(lifecycleOwner);
        bsLevel3.setLifecycleOwner(lifecycleOwner);
        bsLevel4.setLifecycleOwner(lifecycleOwner);
        bsLevel5.setLifecycleOwner(lifecycleOwner);
        bsLevel6.setLifecycleOwner(lifecycleOwner);
        bsLevel7.setLifecycleOwner(lifecycleOwner);
        bsLevel8.setLifecycleOwner(lifecycleOwner);
        bsLevel9.setLifecycleOwner(lifecycleOwner);
        bsLevel10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the rows run. A change made during the row
            // passes sets it again and causes another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each row's pending work now, in the same pass, rather than on the
        // row's own schedule.
        executeBindingsOn(bsLevel1);
        executeBindingsOn(bsLevel2);
        executeBindingsOn(bsLevel3);
        executeBindingsOn(bsLevel4);
        executeBindingsOn(bsLevel5);
        executeBindingsOn(bsLevel6);
        executeBindingsOn(bsLevel7);
        executeBindingsOn(bsLevel8);
        executeBindingsOn(bsLevel9);
        executeBindingsOn(bsLevel10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
