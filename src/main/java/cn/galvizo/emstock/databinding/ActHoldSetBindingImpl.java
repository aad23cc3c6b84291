package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/act_hold_set: the root and 6 views, found by their binding tags.
 */
public class ActHoldSetBindingImpl extends ActHoldSetBinding {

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

    public ActHoldSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActHoldSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for viewModel.amountText and 1 for viewModel.rateText.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.costEdit.setTag(null);
        this.deleteButton.setTag(null);
        this.priceEdit.setTag(null);
        this.quantityEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.saveButton.setTag(null);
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
        // This always returns false, so viewModel can only be set by calling setViewModel
        // directly.
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // This uses the same bit as invalidateAll. executeBindings ignores which bit is set
            // and redoes everything.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fields 0 and 1: viewModel.amountText and viewModel.rateText, set again by formatValues
        synchronized(this) {
            // Slot 0 sets 0x2 and slot 1 sets 0x4 (0x2 << 1). Any non-zero flag means a rebind is
            // pending.
            mDirtyFlags |= 0x2L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Every pass rebinds both texts, so the flags are only cleared, never tested.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Any other model, or null, gives null fields, so the listeners are dropped and both texts
        // are cleared.
        cn.galvizo.acg.act.market.option.OptionHoldDetailModel viewModel =
                mViewModel instanceof cn.galvizo.acg.act.market.option.OptionHoldDetailModel
                        ? (cn.galvizo.acg.act.market.option.OptionHoldDetailModel) mViewModel : null;
        androidx.databinding.ObservableField<String> amountText = viewModel != null ? viewModel.amountText : null;
        androidx.databinding.ObservableField<String> rateText = viewModel != null ? viewModel.rateText : null;
        // Registering on every pass moves the listeners from the old model's fields to the new
        // model's fields.
        updateRegistration(0, amountText);
        updateRegistration(1, rateText);
        // @{viewModel.amountText}: the held number, @{viewModel.rateText}: the cost price (read back by save)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceEdit, amountText != null ? amountText.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityEdit, rateText != null ? rateText.get() : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
