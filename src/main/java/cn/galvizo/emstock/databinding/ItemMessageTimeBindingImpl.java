/*
 * Binds a single time label whose root view is itself the DigitalTextView. setTime stores the
 * string and marks bit 0x2, a theme change marks 0x1, and executeBindings writes the text and the
 * theme's v3Color only for the groups whose bits are set. The constructor must wire mboundView0
 * before invalidateAll sets the full-refresh bit 0x4.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemMessageTimeBindingImpl extends ItemMessageTimeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView0;

    public ItemMessageTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // There is one bound view: index 0 is the root, so the label and the root are the same
        // object.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMessageTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (cn.galvizo.acg.widget.DigitalTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is present in both masks used by executeBindings (0x5 and 0x6), so this bit
                // alone refreshes both colour and text.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // An unknown id returns false. Id 267 casts to String, so a value of another type throws
        // ClassCastException.
        if (267 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolderTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolderTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolderTheme, int fieldId) {
        // Only whole-object notifications set 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that a setTime during binding leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String time = mTime;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderTheme = null;
        int theme = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeGetValue = null;

        // 0x5 is the theme bit or full refresh. With no theme or no value the colour stays 0,
        // which is fully transparent as an ARGB int.
        if ((dirtyFlags & 0x5L) != 0) {

                // read themeHolder.theme
                themeHolderTheme = cn.galvizo.acg.util.ThemeUtil.theme;

                // Registering on each theme pass keeps later theme changes flowing to
                // onFieldChange.
                updateRegistration(0, themeHolderTheme);

                if (themeHolderTheme != null) {
                    // read themeHolder.theme.get()
                    themeHolderThemeGetValue = themeHolderTheme.get();
                }

                if (themeHolderThemeGetValue != null) {
                    // read themeHolder.theme.get().v3Color
                    theme = themeHolderThemeGetValue.v3Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setTextColor(theme);
        }
        // 0x6 is the time bit or full refresh, so a theme change alone leaves the text untouched.
        // A null time is passed on as is.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder.theme
        flag 1 (0x2L): time
        flag 2 (0x4L): null
    flag mapping end*/
}
