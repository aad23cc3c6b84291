/*
 * Shows a label inside a FrameLayout root. Its text and right-hand drawable come from the text and
 * icon variables, and its text colour and the root background come from the theme in
 * ThemeUtil.themeHolder. Only the theme holder is observed, as local field 0. Text and icon are
 * plain values, so changing what they show takes another setText or setIcon call. Each setter and
 * each theme change sets its own bit, and executeBindings rewrites only the views whose bits are
 * set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemQuoteFooterBarRightIconBindingImpl extends ItemQuoteFooterBarRightIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemQuoteFooterBarRightIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private ItemQuoteFooterBarRightIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two views are mapped, but only the theme holder is observed, so the local field count is
        // 1.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.root.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in each of the masks 0x9, 0xc and 0xa, so this one bit rewrites the
                // background, colour, text and drawable.
                mDirtyFlags = 0x8L;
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
        // 168: variable id of "text", 164: variable id of "icon"
        if (168 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (164 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            // Ids other than 168 and 164 store nothing and return false.
            variableSet = false;
            }
        return variableSet;
    }

    public void setText(@Nullable java.lang.String Text) {
        // Only bit 0x2 is set, so a new text rewrites the label text without touching the drawable
        // or the theme values.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        // Bit 0x4 alone rewrites the right drawable, and a null icon removes it.
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        // Only BR._all from the theme holder marks bit 0x1, and other field ids return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        android.graphics.drawable.Drawable icon = this.icon;
        ThemeColors themeColors = null;
        int themeSelectorListItem = 0;
        int themeT1Color;

        // The theme is read for 0x1 or 0x8. For example, after setText alone dirtyFlags is 0x2,
        // and 0x2 & 0x9 is 0, so the background and colour are left as they were.
        if ((dirtyFlags & 0x9L) != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    themeColors = themeHolder.get();
                }
                if (themeColors != null) {
                    themeSelectorListItem = themeColors.selectorListItem;
                    themeT1Color = themeColors.t1Color;
                } else {
                    // With no theme, background resource 0 and text colour 0 are written.
                    themeT1Color = 0;
                }
        } else {
            themeT1Color = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.root.setBackgroundResource(themeSelectorListItem);
            this.mboundView1.setTextColor(themeT1Color);
        }
        // 0xc pairs the icon bit with invalidate-all, and 0xa below pairs the text bit with it.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.mboundView1, icon);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): text
        flag 2 (0x4L): icon
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
