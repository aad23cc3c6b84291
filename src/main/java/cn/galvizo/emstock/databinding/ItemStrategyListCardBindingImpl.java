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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData;

/**
 * Binds layout/item_strategy_list_card: the root and 18 views, found by their binding tags.
 */
public class ItemStrategyListCardBindingImpl extends ItemStrategyListCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots: the root at 0, then 18 views. Slots 4 to 8 are five copies of
        // include_item_strategy_card_stock.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"include_item_strategy_card_stock", "include_item_strategy_card_stock", "include_item_strategy_card_stock", "include_item_strategy_card_stock", "include_item_strategy_card_stock"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {R.layout.include_item_strategy_card_stock, R.layout.include_item_strategy_card_stock, R.layout.include_item_strategy_card_stock, R.layout.include_item_strategy_card_stock, R.layout.include_item_strategy_card_stock});
        // No view is looked up by id alone. Every mapped view carries a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemStrategyListCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // This 19 must equal the IncludedLayouts size above, or the highest index cannot be
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemStrategyListCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never receives a change. bindings[1] to bindings[18]
        // must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (IncludeItemStrategyCardStockBinding) bindings[4]
            , (IncludeItemStrategyCardStockBinding) bindings[5]
            , (IncludeItemStrategyCardStockBinding) bindings[6]
            , (IncludeItemStrategyCardStockBinding) bindings[7]
            , (IncludeItemStrategyCardStockBinding) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cornerIcon.setTag(null);
        this.topStockFrame.setTag(null);
        this.bottomStockFrame.setTag(null);
        // Links each include to this binding, so a rebind requested by an included row is
        // forwarded here.
        setContainedBinding(this.stockItemFirst);
        setContainedBinding(this.stockItemSecond);
        setContainedBinding(this.stockItemThird);
        setContainedBinding(this.stockItemFourth);
        setContainedBinding(this.stockItemFifth);
        this.footerContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dividerFirst.setTag(null);
        this.dividerSecond.setTag(null);
        this.dividerThird.setTag(null);
        this.dividerFourth.setTag(null);
        this.dividerFifth.setTag(null);
        this.dividerSixth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // A full invalidation here also resets all five included rows.
        stockItemFirst.invalidateAll();
        stockItemSecond.invalidateAll();
        stockItemThird.invalidateAll();
        stockItemFourth.invalidateAll();
        stockItemFifth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending if it, or any one of its five rows, still has bindings to
        // run.
        if (stockItemFirst.hasPendingBindings()) {
            return true;
        }
        if (stockItemSecond.hasPendingBindings()) {
            return true;
        }
        if (stockItemThird.hasPendingBindings()) {
            return true;
        }
        if (stockItemFourth.hasPendingBindings()) {
            return true;
        }
        if (stockItemFifth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id. Strategy data must be passed through setStrategyData
        // directly.
        return false;
    }

    public void setStrategyData(@Nullable StrategyData strategyData) {
        this.mStrategyData = strategyData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included row gets the same owner, so observers inside the rows follow the card's
        // lifecycle.
        stockItemFirst.setLifecycleOwner(lifecycleOwner);
        stockItemSecond.setLifecycleOwner(lifecycleOwner);
        stockItemThird.setLifecycleOwner(lifecycleOwner);
        stockItemFourth.setLifecycleOwner(lifecycleOwner);
        stockItemFifth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because nothing here depends on which bit
            // was set.
            mDirtyFlags = 0;
        }
        // Runs each row's pending bindings now, in the same pass as the card.
        executeBindingsOn(stockItemFirst);
        executeBindingsOn(stockItemSecond);
        executeBindingsOn(stockItemThird);
        executeBindingsOn(stockItemFourth);
        executeBindingsOn(stockItemFifth);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
