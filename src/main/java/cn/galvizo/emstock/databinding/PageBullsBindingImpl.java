/*
 * Colors a page whose root, title bar and title text follow ThemeUtil.currentTheme, the only
 * observable it watches. A theme change sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * reads the theme and writes backgrounds and text colors whenever either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;

public class PageBullsBindingImpl extends PageBullsBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // viewPager is found by id into slot 3 and gets no bound values; slots 0 to 2 come from
        // tagged views.
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    
    private long mDirtyFlags = -1L;
    
    @NonNull
    private final LinearLayout llRoot;

    public PageBullsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private PageBullsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for the theme field.
        super(bindingComponent, root, 1
                , (TitleBar) bindings[1]
                , (TextView) bindings[2]
                , (ViewPager) bindings[3]
                );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.titleBar.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 theme mask, so the first pass paints every themed view.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(ObservableField<ThemeColors> modelThemeObservableField, int fieldId) {
        // Only whole-object notifications mark the theme dirty; other property ids return false
        // and cause no rebind.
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
            // Bits are swapped out under the lock, so a theme change that arrives during a pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = null;
        long themeDirtyFlags = dirtyFlags & 0x3L;
        int themeB2Color = 0;
        int themeT3Color = 0;
        int themeTitleBarColor = 0;
        int themeL2Color = 0;
        int themeT5Color = 0;

        if (themeDirtyFlags != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            // Registering slot 0 on every pass keeps the listener on ThemeUtil.currentTheme in
            // place.
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            // With no theme, every color stays 0, and those zeros are still written to the views
            // below.
            if (theme != null) {
                themeB2Color = theme.b2Color;
                themeT3Color = theme.t3Color;
                themeTitleBarColor = theme.titleBarColor;
                themeL2Color = theme.l2Color;
                themeT5Color = theme.t5Color;
            }
        }
        if (themeDirtyFlags != 0) {
            ViewBindingAdapter.setBackground(this.llRoot, Converters.convertColorToDrawable(themeB2Color));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeTitleBarColor));
            this.titleBar.setTitle_bottom_color(themeL2Color);
            this.titleBar.setTitle_txt_color(themeT5Color);
            this.tvTitle.setTextColor(themeT3Color);
        }
    }
}
