/*
 * Binds a layout whose root FrameLayout holds a WebViewEx and no data expressions. Construction
 * finds the web view by id and the root by its slot. The dirty-flag methods only track whether the
 * initial pass has run.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.WebViewEx;
import cn.galvizo.emstock.R;

public class IncludeQuoteWebBindingImpl extends IncludeQuoteWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The web view is found by R.id.web_view and stored in slot 1; mapBindings below therefore
        // allocates 2 slots, the root and the web view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public IncludeQuoteWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, hence 0; slot 1 becomes the inherited webView.
        super(bindingComponent, root, 0
            , (cn.galvizo.acg.widget.WebViewEx) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Every id is reported as set though nothing is stored; executeBindings has no variable to
        // apply.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the bit invalidateAll raised, which lets
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Although declared after the methods, this initialiser runs before the constructor body, so
     * invalidateAll's 0x1 replaces the -1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
