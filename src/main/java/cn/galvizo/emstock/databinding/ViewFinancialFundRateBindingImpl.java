package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Binds layout/view_financial_fund_rate: the yield chart with its
 * loading mark, and the five period tabs, the view model's trend type marked.
 */
public class ViewFinancialFundRateBindingImpl extends ViewFinancialFundRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewFinancialFundRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at index 0, then the chart, the loading view and the five tabs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewFinancialFundRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, 0, which holds the view model's trend type.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.chart.ChartView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once the views are mapped, which leaves the view tags free for
        // other use.
        this.mboundView0.setTag(null);
        this.chart.setTag(null);
        this.loadingView.setTag(null);
        this.periodTab1.setTag(null);
        this.periodTab2.setTag(null);
        this.periodTab3.setTag(null);
        this.periodTab4.setTag(null);
        this.periodTab5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Flags are cleared before anything is read, so a change made during the pass brings
            // another rebind.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt trendType = mViewModel == null ? null : ((cn.galvizo.acg.act.market.financial.FinancialFundTrendViewModel) mViewModel).trendType;
        // A null trend type drops any listener left on slot 0.
        updateRegistration(0, trendType);
        // With no view model the type is 0, so no tab is selected. The same holds for any type
        // outside 1 to 5.
        int type = trendType == null ? 0 : trendType.get();
        android.widget.TextView[] tabs = {periodTab1, periodTab2, periodTab3, periodTab4, periodTab5};
        for (int i = 0; i < tabs.length; i++) {
            // tab i+1 is period type i+1 (the page's selectPeriod)
            tabs[i].setSelected(type == i + 1);
            // These are opaque ARGB colors: the first for the selected tab, the second for the
            // rest. For example, type 3 marks only periodTab3.
            tabs[i].setTextColor(type == i + 1 ? 0xFFE93030 : 0xFF666666);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
