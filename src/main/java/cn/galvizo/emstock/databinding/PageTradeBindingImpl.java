/*
 * Colours the trade page's title bar from the shared theme and keeps it current.
 * ThemeUtil.themeHolder is observed as local field 0 with bit 0x1, and invalidateAll sets 0x2 for
 * a full refresh. Both masks in executeBindings are 0x3, so either bit rereads the theme and
 * reapplies it. The layout has no model variable.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageTradeBindingImpl extends PageTradeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title text view has only an id, so it lands in slot 2 and keeps its tag.
        sViewsWithIds.put(R.id.titleTextView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageTradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageTradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field, for the theme holder registration.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2, the full-refresh bit. The constructor's call replaces the all-ones starting value
     * and schedules the first pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only local field 0 exists. Its handler returns true for BR._all, which makes the base class
     * request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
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
        // Copying and clearing under the lock keeps a theme change that arrives mid-pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorTheme = 0;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeUtilThemeHolderGet = null;
        int colorTheme1 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder = null;
        int colorTheme0 = 0;

        // With no holder or no theme, the three colours stay 0 and are applied as 0.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeUtilThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilThemeHolder);

                    if (ThemeUtilThemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        ThemeUtilThemeHolderGet = ThemeUtilThemeHolder.get();
                    }

                    if (ThemeUtilThemeHolderGet != null) {
                        // read ThemeUtil.themeHolder.get().dividerColor
                        colorTheme = ThemeUtilThemeHolderGet.dividerColor;
                        // read ThemeUtil.themeHolder.get().titleBarColor
                        colorTheme0 = ThemeUtilThemeHolderGet.titleBarColor;
                        // read ThemeUtil.themeHolder.get().titleTextColor
                        colorTheme1 = ThemeUtilThemeHolderGet.titleTextColor;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title text takes titleTextColor and the bottom line takes dividerColor. The
            // background takes titleBarColor, converted to a ColorDrawable.
            this.titleBar.setTitle_txt_color(colorTheme1);
            this.titleBar.setTitle_bottom_color(colorTheme);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(colorTheme0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
