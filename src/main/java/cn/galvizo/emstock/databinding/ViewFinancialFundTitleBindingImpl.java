package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;



/**
 * Binds layout/view_financial_fund_title: the fund detail title, name (value) over code (title), its previous and
 * next arrows dimmed unless there are funds to step through (highlighted).
 */
public class ViewFinancialFundTitleBindingImpl extends ViewFinancialFundTitleBinding {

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
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewFinancialFundTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the two arrows, then the two text views at indexes 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewFinancialFundTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots. The three variables are plain fields, rebound only
        // through their setters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView0.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.icon.setTag(null);
        this.prevIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag for everything. It falls in both masks in executeBindings, so
                // every view is rebound.
                mDirtyFlags = 0x8L;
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
     * Dirty bits are 0x1 for highlighted, 0x2 for title and 0x4 for value.
     */
    public void setHighlighted(@Nullable Object highlighted) {
        this.mHighlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setTitle(@Nullable Object title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setValue(@Nullable Object value) {
        this.mValue = value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called meanwhile sets
            // fresh bits and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xe covers title, value or everything, so a change to either text re-sets both. For
        // example, setTitle gives 0x2, which hits this mask but not 0x9.
        if ((dirtyFlags & 0xeL) != 0) {
            // value is the fund's name, title its code
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mValue == null ? null : mValue.toString());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mTitle == null ? null : mTitle.toString());
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Anything but Boolean.TRUE, null included, gives an alpha of 0.3.
            float arrowAlpha = Boolean.TRUE.equals(mHighlighted) ? 1f : 0.3f;
            this.icon.setAlpha(arrowAlpha);
            this.prevIcon.setAlpha(arrowAlpha);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
