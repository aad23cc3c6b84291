package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;

/**
 * Binds a sector grid cell: one sector's change ratio (field 85), coloured by its sign, in the current theme's colours.
 */
public class CellBankuaiValueBindingImpl extends CellBankuaiValueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CellBankuaiValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CellBankuaiValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the full-invalidate flag. The 0x3 test in executeBindings treats
                // it like a goods change.
                mDirtyFlags = 0x2L;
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
        if (cn.galvizo.emstock.BR.goods == variableId) {
            setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(@Nullable Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // ORed rather than assigned, so a pending invalidate is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.galvizo.emstock.BR.goods);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock. A setGoods during the pass
            // sets a fresh flag and triggers another rebind.
            mDirtyFlags = 0;
        }
        Goods goods = mGoods;
        java.lang.String text = null;
        // The theme is read on each pass, so a theme change is not applied until something
        // rebinds.
        ThemeColors theme = cn.galvizo.acg.util.ThemeUtil.getTheme();
        int textColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // This is called even when goods is null; formatZDF then receives null.
                text = cn.galvizo.acg.util.DataUtils.formatZDF(goods, 85);
        }
        // Without a theme the cell keeps the layout's text colour.
        if ((dirtyFlags & 0x3L) != 0 && theme != null) {
            // Uses the same field 85 as the text, so the sign colour matches the number shown.
            // Change both together.
            textColor = cn.galvizo.acg.util.ColorUtils.getColorByPoM(theme, goods, 85);
            this.valueText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
