/*
 * Applies the app-wide theme colors from ThemeUtil.themeHolder to a title bar, a tab indicator, a
 * page switcher, an inner container and three text views. The layout has no variables, and the
 * theme observable registered as local field 0 is its only input. A theme change or invalidateAll
 * sets a dirty bit. executeBindings then reads and clears the bits under the lock and reapplies
 * every color in one pass.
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

public class AtyFinancialDingqiBindingImpl extends AtyFinancialDingqiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * bindings[0] is the root layout and bindings[3] is an inner container. Both are kept here
     * because the base class exposes only the six named views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public AtyFinancialDingqiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 tagged views, indices 0 through 7, which the private constructor
        // hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AtyFinancialDingqiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the theme observable. Named views are passed by binding index:
        // for example, bindings[2] becomes tabIndicator and bindings[7] becomes pageSwitcher.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[2]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[7]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.tabIndicator.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.pageSwitcher.setTag(null);
        this.titleBar.setTag(null);
        this.summaryView.setTag(null);
        this.rateView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, forcing the full theme pass
                // on the next bind.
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
                return onChangeThemeUtilThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeUtilThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        // Only BR._all, the id ObservableField reports when its value is set, marks the theme
        // dirty. Returning true asks the base class to rebind.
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
            // The flags are copied and cleared under the lock, so a theme change during the pass
            // sets a fresh bit and schedules another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorAccentUsuallyThemeHolderTabLayoutNormal = 0;
        int colorAccentUsuallyThemeHolderBBackground = 0;
        int colorAccentUsuallyThemeHolderL1ColorThemeHolderTabLayoutBTab = 0;
        int mboundView0AndroidColorTransparentThemeHolderBTab = 0;
        ObservableField<ThemeColors> ThemeUtilThemeHolder = null;
        int colorAccentTheme = 0;
        int ThemeUtilThemeHolderT4Color = 0;
        int titleBarBackgroundColor = 0;
        ThemeColors ThemeHolder = null;

        // Theme and full-rebind bits lead to the same work, so both share mask 0x3. The theme
        // observable is registered again each pass to follow whatever ThemeUtil.themeHolder holds
        // now. With no theme holder, every color below stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeUtilThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilThemeHolder);
            if (ThemeUtilThemeHolder != null) {
                ThemeHolder = ThemeUtilThemeHolder.get();
            }

            if (ThemeHolder != null) {
                colorAccentUsuallyThemeHolderBBackground = ThemeHolder.b2Color;
                colorAccentUsuallyThemeHolderTabLayoutNormal = ThemeHolder.b1Color;
                colorAccentUsuallyThemeHolderL1ColorThemeHolderTabLayoutBTab = ThemeHolder.b3Color;
                ThemeUtilThemeHolderT4Color = ThemeHolder.t3Color;
                colorAccentTheme = ThemeHolder.l2Color;
                titleBarBackgroundColor = ThemeHolder.titleBarBgColor;
                mboundView0AndroidColorTransparentThemeHolderBTab = ThemeHolder.t5Color;
            }
        }
        // Color ints become ColorDrawables for the backgrounds. With a missing theme, the 0 values
        // give transparent backgrounds and transparent text.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(colorAccentUsuallyThemeHolderL1ColorThemeHolderTabLayoutBTab));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(colorAccentUsuallyThemeHolderBBackground));
            ViewBindingAdapter.setBackground(this.pageSwitcher, Converters.convertColorToDrawable(colorAccentUsuallyThemeHolderTabLayoutNormal));
            // The title text takes t5Color and the title bottom color takes l2Color. The three
            // text views below share t3Color.
            this.titleBar.setTitle_txt_color(mboundView0AndroidColorTransparentThemeHolderBTab);
            this.titleBar.setTitle_bottom_color(colorAccentTheme);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarBackgroundColor));
            this.summaryView.setTextColor(ThemeUtilThemeHolderT4Color);
            this.rateView.setTextColor(ThemeUtilThemeHolderT4Color);
            this.dateView.setTextColor(ThemeUtilThemeHolderT4Color);
        }
    }
    // dirty flag bits: 0x1 theme, 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
