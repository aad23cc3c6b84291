/*
 * Applies the ThemeUtil.theme colors to a landscape sector category layout: the list's load-more
 * label, the footer background and the title text. The theme field is the only observed value and
 * uses slot 0. A theme change sets bit 0x1 and a full invalidation sets 0x2, and executeBindings
 * re-reads the theme whenever either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class PageSectorCategoryLandBindingImpl extends PageSectorCategoryLandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The single key maps to slot 4, which becomes the header layout passed to the superclass.
        sViewsWithIds.put(2131297873, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PageSectorCategoryLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageSectorCategoryLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, used for the theme field.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.listView.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Full invalidation makes the first pass apply the theme colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. The mask 0x3 used in executeBindings covers
                // both this bit and the theme bit.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-value change of the theme field sets 0x1 and schedules a rebind.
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
            dirtyFlags = mDirtyFlags;
            // The bits are snapshotted and cleared under the lock, so changes made during the pass
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilTheme = null;
        int colorT3Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolder = null;
        int colorT4Color = 0;
        int colorB6Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read ThemeUtil.theme
                themeUtilTheme = cn.galvizo.acg.util.ThemeUtil.theme;
                updateRegistration(0, themeUtilTheme);


                if (themeUtilTheme != null) {
                    // read ThemeUtil.theme.get()
                    themeHolder = themeUtilTheme.get();
                }

            // When no theme value is set, all three colors stay 0.
            if (themeHolder != null) {
                colorB6Color = themeHolder.b6Color;
                colorT4Color = themeHolder.t4Color;
                colorT3Color = themeHolder.t3Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.listView.setLoadMoreLabelColor(colorT3Color);
            // The footer color is converted to a drawable before it is set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorB6Color));
            this.titleView.setTextColor(colorT4Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.theme
        flag 1 (0x2L): null
    flag mapping end*/
}
