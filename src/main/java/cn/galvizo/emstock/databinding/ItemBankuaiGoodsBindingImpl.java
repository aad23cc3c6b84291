/*
 * Shows one Goods in a row: a label from goods.getValue(0) and a figure from DataUtils.formatZDF.
 * Both are coloured only from the theme (t1Color and c1Color), and no background is bound. Setters
 * and the theme callback set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears them, rewriting texts on goods changes and colours on theme changes; it does both only
 * when both changed or the all bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemBankuaiGoodsBindingImpl extends ItemBankuaiGoodsBinding  {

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
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final DigitalTextView mboundView2;

    public ItemBankuaiGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBankuaiGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one registration slot, for the theme. bindings[0..2] are the root layout, the
        // label and the figure.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit and matches both masks 0x5 and 0x6, so the first pass sets
                // texts and colours.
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
        // Only goods (id 71) is accepted; any other id returns false.
        if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // Bit 0x2 matches only 0x6, so a new goods rewrites both texts and leaves the colours
            // as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // A whole-value change of the theme sets bit 0x1, which matches only 0x5: colours are
        // redone and texts kept.
        if (fieldId == BR._all) {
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
        // Bits are copied and cleared under the lock; changes made during the pass queue a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGoodsValue0Goods = null;
        int themeC1Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilTheme = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeValue = null;
        java.lang.String dataFormatZDFGoods = null;
        cn.galvizo.acg.share.model.Goods goods = mGoods;
        int themeT1Color = 0;

            // Nothing here mixes theme and goods, so a goods-only pass (0x2) skips this block and
            // leaves slot 0 registered as before.
            if ((dirtyFlags & 0x5L) != 0) {

                    // read ThemeUtil.theme
                    themeUtilTheme = cn.galvizo.acg.util.ThemeUtil.theme;
                    updateRegistration(0, themeUtilTheme);

                if (themeUtilTheme != null) {
                    // read ThemeUtil.theme.get()
                    themeValue = themeUtilTheme.get();
                }

                // With a null theme value both colours stay 0 and are still applied below.
                if (themeValue != null) {
                    // read ThemeUtil.theme.get().t1Color
                    themeT1Color = themeValue.t1Color;
                    // read ThemeUtil.theme.get().c1Color
                    themeC1Color = themeValue.c1Color;
                }
            }
            // formatZDF receives goods even when it is null; the label text stays null then.
            if ((dirtyFlags & 0x6L) != 0) {
                    // read DataUtils.formatZDF(goods, 85)
                    dataFormatZDFGoods = cn.galvizo.acg.util.DataUtils.formatZDF(goods, 85);
                if (goods != null) {
                    // read goods.getValue(0)
                    dataGoodsValue0Goods = goods.getValue(0);
                }
            }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataGoodsValue0Goods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataFormatZDFGoods);
        }
        // The colours use the same 0x5 mask as the values read above, so a goods-only pass never
        // sets them from unread zeros.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(themeT1Color);
            this.mboundView2.setTextColor(themeC1Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): goods
        flag 2 (0x4L): null
    flag mapping end*/
}
