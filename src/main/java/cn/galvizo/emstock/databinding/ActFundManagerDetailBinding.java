/*
 * Declares the fund manager detail screen's view references and its FundManagerDetailViewModel
 * variable, and leaves the binding logic to a subclass. The constructor receives each view already
 * located and stores it in a public final field, so callers use these fields directly. emptyView
 * is itself a binding of an embedded layout rather than a plain view. setFundManager is the only
 * declared way to supply the model.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActFundManagerDetailBinding extends ViewDataBinding {


    // bind values
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    /**
     * A child binding, not a view: its own fields give access to the embedded layout's views.
     */
    @NonNull
    public final EmptyViewSimpleBinding emptyView;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final cn.galvizo.sky.libs.widget.TriangleView triangleView;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.LinearLayout summaryLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView holdingList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tradeList;
    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView codeText;
    // variable values
    @Bindable
    protected cn.galvizo.acg.act.fund.manager.FundManagerDetailViewModel mFundManager;

    // setters
    public abstract void setFundManager(@Nullable cn.galvizo.acg.act.fund.manager.FundManagerDetailViewModel FundManager);


    protected ActFundManagerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart chart
        , EmptyViewSimpleBinding emptyView
        , android.widget.ImageView shareIcon
        , cn.galvizo.sky.libs.widget.TriangleView triangleView
        , android.widget.LinearLayout headerLayout
        , android.widget.FrameLayout contentFrame
        , android.widget.LinearLayout summaryLayout
        , android.widget.LinearLayout bottomLayout
        , com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView holdingList
        , androidx.recyclerview.widget.RecyclerView tradeList
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        , android.widget.TextView nameText
        , android.widget.TextView codeText
        ) {
        // The local field count tells ViewDataBinding how many observable slots to reserve for the
        // subclass's registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.emptyView = emptyView;
        this.shareIcon = shareIcon;
        this.triangleView = triangleView;
        this.headerLayout = headerLayout;
        this.contentFrame = contentFrame;
        this.summaryLayout = summaryLayout;
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.holdingList = holdingList;
        this.tradeList = tradeList;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.codeText = codeText;
    }

}
