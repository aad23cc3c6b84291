package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/pop_paint_text_size: the root and 0 views, found by their binding tags.
 */
public class PopPaintTextSizeBindingImpl extends PopPaintTextSizeBinding {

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

    public PopPaintTextSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because only the root is tagged. bindings[0] is the LinearLayout whose
        // children are the size options.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PopPaintTextSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0 and onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first rebind fills in the labels, selection and click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit. Every setter sets it too, so any variable change
                // rebuilds all options.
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
        // Refuses every id, so the variables can only be set through the typed setters.
        return false;
    }

    public void setChecked(@Nullable Object checked) {
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setLineWidth(@Nullable Object lineWidth) {
        this.mLineWidth = lineWidth;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setListener(@Nullable cn.galvizo.acg.act.quote.kanalysis.PaintTextSizePop.TextSizeListener listener) {
        this.mListener = listener;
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
            // Cleared before the variables are read, so a setter that runs during this pass marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        // A null or non-Integer width gives -1. No child index matches -1, so every option shows
        // unselected at half alpha.
        int current = mLineWidth instanceof Integer ? (Integer) mLineWidth : -1;
        // Every child must be a TextView. Child i gets label sizeLabel(i) and reports i when
        // tapped, so the third child reports 2.
        for (int i = 0; i < mboundView0.getChildCount(); i++) {
            final int size = i;
            android.widget.TextView option = (android.widget.TextView) mboundView0.getChildAt(i);
            option.setText(cn.galvizo.acg.act.quote.kanalysis.PaintTextSizePop.sizeLabel(i));
            option.setSelected(i == current);
            option.setAlpha(i == current ? 1f : 0.5f);
            // Copied on each pass, so a click uses the listener present at the last rebind. With a
            // null listener, clicks do nothing.
            final cn.galvizo.acg.act.quote.kanalysis.PaintTextSizePop.TextSizeListener listener = mListener;
            option.setOnClickListener(v -> { if (listener != null) listener.onSizeSelected(size); });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
