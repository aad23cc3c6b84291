/*
 * Binds a tabbed page to two global observables: ThemeUtil.currentTheme colors the tab indicator
 * and title bar, and NetworkMonitor.networkAvailable drives tvTitle. Each observable marks its own
 * dirty bit (0x1 theme, 0x2 network), and invalidateAll sets 0x4. executeBindings then updates
 * only the views tied to the bits it finds.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.helper.trend.NetworkMonitor;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class PageBussinessBindingImpl extends PageBussinessBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // viewDivider and pageSwitcher are found by id into slots 4 and 5, and no values are bound
        // to them here.
        sViewsWithIds.put(R.id.viewDivider, 4);
        sViewsWithIds.put(R.id.pageSwitcher, 5);
    }
    
    private long mDirtyFlags = -1L;
    
    @NonNull
    private final ConstraintLayout clRoot;

    public PageBussinessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    private PageBussinessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the theme and 1 for the network flag.
        super(bindingComponent, root, 2
                , (View) bindings[4]
                , (TabPageIndicator) bindings[3]
                , (PageSwitcher) bindings[5]
                , (TitleBar) bindings[1]
                , (TextView) bindings[2]
                );
        this.tabIndicator.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.titleBar.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the theme mask 0x5 and the network mask 0x6, so the first pass
                // fills everything.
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
        // Returns true for any id and keeps no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeFlagField((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeField(ObservableField<ThemeColors> modelThemeObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 only for a whole-object change of the network flag; other property ids cause
     * no rebind.
     */
    private boolean onChangeFlagField(ObservableBoolean networkMonitorObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped under the lock, so a flag raised during this pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = null;
        long themeDirtyFlags = 0x5L & dirtyFlags;
        boolean modelGet = false;
        int themeB3Color = 0;
        int themeTitleBarColor = 0;
        int themeL2Color = 0;
        int themeT5Color = 0;

        if (themeDirtyFlags != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                themeB3Color = theme.b3Color;
                themeTitleBarColor = theme.titleBarColor;
                themeL2Color = theme.l2Color;
                themeT5Color = theme.t5Color;
            }
        }
        // Network state is read only when it changed or on a full rebind; a theme-only change
        // skips it.
        long networkDirtyFlags = dirtyFlags & 0x6L;
        if (networkDirtyFlags != 0) {
            ObservableBoolean networkAvailable = NetworkMonitor.networkAvailable;
            updateRegistration(1, networkAvailable);
            if (networkAvailable != null) {
                modelGet = networkAvailable.get();
            }
            // Inverted, so tvTitle depends on the network being unavailable. Example:
            // networkAvailable false gives modelGet true, and a null field leaves modelGet false
            // before the inversion, so it also yields true.
            modelGet = !modelGet;
        }
        // Only tabIndicator and titleBar follow the theme; tvTitle is driven only by the network
        // flag.
        if (themeDirtyFlags != 0) {
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(themeB3Color));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeTitleBarColor));
            this.titleBar.setTitle_bottom_color(themeL2Color);
            this.titleBar.setTitle_txt_color(themeT5Color);
        }
        if (networkDirtyFlags != 0) {
            BindingAdapters.bindGoneUnless(this.tvTitle, modelGet);
        }
    }
}
