/*
 * Declares the views of a page with an app bar, a pull-to-refresh layout, a recycler view, eight
 * tab radio buttons in two radio groups, two image views and two included layouts, along with the
 * view model variable that the layout binds. A subclass supplies the views through the constructor
 * and implements setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.suspensionAnalyze.dabanshenqi.DabanshenqiViewModel;
import cn.galvizo.acg.widget.AutoShrinkRadioButton;

import com.google.android.material.appbar.AppBarLayout;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

public abstract class PageDabanshengqiBinding extends ViewDataBinding {
    /**
     * Marked Bindable so observers can be notified of changes to it by its id; it starts out null.
     */
    @Bindable
    protected DabanshenqiViewModel viewModel;
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * This and calendarBinding are the bindings of included layouts, so the views and variables of
     * those layouts are reached through them.
     */
    @NonNull
    public final ItemDabanshenqiHeaderBinding headerBinding;
    @NonNull
    public final IncludeDabanshengqiCalendarBinding calendarBinding;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final AutoShrinkRadioButton rbTab1;
    @NonNull
    public final AutoShrinkRadioButton rbTab2;
    @NonNull
    public final AutoShrinkRadioButton rbTab3;
    @NonNull
    public final AutoShrinkRadioButton rbTab4;
    @NonNull
    public final AutoShrinkRadioButton rbTab5;
    @NonNull
    public final AutoShrinkRadioButton rbTab6;
    @NonNull
    public final AutoShrinkRadioButton rbTab7;
    @NonNull
    public final AutoShrinkRadioButton rbTab8;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioGroup rgTop;
    @NonNull
    public final RadioGroup rgBottom;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;

    /**
     * Stores each argument in the field of the same name without checks; the NonNull marks rely on
     * the caller passing every view.
     */
    protected PageDabanshengqiBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBarLayout
        , ItemDabanshenqiHeaderBinding headerBinding
        , IncludeDabanshengqiCalendarBinding calendarBinding
        , FrameLayout flContainer
        , LinearLayout llContainer
        , PullToRefreshLayout refreshLayout
        , AutoShrinkRadioButton rbTab1
        , AutoShrinkRadioButton rbTab2
        , AutoShrinkRadioButton rbTab3
        , AutoShrinkRadioButton rbTab4
        , AutoShrinkRadioButton rbTab5
        , AutoShrinkRadioButton rbTab6
        , AutoShrinkRadioButton rbTab7
        , AutoShrinkRadioButton rbTab8
        , RecyclerView recyclerView
        , RadioGroup rgTop
        , RadioGroup rgBottom
        , ImageView ivLeft
        , ImageView ivRight
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.headerBinding = headerBinding;
        this.calendarBinding = calendarBinding;
        this.flContainer = flContainer;
        this.llContainer = llContainer;
        this.refreshLayout = refreshLayout;
        this.rbTab1 = rbTab1;
        this.rbTab2 = rbTab2;
        this.rbTab3 = rbTab3;
        this.rbTab4 = rbTab4;
        this.rbTab5 = rbTab5;
        this.rbTab6 = rbTab6;
        this.rbTab7 = rbTab7;
        this.rbTab8 = rbTab8;
        this.recyclerView = recyclerView;
        this.rgTop = rgTop;
        this.rgBottom = rgBottom;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
    }

    /**
     * Implemented by the subclass; outside callers must go through it because the viewModel field
     * is protected.
     */
    public abstract void setViewModel(@Nullable DabanshenqiViewModel viewModel);

}
