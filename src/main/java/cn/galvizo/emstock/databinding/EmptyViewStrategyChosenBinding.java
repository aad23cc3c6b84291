package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel;
import androidx.databinding.Bindable;

/**
 * Base of EmptyViewStrategyChosenBindingImpl: the views it maps and the variables it binds.
 */
public abstract class EmptyViewStrategyChosenBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;

    /**
     * Binding of the included lock-card layout, built together with this one.
     */
    @NonNull
    public final IncludeLockStrategyCardBinding lockCard;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Set through setStrategy; unlike the fields of the other bindings it has no m prefix.
     */
    @Bindable
    protected cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel strategy;

    protected EmptyViewStrategyChosenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , IncludeLockStrategyCardBinding lockCard
        , android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.lockCard = lockCard;
        this.progressBar = progressBar;
    }

    public abstract void setStrategy(@Nullable cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel Strategy);

    @NonNull
    public static EmptyViewStrategyChosenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, cn.galvizo.emstock.R.layout.empty_view_strategy_chosen, null, false);
    }
}
