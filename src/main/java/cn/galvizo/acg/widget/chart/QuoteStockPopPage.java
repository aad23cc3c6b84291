/*
 * Hosts a panel that shows a trend chart for the selected goods and a paged grid of related goods,
 * connecting a view model's results to the layout and to listeners the owner supplies.
 * onPageCreate inflates the binding, re-applies the goods select listener, binds the flags, sets
 * up the pager and calls onAutoRefresh. That refresh asks the view model for the trend line, goods
 * info and sorted goods list; when the list arrives the pager is refreshed in place or replaced.
 * Observers set in onInitViews turn view model output into chart updates and calls on the owner's
 * StockPopListener.
 */
package cn.galvizo.acg.widget.chart;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHomeAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuoteStockPopBinding;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.chart.ChartView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import nano.TrendLineResponse;

public class QuoteStockPopPage extends BindingPageImpl {
    private PageQuoteStockPopBinding binding;
    /**
     * These observable flags are bound to the layout through setPageFlags in onPageCreate.
     */
    private PageListener flags = new PageListener();
    private QuoteStockPopViewModel viewModel = new QuoteStockPopViewModel();
    private List<Goods> goods;
    private GoodsSelectListener goodsSelectListener;
    private StockPopListener goodsActionListener;
    private String sourceName;
    private View.OnClickListener clickListener;

    /**
     * Reloads the guessing config; the result is not handled here because it goes to a no-op
     * observer.
     */
    public void resetGoodsSubject() {
        //reset btn
        viewModel.loadGuessingConfig(new NoopObserver<>());
    }

    public interface GoodsSelectListener {
        void onGoodsSelected(Goods goods);
    }

    /**
     * May run before the views exist, so the list is kept and onInitViews hands it to the view
     * model again.
     */
    public void setGoods(List<Goods> goods) {
        this.goods = goods;
        if (viewModel != null) {
            viewModel.setGoodsList(goods);
        }
    }

    /**
     * As a panel popped under a screen's own index bar, the page hides its index header.
     */
    public void setPopMode(boolean popMode) {
        flags.visible.set(!popMode);
    }

    public void setLoading(boolean loading) {
        flags.loading.set(loading);
    }

    /**
     * The chart tap listener can be attached only once the binding exists, so onPageCreate calls
     * this again with the stored listener. A tap reports the view model's current goods, or
     * nothing when there is none; the anonymous listener uses the parameter's value.
     */
    public void setGoodsSelectListener(GoodsSelectListener goodsSelectListener) {
        this.goodsSelectListener = goodsSelectListener;
        if (binding != null) {
            binding.trendChart.setonSingleTabListener(new ChartView.OnSingleTabListener() {
                @Override
                public void onSingleTap() {
                    Goods g = viewModel.getCurrentGoods();
                    if (g != null && goodsSelectListener != null) {
                        goodsSelectListener.onGoodsSelected(g);
                    }
                }
            });
        }
    }

    public void setGoodsActionListener(StockPopListener goodsActionListener) {
        this.goodsActionListener = goodsActionListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    protected void onInitData() {

    }

    public void selectGoods(Goods goods) {
        viewModel.setStockGoods(goods);
    }

    private void updateTrendLine(TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint[] trendPoints) {

        binding.trendChart.setTrendData(trendPoints, viewModel);
    }

    @Override
    protected void onInitViews() {
        if (goods != null) {
            setGoods(goods);
        }

        viewModel.setTrendObserver(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult trendLine) {
                // A nonzero code leaves the chart unchanged, and errors are ignored as well.
                if (trendLine.code != 0) {
                    return;
                }
                updateTrendLine((TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint[]) trendLine.data);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Each goods emitted by the view model is forwarded to the owner as picked.
        viewModel.setGoodsObserver(new Observer<Goods>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Goods goods) {
                if (goodsActionListener != null) {
                    goodsActionListener.onGoodsPicked(goods);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        viewModel.setPageListener(new StockPopListener() {
            @Override
            public void onGoodsPicked(Goods goods) {
                if (goodsActionListener != null) {
                    goodsActionListener.onGoodsPicked(goods);
                }
            }

            @Override
            public void onGoodsDeselected(Goods goods) {
                binding.trendChart.clearData();
                if (goodsActionListener != null) {
                    goodsActionListener.onGoodsDeselected(goods);
                }
            }
        });

        // Called after the observers above are set, so whatever the stored selection emits can
        // reach them.
        viewModel.selectIndex(viewModel.selectedIndex.get());
        binding.setViewModel(viewModel);

        binding.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });

        // A tapped goods opens QuoteHomeAct together with the whole pager goods list.
        binding.setGoodsSource((g) -> {
            openQuoteHome(g);
        });
    }

    private void handleSectorGoodsClick(Goods goods) {

        SectorMoreHomeAct.startAt(getPageContext(), viewModel.pagerGoods, goods);

    }

    /**
     * Uses the adapter the view model holds at creation and keeps the indicator in step with the
     * selected page; pager clicks open SectorMoreHomeAct.
     */
    private void initPager() {
        binding.goodsPager.setAdapter(viewModel.pagerAdapter);
        binding.indicator.setCountAndSelection(viewModel.pagerAdapter.getCount(), 0);
        binding.goodsPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.indicator.setCountAndSelection(viewModel.pagerAdapter.getCount(), position);
            }
        });
        viewModel.pagerAdapter.setClickListener((g) -> handleSectorGoodsClick(g));
    }

    /**
     * When updatePages accepts the new list, the existing pages are rebound and nothing else
     * changes. Otherwise a new adapter with six goods per page replaces it, and the current page
     * is clamped to the new last page: on page 2 with a new count of 2 it moves to page 1.
     */
    private void setupGoodsPager() {
        if (viewModel.pagerAdapter.updatePages(viewModel.pagerGoods)) {
            return;
        }
        viewModel.pagerAdapter = new QuoteStockPopGoodsPagerAdapter(viewModel.pagerGoods, 6);
        viewModel.pagerAdapter.setClickListener((g) -> openSectorMoreHome(g));
        int current = Math.min(viewModel.pagerAdapter.getCount() - 1, binding.goodsPager.getCurrentItem());

        binding.goodsPager.setAdapter(viewModel.pagerAdapter);
        //slide after load
        binding.goodsPager.setCurrentItem(current);
        binding.indicator.setCountAndSelection(viewModel.pagerAdapter.getCount(), current);
    }

    private void openSectorMoreHome(Goods selectedGoods) {
        SectorMoreHomeAct.startAt(getPageContext(), viewModel.pagerGoods, selectedGoods);
    }

    private void openQuoteHome(Goods goods) {
        QuoteHomeAct.launchAtGoods(getPageContext(), viewModel.pagerGoods, goods);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    public void onAutoRefresh() {
        if (viewModel != null) {
            viewModel.requestTrendLine();
            viewModel.requestGoodsInfo();
            viewModel.loadSortedGoodsList(new SimpleObserver() {
                @Override
                public void onNext(Object o) {
                    setupGoodsPager();
                }
            });
        }
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        binding = (PageQuoteStockPopBinding) inflateBinding(R.layout.page_quote_stock_pop);
        setGoodsSelectListener(this.goodsSelectListener);
        binding.setPageFlags(flags);
        initPager();
        // The guess button goes through Util.singleClick rather than a plain click listener.
        Util.singleClick(binding.guessButton, (v) -> openGuessLink(v));

        onAutoRefresh();

    }

    /**
     * Does nothing until the view model has an advert config. Otherwise it opens that config's
     * link, passing the source name, and records a click event carrying the same url.
     */
    private void openGuessLink(View view) {
        if (viewModel.advertConfig.get() != null) {
            AppRouter.openRoute(getPageContext(), viewModel.advertConfig.get().linkUrl, sourceName);
            AnalysisUtil.addEventRecord(EventId.getInstance().Optional_ClickGuessBtn,
                    PageId.getInstance().Optional_Home,
                    AnalysisUtil.getJsonString("url", viewModel.advertConfig.get().linkUrl));
        }
    }

    @Override
    public void onPageDestroy() {
        super.onPageDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }

    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }


    /**
     * visible starts true, so the index header shows until setPopMode(true) hides it.
     */
    public static class PageListener {
        public ObservableBoolean visible = new ObservableBoolean(true);
        public ObservableBoolean loading = new ObservableBoolean(false);
    }


    /**
     * Callbacks the owner gets when the view model picks or deselects a goods.
     */
    public interface StockPopListener {
        void onGoodsPicked(Goods goods);

        void onGoodsDeselected(Goods goods);
    }

}
