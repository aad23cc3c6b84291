/*
 * Colors the progress dialog's message text from the shared theme holder. The constructor hands
 * the two mapped views to the base binding, clears their tags and calls invalidateAll, so the
 * first binding pass always runs. After that, a change reported by the theme holder sets a dirty
 * bit and requests a rebind, and executeBindings copies the theme's t5Color into messageText. The
 * dirtyFlags long is the only state shared between the observer callback and the binding pass, and
 * every read or write of it happens under the object lock.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class DialogCustomProgressBindingImpl extends DialogCustomProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = -1L;
    public DialogCustomProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views mapBindings collects: index 0 is the root FrameLayout and
        // index 1 is the message TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogCustomProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the theme holder, which is
        // registered later in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.messageText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variables exist for this layout, so every id is reported as accepted while
            // nothing is stored.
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
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ObservableTheme, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A theme change that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Theme
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        // Theme != null
        boolean Theme_JavaLangObjectNull = false;
        // Theme.t5Color
        int TheamT5Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Theme = ThemeUtil.themeHolder.get()
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering local field 0 attaches the listener to the theme holder, which is how
            // later theme changes reach onFieldChange.
            updateRegistration(0, ThemeHolder);
            if (ThemeHolder != null) {
                Theme = ThemeHolder.get();
            }

            // With no holder or no theme value, TheamT5Color stays 0, so the message gets the
            // fully transparent ARGB color 0.
            Theme_JavaLangObjectNull = (Theme) != (null);
            if (Theme_JavaLangObjectNull) {
                TheamT5Color = Theme.t5Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageText.setTextColor(TheamT5Color);
        }
    }
}
