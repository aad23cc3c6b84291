/*
 * Colors a footer made of a root LinearLayout, two plain Views and a TextView from the shared
 * theme alone. The only input is ThemeUtil.themeHolder, registered as local field 0 in
 * executeBindings. Its changes set bit 0x1, invalidateAll sets bit 0x2, and the 0x3 mask refreshes
 * every view when either is set. The root gets b2Color and both plain Views get l2Color. The
 * TextView gets the selectorListItemBgB2 resource as its background and t1Color as its text color.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class FooterIndSettingBindingImpl extends FooterIndSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView3;

    public FooterIndSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 and 3 are the plain Views, and 2 is the TextView passed to
        // the base class as text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FooterIndSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so the call from the constructor already applies
                // the theme once.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeFieldSelectorListItemBgB2 = 0;
        int themeFieldB2Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeField = null;
        int themeFieldT1Color = 0;
        int themeFieldL2Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Re-registered on every theme pass, so a replaced holder object is followed and
                // its changes still reach onFieldChange as local id 0.
                updateRegistration(0, ThemeUtil.themeHolder);
                if (ThemeUtil.themeHolder != null) {
                    // read ThemeUtil.themeHolder
                    themeField = ThemeUtil.themeHolder.get();
                }


                // Without a holder or ThemeColors, all four values stay 0.
                if (themeField != null) {
                    // read themeField.selectorListItemBgB2
                    themeFieldSelectorListItemBgB2 = themeField.selectorListItemBgB2;
                    // read themeField.b2Color
                    themeFieldB2Color = themeField.b2Color;
                    // read themeField.t1Color
                    themeFieldT1Color = themeField.t1Color;
                    // read themeField.l2Color
                    themeFieldL2Color = themeField.l2Color;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // b2Color fills the root and l2Color fills both plain Views, each wrapped in a
            // ColorDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeFieldB2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeFieldL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(themeFieldL2Color));
            // A resource id of 0, as a missing theme gives, makes setBackgroundResource remove the
            // text view's background, while the text color 0 is transparent.
            this.text.setBackgroundResource(themeFieldSelectorListItemBgB2);
            this.text.setTextColor(themeFieldT1Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
