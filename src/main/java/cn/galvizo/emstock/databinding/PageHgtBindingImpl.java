/*
 * Binds a page made of a title bar and a recycler list to a page-data view model and to the global
 * theme holder. Setters and observable-change callbacks only raise bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * affected values into the views. Three observables are registered under local ids 0, 1 and 2: the
 * view model's adapter field, the shared ThemeUtil.themeHolder, and the view model's item list. A
 * change to one of them raises one flag through onFieldChange, so a theme change only recolours
 * the title bar.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.hk.hgt.HgtAdapter;
import cn.galvizo.acg.act.market.business.hk.hgt.HgtViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

public class PageHgtBindingImpl extends PageHgtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;

    public PageHgtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root layout, 1 the title bar and 2
        // the recycler view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageHgtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and every mask in executeBindings (0x12, 0x1d, 0x19,
                // 0x1c) includes it, so this one bit forces every view to be set.
                mDirtyFlags = 0x10L;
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
        // Only variable id 284 is handled, and it is routed to setPageData; any other id is left
        // alone and reported as false.
        if (284 == variableId) {
            setPageData((HgtViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageData(@Nullable HgtViewModel PageData) {
        this.hgtViewModel = PageData;
        synchronized(this) {
            // 0x8 marks the view model itself. It falls in the adapter mask 0x19 and the items
            // mask 0x1c but not the theme mask 0x12, so swapping the view model leaves the title
            // bar colours alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings: 0 is
        // the adapter field, 1 the theme holder and 2 the item list.
        switch (localFieldId) {
            case 0 :
                return onAdapterChanged((ObservableField<HgtAdapter>) object, fieldId);
            case 1 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 2 :
                return onListChanged((ObservableArrayList<ExpandableGoodsItem>) object, fieldId);
        }
        return false;
    }
    private boolean onAdapterChanged(ObservableField<HgtAdapter> AdapterObj, int fieldId) {
        // Only a whole-object notification (BR._all) marks the flag; any other property id returns
        // false and triggers no rebind.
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
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObj, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onListChanged(ObservableArrayList<ExpandableGoodsItem> ListObj, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Snapshotting and zeroing under the lock means flags raised while the views are being
            // updated stay set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HgtViewModel viewModelPageData = hgtViewModel;
        // 0x12 is the theme bit 0x2 plus the catch-all bit 0x10.
        long themeDirtyFlags = dirtyFlags & 0x12L;
        ObservableArrayList<ExpandableGoodsItem> viewModelItems = null;
        HgtAdapter viewModelAdapterGetAdapter = null;
        int titleBottomColor = 0;
        int titleBarColor = 0;
        int titleTextColor = 0;

        if (themeDirtyFlags != 0) {

            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // The holder is a static field; registering it on each theme pass keeps this binding
            // listening, and a later change to it comes back as local field 1.
            updateRegistration(1, themeHolder);
            ThemeColors viewModelTheme = null;
            if (themeHolder != null) {
                viewModelTheme = themeHolder.get();
            }

            // If the holder or its value is null, all three colours stay 0 and are still applied
            // below.
            if (viewModelTheme != null) {
                titleBottomColor = viewModelTheme.dividerColor;
                titleBarColor = viewModelTheme.titleBarColor;
                titleTextColor = viewModelTheme.titleTextColor;
            }
        }
        // 0x1d is the union of the adapter mask 0x19 and the items mask 0x1c, so the view model is
        // consulted only when one of them is dirty.
        if ((dirtyFlags & 0x1dL) != 0) {

            // Example: after setPageData alone the flags are 0x8. Both 0x8 & 0x19 and 0x8 & 0x1c
            // are non-zero, so the adapter and the list are re-read and re-registered, while 0x8 &
            // 0x12 is 0, so the title bar is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    ObservableField<HgtAdapter> viewModelAdapterGet = null;
                    if (viewModelPageData != null) {
                        viewModelAdapterGet = viewModelPageData.adapter;
                    }
                    // Registering even a null field drops the listener on the previous view
                    // model's adapter field.
                    updateRegistration(0, viewModelAdapterGet);

                    if (viewModelAdapterGet != null) {
                        viewModelAdapterGetAdapter = viewModelAdapterGet.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelPageData != null) {
                        viewModelItems = viewModelPageData.items;
                    }
                    // Re-registered whenever the view model or the list is dirty, so list events
                    // come from the current view model's list.
                    updateRegistration(2, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model or a null adapter field passes null here.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelAdapterGetAdapter);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // When only the list changes (bit 0x4), this call runs without the adapter being
            // rebound above.
            BindingAdapters.bindRecyclerData(this.recyclerView, viewModelItems);
        }
        if (themeDirtyFlags != 0) {
            this.titleBar.setTitle_txt_color(titleTextColor);
            this.titleBar.setTitle_bottom_color(titleBottomColor);
            // The title bar's background is a colour drawable made from the theme's title-bar
            // colour.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarColor));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): theme
        flag 2 (0x4L): items
        flag 3 (0x8L): pageData
        flag 4 (0x10L): null
    flag mapping end*/
}
