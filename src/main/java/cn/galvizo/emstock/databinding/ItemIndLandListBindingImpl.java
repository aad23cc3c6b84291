/*
 * Binds a list row from three plain values. title becomes the text of titleView, selected chooses
 * between two color resources for that text, and dividerVisible sets the divider's visibility. No
 * observables are registered, so views change only through the setters or invalidateAll. Each of
 * these sets a bit in mDirtyFlags and requests a rebind, which executeBindings then applies.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemIndLandListBindingImpl extends ItemIndLandListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.view.View divider;

    private long mDirtyFlags = -1L;

    public ItemIndLandListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 3 views: the root RelativeLayout at 0, titleView at 1 and the divider at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemIndLandListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 observable slots; bindings[0] becomes the inherited rootLayout field.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[0]);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 meets all three masks used in executeBindings (0x9, 0xa, 0xc).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Boolean ids unbox the argument, so passing null for selected or dividerVisible throws
        // NullPointerException.
        if (143 == variableId) {
            setSelected((boolean) variable);
        } else if (126 == variableId) {
            setDividerVisible((boolean) variable);
        } else if (100 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 0x4 updates only the title text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setDividerVisible(boolean DividerVisible) {
        this.dividerVisible = DividerVisible;
        synchronized (this) {
            // Bit 0x2 updates only the divider visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is nothing to route, so every call reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        boolean dividerVisible = this.dividerVisible;
        java.lang.String title = this.title;
        int titleTextColor = 0;
        int dividerVisibility = 0;

        // Example: setSelected(true) leaves the flags at 0x1. 0x1 & 0x9 passes, so the color is
        // recomputed, while the 0xa and 0xc branches are skipped and the divider and text stay as
        // they are.
        if ((dirtyFlags & 0x9L) != 0) {


            if((dirtyFlags & 0x9L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // getColorFromResource resolves the color resource against titleView; which of the
                // two ids is used depends only on selected.
                titleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(titleView, selected ? 2131100060 : 2131100512);
        }
        // Runs when dividerVisible changed (0x2) or on invalidateAll.
        if ((dirtyFlags & 0xaL) != 0) {


            if((dirtyFlags & 0xaL) != 0) {
                if(dividerVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // the divider keeps its space while hidden
                dividerVisibility = ((dividerVisible) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleView.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): dividerVisible
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): !selected
        flag 5 (0x20L): selected
        flag 6 (0x40L): !dividerVisible
        flag 7 (0x80L): dividerVisible
    */
}
