/*
 * Binds an orders list page: the recycler gets its adapter and item list from ordersData, the
 * progress bar's visibility follows the model's load state, and the root background follows the
 * theme. Observable slots 0, 1 and 2 track the theme field, the orders list and the load-state
 * int, and setOrdersData marks the model itself dirty. executeBindings takes and clears the flags,
 * re-reads only the values whose masks overlap the snapshot and applies them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.my.orders.MyOrdersListViewModel;
import cn.galvizo.acg.data.protocol.webapi.orderlist.OrderInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageMyOrdersListBindingImpl extends PageMyOrdersListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // refresh_layout has only an id and gets slot 3, which is passed to the superclass as the
        // refresh layout.
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;

    public PageMyOrdersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageMyOrdersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local slots are the theme field, the orders list and the load-state int, matching
        // cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[2]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[3]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[1]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressLoading.setTag(null);
        this.recyclerOrders.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x1e, 0x18, 0x1a, 0x1c, 0x11), so
                // a rebind-all pass applies every value.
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
    public void setOrdersData(@Nullable MyOrdersListViewModel ordersData) {
        this.ordersData = ordersData;
        synchronized(this) {
            // Bit 0x8 falls within the adapter, orders and load-state masks but not within the
            // theme mask 0x11, so a new model refreshes the list and progress bar but leaves the
            // background as it is.
            mDirtyFlags |= 0x8L;
        }
        // 284 is the same property id that setVariable routes to this setter.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 284 is the only variable; any other id returns false without storing anything.
        if (284 == variableId) {
            setOrdersData((MyOrdersListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme field, 1 the orders list and 2 the load-state int; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onOrdersChanged((ObservableArrayList<OrderInfo>) object, fieldId);
            case 2 :
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrdersChanged(ObservableArrayList<OrderInfo> Orders, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt Count, int fieldId) {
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
        ObservableField<ThemeColors> themeObservable = null;
        ObservableInt ordersDataLoadState = null;
        int loadState = 0;
        int loadStateLoading = 0;
        boolean boolean_ = false;
        int progressLoadingVISIBLEGONE = 0;
        ObservableArrayList<OrderInfo> Orders = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        cn.galvizo.acg.act.my.orders.MyOrdersListAdapter ordersDataAdapter = null;
        cn.galvizo.acg.act.my.orders.MyOrdersListViewModel ordersData = this.ordersData;
        int themeB1 = 0;

        // 0x1e is true when any of the orders, load-state, model or rebind-all bits is set; the
        // three inner blocks then narrow it down to what actually changed.
        if ((dirtyFlags & 0x1eL) != 0) {



                // The adapter is re-read only when the model or rebind-all bit is set, since no
                // observable slot tracks it.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (ordersData != null) {
                            // read ordersData.adapter
                            ordersDataAdapter = ordersData.adapter;
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (ordersData != null) {
                            // read ordersData.orders
                            Orders = ordersData.orders;
                        }
                        // Slot 1 is pointed at whatever list the current model holds, so a
                        // replaced model or list moves the subscription with it; a null model
                        // registers null.
                        updateRegistration(1, Orders);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (ordersData != null) {
                            // read ordersData.loadState
                            ordersDataLoadState = ordersData.loadState;
                        }
                        updateRegistration(2, ordersDataLoadState);

                        // With a null model or null load-state field, loadState stays 0; the
                        // progress bar is VISIBLE only when loadState equals LoadState.LOADING and
                        // is GONE otherwise.
                        if (ordersDataLoadState != null) {
                            loadState = ordersDataLoadState.get();
                        }
                        // read LoadState.LOADING
                        loadStateLoading = LoadState.LOADING;
                    // read (ordersData.loadState) == (LoadState.LOADING)
                    boolean_ = (loadState) == (loadStateLoading);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(boolean_) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                        // read (ordersData.loadState) == (LoadState.LOADING) ? View.VISIBLE : View.GONE
                        progressLoadingVISIBLEGONE = ((boolean_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x11 is true for the theme bit or rebind-all; the theme is re-read and slot 0
        // re-registered only in those cases.
        if ((dirtyFlags & 0x11L) != 0) {

                // read ThemeUtil.theme
                themeObservable = ThemeUtil.theme;
                updateRegistration(0, themeObservable);
                if (themeObservable != null) {
                    themeColors = themeObservable.get();
                }

                if (themeColors != null) {
                    themeB1 = themeColors.pageBgColor;
                }
        }
        // Within one pass the adapter is bound before the item list, so a new adapter is already
        // in place when the data is handed to the recycler.
        if ((dirtyFlags & 0x18L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerOrders, ordersDataAdapter);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindRecyclerData(this.recyclerOrders, Orders);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressLoading.setVisibility(progressLoadingVISIBLEGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The page background colour is applied to the root; with a null theme it is 0, which
            // gives a transparent background.
            ViewBindingAdapter.setBackground(this.layoutRoot, Converters.convertColorToDrawable(themeB1));
        }
    }
    // dirty flag: 0x1 theme, 0x2 ordersData.orders, 0x4 ordersData.loadState, 0x8 ordersData, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
