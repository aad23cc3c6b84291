/*
 * Binds the view_fundsel_home_left root and its tab indicator with no variables or observables.
 * The rebind cycle only sets and clears dirtyFlags.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class ViewFundselHomeLeftBindingImpl extends ViewFundselHomeLeftBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The indicator is found by this id and stored in slot 1; slot 0 is the root FrameLayout.
        viewIds.put(2131297162, 1);
    }

    private long dirtyFlags = -1L; // 标记位用于标记是否刷新UI。

    public ViewFundselHomeLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    private ViewFundselHomeLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used, and the root from slot 0 is handed to the parent as
        // frameLayout.
        super(bindingComponent, root, 0
                , (TabPageIndicator) bindings[1]
                , (FrameLayout) bindings[0]
        );
        // 最外层布局。
        this.frameLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending pass; 0x1 is the only bit used.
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
        // Accepts every id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole bind, after which hasPendingBindings reports false.
        synchronized (this) {
            // 重置标记位。-- 防止重复刷新。
            this.dirtyFlags = 0;
        }
    }
}
