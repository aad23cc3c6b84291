/*
 * Search landing screen for the per-stock three-minute feature. Tapping the search box opens the
 * shared search screen, tagged with this class's name. The picked stock comes back as a
 * StockChangeEvent on RxBus, and only events carrying that tag open the stock's three-minute
 * route. Tapping the centre text opens whatever route the view model's tips holds; tips is fetched
 * on resume while it is still empty. Clicks and stay time are recorded for analytics.
 */
package cn.galvizo.acg.act.stock3minSearch;

import android.view.LayoutInflater;
import android.view.View;

import cn.galvizo.acg.act.common.CommonSearchAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.helper.rxbus.StockChangeEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.Act3minSearchBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.bar.BarItem;

import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 个股3分钟 - 搜索页
 */
public class Stock3MinSearchAct extends BindingActivityImpl {
    /**
     * Both fields stay null until initView runs. The click handlers and onInitViews dereference
     * them.
     */
    private Act3minSearchBinding binding;
    private Stock3MinTipsModel viewModel;

    private void onSearchBoxClick(View v) {
        AnalysisUtil.addEventRecord(EventId.getInstance().Stock3Minutes_Search_ClickSearchBox, getPageId(), null);
        // The class name passed here is the source tag that the RxBus filter in initView compares
        // against. If either side changes, picked stocks are silently ignored.
        CommonSearchAct.start(this, Stock3MinSearchAct.class.getName(), "个股3分钟");
    }

    private void onCenterTipsClick(View v) {
        // Opens the tips string as a route. It is the empty string until loadTips has delivered a
        // response.
        AppRouter.openRoute(this, viewModel.tips.get(), getPageId());
        AnalysisUtil.addEventRecord(EventId.getInstance().Stock3Minutes_Search_ClickCenterTips, getPageId(), null);
    }

    private void bindClickListeners() {
        // frameLayout acts as the search box and titleText as the centre tips.
        Util.singleClick(binding.frameLayout, v -> onSearchBoxClick(v));
        Util.singleClick(binding.titleText, v -> onCenterTipsClick(v));
    }

    @Override
    public void initView() {
        super.initView();
        // The binding must exist before bindClickListeners, which reads its views.
        binding = (Act3minSearchBinding) bindContentView(R.layout.act_3min_search);
        viewModel = new Stock3MinTipsModel();

        setTitleBarId(R.id.bar);
        bindClickListeners();

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // event cannot route from a dead activity.
        RxBus.getInstance().toObservable(StockChangeEvent.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ActionObserver<StockChangeEvent>() {
            @Override
            public void handleValue(StockChangeEvent stockChangeEvent) {
                // Events tagged with any other source are ignored, so a stock picked for a
                // different caller does not open here.
                if (Stock3MinSearchAct.class.getName().equals(stockChangeEvent.source)) {
                    Goods goods = stockChangeEvent.goods;
                    // The goods id is concatenated into the template. For example, an id of 600000
                    // turns "{stockid}" into "600000".
                    AppRouter.openRoute(Stock3MinSearchAct.this, RequestUrl.STOCK_3_MINUTES.replace("{stockid}", goods.getGoodsId() + ""), getPageId());
                }
            }
        });
    }

    @Override
    protected void onInitData() {
    }

    public String getPageId() {
        return PageId.getInstance().Stock3Minutes_SearchHome;
    }

    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu) {
        View v = LayoutInflater.from(this).inflate(2131494173, null);
        // Resource id 0 marks this left item. onMenuItemSelected closes the screen when an item
        // with that id is selected.
        ViewItem viewItem = new ViewItem(0, v);
        viewItem.setTag(TitleBar.Region2.LEFT);
        menu.add(viewItem);
        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem menuItem) {
        if (menuItem.getResourceId() == 0) {
            finish();
        }
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Stay time is filed under the same page id used by the click events.
        AnalysisUtil.addPageRecord(duration, getPageId(), null);
    }

    @Override
    protected void onInitViews() {
        // Relies on initView having already created viewModel.
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The fetch runs only while tips is empty, so once loaded, resuming does not refetch.
        // NoopObserver discards the result because the model writes tips itself.
        if (Util.isEmpty(viewModel.tips.get())) {
            viewModel.loadTips(new NoopObserver<>());
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // Stock3MinTipsModel creates its tips field only in initData. onResume and the tips click
        // both depend on that having run for this instance.
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }
}
