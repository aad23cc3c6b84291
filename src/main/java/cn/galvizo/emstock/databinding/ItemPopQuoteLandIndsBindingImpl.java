/*
 * Binds a text label and an up/down flag onto a FrameLayout that holds one TextView. setText and
 * setUp store the value in the inherited label and enabled fields, set a dirty bit (0x1 or 0x2)
 * and request a rebind. executeBindings later takes the pending bits and copies only the changed
 * values onto the text view. invalidateAll sets bit 0x4, which matches both masks, so the first
 * pass writes both the color and the text.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPopQuoteLandIndsBindingImpl extends ItemPopQuoteLandIndsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView textView;

    public ItemPopQuoteLandIndsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for two views with no includes or id-only views, so
        // bindings[0] is the frame and bindings[1] is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPopQuoteLandIndsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing observable is registered, so onFieldChange never triggers
        // a rebind.
        super(bindingComponent, root, 0
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // The layout tags used to find the views are cleared once the views have been captured.
        this.frameLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops earlier bits; that loses nothing
                // because 0x4 alone matches both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a setter or invalidateAll has left a bit that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable is not in this layout;
        // for id 227 the cast unboxes, so a null value throws.
        if (192 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (227 == variableId) {
            setUp((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable java.lang.String Text) {
        this.label = Text;
        synchronized(this) {
            // OR keeps the bits of other pending changes, so one later pass applies all of them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    public void setUp(boolean Up) {
        this.enabled = Up;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = label;
        int textColor = 0;
        boolean up = enabled;

        // For example, setUp(true) leaves 0x2: 0x2 & 0x6 is nonzero, so the color is recomputed,
        // but 0x2 & 0x5 is zero, so the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if(up) {
                            // Bits 0x10 and 0x8 record which branch was taken; nothing later reads
                            // them.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // The flag picks one of two color resources, which are resolved through the text
            // view's context.
            textColor = getColorFromResource(textView, up ? 2131100060 : 2131100512);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.textView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): enabled
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): enabled is false
        flag 4 (0x10L): enabled is true
    flag mapping end*/
}
