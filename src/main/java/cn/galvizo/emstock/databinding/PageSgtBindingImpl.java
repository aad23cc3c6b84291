/*
 * Binds a StockConnectViewModel and the shared theme to a title bar and a recycler list.
 * setSgtModel stores the model, sets bit 0x8 and requests a rebind. executeBindings then reads the
 * model's adapter and items fields and the static theme holder, registering them in slots 0, 2 and
 * 1. Later changes to those observables come back through onFieldChange as bits 0x1, 0x4 and 0x2.
 * Each group of views is refreshed only when a mask covering its inputs, the model bit or the
 * invalidate bit 0x10 is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;

public class PageSgtBindingImpl extends PageSgtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views; every bound view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PageSgtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root at index 0, the title bar at index 1 and the recycler at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageSgtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the adapter holder, 1 for the theme holder and 2 for the
        // item list.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, so on its own it forces a
                // full pass.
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
        // Only variable id 284 is accepted. Any other id returns false to tell the caller the
        // value was not taken.
        if (284 == variableId) {
            setSgtModel((cn.galvizo.acg.act.market.business.hk.sgt.StockConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSgtModel(@Nullable cn.galvizo.acg.act.market.business.hk.sgt.StockConnectViewModel SgtModel) {
        this.mSgtModel = SgtModel;
        synchronized(this) {
            // Bit 0x8 is inside the adapter mask 0x19 and the items mask 0x1c but not the theme
            // mask 0x12. A new model therefore re-reads its fields without touching the title bar
            // colors.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the slots given to updateRegistration. Each handler returns true
        // only for BR._all, after setting its dirty bit.
        switch (localFieldId) {
            case 0 :
                return onAdapterFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.act.market.business.hk.sgt.SgtAdapter>) object, fieldId);
            case 1 :
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onStockListChange((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.ExpandableGoodsItem>) object, fieldId);
        }
        return false;
    }
    private boolean onAdapterFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.act.market.business.hk.sgt.SgtAdapter> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStockListChange(androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.ExpandableGoodsItem> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        cn.galvizo.acg.act.market.business.hk.sgt.StockConnectViewModel sgtModel = mSgtModel;
        android.graphics.drawable.ColorDrawable themeTitleBarBackgroundDrawable = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.act.market.business.hk.sgt.SgtAdapter> adapterAdapter = null;
        cn.galvizo.acg.act.market.business.hk.sgt.SgtAdapter adapterAdapterGet = null;
        int themeTitleBarBackgroundColor = 0;
        int themeTitleBarTextColor = 0;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.ExpandableGoodsItem> sgtModelStockListItems = null;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;
        int themeTitleBarBottomColor = 0;

        // 0x1d combines every bit that needs the model: adapter 0x1, items 0x4, model 0x8 and
        // invalidate 0x10. A theme-only change (0x2) skips this whole block.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: if only the item list changed (0x4), then 0x4 & 0x19 is 0, so the adapter
            // is neither re-read nor re-bound.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read sgtModel.adapter
                    adapterAdapter = sgtModel != null ? sgtModel.adapter : null;
                // Re-registering on each pass moves the listener when the model is replaced. A
                // null model gives a null holder, and the adapter passed on stays null.
                updateRegistration(0, adapterAdapter);


                    if (adapterAdapter != null) {
                        // read sgtModel.adapter.get()
                        adapterAdapterGet = adapterAdapter.get();
                    }
            }
            // Mask 0x1c is items, model and invalidate. A change inside the adapter holder alone
            // leaves the list data untouched.
            if ((dirtyFlags & 0x1cL) != 0) {


                // read sgtModel != null ? sgtModel.items : null
                sgtModelStockListItems = sgtModel != null ? sgtModel.items : null;
                updateRegistration(2, sgtModelStockListItems);
            }
        }
        // Depends only on the theme bit and invalidate; the model plays no part in the title bar
        // colors.
        if ((dirtyFlags & 0x12L) != 0) {

                // read themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(1, themeHolder);


                if (themeHolder != null) {
                    // read themeHolder.get()
                    theme = themeHolder.get();
                }


                // Without a theme the three colors stay 0, so the title bar text, bottom color and
                // background all receive a transparent value.
                if (theme != null) {
                    // read theme.titleBarBottomColor
                    themeTitleBarBottomColor = theme.titleBarBottomColor;
                    // read theme.titleBarColor
                    themeTitleBarBackgroundColor = theme.titleBarColor;
                    // read theme.titleBarTextColor
                    themeTitleBarTextColor = theme.titleBarTextColor;
                }


                // read androidx.databinding.adapters.Converters.convertColorToDrawable(theme.titleBarColor)
                themeTitleBarBackgroundDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(themeTitleBarBackgroundColor);
        }
        // Runs with a null adapter when either the model or its adapter holder is null.
        if ((dirtyFlags & 0x19L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, adapterAdapterGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerData(this.recyclerView, sgtModelStockListItems);
        }
        // Mask 0x12 means a theme change or full invalidation. Setting a new model never repaints
        // the title bar.
        if ((dirtyFlags & 0x12L) != 0) {

            this.titleBar.setTitle_txt_color(themeTitleBarTextColor);
            this.titleBar.setTitle_bottom_color(themeTitleBarBottomColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, themeTitleBarBackgroundDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sgtModel.adapter
        flag 1 (0x2L): theme
        flag 2 (0x4L): sgtModel.items
        flag 3 (0x8L): sgtModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
