/*
 * Applies the shared theme colors to the title bar and nothing else. The only observable is
 * ThemeUtil.themeHolder, registered as local field 0. A theme change or invalidateAll sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes the bits, reads three colors
 * and writes them to the title bar, while the view pager is only located, never bound.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOptionImportDemoBindingImpl extends ActivityOptionImportDemoBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view pager has no binding expression, so mapBindings finds it by R.id.view_pager and
        // places it in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityOptionImportDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, title bar at 1, view pager at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOptionImportDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the theme holder.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the first pass after construction reads the theme.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit set since the last executeBindings remains.
     */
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
                return onChangeThemeColors((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeColors(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeColors, int fieldId) {
        // Only whole-value changes mark bit 0x1 and lead to a rebind; other field ids return
        // false.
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
        // Swapped out under the lock so bits set during the pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeColorsT5Color = 0;
        int themeColorsTitleBgColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        int themeColorsL2Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read ThemeUtil.themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Re-registered on every pass so the listener follows the current holder object.
                updateRegistration(0, themeHolder);

                // A missing holder or missing colors leaves all three colors at 0.
                if (themeHolder != null) {
                    themeColors = themeHolder.get();
                }

                if (themeColors != null) {
                    // read themeColors.t5Color
                    themeColorsT5Color = themeColors.t5Color;
                    // read themeColors.titleBgColor
                    themeColorsTitleBgColor = themeColors.titleBgColor;
                    // read themeColors.l2Color
                    themeColorsL2Color = themeColors.l2Color;
                }
        }
        // Mask 0x3 matches either the theme bit or the full-invalidation bit, and both lead to the
        // same three writes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleBar.setTitle_txt_color(themeColorsT5Color);
            this.titleBar.setTitle_bottom_color(themeColorsL2Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsTitleBgColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
