/*
 * Themes a screen with a title bar, five radio buttons in a group, a bottom view and a page
 * switcher. The constructor maps ten view slots, keeps the root privately, clears binding tags and
 * calls invalidateAll. executeBindings reads ThemeUtil.theme, registers on it as local field 0,
 * gives every radio button the same background resource and text color list, and colors the title
 * bar and bottom view. A theme notification reaches onChangeTheme through onFieldChange and sets
 * dirty bit 0x1, so the next pass repeats these writes.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class AtyStrategyPoolHomeBindingImpl extends AtyStrategyPoolHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 8);
        // Slots 8 and 9 come from view ids; slots 0 to 7 are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.pageSwitcher, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AtyStrategyPoolHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AtyStrategyPoolHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Radio buttons are taken from slots 3, 4, 5, 6 and 2 in that order, so radioButtonFive is
        // the view at slot 2; bottomView is slot 7.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[9]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[8]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButtonOne.setTag(null);
        this.radioButtonTwo.setTag(null);
        this.radioButtonThree.setTag(null);
        this.radioButtonFour.setTag(null);
        this.radioButtonFive.setTag(null);
        this.titleBar.setTag(null);
        this.bottomView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 = 2, so the next pass rewrites every radio button, the title bar and
                // the bottom view even without a theme change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this stays true until the first executeBindings
            // clears it.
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
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a BR._all notification sets the theme bit; any single property id returns false and
        // schedules nothing.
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
            // Snapshot and clear under the lock so a theme change arriving during the writes
            // leaves a bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.ColorStateList colorStrategyPoolHeaderText = null;
        int strategyPoolHeaderText = 0;
        int ocAndHcColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        int strategyPoolHeaderBtn = 0;
        int trendStrategyTitleColor = 0;
        int bottomBorderColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    Theme = ThemeUtil.theme;


                    // Index 0 sends this field's callbacks to case 0 of onFieldChange; rereading
                    // ThemeUtil.theme each pass follows any replacement of that static field.
                    updateRegistration(0, Theme);


                    if (Theme != null) {
                        themeColors = Theme.get();
                    }

            if((dirtyFlags & 0x3L) != 0) {
                // With no ThemeColors, all five ints stay 0, so the title bar and bottom view get
                // transparent backgrounds and the radio buttons get resource id 0.
                if(themeColors != null) {
                    // read ThemeColors.selectorStrategyPoolHeaderBtn
                    strategyPoolHeaderBtn = themeColors.selectorStrategyPoolHeaderBtn;
                    // read ThemeColors.selectorColorStrategyPoolHeaderText
                    strategyPoolHeaderText = themeColors.selectorColorStrategyPoolHeaderText;
                    // read ThemeColors.titleBackgroundColor
                    ocAndHcColor = themeColors.titleBackgroundColor;
                    // read ThemeColors.bottomBorderColor
                    bottomBorderColor = themeColors.bottomBorderColor;
                    // read ThemeColors.t5Color
                    trendStrategyTitleColor = themeColors.t5Color;
                }
            }

            // read ThemeUtil.getColorStateList(ThemeColors.selectorColorStrategyPoolHeaderText)
            colorStrategyPoolHeaderText = ThemeUtil.getColorStateList(strategyPoolHeaderText);
        }
        // colorStrategyPoolHeaderText is built outside the null check, so
        // ThemeUtil.getColorStateList still runs, with 0, when the theme has no colors.
        if ((dirtyFlags & 0x3L) != 0) {

            // All five buttons share one background resource and one text color list; a resource
            // id of 0 makes setBackgroundResource clear the background drawable.
            this.radioButtonOne.setBackgroundResource(strategyPoolHeaderBtn);
            this.radioButtonOne.setTextColor(colorStrategyPoolHeaderText);
            this.radioButtonTwo.setBackgroundResource(strategyPoolHeaderBtn);
            this.radioButtonTwo.setTextColor(colorStrategyPoolHeaderText);
            this.radioButtonThree.setBackgroundResource(strategyPoolHeaderBtn);
            this.radioButtonThree.setTextColor(colorStrategyPoolHeaderText);
            this.radioButtonFour.setBackgroundResource(strategyPoolHeaderBtn);
            this.radioButtonFour.setTextColor(colorStrategyPoolHeaderText);
            this.radioButtonFive.setBackgroundResource(strategyPoolHeaderBtn);
            this.radioButtonFive.setTextColor(colorStrategyPoolHeaderText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable((ocAndHcColor)));
            this.titleBar.setTitle_bottom_color(bottomBorderColor);
            this.titleBar.setTitle_txt_color(trendStrategyTitleColor);
            // The bottom view and the title bar's bottom edge both use bottomBorderColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomView, androidx.databinding.adapters.Converters.convertColorToDrawable((bottomBorderColor)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
