package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/layout_fund_manager_chart_marker: the touched day's date and the yields of the fund (change), its
 * category average (time) and the CSI 300 (price).
 */
public class LayoutFundManagerChartMarkerBindingImpl extends LayoutFundManagerChartMarkerBinding {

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
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutFundManagerChartMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFundManagerChartMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        // Values come in only through the four setters. This generic path refuses every id.
        return false;
    }

    public void setChange(@Nullable Object change) {
        this.mChange = change;
        synchronized(this) {
            // All four setters share bit 0x1, so any one change rewrites all four texts.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setDate(@Nullable Object date) {
        this.mDate = date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setPrice(@Nullable Object price) {
        this.mPrice = price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setTime(@Nullable Object time) {
        this.mTime = time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the values is observable. Only the setters trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Date goes to view 1, change to 2, time to 3 and price to 4. A null clears its text, and
        // a Double 1.5 shows as "1.5" with no sign or percent added.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mDate == null ? null : mDate.toString());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mChange == null ? null : mChange.toString());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mTime == null ? null : mTime.toString());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mPrice == null ? null : mPrice.toString());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
