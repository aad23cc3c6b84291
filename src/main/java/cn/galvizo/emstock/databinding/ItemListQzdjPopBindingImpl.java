/*
 * Binds a pop-up list row to four variables and the shared theme. The row has a root frame, a
 * check box, a text view and a plain View. Each setter stores its value, ORs one bit into
 * mDirtyFlags and asks for a rebind. The two observed sources, ThemeUtil.theme as local field 0
 * and the checkedState ObservableBoolean as local field 1, set their bits through onFieldChange.
 * executeBindings then snapshots and clears the bits and pushes onto the views only the values
 * whose bits are set. The check box follows checkedState, while the plain checked flag only drives
 * the plain View's visibility.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemListQzdjPopBindingImpl extends ItemListQzdjPopBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-slot table for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemListQzdjPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root frame, 1 the check box handed to the base class, 2 the text
        // view and 3 the plain View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListQzdjPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 for the theme and id 1 for
        // checkedState, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, replacing its all-ones value with 0x20 so the
        // first executeBindings takes every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x21, 0x22, 0x24, 0x28,
                // 0x30), so it forces a full rebind without standing for any one variable.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or observable change and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the value was ignored; ids 126 and 265
        // need a non-null boxed value, because it is unboxed to a primitive.
        boolean variableSet = true;
        if (126 == variableId) {
            setChecked((boolean) variable);
        }
        else if (265 == variableId) {
            setTextColor((int) variable);
        }
        else if (14 == variableId) {
            setCheckedState((androidx.databinding.ObservableBoolean) variable);
        }
        else if (264 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Only bit 0x4 is set, so the next pass passes only the 0x24 test and recomputes the
            // plain View's visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            // Bit 0x8 reaches only the 0x28 test, so only the text view's color is rewritten.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void setCheckedState(@Nullable androidx.databinding.ObservableBoolean CheckedState) {
        // Moves the local-field-1 listener from any previous ObservableBoolean to this one, so
        // later set() calls on it reach onChangeCheckedState and mark bit 0x2.
        updateRegistration(1, CheckedState);
        this.mCheckedState = CheckedState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // For example, setText("A") alone leaves dirtyFlags at 0x10, which passes only the
            // 0x30 test, so just the text view's text is reset.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids other than 0 and 1 are not observed here and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeCheckedState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change needs a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedState(androidx.databinding.ObservableBoolean CheckedState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = mChecked;
        int textColor = mTextColor;
        androidx.databinding.ObservableBoolean checkedState = mCheckedState;
        java.lang.String text = mText;
        boolean checkedStateGet = false;
        int themeL2Color = 0;
        boolean checkedBoolean = false;
        ThemeColors themeGet = null;

        if ((dirtyFlags & 0x24L) != 0) {
                    // read !checked
                    checkedBoolean = !checked;
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // The static theme field is re-registered on each theme or full pass; with no
                // theme field, or a null value in it, the color stays 0.
                ObservableField<ThemeColors> theme = ThemeUtil.theme;
                updateRegistration(0, theme);
                if (theme != null) {
                    themeGet = theme.get();
                }
                if (themeGet != null) {
                    // read theme.l2Color
                    themeL2Color = themeGet.l2Color;
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // A null checkedState leaves checkedStateGet false, so the check box is cleared.
                if (checkedState != null) {
                    // read checkedState.get()
                    checkedStateGet = checkedState.get();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedStateGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView2.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The plain View's background is the theme's l2Color wrapped as a drawable, or color 0
            // when no theme value is present.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(themeL2Color));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Passes the negation of checked: checked=true hands false to bindGoneUnless.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView3, checkedBoolean);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): checkedState
        flag 2 (0x4L): checked
        flag 3 (0x8L): textColor
        flag 4 (0x10L): text
        flag 5 (0x20L): null
    flag mapping end*/
}
