/*
 * Binds an alert list row from an AlertItem. The goods name and code go to two text views, the
 * item's selected flag picks the right icon drawable, and theme colours tint the texts and the
 * divider. Five dirty bits are used: 0x1 theme, 0x2 the item's selected observable, 0x4 the goods'
 * goodsCode observable, 0x8 setAlertItem and 0x10 a full rebind. Each pass re-points local fields
 * 1 and 2 at the current item's observables, so a replaced item's observables no longer drive this
 * row.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemAlertListBindingImpl extends ItemAlertListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The eye view is captured by id into slot 5 and handed to the base as leftIcon; nothing
        // here binds a value to it.
        sViewsWithIds.put(R.id.eye, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView codeText;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkTextView nameText;

    public ItemAlertListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAlertListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observables: 0 for the theme, 1 for alertItem.selected and 2 for
        // alertItem.goods.goodsCode; slot 1 is rightIcon, whose tag is cleared below through the
        // base field.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.rightIcon.setTag(null);
        this.codeText = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.codeText.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.nameText = (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setAlertItem((cn.galvizo.acg.act.alert.AlertListAdapter.AlertItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertItem(@Nullable cn.galvizo.acg.act.alert.AlertListAdapter.AlertItem AlertItem) {
        // The item is not observed itself; only its selected and goods.goodsCode observables are,
        // once executeBindings registers them.
        this.mAlertItem = AlertItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeData((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeAlertItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAlertItemGoodsGoodsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeData(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertItemSelected(androidx.databinding.ObservableBoolean AlertItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertItemGoodsGoodsCode(androidx.databinding.ObservableField<java.lang.String> AlertItemGoodsGoodsCode, int fieldId) {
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
        cn.galvizo.acg.act.alert.AlertListAdapter.AlertItem alertItem = mAlertItem;
        int L2Color = 0;
        android.graphics.drawable.Drawable rightIconContextDrawtalkCheckboxValue = null;
        java.lang.String alertItemGoodsGoodsName = null;
        int ThemeDataT1Color = 0;
        java.lang.String AlertItemGoodsGoodsCodeGet = null;
        boolean AlertItemSelectedBoolean = false;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeData = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeData = null;
        androidx.databinding.ObservableBoolean AlertItemSelected = null;
        cn.galvizo.acg.share.model.Goods AlertItemGoods = null;
        androidx.databinding.ObservableField<java.lang.String> AlertItemGoodsGoodsCode = null;

        // Theme colours under mask 0x11; a null field or null themeData leaves both colours at 0.
        if ((dirtyFlags & 0x11L) != 0) {

                // read ThemeUtil.themeData
                ThemeUtilThemeData = cn.galvizo.acg.util.ThemeUtil.themeData;
                updateRegistration(0, ThemeUtilThemeData);

                if (ThemeUtilThemeData != null) {
                    // read ThemeUtil.themeData.get()
                    themeData = ThemeUtilThemeData.get();
                }

                if (themeData != null) {
                    // read themeData.l2Color
                    L2Color = themeData.l2Color;
                    // read themeData.t1Color
                    ThemeDataT1Color = themeData.t1Color;
                }
        }
        // Mask 0x1a covers the selected flag, a new item or a full rebind; a null item or null
        // selected field reads as not selected.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (alertItem != null) {
                    // read alertItem.selected
                    AlertItemSelected = alertItem.selected;
                }
                // Points slot 1 at this item's selected observable, so toggling it marks 0x2 and
                // redraws only the icon.
                updateRegistration(1, AlertItemSelected);


                if (AlertItemSelected != null) {
                    // read alertItem.selected.get()
                    AlertItemSelectedBoolean = AlertItemSelected.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(AlertItemSelectedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // The selected state picks one of two drawables by resource id, loaded through
                // AppCompatResources with the icon's context.
                if (AlertItemSelectedBoolean) {
                    rightIconContextDrawtalkCheckboxValue = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rightIcon.getContext(), 2131232072);
                }
                else {
                    rightIconContextDrawtalkCheckboxValue = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rightIcon.getContext(), 2131232073);
                }
        }
        // Mask 0x1c covers a goodsCode change, a new item or a full rebind.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (alertItem != null) {
                    // read alertItem.goods
                    AlertItemGoods = alertItem.goods;
                }
            // The name is read only for a new item or a full rebind (0x18), because getName() is
            // not observed; a goodsCode change alone (0x4) leaves the name text untouched.
            if((dirtyFlags & 0x18L) != 0) {

                    if (AlertItemGoods != null) {
                        // read alertItem.goods.getName()
                        alertItemGoodsGoodsName = AlertItemGoods.getName();
                    }
            }

                if (AlertItemGoods != null) {
                    // read alertItem.goods.goodsCode
                    AlertItemGoodsGoodsCode = AlertItemGoods.goodsCode;
                }
                // Slot 2 follows the current goods' goodsCode and is registered with null when the
                // item or its goods is null.
                updateRegistration(2, AlertItemGoodsGoodsCode);


                // Example: after goodsCode.set("X") only 0x4 is set, so this block and the
                // codeText write run and the text becomes "X", while the theme, icon and name
                // blocks are skipped.
                if (AlertItemGoodsGoodsCode != null) {
                    // read alertItem.goods.goodsCode.get()
                    AlertItemGoodsGoodsCodeGet = AlertItemGoodsGoodsCode.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, rightIconContextDrawtalkCheckboxValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Both texts take t1Color, and the divider is filled with l2Color as a colour
            // drawable.
            this.codeText.setTextColor(ThemeDataT1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(L2Color));
            this.nameText.setTextColor(ThemeDataT1Color);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, alertItemGoodsGoodsName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, AlertItemGoodsGoodsCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
