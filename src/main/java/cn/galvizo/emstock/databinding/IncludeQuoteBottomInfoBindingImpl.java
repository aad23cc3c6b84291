/*
 * Binds a quote's bottom info section to the shared theme read from ThemeUtil.themeHolder. Two
 * plain views get background colors, a text view gets a text color and the tab bar gets a
 * background. mDirtyFlags gets 0x1 from theme changes and 0x10 from invalidateAll, and
 * executeBindings acts on either bit. The three layout variables are stored in the fields, but
 * they set no bits and request no rebind, so the views here depend only on the theme.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.WebViewEx;

public class IncludeQuoteBottomInfoBindingImpl extends IncludeQuoteBottomInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no expressions. Four ids map to slots 5 to 8, which become flTop,
        // flBottom, webView and llContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296925, 5);
        sViewsWithIds.put(2131297450, 6);
        sViewsWithIds.put(R.id.webview, 7);
        sViewsWithIds.put(2131297568, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final TextView mboundView4;

    public IncludeQuoteBottomInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 are tagged views and 5 to 8 are the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteBottomInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3, the tab bar, is the only tagged view passed to the base class; indices 0, 1, 2
        // and 4 are kept in the private mboundView fields.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar) bindings[3]
            , (WebViewEx) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tabBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies within the 0x11 mask that executeBindings tests, so all four views are
                // recolored.
                mDirtyFlags = 0x10L;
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
        // 134, 71 and 137 select expanded, goods and tabsVisible. The boolean cases unbox, so a
        // null passed with id 134 or 137 throws NullPointerException.
        if (134 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (71 == variableId) {
            setGoods((Goods) variable);
        }
        else if (137 == variableId) {
            setTabsVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mExpanded = Expanded;
    }
    public void setGoods(@Nullable Goods Goods) {
        this.mGoods = Goods;
    }
    @Override
    public void setTabsVisible(boolean TabsVisible) {
        this.mTabsVisible = TabsVisible;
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
        switch (fieldId) {
            // Only BR._all marks the theme dirty with 0x1; other property ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so bits set during the pass survive for the next
            // one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeObservableField = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeTheme = null;
        int themeB2Color = 0;
        int themeB3Color = 0;
        int themeL2Color = 0;
        int themeT3Color = 0;

        if ((dirtyFlags & 0x11L) != 0) {



                // read theme
                themeObservableField = ThemeUtil.themeHolder;
            // Redone on each pass, so the listener tracks the holder instance that is current at
            // that moment.
            updateRegistration(0, themeObservableField);


                if (themeObservableField != null) {
                    // read theme.get()
                    themeTheme = themeObservableField.get();
                }


                // If the holder or its value is null, all four colors stay 0, and those zeros are
                // still applied below.
                if (themeTheme != null) {
                    // read theme.get().b2Color
                    themeB2Color = themeTheme.b2Color;
                    // read theme.get().b3Color
                    themeB3Color = themeTheme.b3Color;
                    // read theme.get().t3Color
                    themeT3Color = themeTheme.t3Color;
                    // read theme.get().l2Color
                    themeL2Color = themeTheme.l2Color;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Colors are wrapped in drawables because setBackground takes a Drawable. mboundView1
            // gets b2Color, mboundView2 gets l2Color and the tab bar gets b3Color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(themeB2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(themeL2Color));
            this.mboundView4.setTextColor(themeT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabBar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeB3Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
