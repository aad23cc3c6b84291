package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import nano.EntrustResponse;

/**
 * Binds layout/dialog_simulate_revoke_check: the entrust's name, code, operation (撤买入单/撤卖出单), price and amount.
 */
public class DialogSimulateRevokeCheckBindingImpl extends DialogSimulateRevokeCheckBinding {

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

    public DialogSimulateRevokeCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine tagged views at indices 1 to 9; the loop in the private
        // constructor must use the same bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogSimulateRevokeCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to view: 1 name, 2 code, 3 operation, 4 price, 5 amount, 6 to 8 the three buttons,
        // 9 the renewal text. Local field count 0: nothing is observed, so only setEntrust or
        // invalidateAll causes a rebind.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings found these views by their binding tags; clearing the tags leaves getTag()
        // free for other code.
        for (int i = 1; i < 10; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single dirty bit and schedules the first
        // bind.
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
        // 155 must stay the same id that setEntrust passes to notifyPropertyChanged; any other id
        // is refused with false.
        if (155 == variableId) {
            setEntrust((EntrustResponse.Entrust_Response.Entrust) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntrust(@Nullable EntrustResponse.Entrust_Response.Entrust entrust) {
        this.mEntrust = entrust;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setEntrust arriving during this pass
            // sets the bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EntrustResponse.Entrust_Response.Entrust entrust = mEntrust;
        // With a null entrust nothing is written, so the views keep whatever text they already
        // held.
        if ((dirtyFlags & 0x1L) != 0 && entrust != null) {
            TextViewBindingAdapter.setText(this.tvStockName, entrust.getStockName());
            TextViewBindingAdapter.setText(this.tvStockCode, entrust.getCodeName());
            TextViewBindingAdapter.setText(this.tvOperate, SimulateUtil.getRevokeOperateName(entrust.getBusinessflag()));
            TextViewBindingAdapter.setText(this.tvPrice, SimulateUtil.getEntrustPrice(entrust.getSjwt(), entrust.getEntrustprice(), entrust.getExchange(), entrust.getCategory()));
            // The raw amount, with no grouping or unit.
            TextViewBindingAdapter.setText(this.tvCount, String.valueOf(entrust.getEntrustamt()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
