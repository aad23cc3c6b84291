package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.ObservableBoolean;
import cn.galvizo.acg.act.quote.kanalysis.PaintLineWidthPop;

/**
 * Binds layout/pop_paint_line_width: the root and 0 views, found by their binding tags.
 */
public class PopPaintLineWidthBindingImpl extends PopPaintLineWidthBinding {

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

    public PopPaintLineWidthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PopPaintLineWidthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the enabled observable.
        super(bindingComponent, root, 1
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

    public void setEnabledObservable(@Nullable ObservableBoolean EnabledObservable) {
        this.mEnabledObservable = EnabledObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * The value is a child index: the child at this position is drawn as selected.
     */
    public void setLineWidth(@Nullable int LineWidth) {
        this.mLineWidth = LineWidth;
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

    public void setWidthOption(@Nullable PaintLineWidthPop.LineWidthListener WidthOption) {
        this.mWidthOption = WidthOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any change to the observable marks a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Observation follows the current observable on every pass. Setting null leaves nothing
        // observed.
        updateRegistration(0, mEnabledObservable);
        // A null observable means enabled.
        boolean enabled = mEnabledObservable == null || mEnabledObservable.get();
        // Child order defines the widths: option i reports width i. For example, with mLineWidth 2
        // the third child is selected at alpha 1 and the rest at 0.5. A value outside the child
        // range selects none.
        for (int i = 0; i < mboundView0.getChildCount(); i++) {
            final int width = i;
            View option = mboundView0.getChildAt(i);
            option.setSelected(i == mLineWidth);
            option.setAlpha(i == mLineWidth ? 1f : 0.5f);
            option.setEnabled(enabled);
            // The listener in effect at bind time is captured. A null listener makes clicks do
            // nothing.
            final PaintLineWidthPop.LineWidthListener listener = mWidthOption;
            option.setOnClickListener(v -> { if (listener != null) listener.onWidthSelected(width); });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
