package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.sky.libs.widget.TriangleView;

/**
 * Binds layout/layout_quote_clkp_bar: the root and 6 views, found by their binding tags.
 */
public class LayoutQuoteClkpBarBindingImpl extends LayoutQuoteClkpBarBinding {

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

    public LayoutQuoteClkpBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and six tagged views at 1 to 6, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutQuoteClkpBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed, so the colour changes only through setColorIndex.
        super(bindingComponent, root, 0
            , (TriangleView) bindings[1]
            , (TriangleView) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared after mapping; setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.leftTriangle.setTag(null);
        this.rightTriangle.setTag(null);
        this.leftPanel.setTag(null);
        this.centerPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // Leaves a pending pass, so the first executeBindings applies the initial colour value.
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
        // Accepts no variable id; setColorIndex is the only way to set the colour.
        return false;
    }

    /**
     * The value goes unchanged to setBgColor and setBackgroundColor, so it is used as a colour int
     * as it stands.
     */
    public void setColorIndex(@Nullable int ColorIndex) {
        this.mColorIndex = ColorIndex;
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
        // The flags are cleared before the colour is read. A setColorIndex call made during this
        // pass sets the bit again and schedules another pass, so a change is not dropped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The bar, its pointer and its arrow panels take the group's colour.
        this.leftTriangle.setBgColor(mColorIndex);
        this.rightTriangle.setBgColor(mColorIndex);
        this.listView.setBackgroundColor(mColorIndex);
        this.leftPanel.setBackgroundColor(mColorIndex);
        this.centerPanel.setBackgroundColor(mColorIndex);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
