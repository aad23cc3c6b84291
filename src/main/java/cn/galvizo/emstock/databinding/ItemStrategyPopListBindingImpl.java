package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/item_strategy_pop_list: the root and 1 view, found by their binding tags.
 */
public class ItemStrategyPopListBindingImpl extends ItemStrategyPopListBinding {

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
    @NonNull
    private final android.widget.TextView mboundView2;
    // the row's day range (BR.item)
    private Object mItem;

    public ItemStrategyPopListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, backgroundView at 1, and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStrategyPopListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backgroundView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // Only BR.item is accepted. The value is stored as is, of any type, and read in
        // executeBindings.
        if (cn.galvizo.emstock.BR.item != variableId) {
            return false;
        }
        this.mItem = variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    public void setCompareValue(@Nullable Object compareValue) {
        this.mCompareValue = compareValue;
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
            mDirtyFlags = 0;
        }
        // The day range reads as the stock pool's title does (当日 / 近N日股票池); the checked one is
        // in the theme's accent colour.
        int days = mItem instanceof Integer ? (Integer) mItem : 0;
        // An item of 1 uses the first string. Any other value, such as 5, is passed as the format
        // argument of the second string. A null or non-Integer item counts as 0 and is also
        // formatted.
        String text = days == 1 ? cn.galvizo.acg.util.ResUtil.getRString(cn.galvizo.emstock.R.string.act_value_strategy_stockpool_name)
                : String.format(cn.galvizo.acg.util.ResUtil.getRString(cn.galvizo.emstock.R.string.act_value_strategy_stockpool_name2), days);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, text);
        cn.galvizo.acg.helper.theme.ThemeColors theme = cn.galvizo.acg.util.ThemeUtil.themeHolder.get();
        if (theme != null) {
            // Uses equals, so Integer 3 matches Integer 3 but not Long 3. Without a theme, neither
            // colour is touched.
            mboundView2.setTextColor(mItem != null && mItem.equals(mCompareValue) ? theme.c1Color : theme.t1Color);
            backgroundView.setBackgroundColor(theme.b5Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
