/*
 * Binds a grid cell that shows a Goods' name and code, with the cell background and both text
 * colors taken from the shared theme in ThemeUtil.themeHolder. Three observables are watched in
 * local slots: slot 0 for goods.goodsCode, slot 1 for the theme holder and slot 2 for
 * goods.goodsName. Each sets its own bit through onFieldChange; setGoods sets 0x8 and
 * invalidateAll sets 0x10. executeBindings takes and clears the bits under the lock, then uses bit
 * masks to redo only the parts that depend on what changed, re-registering each slot it
 * recomputes.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemHaoguGridCellBindingImpl extends ItemHaoguGridCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHaoguGridCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the root LinearLayout at 0, the name TextView at 1 and the code
        // TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHaoguGridCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the three field-change handlers in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Full-rebind bit 0x10 makes the first pass bind the theme, code and name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Id 71 selects the goods; any other id returns false.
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
            // Bit 0x8 makes the next pass re-read both goodsCode and goodsName from the new goods
            // and move the slot 0 and slot 2 registrations to its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number is the one passed to updateRegistration in executeBindings, so the
        // cases here must stay in step with those calls.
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
        // Each handler reacts only to BR._all and sets the bit of its own slot; a true result
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> GoodsTheme, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsGoodsCodeGet = null;
        // Read once so the code and name in this pass come from the same goods.
        cn.galvizo.acg.share.model.Goods goods = mGoods;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> goodsTheme = null;
        int goodsThemeT1Color = 0;
        int goodsThemeT3Color = 0;
        android.graphics.drawable.Drawable rootLayoutAndroidDrawableSelectorHaoguGridItemGoodsThemeGet = null;
        int goodsThemeSelectorHaoguGridItem = 0;
        androidx.databinding.ObservableField<java.lang.String> goodsGoodsCode = null;
        java.lang.String goodsGoodsNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> goodsGoodsName = null;
        cn.galvizo.acg.helper.theme.ThemeColors goodsThemeGet = null;

        // Mask 0x12 is the theme bit 0x2 plus the full-rebind bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {

                // read ThemeUtil.themeHolder
                goodsTheme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(1, goodsTheme);


                if (goodsTheme != null) {
                    // read ThemeUtil.themeHolder.get()
                    goodsThemeGet = goodsTheme.get();
                }


                // Without a theme object, the colors and the selector value stay 0, and that 0 is
                // still passed to ThemeUtil.getDrawble.
                if (goodsThemeGet != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    goodsThemeT1Color = goodsThemeGet.t1Color;
                    // read ThemeUtil.themeHolder.get().selectorHaoguGridItem
                    goodsThemeSelectorHaoguGridItem = goodsThemeGet.selectorHaoguGridItem;
                    // read ThemeUtil.themeHolder.get().t3Color
                    goodsThemeT3Color = goodsThemeGet.t3Color;
                }


                // read ThemeUtil.getDrawble(ThemeUtil.themeHolder.get().selectorHaoguGridItem)
                rootLayoutAndroidDrawableSelectorHaoguGridItemGoodsThemeGet = cn.galvizo.acg.util.ThemeUtil.getDrawble(goodsThemeSelectorHaoguGridItem);
        }
        // Mask 0x1d covers every bit that affects the code or the name: 0x1, 0x4, 0x8 and 0x10.
        if ((dirtyFlags & 0x1dL) != 0) {



            // Mask 0x19 means code, goods or full rebind. For example, if goods.goodsName changes
            // alone, dirtyFlags is 0x4: 0x4 & 0x19 = 0 skips the code, while 0x4 & 0x1c = 0x4
            // re-reads the name.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (goods != null) {
                        // read goods.goodsCode
                        goodsGoodsCode = goods.goodsCode;
                    }
                // Registering even when goodsCode is null drops the listener on the previous
                // goods' field, so an old goods no longer triggers rebinds.
                updateRegistration(0, goodsGoodsCode);


                if (goodsGoodsCode != null) {
                    // read goods.goodsCode.get()
                    goodsGoodsCodeGet = goodsGoodsCode.get();
                }
            }
            // Mask 0x1c means name, goods or full rebind; slot 2 is re-registered the same way as
            // slot 0 above.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (goods != null) {
                        // read goods.goodsName
                        goodsGoodsName = goods.goodsName;
                    }
                updateRegistration(2, goodsGoodsName);


                if (goodsGoodsName != null) {
                    // read goods.goodsName.get()
                    goodsGoodsNameGet = goodsGoodsName.get();
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The background and both colors change together on a theme change; the code text uses
            // t3Color and the name uses t1Color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableSelectorHaoguGridItemGoodsThemeGet);
            this.mboundView2.setTextColor(goodsThemeT3Color);
            this.nameView.setTextColor(goodsThemeT1Color);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null goods or a null code field gives null text, which clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, goodsGoodsCodeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, goodsGoodsNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods.goodsCode
        flag 1 (0x2L): ThemeUtil.themeHolder
        flag 2 (0x4L): goods.goodsName
        flag 3 (0x8L): goods
        flag 4 (0x10L): null
    flag mapping end*/
}
