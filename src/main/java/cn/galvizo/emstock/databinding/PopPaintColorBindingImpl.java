package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.kanalysis.PaintColorPop;
import java.util.List;

/**
 * Binds layout/pop_paint_color: the root and 0 views, found by their binding tags.
 */
public class PopPaintColorBindingImpl extends PopPaintColorBinding {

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

    public PopPaintColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is mapped. The swatches are its children, reached by index in
        // executeBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PopPaintColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        return false;
    }

    /**
     * All setters raise the same single bit, so any change redraws every swatch.
     */
    public void setColors(@Nullable List<Integer> Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setPaintColor(@Nullable PaintColorPop.ColorListener PaintColor) {
        this.mPaintColor = PaintColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setSelected(@Nullable boolean Selected) {
        this.mSelected = Selected;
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
        // Child i shows entry i of mColors. Children past the list's size, or all of them when the
        // list is null, are GONE. For example, [2, 0] gives child 0 LINE_COLORS.get(2) and child 1
        // LINE_COLORS.get(0). Entries past the child count are not shown.
        for (int i = 0; i < mboundView0.getChildCount(); i++) {
            View swatch = mboundView0.getChildAt(i);
            boolean shown = mColors != null && i < mColors.size();
            swatch.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                // Entries are indexes into LINE_COLORS, not colours. Each must be non-null to
                // unbox and within LINE_COLORS' bounds.
                final int colorIndex = mColors.get(i);
                swatch.setBackgroundColor(cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.BasePaintData.LINE_COLORS.get(colorIndex));
                // The listener in effect at bind time is captured. A later setPaintColor reaches
                // clicks only after the next rebind, and a null listener makes clicks do nothing.
                final PaintColorPop.ColorListener listener = mPaintColor;
                swatch.setOnClickListener(v -> { if (listener != null) listener.onColorSelected(colorIndex); });
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
