/*
 * Colours the results list page from the current theme: the container takes the theme background
 * and the RecyclerView the list background. ThemeUtil.themeHolder is observed in slot 0 (dirty bit
 * 0x1), and bit 0x4 marks a full invalidation. Either bit makes executeBindings re-read the holder
 * and repaint both views. setViewModel keeps the model, but the bind pass does not use it, and no
 * list items are bound here.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.globalsearch.GlobalSearchResultsViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageGlobalSearchResultListBindingImpl extends PageGlobalSearchResultListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both views are found by binding tag; no view is looked up by id and no layout is
        // included.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x4; every read and write goes through
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public PageGlobalSearchResultListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: container at 0, recycler view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PageGlobalSearchResultListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme holder.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets instead of ORing, because 0x4 alone is enough to pass the 0x5 test.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the view model's returns false; a model of the wrong type fails the
        // cast.
        boolean variableSet = true;
        // binding variable id of the view model
        if (284 == variableId) {
            setViewModel((GlobalSearchResultsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GlobalSearchResultsViewModel ViewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so other ids return false.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObservable, int fieldId) {
        // Only BR._all, which whole-value changes such as ObservableField.set send, marks the
        // theme dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change during the bind
        // sets new bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> ThemeThemeHolder = null;
        ThemeColors themeColors = null;
        int ThemeColorsListBackgroundColor = 0;
        int ThemeColorsBackgroundColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            ThemeThemeHolder = ThemeUtil.themeHolder;

            // Re-registering on each pass keeps slot 0 on the holder the static field now refers
            // to.
            updateRegistration(0, ThemeThemeHolder);




            if (ThemeThemeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeColors = ThemeThemeHolder.get();
            }


            // A missing holder or missing colours leave both values 0, so both views get a
            // transparent background.
            if (themeColors != null) {
                // read ThemeUtil.themeHolder.get().listBackgroundColor
                ThemeColorsListBackgroundColor = themeColors.listBackgroundColor;
                // read ThemeUtil.themeHolder.get().backgroundColor
                ThemeColorsBackgroundColor = themeColors.backgroundColor;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(ThemeColorsBackgroundColor));
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(ThemeColorsListBackgroundColor));
        }
    }
}
