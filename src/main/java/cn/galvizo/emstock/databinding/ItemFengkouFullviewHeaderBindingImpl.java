package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;


/**
 * Binds layout/item_fengkou_fullview_header: the date range of the strong sectors shown (rangeText, followed as it
 * changes).
 */
public class ItemFengkouFullviewHeaderBindingImpl extends ItemFengkouFullviewHeaderBinding {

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
    private final android.widget.TextView rangeView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFengkouFullviewHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFengkouFullviewHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, used when rangeText is an ObservableField.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rangeView = (android.widget.TextView) bindings[1];
        this.rangeView.setTag(null);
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

    public void setRangeText(@Nullable Object rangeText) {
        this.mRangeText = rangeText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change on slot 0 sets the only flag, so the label is rebuilt on the next pass.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

        Object range = mRangeText;
        // Registering null drops any earlier field, so a replaced ObservableField no longer
        // triggers rebinds.
        updateRegistration(0, range instanceof ObservableField ? (ObservableField<?>) range : null);
        Object text = range instanceof ObservableField ? ((ObservableField<?>) range).get() : range;
        // A null value or an empty field clears the view instead of showing the bare label;
        // otherwise "X" shows as "统计区间：X".
        TextViewBindingAdapter.setText(this.rangeView, text != null ? "统计区间：" + text : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
