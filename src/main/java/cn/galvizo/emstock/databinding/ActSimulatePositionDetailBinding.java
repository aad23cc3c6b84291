/*
 * Declares the simulated-position detail screen's binding, which exposes a pull-to-refresh list
 * and a title bar. It holds a bindable SimulateStockRecordViewModel that the generated subclass
 * sets through setSimulatePosition. setViewModel forwards to that same setter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.em.simulate.positions.SimulateStockRecordViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActSimulatePositionDetailBinding extends ViewDataBinding {

    @NonNull
    public final PullableRecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected SimulateStockRecordViewModel simulatePosition;

    protected ActSimulatePositionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullableRecyclerView recyclerView
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;

    }

    /**
     * The implementation stores the value and schedules the rebind.
     */
    public abstract void setSimulatePosition(@Nullable SimulateStockRecordViewModel simulatePosition);


    /**
     * Lets callers that use the name setViewModel set the same simulatePosition variable.
     */
    public void setViewModel(SimulateStockRecordViewModel value) {
        setSimulatePosition(value);
    }
}
