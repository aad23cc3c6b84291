/*
 * Colors a sixteen-view layout with the shared theme and fills six of its texts from one of two
 * fixed sets chosen by holdingMode. Two sources feed mDirtyFlags: the theme holder, observed as
 * local field 0 (bit 0x1), and setHoldingMode (bit 0x2). invalidateAll sets bit 0x4, which both
 * masks include. executeBindings takes the bits under the lock, re-reads only what its masks
 * select, then writes backgrounds, text colors and texts. Every view comes from a binding tag,
 * none from an id.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class ActivityOptionImportHomeBindingImpl extends ActivityOptionImportHomeBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; each slot is filled from its binding tag.
        sViewsWithIds = null;
    }
    /**
     * Slot 0, the root, which executeBindings also gives the b1Color background.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView stepOneTitle;
    @NonNull
    private final android.widget.TextView stepOneDesc;
    /**
     * The step buttons get only a theme drawable resource as background, never text.
     */
    @NonNull
    private final android.widget.ImageButton stepOneButton;
    @NonNull
    private final android.widget.TextView stepTwoTitle;
    @NonNull
    private final android.widget.TextView stepTwoDesc;
    @NonNull
    private final android.widget.ImageButton stepTwoButton;
    @NonNull
    private final android.widget.TextView stepThreeTitle;
    @NonNull
    private final android.widget.TextView stepThreeDesc;
    @NonNull
    private final android.widget.ImageButton stepThreeButton;
    @NonNull
    private final android.widget.TextView stepFourTitle;
    @NonNull
    private final android.widget.TextView stepFourDesc;
    @NonNull
    private final android.widget.ImageButton stepFourButton;

    public ActivityOptionImportHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, indexes 0 to 15, all used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityOptionImportHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // importButton comes from slot 15, titleBar from slot 1 and tipView from slot 5; slot
        // order does not follow field order, so these indexes must be checked against the layout
        // when it changes.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.importButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepOneTitle = (android.widget.TextView) bindings[10];
        this.stepOneTitle.setTag(null);
        this.stepOneDesc = (android.widget.TextView) bindings[11];
        this.stepOneDesc.setTag(null);
        this.stepOneButton = (android.widget.ImageButton) bindings[12];
        this.stepOneButton.setTag(null);
        this.stepTwoTitle = (android.widget.TextView) bindings[13];
        this.stepTwoTitle.setTag(null);
        this.stepTwoDesc = (android.widget.TextView) bindings[14];
        this.stepTwoDesc.setTag(null);
        // stepTwoButton sits at slot 2, apart from the other step-two views at 13 and 14.
        this.stepTwoButton = (android.widget.ImageButton) bindings[2];
        this.stepTwoButton.setTag(null);
        this.stepThreeTitle = (android.widget.TextView) bindings[3];
        this.stepThreeTitle.setTag(null);
        this.stepThreeDesc = (android.widget.TextView) bindings[4];
        this.stepThreeDesc.setTag(null);
        this.stepThreeButton = (android.widget.ImageButton) bindings[6];
        this.stepThreeButton.setTag(null);
        this.stepFourTitle = (android.widget.TextView) bindings[7];
        this.stepFourTitle.setTag(null);
        this.stepFourDesc = (android.widget.TextView) bindings[8];
        this.stepFourDesc.setTag(null);
        this.stepFourButton = (android.widget.ImageButton) bindings[9];
        this.stepFourButton.setTag(null);
        this.titleBar.setTag(null);
        this.tipView.setTag(null);
        setRootTag(root);
        // Forces a first pass that applies both theme and texts.
        invalidateAll();
    }

    /**
     * 0x4 lies inside both 0x5 and 0x6, so one call refreshes theme and texts together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by setHoldingMode, the theme callback or invalidateAll is still
     * unconsumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 124 is the id setHoldingMode announces; the value must be a non-null Boolean, since the cast
     * result is unboxed to boolean and null would throw NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (124 == variableId) {
            setHoldingMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is tested only by mask 0x6, so a mode change recomputes the six texts and skips the
     * theme reads.
     */
    @Override
    public void setHoldingMode(boolean HoldingMode) {
        this.mHoldingMode = HoldingMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers hear of the change first; requestRebind then schedules executeBindings.
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    /**
     * Only slot 0 is observed; holdingMode is a plain field and reaches the views through
     * setHoldingMode instead.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColors((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-value change of the holder marks bit 0x1; other field ids are ignored and cause no
     * rebind.
     */
    private boolean onChangeThemeColors(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: setHoldingMode(true) on an already bound screen leaves flags at 0x2; 0x2 & 0x5 is
     * 0, so colors stay, and 0x2 & 0x6 is 0x2, so texts are taken from the true branches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so bits set while views are written wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every text in this pass follows the same mode.
        boolean holdingModeBoolean = mHoldingMode;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        int themeColorsShapeCircleC6 = 0;
        int themeColorsT1Color = 0;
        int themeColorsB1Color = 0;
        int themeColorsT3Color = 0;
        int themeColorsL2Color = 0;
        int themeColorsT5Color = 0;
        int importButtonBgShapeBgC1Radius = 0;
        int themeColorsC5Color = 0;
        int themeColorsTitleBgColor = 0;
        java.lang.String holdingModeBooleanStepThreeT = null;
        java.lang.String holdingModeBooleanStepFour = null;
        java.lang.String holdingModeBooleanStepFour1 = null;
        java.lang.String holdingModeBooleanStepOneT = null;
        java.lang.String holdingModeBooleanStepTwoD = null;
        java.lang.String holdingModeBooleanStepThr = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // read ThemeUtil.themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Re-registered each pass so the listener tracks the current holder object.
                updateRegistration(0, themeHolder);

                if (themeHolder != null) {
                    themeColors = themeHolder.get();
                }

                // A null holder or null colors leaves every value at 0.
                if (themeColors != null) {
                    // read themeColors.shapeCircleC6
                    themeColorsShapeCircleC6 = themeColors.shapeCircleC6;
                    // read themeColors.t1Color
                    themeColorsT1Color = themeColors.t1Color;
                    // read themeColors.b1Color
                    themeColorsB1Color = themeColors.b1Color;
                    // read themeColors.t3Color
                    themeColorsT3Color = themeColors.t3Color;
                    // read themeColors.l2Color
                    themeColorsL2Color = themeColors.l2Color;
                    // read themeColors.t5Color
                    themeColorsT5Color = themeColors.t5Color;
                    // read themeColors.shapeBgC1Radius
                    importButtonBgShapeBgC1Radius = themeColors.shapeBgC1Radius;
                    // read themeColors.c5Color
                    themeColorsC5Color = themeColors.c5Color;
                    // read themeColors.titleBgColor
                    themeColorsTitleBgColor = themeColors.titleBgColor;
                }
        }

        // Either the mode bit or the full-invalidation bit.
        if ((dirtyFlags & 0x6L) != 0) {

                if((dirtyFlags & 0x6L) != 0) {
                    if(holdingModeBoolean) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Each of the six if/else pairs selects one of two fixed literals: true takes the
                // first branch, false the second.
                if(holdingModeBoolean) {
                    holdingModeBooleanStepThreeT = "3\u3001\u9009\u62e9\u6301\u4ed3";
                }
                else {
                    holdingModeBooleanStepThreeT = "3\u3001\u9009\u62e9\u80a1\u7968";
                }
                if(holdingModeBoolean) {
                    holdingModeBooleanStepFour = "4\u3001\u4e00\u952e\u52a0\u5bfc\u5165\u6301\u4ed3";
                }
                else {
                    holdingModeBooleanStepFour = "4\u3001\u4e00\u952e\u52a0\u81ea\u9009";
                }
                if(holdingModeBoolean) {
                    holdingModeBooleanStepFour1 = "\u7cfb\u7edf\u4f1a\u5bf9\u56fe\u7247\u8fdb\u884c\u8bc6\u522b\uff0c\u67e5\u627e\u51fa\u76f8\u5e94\u7684\u6301\u4ed3";
                }
                else {
                    holdingModeBooleanStepFour1 = "\u7cfb\u7edf\u4f1a\u5bf9\u56fe\u7247\u8fdb\u884c\u8bc6\u522b\uff0c\u67e5\u627e\u51fa\u76f8\u5e94\u7684\u80a1\u7968";
                }
                if(holdingModeBoolean) {
                    holdingModeBooleanStepOneT = "\u5168\u90e8\u6dfb\u52a0\u8fdb\u60a8\u7684\u6301\u4ed3\u5217\u8868";
                }
                else {
                    holdingModeBooleanStepOneT = "\u5168\u90e8\u6dfb\u52a0\u8fdb\u60a8\u7684\u81ea\u9009\u80a1\u5217\u8868";
                }
                if(holdingModeBoolean) {
                    holdingModeBooleanStepTwoD = "\u4e0a\u4f20\u4f60\u7684\u4ea4\u6613APP\u6301\u4ed3\u622a\u56fe";
                }
                else {
                    holdingModeBooleanStepTwoD = "\u4e0a\u4f20\u622a\u56fe\u6216\u5bf9\u51c6\u7535\u8111\u663e\u793a\u5668\u62cd\u7167";
                }
                if(holdingModeBoolean) {
                    holdingModeBooleanStepThr = "\u67e5\u770b\u8bc6\u522b\u7ed3\u679c\uff0c\u5e76\u9009\u4e2d\u8981\u5173\u6ce8\u7684\u6301\u4ed3";
                }
                else {
                    holdingModeBooleanStepThr = "\u67e5\u770b\u8bc6\u522b\u7ed3\u679c\uff0c\u5e76\u9009\u4e2d\u8981\u5173\u6ce8\u7684\u80a1\u7968";
                }
        }
        // Runs on a theme change or full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

            // shapeBgC1Radius and shapeCircleC6 are used as drawable resource ids, unlike the
            // color ints given to setTextColor; a 0 left by a missing theme removes the
            // background.
            this.importButton.setBackgroundResource(importButtonBgShapeBgC1Radius);
            this.importButton.setTextColor(themeColorsT5Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsB1Color));
            // All four step groups share t1Color for titles, t3Color for descriptions and
            // shapeCircleC6 for buttons, so one theme field restyles every step.
            this.stepOneTitle.setTextColor(themeColorsT1Color);
            this.stepOneDesc.setTextColor(themeColorsT3Color);
            this.stepOneButton.setBackgroundResource(themeColorsShapeCircleC6);
            this.stepTwoTitle.setTextColor(themeColorsT1Color);
            this.stepTwoDesc.setTextColor(themeColorsT3Color);
            this.stepTwoButton.setBackgroundResource(themeColorsShapeCircleC6);
            this.stepThreeTitle.setTextColor(themeColorsT1Color);
            this.stepThreeDesc.setTextColor(themeColorsT3Color);
            this.stepThreeButton.setBackgroundResource(themeColorsShapeCircleC6);
            this.stepFourTitle.setTextColor(themeColorsT1Color);
            this.stepFourDesc.setTextColor(themeColorsT3Color);
            this.stepFourButton.setBackgroundResource(themeColorsShapeCircleC6);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsTitleBgColor));
            this.titleBar.setTitle_bottom_color(themeColorsL2Color);
            this.titleBar.setTitle_txt_color(themeColorsT5Color);
            // tipView alone takes c5Color.
            this.tipView.setTextColor(themeColorsC5Color);
        }
        // Texts are written only when the mode bit or the full-invalidation bit is set, so a theme
        // change never rewrites them.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepOneTitle, holdingModeBooleanStepThreeT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepOneDesc, holdingModeBooleanStepThr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepTwoTitle, holdingModeBooleanStepFour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepTwoDesc, holdingModeBooleanStepOneT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepThreeDesc, holdingModeBooleanStepTwoD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepFourDesc, holdingModeBooleanStepFour1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): holdingMode
        flag 2 (0x4L): null
    flag mapping end*/
}
