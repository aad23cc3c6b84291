/*
 * Builds a page that binds an L2ChanceViewModel to three sections: MonsterStock entries shown at
 * most three at a time, StarStock items in a two-column grid, and PzChance items in a vertical
 * list. initView inflates the binding, creates the view model and attaches its two adapters, and
 * onInitViews then hands the view model to the layout. Each resume re-requests all three lists and
 * re-evaluates the access tips, while onAutoRefresh re-requests only a list that is still empty
 * and always reloads quotes. Every click opens QuoteHomeAct with the section's goods and records
 * an analysis event carrying a category number.
 */
package cn.galvizo.acg.act.market.l2.chance;

import cn.galvizo.emstock.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.market.l2.FundExtraTab;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.l2.MonsterStock;
import cn.galvizo.acg.data.protocol.webapi.l2.PzChance;
import cn.galvizo.acg.data.protocol.webapi.l2.StarStock;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.PageL2ChanceBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class L2ChancePage extends BindingPageImpl {
    /**
     * Set in initView; setupRecyclerViews, bindListeners and every later callback read its views,
     * so initView has to run first.
     */
    private PageL2ChanceBinding binding;

    /**
     * Created in initView; setupRecyclerViews reads its renqiAdapter and pzAdapter right away, so
     * both must be non-null once the constructor returns.
     */
    private L2ChanceViewModel viewModel;

    public String getPageId() {
        return PageId.getInstance().Level2_Chance;
    }

    /**
     * Picks the tip and its action label from the login state and the "deeplevel2" permission:
     * logged out gives the login tip, status 1 hides the view, and any other status goes to the
     * nested checks. analysisParam and the page id are passed on to FundExtraTab.bindLevel2Tip.
     */
    private void bindStatusText(TextView textView, String analysisParam) {
        if (!UserManager.getInstance().isLoggedIn()) {
            textView.setText(ResUtil.getRString(R.string.l2_chance_access_tip_login));
            FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.login_now), textView, getPageContext(), getPageId(), analysisParam);
        } else if (AccessManager.getInstance().getPermissionStatus("deeplevel2") != 1) {
            // The zero-count check runs before the status-2 check, so a user with isFromShare and
            // a count of 0 sees the get tip even when the status is 2.
            if (AccessManager.getInstance().getPermissionCount("deeplevel2") == 0 && UserManager.getInstance().isFromShare) {
                textView.setText(ResUtil.getRString(R.string.l2_chance_access_tip_get));
                FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.get_now), textView, getPageContext(), getPageId(), analysisParam);
            } else if (AccessManager.getInstance().getPermissionStatus("deeplevel2") == 2) {
                textView.setText(ResUtil.getRString(R.string.l2_chance_access_tip_overdue));
                FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.free_share_get), textView, getPageContext(), getPageId(), analysisParam);
            } else {
                textView.setText(ResUtil.getRString(R.string.l2_chance_access_tip_none));
                FundExtraTab.bindLevel2Tip(ResUtil.getRString(R.string.share_now), textView, getPageContext(), getPageId(), analysisParam);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Called from applyTheme and onPageResume, so all three tips are re-evaluated on each theme
     * application and each resume, each one tagged with its own section label.
     */
    private void bindStatusTexts() {
        bindStatusText(binding.tvRenqiTip, "人气股");
        bindStatusText(binding.tvPzChanceTip, "盘中机会");
        bindStatusText(binding.tvMonsterTip, "妖股");
    }

    @Override
    public void initView() {
        super.initView();

        // The binding must exist before setupRecyclerViews and bindListeners, which both read its
        // views.
        binding = (PageL2ChanceBinding) inflateBinding(R.layout.page_l2_chance);
        viewModel = new L2ChanceViewModel();

        setupRecyclerViews();
        bindListeners();
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onPageStay(long stayTime) {
        super.onPageStay(stayTime);
        AnalysisUtil.addPageRecord(stayTime, getPageId(), null);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> viewModels = new ArrayList<>();
        viewModels.add(viewModel);
        return viewModels;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        bindStatusTexts();
    }

    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();

        // Only an empty list is fetched again, so an auto-refresh does not replace a list that has
        // already loaded. The NoopObserver ignores the result because the view model applies each
        // response itself in doOnNext.
        if (Util.isEmpty(viewModel.monsterStockFields)) {
            viewModel.requestMonsterStocks(new NoopObserver<>());
        }

        if (Util.isEmpty(viewModel.renqiAdapter.getData())) {
            viewModel.requestStarStocks(new NoopObserver<>());
        }

        if (Util.isEmpty(viewModel.pzAdapter.getData())) {
            viewModel.requestTimings(new NoopObserver<>());
        }

        // Quotes are reloaded on every tick; loadGoodsInfo returns without a request while no list
        // holds any goods.
        viewModel.loadGoodsInfo(new NoopObserver<>());
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        bindStatusTexts();
        // Unlike onAutoRefresh, resume fetches all three lists whether or not they already have
        // data.
        viewModel.requestMonsterStocks(new NoopObserver<>());
        viewModel.requestStarStocks(new NoopObserver<>());
        viewModel.requestTimings(new NoopObserver<>());
        // Auto refresh is started only when it is not already running and the page is visible to
        // the user.
        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }
    }

    private void setupRecyclerViews() {
        // The renqi adapter decides dimming and last-row highlighting from the position, and that
        // logic assumes this two-column span.
        binding.rvRenqi.setLayoutManager(new GridLayoutManager(getPageContext(), 2));
        viewModel.renqiAdapter.bindToRecyclerView(binding.rvRenqi);
        binding.rvPzChance.setLayoutManager(new LinearLayoutManager(getPageContext()));
        viewModel.pzAdapter.bindToRecyclerView(binding.rvPzChance);
    }

    /**
     * All handlers below launch QuoteHomeAct and then record Level2_Chance events; monster and
     * PzChance stock clicks use category 3, grid clicks 4 and PzChance detail clicks 6.
     */
    private void bindListeners() {
        // 点击换一批
        Util.singleClick(binding.btnChange, this::onRefreshClick);

        // 点击妖股栏
        binding.setSelectedItem(this::onMonsterStockClick);

        // 点击人气股
        viewModel.renqiAdapter.setOnItemClickListener(this::onRenqiItemClick);

        // 盘中机会的点击事件
        viewModel.pzAdapter.setActionListener(new L2ChancePzAdapter.ActionListener() {
            @Override
            public void onGoodsClick(PzChance item, List<Goods> goodsList, Goods goods) {
                // goodsList holds the localGoods of the clicked row's stockList, in the row's
                // sorted order, and goods is the one taken from the tapped stock view.
                QuoteHomeAct.launchAtGoods(getPageContext(), goodsList, goods);

                // 埋点(点击盘中机会的股票)
                AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Chance_ClickGoods, getPageId(),
                        AnalysisUtil.getJsonString("goodsId", goods, "category", 3));
            }

            @Override
            public void onDetailClick(PzChance item) {
                // Opens the row's own url through the router, and the event records that id and
                // url.
                AppRouter.openRoute(getPageContext(), item.url, getPageId());

                // 埋点(点击盘中机会)
                AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Chance_ClickItem, getPageId(),
                        AnalysisUtil.getJsonString(
                                "id", item.id,
                                "url", item.url,
                                "category", 6));
            }
        });
    }

    /**
     * Moves to the next batch of at most three monster stocks; the view model leaves the batch as
     * it is when it holds fewer than three stocks.
     */
    private void onRefreshClick(View view) {
        viewModel.rotateMonsterStocks();

        // 埋点（点击换一批）
        AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Chance_ClickChange,
                getPageId(), null);
    }

    /**
     * The goods list is built only from the batch currently shown in monsterStockFields, not from
     * the view model's full list, so the quote screen receives at most three goods.
     */
    private void onMonsterStockClick(MonsterStock monsterStock) {
        List<Goods> goodsList = new ArrayList<>();
        for (ObservableField<MonsterStock> f : viewModel.monsterStockFields) {
            goodsList.add(f.get().goods);
        }
        QuoteHomeAct.launchAtGoods(getPageContext(), goodsList, monsterStock.goods);

        // 埋点(点击妖股)
        AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Chance_ClickGoods, getPageId(),
                AnalysisUtil.getJsonString(
                        "goodsId", monsterStock.goods.getGoodsId(),
                        "category", 3));
    }

    /**
     * i is the adapter position, and goodsList is built in the same order as getData, so
     * goodsList.get(i) is the tapped item's goods.
     */
    private void onRenqiItemClick(BaseQuickAdapter adapter, View view, int i) {
        List<Goods> goodsList = new ArrayList<>();
        for (StarStock d : viewModel.renqiAdapter.getData()) {
            goodsList.add(d.goods);
        }
        QuoteHomeAct.launchAtIndex(getPageContext(), goodsList, i);

        // 埋点(点击人气股)
        AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Chance_ClickGoods, getPageId(),
                AnalysisUtil.getJsonString(
                        "goodsId", goodsList.get(i).getGoodsId(),
                        "category", 4));
    }
}
