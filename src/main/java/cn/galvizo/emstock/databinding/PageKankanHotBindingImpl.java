/*
 * Binds a page made of a pull-to-refresh layout and a recycler view, and keeps the recycler view's
 * background equal to b2Color from the theme in the static ThemeUtil.themeHolder. invalidateAll
 * and theme changes set bits in mDirtyFlags under the object's lock. executeBindings takes and
 * clears those bits, reads the theme, registers the holder in local slot 0 and paints the
 * background. Later theme changes come back through onFieldChange, which schedules another pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.hot.KankanHotViewModel;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageKankanHotBindingImpl extends PageKankanHotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public PageKankanHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With sIncludes and sViewsWithIds both null, nothing is looked up by id, so mapBindings
        // fills the two slots from the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageKankanHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[0]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[1]
            );
        this.pullToRefreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the theme background is painted before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1. That does no harm, because 0x4 alone
                // passes the 0x5 test in executeBindings.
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
        // Only variable id 287 is taken and any other id returns false. A non-null object of the
        // wrong type throws ClassCastException at the cast.
        if (287 == variableId) {
            setHot((KankanHotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHot(@Nullable KankanHotViewModel Hot) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mHot = Hot;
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
        // Only the whole-field notice BR._all sets bit 0x1. Returning true makes ViewDataBinding
        // request a rebind, while any other property id is ignored.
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
            // Copy and clear happen in one locked step, so a change that arrives while views
            // update sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // Stays 0 if the holder or its current value is null, which convertColorToDrawable turns
        // into a fully transparent ColorDrawable.
        int themeB2Color = 0;

        // 0x5 is 0x1 (theme changed) plus 0x4 (invalidateAll). After construction the flags are
        // 0x4, and 0x4 & 0x5 = 0x4, so the theme is read.
        if ((dirtyFlags & 0x5L) != 0) {
                    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
                    // Called on every pass, so slot 0 follows whatever object the static field
                    // holds at that moment.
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

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeB2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
