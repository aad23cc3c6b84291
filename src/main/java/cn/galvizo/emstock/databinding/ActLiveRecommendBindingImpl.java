/*
 * Paints the live-recommend screen's tab indicator and title bar from the shared theme colors in
 * ThemeUtil.themeHolder. The constructor collects four view slots, clears their tags and calls
 * invalidateAll to schedule the first bind. executeBindings registers the theme holder as
 * observable slot 0 and applies the tab, bar, bar-bottom and text colors. A later replacement of
 * the holder's value comes back through onFieldChange and onThemeChanged as the 0x1 dirty bit. All
 * reads and writes of mDirtyFlags happen under the object's lock.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActLiveRecommendBindingImpl extends ActLiveRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the page switcher is located by id, in slot 3; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.lr_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActLiveRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActLiveRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: tabIndicator is slot
        // 2, pageSwitcher is slot 3 and titleBar is slot 1.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[2]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[3]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.tabIndicator.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind-all bit 0x2, which the 0x3 mask in executeBindings picks
                // up, then schedules the bind.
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
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservableField, int fieldId) {
        // Reacts only to BR._all, the whole-value change; returning true tells the base class a
        // rebind is needed.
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
            // Taking and zeroing the flags in one locked step means a theme change during binding
            // marks the object dirty again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tabBackgroundColor = 0;
        int barBackgroundColor = 0;
        int barBottomColor = 0;
        int primaryTextColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Initialize ThemeObservableField
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservableField = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registration follows the current themeHolder object on each pass; if the holder is
            // null, the colors fall back to 0.
            updateRegistration(0, ThemeObservableField);


            if (ThemeObservableField != null) {
                // read ThemeObservableField.get()
                themeColors = ThemeObservableField.get();
            }
            if (themeColors != null) {
                // read ThemeObservableField.get().tabBackgroundColor
                tabBackgroundColor = themeColors.tabBackgroundColor;
                // read ThemeObservableField.get().barBackgroundColor
                barBackgroundColor = themeColors.barBackgroundColor;
                // read ThemeObservableField.get().barBottomColor
                barBottomColor = themeColors.barBottomColor;
                // read ThemeObservableField.get().primaryTextColor
                primaryTextColor = themeColors.primaryTextColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null theme every call here receives 0, which leaves transparent backgrounds
            // and transparent title text.
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(tabBackgroundColor));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(barBackgroundColor));
            this.titleBar.setTitle_bottom_color(barBottomColor);
            this.titleBar.setTitle_txt_color(primaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme colors
        flag 1 (0x2L): rebind all
    flag mapping end*/
}
