/*
 * Shows an image inside a frame for a message ad row, using the bound message string directly as
 * the image URI for BindingAdapters.bindImageUriExt. setMessage, or setVariable with id 98, stores
 * the string, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the lock and reapplies the URI when either bit
 * is set. No observable is registered, so these calls are the only triggers.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.binding.BindingAdapters;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemMessageAdBindingImpl extends ItemMessageAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final SimpleDraweeView adImage;

    public ItemMessageAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMessageAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameLayout = (FrameLayout)bindings[0];
        this.frameLayout.setTag(null);
        this.adImage = (SimpleDraweeView)bindings[1];
        this.adImage.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with bit 2, so the first bind runs even while the message is
        // still null.
        this.invalidateAll();
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String messageData = this.message;

        // Mask 3 covers bit 1 (new message) and bit 2 (full rebind); a null message is passed on
        // unchanged.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.bindImageUriExt(this.adImage, messageData);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The cast makes a value that is not a String throw ClassCastException, while null is
        // accepted.
        if (98 == variableId) {
            this.setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
