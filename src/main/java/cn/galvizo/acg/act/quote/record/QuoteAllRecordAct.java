/*
 * Screen that lists every record as a pull-to-refresh list backed by QuoteAllRecordViewModel.
 * initView creates the binding, model and empty view, then setupViews and bindListeners. onResume
 * reloads the first page each time the screen returns to the front. Pull-down asks for a fresh
 * load and the adapter's load-more callback asks for the next page, both through loadRecords.
 * Tapping a row opens that record's goods page and logs an analytics event.
 */
package cn.galvizo.acg.act.quote.record;

import cn.galvizo.emstock.R;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.databinding.ActQuoteAllRecordBinding;
import cn.galvizo.emstock.databinding.EmptyViewSimpleBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.Arrays;
import java.util.List;

public class QuoteAllRecordAct extends BindingActivityImpl {
    private ActQuoteAllRecordBinding binding;
    private QuoteAllRecordViewModel model;
    private EmptyViewSimpleBinding emptyBinding;

    private String getPageId() {
        return PageId.getInstance().Goods_AllRecord;
    }

    private void setupViews() {
        binding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(this));
        // Pull-up is turned off, so paging comes from the adapter's load-more listener and not
        // from the refresh layout.
        binding.refreshLayout.setPullUpEnable(false);
        binding.refreshLayout.setPullDownEnable(true);

        // The empty view follows the model's loading flag, so it can tell a list that is still
        // loading from one that is empty.
        emptyBinding.setLoading(model.loading);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        model.adapter.setEmptyView(emptyBinding.getRoot());
        // Set after the layout manager and empty view, so the adapter is attached to a fully
        // configured list.
        model.adapter.bindToRecyclerView(binding.recyclerView);
    }

    /**
     * Reads both the goods and the preview from the row at position p, opens that goods' record
     * page, then logs the preview id and goods id with this page's id.
     */
    private void onRecordClick(BaseQuickAdapter a, View v, int p) {
        Goods goods = model.adapter.getItem(p).goods;
        QuoteReocrdAct.start(this, goods);
        AnalysisUtil.addEventRecord(EventId.getInstance().Goods_AllRecord_ClickListItem, getPageId(),
                AnalysisUtil.getJsonString(
                        "id", model.adapter.getItem(p).preview.getId(),
                        "goodsId", goods.getGoodsId()
                ));
    }

    private void onLoadMore() {
        loadRecords(true);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, QuoteAllRecordAct.class));
    }

    /**
     * isLoadMore false asks for a fresh load (refresh and onResume), true asks for the next page
     * (adapter load-more).
     */
    private void loadRecords(boolean isLoadMore) {
        model.loadRecords(new SimpleObserver() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Ends the pull-down animation with code 1 on error and code 0 once a result
                // arrives, so the header never stays in refreshing state.
                binding.refreshLayout.finishRefresh(1);
            }

            @Override
            public void onNext(Object o) {
                binding.refreshLayout.finishRefresh(0);
            }
        }, isLoadMore);
    }

    private void bindListeners() {
        binding.refreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadRecords(false);
            }

            // Left empty because pull-up is disabled in setupViews.
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        model.adapter.setOnItemClickListener((a, v, p) -> onRecordClick(a, v, p));
        model.adapter.setOnLoadMoreListener(() -> onLoadMore(), binding.recyclerView);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public void initView() {
        super.initView();

        // Binding and model must exist before setupViews and bindListeners, which both use them.
        binding = (ActQuoteAllRecordBinding) bindContentView(R.layout.act_quote_all_record);
        model = new QuoteAllRecordViewModel();
        emptyBinding = EmptyViewSimpleBinding.inflate(LayoutInflater.from(this));
        setTitleBarId(2131298551);

        setupViews();
        bindListeners();
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        // The left view item gets id 0, which onMenuItemSelected treats as closing the page; the
        // centered text item gets id 1.
        View leftViewV = LayoutInflater.from(this).inflate(2131494173, null);
        BarItem leftItem = new ViewItem(0, leftViewV);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);

        BarItem rightItem = new TextItem(1, "全部记录");
        rightItem.setTag(TitleBar.Region2.CENTER);
        menu.add(rightItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        if (item.getResourceId() == 0) {
            finish();
        }
    }

    /**
     * Records how long the page stayed open under this screen's page id.
     */
    @Override
    protected void onPageStay(long timeMillis) {
        super.onPageStay(timeMillis);
        AnalysisUtil.addPageRecord(timeMillis, getPageId(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen returns, including the first time
        // it opens.
        loadRecords(false);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Hands the view model to the base activity's lifecycle handling.
        return Arrays.asList(model);
    }
}
