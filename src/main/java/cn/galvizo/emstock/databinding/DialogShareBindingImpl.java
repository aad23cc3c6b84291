/*
 * Themes a dialog built from eight views. The constructor maps them, keeps the header text view
 * locally, and queues a first rebind. executeBindings then reads ThemeUtil.themeHolder and applies
 * colors and selector backgrounds, with a plain b1Color fill on the root. Watching the holder as
 * local field 0 means a new theme value sets dirty bit 0x1, and the following rebind repaints
 * everything; invalidateAll uses bit 0x2 for the same full pass.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

public class DialogShareBindingImpl extends DialogShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Slot 1 stays in this class because the superclass constructor does not receive it.
     */
    @NonNull
    private final android.widget.TextView headerText;

    public DialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All eight slots come from mapBindings with no id table, and each one is themed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    private DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.headerText = (android.widget.TextView) bindings[1];
        this.headerText.setTag(null);
        this.actionText.setTag(null);
        this.fifthText.setTag(null);
        this.fourthText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Turns the start value into 0x2, so the first executeBindings paints the theme.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing; bit 0x1 would cause the same full repaint anyway.
                mDirtyFlags = 0x2L;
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
        // There is nothing to store: the layout has no variables, and true is returned regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme holder; changes reported for any other slot are ignored.
                return onThemeFieldChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeField, int fieldId) {
        // BR._all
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
            // The flags are copied and then zeroed under the lock, so changes that arrive mid-pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeColor = null;
        int c5ColorTheme = 0;
        int t3ColorTheme = 0;
        int b1ColorTheme = 0;
        int l2ColorTheme = 0;
        int selectorSingleAlertdialogTheme = 0;

        // 0x3 checks both bits. A theme change leaves 0x1, and 0x1 & 0x3 = 0x1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
                    ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
                    // Refreshing the registration on each pass keeps slot 0 on the holder that
                    // ThemeUtil.themeHolder refers to at this moment.
                    updateRegistration(0, themeField);

                    if (themeField != null) {
                        themeColor = themeField.get();
                    }

                    // If either the holder or its value is null, all five ints remain 0, and every
                    // themed view turns transparent or loses its background.
                    if (themeColor != null) {
                        // read themeColor.c5Color
                        c5ColorTheme = themeColor.c5Color;
                        // read themeColor.t3Color
                        t3ColorTheme = themeColor.t3Color;
                        // read themeColor.b1Color
                        b1ColorTheme = themeColor.b1Color;
                        // read themeColor.l2Color
                        l2ColorTheme = themeColor.l2Color;
                        // read themeColor.selectorSingleAlertdialog
                        selectorSingleAlertdialogTheme = themeColor.selectorSingleAlertdialog;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The root and the divider take plain colors wrapped as ColorDrawable. headerText and
            // actionText share the selector resource but differ in text color: t3Color versus
            // c5Color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(b1ColorTheme));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ColorTheme));
            this.headerText.setBackgroundResource(selectorSingleAlertdialogTheme);
            this.headerText.setTextColor(t3ColorTheme);
            this.actionText.setBackgroundResource(selectorSingleAlertdialogTheme);
            this.actionText.setTextColor(c5ColorTheme);
            this.fifthText.setTextColor(t3ColorTheme);
            this.fourthText.setTextColor(t3ColorTheme);
            this.secondText.setTextColor(t3ColorTheme);
            this.thirdText.setTextColor(t3ColorTheme);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
