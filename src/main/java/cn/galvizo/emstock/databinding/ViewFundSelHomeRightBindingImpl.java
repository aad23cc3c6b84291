/*
 * Wraps the inflated LinearLayout root and its ImageView with no bound data. With no variables or
 * observables, a rebind does nothing but clear dirtyFlags.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewFundSelHomeRightBindingImpl extends ViewFundSelHomeRightBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The ImageView is found by this id and stored in slot 1; slot 0 is the root.
        viewIds.put(2131297495, 1);
    }

    private long dirtyFlags = -1L; // 标记位用于标记是否刷新UI。

    private final LinearLayout rootLayout;

    public ViewFundSelHomeRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    private ViewFundSelHomeRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are registered, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        // 最外层布局。
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used here, and it just marks that a pass is pending.
            dirtyFlags = 0x1L;
        }
        //开启数据刷新逻辑。
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 描述状态改变。
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the bits is what turns hasPendingBindings false.
        synchronized (this) {
            // 重置标记位。-- 防止重复刷新。
            this.dirtyFlags = 0;
        }
    }
}
