/*
 * Binds a pull-to-refresh list page to the shared theme, painting the root ConstraintLayout with
 * the theme's b1Color and the RecyclerView with b2Color. The constructor looks up the views once
 * and calls invalidateAll, which sets the all flag and requests a rebind. Theme changes arrive
 * through onFieldChange, which sets flag 0x1 and also leads to executeBindings. executeBindings
 * reads only the theme holder, not the view model.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class PageLearnCombatVideoCategoryBindingImpl extends PageLearnCombatVideoCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills a 4-slot array, and these entries pin the views with these two ids to
        // slots 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.pulltofreshview, 2);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PageLearnCombatVideoCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, slots 0 to 3, which matches the highest index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageLearnCombatVideoCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; field 0, the theme holder, is the only one
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings only needed the tags to find these views, so they are reset to null once
        // found.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starting in the all-dirty state makes the first executeBindings apply the theme colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flag; 0x4 alone is enough because
                // executeBindings tests the mask 0x5, which covers it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value held before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 is accepted; any other id returns false so the caller can tell it
        // was not handled.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.learn.video.LearnCombatVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.learn.video.LearnCombatVideoViewModel ViewModel) {
        // No dirty flag is set here and executeBindings does not read mViewModel, so setting it
        // does not trigger a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModelTheme, int fieldId) {
        // 0 is the id that stands for any property of the field
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x1 makes the next executeBindings re-read the theme, and returning
                    // true tells the base class the change was handled.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshot and cleared under the lock, so a flag raised by another thread
        // after this point stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorBg = 0;
        int theme_bg = 0;
        cn.galvizo.acg.helper.theme.ThemeColors viewModelThemeColors = null;

        // 0x5 covers flag 0 (theme changed) and flag 2 (invalidateAll); after a theme change
        // dirtyFlags is 0x1, and 0x1 & 0x5 = 0x1, so the colors are re-read.
        if ((dirtyFlags & 0x5L) != 0) {
                // read ThemeUtil.themeHolder
                androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registering on every pass keeps the listener on whatever object themeHolder
                // holds now, replacing any earlier registration for field 0.
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    viewModelThemeColors = themeHolder.get();
                }
                // If the holder or its value is null, both colors stay 0, which
                // convertColorToDrawable turns into a transparent ColorDrawable.
                if (viewModelThemeColors != null) {
                    // read themeColors.b1Color
                    colorBg = viewModelThemeColors.b1Color;
                    // read themeColors.b2Color
                    theme_bg = viewModelThemeColors.b2Color;
                }
        }
        // This uses the same mask as above, so the backgrounds are written only in passes where
        // the colors were just computed.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBg));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(theme_bg));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 2 (0x4L): all (set by invalidateAll)
    flag mapping end*/
}
