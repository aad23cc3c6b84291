package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/item_multi_fs: the root and 5 views, found by their binding tags.
 */
public class ItemMultiFsBindingImpl extends ItemMultiFsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id alone; every view is found by its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemMultiFsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus six tagged views, held in bindings[0..6]; indices 1 to 5 go to the
        // base class in constructor order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMultiFsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (cn.galvizo.acg.act.multistock.fs.MultiFsContainer) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once each view is held.
        this.mboundView0.setTag(null);
        this.arrowImage.setTag(null);
        this.codeText.setTag(null);
        this.fsContainer.setTag(null);
        this.priceText.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both variables share bit 0x1, so any change rebinds the whole row.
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

    public void setModel(@Nullable Object model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setStockItem(@Nullable Object stockItem) {
        this.mStockItem = stockItem;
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
            // The flags are cleared without being read; every pass binds the full row.
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.multistock.list.GoodsItem item = (cn.galvizo.acg.act.multistock.list.GoodsItem) mStockItem;
        cn.galvizo.acg.share.model.Goods goods = item == null ? null : item.goods;
        // With no goods the pass stops before touching any view, so the views keep the text and
        // color of the last item bound.
        if (goods == null) {
            return;
        }
        cn.galvizo.acg.helper.theme.ThemeColors theme = cn.galvizo.acg.util.ThemeUtil.getTheme();
        // Computed once and applied to the price line only.
        int zdColor = cn.galvizo.acg.util.ColorUtils.getColorByZD(theme, goods, 84);
        this.mboundView6.setText(goods.getValue(0));
        this.codeText.setText(goods.getValue(1));
        // Price and change share one view, separated by two spaces.
        this.priceText.setText(cn.galvizo.acg.util.DataUtils.formatPrice(goods, 6) + "  " + cn.galvizo.acg.util.DataUtils.formatZDF(goods, 85));
        this.priceText.setTextColor(zdColor);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
