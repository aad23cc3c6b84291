package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/include_listmore_heaer_oneitem, with the views its callers read.
 */
public abstract class IncludeListmoreHeaerOneitemBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View addHotView;

    @NonNull
    public final android.view.View analysisView;

    @NonNull
    public final cn.galvizo.acg.widget.AutoShrinkTextView autoShrinkTextView;

    @NonNull
    public final android.view.View backgroundView;

    @NonNull
    public final android.widget.Button btnAddHold;

    @NonNull
    public final android.widget.Button btnFundSearch;

    @NonNull
    public final android.widget.Button btnSearch;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.LinearLayout dateRangeLayout;

    @NonNull
    public final android.widget.EditText editListView;

    @NonNull
    public final android.widget.LinearLayout emptyContainer;

    @NonNull
    public final android.widget.TextView emptyText;

    @NonNull
    public final android.widget.LinearLayout filterLayout;

    @NonNull
    public final android.widget.TextView firstHeader;

    @NonNull
    public final android.widget.TextView firstHeaderView;

    @NonNull
    public final android.view.View fundSearchView;

    @NonNull
    public final android.view.View fundTabView;

    @NonNull
    public final android.widget.TextView groupSwitchView;

    @NonNull
    public final android.widget.LinearLayout headerContainer;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.TextView headerText;

    @NonNull
    public final android.widget.EditText historyList;

    @NonNull
    public final android.view.View holdBottomBoard;

    @NonNull
    public final android.view.View holdFadeView;

    @NonNull
    public final android.view.View holdTabView;

    @NonNull
    public final android.view.View importIconView;

    @NonNull
    public final android.view.View importLoginView;

    @NonNull
    public final android.view.View importView;

    @NonNull
    public final android.view.View indexTabView;

    @NonNull
    public final android.view.View landRankView;

    @NonNull
    public final android.widget.LinearLayout layoutDate;

    @NonNull
    public final android.widget.LinearLayout layoutEmptyState;

    @NonNull
    public final android.widget.LinearLayout layoutFooter;

    @NonNull
    public final android.widget.LinearLayout linearLayout;

    @NonNull
    public final android.widget.EditText listHeaderFixed;

    @NonNull
    public final android.widget.EditText listView;

    @NonNull
    public final android.widget.EditText listview;

    @NonNull
    public final android.widget.LinearLayout llHeaderSlidetabContent;

    @NonNull
    public final android.widget.ImageView loadingIcon;

    @NonNull
    public final android.widget.LinearLayout loadingLayout;

    @NonNull
    public final android.view.View loginTipView;

    @NonNull
    public final android.view.View multiStockView;

    @NonNull
    public final android.view.View onlineServiceView;

    @NonNull
    public final android.view.View optionNewsView;

    @NonNull
    public final android.widget.LinearLayout pullRefreshLayout;

    @NonNull
    public final android.view.View recommendItem1;

    @NonNull
    public final android.view.View recommendItem2;

    @NonNull
    public final android.view.View recommendItem3;

    @NonNull
    public final android.view.View recommendItem4;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout refreshLayout;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.view.View searchAddView;

    @NonNull
    public final android.view.View searchIconView;

    @NonNull
    public final android.view.View searchView;

    @NonNull
    public final android.widget.TextView secondHeader;

    @NonNull
    public final android.view.View selectGoodsView;

    @NonNull
    public final android.view.View setSelectedIndex;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.ListView stockListView;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.LinearLayout summaryLayout;

    @NonNull
    public final android.widget.TextView textHeader;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.view.View topAdView;

    @NonNull
    public final android.widget.TextView tvHeader;

    @NonNull
    public final android.widget.TextView tvHeaderSlidetab;

    @NonNull
    public final android.widget.TextView tvItem;

    @NonNull
    public final android.widget.TextView tvLockedHeader;

    @NonNull
    public final android.widget.TextView tvStatus;

    @Bindable
    protected Object mGroupId;

    @Bindable
    protected Object mItemList;

    @Bindable
    protected Object mListItem;

    @Bindable
    protected Object mModel;

    @Bindable
    protected Object mMyModel;

    @Bindable
    protected Object mText;

    @Bindable
    protected Object mViewModel;

    protected IncludeListmoreHeaerOneitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View addHotView
        , android.view.View analysisView
        , cn.galvizo.acg.widget.AutoShrinkTextView autoShrinkTextView
        , android.view.View backgroundView
        , android.widget.Button btnAddHold
        , android.widget.Button btnFundSearch
        , android.widget.Button btnSearch
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout dateRangeLayout
        , android.widget.EditText editListView
        , android.widget.LinearLayout emptyContainer
        , android.widget.TextView emptyText
        , android.widget.LinearLayout filterLayout
        , android.widget.TextView firstHeader
        , android.widget.TextView firstHeaderView
        , android.view.View fundSearchView
        , android.view.View fundTabView
        , android.widget.TextView groupSwitchView
        , android.widget.LinearLayout headerContainer
        , android.widget.LinearLayout headerLayout
        , android.widget.TextView headerText
        , android.widget.EditText historyList
        , android.view.View holdBottomBoard
        , android.view.View holdFadeView
        , android.view.View holdTabView
        , android.view.View importIconView
        , android.view.View importLoginView
        , android.view.View importView
        , android.view.View indexTabView
        , android.view.View landRankView
        , android.widget.LinearLayout layoutDate
        , android.widget.LinearLayout layoutEmptyState
        , android.widget.LinearLayout layoutFooter
        , android.widget.LinearLayout linearLayout
        , android.widget.EditText listHeaderFixed
        , android.widget.EditText listView
        , android.widget.EditText listview
        , android.widget.LinearLayout llHeaderSlidetabContent
        , android.widget.ImageView loadingIcon
        , android.widget.LinearLayout loadingLayout
        , android.view.View loginTipView
        , android.view.View multiStockView
        , android.view.View onlineServiceView
        , android.view.View optionNewsView
        , android.widget.LinearLayout pullRefreshLayout
        , android.view.View recommendItem1
        , android.view.View recommendItem2
        , android.view.View recommendItem3
        , android.view.View recommendItem4
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout refreshLayout
        , android.widget.LinearLayout rootLayout
        , android.view.View searchAddView
        , android.view.View searchIconView
        , android.view.View searchView
        , android.widget.TextView secondHeader
        , android.view.View selectGoodsView
        , android.view.View setSelectedIndex
        , android.widget.TextView statusText
        , android.widget.ListView stockListView
        , android.widget.TextView subtitleText
        , android.widget.LinearLayout summaryLayout
        , android.widget.TextView textHeader
        , android.widget.TextView titleText
        , android.widget.TextView titleView
        , android.view.View topAdView
        , android.widget.TextView tvHeader
        , android.widget.TextView tvHeaderSlidetab
        , android.widget.TextView tvItem
        , android.widget.TextView tvLockedHeader
        , android.widget.TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addHotView = addHotView;
        this.analysisView = analysisView;
        this.autoShrinkTextView = autoShrinkTextView;
        this.backgroundView = backgroundView;
        this.btnAddHold = btnAddHold;
        this.btnFundSearch = btnFundSearch;
        this.btnSearch = btnSearch;
        this.contentLayout = contentLayout;
        this.dateRangeLayout = dateRangeLayout;
        this.editListView = editListView;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.filterLayout = filterLayout;
        this.firstHeader = firstHeader;
        this.firstHeaderView = firstHeaderView;
        this.fundSearchView = fundSearchView;
        this.fundTabView = fundTabView;
        this.groupSwitchView = groupSwitchView;
        this.headerContainer = headerContainer;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.historyList = historyList;
        this.holdBottomBoard = holdBottomBoard;
        this.holdFadeView = holdFadeView;
        this.holdTabView = holdTabView;
        this.importIconView = importIconView;
        this.importLoginView = importLoginView;
        this.importView = importView;
        this.indexTabView = indexTabView;
        this.landRankView = landRankView;
        this.layoutDate = layoutDate;
        this.layoutEmptyState = layoutEmptyState;
        this.layoutFooter = layoutFooter;
        this.linearLayout = linearLayout;
        this.listHeaderFixed = listHeaderFixed;
        this.listView = listView;
        this.listview = listview;
        this.llHeaderSlidetabContent = llHeaderSlidetabContent;
        this.loadingIcon = loadingIcon;
        this.loadingLayout = loadingLayout;
        this.loginTipView = loginTipView;
        this.multiStockView = multiStockView;
        this.onlineServiceView = onlineServiceView;
        this.optionNewsView = optionNewsView;
        this.pullRefreshLayout = pullRefreshLayout;
        this.recommendItem1 = recommendItem1;
        this.recommendItem2 = recommendItem2;
        this.recommendItem3 = recommendItem3;
        this.recommendItem4 = recommendItem4;
        this.recyclerList = recyclerList;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.searchAddView = searchAddView;
        this.searchIconView = searchIconView;
        this.searchView = searchView;
        this.secondHeader = secondHeader;
        this.selectGoodsView = selectGoodsView;
        this.setSelectedIndex = setSelectedIndex;
        this.statusText = statusText;
        this.stockListView = stockListView;
        this.subtitleText = subtitleText;
        this.summaryLayout = summaryLayout;
        this.textHeader = textHeader;
        this.titleText = titleText;
        this.titleView = titleView;
        this.topAdView = topAdView;
        this.tvHeader = tvHeader;
        this.tvHeaderSlidetab = tvHeaderSlidetab;
        this.tvItem = tvItem;
        this.tvLockedHeader = tvLockedHeader;
        this.tvStatus = tvStatus;
    }

    public abstract void setGroupId(@Nullable Object groupId);

    @Nullable
    public Object getGroupId() {
        return mGroupId;
    }

    public abstract void setItemList(@Nullable Object itemList);

    @Nullable
    public Object getItemList() {
        return mItemList;
    }

    public abstract void setListItem(@Nullable Object listItem);

    @Nullable
    public Object getListItem() {
        return mListItem;
    }

    public abstract void setModel(@Nullable Object model);

    @Nullable
    public Object getModel() {
        return mModel;
    }

    public abstract void setMyModel(@Nullable Object myModel);

    @Nullable
    public Object getMyModel() {
        return mMyModel;
    }

    public abstract void setText(@Nullable Object text);

    @Nullable
    public Object getText() {
        return mText;
    }

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static IncludeListmoreHeaerOneitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListmoreHeaerOneitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeListmoreHeaerOneitemBinding>inflateInternal(inflater, R.layout.include_listmore_heaer_oneitem, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeListmoreHeaerOneitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeListmoreHeaerOneitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeListmoreHeaerOneitemBinding>inflateInternal(inflater, R.layout.include_listmore_heaer_oneitem, null, false, component);
    }
}
