/*
 * Binds three caller-supplied strings and the shared theme to a dialog's icon, arc shape, root
 * background and three text views. Setters and the theme listener only set bits in dirtyFlags and
 * request a rebind. executeBindings later snapshots the bits and updates just the views whose
 * inputs changed. Each string has its own bit, so setting one string rewrites only its own text
 * view, while a theme change restyles all six views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class DialogGetLevel2BindingImpl extends DialogGetLevel2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * mboundView1, mboundView2 and mboundView4 show firstText, secondText and thirdText in that
     * order. Indices 3 and 5 hold the arc shape and icon, which the base class exposes.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    // dirty flag
    private  long dirtyFlags = -1L;
    public DialogGetLevel2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, at indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogGetLevel2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (cn.galvizo.acg.widget.ArcRectShape) bindings[3]
            );
        this.iconImage.setTag(null);
        this.arcShape.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet it falls inside every mask in executeBindings, so the
                // next pass rewrites every view. The other bits are 0x1 for the theme, 0x2 for
                // thirdText, 0x4 for firstText and 0x8 for secondText.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9, 272 and 190 route to thirdText, firstText and secondText. Any other id returns
        // false and changes nothing. A non-String value makes the cast throw.
        if (9 == variableId) {
            setThirdText((java.lang.String) variable);
        }
        else if (272 == variableId) {
            setFirstText((java.lang.String) variable);
        }
        else if (190 == variableId) {
            setSecondText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, marks its own bit, notifies observers of this binding, and
     * then schedules a rebind. A null string is accepted and passed to setText as is.
     */
    public void setThirdText(@Nullable String ThirdText) {
        this.thirdText = ThirdText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setFirstText(@Nullable String FirstText) {
        this.firstText = FirstText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }
    public void setSecondText(@Nullable String SecondText) {
        this.secondText = SecondText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ObservableTheme, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass marks fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The strings are read once into locals, so the pass writes one consistent set even if a
        // setter replaces a field meanwhile.
        java.lang.String thirdText = this.thirdText;
        java.lang.String firstText = this.firstText;
        java.lang.String secondText = this.secondText;
        // Theme
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        // Theme != null
        boolean Theme_JavaLangObjectNull = false;
        // Theme.imgIconCloseDialog
        int TheamImgIconCloseDialog = 0;
        // Theme.t5Color
        int TheamT5Color = 0;
        // Theme.t1Color
        int TheamT1Color = 0;
        // Theme.shapeRoundDialogBgB1
        int TheamShapeRoundDialogBgB1 = 0;
        // Theme.c1Color
        int TheamC1Color = 0;

        // Mask 0x11 means a theme change or a full pass. When Theme is null, every resource id and
        // color stays 0.
        if ((dirtyFlags & 0x11L) != 0) {
            // Theme = ThemeUtil.themeHolder.get()
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering slot 0 is what routes later theme holder changes into onThemeChanged.
            updateRegistration(0, ThemeHolder);
            if (ThemeHolder != null) {
                Theme = ThemeHolder.get();
            }

            Theme_JavaLangObjectNull = (Theme) != (null);
            if (Theme_JavaLangObjectNull) {
                TheamImgIconCloseDialog = Theme.imgIconCloseDialog;

                TheamT5Color = Theme.t5Color;

                TheamT1Color = Theme.t1Color;

                TheamShapeRoundDialogBgB1 = Theme.shapeRoundDialogBgB1;

                TheamC1Color = Theme.c1Color;
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.iconImage, TheamImgIconCloseDialog);
            this.arcShape.setShapeColor(TheamC1Color);
            this.rootLayout.setBackgroundResource(TheamShapeRoundDialogBgB1);
            this.mboundView1.setTextColor(TheamT1Color);
            // mboundView1 and mboundView2 share t1Color, while mboundView4 takes t5Color.
            this.mboundView2.setTextColor(TheamT1Color);
            this.mboundView4.setTextColor(TheamT5Color);
        }
        // Example: after setFirstText alone the flags are 0x4. Since 0x4 & 0x11 is 0, theme
        // styling is skipped; since 0x4 & 0x14 is nonzero, only mboundView1 gets new text.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, firstText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, secondText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, thirdText);
        }
    }
}
