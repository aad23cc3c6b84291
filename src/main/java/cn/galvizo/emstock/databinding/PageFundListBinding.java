package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/**
 * Base of PageFundListBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageFundListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutContent;

    @NonNull
    public final IncludeFundListLockBinding lockBinding;

    @NonNull
    public final android.widget.LinearLayout bar;

    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout layoutRefresh;

    @NonNull
    public final com.jingchen.pulltorefresh.PullableRecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView textName;

    @NonNull
    public final android.widget.TextView textAction;

    @NonNull
    public final android.widget.TextView textYieldLabel;

    @NonNull
    public final android.widget.TextView textValueA;

    @NonNull
    public final android.widget.TextView textValueB;

    @NonNull
    public final android.widget.TextView sortLayout;

    @NonNull
    public final android.widget.TextView refreshButton;

    @NonNull
    public final android.widget.LinearLayout detailLayout;

    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout ptrLayout;

    @NonNull
    public final android.widget.TextView rankHeader;

    @NonNull
    public final android.widget.TextView valueHeader;

    /**
     * Written only through the subclass's setExpandModel; getExpandModel returns null until then.
     */
    @Bindable
    protected cn.galvizo.acg.act.fund.list.expand.ExpandSubModel mExpandModel;

    @Bindable
    protected cn.galvizo.acg.act.fund.list.FundListViewModel mListModel;

    /**
     * Takes ten views. The six fields set after them are second names for some of these, so each
     * pair is one view object, and a change made through either name shows on both.
     */
    protected PageFundListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutContent
        , IncludeFundListLockBinding lockBinding
        , android.widget.LinearLayout bar
        , com.jingchen.pulltorefresh.PullToRefreshLayout layoutRefresh
        , com.jingchen.pulltorefresh.PullableRecyclerView recyclerView
        , android.widget.TextView textName
        , android.widget.TextView textAction
        , android.widget.TextView textYieldLabel
        , android.widget.TextView textValueA
        , android.widget.TextView textValueB) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.lockBinding = lockBinding;
        this.bar = bar;
        this.layoutRefresh = layoutRefresh;
        this.recyclerView = recyclerView;
        this.textName = textName;
        this.textAction = textAction;
        this.textYieldLabel = textYieldLabel;
        this.textValueA = textValueA;
        this.textValueB = textValueB;
        // the period header opens the period choice; the type-1 rank header and the value header head the row's two
        // value columns; in the sub-list bar the name closes the sub list and the bar opens the detail
        this.sortLayout = textYieldLabel;
        this.refreshButton = textName;
        this.detailLayout = bar;
        // ptrLayout and layoutRefresh are the same PullToRefreshLayout, so a listener or state set
        // through one name applies to the other.
        this.ptrLayout = layoutRefresh;
        this.rankHeader = textValueA;
        this.valueHeader = textValueB;
    }

    public abstract void setExpandModel(@Nullable cn.galvizo.acg.act.fund.list.expand.ExpandSubModel ExpandModel);

    @Nullable
    public cn.galvizo.acg.act.fund.list.expand.ExpandSubModel getExpandModel() {
        return mExpandModel;
    }

    public abstract void setListModel(@Nullable cn.galvizo.acg.act.fund.list.FundListViewModel ListModel);

    @Nullable
    public cn.galvizo.acg.act.fund.list.FundListViewModel getListModel() {
        return mListModel;
    }

    /**
     * Another name for setExpandModel. Both paths end in the subclass setter, so callers may use
     * either.
     */
    public void setExpandSubModel(@Nullable cn.galvizo.acg.act.fund.list.expand.ExpandSubModel value) {
        setExpandModel(value);
    }

    /**
     * Another name for setListModel, kept in step with it by forwarding.
     */
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.list.FundListViewModel value) {
        setListModel(value);
    }
}
