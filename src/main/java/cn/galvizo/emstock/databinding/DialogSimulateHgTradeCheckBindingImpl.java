/*
 * Themes a dialog holding three labels with three values, a note, a title, two buttons and two
 * dividers. The constructor maps fourteen slots, keeps the three labels itself, and queues a first
 * rebind. executeBindings pulls ten theme values from ThemeUtil.themeHolder and applies them:
 * labels and the note get t3Color, values mostly get t1Color, and the title sits on its own shape
 * background. Observing the holder as local field 0 turns each change into dirty bit 0x1, and
 * invalidateAll's bit 0x2 requests the same full repaint.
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

public class DialogSimulateHgTradeCheckBindingImpl extends DialogSimulateHgTradeCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // check_protocol is found by id into slot 13. It goes to the superclass but receives no
        // theme and keeps its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.check_protocol, 13);
    }
    /**
     * The labels at slots 2, 4 and 6 are held here, since the superclass constructor does not take
     * them.
     */
    @NonNull
    private final android.widget.TextView firstLabel;
    @NonNull
    private final android.widget.TextView secondLabel;
    @NonNull
    private final android.widget.TextView thirdLabel;

    public DialogSimulateHgTradeCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are fourteen slots: 0 to 12 are themed below, and 13 comes from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds));
    }
    private DialogSimulateHgTradeCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, which is used for the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears tags on the thirteen themed views only.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.buttonDivider.setTag(null);
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[2];
        this.firstLabel.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[4];
        this.secondLabel.setTag(null);
        this.thirdLabel = (android.widget.TextView) bindings[6];
        this.thirdLabel.setTag(null);
        this.firstValue.setTag(null);
        this.thirdValue.setTag(null);
        this.noteText.setTag(null);
        this.secondValue.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and asks for the first themed pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x2 outright can drop a waiting 0x1, which changes nothing, since either
                // bit repaints everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set; there are no child bindings to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist; nothing is saved and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme holder; other ids fall through to false.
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
        // The flags are read and zeroed under the lock, which keeps a change made during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeColor = null;
        int t5ColorTheme = 0;
        int shapeRoundDialogBgTheme = 0;
        int c1ColorTheme = 0;
        int l2ColorTheme = 0;
        int c5ColorTheme = 0;
        int selectorAlertdialogRightTheme = 0;
        int t1ColorTheme = 0;
        int shapeSimulateDiaTitleBgTheme = 0;
        int t3ColorTheme = 0;
        int selectorAlertdialogLeftTheme = 0;

        // After a theme change the flags are 0x1, and 0x1 & 0x3 = 0x1, so the holder is read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
                    ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
                    // The registration is refreshed on every pass, so slot 0 follows the holder
                    // currently in ThemeUtil.themeHolder.
                    updateRegistration(0, themeField);

                    if (themeField != null) {
                        themeColor = themeField.get();
                    }

                    // A missing holder or value keeps all ten ints at 0, which clears the resource
                    // backgrounds and makes text and color fills transparent.
                    if (themeColor != null) {
                        // read themeColor.t5Color
                        t5ColorTheme = themeColor.t5Color;
                        // read themeColor.shapeRoundDialogBg
                        shapeRoundDialogBgTheme = themeColor.shapeRoundDialogBg;
                        // read themeColor.c1Color
                        c1ColorTheme = themeColor.c1Color;
                        // read themeColor.l2Color
                        l2ColorTheme = themeColor.l2Color;
                        // read themeColor.c5Color
                        c5ColorTheme = themeColor.c5Color;
                        // read themeColor.selectorAlertdialogRight
                        selectorAlertdialogRightTheme = themeColor.selectorAlertdialogRight;
                        // read themeColor.t1Color
                        t1ColorTheme = themeColor.t1Color;
                        // read themeColor.shapeSimulateDiaTitleBg
                        shapeSimulateDiaTitleBgTheme = themeColor.shapeSimulateDiaTitleBg;
                        // read themeColor.t3Color
                        t3ColorTheme = themeColor.t3Color;
                        // read themeColor.selectorAlertdialogLeft
                        selectorAlertdialogLeftTheme = themeColor.selectorAlertdialogLeft;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The left and right buttons differ in both selector resource and text color; both
            // dividers share l2Color.
            this.leftButton.setBackgroundResource(selectorAlertdialogLeftTheme);
            this.leftButton.setTextColor(t1ColorTheme);
            this.rightButton.setBackgroundResource(selectorAlertdialogRightTheme);
            this.rightButton.setTextColor(c5ColorTheme);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ColorTheme));
            this.rootLayout.setBackgroundResource(shapeRoundDialogBgTheme);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ColorTheme));
            this.firstLabel.setTextColor(t3ColorTheme);
            this.secondLabel.setTextColor(t3ColorTheme);
            this.thirdLabel.setTextColor(t3ColorTheme);
            this.firstValue.setTextColor(t1ColorTheme);
            // thirdValue is the one value in c1Color; firstValue and secondValue use t1Color.
            this.thirdValue.setTextColor(c1ColorTheme);
            this.noteText.setTextColor(t3ColorTheme);
            this.secondValue.setTextColor(t1ColorTheme);
            this.titleText.setBackgroundResource(shapeSimulateDiaTitleBgTheme);
            this.titleText.setTextColor(t5ColorTheme);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
