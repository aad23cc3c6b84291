/*
 * Shows one Goods in a row: a label from goods.getValue(0) and a figure from DataUtils.formatZDF.
 * The figure's colour comes from the theme and the goods, while the root background and the label
 * colour come from the theme alone. setGoods and theme changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits and updates just the views whose
 * inputs changed. The shared ThemeUtil.theme field is watched through registration slot 0.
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

public class ItemBankuaiBindingImpl extends ItemBankuaiBinding  {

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

    public ItemBankuaiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBankuaiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one registration slot, for the theme. bindings[0..2] are the root layout, the
        // label and the figure, in the layout's tag order.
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
                // 0x4 is the all bit and matches every mask below (0x7, 0x5, 0x6), so the next
                // pass sets every view.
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
        // Only goods (id 71) belongs to this layout; other ids return false.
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
            // Bit 0x2 reaches masks 0x6 and 0x7: both texts and the figure colour are redone,
            // while the background and label colour (0x5) are kept.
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
        // Only a whole-value change of the theme field counts. It sets bit 0x1, which reaches 0x5
        // and 0x7 but not the text mask 0x6.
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
        // Bits are copied and cleared under the lock, so changes made during the pass queue
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable bankuaiShapeRoundBankuai = null;
        java.lang.String dataGoodsValue0Goods = null;
        int goodsColorColor = 0;
        int themeT1Color = 0;
        int themeBankuaiBackgroundRes = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilTheme = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeValue = null;
        java.lang.String dataFormatZDFGoods = null;
        cn.galvizo.acg.share.model.Goods goods = mGoods;

        // The theme is reread and re-registered on every pass, since even a goods-only change
        // needs it for the figure colour. For example, setGoods (0x2) enters here even though 0x2
        // & 0x5 is 0.
        if ((dirtyFlags & 0x7L) != 0) {

                // read ThemeUtil.theme
                themeUtilTheme = cn.galvizo.acg.util.ThemeUtil.theme;
                updateRegistration(0, themeUtilTheme);

                if (themeUtilTheme != null) {
                    // read ThemeUtil.theme.get()
                    themeValue = themeUtilTheme.get();
                }

                // read ColorUtils.getColorByPoM(ThemeUtil.theme.get(),goods, 85)
                goodsColorColor = cn.galvizo.acg.util.ColorUtils.getColorByPoM(themeValue, goods, 85);

            // If the theme value is null, the colour and resource id stay 0 and
            // ThemeUtil.getDrawble is still called with 0.
            if ((dirtyFlags & 0x5L) != 0) {
                if (themeValue != null) {
                    // read ThemeUtil.theme.get().t1Color
                    themeT1Color = themeValue.t1Color;
                    // read ThemeUtil.theme.get().bankuaiBackgroundRes
                    themeBankuaiBackgroundRes = themeValue.bankuaiBackgroundRes;
                }
                    // read ThemeUtil.getDrawble(ThemeUtil.theme.get().bankuaiBackgroundRes)
                    bankuaiShapeRoundBankuai = cn.galvizo.acg.util.ThemeUtil.getDrawble(themeBankuaiBackgroundRes);
            }
            // formatZDF is called even when goods is null; the label text stays null in that case.
            if ((dirtyFlags & 0x6L) != 0) {
                    // read DataUtils.formatZDF(goods, 85)
                    dataFormatZDFGoods = cn.galvizo.acg.util.DataUtils.formatZDF(goods, 85);
                if (goods != null) {
                    // read goods.getValue(0)
                    dataGoodsValue0Goods = goods.getValue(0);
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, bankuaiShapeRoundBankuai);
            this.mboundView1.setTextColor(themeT1Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataGoodsValue0Goods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataFormatZDFGoods);
        }
        // The mask is 0x7 because the colour mixes theme and goods, so either change recolours the
        // figure.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setTextColor(goodsColorColor);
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
