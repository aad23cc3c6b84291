package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/item_longhu_search_hot_grid: the goods' name, observed; the adapter sets the rank.
 */
public class ItemLonghuSearchHotGridBindingImpl extends ItemLonghuSearchHotGridBinding {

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

    public ItemLonghuSearchHotGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLonghuSearchHotGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: index 0, goods.goodsName.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.digitalView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (71 == variableId) {
            setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable Goods goods) {
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods goods = mGoods;
        ObservableField<String> goodsGoodsName = null;
        java.lang.String goodsGoodsNameGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (goods != null) {
                    // read goods.goodsName
                    goodsGoodsName = goods.goodsName;
                }
                updateRegistration(0, goodsGoodsName);
                if (goodsGoodsName != null) {
                    // read goods.goodsName.get()
                    goodsGoodsNameGet = goodsGoodsName.get();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, goodsGoodsNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
