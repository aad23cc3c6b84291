/*
 * Shows this year's stock list from the view model's adapter as a vertical list, with three
 * sortable column headers and a title bar carrying the year. initView binds the layout, creates
 * the view model, then wires the list and the headers. Header clicks go to viewModel.sortItems
 * with a column number. Auto refresh, started in onResume when it is not already running, loads
 * the whole list while the adapter is empty, and after that only refreshes quote fields. Tapping a
 * row opens the quote screen, tapping the detail area opens a route, and each tap records an
 * analytics event.
 */
package cn.galvizo.acg.act.market.l2.chance.monster;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.GoodsItemCallback;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActL2MonsterBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.device.HeaderStyler;

import java.util.List;

public class L2MonsterAct extends BindingActivityImpl {

    private L2MonsterViewModel viewModel;
    private ActL2MonsterBinding binding;
    private HeaderStyler tabHelper;

    /**
     * The click callback maps the headers to sort types: thirdTextView gives 1 (goods field 6),
     * secondTextView gives 2 (maxIncrease) and firstTextView gives 3 (lianBanAmount). isAsc is
     * passed on unchanged as the order. In the view model, order 1 sorts ascending and order 4
     * restores the server order.
     */
    private void initTabs() {
        tabHelper = new HeaderStyler();
        tabHelper.setSelectedTextColor(ThemeUtil.getTheme().accentColor);
        tabHelper.setSelectedIndicatorColor(ThemeUtil.getTheme().accentColor);
        tabHelper.setNormalTextColor(ThemeUtil.getTheme().textColor);
        tabHelper.setNormalIndicatorColor(ThemeUtil.getTheme().textColor);
        tabHelper.setDefaultColor(ThemeUtil.getTheme().textColor);
        tabHelper.addHeader(binding.thirdTextView, 7, binding.thirdTextView.getText().toString());
        tabHelper.addHeader(binding.secondTextView, 7, binding.secondTextView.getText().toString());
        tabHelper.addHeader(binding.firstTextView, 7, binding.firstTextView.getText().toString());
        tabHelper.setOnHeaderClickListener(new HeaderStyler.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(TextView view, int isAsc) {
                if (view == binding.thirdTextView) {
                    viewModel.sortItems(1, isAsc);
                } else if (view == binding.secondTextView) {
                    viewModel.sortItems(2, isAsc);
                } else if (view == binding.firstTextView) {
                    viewModel.sortItems(3, isAsc);
                }
            }
        });
    }


    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        if (Util.isEmpty(viewModel.adapter.getData())) {
            viewModel.loadStockList(new NoopObserver<>());
        } else {
            viewModel.refreshGoodsInfo(new NoopObserver<>());
        }
    }

    @Override
    public void initView() {
        super.initView();
        // binding and viewModel must both exist before initRecyclerListeners and initTabs, since
        // both methods dereference them.
        binding = (ActL2MonsterBinding) bindContentView(R.layout.act_l2_monster);
        viewModel = new L2MonsterViewModel();
        setTitleBarId(R.id.titlebar);

        initRecyclerListeners();
        initTabs();
    }

    public String getPageName() {
        return PageId.getInstance().Level2_Chance_Monster;
    }

    public void initRecyclerListeners() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        viewModel.adapter.bindToRecyclerView(binding.recyclerView);

        // Receives the full goods list in displayed order and the tapped position. Both are passed
        // to the quote screen, and the tapped goods id is logged.
        viewModel.adapter.setOnGoodsClickListener(new GoodsItemCallback() {
            @Override
            public void onGoodsItemSelected(Object baseQuickAdapter, List<Goods> allGoods, int index) {
                QuoteHomeAct.launchAtIndex(L2MonsterAct.this, allGoods, index);
                // 点击商品埋点统计
                AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Chance_ClickGoods, getPageName(), AnalysisUtil.getJsonString(
                        "category", 3,
                        "goodsId", allGoods.get(index).getGoodsId()
                ));
            }
        });

        // Fires only for items with a non-empty detail URL, because the adapter checks this before
        // calling. The URL is routed and logged.
        viewModel.adapter.setOnDetailClickListener(new L2MonsterAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(L2MonsterAdapter.MonsterItem item, String url) {
                AppRouter.openRoute(L2MonsterAct.this, url, getPageName());

                AnalysisUtil.addEventRecord(EventId.getInstance().Level2_Chance_Monster_ClickMoreContent, getPageName(), AnalysisUtil.getJsonString("url", url));
            }
        });
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View leftView = LayoutInflater.from(this).inflate(R.layout.view_barimpl_back, null);
        // Item id 0 marks the back button, and onMenuItemSelected finishes the screen when it sees
        // that id.
        BarItem leftItem = new ViewItem(0, leftView);
        leftItem.setRegion(TitleBar.Region2.LEFT);
        menu.addItem(leftItem);

        // The title uses the same year as the list request, so the heading matches the data shown.
        BarItem item = new TextItem(1, viewModel.getCurrentYear() + "捉妖记");
        item.setRegion(TitleBar.Region2.CENTER);
        menu.addItem(item);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item) {
        super.onMenuItemSelected(item);
        if (item.getItemId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long l) {
        super.onPageStay(l);
        // Forwards the stay value received here to the analytics page record under this page's
        // name.
        AnalysisUtil.addPageRecord(l, getPageName(), null);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected void onInitViews() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check on autoRefreshing stops a second refresh cycle from starting each time the
        // screen resumes.
        if (!autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }
}
