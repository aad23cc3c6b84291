/*
 * Binds the pull-down header and colors its title text with the t3Color of the shared theme in
 * ThemeUtil.themeHolder. In the 4-slot view map, the root is slot 0 and doubles as arrowLayout,
 * titleText is slot 1, and the id-mapped headerContainer and contentLayout are slots 2 and 3. The
 * theme holder is the single observable at local field 0. Its notifications set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings reads and clears these under synchronized(this) before
 * applying the color.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ViewPulldownHeaderBindingImpl extends ViewPulldownHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
    }

    public ViewPulldownHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots in total, with ids mapping only slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPulldownHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the inflated root, so the root view itself becomes arrowLayout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tags of the two views set from slots 0 and 1.
        this.arrowLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, accepted by mask 0x3 in executeBindings.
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
        // Reports success for any id while storing nothing, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the theme dirty. Other field ids return false.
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
            // Copies and zeroes the flags atomically, so a notification after this point schedules
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors Theme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColorsHelperInstanceThemeHolder = null;
        int androidDatabindingObsFieldPrimitiveC1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read ThemeUtil.themeHolder
                ThemeColorsHelperInstanceThemeHolder = ThemeUtil.themeHolder;
            // Re-subscribes local field 0 to the current ThemeUtil.themeHolder so that later theme
            // changes call onThemeChanged.
            updateRegistration(0, ThemeColorsHelperInstanceThemeHolder);

                if (ThemeColorsHelperInstanceThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    Theme = ThemeColorsHelperInstanceThemeHolder.get();
                }

                // Despite the local's name, it holds t3Color. If the holder or theme is null, it
                // stays 0, which Android draws as transparent text.
                if (Theme != null) {
                    // read ThemeUtil.themeHolder.get().t3Color
                    androidDatabindingObsFieldPrimitiveC1 = Theme.t3Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(androidDatabindingObsFieldPrimitiveC1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
