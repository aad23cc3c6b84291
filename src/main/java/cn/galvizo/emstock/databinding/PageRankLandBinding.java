/*
 * Declares the binding type for a landscape rank page: it holds the twelve views a subclass hands
 * in, a second set of fields that alias those same views under other names, and two bindable
 * variables, a goods list and an update time, whose setters subclasses implement. setItemList and
 * setGroupId forward to those setters, so either name reaches one variable.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.PullableFixedHeaderListView;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

public abstract class PageRankLandBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final PullableFixedHeaderListView listView;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutRelative;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final PullToRefreshLayout pullToRefresh;

    @NonNull
    public final AutoShrinkTextView textShrink;

    @NonNull
    public final TextView textTitle;

    /**
     * Raw ObservableArrayList, so rows of any element type can be bound here.
     */
    @Bindable
    protected ObservableArrayList mGoodsList;

    /**
     * Holds either an update time or, through setGroupId, a group id.
     */
    @Bindable
    protected ObservableLong mUpdateTime;

    public final LinearLayout headerContainer;
    public final RelativeLayout headerLayout;
    public final ProgressBar loadingLayout;
    public final PullToRefreshLayout pullRefreshLayout;
    public final PullToRefreshLayout refreshLayout;
    public final TextView firstHeader;
    public final TextView secondHeader;
    public final TextView tvLockedHeader;
    public final ImageView btnSearch;
    public final ImageView btnFundSearch;
    public final ImageView btnAddHold;
    public final TextView tvStatus;
    protected PageRankLandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHeader, ImageView ivBack, ImageView ivIcon, FrameLayout frameContent
        , PullableFixedHeaderListView listView, LinearLayout layoutTitle, LinearLayout layoutBottom
        , RelativeLayout layoutRelative, ProgressBar progressBar, PullToRefreshLayout pullToRefresh
        , AutoShrinkTextView textShrink, TextView textTitle) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.frameContent = frameContent;
        this.listView = listView;
        this.layoutTitle = layoutTitle;
        this.layoutBottom = layoutBottom;
        this.layoutRelative = layoutRelative;
        this.progressBar = progressBar;
        this.pullToRefresh = pullToRefresh;
        this.textShrink = textShrink;
        this.textTitle = textTitle;
        // Aliases are plain reassignments, so a view and its alias are always the same object.
        this.headerContainer = this.layoutBottom;
        this.headerLayout = this.layoutRelative;
        this.loadingLayout = this.progressBar;
        this.pullRefreshLayout = this.pullToRefresh;
        // pullToRefresh is reachable under three names, and textShrink and textTitle under three
        // names each as well.
        this.refreshLayout = this.pullToRefresh;
        this.firstHeader = this.textShrink;
        this.secondHeader = this.textTitle;
        this.tvLockedHeader = this.textTitle;
        this.tvStatus = this.textShrink;
        // The buttons shown by the group kind (updateTime): stock group, fund list (-1), holdings (-2).
        this.btnSearch = this.ivIcon;
        // The three image views double as buttons: ivIcon, ivHeader and ivBack under the button
        // names.
        this.btnFundSearch = this.ivHeader;
        this.btnAddHold = this.ivBack;
    }

    /**
     * setItemList funnels into this, so an override here also serves the item list name.
     */
    public abstract void setGoodsList(@Nullable ObservableArrayList goodsList);


    public abstract void setUpdateTime(@Nullable ObservableLong updateTime);

    /** The option list's rows and group id under the layout's variable names. */
    public void setItemList(@Nullable ObservableArrayList itemList) {
        setGoodsList(itemList);
    }

    /**
     * Routes the group id into the update-time variable, so whichever of setGroupId or
     * setUpdateTime runs last decides its value.
     */
    public void setGroupId(@Nullable ObservableLong groupId) {
        setUpdateTime(groupId);
    }

}
