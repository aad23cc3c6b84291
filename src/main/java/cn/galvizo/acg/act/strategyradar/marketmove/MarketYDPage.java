/*
 * One tab of the strategy radar screen. The "type" argument sets the view model's mode, which
 * decides which list loads. The list is a flat sequence of header (0), stock (1) and bottom (2)
 * entries in viewModel.items. Tapping a stock gathers the stocks of its group and opens the quote
 * screen at the tapped stock's index. Each time the page shows, watchlist ids are refreshed. Mode
 * 1 then reloads its data, while mode 0 loads only while its list is empty. The load state is set
 * to FINISHED on both success and error.
 */
package cn.galvizo.acg.act.strategyradar.marketmove;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.act.search.SearchAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageMarketYdBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 市场异动/自选共振
 */
public class MarketYDPage extends BindingPageImpl {
    private PageMarketYdBinding binding;
    private StrategyRadarMoveViewModel viewModel;

    private String getPageId() {
        return PageId.getInstance().StrategyRadar_MarketYD;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Tags stay time with the mode so the two tabs can be told apart.
        AnalysisUtil.addPageRecord(duration, getPageId(), AnalysisUtil.getJsonString("type", viewModel.mode.get()));
    }

    @Override
    protected void onInitViews() {
        binding.setYdViewModel(viewModel);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void onPageCreate() {
        setBgColor(-2);
        binding = (PageMarketYdBinding) inflateBinding(R.layout.page_market_yd);
        viewModel = new StrategyRadarMoveViewModel();
        // Must follow creation of viewModel, because the argument is written into viewModel.mode.
        readArguments();
        setupListeners();
    }

    private void readArguments() {
        if (getArguments() != null) {
            // If the argument is missing, the mode keeps its current value.
            viewModel.mode.set(getArguments().getInt("type", viewModel.mode.get()));
        }
    }

    private void setupListeners() {
        binding.recyclerYd.setLayoutManager(new LinearLayoutManager(getPageContext()));
        // Reacts to child clicks on constraint_item, which the adapter registers for every row.
        binding.recyclerYd.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.constraint_item) {
                    List<Goods> list = collectGoodsFrom(position);
                    // Converts the flat list position into a position inside the tapped stock's
                    // group.
                    int index = getGoodsIndex(position);

                    QuoteHomeAct.launchAtIndex(getPageContext(), list, index);

                    AnalysisUtil.addEventRecord(EventId.getInstance().Goods_OpenGoods, getPageId(), AnalysisUtil.getJsonString("goodsId",
                            ((MarketYDStockItem) viewModel.items.get(position)).goods.getGoodsId()));
                }
            }
        });

        binding.imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchAct.startSearch(PageId.getInstance().Optional_Home, getPageContext());
                // The add button opens search under the watchlist home page id.
                AnalysisUtil.addEventRecord(EventId.getInstance().StrategyRadar_MarketYD_ClickOptionAdd, getPageId(), null);
            }
        });
    }

    /**
     * Walks back from the tapped row to the nearest header and starts just after it, or at 0 if
     * there is none. It then collects stock rows until the first bottom row. For example, with
     * items [H,S,S,B,H,S,S,S,B] and position 6, the header is at 4, so positions 5–7 give three
     * goods.
     */
    private List<Goods> collectGoodsFrom(int clickedPosition) {
        List<Goods> list = new ArrayList<>();

        int staredPoint = 0;
        for (int i = clickedPosition; i >= 0; i--) {
            if (viewModel.items.get(i).getItemType() == 0) {
                staredPoint = i + 1;
                break;
            }
        }

        for (int i = staredPoint; i < viewModel.items.size(); i++) {
            if (viewModel.items.get(i).getItemType() == 2) {
                break;
            } else if (viewModel.items.get(i).getItemType() == 1) {
                list.add(((MarketYDStockItem) viewModel.items.get(i)).goods);
            }
        }

        return list;
    }

    /**
     * Uses the same header search as collectGoodsFrom and subtracts the first stock position. In
     * the example above, 6 − 5 = 1. This matches the list only while stock rows follow the header
     * without gaps.
     */
    private int getGoodsIndex(int clickedPosition) {
        int index = 0;
        for (int i = clickedPosition; i >= 0; i--) {
            if (viewModel.items.get(i).getItemType() == 0) {
                index = i + 1;
                break;
            }
        }
        return clickedPosition - index;
    }

    public static MarketYDPage newInstance(int mode) {
        Bundle args = new Bundle();
        // Stored under "type", the key that readArguments reads back.
        args.putInt("type", mode);
        MarketYDPage page = new MarketYDPage();
        page.setArguments(args);
        return page;
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Watchlist ids are refreshed on every show, whatever the mode.
        viewModel.loadWatchlistIds();
        if (viewModel.mode.get() == 0) {
            // 市场异动需要判断一次：避免多次请求
            if (Util.isEmpty(viewModel.items)) {
                loadData();
            }
        } else {
            loadData();
        }
    }

    private void loadData() {
        // The observer only marks loading as finished on a result or an error. Filling the items
        // is left to the view model.
        viewModel.loadData(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {
                viewModel.state.set(LoadState.FINISHED);
            }

            @Override
            public void onError(Throwable e) {
                viewModel.state.set(LoadState.FINISHED);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
