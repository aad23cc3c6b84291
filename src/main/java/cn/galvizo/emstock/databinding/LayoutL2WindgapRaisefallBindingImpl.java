package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.databinding.Bindable;
import cn.galvizo.acg.act.market.l2.windgap.WindGapRepository;
import cn.galvizo.acg.fix3rd.FixBarChart;
import cn.galvizo.acg.widget.DigitalTextView;

/**
 * Binds layout/layout_l2_windgap_raisefall: the root and 4 views, found by their binding tags.
 */
public class LayoutL2WindgapRaisefallBindingImpl extends LayoutL2WindgapRaisefallBinding {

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

    public LayoutL2WindgapRaisefallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root at 0, then chart, title, value and change at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutL2WindgapRaisefallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by index, so this order must match both the base constructor and the layout's
        // binding tags.
        super(bindingComponent, root, 0
            , (FixBarChart) bindings[1]
            , (TextView) bindings[2]
            , (DigitalTextView) bindings[3]
            , (DigitalTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mBarChart.setTag(null);
        this.mTitleView.setTag(null);
        this.mValueView.setTag(null);
        this.mChangeView.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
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

    public void setData(@Nullable WindGapRepository Data) {
        // Stored before the flag is set, so the next rebind reads this repository.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Sets no view; a rebind only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
