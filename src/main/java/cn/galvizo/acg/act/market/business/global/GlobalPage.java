/*
 * Page listing global indices: a header with a strip of goods, then a RecyclerView of collapsible
 * groups whose headers stay pinned while scrolling. initView creates the page binding, the list
 * with its click handling and pinned-header decoration, and the header binding; onInitViews then
 * creates the view model, attaches the header to its adapter and offsets the decoration by the
 * header count, and it relies on the fields initView set. The first load runs 600 ms after
 * onInitData, and auto refresh starts on resume. Taps open a quote page, open a more-list page for
 * a group, or toggle a group.
 */
package cn.galvizo.acg.act.market.business.global;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.market.sort.ListMoreHelper;
import app.market.sort.GoodsClickListener;

import cn.galvizo.acg.act.market.listmore.ListMoreHomeAct;
import cn.galvizo.acg.act.market.listmore.RequestOption;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.HeaderGlobalBinding;
import cn.galvizo.emstock.databinding.PageGlobalBinding;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.TextItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 全球指数
 */
public class GlobalPage extends BindingPageImpl {
    private PageGlobalBinding binding;
    private HeaderGlobalBinding headerBinding;
    /**
     * Holds the adapter, the header goods and the list items; it is created in onInitViews, and
     * every click callback here reads it.
     */
    private GlobalPage2 viewModel;

    /**
     * Created in initList; onInitViews gives it the adapter's header count so that pinned
     * positions line up with data positions.
     */
    private PinnedHeaderItemDecoration headerDecoration;

    @Override
    public boolean canConfigureBar(Bar bar, BarMenu menu) {
        // The left item wraps an inflated view under id 0, which onBarMenuSelected treats as
        // close; the centered text item has id 1.
        View v = LayoutInflater.from(getContext()).inflate(2131494173, null);
        BarItem item1 = new ViewItem(0, v);
        item1.setTag(TitleBar.Region2.LEFT);

        BarItem item2 = new TextItem(1, "全球指数");
        item2.setTag(TitleBar.Region2.CENTER);

        menu.add(item1);
        menu.add(item2);
        return true;
    }

    @Override
    public void onBarMenuSelected(BarItem item) {
        // Only id 0 reacts; the title item falls through to default.
        switch (item.getResourceId()) {
            case 0:
                closePage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPageStay(long time) {
        super.onPageStay(time);
        // Records how long the page stayed visible, under the global market page id.
        AnalysisUtil.addPageRecord(time, PageId.getInstance().Market_Global, null);
    }

    @Override
    protected void onInitViews() {
        viewModel = new GlobalPage2();
        // The header list and its click handler share viewModel.headerGoods, so the quote page
        // receives that list's ids and the tapped goods' position within it.
        headerBinding.setItemList(viewModel.headerGoods);
        headerBinding.setHeaderModel(new GoodsClickListener() {
            @Override
            public void onGoodsClick(View view, Goods goods) {
                if (goods == null) {
                    return;
                }
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods,
                        PageId.getInstance().Market_Global,
                        AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
                QuoteHomeAct.launchAtIndex(getContext(), GoodsUtil.getGoodsIdList(viewModel.headerGoods), GoodsUtil.getGoodsPos(viewModel.headerGoods, goods));
            }
        });
        // Adding the header shifts adapter positions, so the decoration is told the header count
        // right after.
        viewModel.adapter.addHeaderView(headerBinding.getRoot());
        headerDecoration.setDataPositionOffset(viewModel.adapter.getHeaderLayoutCount());
        binding.setViewModel(viewModel);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> lifecycleHelpers = new ArrayList<>();
        lifecycleHelpers.add(viewModel);
        return lifecycleHelpers;
    }

    @Override
    protected void onInitData() {
        // The first load is posted to the main thread 600 ms later instead of running now;
        // loadDataDelayed then refreshes with refreshIfDataExist set to true.
        AndroidSchedulers.mainThread().scheduleDirect(GlobalPage.this::loadDataDelayed, 600, TimeUnit.MILLISECONDS);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Both null checks let applyTheme run before the header or view model exist; rebinding the
        // header and redrawing every row picks up theme-dependent icons and colors.
        if (headerBinding != null) {
            headerBinding.invalidateAll();
        }
        if (viewModel != null && viewModel.adapter != null) {
            viewModel.adapter.notifyDataSetChanged();
        }
    }

    private void initHeader() {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getPageContext()), R.layout.header_global, null, false);
        // The section's icon is hidden, and its arrow opens a list of the same goods shown in the
        // header.
        headerBinding.sectionMore.iconView.setVisibility(View.GONE);
        headerBinding.sectionMore.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies every header goods id, in order, into the request option for the
                // more-list page.
                int[] goodsId = new int[viewModel.headerGoods.size()];
                for (int i = 0; i < viewModel.headerGoods.size(); i++) {
                    goodsId[i] = viewModel.headerGoods.get(i).getGoodsId();
                }
                RequestOption option = new RequestOption(30, 3,
                        null, 0,goodsId,null);
                ListMoreHomeAct.start(getPageContext(), "重要指数", option, null, false, false);

            }
        });
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));

        // One child-click listener serves every row type; view ids separate a header's arrow and
        // body from a goods row, and position indexes the adapter data.
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ExpandableGoodsItem item = (ExpandableGoodsItem) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.arrow_icon:
                        openMoreList(item.getTitle());
                        break;
                    case R.id.layout_parent:
                        // The logged expand value is the state after the toggle, the negation of
                        // the current flag; toggleGroup receives the current flag and inverts it
                        // itself.
                        AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchGroupStatus,
                                PageId.getInstance().Market_Global,
                                AnalysisUtil.getJsonString("expand", !item.isExpanded(),
                                        "name", item.getTitle()));
                        ((GlobalAdapter) adapter).toggleGroup(position, item.isExpanded());
                        break;
                    case R.id.item_layout:
                        // Rows whose goods have exchange 12 do nothing on tap; other rows log the
                        // event and open the quote page at this row within the items list.
                        if (item.getGoods().getExchange() != 12) {
                            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods,
                                    PageId.getInstance().Market_Global,
                                    AnalysisUtil.getJsonString("goodsId", item.getGoods().getGoodsId()));
                            QuoteHomeAct.launchAtIndex(getContext(), GoodsUtil.getGoodsList(viewModel.items, position), GoodsUtil.getGoodsPos(viewModel.items, position));
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Clicks on a pinned header copy arrive here with the clicked view id and data position,
        // and get the same handling as the list listener.
        OnHeaderClickAdapter onHeaderClickListener = new OnHeaderClickAdapter() {
            @Override
            public void onHeaderClick(View view, final int emHeaderId, final int adapterDataPosition) {
                GlobalAdapter adapter = viewModel.adapter;
                final ExpandableGoodsItem item = adapter.getData().get(adapterDataPosition);

                switch (emHeaderId) {
                    case R.id.arrow_icon:
                        openMoreList(item.getTitle());
                        break;
                    case R.id.layout_parent:
                        AnalysisUtil.addEventRecord(EventId.getInstance().Market_SwitchGroupStatus,
                                PageId.getInstance().Market_Global,
                                AnalysisUtil.getJsonString("expand", !item.isExpanded(),
                                        "name", item.getTitle()));
                        // The data position is passed unchanged, because toggleGroup adds the
                        // header count itself.
                        adapter.toggleGroup(adapterDataPosition, item.isExpanded());
                        break;
                    default:
                        break;
                }
            }
        };
        //sticky headers
        headerDecoration = new PinnedHeaderItemDecoration.Builder(0)
                .setDividerId(0)
                .enableDivider(false)
                .setClickIds(R.id.arrow_icon, R.id.layout_parent)
                .disableHeaderClick(false)
                .setHeaderClickListener(onHeaderClickListener)
                .create();
        // The decoration pins rows of type 0, and only clicks on arrow_icon and layout_parent
        // reach the header callback.
        binding.recyclerView.addItemDecoration(headerDecoration);
    }

    private void openMoreList(String title) {
        // The title is matched against GlobalPage2.marketNames in order; a title that matches none
        // sends an empty body with id 0.
        byte[] body = new byte[]{};
        int id = 0;
        if (title.equals(GlobalPage2.marketNames[0])) {
            // Each group maps to a fixed pair of body arguments and a list id; the numbers are
            // passed through unchanged.
            body = ListMoreHelper.buildRequestBody(6, 1L);
            id = 30;

        } else if (title.equals(GlobalPage2.marketNames[1])) {
            body = ListMoreHelper.buildRequestBody(6, 2L);
            id = 30;
        } else if (title.equals(GlobalPage2.marketNames[2])) {
            body = ListMoreHelper.buildRequestBody(6, 4L);
            id = 30;
        } else if (title.equals(GlobalPage2.marketNames[3])) {
            body = ListMoreHelper.buildRequestBody(8, 15L);
            id = 128;
        } else if (title.equals(GlobalPage2.marketNames[4])) {
            body = ListMoreHelper.buildRequestBody(11, 1L);
            id = 31;
        } else if (title.equals(GlobalPage2.marketNames[5])) {
            body = ListMoreHelper.buildRequestBody(12, 1L);
            id = 127;
        }

        // The more-list page opens titled with the group name, using the chosen id and body.
        RequestOption option = new RequestOption(id, 1, body, 0, null,null);
        ListMoreHomeAct.start(getPageContext(), title, option, null, false, true);
    }

    @Override
    public void initView() {
        super.initView();

        // onInitViews reads headerDecoration and headerBinding, which exist only after initList
        // and initHeader have run here.
        binding = (PageGlobalBinding) inflateBinding(R.layout.page_global);
        initList();
        initHeader();
        // The loading indicator is hidden straight away instead of waiting for data.
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Auto refresh starts only when it is not already running and the page is visible to the
        // user, so resuming a hidden page does not start polling.
        if (!autoRefreshing && getUserVisibleHint()) {
            startDefaultAutoRefresh();
        }
    }

    private void loadDataDelayed() {
        // true asks for a refresh even when data already exists.
        onRefresh(true);
    }

    @Override
    public void onRefresh(boolean refreshIfDataExist) {
        super.onRefresh(refreshIfDataExist);
        // The observer ignores every callback, so responses and errors have no effect at this
        // level.
        viewModel.requestData(refreshIfDataExist, new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(ApiResult response) {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
