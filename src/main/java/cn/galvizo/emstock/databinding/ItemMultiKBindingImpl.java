package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/item_multi_k: the root and 7 views, found by their binding tags.
 */
public class ItemMultiKBindingImpl extends ItemMultiKBinding {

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

    public ItemMultiKBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus seven tagged views, held in bindings[0..7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMultiKBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (cn.galvizo.acg.act.multistock.kline.MultiKlineContainer) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amplitudeText.setTag(null);
        this.arrowImage.setTag(null);
        this.klineContainer.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.turnoverText.setTag(null);
        this.volumeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only variable uses bit 0x1, so any change rebinds the whole row.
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
        // A value that is not a GoodsItem throws ClassCastException here.
        cn.galvizo.acg.act.multistock.list.GoodsItem item = (cn.galvizo.acg.act.multistock.list.GoodsItem) mStockItem;
        cn.galvizo.acg.share.model.Goods goods = item == null ? null : item.goods;
        // With no goods no view is touched, so the views keep the last item's text and colors.
        if (goods == null) {
            return;
        }
        cn.galvizo.acg.helper.theme.ThemeColors theme = cn.galvizo.acg.util.ThemeUtil.getTheme();
        // One color serves price, volume and turnover text; name and amplitude keep their layout
        // color.
        int zdColor = cn.galvizo.acg.util.ColorUtils.getColorByZD(theme, goods, 84);
        // Both values share one view, separated by a single space.
        this.nameText.setText(goods.getValue(0) + " " + goods.getValue(1));
        this.priceText.setText(cn.galvizo.acg.util.DataUtils.formatPrice(goods, 6));
        this.volumeText.setText(cn.galvizo.acg.util.DataUtils.formatPrice(goods, 84));
        this.turnoverText.setText(cn.galvizo.acg.util.DataUtils.formatZDF(goods, 85));
        this.amplitudeText.setText(goods.getValue(0) + "  " + cn.galvizo.acg.util.DataUtils.formatZDF(goods, 85));
        this.priceText.setTextColor(zdColor);
        this.volumeText.setTextColor(zdColor);
        this.turnoverText.setTextColor(zdColor);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
