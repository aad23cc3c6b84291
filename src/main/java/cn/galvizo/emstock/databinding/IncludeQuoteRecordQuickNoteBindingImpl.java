/*
 * Binds a quick-note row: a text view shows the note String given to setNote, coloured with the
 * theme's t3Color, beside a checkbox that is only looked up. The theme's ObservableField is
 * watched in local slot 0, but the note is a plain String, so only setNote marks it dirty.
 * executeBindings sets the text under the note or full-rebind bits and the colour under the theme
 * or full-rebind bits.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class IncludeQuoteRecordQuickNoteBindingImpl extends IncludeQuoteRecordQuickNoteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The checkbox is found by id and placed in slot 2, after the root at 0 and the text view
        // at 1, then handed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkBox, 2);
    }
    // bit 0: theme, bit 1: note, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public IncludeQuoteRecordQuickNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteRecordQuickNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, for the theme field.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x5 and 0x6, so a full pass sets both text and colour.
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
        // 197 is the only accepted id; the value is cast to String, so any other type throws
        // ClassCastException.
        if (197 == variableId) {
            setNote((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNote(@Nullable java.lang.String Note) {
        this.note = Note;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> TargetField, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all, as sent by ObservableField.set) marks the theme
            // dirty.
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
        // Stays 0 when the theme is null, which setTextColor treats as a fully transparent colour.
        int androidColorT3Color = 0;
        java.lang.String goodsValue = null;
        ThemeColors largeObservableThemeColors = null;

        // 0x5 is the theme bit 0x1 plus full rebind 0x4, so a setNote call alone (0x2) leaves the
        // colour untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                ObservableField<ThemeColors> themeField = ThemeUtil.themeColors;
                // Registered again on each pass so the listener follows the current
                // ThemeUtil.themeColors object.
                updateRegistration(0, themeField);
                if (themeField != null) {
                    largeObservableThemeColors = themeField.get();
                }
                if (largeObservableThemeColors != null) {
                    androidColorT3Color = largeObservableThemeColors.t3Color;
                }
        }
        // 0x6 is the note bit 0x2 plus full rebind 0x4; a null note is passed on to setText
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            goodsValue = note;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, goodsValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setTextColor(androidColorT3Color);
        }
    }
}
