/*
 * Binds three index charts to the first three entries of an observable list and to the shared
 * theme, and routes a click on each chart to the listener with that entry's goods id. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * takes the flags under the lock and re-reads just the inputs whose bits are set. The bits are 0x1
 * theme holder, 0x2 items[1], 0x4 items[0], 0x8 items[2], 0x10 listener, 0x20 the list itself and
 * 0x40 full invalidation. Clicks do not use the flags: onItemClick reads mListener and mItems at
 * the moment of the click.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.home.layout.panmian.PanmianLayout;
import cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

import java.util.List;

public class LayoutPanmianIndexsBindingImpl extends LayoutPanmianIndexsBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; all four views used here arrive in the bindings array by
        // position, the root at 0 and the charts at 1 to 3.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mCallback1 is set on middleChart, mCallback2 on rightChart and mCallback3 on leftChart;
     * their source ids 2, 3 and 1 match the onItemClick cases that read items[1], items[2] and
     * items[0], so each chart reports its own entry.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LayoutPanmianIndexsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPanmianIndexsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives registration slots 0 to 3: slot 0 for the theme holder, and
        // slots 1, 2 and 3 for the fields at items[1], items[0] and items[2], matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (cn.galvizo.acg.act.home.layout.panmian.PanmianIndexFsChart) bindings[1]
            , (cn.galvizo.acg.act.home.layout.panmian.PanmianIndexFsChart) bindings[2]
            , (cn.galvizo.acg.act.home.layout.panmian.PanmianIndexFsChart) bindings[3]
            );
        this.leftChart.setTag(null);
        this.middleChart.setTag(null);
        this.rightChart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet every mask in executeBindings includes 0x40, so a full
                // invalidation refreshes the theme colors, all three charts and the click
                // listeners.
                mDirtyFlags = 0x40L;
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
        switch (variableId) {
            // 16 is the id that setListener notifies and 179 the one that setItems notifies; any
            // other id is rejected by returning false.
            case 16 :
                setListener((cn.galvizo.acg.act.home.layout.panmian.PanmianLayout.IndexClickListener) variable);
                return true;
            case 179 :
                setItems((java.util.List<androidx.databinding.ObservableField<cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel.IndexState>>) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable PanmianLayout.IndexClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x10 appears in no mask in executeBindings, so this rebind changes no view; a
            // new listener still takes effect because onItemClick reads mListener on each click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable List<ObservableField<PanmianViewModel.IndexState>> items) {
        this.mItems = items;
        synchronized(this) {
            // Bit 0x20 is part of the masks for all three entries, so replacing the list re-reads
            // items[0], items[1] and items[2] and moves their registrations to the new entries.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; returning true tells the
        // base class a rebind is needed, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onItemChanged1((androidx.databinding.ObservableField<cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel.IndexState>) object, fieldId);
            case 2 :
                return onItemChanged2((androidx.databinding.ObservableField<cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel.IndexState>) object, fieldId);
            case 3 :
                return onItemChanged3((androidx.databinding.ObservableField<cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel.IndexState>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil_themeHolder, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with BR._all, so replacing the theme value marks bit
            // 0x1, while any other field id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // items[1]
    private boolean onItemChanged1(androidx.databinding.ObservableField<cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel.IndexState> item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Slot 1 holds the field at items[1], so its change sets 0x2, which
                        // through mask 0x62 re-reads only middleChart.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    // items[0]
    private boolean onItemChanged2(androidx.databinding.ObservableField<cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel.IndexState> item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Slot 2 holds items[0]; bit 0x4 falls under mask 0x64, which updates only
                        // leftChart.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    // items[2]
    private boolean onItemChanged3(androidx.databinding.ObservableField<cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel.IndexState> item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Slot 3 holds items[2]; bit 0x8 falls under mask 0x68, which updates only
                        // rightChart.
                        mDirtyFlags |= 0x8L;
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
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ObservableField<PanmianViewModel.IndexState>> items = mItems;
        ThemeColors themeData = null;
        int themeDataB4Color = 0;
        ObservableField<PanmianViewModel.IndexState> itemsGetInt0 = null;
        ObservableField<PanmianViewModel.IndexState> itemsGetInt1 = null;
        ObservableField<PanmianViewModel.IndexState> itemsGetInt2 = null;
        PanmianViewModel.IndexState itemsGet = null;
        PanmianViewModel.IndexState itemsGet1 = null;
        PanmianViewModel.IndexState itemsGet2 = null;
        boolean databaseItemsNonNullItemsInt0 = false;
        boolean databaseItemsNonNullItemsInt1 = false;
        boolean databaseItemsNonNullItemsInt2 = false;

        // Reached on a theme change or a full invalidation; if the holder or its value is null,
        // the ripple color stays 0.
        if ((dirtyFlags & 0x41L) != 0) {
                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> ThemeUtilThemeHolderInt0 = ThemeUtil.themeHolder;
                // Registering on each pass keeps slot 0 pointed at whatever object
                // ThemeUtil.themeHolder currently holds.
                updateRegistration(0, ThemeUtilThemeHolderInt0);

                if (ThemeUtilThemeHolderInt0 != null) {
                    themeData = ThemeUtilThemeHolderInt0.get();
                }
                if (themeData != null) {
                    // read themeData.b4Color
                    themeDataB4Color = themeData.b4Color;
                }
        }
        // 0x6e is the union of the three per-entry masks below: 0x40, 0x20 and the entry bits 0x2,
        // 0x4 and 0x8.
        if ((dirtyFlags & 0x6eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                // getFromList yields null for an index past the list's end, so a list with fewer
                // than two entries leaves itemsGet1 null and passes false to bindInvisibleUnless
                // for the middle chart.
                if (items != null) {
                    // read items[1]
                    itemsGetInt1 = ViewDataBinding.getFromList(items, 1);
                }
                // Registering even when itemsGetInt1 is null drops any observer left on a field
                // from a previous list.
                updateRegistration(1, itemsGetInt1);

                if (itemsGetInt1 != null) {
                    // read items[1].get()
                    itemsGet1 = itemsGetInt1.get();
                }
                // read items[1].get() != null
                databaseItemsNonNullItemsInt1 = (itemsGet1) != (null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (items != null) {
                    // read items[0]
                    itemsGetInt0 = ViewDataBinding.getFromList(items, 0);
                }
                // items[0] uses registration slot 2 and bit 0x4, not slot 0, which belongs to the
                // theme holder.
                updateRegistration(2, itemsGetInt0);

                if (itemsGetInt0 != null) {
                    // read items[0].get()
                    itemsGet = itemsGetInt0.get();
                }
                // read items[0].get() != null
                databaseItemsNonNullItemsInt0 = (itemsGet) != (null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (items != null) {
                    // read items[2]
                    itemsGetInt2 = ViewDataBinding.getFromList(items, 2);
                }
                updateRegistration(3, itemsGetInt2);

                if (itemsGetInt2 != null) {
                    // read items[2].get()
                    itemsGet2 = itemsGetInt2.get();
                }
                // read items[2].get() != null
                databaseItemsNonNullItemsInt2 = (itemsGet2) != (null);
            }
        }

        // Example: a theme change sets only 0x1, so this block runs while the chart blocks, masked
        // by 0x64, 0x62 and 0x68, are all skipped.
        if ((dirtyFlags & 0x41L) != 0) {
            BindingAdapters.bindForegroundRippleColor(this.leftChart, themeDataB4Color);
            BindingAdapters.bindForegroundRippleColor(this.middleChart, themeDataB4Color);
            BindingAdapters.bindForegroundRippleColor(this.rightChart, themeDataB4Color);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Visibility and data come from the same read of items[0].get(), so a null state
            // reaches setData as null while bindInvisibleUnless receives false.
            BindingAdapters.bindInvisibleUnless(this.leftChart, databaseItemsNonNullItemsInt0);
            this.leftChart.setData(itemsGet);
        }
        // Click listeners are attached only on a full invalidation; they need no later update
        // because each callback reads the model when clicked.
        if ((dirtyFlags & 0x40L) != 0) {
            this.leftChart.setOnClickListener(mCallback3);
            this.middleChart.setOnClickListener(mCallback1);
            this.rightChart.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.bindInvisibleUnless(this.middleChart, databaseItemsNonNullItemsInt1);
            this.middleChart.setData(itemsGet1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.bindInvisibleUnless(this.rightChart, databaseItemsNonNullItemsInt2);
            this.rightChart.setData(itemsGet2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the list and listener, then walks list, entry, state and goods, calling
        // the listener only if every link is non-null; otherwise the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                List<ObservableField<PanmianViewModel.IndexState>> items = mItems;
                PanmianLayout.IndexClickListener listener = mListener;
                if ((listener != null) && (items != null)) {
                    // read items[0]
                    ObservableField<PanmianViewModel.IndexState> itemsGetInt0 = ViewDataBinding.getFromList(items, 0);
                    if (itemsGetInt0 != null) {
                        PanmianViewModel.IndexState itemsGet = itemsGetInt0.get();
                        if (itemsGet != null) {
                            Goods itemsGetGoods = itemsGet.goods;
                            if (itemsGetGoods != null) {
                                // Case 1 comes from leftChart through mCallback3, so the id sent
                                // is that of items[0]'s goods.
                                listener.onItemClick(itemsGetGoods.getGoodsId());
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                List<ObservableField<PanmianViewModel.IndexState>> items = mItems;
                PanmianLayout.IndexClickListener listener = mListener;
                if ((listener != null) && (items != null)) {
                    // read items[1]
                    ObservableField<PanmianViewModel.IndexState> itemsGetInt1 = ViewDataBinding.getFromList(items, 1);
                    if (itemsGetInt1 != null) {
                        PanmianViewModel.IndexState itemsGet1 = itemsGetInt1.get();
                        if (itemsGet1 != null) {
                            Goods itemsGetGoods1 = itemsGet1.goods;
                            if (itemsGetGoods1 != null) {
                                // Case 2 comes from middleChart through mCallback1.
                                listener.onItemClick(itemsGetGoods1.getGoodsId());
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                List<ObservableField<PanmianViewModel.IndexState>> items = mItems;
                PanmianLayout.IndexClickListener listener = mListener;
                if ((listener != null) && (items != null)) {
                    // read items[2]
                    ObservableField<PanmianViewModel.IndexState> itemsGetInt2 = ViewDataBinding.getFromList(items, 2);
                    if (itemsGetInt2 != null) {
                        PanmianViewModel.IndexState itemsGet2 = itemsGetInt2.get();
                        if (itemsGet2 != null) {
                            Goods itemsGetGoods11 = itemsGet2.goods;
                            if (itemsGetGoods11 != null) {
                                // Case 3 comes from rightChart through mCallback2.
                                listener.onItemClick(itemsGetGoods11.getGoodsId());
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
