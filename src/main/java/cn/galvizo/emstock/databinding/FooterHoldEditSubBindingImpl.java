/*
 * Paints the footer icon's background with a drawable chosen by the current theme. executeBindings
 * registers ThemeUtil.themeHolder as local field 0 and reads its imgBtnAddOption value. It passes
 * that value to ThemeUtil.getDrawble and sets the result as the icon background. A theme change
 * marks bit 0x1 and invalidateAll marks 0x4; both are covered by the 0x5 mask. The ObservableLong
 * data variable is only stored: setData sets no bit and requests no pass, and executeBindings
 * reads nothing from it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class FooterHoldEditSubBindingImpl extends FooterHoldEditSubBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FooterHoldEditSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout, and 1 is the ImageView handed to the base class as
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FooterHoldEditSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the theme observable, and 1 for data, which onFieldChange
        // maps to bit 0x2.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
        );
        // The base constructor has already assigned icon, so its tag can be cleared right after
        // super.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // 30 is the generated id of the data variable; any other id returns false.
        if (30 == variableId) {
            setData((androidx.databinding.ObservableLong) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable androidx.databinding.ObservableLong Data) {
        this.data = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeData((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(androidx.databinding.ObservableLong Data, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        cn.galvizo.acg.helper.theme.ThemeColors themeField = null;
        android.graphics.drawable.Drawable themeFieldImgBtnAddOptionCnEmoneyActHelperThemeThemeUtilGetDrawbleThemeFieldImgBtnAddOption = null;
        int themeFieldImgBtnAddOption = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // Re-registered on every theme pass, so a replaced holder object is followed and
                // its changes still reach onFieldChange as local id 0.
                updateRegistration(0, ThemeUtil.themeHolder);
                if (ThemeUtil.themeHolder != null) {
                    // read ThemeUtil.themeHolder
                    themeField = ThemeUtil.themeHolder.get();
                }


                // With no holder or no ThemeColors, themeFieldImgBtnAddOption stays 0, and
                // ThemeUtil.getDrawble below is still called, then with 0.
                if (themeField != null) {
                    // read themeField.imgBtnAddOption
                    themeFieldImgBtnAddOption = themeField.imgBtnAddOption;
                }


                // read ThemeUtil.getDrawble(themeField.imgBtnAddOption)
                themeFieldImgBtnAddOptionCnEmoneyActHelperThemeThemeUtilGetDrawbleThemeFieldImgBtnAddOption = ThemeUtil.getDrawble(themeFieldImgBtnAddOption);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The data bit 0x2 is not in this 0x5 mask. For example, flags of 0x2 give 0x2 & 0x5 =
            // 0, so the icon is left as it is.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, themeFieldImgBtnAddOptionCnEmoneyActHelperThemeThemeUtilGetDrawbleThemeFieldImgBtnAddOption);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
