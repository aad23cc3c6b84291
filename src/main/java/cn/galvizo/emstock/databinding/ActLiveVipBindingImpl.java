/*
 * Applies the shared theme colors from ThemeUtil.themeHolder to the live-VIP screen's recycler
 * view and title bar, and accepts a LiveVipFragment as its view model. The constructor locates
 * four view slots and calls invalidateAll, whose rebind-all bit 0x4 drives the first
 * executeBindings. That pass registers the theme holder as observable slot 0, so a replaced theme
 * value returns through onFieldChange and onThemeChanged as bit 0x1 and triggers a repaint. The
 * view model is only stored; no binding here reads it.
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

import cn.galvizo.acg.act.focus.LiveVipFragment;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActLiveVipBindingImpl extends ActLiveVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3, found by this id, becomes refreshLayout; slots 0 to 2 are located by tag.
        sViewsWithIds.put(R.id.tilte_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActLiveVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActLiveVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // refreshLayout is slot 3, recyclerView is slot 2 and titleBar is slot 1.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[3]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tag-located views have their tags cleared; refreshLayout in slot 3 is left as is.
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Rebind-all is bit 0x4 here, so executeBindings tests the mask 0x5, which is 0x1
                // for the theme plus 0x4.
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
        switch (variableId) {
        // 284 is the view-model variable id; any other id is refused with false and nothing
        // changes.
        case 284 :
            setViewModel((cn.galvizo.acg.act.focus.LiveVipFragment) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveVipFragment viewModel) {
        // Stores the reference, null included, without setting a dirty bit or requesting a rebind,
        // since executeBindings reads no view-model field.
        this.mViewModel = viewModel;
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
        // Only BR._all counts; the true result makes the base class schedule a rebind.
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
            // The locked read-and-clear keeps a concurrent theme change from being erased; that
            // change sets 0x1 again and causes one more bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int listBackgroundColor = 0;
        int barBottomColor = 0;
        int barBackgroundColor = 0;
        int primaryTextColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        // Examples: after a theme change, 0x1 & 0x5 = 0x1; after invalidateAll, 0x4 & 0x5 = 0x4.
        // Either result is non-zero, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // Initialize ThemeObservableField
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservableField = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(0, ThemeObservableField);


            if (ThemeObservableField != null) {
                // read ThemeObservableField.get()
                themeColors = ThemeObservableField.get();
            }
            // A null holder or a null value leaves all four colors at 0, which is transparent.
            if (themeColors != null) {
                // read ThemeObservableField.get().listBackgroundColor
                listBackgroundColor = themeColors.listBackgroundColor;
                // read ThemeObservableField.get().barBackgroundColor
                barBackgroundColor = themeColors.barBackgroundColor;
                // read ThemeObservableField.get().barBottomColor
                barBottomColor = themeColors.barBottomColor;
                // read ThemeObservableField.get().primaryTextColor
                primaryTextColor = themeColors.primaryTextColor;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // recyclerView takes listBackgroundColor; the title bar receives barBackgroundColor,
            // barBottomColor and primaryTextColor from the same theme snapshot.
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(listBackgroundColor));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(barBackgroundColor));
            this.titleBar.setTitle_bottom_color(barBottomColor);
            this.titleBar.setTitle_txt_color(primaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme colors
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
