/*
 * Binds the multi-kline indicator popup layout. The constructor takes a root FrameLayout, a bubble
 * frame and a RecyclerView from a three-slot array, and invalidateAll then marks the binding dirty
 * and schedules a rebind. The kline variable can be stored through setVariable or setKline.
 * executeBindings only clears the dirty flags, so nothing here writes values to the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.R;

public class PopMultiKlineIndBindingImpl extends PopMultiKlineIndBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the bubble view goes to slot 1 and the
        // recycler view to slot 2, matching the casts in the private constructor, while slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // bubble view
        sViewsWithIds.put(2131297433, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopMultiKlineIndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopMultiKlineIndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cpiz.android.bubbleview.BubbleFrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit is set, replacing the all-ones starting value;
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (287 == variableId) {
            setKline((cn.galvizo.acg.act.multistock.kline.PeriodState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKline(@Nullable cn.galvizo.acg.act.multistock.kline.PeriodState Kline) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind.
        this.mKline = Kline;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kline
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
