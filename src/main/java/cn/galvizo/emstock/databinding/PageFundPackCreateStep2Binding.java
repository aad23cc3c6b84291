package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.pack.FundPackCreateStepVM;

/**
 * Binding for layout/page_fund_pack_create_step2: the views the step page reads and the shared create view model.
 */
public abstract class PageFundPackCreateStep2Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvNextBtn;

    /**
     * Written only by the subclass's setViewModel and null until then. All three create step
     * bindings hold this same view model type.
     */
    @Bindable
    protected FundPackCreateStepVM mViewModel;

    protected PageFundPackCreateStep2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNextBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNextBtn = tvNextBtn;
    }

    public abstract void setViewModel(@Nullable FundPackCreateStepVM viewModel);

    @Nullable
    public FundPackCreateStepVM getViewModel() {
        return mViewModel;
    }
}
