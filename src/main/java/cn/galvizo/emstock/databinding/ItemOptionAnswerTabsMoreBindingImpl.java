package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.widget.TextView;
import cn.galvizo.acg.share.model.Goods;

/**
 * Binds layout/item_option_answer_tabs_more: a stock of the 更多 panel by its name.
 */
public class ItemOptionAnswerTabsMoreBindingImpl extends ItemOptionAnswerTabsMoreBinding {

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

    public ItemOptionAnswerTabsMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bindings: the root layout at index 0 and the text view at index 1; the count must
        // cover the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOptionAnswerTabsMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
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
        // No variable id is recognised, so goods can only be set through setGoods, never by id.
        return false;
    }

    public void setGoods(@Nullable Goods goods) {
        this.goods = goods;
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
        synchronized(this) {
            // Flags are cleared before goods is read, so a setGoods arriving mid-bind marks dirty
            // again and gets its own pass.
            mDirtyFlags = 0;
        }

        Goods goods = this.goods;
        // goodsName is read once per bind and nothing observes it, so a later change to it shows
        // only after another rebind; null goods clears the text.
        TextViewBindingAdapter.setText(this.textView, goods != null ? goods.goodsName.get() : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
