/*
 * Binds a Goods record's code and name, coloured by the shared theme holder, into a row whose left
 * and right containers callers can fill. setGoods, goodsCode and goodsName field changes, and
 * theme changes each OR a bit into mDirtyFlags and schedule a rebind. executeBindings clears the
 * bits under the lock and updates only the affected text views. fieldModel is accepted as a
 * variable but only stored.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemTradeviewBindingImpl extends ItemTradeviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.left_layout, 3);
        sViewsWithIds.put(R.id.right_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTradeviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTradeviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives index 2 as textCode, index 1 as textName, and indices 3 and 4 as the
        // left and right layouts; the three observable slots match flag bits 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Only views that carried binding tags have them cleared; the two id-only layouts are left
        // alone.
        this.textCode.setTag(null);
        this.textName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all bit and is present in every mask below.
                mDirtyFlags = 0x20L;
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
        // 71 routes to setGoods and 62 routes to setFieldModel; any other id returns false.
        if (71 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        }
        else if (62 == variableId) {
            setFieldModel((cn.galvizo.acg.act.market.listmore.FieldModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without setting a dirty bit, notifying or requesting a rebind, so assigning
     * it leaves the views as they are.
     */
    public void setFieldModel(@Nullable cn.galvizo.acg.act.market.listmore.FieldModel FieldModel) {
        this.fieldModel = FieldModel;
    }
    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        this.goods = Goods;
        synchronized(this) {
            // 0x8 is in masks 0x29 and 0x2c, so a new Goods re-reads both code and name and moves
            // the listeners onto its fields. It is not in 0x22, so theme colours are not
            // reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeGoodsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsCode(androidx.databinding.ObservableField<java.lang.String> GoodsGoodsCode, int fieldId) {
        // Only BR._all change notifications set the bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsName(androidx.databinding.ObservableField<java.lang.String> GoodsGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means notifications that arrive during
            // this pass mark the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String GoodsCode = null;
        int ThemeUtilthemeHolderT1Color = 0;
        cn.galvizo.acg.share.model.Goods Goods = this.goods;
        java.lang.String GoodsGoodsName = null;

        // 0x22 is the theme bit or the all bit; slot 1 is registered on the shared holder so theme
        // changes reach onChangeTheme.
        if ((dirtyFlags & 0x22L) != 0) {
                // read ThemeUtil.themeHolder
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(1, ThemeUtilthemeHolder);
                // read ThemeUtil.themeHolder != null ? ThemeUtil.themeHolder.get() : null
                cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilthemeHolderGet = null;

                if (ThemeUtilthemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        ThemeUtilthemeHolderGet = ThemeUtilthemeHolder.get();
                }
            // If the holder or its value is null, T1Color stays 0 and both texts get colour 0.
            if (ThemeUtilthemeHolderGet != null) {
                    ThemeUtilthemeHolderT1Color = ThemeUtilthemeHolderGet.T1Color;
            }
        }
        // 0x2d is the union of the code, name, Goods and all bits, which are every bit that needs
        // Goods.
        if ((dirtyFlags & 0x2dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> GoodsGoodsCode = null;
                    if (Goods != null) {
                        // read Goods.goodsCode
                        GoodsGoodsCode = Goods.goodsCode;
                    }
                    // Slot 0 follows the current record's goodsCode; a null Goods gives null text.
                    updateRegistration(0, GoodsGoodsCode);
                    if (GoodsGoodsCode != null) {
                        GoodsCode = GoodsGoodsCode.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> GoodsGoodsNameField = null;
                    if (Goods != null) {
                        // read Goods.goodsName
                        GoodsGoodsNameField = Goods.goodsName;
                    }
                    updateRegistration(2, GoodsGoodsNameField);
                    if (GoodsGoodsNameField != null) {
                        GoodsGoodsName = GoodsGoodsNameField.get();
                    }
            }
        }
        // With a goodsCode change, flags 0x1 pass only 0x29, because 0x1 & 0x22 and 0x1 & 0x2c are
        // zero, so only textCode's text is set.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCode, GoodsCode);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.textCode.setTextColor(ThemeUtilthemeHolderT1Color);
            this.textName.setTextColor(ThemeUtilthemeHolderT1Color);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, GoodsGoodsName);
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Goods.goodsCode
        flag 1 (0x2L): ThemeUtil.themeHolder
        flag 2 (0x4L): Goods.goodsName
        flag 3 (0x8L): Goods
        flag 4 (0x10L): fieldModel
        flag 5 (0x20L): null
    flag mapping end*/
}
