/*
 * Themes a dialog of seven labels and seven values, a title, two buttons and two dividers. The
 * constructor maps twenty-two slots, keeps the seven labels locally, and queues a first rebind.
 * executeBindings reads ten values from the ThemeColors in ThemeUtil.themeHolder and spreads them
 * over those views: labels get t3Color, most values get t1Color, and the title gets its own shape
 * background with t5Color. The holder is observed as local field 0, so a change to it sets dirty
 * bit 0x1 and the next rebind repaints everything. invalidateAll uses bit 0x2 for the same full
 * pass, and mDirtyFlags is guarded by a lock on this.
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

public class DialogSimulateAgTradeCheckBindingImpl extends DialogSimulateAgTradeCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ll_content and check_protocol are found by id into slots 20 and 21. They are passed to
        // the superclass but receive no theme, so their tags are kept.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.ll_content, 20);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.check_protocol, 21);
    }
    /**
     * The seven labels sit at the even slots 2 to 14. They are kept here because the superclass
     * does not receive them, and all of them get t3Color.
     */
    @NonNull
    private final android.widget.TextView fifthLabel;
    @NonNull
    private final android.widget.TextView sixthLabel;
    @NonNull
    private final android.widget.TextView seventhLabel;
    @NonNull
    private final android.widget.TextView firstLabel;
    @NonNull
    private final android.widget.TextView secondLabel;
    @NonNull
    private final android.widget.TextView thirdLabel;
    @NonNull
    private final android.widget.TextView fourthLabel;

    public DialogSimulateAgTradeCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 22 slots: 0 to 19 hold the views themed below, and 20 and 21 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludedLayouts, sViewsWithIds));
    }
    private DialogSimulateAgTradeCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding to reserve one observer slot, the one used for the theme
        // holder.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[19]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are reset on the twenty themed views; slots 20 and 21 keep theirs.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.buttonDivider.setTag(null);
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.fifthLabel = (android.widget.TextView) bindings[10];
        this.fifthLabel.setTag(null);
        this.sixthLabel = (android.widget.TextView) bindings[12];
        this.sixthLabel.setTag(null);
        this.seventhLabel = (android.widget.TextView) bindings[14];
        this.seventhLabel.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[2];
        this.firstLabel.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[4];
        this.secondLabel.setTag(null);
        this.thirdLabel = (android.widget.TextView) bindings[6];
        this.thirdLabel.setTag(null);
        this.fourthLabel = (android.widget.TextView) bindings[8];
        this.fourthLabel.setTag(null);
        this.sixthValue.setTag(null);
        this.firstValue.setTag(null);
        this.fifthValue.setTag(null);
        this.thirdValue.setTag(null);
        this.secondValue.setTag(null);
        this.seventhValue.setTag(null);
        this.fourthValue.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 and requests the rebind that first applies the theme.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment may discard a pending 0x1, but both bits select the same
                // repaint, so no update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; with no included layouts, there are no
            // child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables; whatever the id, nothing is kept and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, which holds the theme observable, triggers work; unknown ids return false
        // and cause no rebind.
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
        // The flags are snapshotted and cleared under the lock, so a change that lands mid-pass
        // leaves a new bit and causes another rebind.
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

        // Runs for 0x1, 0x2 or both. For example, the first pass has 0x2, and 0x2 & 0x3 = 0x2 is
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
                    ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
                    // Re-registering on each pass moves the observer to whatever object
                    // ThemeUtil.themeHolder holds now, so a swapped holder is still followed.
                    updateRegistration(0, themeField);

                    if (themeField != null) {
                        themeColor = themeField.get();
                    }

                    // A null holder or value leaves all ten ints at 0: setBackgroundResource(0)
                    // clears backgrounds, and ColorDrawable(0) and text color 0 are transparent,
                    // so the dialog shows no theme colors.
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
            // The two buttons use separate left and right selector resources and different text
            // colors, t1Color and c5Color. Both dividers use the l2Color fill.
            this.leftButton.setBackgroundResource(selectorAlertdialogLeftTheme);
            this.leftButton.setTextColor(t1ColorTheme);
            this.rightButton.setBackgroundResource(selectorAlertdialogRightTheme);
            this.rightButton.setTextColor(c5ColorTheme);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ColorTheme));
            this.rootLayout.setBackgroundResource(shapeRoundDialogBgTheme);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(l2ColorTheme));
            this.fifthLabel.setTextColor(t3ColorTheme);
            this.sixthLabel.setTextColor(t3ColorTheme);
            this.seventhLabel.setTextColor(t3ColorTheme);
            this.firstLabel.setTextColor(t3ColorTheme);
            this.secondLabel.setTextColor(t3ColorTheme);
            this.thirdLabel.setTextColor(t3ColorTheme);
            this.fourthLabel.setTextColor(t3ColorTheme);
            this.sixthValue.setTextColor(t1ColorTheme);
            this.firstValue.setTextColor(t1ColorTheme);
            this.fifthValue.setTextColor(t1ColorTheme);
            // thirdValue alone takes c1Color, and seventhValue takes the label color t3Color; the
            // other values use t1Color.
            this.thirdValue.setTextColor(c1ColorTheme);
            this.secondValue.setTextColor(t1ColorTheme);
            this.seventhValue.setTextColor(t3ColorTheme);
            this.fourthValue.setTextColor(t1ColorTheme);
            // The title gets its own shape resource and t5Color text.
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
