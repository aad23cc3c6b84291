package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.home.layout.TrendJudgementViewModel;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/layout_eye_stare from the trend view model: the market's rising, falling, limit-up and limit-down
 * counts under the eye chart.
 * Dirty bits: 0x1-0x8 the four counts, 0x10 viewModel, 0x20 invalidate-all.
 */
public class LayoutEyeStareBindingImpl extends LayoutEyeStareBinding {

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView riseText;
    @NonNull
    private final TextView fallText;
    @NonNull
    private final TextView riseTopText;
    @NonNull
    private final TextView fallBottomText;

    public LayoutEyeStareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutEyeStareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (cn.galvizo.sky.libs.chart.ChartView) bindings[1]);
        this.chartView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.riseText = (TextView) bindings[2];
        this.riseText.setTag(null);
        this.fallText = (TextView) bindings[3];
        this.fallText.setTag(null);
        this.riseTopText = (TextView) bindings[4];
        this.riseTopText.setTag(null);
        this.fallBottomText = (TextView) bindings[5];
        this.fallBottomText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setViewModel(@Nullable TrendJudgementViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrendJudgementViewModel viewModel = mViewModel;
        ObservableField<String>[] counts = viewModel == null ? null : new ObservableField[]{viewModel.riseText, viewModel.fallText, viewModel.riseTopText, viewModel.fallBottomText};
        TextView[] views = {riseText, fallText, riseTopText, fallBottomText};
        for (int i = 0; i < views.length; i++) {
            ObservableField<String> count = counts != null ? counts[i] : null;
            updateRegistration(i, count);
            String value = count != null ? count.get() : null;
            TextViewBindingAdapter.setText(views[i], value != null ? value : "--");
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
