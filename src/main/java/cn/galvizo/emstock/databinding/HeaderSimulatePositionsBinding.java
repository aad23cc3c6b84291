/*
 * Declares the abstract binding for a header layout, holding its title TextView and a bindable
 * view model whose setter a concrete subclass must supply.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsViewModel;

public abstract class HeaderSimulatePositionsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @Bindable
    protected SimulatePositionsViewModel viewModel;

    /**
     * localFieldCount tells the base class how many observable fields a subclass may register.
     */
    protected HeaderSimulatePositionsBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable SimulatePositionsViewModel viewModel);
}
