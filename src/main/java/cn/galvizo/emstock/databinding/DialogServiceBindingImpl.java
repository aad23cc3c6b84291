/*
 * Themes a dialog with a button, two text views and two line views. The constructor maps eight
 * view slots, keeps the one slot the superclass does not take, and queues a first rebind.
 * executeBindings then reads ThemeUtil.themeHolder and applies its button selector, rounded
 * background, l2Color fill and t2Color text. Slot 0 of the binding observes that holder, so
 * replacing its value marks the binding dirty and the next rebind repaints all six themed views.
 * The bits in mDirtyFlags pass this work from the callbacks to executeBindings under a lock on
 * this.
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

public class DialogServiceBindingImpl extends DialogServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The views with these two ids are looked up by id into slots 6 and 7. They are handed to
        // the superclass but get no theme, and their tags are left as they are.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.rl_qrcode, 6);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.layout_content, 7);
    }
    /**
     * Slot 2 is not passed to the superclass, so it is held here; it shares the l2Color fill with
     * dividerView.
     */
    @NonNull
    private final android.view.View overlayView;

    public DialogServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the array that mapBindings fills; slots 6 and 7 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludedLayouts, sViewsWithIds));
    }
    private DialogServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only on the six views this class themes; the id-mapped slots are left
        // alone.
        this.confirmButton.setTag(null);
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.overlayView = (android.view.View) bindings[2];
        this.overlayView.setTag(null);
        this.topText.setTag(null);
        this.bottomText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 marks a full repaint. A pending 0x1 may be dropped, but it
                // would only trigger the same work.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, the theme holder, is watched; any other id falls through and
                // returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeColor = null;
        int c5ColorTheme = 0;
        int t2ColorTheme = 0;
        int shapeRoundDialogBgTheme = 0;
        int selectorSingleAlertdialogTheme = 0;
        int l2ColorTheme = 0;

        // This is true on the first pass (0x2) and after any theme change (0x1).
        if ((dirtyFlags & 0x3L) != 0) {
                    ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
                    updateRegistration(0, themeField);

                    if (themeField != null) {
                        themeColor = themeField.get();
                    }

                    // A missing holder or value leaves every int at 0, so backgrounds are removed
                    // and text and fills turn transparent.
                    if (themeColor != null) {
                        // read themeColor.c5Color
                        c5ColorTheme = themeColor.c5Color;
                        // read themeColor.t2Color
                        t2ColorTheme = themeColor.t2Color;
                        // read themeColor.shapeRoundDialogBg
                        shapeRoundDialogBgTheme = themeColor.shapeRoundDialogBg;
                        // read themeColor.selectorSingleAlertdialog
                        selectorSingleAlertdialogTheme = themeColor.selectorSingleAlertdialog;
                        // read themeColor.l2Color
                        l2ColorTheme = themeColor.l2Color;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // dividerView and overlayView get the same l2Color ColorDrawable, and the two text
            // views share t2Color.
            this.confirmButton.setBackgroundResource(selectorSingleAlertdialogTheme);
            this.confirmButton.setTextColor(c5ColorTheme);
            this.rootLayout.setBackgroundResource(shapeRoundDialogBgTheme);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ColorTheme));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.overlayView, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ColorTheme));
            this.topText.setTextColor(t2ColorTheme);
            this.bottomText.setTextColor(t2ColorTheme);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
