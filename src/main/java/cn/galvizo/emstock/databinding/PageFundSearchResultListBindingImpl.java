/*
 * Binds a fund search result list page to the theme: the content layout gets the b2 color as its
 * background and the recycler view gets b1. The constructor finds both views by tag, registers
 * nothing until the first bind, and schedules that bind. After that, a change to
 * ThemeUtil.themeHolder raises bit 0x1, and executeBindings re-reads the holder and reapplies both
 * colors. The view model is stored but no binding here reads it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageFundSearchResultListBindingImpl extends PageFundSearchResultListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id lookups, so both views are found by tag through
        // slots 0 and 1.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PageFundSearchResultListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageFundSearchResultListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0 for the theme holder, matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidate bit 0x4 replaces any pending bits. Mask 0x5 in
                // executeBindings accepts it together with the theme bit.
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
        // Only id 284 is accepted, and the value must be a FundSearchResultViewModel or the cast
        // throws. Other ids return false.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.search.FundSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.search.FundSearchResultViewModel ViewModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, since nothing
        // below reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (BR._all) marks the theme dirty and returns true. Any other field id
     * is ignored.
     */
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        switch (fieldId) {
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
            // Taking and clearing the flags under the lock keeps a theme change during the bind
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors colors = null;
        int colorsB2 = 0;
        int colorsB1 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;

        // On a full invalidate or a theme change, the holder is re-read and re-registered, so a
        // replaced static holder is followed.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, ThemeHolder);


                if (ThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    colors = ThemeHolder.get();
                }


                // Only the two colors used below are copied. A null holder or value leaves both at
                // 0, and both backgrounds become transparent.
                if (colors != null) {
                    colorsB2 = colors.b2Color;
                    colorsB1 = colors.b1;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsB2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsB1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
