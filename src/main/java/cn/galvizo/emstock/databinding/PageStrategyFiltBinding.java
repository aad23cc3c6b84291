package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.strategyradar.filt.StrategyFiltModel;

/**
 * Binding for layout/page_strategy_filt: the strategy filter page's stock list (its header is the
 * filter chips), under the page's model.
 */
public abstract class PageStrategyFiltBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until setModel is called.
     */
    @Bindable
    protected StrategyFiltModel mModel;

    protected PageStrategyFiltBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The Impl stores the model and schedules a rebind. setVariable does not accept it, so this is
     * the only way to set it.
     */
    public abstract void setModel(@Nullable StrategyFiltModel model);

    @Nullable
    public StrategyFiltModel getModel() {
        return mModel;
    }
}
