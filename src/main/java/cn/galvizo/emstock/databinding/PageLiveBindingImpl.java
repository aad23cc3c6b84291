/*
 * Binds the background of a pull-to-refresh page's root FrameLayout to the b2Color of the shared
 * ThemeUtil.theme. The refresh layout and recycler view are only looked up by id and carry no
 * expressions. Bit 0x1 in mDirtyFlags marks a theme change and 0x4 a full invalidation.
 * executeBindings snapshots and clears the flags, then repaints the background when either bit is
 * set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageLiveBindingImpl extends PageLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_live_refresh_layout, 1);
        sViewsWithIds.put(R.id.page_live_recyclerview, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PageLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, and 1 and 2 for the id-mapped refresh layout and recycler
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for ThemeUtil.theme.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[1]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, since the other two views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.focus.LiveDynamicFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.focus.LiveDynamicFragment ViewModel) {
        // No dirty bit is set and no rebind is requested, because no expression in executeBindings
        // reads the view model.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTheme((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModelTheme, int fieldId) {
        // Only a whole-value change (BR._all) of the theme field sets bit 0x1 and leads to a
        // rebind.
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
            mDirtyFlags = 0;
        }
        int themeB2Color = 0;
        ThemeColors themeGet = null;

        // 0x5 means a theme change or a full invalidation. Registering slot 0 on each such pass
        // keeps the listener on the current ThemeUtil.theme object.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            if (theme != null) {
                themeGet = theme.get();
            }
            // With no theme value the color stays 0, giving a transparent background.
            if (themeGet != null) {
                themeB2Color = themeGet.b2Color;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeB2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
