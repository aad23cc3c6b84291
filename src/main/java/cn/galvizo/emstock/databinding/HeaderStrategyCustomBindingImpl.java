/*
 * Keeps the content TextView's colour in step with ThemeUtil.themeHolder. A theme notification
 * sets bit 0x1 and requests a rebind, and the constructor's invalidateAll sets bit 0x2.
 * executeBindings then re-registers the theme listener and applies t2Color, falling back to 0 when
 * the holder or its value is null.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class HeaderStrategyCustomBindingImpl extends HeaderStrategyCustomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvContent;

    public HeaderStrategyCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeaderStrategyCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which is the theme holder.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; mask 0x3 in executeBindings covers it together with the
                // theme bit.
                mDirtyFlags = 0x2L;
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

    /**
     * The class has no variable field, so nothing is stored; the method returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-field notification marks the theme dirty; other ids return false and cause no
     * rebind.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so that a theme change during the pass
        // triggers another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsT2Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;

        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> viewModelTheme = null;


        if ((dirtyFlags & 0x3L) != 0) {


                    // read ThemeUtil.themeHolder
                    viewModelTheme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Re-attaches the slot 0 listener to whatever the holder is now; null detaches it.
            updateRegistration(0, viewModelTheme);


                    if (viewModelTheme != null) {
                        // read ThemeUtil.themeHolder.get()
                        theme = viewModelTheme.get();
                    }


                    if (theme != null) {
                        // read theme.t2Color
                        colorsT2Color = theme.t2Color;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied on every pass that has a flag set, since the mask is the same 0x3 used
            // above.
            this.tvContent.setTextColor(colorsT2Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
