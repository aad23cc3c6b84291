/*
 * Shows one year's star-stock list in a RecyclerView. initView creates an L2StarModel, sets its
 * year from the fragment arguments and wires the adapter's click listeners. A row tap opens the
 * quote screen at that stock, and a more tap opens the detail route. Both taps are recorded as
 * analytics events. On resume, a visible page starts auto refresh. Each auto-refresh tick loads
 * the full list while the adapter is empty, and otherwise refreshes only the quote fields of the
 * rows already shown.
 */
package cn.galvizo.acg.act.market.l2.chance.star;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.GoodsItemCallback;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageRecyclerviewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class L2StarListPage extends BindingPageImpl {

    private L2StarModel viewModel;
    private PageRecyclerviewBinding binding;

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The page's model is its only lifecycle helper.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();

        // Results go to a NoopObserver because the model updates the adapter itself in doOnNext.
        // With an empty list, a tick fetches the list and its quotes. Otherwise it re-fetches only
        // quote fields for the existing goods.
        if (Util.isEmpty(viewModel.adapter.getData())) {
            viewModel.loadStarList(new NoopObserver<List<Goods>>());
        } else {
            viewModel.refreshGoods(new NoopObserver<List<Goods>>());
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding = (PageRecyclerviewBinding) inflateBinding(R.layout.page_recyclerview);

        viewModel = new L2StarModel();

        int currentYear = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE).get(Calendar.YEAR);

        // Without a "year" argument, the page falls back to the current year in the same timezone
        // the activity uses.
        viewModel.year = getArguments().getInt("year", currentYear);

        bindListeners();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();

        // Auto refresh starts only when it is not already running and the page is visible to the
        // user.
        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }
    }

    private void bindListeners() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);

        viewModel.adapter.setOnGoodsClickListener(new GoodsItemCallback() {
            @Override
            public void onGoodsItemSelected(Object item, List<Goods> list, int index) {
                // The quote screen receives the whole goods list, so the user can move between
                // stocks starting at the tapped one.
                QuoteHomeAct.launchAtIndex(getPageContext(), list, index);

                AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Chance_ClickGoods, getPageId(),
                        AnalysisUtil.getJsonString("goodsId", list.get(index).getGoodsId(),
                                "category", 4));
            }
        });

        viewModel.adapter.setOnMoreClickListener(new L2StarAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(L2StarAdapter.StarItem item, String url) {
                // The detail URL is opened as an app route, tagged with this page's id.
                AppRouter.openRoute(getPageContext(), url, getPageId());

                AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Chance_Star_ClickMoreContent, getPageId(),
                        AnalysisUtil.getJsonString("url", url));
            }
        });
    }

    /**
     * Stores the year in the arguments, where initView reads it back.
     */
    public static L2StarListPage newInstance(int year) {
        L2StarListPage page = new L2StarListPage();

        Bundle bundle = new Bundle();
        bundle.putInt("year", year);

        page.setArguments(bundle);
        return page;
    }

    @Override
    protected void onPageStay(long stay) {
        super.onPageStay(stay);

        // The year is added to the stay record, so the two tabs' records can be told apart.
        AnalysisUtil.addPageRecord(stay, getPageId(), AnalysisUtil.getJsonString("year", viewModel.year));
    }

    private String getPageId() {
        return PageId.getInstance().Level2_Chance_Star_List;
    }


}
