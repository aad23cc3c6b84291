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
 * Binds layout/view_financial_fund_zdf: the aim info, the change chart
 * under its aim, its loading mark, and the five period tabs, the view model's trend type marked.
 */
public class ViewFinancialFundZdfBindingImpl extends ViewFinancialFundZdfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 10 binding slots. The include for slot 1 is looked for under slot 2, the
        // aim view.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // the aim info lies in the aim view, which places it by its id (root) beside the aim line
        sIncludes.setIncludes(2,
            new String[] {"include_fund_zdf_aim_info"},
            new int[] {1},
            new int[] {R.layout.include_fund_zdf_aim_info});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewFinancialFundZdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the aim info binding, the aim view, the chart, the loading view,
        // then the five tabs in name order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewFinancialFundZdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, 0, which holds the view model's trend type.
        super(bindingComponent, root, 1
            , (IncludeFundZdfAimInfoBinding) bindings[1]
            , (cn.galvizo.acg.act.market.financial.FundAimView) bindings[2]
            , (cn.galvizo.sky.libs.chart.ChartView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.aimInfo);
        this.aimView.setTag(null);
        this.chartView.setTag(null);
        this.loadingView.setTag(null);
        this.periodHalfYear.setTag(null);
        this.periodMonth.setTag(null);
        this.periodQuarter.setTag(null);
        this.periodWeek.setTag(null);
        this.periodYear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, so a full rebind covers it.
        aimInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (aimInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        aimInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the trend type, is observed. Other ids are ignored.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt trendType = mViewModel == null ? null : ((cn.galvizo.acg.act.market.financial.FinancialFundDailyYieldViewModel) mViewModel).trendType;
        // A null trend type drops any listener left on slot 0.
        updateRegistration(0, trendType);
        int type = trendType == null ? 0 : trendType.get();
        // This order fixes the period types: week 1, month 2, quarter 3, half year 4, year 5. Type
        // 0, or any type above 5, selects no tab.
        android.widget.TextView[] tabs = {periodWeek, periodMonth, periodQuarter, periodHalfYear, periodYear};
        for (int i = 0; i < tabs.length; i++) {
            // tab i+1 is period type i+1 (the page's selectPeriod)
            tabs[i].setSelected(type == i + 1);
            // These are opaque ARGB colors: the first for the selected tab, the second for the
            // rest. For example, type 2 marks only periodMonth.
            tabs[i].setTextColor(type == i + 1 ? 0xFFE93030 : 0xFF666666);
        }
        // The included binding runs after this one's tabs are set, even when there is no view
        // model.
        executeBindingsOn(aimInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
