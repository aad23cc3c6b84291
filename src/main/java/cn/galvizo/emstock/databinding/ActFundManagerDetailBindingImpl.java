package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.emstock.R;

/**
 * Binds layout/act_fund_manager_detail: the manager's name, summary (whole or five lines) and yields, the chart's
 * period, and the empty view while no detail is there.
 */
public class ActFundManagerDetailBindingImpl extends ActFundManagerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 20 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // the empty view lies over the content, in the frame (19) under the title bar
        sIncludes.setIncludes(19,
            new String[] {"empty_view_simple"},
            new int[] {2},
            new int[] {R.layout.empty_view_simple});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;

    public ActFundManagerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0 is the root, 1 to 14 go to the base, 15 to 18 are the yield and period
        // texts, 19 is the frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActFundManagerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 detail, 1 isDefaultPeriod, 2 periodLabel.
        super(bindingComponent, root, 3
            , (com.github.mikephil.charting.charts.LineChart) bindings[1]
            , (EmptyViewSimpleBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (cn.galvizo.sky.libs.widget.TriangleView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        ((View) bindings[19]).setTag(null);
        this.chart.setTag(null);
        setContainedBinding(this.emptyView);
        this.shareIcon.setTag(null);
        this.triangleView.setTag(null);
        this.headerLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.summaryLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.holdingList.setTag(null);
        this.tradeList.setTag(null);
        this.titleBar.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included empty view is invalidated too, so one call refreshes both layouts.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the empty view counts as pending work here.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts no variable by id; the model can only be set with setFundManager.
        return false;
    }

    public void setFundManager(@Nullable cn.galvizo.acg.act.fund.manager.FundManagerDetailViewModel FundManager) {
        this.mFundManager = FundManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 the detail, 1 isDefaultPeriod (the summary shown whole), 2 the period label
        synchronized(this) {
            // Any of the three slots marks the single flag, so each change rebinds every view.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.manager.FundManagerDetailViewModel vm = mFundManager;
        // With no model, nothing here is rebound and the views keep their last values; only the
        // empty view is refreshed.
        if (vm != null) {
            updateRegistration(0, vm.detail);
            updateRegistration(1, vm.isDefaultPeriod);
            updateRegistration(2, vm.periodLabel);
            cn.galvizo.acg.data.protocol.webapi.fund.FundManagerDetail detail = vm.detail.get();
            // The empty view shows only while the detail is null and is gone once it arrives.
            this.emptyView.getRoot().setVisibility(detail == null ? View.VISIBLE : View.GONE);
            this.nameText.setText(detail == null ? null : detail.name);
            this.codeText.setText(detail == null ? null : detail.summary);
            // When isDefaultPeriod is true the summary is shown whole; otherwise it is cut to five
            // lines.
            this.codeText.setMaxLines(vm.isDefaultPeriod.get() ? Integer.MAX_VALUE : 5);
            this.mboundView15.setText(percent(detail == null ? null : detail.returnYieldYear));
            this.mboundView16.setText(percent(detail == null ? null : detail.yieldYear1));
            this.mboundView17.setText(percent(detail == null ? null : detail.yieldYear3));
            this.mboundView18.setText(vm.periodLabel.get());
        }
        // Runs even without a model, so the included empty view is always brought up to date.
        executeBindingsOn(emptyView);
    }
    private static String percent(Double value) {
        // Locale.US keeps the decimal point a dot: 12.345 gives "12.35%", and null gives "--".
        return value == null ? "--" : String.format(java.util.Locale.US, "%.2f%%", value);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
