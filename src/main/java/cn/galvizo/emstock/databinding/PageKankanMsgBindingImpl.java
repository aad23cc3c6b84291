/*
 * Binds a page whose FrameLayout container wraps a pull-to-refresh layout and a recycler view,
 * painting the container's background with b2Color from the shared ThemeUtil.themeHolder. The two
 * inner views are found through sViewsWithIds, and the container is mapped into slot 0.
 * invalidateAll writes 0x4 and a whole-field theme change ORs in 0x1. executeBindings swaps the
 * mask for zero under the lock and repaints when either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageKankanMsgBindingImpl extends PageKankanMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 1 becomes the
        // pull-to-refresh layout and slot 2 the recycler view, matching the casts in the private
        // constructor.
        sViewsWithIds.put(2131298104, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mContainer;

    public PageKankanMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container plus the two views registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageKankanMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the theme holder in slot 0.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[1]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[2]
            );
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        // Only the container's tag is cleared; the two views found by id are left untouched.
        this.mContainer.setTag(null);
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
        // Only variable id 287 is taken; other ids return false.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.kankan.msg.KankanMsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.kankan.msg.KankanMsgViewModel ViewModel) {
        // Plain store with no dirty bit or rebind request; executeBindings does not read it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme holder registered in executeBindings, and the constructor
                // declared only one local field.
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
            // Copying and clearing in one locked step keeps bits set during the update for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Stays 0, a transparent drawable, when the holder or its value is null.
        int themeB2Color = 0;

        // 0x5 is 0x1 (theme) | 0x4 (invalidateAll). Flags of 0x4 after construction give 0x4 & 0x5
        // = 0x4, so the theme is read.
        if ((dirtyFlags & 0x5L) != 0) {
                    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
                    // Keeps slot 0 pointed at the holder the static field refers to now.
                    updateRegistration(0, themeThemeHolder);
                    cn.galvizo.acg.helper.theme.ThemeColors themeThemeHolderGet = null;
                if (themeThemeHolder != null) {
                    themeThemeHolderGet = themeThemeHolder.get();
                }


                if (themeThemeHolderGet != null) {
                    // read Theme.holder.b2Color
                    themeB2Color = themeThemeHolderGet.b2Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Set under the same mask as the read, so the background changes exactly when the
            // color was recomputed.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(themeB2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
