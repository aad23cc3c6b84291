package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.godeye_look.FengkouStrongItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.share.model.Goods;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.TextView;


/**
 * Binds layout/item_fengkou_fullview_bkrect: one row of a day's strong sectors, up to three blocks (first, second,
 * third) with their names, the strong ones (colorType 1) tinted; the dash line is the day's time line.
 */
public class ItemFengkouFullviewBkrectBindingImpl extends ItemFengkouFullviewBkrectBinding {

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

    public ItemFengkouFullviewBkrectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, the three block texts at 1 to 3, and the dash line at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFengkouFullviewBkrectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (cn.galvizo.acg.widget.DashView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.dashView.setTag(null);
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

    public void setItem(@Nullable cn.galvizo.acg.act.godeye_look.FengkouStrongItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sets a flag, but executeBindings ignores the flags and rebinds the whole row on every
        // pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without a snapshot; every view below is rebound whichever flag was
        // set.
        synchronized(this) {
            mDirtyFlags = 0;
        }

        FengkouStrongItem item = this.item;
        ThemeColors theme = ThemeUtil.theme.get();
        // Array order fixes the mapping: index 0 is firstBlock, 1 secondBlock, 2 thirdBlock.
        TextView[] blocks = {titleText, valueText, labelText};
        for (int i = 0; i < blocks.length; i++) {
            FengkouStrongItem.GoodsEntry entry = item == null ? null : i == 0 ? item.firstBlock : i == 1 ? item.secondBlock : item.thirdBlock;
            Goods goods = entry != null ? entry.goods : null;
            // INVISIBLE, not GONE, keeps the space of an empty block, so the other blocks stay in
            // their columns.
            blocks[i].setVisibility(goods != null ? View.VISIBLE : View.INVISIBLE);
            TextViewBindingAdapter.setText(blocks[i], goods != null ? goods.goodsName.get() : null);
            // Only colorType 1 counts as strong; any other value or a null entry gets the grey
            // background.
            boolean strong = entry != null && entry.colorType == 1;
            // Strong keeps the RGB of the colour for 1 and sets its alpha to 0x33, e.g. 0xFFE53935
            // becomes 0x33E53935; others use 0x1A888888.
            blocks[i].setBackgroundColor(strong ? (ColorUtils.getColorByPoM(theme, 1) & 0x00FFFFFF) | 0x33000000 : 0x1A888888);
            // With no theme, text and line colours keep what they had.
            if (theme != null) {
                blocks[i].setTextColor(theme.t1Color);
            }
        }
        if (theme != null) {
            this.dashView.setLineColor(theme.l3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
