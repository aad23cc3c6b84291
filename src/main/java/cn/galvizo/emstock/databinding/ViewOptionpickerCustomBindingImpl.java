/*
 * Binds an option-picker layout and colors its cancel and confirm texts with the c1Color of the
 * shared theme in ThemeUtil.themeHolder. The constructor maps the view tree into an 8-slot array,
 * hands slots 1–7 to the superclass, then marks the binding dirty and requests a rebind. Theme
 * notifications come in through onFieldChange for local field 0 and set bit 0x1. executeBindings
 * later reads and clears the flags, re-reads the theme and applies the color. Every flag write and
 * the read-and-clear happen under synchronized(this), so a flag set during a pass is kept for the
 * next pass rather than lost.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ViewOptionpickerCustomBindingImpl extends ViewOptionpickerCustomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 3–7 for the picker background, the options layout and the three
     * wheels. Slots 0–2 are the root and the two texts, which the constructor also handles by
     * slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.picker_background_view, 3);
        sViewsWithIds.put(R.id.linearLayout_options_picker, 4);
        sViewsWithIds.put(R.id.options1, 5);
        sViewsWithIds.put(R.id.options2, 6);
        sViewsWithIds.put(R.id.options3, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewOptionpickerCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the total slot count: the root, two text views and the five id-mapped views.
        // The private constructor below reads the cast views out of this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewOptionpickerCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. Only one observable, the theme holder at index 0, is ever
        // registered.
        super(bindingComponent, root, 1
            , (com.bigkoo.pickerview.lib.WheelView) bindings[5]
            , (com.bigkoo.pickerview.lib.WheelView) bindings[6]
            , (com.bigkoo.pickerview.lib.WheelView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the views this binding writes to, once they are mapped.
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the theme color even if no
        // notification ever arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Mask 0x3 in executeBindings accepts either it or
                // the theme bit 0x1.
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
        // Reports success for any id, although it stores nothing, because this layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whatever updateRegistration(0, …) last registered, namely
                // ThemeUtil.themeHolder.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the theme dirty. Any other field id
            // returns false and schedules no work.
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
        // Copies and zeroes the flags as one atomic step. A notification arriving after this sets
        // a bit again and triggers a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColorsHelperInstanceThemeHolder = null;
        int androidDatabindingObsFieldPrimitiveC1 = 0;

        // Runs on a theme change (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // read ThemeUtil.themeHolder
                ThemeColorsHelperInstanceThemeHolder = ThemeUtil.themeHolder;
            // Re-registers local field 0 to the holder now in ThemeUtil.themeHolder, so later
            // changes to it reach onThemeChanged.
            updateRegistration(0, ThemeColorsHelperInstanceThemeHolder);

                if (ThemeColorsHelperInstanceThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    Theme = ThemeColorsHelperInstanceThemeHolder.get();
                }

                // If the holder or its value is null, the color stays 0. As an Android color int,
                // 0 is fully transparent, so both texts would become invisible.
                if (Theme != null) {
                    // read ThemeUtil.themeHolder.get().c1Color
                    androidDatabindingObsFieldPrimitiveC1 = Theme.c1Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelText.setTextColor(androidDatabindingObsFieldPrimitiveC1);
            this.confirmText.setTextColor(androidDatabindingObsFieldPrimitiveC1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
