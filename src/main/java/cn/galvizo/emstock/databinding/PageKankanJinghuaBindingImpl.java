/*
 * Binds the pull-to-refresh page and repaints the pull-to-refresh layout's background with b2Color
 * from the shared ThemeUtil.themeHolder. Pending work lives in mDirtyFlags: invalidateAll writes
 * 0x4 and a whole-field theme change ORs in 0x1. executeBindings swaps the flags for zero under
 * the lock, then acts when bit 0x1 or 0x4 is set. Reading the theme also registers the holder as
 * local field 0, which is how later theme changes return through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageKankanJinghuaBindingImpl extends PageKankanJinghuaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler view is found by its resource id and lands in slot 1 of the bindings array;
        // the pull-to-refresh layout arrives in slot 0.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public PageKankanJinghuaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageKankanJinghuaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[0]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[1]
            );
        // Only the layout's tag is cleared; the recycler view, reached by id, is left as it is.
        this.pullToRefreshLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the background is painted without waiting for a theme change.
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
        // Variable id 287 is the only one accepted; other ids return false and leave the model
        // unchanged.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.kankan.jinghua.KankanJinghuaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.kankan.jinghua.KankanJinghuaViewModel ViewModel) {
        // Stores the model only; no dirty bit or rebind request follows, and executeBindings does
        // not read it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
            // 0: the observed field as a whole changed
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
            // Taking and clearing the mask together under the lock means bits set during the view
            // update survive for the next pass.
            mDirtyFlags = 0;
        }
        int themeB2Color = 0;

        // 0x5 joins the theme bit 0x1 and the invalidateAll bit 0x4. A theme change alone leaves
        // 0x1, and 0x1 & 0x5 = 0x1, so the color is read again.
        if ((dirtyFlags & 0x5L) != 0) {
                    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
                    // Re-registering on each pass keeps slot 0 bound to the object the static
                    // field holds at this moment.
                    updateRegistration(0, themeThemeHolder);
                    cn.galvizo.acg.helper.theme.ThemeColors themeThemeHolderGet = null;
                if (themeThemeHolder != null) {
                    themeThemeHolderGet = themeThemeHolder.get();
                }


                // With a null holder or value the color stays 0, which gives a fully transparent
                // background.
                if (themeThemeHolderGet != null) {
                    // read Theme.holder.b2Color
                    themeB2Color = themeThemeHolderGet.b2Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pullToRefreshLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeB2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
