/*
 * Activity that lists LiveVipItem entries from a LiveVipFragment view model, with pull-down
 * refresh and load-more triggered by the adapter. initView binds the layout, sets the title bar,
 * creates the view model, sets up the list and loads with direction 0. A refresh also passes 0,
 * and the adapter's load-more request passes 2. Tapping an item with a detailUrl logs an analytics
 * event and opens that URL through AppRouter. The title bar holds a custom left item that closes
 * the activity and a centred text title.
 */
package cn.galvizo.acg.act.focus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveVipItem;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.acg.widget.RecyclerViewDivider;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActLiveVipBinding;
import cn.galvizo.emstock.databinding.InfoEmptyViewBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LiveVipAct extends BindingActivityImpl {

    private ActLiveVipBinding binding;
    /**
     * Created in initView; it supplies the adapter, the vipItems list used for clicks and the
     * emptyFlag.
     */
    private LiveVipFragment viewModel;

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(
                new RecyclerViewDivider(this, 0, 0, ResUtil.getRColor(2131100043)));

        binding.refreshLayout.setPullDownEnable(true);
        binding.refreshLayout.setPullUpEnable(false);

        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh uses direction 0, the same as the first load in initView.
                loadData(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
        // The adapter asks for more items when the list scrolls to its end, and that request
        // passes direction 2 to the view model.
        viewModel.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(2);
            }
        }, binding.recyclerView);


        viewModel.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against vipItems, so that list must keep the same
                // indexes as the adapter's data; items without a detailUrl are ignored.
                if (position >= 0 && position < viewModel.vipItems.size()) {
                    LiveVipItem vipItem = viewModel.vipItems.get(position);
                    if (vipItem != null && !TextUtils.isEmpty(vipItem.detailUrl)) {
                        AnalysisUtil.addEventRecord(
                                EventId.getInstance().Focus_Live_Vip_ClickRoom,
                                PageId.getInstance().Focus_Live_Vip,
                                AnalysisUtil.getJsonString("url",
                                        vipItem.detailUrl,
                                        "id",
                                        vipItem.id,
                                        "index",
                                        position
                                        ));

                        // The router receives no page id for this navigation.
                        AppRouter.openRoute(LiveVipAct.this, vipItem.detailUrl, null);
                    }
                }
            }
        });

        InfoEmptyViewBinding emptyViewBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(this), R.layout.info_empty_view, null, false);
        // Binds viewModel.emptyFlag into the empty view through a numeric binding variable id
        // rather than a typed setter.
        emptyViewBinding.setVariable(241, viewModel.emptyFlag);
        viewModel.adapter.setEmptyView(emptyViewBinding.getRoot());
    }

    /**
     * Passes the direction through unchanged. onNext is ignored, and both ending callbacks stop
     * the refresh animation and recompute the empty flag.
     */
    private void loadData(int direction) {
        viewModel.loadVipList(
                direction,
                new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ApiResult result) {}

                    @Override
                    public void onError(Throwable e) {
                        binding.refreshLayout.finishRefresh(0);
                        viewModel.updateEmptyFlag();
                    }

                    @Override
                    public void onComplete() {
                        binding.refreshLayout.finishRefresh(0);
                        viewModel.updateEmptyFlag();
                    }
                });
    }
    
    @Override
    protected void onInitData() {}

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(
                duration, PageId.getInstance().Focus_Live_Vip, null);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vms = new ArrayList<>();
        vms.add(viewModel);
        return vms;
    }

    @Override
    public void initView() {
        // Order matters: the content view first, then the title bar id, then the view model, and
        // initList only once the view model exists, because it reads the adapter and emptyFlag.
        super.initView();
        binding = (ActLiveVipBinding) bindContentView(R.layout.act_live_vip);
        setTitleBarId(R.id.title_bar);
        viewModel = new LiveVipFragment();
        initList();
        loadData(0);
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menus) {
        // The left bar item wraps an inflated custom view and uses resource id 1, which
        // onMenuItemSelected treats as the close action.
        View barLeft = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem item = new ViewItem(1, barLeft);
        item.setTag(TitleBar.Region2.LEFT);
        menus.add(item);
        BarItem barCenter = new TextItem(2, "大V开讲");
        barCenter.setTag(TitleBar.Region2.CENTER);
        menus.add(barCenter);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        // Only item 1 reacts; the centre title item (id 2) does nothing.
        if (item.getResourceId() == 1) {
            finish();
        }
    }

}
