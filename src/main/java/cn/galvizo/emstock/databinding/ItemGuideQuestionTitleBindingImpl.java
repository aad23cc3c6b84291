/*
 * Binds a guide question-title row: a LinearLayout root holding two TextViews whose text colors
 * follow the shared theme in ThemeUtil.themeHolder. The constructor maps the three views and calls
 * invalidateAll, which sets bit 0x4 and schedules a rebind. executeBindings registers the theme
 * observable in slot 0, so a later theme change comes back through onFieldChange, sets bit 0x1 and
 * triggers another pass. Each pass takes and clears mDirtyFlags under the lock, then recolors both
 * TextViews when bit 0x1 or 0x4 was set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemGuideQuestionTitleBindingImpl extends ItemGuideQuestionTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemGuideQuestionTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the number of bound views; with no includes and no id-only views, they land in
        // bindings[0..2] for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGuideQuestionTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the theme holder as slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit here makes the first executeBindings apply the theme colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 155 is the only variable accepted; any other id returns false so the caller knows it
        // was not set here.
        if (155 == variableId) {
            setQuestionItem((cn.galvizo.acg.data.protocol.guide.GuideQuestionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionItem(@Nullable cn.galvizo.acg.data.protocol.guide.GuideQuestionItem QuestionItem) {
        // Only stores the reference: no dirty bit is set and executeBindings reads nothing from
        // it, so this call changes no view.
        this.mQuestionItem = QuestionItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> StatusThemeField, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; returning true lets the base class
        // schedule the rebind.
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
            // Clearing inside the lock keeps any bits set while the views are being updated for
            // the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> statusTheme = null;
        cn.galvizo.acg.helper.theme.ThemeColors statusThemeGet = null;
        int statusThemeT1Color = 0;
        int statusThemeT3Color = 0;

        // Mask 0x5 is the theme bit plus the full-rebind bit; after invalidateAll, dirtyFlags is
        // 0x4 and 0x4 & 0x5 = 0x4, so the theme is read.
        if ((dirtyFlags & 0x5L) != 0) {



                statusTheme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Re-registering on each pass keeps slot 0 listening to whatever object
                // themeHolder holds now.
                updateRegistration(0, statusTheme);


                if (statusTheme != null) {
                    // read ThemeUtil.themeHolder.get()
                    statusThemeGet = statusTheme.get();
                }


                // With no theme object both colors stay 0, which as an ARGB color int is fully
                // transparent.
                if (statusThemeGet != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    statusThemeT1Color = statusThemeGet.t1Color;
                    // read ThemeUtil.themeHolder.get().t3Color
                    statusThemeT3Color = statusThemeGet.t3Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setTextColor(statusThemeT1Color);
            this.mboundView2.setTextColor(statusThemeT3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): questionItem
        flag 2 (0x4L): null
    flag mapping end*/
}
