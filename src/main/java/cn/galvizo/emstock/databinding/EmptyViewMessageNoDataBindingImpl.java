/*
 * Binds a ConstraintLayout holding one TextView. The background comes from b2Color and the text
 * colour from t3Color of the shared ThemeUtil theme, and the text comes from the String passed to
 * setText. The theme holder is the only observed value: setText and theme notifications set bits
 * in mDirtyFlags and request a rebind. executeBindings then writes the theme values and the text
 * separately, according to those bits.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class EmptyViewMessageNoDataBindingImpl extends EmptyViewMessageNoDataBinding {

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
    /**
     * Index 0 of the mapped views; its background follows the theme.
     */
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final TextView textView;

    public EmptyViewMessageNoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The tagged tree holds two views: the container and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EmptyViewMessageNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single listener slot, 0, is used for the theme holder; the text is a plain String and
        // is not observed.
        super(bindingComponent, root, 1
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 rather than OR-ing leaves exactly the full-rebind bit, which passes
            // both masks used in executeBindings.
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
        // Handles only variable id 264; any other id returns false.
        if (264 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        // Setting the same text again still marks bit 1 and schedules a rebind, since no equality
        // check is made.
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
                // Slot 0 is the only registered observable, so any other slot reports no change.
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeField(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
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
            // Taking and clearing under the lock lets changes that arrive mid-bind set fresh bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        String text = this.text;
        ThemeColors ThemeField = null;
        ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
        int ThemeColor0B2 = 0;
        int ThemeTextColor2T3 = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // Re-registering on each theme or full pass keeps the listener on the current holder
            // object; if the holder or its value is null, both colours stay 0.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                // read themeHolder.get()
                ThemeField = themeHolder.get();
            }
            if (ThemeField != null) {
                // read themeHolder.get().b2Color
                ThemeColor0B2 = ThemeField.b2Color;
                // read themeHolder.get().t3Color
                ThemeTextColor2T3 = ThemeField.t3Color;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The b2Color int becomes a ColorDrawable background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(ThemeColor0B2));
            this.textView.setTextColor(ThemeTextColor2T3);
        }
        // Example: a theme change alone sets dirty = 0x1, which fails the 0x6 mask, so the text is
        // left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
