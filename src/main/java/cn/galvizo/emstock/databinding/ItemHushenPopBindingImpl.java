/*
 * Binds a pop-up list row. The text view shows mText in the theme's t1 color, and a divider takes
 * the theme's l2 color and becomes invisible whenever mSelected is false. Dirty bits are 0x1
 * theme, 0x2 selected, 0x4 text and 0x8 full invalidate. Setters set their bit and request a
 * rebind, and executeBindings clears the bits and updates only the views whose inputs changed. The
 * theme field is the single observable, watched in registration slot 0.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemHushenPopBindingImpl extends ItemHushenPopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View viewDivider13;

    public ItemHushenPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHushenPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used, for the theme field, and the text view is handed to the
        // superclass, which stores it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.textView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewDivider13 = (android.view.View) bindings[2];
        this.viewDivider13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of each mask in executeBindings, so it rebinds text, colors and
                // divider visibility together.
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
        // setSelected takes a boolean, so the Boolean passed for id 235 is unboxed and must not be
        // null.
        if (235 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (192 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme, int fieldId) {
        // Only whole-object theme changes reported as BR._all mark bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Marks 0x4, which is inside the 0xc mask, so only the text is reapplied for a new string.
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock so changes made during the pass trigger
            // a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        java.lang.String text = mText;
        ThemeColors theme = null;
        // 0 is View.VISIBLE, the value kept when the row is selected.
        int dividerVisibility = 0;
        int theme1T1Color;
        int theme1L2Color;

        // 0x9 is the theme and full-invalidate bits; a null theme gives both colors 0.
        if ((dirtyFlags & 0x9L) != 0) {
                ObservableField<ThemeColors> Theme = ThemeUtil.theme;
                updateRegistration(0, Theme);

                if (Theme != null) {
                    theme = Theme.get();
                }

                if (theme != null) {
                    theme1T1Color = theme.t1Color;
                    theme1L2Color = theme.l2Color;
                } else {
                    theme1L2Color = 0;
                    theme1T1Color = 0;
                }
        } else {
            theme1L2Color = 0;
            theme1T1Color = 0;
        }
        long selectedFlags = dirtyFlags & 0xaL;
        // 0xa covers a selection change or a full invalidate; for example, setSelected(false) sets
        // 0x2 and the divider becomes INVISIBLE.
        if (selectedFlags != 0) {
            if (selectedFlags != 0) {
                dirtyFlags |= selected ? 0x20L : 0x10L;
            }
            // the divider only shows on the selected item
            if (!selected) {
                dividerVisibility = View.INVISIBLE;
            }
        }
        // 0xc covers a new text or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.textView.setTextColor(theme1T1Color);
            // The divider's background is a color drawable built from the theme's l2 color, so it
            // follows theme changes with the text color.
            ViewBindingAdapter.setBackground(this.viewDivider13, Converters.convertColorToDrawable(theme1L2Color));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.viewDivider13.setVisibility(dividerVisibility);
        }
    }
}
