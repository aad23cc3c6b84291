/*
 * Fills a global market header row with four strings read from a Goods record by value key: 0 for
 * the name, and 6, 84 and 85 for the remaining columns. There are no observables, so only setGoods
 * or invalidateAll schedule work. executeBindings snapshots and clears the dirty bits under the
 * lock before writing the texts.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGlobalHeaderBindingImpl extends ItemGlobalHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.TextView textName;
    @NonNull
    private final android.widget.TextView textValue;
    @NonNull
    private final android.widget.TextView textChange;
    @NonNull
    private final android.widget.TextView textPrice;

    public ItemGlobalHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0 and the four text views at 1 to 4; no views are located
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGlobalHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing in this row is registered for change callbacks.
        super(bindingComponent, root, 0
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textName = (android.widget.TextView) bindings[1];
        this.textName.setTag(null);
        this.textValue = (android.widget.TextView) bindings[2];
        this.textValue.setTag(null);
        this.textChange = (android.widget.TextView) bindings[3];
        this.textChange.setTag(null);
        this.textPrice = (android.widget.TextView) bindings[4];
        this.textPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Either bit alone passes the 0x3 mask, so setting just 0x2 rewrites all four texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 71 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the goods and sets bit 0x1 before requesting the rebind, so the next pass sees the
     * new record.
     */
    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * With no registrations there is no slot to route, so every callback is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsValue = null;
        java.lang.String goodsValue0 = null;
        java.lang.String goodsValue1 = null;
        java.lang.String goodsValue2 = null;
        cn.galvizo.acg.share.model.Goods goods = mGoods;

        // A null goods leaves all four strings null, so the texts are cleared instead of still
        // showing the previous record.
        if ((dirtyFlags & 0x3L) != 0) {
                if (goods != null) {
                    // read goods.getValue(85)
                    goodsValue = goods.getValue(85);
                    // read goods.getValue(6)
                    goodsValue0 = goods.getValue(6);
                    // read goods.getValue(0)
                    goodsValue1 = goods.getValue(0);
                    // read goods.getValue(84)
                    goodsValue2 = goods.getValue(84);
                }
        }
        // Keys map to views as follows: 0 to textName, 6 to textValue, 84 to textChange and 85 to
        // textPrice.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, goodsValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue, goodsValue0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textChange, goodsValue2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, goodsValue);
        }
    }
    // dirty flag: 0x1 goods, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
