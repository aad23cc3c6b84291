/*
 * Colors the option-analysis screen from the shared theme in ThemeUtil.themeHolder. The
 * constructor fills a four-slot array, passes three typed views to the superclass, keeps the root
 * and then calls invalidateAll, which sets bit 0x2. A theme notification arriving through
 * onFieldChange sets bit 0x1. executeBindings takes and clears the bits under the lock and, when
 * either bit is set, re-reads five theme colors and applies them to the tab indicator, page
 * switcher and title bar.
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
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class ActOptionAnalysisBindingImpl extends ActOptionAnalysisBinding {
	
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No views are looked up by id: every slot comes from mapBindings' pass over the layout, and
     * all four views are tag-cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Four slots: 0 is the root, 1 the title bar, 2 the tab indicator and 3 the page switcher,
     * matching the casts below.
     */
    public ActOptionAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }
    private ActOptionAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TabPageIndicator) bindings[2]
            , (PageSwitcher) bindings[3]
            , (TitleBar) bindings[1]
            );
        this.tabIndicator.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageSwitcher.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Assigning 0x2 replaces any pending bits; the value still passes the 0x3 test in
     * executeBindings, so a full pass follows.
     */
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

    /**
     * No variable is stored: every call returns true and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for BR._all, the id sent when the whole value changes; other ids return
     * false.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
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

    /**
     * Taking the snapshot under the lock means flags raised during this pass stay set for the next
     * one. With a null holder or value, all five colors stay 0 and are applied as 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ThemeJavaLangObjectNullB3Color = 0;
        int ThemeTitleBarBgColor = 0;
        ThemeColors ThemeJavaLangObjectNull = null;
        int ThemeJavaLangObjectNullB1Color = 0;
        int ThemeJavaLangObjectNullT5Color = 0;
        int ThemeJavaLangObjectNullL2Color = 0;
        ObservableField<ThemeColors> Theme = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read Theme
                    Theme = ThemeUtil.themeHolder;
                    // Slot 0 is re-registered on every pass so a replaced holder is followed;
                    // onFieldChange maps slot 0 back to onThemeChanged.
                    updateRegistration(0, Theme);

                    if (Theme != null) {
                        // read Theme.get()
                        ThemeJavaLangObjectNull = Theme.get();
                    }

                if((dirtyFlags & 0x3L) != 0) {
                    if(ThemeJavaLangObjectNull != null) {
                        // read Theme.get().b3Color
                        ThemeJavaLangObjectNullB3Color = ThemeJavaLangObjectNull.b3Color;
                        // read Theme.get().titleBarBgColor
                        ThemeTitleBarBgColor = ThemeJavaLangObjectNull.titleBarBgColor;
                        // read Theme.get().b1Color
                        ThemeJavaLangObjectNullB1Color = ThemeJavaLangObjectNull.b1Color;
                        // read Theme.get().t5Color
                        ThemeJavaLangObjectNullT5Color = ThemeJavaLangObjectNull.t5Color;
                        // read Theme.get().l2Color
                        ThemeJavaLangObjectNullL2Color = ThemeJavaLangObjectNull.l2Color;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2, so the b3, b1 and title bar
            // colors are all reapplied.
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(ThemeJavaLangObjectNullB3Color));
            ViewBindingAdapter.setBackground(this.pageSwitcher, Converters.convertColorToDrawable(ThemeJavaLangObjectNullB1Color));
            this.titleBar.setTitle_txt_color(ThemeJavaLangObjectNullT5Color);
            this.titleBar.setTitle_bottom_color(ThemeJavaLangObjectNullL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeTitleBarBgColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
