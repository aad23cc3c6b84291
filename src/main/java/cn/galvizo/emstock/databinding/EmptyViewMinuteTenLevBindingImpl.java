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
 * Binds layout/empty_view_minute_ten_lev: the root and 16 views, found by their binding tags.
 */
public class EmptyViewMinuteTenLevBindingImpl extends EmptyViewMinuteTenLevBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: the root at index 0 and the 16 children at indices 1 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Both includes sit directly under the root (index 0) and fill slots 1 and 14 with
        // item_bs_multi_lev_empty bindings.
        sIncludes.setIncludes(0,
            new String[] {"item_bs_multi_lev_empty", "item_bs_multi_lev_empty"},
            new int[] {1, 14},
            new int[] {R.layout.item_bs_multi_lev_empty, R.layout.item_bs_multi_lev_empty});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EmptyViewMinuteTenLevBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must equal the IncludedLayouts size, the highest index used (16) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EmptyViewMinuteTenLevBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the layout's tag order. Slots 1 and 14 hold include bindings, not
        // views.
        super(bindingComponent, root, 0
            , (ItemBsMultiLevEmptyBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (ItemBsMultiLevEmptyBinding) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Included bindings are attached as children, not tag-cleared, so their rebind requests go
        // through this binding.
        setContainedBinding(this.buySummary);
        this.ivZlddClose.setTag(null);
        this.llFiveLevel.setTag(null);
        this.llTradeDetail.setTag(null);
        this.popZlddTip.setTag(null);
        this.rowLevelFive.setTag(null);
        this.rowLevelTen.setTag(null);
        this.rowTabZldd.setTag(null);
        this.rvBigBuy.setTag(null);
        this.rvBigSell.setTag(null);
        this.rvBuyLevels.setTag(null);
        this.rvSellLevels.setTag(null);
        this.rvTradeList.setTag(null);
        setContainedBinding(this.sellSummary);
        this.tvCloseDetail.setTag(null);
        this.tvMoreZldd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Included bindings are invalidated too, so a full rebind reaches them.
        buySummary.invalidateAll();
        sellSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here.
        if (buySummary.hasPendingBindings()) {
            return true;
        }
        if (sellSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * Stored and marked dirty only; never registered as an Observable, so later changes inside the
     * value go unseen.
     */
    public void setSelected(@Nullable Object selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setUpper(@Nullable Object upper) {
        this.mUpper = upper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both includes so any LiveData in them follows it.
        super.setLifecycleOwner(lifecycleOwner);
        buySummary.setLifecycleOwner(lifecycleOwner);
        sellSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this level only; each include's pending bindings then run within this pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(buySummary);
        executeBindingsOn(sellSummary);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
