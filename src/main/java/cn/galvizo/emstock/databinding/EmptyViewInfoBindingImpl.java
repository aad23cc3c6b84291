/*
 * Binds a LinearLayout holding a single TextView: the text comes from the plain String passed to
 * setText, and the text colour comes from t3Color of the shared ThemeUtil theme holder. Only the
 * theme is observed. setText and theme callbacks set bits in mDirtyFlags and request a rebind, and
 * executeBindings applies only the parts whose bits are set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class EmptyViewInfoBindingImpl extends EmptyViewInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: theme, bit 1: text, bit 2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    /**
     * Kept private here because the abstract base declares no view fields; it is index 1 of the
     * mapped views.
     */
    @NonNull
    private final TextView textView;

    public EmptyViewInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EmptyViewInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field slot, used for the theme holder. The String text is not
        // observable, so later changes to it reach the view only through setText.
        super(bindingComponent, root, 1
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both masks in executeBindings (0x5 for colour, 0x6 for text),
            // forcing a full bind.
            mDirtyFlags = 0x4L;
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
        // Id 264 is the only variable handled; any other id returns false.
        if (264 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        // Stores the reference and sets bit 1. No listener is registered, because a String cannot
        // report changes.
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Bit 0 is set only for whole-object change notifications; the theme holder's other
            // field ids are ignored.
            case BR._all: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        ThemeColors ThemeField = null;
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        int ThemeTextColor3 = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // Re-registering slot 0 on every theme or full pass follows any new object in
            // ThemeUtil.themeHolder; with no holder or no theme, the colour stays 0.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                // read themeHolder.get()
                ThemeField = themeHolder.get();
            }
            if (ThemeField != null) {
                // read themeHolder.get().t3Color
                ThemeTextColor3 = ThemeField.t3Color;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.textView.setTextColor(ThemeTextColor3);
        }
        // Example: setText("a") leaves dirty = 0x2, so 0x2 & 0x5 is 0 and only the text is written
        // while the colour stays as it was. A null text is passed straight to the adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
