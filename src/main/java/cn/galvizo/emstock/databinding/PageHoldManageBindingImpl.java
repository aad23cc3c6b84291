/*
 * Binds a layout holding a tab indicator and a page switcher but observes nothing. setVariable
 * only stores the edit model, and executeBindings just clears the dirty flags, so no view property
 * is set from data.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class PageHoldManageBindingImpl extends PageHoldManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two view ids map to slots 1 (tab indicator) and 2 (page switcher); slot 0 is the root.
        sViewsWithIds.put(2131297041, 1);
        sViewsWithIds.put(2131298050, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PageHoldManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PageHoldManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TabPageIndicator) bindings[1]
                , (PageSwitcher) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set; it keeps hasPendingBindings true until executeBindings
            // runs.
            mDirtyFlags = 0x2L;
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
        // Only variable id 284 is accepted; other ids return false.
        if (284 == variableId) {
            setManageItem((cn.galvizo.acg.act.market.option.OptionGoodsEditModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setManageItem(@Nullable cn.galvizo.acg.act.market.option.OptionGoodsEditModel ManageItem) {
            // Only the reference is stored: no bit is set and no rebind is requested, and
            // executeBindings reads nothing from it.
            this.manageItem = ManageItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
