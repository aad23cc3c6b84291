/*
 * Paints an about screen from the shared theme: root background, title bar colors, a version text,
 * two divider views, header and footer texts, and four item texts. No variable is bound.
 * ThemeUtil.themeHolder is registered as local field 0 on each pass, so a theme change sets bit
 * 0x1, and invalidateAll sets bit 0x2. The four colored views not given to the base constructor
 * are kept here as private fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 11, a LinearLayout handed to the base class, is listed by resource id, and it
        // is never colored here.
        sViewsWithIds.put(2131299046, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView versionText;
    @NonNull
    private final android.view.View lineTop;
    @NonNull
    private final android.view.View lineBottom;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the theme holder. The casts must follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Slots 0, 4, 6 and 8 (the root, the version text and the two dividers) are not passed to
        // the base constructor, so this class keeps them itself.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (android.widget.TextView) bindings[4];
        this.versionText.setTag(null);
        this.lineTop = (android.view.View) bindings[6];
        this.lineTop.setTag(null);
        this.lineBottom = (android.view.View) bindings[8];
        this.lineBottom.setTag(null);
        this.titleBar.setTag(null);
        this.footerText.setTag(null);
        this.fourthItemText.setTag(null);
        this.thirdItemText.setTag(null);
        this.firstItemText.setTag(null);
        this.secondItemText.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // The all-ones initial flags become 0x2, so the first pass colors every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
                return onChangeThemeStyle((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeStyle(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeStyle, int fieldId) {
        // Only BR._all marks bit 0x1. Other ids return false and change nothing.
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
            // Flags are taken and cleared under one lock, so a change during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeStyleGet = null;
        // 0x3 combines themeStyle (0x1) and invalidateAll (0x2).
        long themeStyleFlags = dirtyFlags & 0x3L;
        int themeStyleGetB1Color = 0;
        int themeStyleGetC5Color;
        int themeStyleGetT3Color;
        int themeStyleGetL2Color;
        int themeStyleGetTitleBgColor;
        int themeStyleGetT5Color;
        int themeStyleGetT1Color;

        if (themeStyleFlags != 0) {
                // read themeStyle
                ObservableField<ThemeColors> themeStyle = ThemeUtil.themeHolder;
                updateRegistration(0, themeStyle);
                // read themeStyle.get()
                if (themeStyle != null) {
                    themeStyleGet = themeStyle.get();
                }
        }
        // The colors are copied outside the flag check. With no theme bit set, themeStyleGet stays
        // null and every color is 0, but the writes below are skipped, so the views keep their
        // previous colors.
        if (themeStyleGet != null) {
            themeStyleGetT1Color = themeStyleGet.t1Color;
            themeStyleGetB1Color = themeStyleGet.b1Color;
            themeStyleGetC5Color = themeStyleGet.c5Color;
            themeStyleGetT3Color = themeStyleGet.t3Color;
            themeStyleGetL2Color = themeStyleGet.l2Color;
            themeStyleGetTitleBgColor = themeStyleGet.titleBgColor;
            themeStyleGetT5Color = themeStyleGet.t5Color;
        } else {
            themeStyleGetT1Color = 0;
            themeStyleGetT5Color = 0;
            themeStyleGetC5Color = 0;
            themeStyleGetT3Color = 0;
            themeStyleGetL2Color = 0;
            themeStyleGetTitleBgColor = 0;
        }

        if (themeStyleFlags != 0) {
            // c5Color colors both divider backgrounds and all four item texts. t3Color colors the
            // header and footer, and t1Color colors only the version text.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeStyleGetB1Color));
            this.versionText.setTextColor(themeStyleGetT1Color);
            ViewBindingAdapter.setBackground(this.lineTop, Converters.convertColorToDrawable(themeStyleGetC5Color));
            ViewBindingAdapter.setBackground(this.lineBottom, Converters.convertColorToDrawable(themeStyleGetC5Color));
            this.titleBar.setTitle_txt_color(themeStyleGetT5Color);
            this.titleBar.setTitle_bottom_color(themeStyleGetL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeStyleGetTitleBgColor));
            this.footerText.setTextColor(themeStyleGetT3Color);
            this.fourthItemText.setTextColor(themeStyleGetC5Color);
            this.thirdItemText.setTextColor(themeStyleGetC5Color);
            this.firstItemText.setTextColor(themeStyleGetC5Color);
            this.secondItemText.setTextColor(themeStyleGetC5Color);
            this.headerText.setTextColor(themeStyleGetT3Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeStyle
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
