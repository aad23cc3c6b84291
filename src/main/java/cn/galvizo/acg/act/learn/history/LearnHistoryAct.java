/*
 * Shows the user's watch history in a pull-to-refresh list. initView inflates the layout and
 * creates the view model, then initListView and bindListeners both use that view model's adapter
 * and loading field. History reloads on every onResume and on each pull-down. Tapping a video row
 * opens the video and records an analytics event.
 */
package cn.galvizo.acg.act.learn.history;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActLearnHistoryBinding;
import cn.galvizo.emstock.databinding.EmptyViewInfoBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LearnHistoryAct extends BindingActivityImpl {
    private ActLearnHistoryBinding binding;
    private EmptyViewInfoBinding emptyBinding;
    private LearnHistoryViewModel viewModel;

    /**
     * The same page id is used for both the page-stay record and the click event.
     */
    private String getPageId() {
        return PageId.getInstance().Learning_History;
    }

    /**
     * Only pull-down refresh is enabled, since the list has no paging.
     */
    private void initListView() {
        InfoNewsPtrHeaderView headerView = new InfoNewsPtrHeaderView(this);
        binding.refreshLayout.setCustomHeaderView(headerView);
        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setPullUpEnable(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        emptyBinding = EmptyViewInfoBinding.inflate(LayoutInflater.from(this));
        // The empty-view text changes only when loading changes value, switching between a loading
        // message and a no-data message.
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                emptyBinding.setText(viewModel.loading.get() ? "加载中..." : "暂无数据");
            }
        });
        // The empty view is set before the adapter is attached to the RecyclerView.
        viewModel.adapter.setEmptyView(emptyBinding.getRoot());

        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    /**
     * Only video rows register a click handler, so item.video is present here. The event records
     * the video id and its last-watch time.
     */
    private void onHistoryItemClick(HistoryItem item) {
        VideoAty.startVideo(this, item.video.videoId, "0");
        AnalysisUtil.addEventRecord(EventId.getInstance().Learning_History_ClickItem, getPageId()
                , AnalysisUtil.getJsonString("id", item.video.videoId
                        , "time", item.video.lastWatch
                ));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LearnHistoryAct.class);
        context.startActivity(intent);
    }

    /**
     * Ends the pull-to-refresh with status 1 on error and status 0 for each emitted list.
     */
    private void refreshHistory() {
        viewModel.loadHistory(new SimpleObserver() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                binding.refreshLayout.finishRefresh(0);
            }
        });
    }

    private void bindListeners() {
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshHistory();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        // The click listener is attached after the adapter is bound to the list.
        viewModel.adapter.setOnHistoryItemClickListener(item -> onHistoryItemClick(item));
    }

    @Override
    public void initView() {
        super.initView();
        // The content view must be set first, because the title bar and list setup that follow
        // look up views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.act_learn_history);
        viewModel = new LearnHistoryViewModel();

        setTitleBarId(R.id.title_bar);
        initListView();

        bindListeners();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu barMenu) {
        View integratedLeft = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_back_icon, null);
        BarItem itemTextLeft = new ViewItem(0, integratedLeft);
        itemTextLeft.setTag(TitleBar.Region2.LEFT);
        barMenu.add(itemTextLeft);

        BarItem itemTextCenter = new TextItem(1, "历史浏览");
        itemTextCenter.setTag(TitleBar.Region2.CENTER);
        barMenu.add(itemTextCenter);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume means history is up to date after returning from a video.
        super.onResume();
        refreshHistory();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Hands the view model to the base class as its only lifecycle helper.
        List<BaseViewModel> baseViewModels = new ArrayList<>();
        baseViewModels.add(viewModel);
        return baseViewModels;
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }
}
