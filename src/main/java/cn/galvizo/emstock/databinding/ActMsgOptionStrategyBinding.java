/*
 * Declares the abstract binding for a pull-to-refresh list layout. It exposes the back icon,
 * refresh layout, recycler view and title bar supplied by the generated subclass, plus a bindable
 * model field. The subclass's setViewModel stores the model in optionStrategy and builds the
 * subtitle from its date.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.message.optionstrategy.MsgOptionStrategyModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActMsgOptionStrategyBinding extends ViewDataBinding {

    /**
     * The implementation in this document also marks the binding dirty and requests a rebind, so
     * the subtitle follows the new model.
     */
    public abstract void setViewModel(@Nullable MsgOptionStrategyModel ViewModel);

    @Bindable
    protected MsgOptionStrategyModel optionStrategy;

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    protected ActMsgOptionStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backIcon, PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView
            , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
