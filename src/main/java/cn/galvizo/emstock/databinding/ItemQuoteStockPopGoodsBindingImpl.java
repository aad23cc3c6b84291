package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.share.model.Goods;

/**
 * Binds layout/item_quote_stock_pop_goods: the root and 0 views, found by their binding tags.
 */
public class ItemQuoteStockPopGoodsBindingImpl extends ItemQuoteStockPopGoodsBinding {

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
    private final cn.galvizo.acg.widget.DigitalTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;

    public ItemQuoteStockPopGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuoteStockPopGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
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

    public void setGoods(@Nullable Goods goods) {
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setGoodsHolder(@Nullable ValueCallback2<Goods> goodsHolder) {
        this.mGoodsHolder = goodsHolder;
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
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.share.model.Goods m = mGoods;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, m != null ? m.getName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, m != null ? cn.galvizo.acg.util.DataUtils.formatPrice(m, 6) : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, m != null ? cn.galvizo.acg.util.DataUtils.formatZDF(m, 85) : null);
        int color = m != null ? cn.galvizo.acg.util.ColorUtils.getColorByPoM(cn.galvizo.acg.util.ThemeUtil.getTheme(), m, 85) : 0;
        mboundView2.setTextColor(color);
        mboundView3.setTextColor(color);
        mboundView0.setVisibility(m != null ? View.VISIBLE : View.INVISIBLE);
        final cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.share.model.Goods> holder = mGoodsHolder;
        mboundView0.setOnClickListener(holder != null && m != null ? v -> holder.onValueReceived(m) : null);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
