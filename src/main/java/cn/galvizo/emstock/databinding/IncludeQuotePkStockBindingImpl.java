/*
 * Binds one comparison slot: with null Goods it shows the add area (containerLayout); otherwise it
 * shows the data area with the goods' code and name. It also applies theme text colors and an icon
 * tint. setGoods raises bit 0x2, a whole-object change on the observed theme holder raises 0x1,
 * and invalidateAll sets 0x4. executeBindings clears the flags and refreshes the theme group on
 * mask 0x5 and the goods group on mask 0x6.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.acg.helper.theme.ThemeColors;

public class IncludeQuotePkStockBindingImpl extends IncludeQuotePkStockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The data_view id is looked up into slot 7, which the constructor passes as the iconInfo
        // argument.
        sViewsWithIds.put(R.id.data_view, 7);
    }

    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public IncludeQuotePkStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 slots are filled: slots 0–6 from binding tags and slot 7 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IncludeQuotePkStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is reserved: slot 0, the theme holder.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.iconView.setTag(null);
        this.containerLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.nameView.setTag(null);
        this.codeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both masks 0x5 and 0x6, so this refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 73 (goods) is accepted; any other id returns false and changes nothing.
        if (73 == variableId) {
            setGoods((cn.galvizo.acg.share.model.Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoods(@Nullable cn.galvizo.acg.share.model.Goods Goods) {
        this.mGoods = Goods;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeT((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeT(androidx.databinding.ObservableField<ThemeColors> ThemeT, int fieldId) {
        // Only whole-object notifications mark the theme dirty; returning true leads the base
        // class to request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together, so a change that arrives mid-pass raises a new
        // bit and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.share.model.Goods goods = mGoods;
        java.lang.String GoodsName = null;
        java.lang.String GoodsCode = null;
        int primaryTextColor = 0;
        int t_indexTrendDownColor = 0;
        int secondaryTextColor = 0;
        ThemeColors ThemeT = null;
        boolean goodsNull = false;
        boolean goodsNotNull = false;

        // Worked case: setGoods alone gives 0x2, which fails 0x5, so the theme is neither read nor
        // re-registered and the colors keep their current values; only the 0x6 block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // read theme.t
            ObservableField<ThemeColors> themeField = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, themeField);
            if (themeField != null) {
                ThemeT = themeField.get();
            }
            if (ThemeT != null) {
                secondaryTextColor = ThemeT.secondaryTextColor;
                primaryTextColor = ThemeT.primaryTextColor;
                // The icon tint uses the theme's c3Color; a null theme leaves all three colors at
                // 0, and those zeros are then applied.
                t_indexTrendDownColor = ThemeT.c3Color;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read goods != null
            goodsNotNull = (goods) != (null);
            // read !(goods != null)
            goodsNull = !goodsNotNull;
            // With null goods, the code and name stay null and are still pushed to the text views.
            if (goods != null) {
                // read goods.getCode()
                GoodsCode = goods.getCode();
                // read goods.getName()
                GoodsName = goods.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setImageTint(this.iconView, t_indexTrendDownColor);
            this.mboundView2.setTextColor(primaryTextColor);
            this.nameView.setTextColor(primaryTextColor);
            this.codeView.setTextColor(secondaryTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The two areas always get opposite visibility, because goodsNull is the negation of
            // goodsNotNull.
            BindingAdapters.setVisible(this.containerLayout, goodsNull);
            BindingAdapters.setVisible(this.mboundView3, goodsNotNull);
            TextViewBindingAdapter.setText(this.nameView, GoodsCode);
            TextViewBindingAdapter.setText(this.codeView, GoodsName);
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
