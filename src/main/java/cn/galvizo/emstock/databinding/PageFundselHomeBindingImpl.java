package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

/**
 * Binds layout/page_fundsel_home: the bar and the page switcher, on the theme's background.
 */
public class PageFundselHomeBindingImpl extends PageFundselHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding tags, so mapBindings finds them by id: root goes to
        // slot 1 and page_switcher to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.root, 1);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.page_switcher, 2);
    }

    public PageFundselHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageFundselHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleBar) bindings[1]
            , (PageSwitcher) bindings[2]
            );
        // Slot 0 is the root itself; its binding tag is cleared before setRootTag marks it.
        root.setTag(null);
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
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the theme is bound, so the background follows the theme as of the last pass; a
        // later theme change shows only after invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no theme, the background is left as the layout set it.
        if (ThemeUtil.getTheme() != null) {
            getRoot().setBackgroundColor(ThemeUtil.getTheme().backgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
