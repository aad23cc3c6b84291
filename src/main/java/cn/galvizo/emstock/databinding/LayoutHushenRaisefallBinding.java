package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/layout_hushen_raisefall, with the views its callers read.
 */
public abstract class LayoutHushenRaisefallBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.acg.act.market.business.ashare.views.StickView chartView;

    @Bindable
    protected Object mViewModel;

    protected LayoutHushenRaisefallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.act.market.business.ashare.views.StickView chartView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
    }

    /**
     * Typed as Object; the subclass binds only when the value is an UpDownStatisticViewModel.
     */
    public abstract void setViewModel(@Nullable Object viewModel);
}
