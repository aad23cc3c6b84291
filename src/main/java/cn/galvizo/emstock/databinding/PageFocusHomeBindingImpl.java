package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

/**
 * Binds layout/page_focus_home: the root and 5 views, found by their binding tags.
 */
public class PageFocusHomeBindingImpl extends PageFocusHomeBinding {

    /**
     * No included layouts and no views found by id only, so mapBindings finds every view by its
     * binding tag.
     */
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

    public PageFocusHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slot 0 is the root LinearLayout and slots 1 to 5
        // are the views passed to the base class, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageFocusHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabPageIndicator) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (PageSwitcher) bindings[4]
            , (TitleBar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once the views are mapped. The root gets its own tag from
        // setRootTag below.
        this.mboundView0.setTag(null);
        this.tabIndicator.setTag(null);
        this.imageView.setTag(null);
        this.frameLayout.setTag(null);
        this.pageSwitcher.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0 is set. This layout binds no expressions, so one bit stands for the whole
     * binding.
     */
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind here. Clearing the flags is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
