/*
 * Keeps a sector header title coloured with the shared theme. The theme field ThemeUtil.theme is
 * observed as local field 0, and a change to its whole value sets bit 0x1 in mDirtyFlags.
 * executeBindings runs its single colour step when bit 0x1 or the full-refresh bit 0x2 is set,
 * copying t1Color into headerTitle. The chart gets no bound values and is only looked up.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.BR;

public class ItemPageSectorHeaderChartBindingImpl extends ItemPageSectorHeaderChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // func_chart has an id but no expression, so mapBindings puts it in slot 2 of the 3-slot
        // array. The title at slot 1 and the root at slot 0 come from binding tags.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.func_chart, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPageSectorHeaderChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPageSectorHeaderChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, the theme field, tracked as id 0.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.BarChart) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The chart's tag is left alone because it was found by its id, not by a binding tag.
        this.headerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the next pass recolours the title.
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
            // Every id is reported as accepted, although nothing is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChange, int fieldId) {
        switch (fieldId) {
            // Only BR._all, sent when the theme field's value is replaced, marks the colour dirty
            // and leads to a rebind.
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
            mDirtyFlags = 0;
        }
        int themeColorsT1Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChange = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // read ThemeChange
            ThemeChange = cn.galvizo.acg.util.ThemeUtil.theme;
            // Registering again on each pass follows whichever field ThemeUtil.theme holds at that
            // moment. If the field is null, the listener is dropped.
            updateRegistration(0, ThemeChange);
            if (ThemeChange != null) {
                // read ThemeChange.get()
                themeColors = ThemeChange.get();


                // With no field or no value, the colour stays at colour int 0, so the title is
                // drawn fully transparent.
                if (themeColors != null) {
                    // read ThemeChange.get().t1Color
                    themeColorsT1Color = themeColors.t1Color;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerTitle.setTextColor(themeColorsT1Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeChange.all
        flag 1 (0x2L): null
    flag mapping end*/
}
