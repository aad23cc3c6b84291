/*
 * Styles a quote option popup from the app-wide theme held in ThemeUtil.themeHolder; this binding
 * declares no variables of its own. It listens to that ObservableField as local field 0. A theme
 * swap therefore sets bit 0x1 and schedules a rebind. executeBindings then reapplies background
 * and text colors to the divider, arrow, panel, the four mp options and qliang.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

public class PopQuoteSetOptionBindingImpl extends PopQuoteSetOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // content_layout has no expression, but it is mapped at slot 9 so the superclass can hold
        // it.
        sViewsWithIds.put(R.id.content_layout, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bits: 0x1 theme changed, 0x2 full invalidation; mask 0x3 tests both.
     */
    private long mDirtyFlags = -1L;

    public PopQuoteSetOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PopQuoteSetOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[9]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[3]
        );
        this.divider.setTag(null);
        this.mArrow.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mp1.setTag(null);
        this.mp2.setTag(null);
        this.mp3.setTag(null);
        this.mp4.setTag(null);
        this.qliang.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme, int fieldId) {
        // Any change the theme holder reports as BR._all marks all styling dirty.
        if (fieldId == cn.galvizo.emstock.BR._all) {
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
        // The holder is a static field that the other theme-reading bindings here also register
        // on, so one set() on it restyles each of those that has registered.
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
        int f1 = 0;
        int eI = 0;
        int eT1 = 0;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        int eB1 = 0;
        int eT3 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // The first pass registers through invalidateAll's 0x2 bit. Without that registration,
            // later theme changes would never reach this binding.
            updateRegistration(0, ThemeTheme);

            if (ThemeTheme != null) {
                // read ThemeTheme.get()
                theme = ThemeTheme.get();
            }

            // With no theme set, every value stays 0. setBackgroundResource(0) removes the
            // background, and color 0 gives fully transparent drawables and text.
            if (theme != null) {
                f1 = theme.itemBackgroundRes;
                eI = theme.optionTextColor;
                eT1 = theme.panelBackgroundColor;
                eB1 = theme.accentTextColor;
                eT3 = theme.dividerColor;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // divider, mArrow and qliang all use dividerColor wrapped in a ColorDrawable, while
            // the panel uses panelBackgroundColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(eT3));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mArrow, androidx.databinding.adapters.Converters.convertColorToDrawable(eT3));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(eT1));
            this.mp1.setBackgroundResource(f1);
            this.mp1.setTextColor(eI);
            // mp2 alone takes accentTextColor; mp1, mp3 and mp4 take optionTextColor.
            this.mp2.setTextColor(eB1);
            this.mp2.setBackgroundResource(f1);
            this.mp3.setBackgroundResource(f1);
            this.mp3.setTextColor(eI);
            this.mp4.setBackgroundResource(f1);
            this.mp4.setTextColor(eI);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.qliang, androidx.databinding.adapters.Converters.convertColorToDrawable(eT3));
        }
    }
}
