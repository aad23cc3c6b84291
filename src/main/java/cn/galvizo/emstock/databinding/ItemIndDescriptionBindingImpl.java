/*
 * Binds a description row. The description string becomes the text of descriptionView, the
 * highlighted flag picks the root layout's bottom padding, and the shared theme supplies the text
 * color. Setters record a dirty bit and request a rebind, and executeBindings consumes the bits
 * and touches only the affected views. The theme holder is the only observable and is registered
 * at local field 0.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemIndDescriptionBindingImpl extends ItemIndDescriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionView;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemIndDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 2 views are collected: the root LinearLayout at index 0 and the description TextView at
        // 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemIndDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 observable slot, used only by the theme holder.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[1];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask tested in executeBindings (0xa, 0x9, 0xc), so all three
            // outputs are rebound.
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
        // The boolean cast unboxes the argument, so a null variable for the highlighted id throws
        // NullPointerException.
        if (126 == variableId) {
            setHighlighted((boolean) variable);
        } else if (264 == variableId) {
            setDescription((java.lang.String) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized (this) {
            // Bit 0x2 triggers only the padding branch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
        synchronized (this) {
            // Bit 0x4 triggers only the text branch, so a description change does not re-read the
            // theme.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only BR._all notifications from the theme holder set bit 0x1; other ids return false,
        // and no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed in one locked step; a setter running during the bind
            // adds new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean highlighted = this.highlighted;
        java.lang.String description = this.description;
        float rootLayoutPaddingBottom = 0;
        int themeTextColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeGet = null;

        // Runs when highlighted changed (0x2) or on invalidateAll (0x8).
        if ((dirtyFlags & 0xaL) != 0) {


            if((dirtyFlags & 0xaL) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // getDimension returns a pixel size as a float; which of the two dimension
                // resources is used depends only on highlighted.
                rootLayoutPaddingBottom = ((highlighted) ? (rootLayout.getResources().getDimension(2131167676)) : (rootLayout.getResources().getDimension(2131166403)));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Read on a theme change (0x1) or invalidateAll; registering slot 0 here keeps the
            // binding subscribed to the static holder.
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            if (theme != null) {
                themeGet = theme.get();
            }
            if (themeGet != null) {
                // A missing theme leaves the text color at 0, which is fully transparent.
                themeTextColor = themeGet.textColor;
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, rootLayoutPaddingBottom);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.descriptionView.setTextColor(themeTextColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): highlighted
        flag 2 (0x4L): description
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): !highlighted
        flag 5 (0x20L): highlighted
    */
}
