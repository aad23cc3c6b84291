package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;

/**
 * Base of EmptyViewStrategyChosenBindingImpl: the views it maps and the variables it binds.
 */
public abstract class EmptyViewStrategyChosenBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final IncludeLockStrategyCardBinding lockCard;

    @NonNull
    public final android.widget.ProgressBar progressBar;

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
}
