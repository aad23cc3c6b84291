/*
 * Binds a layout made of a root LinearLayout and one ImageView, with no variables and no observed
 * fields, so binding passes change no views. The flag field only records that a pass is pending:
 * invalidateAll sets it to 1 and executeBindings resets it to 0.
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

public class IncludeFileReaderTitlebarRightItemBindingImpl extends IncludeFileReaderTitlebarRightItemBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public IncludeFileReaderTitlebarRightItemBindingImpl(@Nullable DataBindingComponent dataBindingcomponent,
            @NonNull View view)
    {
        this(dataBindingcomponent, view,
                mapBindings(dataBindingcomponent, view, 2, sIncludes, sViewsWithIds));
    }

    private IncludeFileReaderTitlebarRightItemBindingImpl(DataBindingComponent dataBindingcomponent,
            View view, Object bindings[])
    {
        // Zero observable field slots; slot 1 becomes iconView.
        super(dataBindingcomponent, view, 0, (ImageView) bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // There is nothing to apply; clearing the flag makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        // No fields are ever registered, so no change can trigger a rebind from here.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        return true;
    }

    static 
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps one view id to slot 1, so mapBindings fills the iconView slot by that id.
        sViewsWithIds.put(0x7f09043a, 1);
    }
}
