/*
 * Keeps a dialog's buttons, bar, divider, close image and message text in step with the shared
 * theme. The constructor maps seven views, clears their tags and calls invalidateAll.
 * executeBindings then reads ThemeUtil.themeHolder, observes it as field 0 and applies background
 * resources and colors from it. A theme change arrives through onFieldChange, which sets bit 0x1
 * and returns true so another pass runs.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class DialogAccountMergeBindingImpl extends DialogAccountMergeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // icon_image is found by id into slot 6; it takes no theme value, and its tag is not
        // cleared below.
        sViewsWithIds.put(R.id.icon_image, 6);
    }

    public DialogAccountMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAccountMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // buttonBar comes from bindings[0], the layout root, so no separate root field is kept.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.closeImage.setTag(null);
        this.buttonBar.setTag(null);
        this.dividerView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; with the theme bit 0x1 it forms the 0x3 mask used
                // in executeBindings.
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
        // There are no layout variables, so the id and value are ignored and every call returns
        // true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // Only the whole-object notice that ObservableField.set sends marks the theme dirty.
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
            // The flags are copied and zeroed together under the lock, so a change during the pass
            // leaves a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeHolderThemeGetSelectorAlertdialogRight = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderThemeGet = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeGet1 = null;
        int themeHolderThemeGetSelectorAlertdialogLeft = 0;
        int themeHolderThemeGetT1Color = 0;
        int themeHolderThemeGetShapeRoundDialogBg = 0;
        int themeHolderThemeGetC5Color = 0;
        int themeHolderThemeGetL2Color = 0;

        // Both bits lead to the same full pass; there is no partial update in this layout.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read ThemeUtil.themeHolder
                    themeHolderThemeGet = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, themeHolderThemeGet);
            if (themeHolderThemeGet != null) {
                themeHolderThemeGet1 = themeHolderThemeGet.get();
            }
            // If the holder or its value is null every value stays 0: setBackgroundResource(0)
            // removes a background and color 0 is transparent.
            if (themeHolderThemeGet1 != null) {
                themeHolderThemeGetSelectorAlertdialogRight = themeHolderThemeGet1.selectorAlertdialogRight;
                themeHolderThemeGetT1Color = themeHolderThemeGet1.t1Color;
                themeHolderThemeGetC5Color = themeHolderThemeGet1.c5Color;
                themeHolderThemeGetSelectorAlertdialogLeft = themeHolderThemeGet1.selectorAlertdialogLeft;
                themeHolderThemeGetShapeRoundDialogBg = themeHolderThemeGet1.shapeRoundDialogBg;
                themeHolderThemeGetL2Color = themeHolderThemeGet1.l2Color;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftButton.setBackgroundResource(themeHolderThemeGetSelectorAlertdialogRight);
            this.leftButton.setTextColor(themeHolderThemeGetT1Color);
            this.rightButton.setBackgroundResource(themeHolderThemeGetSelectorAlertdialogLeft);
            this.rightButton.setTextColor(themeHolderThemeGetC5Color);
            // convertColorToDrawable wraps the int color in a ColorDrawable so setBackground can
            // take it; the divider below gets the same l2 color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.closeImage, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderThemeGetL2Color));
            this.buttonBar.setBackgroundResource(themeHolderThemeGetShapeRoundDialogBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderThemeGetL2Color));
            this.messageText.setTextColor(themeHolderThemeGetT1Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
