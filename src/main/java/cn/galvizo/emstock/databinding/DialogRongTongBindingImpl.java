/*
 * Paints a dialog's views in the current theme: the constructor pulls nine views from the inflated
 * tree and queues a first pass, and executeBindings reads the ThemeColors in ThemeUtil.themeHolder
 * and copies its colors and drawable resources onto them. The holder is watched as local field 0,
 * so a change to it sets a dirty bit and the next rebind repaints every view. mDirtyFlags carries
 * that work from the change callback and invalidateAll to executeBindings, under a lock on this.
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

public class DialogRongTongBindingImpl extends DialogRongTongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Slot 7 is not passed to the superclass, so this class holds that view itself and gives it
     * the l2Color fill.
     */
    @NonNull
    private final android.widget.ImageView backgroundView;

    public DialogRongTongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills nine slots, 0 to 8, one per bound view; the private
        // constructor casts each slot to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewsWithIds));
    }
    private DialogRongTongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.confirmButton.setTag(null);
        this.rootLayout.setTag(null);
        this.backgroundView = (android.widget.ImageView) bindings[7];
        this.backgroundView.setTag(null);
        this.fourthText.setTag(null);
        this.firstText.setTag(null);
        this.fifthText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.sixthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing can drop a pending 0x1. Nothing is lost, because
                // either bit leads executeBindings to the same full repaint.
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
        // The layout declares no variables, so nothing is stored; any id still reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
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
        // The flags are read and cleared under the lock, so a change made during the repaint sets
        // a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeColor = null;
        int shapeRoundDialogBgTheme = 0;
        int t1ColorTheme = 0;
        int c5ColorTheme = 0;
        int selectorSingleAlertdialogTheme = 0;
        int l2ColorTheme = 0;

        // Mask 0x3 tests both bits: after invalidateAll, 0x2 & 0x3 = 0x2; after a theme change,
        // 0x1 & 0x3 = 0x1; either way the theme is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                    ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
                    updateRegistration(0, themeField);

                    if (themeField != null) {
                        themeColor = themeField.get();
                    }

                    // With a null holder or a null value every int stays 0:
                    // setBackgroundResource(0) removes the background, and color 0 is fully
                    // transparent for text and fills.
                    if (themeColor != null) {
                        // read themeColor.selectorSingleAlertdialog
                        selectorSingleAlertdialogTheme = themeColor.selectorSingleAlertdialog;
                        // read themeColor.t1Color
                        t1ColorTheme = themeColor.t1Color;
                        // read themeColor.c5Color
                        c5ColorTheme = themeColor.c5Color;
                        // read themeColor.shapeRoundDialogBg
                        shapeRoundDialogBgTheme = themeColor.shapeRoundDialogBg;
                        // read themeColor.l2Color
                        l2ColorTheme = themeColor.l2Color;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Drawable resources go through setBackgroundResource, while l2Color is wrapped in a
            // ColorDrawable; all six text views share t1Color.
            this.confirmButton.setBackgroundResource(selectorSingleAlertdialogTheme);
            this.confirmButton.setTextColor(c5ColorTheme);
            this.rootLayout.setBackgroundResource(shapeRoundDialogBgTheme);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ColorTheme));
            this.fourthText.setTextColor(t1ColorTheme);
            this.firstText.setTextColor(t1ColorTheme);
            this.fifthText.setTextColor(t1ColorTheme);
            this.secondText.setTextColor(t1ColorTheme);
            this.thirdText.setTextColor(t1ColorTheme);
            this.sixthText.setTextColor(t1ColorTheme);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
