package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/view_title_guzhidai: the previous and next arrows around the title text.
 */
public class ViewTitleGuzhidaiBindingImpl extends ViewTitleGuzhidaiBinding {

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

    /**
     * The count of 4 gives index 0 to the root, then 1 iconLeft, 2 iconRight and 3 the title text.
     */
    public ViewTitleGuzhidaiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewTitleGuzhidaiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.iconLeft.setTag(null);
        // The lookup is done, so the tags are cleared to leave the views' plain tags free for
        // callers.
        this.iconRight.setTag(null);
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
     * The value is stored before the flag is set, so the queued bind reads the new text.
     */
    public void setText(@Nullable Object text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * The text object is not observed. A change inside it shows only after setText or
     * invalidateAll is called.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first, so a setText call during this pass schedules another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // toString() is read at bind time, so an Integer 5 shows as "5". A mutable object shows
        // its state as of the bind, not as of setText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mText == null ? null : mText.toString());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
