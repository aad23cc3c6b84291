/*
 * Keeps the simulated query list page in step with its model and the app theme. Observable changes
 * and setQueryModel only set bits in mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears those bits and updates just the views whose inputs changed. The root
 * background follows the theme, the recycler view gets the model's adapter and records list, and
 * the query type picks which of three included title rows is shown. The four included child
 * bindings share the lifecycle owner, invalidation and pending-state checks with this binding, and
 * they are bound at the end of each pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.em.simulate.query.SimulateQueryListAdapter;
import cn.galvizo.acg.act.em.simulate.query.SimulateQueryModel;
import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public class PageSimulateQueryListBindingImpl extends PageSimulateQueryListBinding {
    /**
     * Describes the four included layouts placed under the root view at binding slots 2 to 5;
     * built once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to slots 6 and 7, which the constructor reads as the refresh layout and
     * the progress bar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of what must be rebound: 1 theme, 2 records list, 4 query type, 8 calendar binding,
     * 16 query model, 32 everything; read and written under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Title row made visible only when the query type is 1.
     */
    @Nullable
    private final VSimulateDealTitleBinding dealTitle;
    /**
     * Title row made visible only when the query type is 2.
     */
    @Nullable
    private final VSimulateOrderTitleBinding orderTitle;
    /**
     * Title row made visible only when the query type is 3.
     */
    @Nullable
    private final VSimulateTransferFlowTitleBinding transferFlowTitle;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // This binding's own dirty bits are checked under the lock first; the included bindings
        // are asked only when none are set.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.calendar.hasPendingBindings() || this.dealTitle.hasPendingBindings() || this.orderTitle.hasPendingBindings() || this.transferFlowTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 32 alone forces a full pass, because every mask executeBindings tests
            // (33, 54, 50, 48, 52) contains 32.
            this.mDirtyFlags = 32L;
        }
        // The children keep their own dirty flags, so each must be invalidated separately.
        this.calendar.invalidateAll();
        this.dealTitle.invalidateAll();
        this.orderTitle.invalidateAll();
        this.transferFlowTitle.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding receives the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.calendar.setLifecycleOwner(lifecycleOwner);
        this.dealTitle.setLifecycleOwner(lifecycleOwner);
        this.orderTitle.setLifecycleOwner(lifecycleOwner);
        this.transferFlowTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local ids match the updateRegistration calls in executeBindings (0 theme holder, 1
        // records, 2 query type), with 3 used for the calendar binding.
        switch (i) {
            case 0:
                return onThemeChange((ObservableField) obj, i2);
            case 1:
                return onListChange((ObservableArrayList) obj, i2);
            case 2:
                return onStatusChange((ObservableInt) obj, i2);
            case 3:
                return onCalendarChange((VSimulateQueryCalendarBinding) obj, i2);
            default:
                return false;
        }
    }

    private boolean onThemeChange(ObservableField<ThemeColors> observableField, int i) {
        // Only notifications with field id 0 set bit 1; any other id returns false and requests no
        // rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onListChange(ObservableArrayList<SimulateQryInfo> observableArrayList, int i) {
        // Same rule as the theme handler, setting bit 2 so the records list is handed to the
        // recycler view again.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onStatusChange(ObservableInt observableInt, int i) {
        // Same rule, setting bit 4 so the title visibilities are recomputed.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onCalendarChange(VSimulateQueryCalendarBinding vSimulateQueryCalendarBinding, int i) {
        // Same rule, setting bit 8 for the calendar binding.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // cn.galvizo.emstock.databinding.PageSimulateQueryListBinding
    public void setQueryModel(@Nullable SimulateQueryModel simulateQueryModel) {
        // Bit 16 makes the next pass re-read the records list, adapter and query type from the new
        // model and re-register listeners on them.
        this.queryModel = simulateQueryModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // Notifies under the same variable id that setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the query-model variable id is accepted; any other id returns false so the caller
        // knows nothing was set.
        if (284 != i) {
            return false;
        }
        setQueryModel((SimulateQueryModel) obj);
        return true;
    }

    static {
        // Eight slots in all: root at 0, recycler view at 1, the four includes at 2 to 5, and the
        // two id-mapped views at 6 and 7.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"v_simulate_query_calendar", "v_simulate_deal_title", "v_simulate_order_title", "v_simulate_transfer_flow_title"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.v_simulate_query_calendar, R.layout.v_simulate_deal_title, R.layout.v_simulate_order_title, R.layout.v_simulate_transfer_flow_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131298104, 6);
        sparseIntArray.put(2131298095, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        SimulateQueryListAdapter adapter;
        ObservableArrayList<SimulateQryInfo> observableArrayList;
        ObservableInt observableInt;
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // updated sets fresh bits and gets its own later pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SimulateQueryModel simulateQueryModel = this.queryModel;
        // Mask 33 is theme or full rebind. With no theme holder or no current theme the colour
        // falls back to 0.
        long j2 = j & 33;
        if (j2 != 0) {
            ObservableField<ThemeColors> observableField = ThemeUtil.themeHolder;
            // Registering on each pass keeps slot 0 listening to the current theme holder, whose
            // changes onThemeChange reports.
            updateRegistration(0, observableField);
            ThemeColors themeColors = observableField != null ? observableField.get() : null;
            if (themeColors != null) {
                i3 = themeColors.b1Color;
            } else {
                i3 = 0;
            }
        } else {
            i3 = 0;
        }
        // Mask 54 is the union of the records, query-type, model and full-rebind bits; when none
        // is set, the model-derived values keep their defaults and are not applied.
        if ((54 & j) != 0) {
            // Records are re-read when the list, the model or everything changed (50 = 32 + 16 +
            // 2).
            long j3 = j & 50;
            if (j3 != 0) {
                if (simulateQueryModel != null) {
                    observableArrayList = simulateQueryModel.records;
                } else {
                    observableArrayList = null;
                }
                // Passing null here drops the listener from a previous model's list.
                updateRegistration(1, observableArrayList);
            } else {
                observableArrayList = null;
            }
            // The adapter is a plain field, not an observable, so it is re-read only on a model
            // change or a full rebind (mask 48).
            long j4 = j & 48;
            if (j4 != 0 && simulateQueryModel != null) {
                adapter = simulateQueryModel.adapter;
            } else {
                adapter = null;
            }
            // Mask 52 is query type, model or full rebind. A null model or null query type reads
            // as 0, which matches none of 1, 2 or 3, so all three titles become GONE.
            long j5 = j & 52;
            if (j5 != 0) {
                if (simulateQueryModel != null) {
                    observableInt = simulateQueryModel.queryType;
                } else {
                    observableInt = null;
                }
                updateRegistration(2, observableInt);
                if (observableInt != null) {
                    i5 = observableInt.get();
                } else {
                    i5 = 0;
                }
                // Each title gets a 1 or 0 flag: i7 for type 1 (deal), i6 for type 2 (order), i4
                // for type 3 (transfer flow); for example, type 3 leaves only i4 set, so only the
                // transfer-flow title is shown.
                if (i5 == 2) {
                    i6 = 1;
                } else {
                    i6 = 0;
                }
                if (i5 == 1) {
                    i7 = 1;
                } else {
                    i7 = 0;
                }
                if (i5 == 3) {
                    i4 = 1;
                } else {
                    i4 = 0;
                }
                if (j5 != 0) {
                    if (i6 != 0) {
                        j |= 2048;
                    } else {
                        j |= 1024;
                    }
                }
                if ((j & 52) != 0) {
                    if (i7 != 0) {
                        j |= 128;
                    } else {
                        j |= 64;
                    }
                }
                if ((j & 52) != 0) {
                    if (i4 != 0) {
                        j |= 512;
                    } else {
                        j |= 256;
                    }
                }
                // Only the title row matching the query type is visible
                if (i6 != 0) {
                    i6 = View.VISIBLE;
                } else {
                    i6 = View.GONE;
                }
                if (i7 != 0) {
                    i7 = View.VISIBLE;
                } else {
                    i7 = View.GONE;
                }
                if (i4 != 0) {
                    i4 = View.VISIBLE;
                } else {
                    i4 = View.GONE;
                }
            } else {
                i4 = 0;
                i6 = 0;
                i7 = 0;
            }
            // i carries the deal-title visibility and i2 the order-title visibility into the apply
            // step below.
            i2 = i6;
            i = i7;
        } else {
            i = 0;
            i2 = 0;
            observableArrayList = null;
            i4 = 0;
            adapter = null;
        }
        // A missing theme gives colour 0, which is still applied as the background rather than
        // skipped.
        if ((j & 33) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(i3));
        }
        // All three visibilities are applied in the same pass, so switching type hides the old
        // title and shows the new one together.
        if ((j & 52) != 0) {
            this.dealTitle.getRoot().setVisibility(i);
            this.orderTitle.getRoot().setVisibility(i2);
            this.transferFlowTitle.getRoot().setVisibility(i4);
        }
        // Adapter and records are applied under separate masks, so a change to the list alone
        // leaves the adapter untouched.
        if ((j & 48) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, adapter);
        }
        if ((j & 50) != 0) {
            BindingAdapters.bindRecyclerData(this.recyclerView, observableArrayList);
        }
        // The included bindings run their pending updates last, after this layout's own views are
        // set.
        ViewDataBinding.executeBindingsOn(this.calendar);
        ViewDataBinding.executeBindingsOn(this.dealTitle);
        ViewDataBinding.executeBindingsOn(this.orderTitle);
        ViewDataBinding.executeBindingsOn(this.transferFlowTitle);
    }

    public PageSimulateQueryListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree and returns the views and included bindings in
        // the eight slots described by sIncludes and sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private PageSimulateQueryListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 4 is the number of observable slots that onFieldChange handles; the array indices follow
        // the slot layout built in the static block.
        super(dataBindingComponent, view, 4, (VSimulateQueryCalendarBinding) objArr[2], (ProgressBar) objArr[7], (PullToRefreshLayout) objArr[6], (PullableRecyclerView) objArr[1]);
        // All bits are set until invalidateAll below replaces them with bit 32.
        this.mDirtyFlags = -1L;
        // Linking each include to this binding makes its rebind requests go through this parent.
        setContainedBinding(this.calendar);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        // The binding tag on each captured view is cleared once the view has been taken into a
        // field.
        linearLayout.setTag(null);
        VSimulateDealTitleBinding vSimulateDealTitleBinding = (VSimulateDealTitleBinding) objArr[3];
        this.dealTitle = vSimulateDealTitleBinding;
        setContainedBinding(vSimulateDealTitleBinding);
        VSimulateOrderTitleBinding vSimulateOrderTitleBinding = (VSimulateOrderTitleBinding) objArr[4];
        this.orderTitle = vSimulateOrderTitleBinding;
        setContainedBinding(vSimulateOrderTitleBinding);
        VSimulateTransferFlowTitleBinding vSimulateTransferFlowTitleBinding = (VSimulateTransferFlowTitleBinding) objArr[5];
        this.transferFlowTitle = vSimulateTransferFlowTitleBinding;
        setContainedBinding(vSimulateTransferFlowTitleBinding);
        this.recyclerView.setTag(null);
        setRootTag(view);
        // Schedules the first full bind; the views show no bound values until it runs.
        invalidateAll();
    }
}
