/*
 * Drives the simulated-trading home screen: a list of holdings whose header holds a collapsible
 * yield chart and six trade entry buttons. onPageCreate inflates the page, wires the list and
 * builds the header with its chart layers. onInitViews then creates the view model, binds it to
 * both bindings and adds the header to the list adapter, so it relies on onPageCreate having set
 * headerBinding first. onPageResume asks for the yield summary and starts the auto refresh, and
 * each refresh loads positions and account details through view-model calls whose observers update
 * titles, hints and the chart. The full yield history is fetched only when the user expands the
 * chart.
 */
package cn.galvizo.acg.act.em.simulate.home;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionDetailAct;
import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsAct;
import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionsAdapter;
import cn.galvizo.acg.act.em.simulate.query.SimulateQueryHomeAct;
import cn.galvizo.acg.act.em.simulate.revoke.SimulateRevokeListAct;
import cn.galvizo.acg.act.em.simulate.transaction.SimulateTransactionsAct;
import cn.galvizo.acg.act.em.simulate.transfer.SimulateTransferAct;
import cn.galvizo.acg.act.my.login.LoginAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.helper.BubbleTextBuilder;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.InfoNewsPtrHeaderView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.HeaderSimulateHomeBinding;
import cn.galvizo.emstock.databinding.PageSimulateHomeBinding;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.chart.layers.container.ChartLayer;
import cn.galvizo.sky.libs.chart.layers.container.PairLayer;
import cn.galvizo.sky.libs.chart.layers.entity.AxisLabelLayer2;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.TouchableAxisLayer;
import cn.galvizo.sky.libs.chart.layers.entity.ValueAxisLayer;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import nano.HisYieldResponse;
import nano.HisYieldResponse.HisYield_Response;
import nano.SecuShareResponse.SecuShare_Response.SecuShare;

/**
 * Fields below are shared between the setup methods, which build the chart layers once, and the
 * request callbacks, which refill or clear them on every response.
 */
public class SimulateHomePage extends BindingPageImpl {
    private PageSimulateHomeBinding pageBinding;
    private HeaderSimulateHomeBinding headerBinding;
    private SimulatePositionsViewModel viewModel;

    /**
     * Value axis on the left of the yield chart; it gets the same vertical range as
     * yieldChartLayer in bindYieldData so labels match the lines.
     */
    private TouchableAxisLayer yieldAxis;
    /**
     * Holds three series: 0 is index yield, 1 is glyield and 2 is the first idxyield entry's
     * items, as filled in bindYieldData.
     */
    private LineLayer yieldChartLayer;
    /**
     * Five date labels under the chart, rewritten by updateDateLabels and blanked by
     * clearYieldLabels.
     */
    private AxisLabelLayer2 dateLabelLayer;
    /**
     * Created lazily on the first hint of a day and then reused, so its items are only set once.
     */
    private MultiTipDialog allotmentHintDialog;

    /**
     * These three must stay final with constant initializers, because onTradeEntryClick uses them
     * as switch case labels.
     */
    private final int zeroValue = 0;
    private final int oneValue = 1;
    private final int twoValue = 2;
  

    @Override
    protected void onInitViews() {
        // The header was inflated earlier in onPageCreate; adding it as an adapter header makes it
        // scroll with the holdings and take the first adapter position.
        viewModel = new SimulatePositionsViewModel();
        pageBinding.setViewModel(viewModel);
        headerBinding.setViewModel(viewModel);
        viewModel.positionsAdapter.addHeaderView(headerBinding.getRoot());
    }

    /**
     * 获取当前页面ViewModel
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // A single-element list, so the base page drives only this view model's lifecycle.
        List<BaseViewModel> models = new ArrayList<>();
        models.add(viewModel);
        return models;
    }

    /**
     * 每次自动刷新调用
     */
    @Override
    public void onAutoRefresh() {
        super.onAutoRefresh();
        // Logged in but with a default account id of 0, the error text goes into the title and
        // neither positions nor account details are requested.
        if (UserManager.getInstance().isLoggedIn()) {
            if (SimulateInfo.getInstance().getDefaultAccount().accId == 0) {
                String error = "TradeID Missing";
                viewModel.title.set(error);
                return;
            }
            requestPositions();
            requestAccountDetail();
        } else {
            // Logged out, account figures are reset and the chart is cleared, but only when it
            // still has points, which avoids a redraw when it is already empty.
            viewModel.resetAccountDetail();
            if (yieldChartLayer.getPointCount() > 0) {
                clearYieldLabels();
                // refreshLayers recomputes the layers after clearing and postInvalidate queues the
                // redraw; both pairs appear together wherever the chart data changes.
                headerBinding.yieldChartView.refreshLayers();
                headerBinding.yieldChartView.postInvalidate();
            }
        }
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setBgColor(-2);
        // Must run before setupPositionList and initHeaderView, which both read pageBinding or the
        // page context through it.
        pageBinding = (PageSimulateHomeBinding) inflateBinding(R.layout.page_simulate_home);
        setupPositionList();
        // Creates headerBinding, which onInitViews then needs for binding and for the adapter
        // header.
        initHeaderView();
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // The simulate account is initialised on every resume, before the login check decides
        // whether to load the yield summary.
        LoginManager.initSimulateAccount();
        if (UserManager.getInstance().isLoggedIn()) requestYieldSummary();
        // The autoRefreshing flag keeps repeated resumes from starting a second refresh loop.
        if (!autoRefreshing) startAutoRefresh(10);
    }

    private void setupPositionList() {
        pageBinding.listView.setLayoutManager(new LinearLayoutManager(getContext()));

        pageBinding.refreshLayout.setCustomHeaderView(new InfoNewsPtrHeaderView(getContext()));
        // Both pull gestures are off, so data only changes through the auto refresh and the
        // explicit requests.
        pageBinding.refreshLayout.setPullUpEnable(false);
        pageBinding.refreshLayout.setPullDownEnable(false);

        // One listener serves every clickable child in a row and dispatches on the clicked view's
        // id.
        pageBinding.listView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes each adapter item is a SimulateQryInfo carrying a SecuShare; the same
                // share feeds every branch below.
                SimulateQryInfo qryInfo = (SimulateQryInfo) adapter.getData().get(position);
                SecuShare secuShare = (SecuShare) qryInfo.getData();
                switch (view.getId()) {
                    case R.id.intoGoods:
                        recordEvent(EventId.getInstance().SimulateTrade_IntoGoods, "goodsId", secuShare.getStockCode());
                        // The same position is passed on; openQuoteList treats position 0 as the
                        // header and ignores it.
                        openQuoteList(position);
                        break;
                    // Rows that GoodsUtil.isOthers reports as others do nothing, and category 0
                    // leaves the listener at once; any other share toggles the row's expanded
                    // state.
                    case R.id.checkRemit:
                        // 仅股票行可以展开
                        if (!GoodsUtil.isOthers(secuShare.getExchange(), secuShare.getCategory())) {
                            if(secuShare.getCategory() == 0)
                                return;
                            // 折叠 / 展开
                            togglePositionExpand(position);
                        }
                        break;
                    case R.id.intoInfo:
                        recordEvent(EventId.getInstance().SimulateTrade_IntoInfo, "goodsId", secuShare.getStockCode());
                        SimulatePositionDetailAct.start(getHostActivity(), secuShare.getStockCode());
                        break;

                    // 异常信息
                    case R.id.exIcon:
                        // Shows the share's exmsg as a bubble next to the icon; an empty message
                        // shows nothing.
                        showErrorTip(secuShare.getExmsg(), view);
                        break;
                    case R.id.toSell:
                        recordEvent(EventId.getInstance().SimulateTrade_SellGoods, "goodsId", secuShare.getStockCode());
                        // Transaction type 1 opens the sell screen for this share; the buy branch
                        // below uses 2 or 3.
                        openTransaction(secuShare, 1);
                        break;
                    case R.id.toBuy:
                        recordEvent(EventId.getInstance().SimulateTrade_BuyGoods, "goodsId", secuShare.getStockCode());
                        // Buy picks type 2 when the new price is at or above the dilucostprice and
                        // type 3 otherwise; for example, 10.5 against 10.0 gives 2 and 9.8 against
                        // 10.0 gives 3.
                        if (secuShare.getNewprice() >= secuShare.getDilucostprice()) {
                            openTransaction(secuShare, 2);
                        } else {
                            openTransaction(secuShare, 3);
                        }
                        break;
                }
            }
        });
    }

    private void initHeaderView() {
        // Inflated with no parent and not attached; it only appears once onInitViews adds it to
        // the adapter.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.header_simulate_home, null, false);
        // Order matters: setupYieldChart puts yieldAxis into its PairLayer, so the axis must exist
        // first, and the date labels are added after the pair so they sit below it.
        setupYieldAxis();
        setupYieldChart();
        setupDateLabels();

        // Lays out the empty layers once so the chart has a valid state before any data arrives.
        headerBinding.yieldChartView.refreshLayers();

        // 展开
        headerBinding.yieldToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every expand fetches the history again; collapsing only hides the chart and
                // keeps its points.
                if (headerBinding.yieldChartLayout.getVisibility() == View.GONE) {
                    requestYieldData();

                    headerBinding.yieldToggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, ThemeUtil.getTheme().iconArrowUp, 0);
                    headerBinding.yieldChartLayout.setVisibility(View.VISIBLE);
                } else {
                    headerBinding.yieldToggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, ThemeUtil.getTheme().iconArrowDown, 0);
                    headerBinding.yieldChartLayout.setVisibility(View.GONE);
                }
                // The logged value is the visibility after the toggle, so it is View.VISIBLE when
                // opened and View.GONE when closed.
                AnalysisUtil.addEventRecord(EventId.getInstance().SimulateTrade_OpenGlyield, PageId.getInstance().SimulateTrade_Home, AnalysisUtil.getJsonString("open", headerBinding.yieldChartLayout.getVisibility()));
            }
        });

        // 交易入口
        headerBinding.buyEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indexes 0 to 5 for buy, sell, revoke, positions, query and transfer match the
                // switch cases in onTradeEntryClick.
                onTradeEntryClick(0);
            }
        });
        headerBinding.sellEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTradeEntryClick(1);
            }
        });
        headerBinding.revokeEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTradeEntryClick(2);
            }
        });
        headerBinding.positionsEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTradeEntryClick(3);
            }
        });
        headerBinding.queryEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTradeEntryClick(4);
            }
        });
        headerBinding.transferEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTradeEntryClick(5);
            }
        });
    }



/**
 * 历史收益相关
 */
    /**
     * --------------------------------------------------收益--------------------------------------------------------------------
     */
    private void setupYieldAxis() {
        // The axis starts with a zero range from onScrolled(0, 0) until bindYieldData supplies the
        // real bounds.
        yieldAxis = new TouchableAxisLayer();
        yieldAxis.setDefaultColor(ThemeUtil.getTheme().axisTextColor);
        yieldAxis.setLabelCount(5);
        yieldAxis.setBorderWidth(0);
        yieldAxis.onScrolled(0, 0);
        yieldAxis.setAlign(Paint.Align.LEFT);

        yieldAxis.setSampleText("9999.99%");
        yieldAxis.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_size_10));
        yieldAxis.setPadding(10, 5, 0, 5);

        // The paint colour is set to the theme axis colour before each label is drawn.
        yieldAxis.setDrawCallback(new ChartLayer.DrawCallback() {
            @Override
            public void onDraw(Paint paint, int index) {
                paint.setColor(ThemeUtil.getTheme().axisTextColor);

            }

        });

        // Values on the axis are printed as rates through SimulateUtil.formatRate.
        yieldAxis.setValueFormatter(new ValueAxisLayer.ValueFormatter() {
            @Override
            public String format(float value) {
                return SimulateUtil.formatRate(value);
            }
        });
    }

    private void setupYieldChart() {
        yieldChartLayer = new LineLayer();

        // 89 points is the smallest window; bindYieldData raises it when more data arrives, and
        // updateDateLabels derives its label spacing from it.
        yieldChartLayer.setMaxPointCount(89);
        yieldChartLayer.setPadding(0, 10, 1, 0);
        yieldChartLayer.setHighlighted(true);
        yieldChartLayer.setBorderColor(ThemeUtil.getTheme().borderColor);
        yieldChartLayer.setBorderWidth(1);
        yieldChartLayer.setChartType(21);
        yieldChartLayer.setDrawGrid(false);
        yieldChartLayer.setGridWidth(1);

        yieldChartLayer.setSelectedIndex(ThemeUtil.getTheme().borderColor);
        yieldChartLayer.setVisible(true);
        yieldChartLayer.setHorizontalLineCount(3);
        yieldChartLayer.setVerticalLineCount(3);

        // Series 2, the index items, is drawn in orange; series 0 uses c5_1 and series 1, the
        // glyield line, uses the theme chart line colour.
        LineLayer.LineStyle style = new LineLayer.LineStyle(ResUtil.getRColor(R.color.orange), ResUtil.dip2px(1f));
        LineLayer.LineSeriesConfig config = new LineLayer.LineSeriesConfig(3, style);

        yieldChartLayer.setSeriesConfig(2, config);

        LineLayer.LineStyle bStyle1 = new LineLayer.LineStyle(ResUtil.getRColor(R.color.c5_1), ResUtil.dip2px(1f));
        LineLayer.LineSeriesConfig config1 = new LineLayer.LineSeriesConfig(2, bStyle1);
        yieldChartLayer.setSeriesConfig(0, config1);

        LineLayer.LineStyle a1Style = new LineLayer.LineStyle(ThemeUtil.getTheme().chartLineColor, ResUtil.dip2px(1f));
        LineLayer.LineSeriesConfig config2 = new LineLayer.LineSeriesConfig(1, a1Style);
        yieldChartLayer.setSeriesConfig(1, config2);


        // Pairs the axis as the first layer with the line chart as the second, so both are laid
        // out together in one chart row.
        PairLayer pairLayer = new PairLayer();
        pairLayer.setShowBitmap(false);
        pairLayer.setFirstLayer(yieldAxis);
        pairLayer.setSecondLayer(yieldChartLayer);
        pairLayer.setMargin(1);

        headerBinding.yieldChartView.addLayer(pairLayer);
    }

    private void requestYieldSummary() {
        // Only the latest yield gap is needed here, so the chart is left untouched; non-zero codes
        // and empty histories leave yieldRate unchanged.
        viewModel.requestHisYield(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult.code == 0) {
                    HisYield_Response object = (HisYield_Response) apiResult.data;
                    if (object != null && Util.isNotEmpty(object.hisyield)) {

                        // yieldRate is the last entry's glyield minus its indexyield; for example,
                        // 0.05 and 0.02 give 0.03.
                        viewModel.yieldRate.set(object.hisyield[object.hisyield.length - 1].getGlyield() - object.hisyield[object.hisyield.length - 1].getIndexyield());
                    }
                }
            }
        });
    }

    private void requestYieldData() {
        // A full Observer is used so that errors also clear the chart, unlike the summary request.
        viewModel.requestHisYield(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                // Points are cleared before binding so a repeated expand never appends to the old
                // series; the chart is refreshed even for a non-zero code, leaving it empty.
                clearYieldLabels();
                if (apiResult.code == 0) {
                    HisYield_Response object = (HisYield_Response) apiResult.data;
                    if (object != null) {
                        bindYieldData(object);
                    }
                }
                headerBinding.yieldChartView.refreshLayers();
                headerBinding.yieldChartView.postInvalidate();
            }

            @Override
            public void onError(Throwable e) {
                clearYieldLabels();
                // firstTradeDate is blanked only on error; on success this page leaves it
                // untouched.
                viewModel.firstTradeDate.set("");
                headerBinding.yieldChartView.refreshLayers();
                headerBinding.yieldChartView.postInvalidate();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void requestAccountDetail() {
        // A successful reply clears the title, removing an error text set by an earlier failure.
        viewModel.requestAccountDetail(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult.code == 0) {
                    viewModel.title.set("");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only an ApiException's message reaches the title; other errors are only logged.
                if (e instanceof ApiException) {
                    ApiException rtnHttpException = (ApiException) e;
                    Logger.log("SimulateTrade-Log", "requestAccountDetail Err:", rtnHttpException.getCode(), " ErrMsg:", e.getMessage());
                    viewModel.title.set(rtnHttpException.getMessage());
                } else {
                    Logger.log("SimulateTrade-Log", "requestAccountDetail Err:", e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void requestPositions() {
        viewModel.requestPositions(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                // exMessages is read from the view model once positions arrive; any entry triggers
                // the daily allotment hint.
                if(viewModel.exMessages.size() > 0){
                    showAllotmentHint();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException rtnHttpException = (ApiException) e;
                    Logger.log("SimulateTrade-Log", "requestPositions Err:", rtnHttpException.getCode(), " ErrMsg:", e.getMessage());
                    // A failed positions request shows its ApiException message in the title, the
                    // same slot the account request uses.
                    String error = e.getMessage();
                    viewModel.title.set(error);
                } else {
                    Logger.log("SimulateTrade-Log", "requestPositions Err:", e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void updateDateLabels() {
        // Spacing comes from the window size: with a max of 89, interval = 88 / 4 = 22, so full
        // data gets labels at points 0, 22, 44 and 66 plus the last point in slot 4.
        int t0 = yieldChartLayer.getMaxPointCount();
        int interval = (t0 - 1) / 4;

        int t1 = yieldChartLayer.getPointCount();
        // Fewer points give fewer labels; for example, 30 points give (29 / 22) + 1 = 2 labels, at
        // points 0 and 22.
        int count = (t1 - 1) / interval + 1;
        LineLayer.DataPoint dateData;
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                dateData = yieldChartLayer.getPoint(1, 0);
            } else if (i == 4) {
                dateData = yieldChartLayer.getLastPoint(1);
            } else {
                dateData = yieldChartLayer.getPoint(1, i * interval);
            }

            // Each label takes its date from series 1 and reformats it from the mFormatDay pattern
            // to the mFormatDotDay pattern.
            String res = DateUtils.formatInfoDate(String.valueOf(dateData.date), DateUtils.mFormatDay, DateUtils.mFormatDotDay);
            dateLabelLayer.setLabel(i, res);
        }
    }

    private void clearYieldLabels() {
        // Clears the points and blanks all five labels; the count of 5 must match the labels
        // created in setupDateLabels.
        yieldChartLayer.clearPoints();
        for (int i = 0; i < 5; i++) {
            dateLabelLayer.setLabel(i, "");
        }
    }

    private void setupDateLabels() {
        dateLabelLayer = new AxisLabelLayer2();
        dateLabelLayer.setDefaultColor(ThemeUtil.getTheme().axisTextColor);
        // Five blank labels are added up front so later setLabel calls by index 0 to 4 always have
        // a slot.
        for (int i = 0; i < 5; i++) {
            dateLabelLayer.addLabel("");
        }

        dateLabelLayer.setTextSize(ResUtil.getRDimensionPixelSize(R.dimen.font_size_10));
        dateLabelLayer.setPadding(0, 4, 0, 4);
        dateLabelLayer.setHighlighted(false);

        dateLabelLayer.setBorderWidth(1);
        dateLabelLayer.setBorderColor(ThemeUtil.getTheme().borderColor);
        dateLabelLayer.setHeight(ResUtil.dip2px(15.4f));
        headerBinding.yieldChartView.addLayer(dateLabelLayer);
    }

    private void bindYieldData(HisYield_Response yield) {
        // Series 0 and 1 get one point each per hisyield item, so they always have equal length;
        // series 2 depends on the idxyield data alone.
        if (yield == null) return;
        if (Util.isNotEmpty(yield.hisyield)) {
            for (HisYieldResponse.HisYield_Response.HisYield item : yield.hisyield) {
                yieldChartLayer.addPoint(0, new LineLayer.DataPoint(item.getIndexyield(), item.getTradedate()));
                yieldChartLayer.addPoint(1, new LineLayer.DataPoint(item.getGlyield(), item.getTradedate()));
            }

            viewModel.yieldRate.set(yield.hisyield[yield.hisyield.length - 1].getGlyield() - yield.hisyield[yield.hisyield.length - 1].getIndexyield());
        }

        // Series 2 is filled only when idxyield, its first entry and that entry's items are all
        // non-empty.
        if (Util.isNotEmpty(yield.idxyield) && Util.isNotEmpty(yield.idxyield[0]) && Util.isNotEmpty(yield.idxyield[0].indexitem)) {
            for (HisYieldResponse.HisYield_Response.IndYield.IndYieldItem item : yield.idxyield[0].indexitem) {
                yieldChartLayer.addPoint(2, new LineLayer.DataPoint(item.getIndexyield(), item.getTradedate()));
            }
        }
        // The window never drops below 89 but grows to the point count, so histories longer than
        // 89 points are shown whole.
        if (yieldChartLayer.getPointCount() <= 89) {
            yieldChartLayer.setMaxPointCount(89);
        } else {
            yieldChartLayer.setMaxPointCount(yieldChartLayer.getPointCount());
        }
        updateDateLabels();

        // f[0] is used as the low and f[1] as the high; each bound is pushed out by 20% of its own
        // size, so a range of -0.05 to 0.10 becomes -0.06 to 0.12.
        float[] f = yieldChartLayer.getValueRange();
        yieldAxis.onScrolled(f[1] + Math.abs(0.2f * f[1]), f[0] - Math.abs(0.2f * f[0]));
        // The chart gets the same bounds as the axis, which keeps the lines level with their
        // labels.
        yieldChartLayer.onScrolled(f[1] + Math.abs(0.2f * f[1]), f[0] - Math.abs(0.2f * f[0]));
    }

    /**
     *  异常提示浮层
     */
    private void showErrorTip(String msg, View v) {
        // TextUtils.isEmpty covers both null and "", so a share with no message shows no bubble.
        if (!TextUtils.isEmpty(msg)) {
            new BubbleTextBuilder(getContext())
                    .setArrowOffsetY(0)
                    .setArrowOffsetX(2)
                    .setPaddingEdges(ResUtil.dip2px(8), ResUtil.dip2px(4), ResUtil.dip2px(8), ResUtil.dip2px(4))
                    .setPopupMarginY(ResUtil.dip2px(4))
                    .setFillColor(ResUtil.getRColor(R.color.simulate_toast_float_bg))
                    .setTextFromString(msg)
                    .showAt(v);
        }
    }

    private void openQuoteList(int pos) {
        // Position 0 is the header, so it opens nothing, and the list is skipped when there are no
        // holdings.
        if (viewModel.positionItems.size() <= 0 || pos == 0) return;

        ArrayList<Goods> goodsList = new ArrayList<>();

        for (int i = 0; i < viewModel.positionItems.size(); i++) {
            SimulateQryInfo item = viewModel.positionItems.get(i);
            // Only items of type 7 with SecuShare data go into the list handed to the quote
            // screen.
            if (item.getType() != 7) continue;
            if (item.getData() != null && item.getData() instanceof SecuShare) {
                SecuShare secuShare =
                        (SecuShare) viewModel.positionItems.get(i).getData();
                Goods goods = new Goods(secuShare.getStockCode());
                // Slot 1 takes the code name and slot 0 the stock name, the same mapping
                // openTransaction uses.
                goods.setValue(1, secuShare.getCodeName());
                goods.setValue(0, secuShare.getStockName());
                goods.setExchange(secuShare.getExchange());
                goods.setCategory(secuShare.getCategory());
                goodsList.add(goods);
            }
        }

        if (goodsList.size() > 0) {
            // pos - 1 turns the adapter position, which counts the header, into the start index of
            // the quote list.
            QuoteHomeAct.launchAtIndex(getContext(), goodsList, pos - 1);
        }
    }

    private void togglePositionExpand(int pos) {
        SimulatePositionsAdapter adapter = viewModel.positionsAdapter;
        // -1 means no row is expanded; tapping the expanded row collapses it, and tapping another
        // row moves the expansion there, so at most one row is open.
        if (adapter.selectedPosition == -1) {
            adapter.selectedPosition = pos;
        } else if (adapter.selectedPosition == pos) {
            adapter.selectedPosition = -1;
        } else {
            adapter.selectedPosition = pos;
        }

        // A row one or two places above the last visible one is scrolled so that its expanded part
        // comes into view.
        if (pos == pageBinding.listView.getLastVisiblePosition() - 1 ||
                pos == pageBinding.listView.getLastVisiblePosition() - 2) {
            pageBinding.listView.smoothScrollToPosition(pageBinding.listView.getLastVisiblePosition());
        }

        // The whole list is redrawn so the old row collapses and the new one expands together.
        viewModel.positionsAdapter.notifyDataSetChanged();
    }

    private void openTransaction(SecuShare secuShare, int type) {
        Goods goods = new Goods(secuShare.getStockCode());
        goods.setValue(1, secuShare.getCodeName());
        goods.setValue(0, secuShare.getStockName());
        goods.setExchange(secuShare.getExchange());
        goods.setCategory(secuShare.getCategory());
        // type is passed through unchanged: 1 for sell and 2 or 3 for buy from the row buttons.
        SimulateTransactionsAct.start(getHostActivity(), type, goods);
    }

    private void showAllotmentHint() {
        // The flag key includes today's date, so the hint is stored as shown at most once per
        // calendar day.
        String todayKey = "keySimulateAllotmentHintToday" + DateUtils.formatInfoDate(System.currentTimeMillis(), DateUtils.mFormatDay);
        boolean hasShow = Util.getDBHelper().getBoolean(todayKey, false);
        if(!hasShow){
            if(allotmentHintDialog == null){
                // The dialog takes the current exMessages, is shown, and the day's flag is
                // written.
                allotmentHintDialog = new MultiTipDialog(getContext());
                allotmentHintDialog.setTitle(ResUtil.getRString(R.string.simulate_allotment_hint_msg));
                allotmentHintDialog.setItems(viewModel.exMessages);
                allotmentHintDialog.show();
                Util.getDBHelper().putBoolean(todayKey, true);
            }else {
                // On a later day the same dialog is shown again without new items and without
                // writing that day's flag, so it reappears whenever it is not already showing.
                if(!allotmentHintDialog.isShowing()){
                    allotmentHintDialog.show();
                }
            }
        }
    }


    private void onTradeEntryClick(int type) {
        // Without a simulate account login, the user is sent to the login screen only when a login
        // type exists but no login does; the other two cases just show the same toast.
        if (!SimulateInfo.getInstance().isAccountLogin()) {
         	if(!UserManager.getInstance().hasLoginType()){
        		DialogHelper.showToastResource(R.string.simulate_page_account_check_err);
			}else if(!UserManager.getInstance().isLoggedIn()) {
				// "8" is passed to the login screen as given.
				LoginAct.launch(getContext(), "8");
			}else {
				//已经登录，但还没绑定交易账号
				DialogHelper.showToastResource(R.string.simulate_page_account_check_err);
			}

        } else {
            switch (type) {
                // From the header, buy and sell start the transaction screen with types 0 and 1
                // and no goods, unlike the row buttons, which pass a share.
                case zeroValue:
                    recordEvent(EventId.getInstance().SimulateTrade_ClickBuy);
                    SimulateTransactionsAct.start(getHostActivity(), 0, null);
                    break;
                case oneValue:
                    recordEvent(EventId.getInstance().SimulateTrade_ClickSell);
                    SimulateTransactionsAct.start(getHostActivity(), 1, null);
                    break;
                case twoValue: {
                    recordEvent(EventId.getInstance().SimulateTrade_ClickRevoke);
                    getHostActivity().startActivityOf(SimulateRevokeListAct.class);
                    break;
                }
                case 3: {
                    recordEvent(EventId.getInstance().SimulateTrade_ClickPosition);
                    getHostActivity().startActivityOf(SimulatePositionsAct.class);
                    break;
                }
                case 4: {
                    recordEvent(EventId.getInstance().SimulateTrade_ClickQuery);
                    SimulateQueryHomeAct.start(getHostActivity(), 2);
                    break;
                }
                case 5: {
                    recordEvent(EventId.getInstance().SimulateTrade_ClickTransferHome);
                    SimulateTransferAct.start(getHostActivity());
                    break;
                }
            }
        }
    }

    private void recordEvent(String event, Object... params) {
        // Call sites pass a key and then its value, such as "goodsId" and the stock code, or
        // nothing at all; every event is tagged with this page's id.
        AnalysisUtil.addEventRecord(event, PageId.getInstance().SimulateTrade_Home, AnalysisUtil.getJsonString(params));
    }

}
