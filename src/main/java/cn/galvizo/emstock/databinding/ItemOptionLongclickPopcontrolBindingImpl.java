/*
 * Binds one long-press pop control entry. titleView shows text, and the root ripple, title colour
 * and background view take colours from ThemeUtil.currentTheme, watched in local slot 0. setText
 * and theme changes set bits 0x2 and 0x1, and executeBindings refreshes only the matching views,
 * with 0x4 forcing a full pass.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemOptionLongclickPopcontrolBindingImpl extends ItemOptionLongclickPopcontrolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemOptionLongclickPopcontrolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root LinearLayout, 1 titleView, 2 backgroundView. sViewsWithIds is null,
        // so no view is located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemOptionLongclickPopcontrolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (View) bindings[2]
        );
        this.backgroundView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x4, which both masks in executeBindings include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 23 is the one setText notifies; other ids return false and leave text unchanged.
        if (23 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            // Bit 0x2 only refreshes titleView's text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value change of the theme field marks bit 0x1. Returning true lets the base
        // class schedule the rebind.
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
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags under the lock, so changes made during the
            // pass are kept for the next one.
            mDirtyFlags = 0;
        }
        // theme.b4Color
        int themeB4Color = 0;
        // theme.t5Color
        int themeT5Color = 0;
        // theme
        ThemeColors theme_ = null;
        String text = this.text;

        if ((dirtyFlags & 0x5L) != 0) {
                ObservableField<ThemeColors> theme = ThemeUtil.currentTheme;
                // Re-registered on every theme or full pass, so slot 0 tracks the current value of
                // the static field.
                updateRegistration(0, theme);

                // read theme
                if (theme != null) {
                    theme_ = theme.get();
                }
            // Without a theme, both colours stay 0, which is a fully transparent ARGB value.
            if (theme_ != null) {
                    // read theme.b4Color
                    themeB4Color = theme_.b4Color;
                    // read theme.t5Color
                    themeT5Color = theme_.t5Color;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The ripple uses b4, while titleView's text and backgroundView's colour drawable both
            // use t5, so the line and the text share one colour.
            BindingAdapters.bindForegroundRippleColor(this.rootLayout, themeB4Color);
            this.titleView.setTextColor(themeT5Color);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(themeT5Color));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 means text changed or a full pass is due; a null text is passed straight to
            // setText.
            TextViewBindingAdapter.setText(this.titleView, text);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
