/*
 * Paints the search-results home page's tab indicator with the theme's header background and
 * repaints it when ThemeUtil.themeHolder reports a change. The theme holder is the only observed
 * value (slot 0, dirty bit 0x1). Bit 0x4 stands for a full invalidation, and executeBindings acts
 * when either bit is set. setViewModel stores the model, but binding does not read it.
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

import cn.galvizo.acg.act.globalsearch.GlobalSearchViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class PageGlobalSearchResultHomeBindingImpl extends PageGlobalSearchResultHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The page switcher is located through this id-to-slot map and placed in slot 2; it is the
        // only view whose tag the constructor leaves untouched.
        sViewsWithIds = new SparseIntArray();
        // view id of the page switcher
        sViewsWithIds.put(2131298055, 2);
    }

    private long mDirtyFlags = -1L;

    public PageGlobalSearchResultHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: container at 0, tab indicator at 1, page switcher at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PageGlobalSearchResultHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme holder.
        super(bindingComponent, root, 1
                , (TabPageIndicator) bindings[1]
                , (LinearLayout) bindings[0]
                , (PageSwitcher) bindings[2]
        );
        this.tabIndicator.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-bind bit. The 0x5 mask in executeBindings includes it, so the first
            // bind always reads the theme.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // binding variable id of the view model
        if (284 == variableId) {
            setViewModel((GlobalSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GlobalSearchViewModel ViewModel) {
        // Stores the model only, setting no dirty bit and requesting no rebind; executeBindings
        // never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false and leaves the binding
        // clean.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObservable, int fieldId) {
        // Only whole-value notices (BR._all) mark the theme dirty; returning true lets
        // ViewDataBinding schedule the rebind.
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
        // The bits are taken and cleared together under the lock, so a change during the bind sets
        // new bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ThemeColorsHeaderBackgroundColor = 0;
        ThemeColors themeColors = null;
        ObservableField<ThemeColors> ThemeThemeHolder = null;

        if ((dirtyFlags & 0x5L) != 0) {


            ThemeThemeHolder = ThemeUtil.themeHolder;

            // Slot 0 is re-registered on each pass, so it follows whichever holder
            // ThemeUtil.themeHolder refers to now.
            updateRegistration(0, ThemeThemeHolder);




            if (ThemeThemeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeColors = ThemeThemeHolder.get();
            }


            // With no holder or no colours the value stays 0, which gives a transparent
            // ColorDrawable background.
            if (themeColors != null) {
                // read ThemeUtil.themeHolder.get().headerBackgroundColor
                ThemeColorsHeaderBackgroundColor = themeColors.headerBackgroundColor;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(ThemeColorsHeaderBackgroundColor));
        }
    }
}
