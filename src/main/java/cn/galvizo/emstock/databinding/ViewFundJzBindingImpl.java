package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.financial.fundcahrt.FundJzViewModel;
import cn.galvizo.acg.act.market.financial.fundcahrt.JzPoint;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;

/**
 * Binds layout/view_fund_jz: the date and value of the chosen (or latest) point over the net value chart with its loading mark, and the five period tabs, the chosen period marked.
 */
public class ViewFundJzBindingImpl extends ViewFundJzBinding {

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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    public ViewFundJzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 10 covers indexes 0 to 9: the texts at 1 and 2, the chart at 3, the progress
        // bar at 4 and the tabs at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewFundJzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observed fields, ids 0 to 3, one for each observable the bind registers.
        // Every registration id must stay below this count.
        super(bindingComponent, root, 4
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.chart.setTag(null);
        this.period1View.setTag(null);
        this.period2View.setTag(null);
        this.period3View.setTag(null);
        this.period4View.setTag(null);
        this.period5View.setTag(null);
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

    public void setFundData(@Nullable FundJzViewModel fundData) {
        this.mFundData = fundData;
        synchronized(this) {
            // One dirty bit covers the whole layout, so any change rebinds every view.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match updateRegistration: 0 is the selected point, 1 loading, 2 the selected
        // period and 3 the data type. Any other id is ignored and returns false.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 1) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 2) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 3) {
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
            // The flag is cleared before anything is read. A change that lands during this pass
            // sets the bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        FundJzViewModel vm = mFundData;
        androidx.databinding.ObservableField<JzPoint> selected = vm == null ? null : vm.selectedPoint;
        // Registering again on each pass moves the listener when the model or its field is
        // replaced. A null field drops the listener.
        updateRegistration(0, selected);
        JzPoint point = selected == null ? null : selected.get();
        androidx.databinding.ObservableInt dataType = vm == null ? null : vm.dataType;
        updateRegistration(3, dataType);
        int type = dataType == null ? 0 : dataType.get();
        mboundView1.setText(point == null ? "" : DateUtils.formatInfoDate(point.time, "yyyy-MM-dd"));
        // Data types 1 and 2 each pick their own label. Type 0, also used when there is no model,
        // and any other value get the third label.
        mboundView2.setText(point == null ? "" : (type == 1 ? "累计收益 " : type == 2 ? "累计净值 " : "单位净值 ") + FundJzViewModel.formatByType(type, point));
        androidx.databinding.ObservableBoolean loading = vm == null ? null : vm.loading;
        updateRegistration(1, loading);
        // The progress bar is hidden unless a loading flag exists and is true.
        mboundView4.setVisibility(loading != null && loading.get() ? View.VISIBLE : View.GONE);
        androidx.databinding.ObservableInt period = vm == null ? null : vm.selectedPeriod;
        updateRegistration(2, period);
        // Period 0, used when there is no model, matches no tab. For example, period 3 marks only
        // period3View, and 6 marks none.
        int selectedPeriod = period == null ? 0 : period.get();
        android.widget.TextView[] tabs = {period1View, period2View, period3View, period4View, period5View};
        for (int i = 0; i < tabs.length; i++) {
            // tab i+1 is period i+1 (the page's onPeriodSelected)
            tabs[i].setSelected(selectedPeriod == i + 1);
            // These are opaque ARGB colours. The chosen tab differs from the rest in both its
            // selected state and its text colour.
            tabs[i].setTextColor(selectedPeriod == i + 1 ? 0xFFE93030 : 0xFF666666);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
