package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import com.github.mmin18.widget.RealtimeBlurView;

/**
 * Binds layout/item_strategy_custom_card: the root and 12 views, found by their binding tags.
 */
public class ItemStrategyCustomCardBindingImpl extends ItemStrategyCustomCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"item_strategy_custom_stock", "item_strategy_custom_stock", "item_strategy_custom_stock"},
            new int[] {8, 9, 10},
            new int[] {R.layout.item_strategy_custom_stock, R.layout.item_strategy_custom_stock, R.layout.item_strategy_custom_stock});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemStrategyCustomCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemStrategyCustomCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RealtimeBlurView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (ItemStrategyCustomStockBinding) bindings[8]
            , (ItemStrategyCustomStockBinding) bindings[9]
            , (ItemStrategyCustomStockBinding) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.blurBackground.setTag(null);
        this.nameText.setTag(null);
        this.contentLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.chartFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.headerLayout.setTag(null);
        setContainedBinding(this.stockTop);
        setContainedBinding(this.stockMiddle);
        setContainedBinding(this.stockBottom);
        this.valueText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        stockTop.invalidateAll();
        stockMiddle.invalidateAll();
        stockBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stockTop.hasPendingBindings()) {
            return true;
        }
        if (stockMiddle.hasPendingBindings()) {
            return true;
        }
        if (stockBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setStockModel(@Nullable PickStockModel stockModel) {
        this.mStockModel = stockModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setSelected(@Nullable boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stockTop.setLifecycleOwner(lifecycleOwner);
        stockMiddle.setLifecycleOwner(lifecycleOwner);
        stockBottom.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(stockTop);
        executeBindingsOn(stockMiddle);
        executeBindingsOn(stockBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
