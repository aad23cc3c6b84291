/*
 * Colours a footer from the shared ThemeUtil.theme field, its only observable (local field 0, bit
 * 0x1). Bit 0x2 marks a full rebind. On each theme change the root LinearLayout gets a c1Color
 * background, while two plain views and a TextView take t5Color. A foreground ripple colour, read
 * from a colour resource, is applied only on full rebinds. Change callbacks only set bits and
 * request a rebind, and executeBindings consumes them.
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
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class FooterStrategyCustomBindingImpl extends FooterStrategyCustomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public FooterStrategyCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped. Index 1 becomes rootLayout, and the others are kept as the
        // private mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FooterStrategyCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is used, for the theme.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in both the 0x3 colour mask and the 0x2 ripple mask, so the first pass
                // sets colours and the ripple.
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
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        // Only whole-object theme changes count. Any other field id returns false.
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
        // Takes a snapshot of the bits and clears them under the lock, so changes during binding
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeColors = null;
        int themeC1Color = 0;
        int themeT5Color = 0;

        // 0x3 is the theme bit plus the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
                // read ThemeUtil.theme
                ObservableField<ThemeColors> theme = ThemeUtil.theme;
                // Registers on each pass so the listener follows whatever ThemeUtil.theme
                // currently holds.
                updateRegistration(0, theme);
                if (theme != null) {
                    themeThemeColors = theme.get();
                }

                // With no theme both colours stay 0, so every background and the text turn fully
                // transparent.
                if (themeThemeColors != null) {
                    // read theme.c1Color
                    themeC1Color = themeThemeColors.c1Color;
                    // read theme.t5Color
                    themeT5Color = themeThemeColors.t5Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Converters.convertColorToDrawable wraps each colour int as a drawable, because
            // setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeC1Color));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(themeT5Color));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(themeT5Color));
            this.mboundView4.setTextColor(themeT5Color);
        }
        // Only bit 0x2 triggers this, so a plain theme change (0x1) leaves the ripple colour as it
        // was first set.
        if ((dirtyFlags & 0x2L) != 0) {
            // The colour is looked up by its numeric resource id against rootLayout.
            VisibilityUtils.bindForegroundRippleColor(this.rootLayout, getColorFromResource(rootLayout, 2131100470));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
