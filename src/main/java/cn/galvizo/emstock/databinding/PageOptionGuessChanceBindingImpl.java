/*
 * Concrete binding for the guess-chance page that binds no expressions. The constructor finds the
 * refresh layout and list by id and clears the root's tag. setGuessChance only stores the model,
 * and no observables are registered. executeBindings therefore just clears the dirty flags set by
 * invalidateAll.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

public class PageOptionGuessChanceBindingImpl extends PageOptionGuessChanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views are found by id lookup and land in slots 1 and 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.list_refresh_layout, 1);
        sViewsWithIds.put(R.id.list_pullable_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x2 full rebind
    private long mDirtyFlags = -1L;

    public PageOptionGuessChanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageOptionGuessChanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing is observed.
        super(bindingComponent, root, 0
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[1]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag only makes hasPendingBindings report true until executeBindings clears
                // it.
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
        // 284 routes to setGuessChance. Any other id returns false without storing anything.
        if (284 == variableId) {
            setGuessChance((cn.galvizo.acg.act.market.option.OptionGuessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuessChance(@Nullable cn.galvizo.acg.act.market.option.OptionGuessModel GuessChance) {
        // No dirty bit is set and no rebind is requested, because no view reads this model.
        this.mGuessChance = GuessChance;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot; with zero local fields registered, none can be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. No view changes, whatever the flags held.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
