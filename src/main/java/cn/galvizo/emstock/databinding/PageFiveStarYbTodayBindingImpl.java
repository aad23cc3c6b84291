/*
 * Binds a today page whose only expression-driven value is the refresh container's background,
 * taken from the shared ThemeUtil.theme colours. A theme change sets bit 0x1 and a full invalidate
 * sets bit 0x2. executeBindings reads and clears both bits, then repaints when either is set. No
 * model variable is stored, so the theme observable is the only input.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.util.ThemeUtil;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class PageFiveStarYbTodayBindingImpl extends PageFiveStarYbTodayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only recycler_view needs an id lookup, and it lands in slot 1; slot 0 is the root refresh
     * container.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public PageFiveStarYbTodayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array from root before the private constructor casts each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageFiveStarYbTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for ThemeUtil.theme.
        super(bindingComponent, root, 1
            , (PullToRefreshLayout) bindings[0]
            , (PullableRecyclerView) bindings[1]
            );
        // Only the root refresh container has its binding tag cleared; the list is reached by id
        // and has no bound expression.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 mask in executeBindings includes, so a full
                // invalidate repaints the background.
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
                return onThemeChanged((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the theme dirty; a specific field id returns false and
     * causes no rebind.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<ThemeColors> ThemeUtilT, int fieldId) {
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
        // Taking and clearing the bits under the lock keeps a theme change that arrives mid-pass
        // queued for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int u4Background = 0;
        androidx.databinding.ObservableField<ThemeColors> viewModelThemeUtilT = null;
        ThemeColors ThemeUtilTGet = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // read ThemeUtil.theme
                viewModelThemeUtilT = ThemeUtil.theme;
                // Registering on each pass keeps slot 0 attached to the object ThemeUtil.theme
                // currently holds.
                updateRegistration(0, viewModelThemeUtilT);


                if (viewModelThemeUtilT != null) {
                    // read ThemeUtil.theme.get()
                    ThemeUtilTGet = viewModelThemeUtilT.get();
                }


                // If the theme or its value is null, u4Background stays 0 and that colour is still
                // applied below.
                if (ThemeUtilTGet != null) {
                    // read ThemeUtil.theme.get().backgroundColor
                    u4Background = ThemeUtilTGet.backgroundColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.refreshLayout, Converters.convertColorToDrawable(u4Background));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.theme
        flag 1 (0x2L): null
    flag mapping end*/
}
