/*
 * Binds the message-center date row: a FrameLayout whose background follows the shared
 * ThemeUtil.currentTheme, and one TextView showing the item's displayTime in the theme's primary
 * text colour. setMessage and the theme callback only set bits in mDirtyFlags; executeBindings
 * takes and clears those bits and updates only the views whose inputs changed. Only the theme
 * field is observed, as local field 0.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.message.MessageCenterAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemMsgCenterDateBindingImpl extends ItemMsgCenterDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // Dirty bits: 0x1 theme, 0x2 message, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemMsgCenterDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root frame and index 1 is the date text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMsgCenterDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, for ThemeUtil.currentTheme.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone drives both branches of executeBindings, because it is part of both
            // masks 0x5 and 0x6.
            mDirtyFlags = 4L;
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
        // Id 155 goes to setMessage; any other id returns false.
        if (155 == variableId) {
            setMessage((MessageCenterAdapter.MessageCenterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable MessageCenterAdapter.MessageCenterItem Message) {
        this.mMessage = Message;
        synchronized (this) {
            // Bit 0x2 only re-reads displayTime; the colours are left untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the theme field sets bit 0x1.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so changes during binding are picked up by the next pass.
            mDirtyFlags = 0L;
        }
        MessageCenterAdapter.MessageCenterItem message = mMessage;
        long themeDirty = 0x5L & dirtyFlags;
        String date = null;
        int backgroundColor = 0;
        int textColorPrimary;
        if (themeDirty != 0L) {
            ObservableField<ThemeColors> currentTheme = ThemeUtil.currentTheme;
            updateRegistration(0, currentTheme);
            ThemeColors theme;
            if (currentTheme != null) {
                theme = currentTheme.get();
            } else {
                theme = null;
            }
            // A missing theme gives 0 for both the background colour and the text colour.
            if (theme != null) {
                backgroundColor = theme.backgroundColor;
                textColorPrimary = theme.textColorPrimary;
            } else {
                textColorPrimary = 0;
            }
        } else {
            textColorPrimary = 0;
        }
        long messageDirty = dirtyFlags & 0x6L;
        // A null item leaves the date null, and that null is still written on a message change.
        if (messageDirty != 0L && message != null) {
            date = message.displayTime;
        }
        // Example: a theme change alone (0x1) matches 0x5 but not 0x6, so only the colours are
        // reapplied.
        if (themeDirty != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.mboundView1.setTextColor(textColorPrimary);
        }
        if (messageDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, date);
        }
    }
}
