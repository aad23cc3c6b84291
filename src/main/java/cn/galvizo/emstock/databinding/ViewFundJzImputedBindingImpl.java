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
 * Binds layout/view_fund_jz_imputed: the time, estimated net value and change of the chosen (or latest) point over the day's estimate chart.
 */
public class ViewFundJzImputedBindingImpl extends ViewFundJzImputedBinding {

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

    public ViewFundJzImputedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 covers the root at 0, the two texts at 1 and 2, and the chart at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFundJzImputedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, id 0, which is the selected point.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.chart.setTag(null);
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
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is registered, so only a change to the selected point marks the binding dirty.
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
            // The flag is cleared before reading, so a change arriving mid-pass schedules another
            // pass.
            mDirtyFlags = 0;
        }
        FundJzViewModel vm = mFundData;
        androidx.databinding.ObservableField<JzPoint> selected = vm == null ? null : vm.selectedPoint;
        // Registering again moves the listener to the current model's field. A null field drops
        // it.
        updateRegistration(0, selected);
        JzPoint point = selected == null ? null : selected.get();
        // "00" is joined as text, not added as a number. For example, a time of 1430 is passed as
        // "143000".
        mboundView1.setText(point == null ? "" : DateUtils.formatTimeH_M(point.time + "00"));
        // With no point, both texts are set empty, so no earlier values stay on screen.
        mboundView2.setText(point == null ? "" : "估算净值 " + DataUtils.formatFundUnitNV(point.price) + "  " + DataUtils.formatFloat2Percent(point.percent));

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
