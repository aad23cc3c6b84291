/*
 * Applies theme colors and drawable resources from the shared ThemeUtil.themeHolder to the
 * option-record dialog's two buttons, its container and its two text views. The constructor
 * locates the five views through mapBindings and calls invalidateAll, which marks a full refresh
 * and requests a rebind. executeBindings then reads the holder, registers a listener on it in slot
 * 0 and pushes the values to the views. When the holder reports a change, onFieldChange routes it
 * to onThemeChanged, which marks bit 1 so that the next executeBindings repeats the same work.
 * Every read and write of the flags is synchronized on the instance, because listener callbacks
 * write them and rebinds read them.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class DialogOptionRecordBindingImpl extends DialogOptionRecordBinding {
    /**
     * Bit set of pending updates: bit 1 means the theme holder changed and bit 2 means a full
     * refresh. The constructor's invalidateAll replaces this initial all-ones value with 2.
     */
    private long dirtyFlags = -1;

    public DialogOptionRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated layout. With no include table and
        // no id table, every view is found through its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogOptionRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which the theme holder uses. Each array index here
        // must match the slot that view received in mapBindings.
        super(bindingComponent, root, 1, (Button) bindings[4], (Button) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // Clears the tag that mapBindings used to find each view, so the tag no longer holds
        // binding data.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.buttonContainer.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so that the first executeBindings paints every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including a lone theme change.
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ObservableField<ThemeColors> object_themeHolder = (ObservableField<ThemeColors>) object;
                return onThemeChanged(object_themeHolder, fieldId);
            default:
                break;
        }
        return false;
    }

    /**
     * Only a whole-object notification (BR._all) marks the theme dirty. ObservableField.set sends
     * exactly that, so storing a new ThemeColors object triggers a rebind.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> themeHolder, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets a new bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<ThemeColors> object_themeHolder_get = null;
        ThemeColors ThemeUtil_dot_themeHolder_get = null;
        int darwable_shapeBtnOptionRecordNegRadiusThemeColor = 0;
        int textViewT1Color = 0;
        int darwable_shapeBtnUpdateVersionRadiusThemeColor = 0;
        int layoutImgBgOptionRecordDialog = 0;
        int textViewT5Color = 0;
        int textViewC1Color = 0;
        // Mask 3 covers both a theme change and a full refresh. updateRegistration(0, ...) moves
        // the listener if ThemeUtil.themeHolder now points at a different ObservableField.
        if ((dirtyFlags & 3) != 0) {
            object_themeHolder_get = ThemeUtil.themeHolder;
            updateRegistration(0, object_themeHolder_get);
            ThemeUtil_dot_themeHolder_get = object_themeHolder_get == null ? null : object_themeHolder_get.get();
            // If there is no holder or no ThemeColors, every value stays 0. The views below then
            // get no background resource and a text color of 0, which is fully transparent.
            if (ThemeUtil_dot_themeHolder_get != null) {
                darwable_shapeBtnOptionRecordNegRadiusThemeColor += ThemeUtil_dot_themeHolder_get.shapeBtnOptionRecordNegRadius;
                darwable_shapeBtnUpdateVersionRadiusThemeColor += ThemeUtil_dot_themeHolder_get.shapeBtnUpdateVersionRadius;
                textViewT1Color = textViewT1Color + ThemeUtil_dot_themeHolder_get.t1Color;
                textViewC1Color = textViewC1Color + ThemeUtil_dot_themeHolder_get.c1Color;
                layoutImgBgOptionRecordDialog = layoutImgBgOptionRecordDialog + ThemeUtil_dot_themeHolder_get.imgBgOptionRecordDialog;
                textViewT5Color = textViewT5Color + ThemeUtil_dot_themeHolder_get.t5Color;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The theme fields passed to setBackgroundResource are drawable resource ids, while
            // the ones passed to setTextColor are color ints. t1Color is used for both the confirm
            // button text and the title.
            this.confirmButton.setBackgroundResource(darwable_shapeBtnOptionRecordNegRadiusThemeColor);
            this.confirmButton.setTextColor(textViewT1Color);
            this.cancelButton.setBackgroundResource(darwable_shapeBtnUpdateVersionRadiusThemeColor);
            this.cancelButton.setTextColor(textViewT5Color);
            this.buttonContainer.setBackgroundResource(layoutImgBgOptionRecordDialog);
            this.titleText.setTextColor(textViewT1Color);
            this.messageText.setTextColor(textViewC1Color);
        }
    }

    /**
     * Null include and id tables tell mapBindings that this layout has no included layouts and no
     * views looked up by id.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
