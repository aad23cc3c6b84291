/*
 * Declares the views and two bindable variables of a layout with a LinearLayout container, two
 * recycler views and four text views, and gives five of those views a second name. A subclass
 * hands over the seven views through the constructor and implements the abstract setters for the
 * model and the click listener.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.l2.chance.L2ChanceViewModel;

public abstract class PageL2ChanceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;

    /**
     * Set only through the abstract setViewModel in a subclass.
     */
    @Bindable
    protected L2ChanceViewModel viewModel;
    /**
     * Its listener type is nested in the model class and is set through setSelectedItem.
     */
    @Bindable
    protected L2ChanceViewModel.MonsterStockClickListener selectedItem;

    /**
     * The seven views are non-null and are stored in the order they are passed. A subclass must map
     * them in that order.
     */
    public final TextView btnChange;
    public final RecyclerView rvPzChance;
    public final RecyclerView rvRenqi;
    public final TextView tvMonsterTip;
    public final TextView tvPzChanceTip;
    public final TextView tvRenqiTip;
    /**
     * Argument order fixes both names: headerText becomes btnChange, recyclerView becomes
     * rvPzChance, secondRecyclerView becomes rvRenqi, subtitleText becomes tvMonsterTip and
     * countText becomes tvPzChanceTip.
     */
    protected PageL2ChanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , RecyclerView recyclerView
        , RecyclerView secondRecyclerView
        , TextView headerText
        , TextView subtitleText
        , TextView countText
        , TextView tvRenqiTip
    ) {
        // The count goes to ViewDataBinding to size its observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        // The aliases are assigned after the primary fields and copy their references, so each
        // pair points to the same view.
        this.btnChange = this.headerText;
        this.rvPzChance = this.recyclerView;
        this.rvRenqi = this.secondRecyclerView;
        this.tvMonsterTip = this.subtitleText;
        this.tvPzChanceTip = this.countText;
        // tvRenqiTip and container are each stored under one name only.
        this.tvRenqiTip = tvRenqiTip;
    }
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.market.l2.chance.L2ChanceViewModel viewModel);
    public abstract void setSelectedItem(@Nullable cn.galvizo.acg.act.market.l2.chance.L2ChanceViewModel.MonsterStockClickListener selectedItem);
}
