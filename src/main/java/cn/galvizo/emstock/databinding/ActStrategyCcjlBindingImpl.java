/*
 * Binds the strategy screen's title bar to the shared theme holder in ThemeUtil. A change on the
 * holder sets bit 0x1 and requests a rebind, and executeBindings then copies the theme's t5, l2
 * and title bar background colours onto titleBar. No model variable exists, and the page switcher
 * is only located, never bound.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

public class ActStrategyCcjlBindingImpl extends ActStrategyCcjlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Two bits: 0x1 means the theme changed and 0x2 means invalidate all; the constructor sets 0x2
     * before the first bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Maps this view id to slot 2 of the bindings array, so mapBindings finds the page
        // switcher by id rather than by a binding tag.
        sViewsWithIds.put(2131298050, 2);
    }

    public ActStrategyCcjlBindingImpl(@Nullable DataBindingComponent _bindingComponent,
                                      @NonNull View _root) {
        // Three slots: 0 is the root layout, 1 the title bar and 2 the page switcher.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes,
                sViewsWithIds));
    }

    private ActStrategyCcjlBindingImpl(DataBindingComponent _bindingComponent, View _root,
                                       Object[] _bindings) {
        // A single local observable slot, used for the theme holder.
        super(_bindingComponent, _root, 1, (PageSwitcher) _bindings[2],
                (TitleBar) _bindings[1]);
        this.mboundView0 = (LinearLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone matches the 0x3 mask in executeBindings, so the next pass reads and
            // applies the theme.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Nothing is stored, and the result is true for whatever id is passed.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only a whole-value notification (BR._all) from the holder sets bit 0x1; other property
        // ids schedule nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        int ThemeL2Color = 0;
        int ThemeTitleBarBg = 0;
        int ThemeT5 = 0;

        // 0x3 is theme (0x1) or invalidate all (0x2), the only two bits this binding uses.
        if ((dirtyFlags & 0x3L) != 0) {


            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;

            // Registering on every pass keeps a listener on the holder so later theme changes
            // return through onChangeTheme; a null holder clears slot 0.
            updateRegistration(0, themeHolder);

            if (themeHolder != null) {
                theme = themeHolder.get();
            }

            // When no theme is set, all three colours stay 0, and the title bar gets colour 0 for
            // its text, bottom line and background.
            if (theme != null) {
                // read theme.l2Color
                ThemeL2Color = theme.l2Color;
                // read theme.titleBarBgColor
                ThemeTitleBarBg = theme.titleBarBgColor;
                // read theme.t5Color
                ThemeT5 = theme.t5Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle_txt_color(ThemeT5);
            this.titleBar.setTitle_bottom_color(ThemeL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeTitleBarBg));
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
