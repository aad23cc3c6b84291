/*
 * Binds an empty list message whose only input is the shared ThemeUtil.theme observable. The
 * layout's root is itself the message TextView, and its text color follows the theme's t3Color. A
 * theme change sets bit 0x1 and invalidateAll sets 0x2; executeBindings updates the color when
 * either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeListEmptyViewBindingImpl extends IncludeListEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView messageView;

    // 0x1: theme, 0x2: full rebind
    private long dirtyFlags = -1L;

    public IncludeListEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, and bindings[0] is the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds));
    }
    private IncludeListEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.messageView = (TextView) bindings[0];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; with it alone, executeBindings still applies the
                // theme color, because its mask 0x3 includes that bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets the theme bit; any other field id returns false.
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copied and cleared under the lock, so a theme change during this pass is kept for
            // the next one.
            this.dirtyFlags = 0;
        }
        ThemeColors theme = null;
        long themeFlags = dirtyFlags & 0x3L;
        int textColor = 0;

        // If the observable or its value is null, textColor stays 0 (fully transparent) and that
        // value is still written to the view.
        if (themeFlags != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                textColor = theme.t3Color;
            }
        }
        if (themeFlags != 0) {
            this.messageView.setTextColor(textColor);
        }
    }
}
