/*
 * Binds the shared ThemeUtil.themeHolder theme to a fund-flow ViewPager layout by setting the
 * CircleIndicator's selected and unselected drawables. Theme changes set dirty bit 0x1 and
 * invalidateAll sets bit 0x4; executeBindings runs its only block when either bit is present. The
 * view model is stored, but no binding expression reads it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.HgtFundFlowViewModel;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class LayoutHkFundflowViewpagerBindingImpl extends LayoutHkFundflowViewpagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * view_pager has an id and lands in slot 2; the container and indicator are found through
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4 before any pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutHkFundflowViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHkFundflowViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Only the two tag-located views have their tags cleared; the ViewPager was found by id.
        this.container.setTag(null);
        this.indicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside the 0x5 mask, so a full invalidate re-reads the theme and
                // resets both drawables.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 284 is the only one accepted; any other id returns false, and a non-matching
        // object type fails the cast.
        if (284 == variableId) {
            setViewModel((HgtFundFlowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every other local id is ignored and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
        // Counts only BR._all notifications, which ObservableField.set() sends, and marks the
        // theme as dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, so setting it
     * does not by itself change any view.
     */
    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.market.business.hk.north_south_fund.HgtFundFlowViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a theme change arriving during the pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeThemeHolderIndicatorDrawable = 0;
        int themeThemeHolderIndicatorUnselectedDrawable = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeHolder = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeThemeHolder1 = null;

        // Mask 0x5: theme change or full invalidate; the registration keeps listening to the theme
        // observable read here.
        if ((dirtyFlags & 0x5L) != 0) {

                // read cn.galvizo.acg.util.ThemeUtil.themeHolder
                themeThemeHolder1 = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeThemeHolder1);


                if (themeThemeHolder1 != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeThemeHolder = themeThemeHolder1.get();
                }

                // With no theme object both drawable ids stay 0 and are still passed to the
                // indicator.
                if (themeThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get().indicatorDrawable
                    themeThemeHolderIndicatorDrawable = themeThemeHolder.indicatorDrawable;
                    // read ThemeUtil.themeHolder.get().indicatorUnselectedDrawable
                    themeThemeHolderIndicatorUnselectedDrawable = themeThemeHolder.indicatorUnselectedDrawable;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.indicator.setCi_drawable(themeThemeHolderIndicatorDrawable);
            this.indicator.setCi_drawable_unselected(themeThemeHolderIndicatorUnselectedDrawable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
