/*
 * Binds a layout made of a root container, a title bar and a page switcher, and keeps the title
 * bar's background, text and bottom-line colours in step with the shared ThemeUtil.theme field.
 * The constructor maps the views and calls invalidateAll, which sets a dirty bit and requests a
 * rebind. executeBindings then reads the theme, registers a listener on it in slot 0 and applies
 * the colours. Later theme changes come back through onFieldChange, which marks bit 0x1 for the
 * next pass. Every dirty-bit update holds the instance lock.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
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

import cn.galvizo.acg.act.fund.pack.FundPackCreateStepVM;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class ActFundPackCreateStepBindingImpl extends ActFundPackCreateStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the view with id firstRadio to slot 2 of the bindings array, so the constructor can
        // fetch it as the page switcher; mapBindings fills the other slots.
        sViewsWithIds.put(R.id.firstRadio, 2);
    }
    @NonNull
    private final LinearLayout container;
    /**
     * Dirty bits: 0x1 means the theme value changed and 0x4 means everything must be rebound. The
     * initial -1 sets every bit until the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public ActFundPackCreateStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a three-slot array: the root container at 0, the title bar at 1 and
        // the page switcher at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActFundPackCreateStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, slot 0, which executeBindings
        // uses for the theme field.
        super(bindingComponent, root, 1
                , (PageSwitcher) bindings[2]
                , (TitleBar) bindings[1]
        );

        this.container = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, so the views' tags are free
        // again.
        this.container.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, so the theme colours are applied before anything
        // else changes.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the theme registered in executeBindings and is the only slot, so every
            // other id falls through to false.
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 303 is the id routed to setViewModel; any other id returns false so the caller knows it
        // was not handled.
        if (303 == variableId) {
            setViewModel((FundPackCreateStepVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FundPackCreateStepVM ViewModel) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 0x4 on its own already selects every binding.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        // Only a whole-value change, reported as BR._all, dirties the theme bit; any other id
        // returns false and triggers no rebind.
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
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<ThemeColors> vMTheme = ThemeUtil.theme;
        int vMThemeGetBgTitleBar = 0;
        int vMThemeGetTxtTitleBar = 0;
        int vMThemeGetLineTitleBar = 0;
        ThemeColors vMThemeGet = null;

        // 0x5 matches either the theme bit or the full-rebind bit. For example, a theme change
        // leaves 0x1, and 0x1 & 0x5 is non-zero, so the colours are read again.
        if ((dirtyFlags & 0x5L) != 0) {

                // Registers the listener on ThemeUtil.theme in slot 0 on every qualifying pass, so
                // later replacements reach onFieldChange; a different field object takes over the
                // slot.
                updateRegistration(0, vMTheme);

                if (vMTheme != null) {
                    // read ThemeUtil.theme.get()
                    vMThemeGet = vMTheme.get();
                }


                // If the theme field or its value is null, all three colours stay 0.
                if (vMThemeGet != null) {
                    // read ThemeUtil.theme.get().bgTitleBar
                    vMThemeGetBgTitleBar = vMThemeGet.titleBarColor;
                    // read ThemeUtil.theme.get().txtTitleBar
                    vMThemeGetTxtTitleBar = vMThemeGet.t5Color;
                    // read ThemeUtil.theme.get().lineTitleBar
                    vMThemeGetLineTitleBar = vMThemeGet.l2Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The background becomes a plain colour drawable; when the theme is null its colour is
            // 0.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(vMThemeGetBgTitleBar));
            this.titleBar.setTitle_bottom_color(vMThemeGetLineTitleBar);
            this.titleBar.setTitle_txt_color(vMThemeGetTxtTitleBar);
        }
    }
}
