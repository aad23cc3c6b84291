/*
 * Shows the chip distribution chart for one goods out of a list taken from the intent. initView
 * reads the goods and sets up bindings, the recycler view and listeners. Each onResume reloads
 * candles through loadKLines. loadKLines computes the "PV" indicator up to the newest candle and
 * fills the header texts and ratio fields. The seek bar, the play animation and calcIndicator then
 * recompute the chart for any candle among the last 60 (startIndex to endIndex). The title arrows
 * cycle through the goods list, and a search result posted on RxBus with this screen's op code
 * restarts the activity for the chosen goods.
 */
package cn.galvizo.acg.act.quote.cmfb;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.common.CommonSearchAct;
import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.helper.rxbus.StockChangeEvent;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.ActionObserver;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActCmfbBinding;
import cn.galvizo.emstock.databinding.FooterActCmfbBinding;
import cn.galvizo.emstock.databinding.HeaderActCmfbBinding;
import cn.galvizo.emstock.databinding.ViewCmfbTitleBinding;
import cn.galvizo.ind.CalculatedResult;
import cn.galvizo.ind.Indicator;
import cn.galvizo.sky.libs.bar.Bar;
import cn.galvizo.sky.libs.bar.BarMenu;
import cn.galvizo.sky.libs.bar.BarItem;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.bar.ViewItem;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nano.CandleStickResponse;
import nano.CandleStickWithIndexExResponse;

/**
 * 筹码分布界面
 */
public class CmfbActivity extends BindingActivityImpl
{

    private ActCmfbBinding binding;
    private HeaderActCmfbBinding headerBinding;
    private FooterActCmfbBinding footerBinding;

    private CmfbViewModel viewModel;
    private ViewCmfbTitleBinding titleBinding;

    /**
     * 股票的K线数据
     */
    private CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response candleResponse;

    /**
     * First candle of the window the seek bar and animation cover: at most 60 candles back from
     * the newest.
     */
    private int startIndex;
    /**
     * Newest candle index; seek bar progress p maps to candle startIndex + p.
     */
    private int endIndex;

    /**
     * 股票的总流通股本
     */
    private long totalShares;

    @Override
    protected void onInitViews()
    {
        headerBinding.setViewModel(viewModel);
    }

    /**
     * 计算获利比例及各价格区间的筹码占比
     */
    private void updateRatios(CalculatedResult result, long close)
    {
        if (result == null)
        {
            return;
        }

        // Two parallel arrays from the indicator output; the loop indexes both by i, so avgCosts
        // must be at least as long as zhCosts.
        double[] zhCosts = result.mapOutLines.get("PV_L");
        double[] avgCosts = result.mapOutLines.get("PV_J");

        if (Util.isEmpty(zhCosts) || Util.isEmpty(avgCosts))
        {
            return;
        }

        double total = 0;
        double ltLi = 0;
        double ltzbLi = 0;
        double ltzbBall = 0;
        double ltzlzbLi = 0;
        double ltzlzb = 0;

        // 计算流通筹码
        for (int i = 0; i < zhCosts.length; i++)
        {
            double zbValue = zhCosts[i];
            total = total + zbValue;
            // The cost value is truncated to a whole number before comparison.
            long avgCostValue = (long) avgCosts[i];

            // 计算获利比例
            if (((float) close / 10.0F) > (float) avgCostValue)
            {
                ltLi = ltLi + zbValue;
            }

            // 计算现价相对成本的偏离比例
            double flo = (((float) close / 10.0F) - (float) avgCostValue) * 1F / (float) avgCostValue;

            // The bands use strict comparisons, so gaps of exactly ±0.1 or ±0.2 fall into no band,
            // and neither do gaps between -0.1 and 0.1.
            if (flo > 0.2)
            {
                ltzbBall = ltzbBall + zbValue;
            }

            if (flo > 0.1 && flo < 0.2)
            {
                ltzbLi = ltzbLi + zbValue;

            }

            if (flo < -0.2)
            {
                ltzlzbLi = ltzlzbLi + zbValue;

            }

            if (flo > -0.2 && flo < -0.1)
            {
                ltzlzb = ltzlzb + zbValue;
            }

        }

        // Each value is a share of total; if total is 0 the quotients are NaN. The fields receive,
        // in order: profit share, its complement, the 10–20% band, above 20%, -20% to -10%, and
        // below -20%.
        viewModel.avgCost.set(ltLi / total);
        viewModel.currentPrice.set(1 - ltLi / total);
        viewModel.highPrice.set(ltzbLi / total);
        viewModel.lowPrice.set(ltzbBall / total);
        viewModel.closePrice.set(ltzlzb / total);
        viewModel.volume.set(ltzlzbLi / total);

        return;
    }

    /**
     * Finds the current goods by id and steps one place, wrapping at both ends. With 3 goods, next
     * from index 2 gives 3 and wraps to 0. If the id is not found, index stays -1: next gives 0,
     * and previous gives -2, which wraps to the last entry.
     */
    private void switchGoods(boolean next)
    {
        int index = -1;
        for (int i = 0; i < viewModel.goodsList.size(); i++)
        {
            if (viewModel.goodsList.get(i).getGoodsId() == viewModel.goods.get().getGoodsId())
            {
                index = i;
                break;
            }
        }

        if (next)
        {
            index++;
        }
        else
        {
            index--;
        }

        if (index < 0)
        {
            index = viewModel.goodsList.size() - 1;
        }

        if (index > viewModel.goodsList.size() - 1)
        {
            index = 0;
        }

        // Drops a queued animation frame so it does not keep drawing the previous goods' candles.
        headerBinding.cmfbChart.removeCallbacks(playRunnable);
        viewModel.goods.set(viewModel.goodsList.get(index));
        titleBinding.setTitle(buildTitleText());

        loadKLines();
    }

    /**
     * Does nothing without a current goods; otherwise requests candles for the view model's goods,
     * plus restrict data whose result is ignored.
     */
    private void loadKLines()
    {
        if (viewModel.goods.get() == null)
        {
            return;
        }

        viewModel.requestCandleStick(
                new SimpleObserver<HttpRequest<CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response>>()
                {

                    @Override
                    public void onNext(HttpRequest<CandleStickWithIndexExResponse.CandleStickWithIndexEx_Response> httpResponse)
                    {
                        Goods goods = viewModel.goods.get();

                        // When share history exists, its last entry supplies totalShares.
                        candleResponse = httpResponse.getPayload();
                        if (!Util.isEmpty(candleResponse.hisshares))
                        {
                            totalShares = candleResponse.hisshares[candleResponse.hisshares.length - 1]
                                    .getShares();
                        }

                        // Assumes at least one candle, since the newest one is read directly.
                        int count = candleResponse.kLines.length;
                        int priceNow = candleResponse.kLines[count - 1].getClose();
                        headerBinding.cmfbChart.setCurrentPrice(priceNow);

                        // With 100 candles the window is 40..99 and the seek bar max is 59; with
                        // 30 candles it is 0..29.
                        startIndex = Math.max(0, count - 60);
                        endIndex = count - 1;

                        // The indicator is first computed up to the newest candle, and the same
                        // result feeds both the ratios and the texts below.
                        CalculatedResult result = calcIndicator(endIndex);
                        updateRatios(result, priceNow);

                        // 平均成本
                        viewModel.ratioText.set(DataUtils.formatPrice(DataUtils.convertToDouble(result.exOutParam.get("m_fPHJ")),
                                goods.exchange, goods.category));

                        // 70%范围价格
                        String price70Low = DataUtils.formatPrice(
                                DataUtils.convertToDouble(result.exOutParam.get("m_f70L")), goods.exchange,
                                goods.category);
                        String price70High = DataUtils.formatPrice(
                                DataUtils.convertToDouble(result.exOutParam.get("m_f70H")), goods.exchange,
                                goods.category);

                        // 90%范围价格
                        String price90Low = DataUtils.formatPrice(
                                DataUtils.convertToDouble(result.exOutParam.get("m_f90L")), goods.exchange,
                                goods.category);
                        String price90High = DataUtils.formatPrice(
                                DataUtils.convertToDouble(result.exOutParam.get("m_f90H")), goods.exchange,
                                goods.category);

                        // openPriceText shows the 70% price range and volumeText the 90% range,
                        // each as low-high.
                        headerBinding.openPriceText.setText(String.format("%s-%s", price70Low, price70High));
                        headerBinding.volumeText.setText(String.format("%s-%s", price90Low, price90High));

                        // 70%筹码集中度
                        double cmjzd70 = DataUtils.convertToDouble(result.exOutParam.get("m_f70"));
                        headerBinding.valueThree.setText(String.format("%.2f%%", cmjzd70));

                        // 90%筹码集中度
                        double cmjzd90 = DataUtils.convertToDouble(result.exOutParam.get("m_f90"));
                        headerBinding.valueFive.setText(String.format("%.2f%%", cmjzd90));

                        headerBinding.seekBar.setMax(endIndex - startIndex);

                        // labelThree shows the newest candle's date and labelFive the window's
                        // first date, both converted from yyyyMMdd to MM-dd.
                        headerBinding.labelThree.setText(DateUtils.convert(
                                candleResponse.kLines[count - 1].getDatetime() + "", "yyyyMMdd", "MM-dd"));

                        headerBinding.labelFive.setText(DateUtils.convert(
                                candleResponse.kLines[Math.max(0, count - 60)].getDatetime() + "", "yyyyMMdd",
                                "MM-dd"));
                    }
                });

        viewModel.requestRestrict(new NoopObserver<>());
    }

    private String getPageId()
    {
        return PageId.getInstance().Goods_ChouMa;
    }

    private String buildTitleText()
    {
        return "筹码分布 - " + viewModel.goods.get().getName();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        loadKLines();
    }

    /**
     * Accepts either a single "goodsid" extra or a comma-separated "goodsids" with an "index". Ids
     * not found in the database are skipped, and any exception is printed, so goods may remain
     * null.
     */
    private void readIntentGoods()
    {
        if (getIntent() == null)
        {
            return;
        }
        if (getIntent().hasExtra("goodsid"))
        {
            try
            {
                // A non-numeric id throws here and is caught, leaving goods unset.
                int goodsId = Integer.valueOf(getIntent().getStringExtra("goodsid"));
                viewModel.goods
                        .set(DbHelperHolder.getInstance().getHelper().getGoodsById(goodsId));
                viewModel.goodsList.add(viewModel.goods.get());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (getIntent().hasExtra("goodsids"))
        {
            try
            {
                String goodsIds = getIntent().getStringExtra("goodsids");
                int mIndex = Util.parseInt(getIntent().getStringExtra("index"), 0);
                String[] goodsIdArr = goodsIds.split(",");
                for (int i = 0; i < goodsIdArr.length; i++)
                {
                    Goods goods = DbHelperHolder.getInstance().getHelper().getGoodsById(
                            Util.parseInt(goodsIdArr[i], 0));
                    if (goods != null)
                    {
                        // mIndex is matched against the position in the id string, not in the
                        // filtered list. If the goods at that position is missing, the fallback
                        // below picks the first one found.
                        if (i == mIndex)
                            viewModel.goods.set(goods);
                        viewModel.goodsList.add(goods);
                    }
                }
                if (viewModel.goods.get() == null)
                {
                    // If no id resolved, the list is empty and this throws; the catch prints it
                    // and goods stays null, which makes initView finish.
                    viewModel.goods.set(viewModel.goodsList.get(0));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers()
    {
        List<BaseViewModel> list = new ArrayList<>();
        list.add(viewModel);
        return list;
    }

    @Override
    protected void onInitData()
    {
    }

    /**
     * Item ids 0 (back), 1 (title), 2 (search) and 3 (help) are the ones onMenuItemSelected
     * switches on.
     */
    @Override
    public boolean onConfigTitleBar(Bar bar, BarMenu menu)
    {
        // 设置返回按钮
        View backBtn = LayoutInflater.from(this)
                .inflate(R.layout.viewbar_dosth_back, null);
        BarItem leftItem = new ViewItem(0, backBtn);
        leftItem.setTag(TitleBar.Region2.LEFT);
        menu.add(leftItem);

        // 设置标题
        titleBinding.setTitle(buildTitleText());
        // The arrows only take space visibly when there is more than one goods to cycle through.
        titleBinding.leftImage.setVisibility(viewModel.goodsList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        titleBinding.rightImage.setVisibility(viewModel.goodsList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        BarItem midItem = new ViewItem(1, titleBinding.getRoot());
        midItem.setTag(TitleBar.Region2.CENTER);
        menu.add(midItem);

        // 搜索button
        View search = LayoutInflater.from(this).inflate(
                R.layout.viewbar_button_single_image, null);
        ImageView searchIcon = search.findViewById(R.id.iv_img);
        searchIcon.setPadding(ResUtil.getRDimensionPixelSize(R.dimen.padding32px_h), 0,
                ResUtil.getRDimensionPixelSize(R.dimen.padding28px_h), 0);
        searchIcon.setImageResource(R.mipmap.ic_nav_search);
        BarItem searchItem = new ViewItem(2, search);
        searchItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(searchItem);

        // 帮助button
        View desc = LayoutInflater.from(this).inflate(
                R.layout.viewbar_button_single_image, null);
        ImageView descIcon = desc.findViewById(R.id.iv_img);
        descIcon.setPadding(ResUtil.getRDimensionPixelSize(R.dimen.padding28px_h), 0,
                ResUtil.getRDimensionPixelSize(R.dimen.padding32px_h), 0);
        descIcon.setImageResource(R.mipmap.ic_nav_help);
        BarItem helpItem = new ViewItem(3, desc);
        helpItem.setTag(TitleBar.Region2.RIGHT);
        menu.add(helpItem);

        return true;
    }

    @Override
    public void onMenuItemSelected(BarItem item)
    {
        // Id 1, the title view, has no action here.
        switch (item.getResourceId())
        {
            case 0:
                finish();
                break;
            case 2:
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ChouMa_TitlebarSearch, getPageId(),
                        null);
                // This op code is what the StockChangeEvent subscription in initView checks before
                // restarting the screen.
                CommonSearchAct.start(CmfbActivity.this, "op_code_cmfb", "筹码 - 搜索");
                break;
            case 3:
                AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ChouMa_TitlebarDesc, getPageId(),
                        AnalysisUtil.getJsonString("url", RequestUrl.CHOUMA_DESC));
                AppRouter.openRoute(this, RequestUrl.CHOUMA_DESC, getPageId());
                break;
        }
    }

    @Override
    protected void onPageStay(long duration)
    {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, getPageId(),
                AnalysisUtil.getJsonString("goodsId", viewModel.goods.get() != null ? viewModel.goods.get().getGoodsId() : 0));
    }

    /**
     * The id is sent as a string because readIntentGoods reads it with getStringExtra.
     */
    public static void start(Context context, int goodsId)
    {
        Intent intent = new Intent(context, CmfbActivity.class);
        intent.putExtra("goodsid", goodsId + "");
        context.startActivity(intent);
    }

    /**
     * Goods [5, 8, 9] with index 1 become "5,8,9" and "1", which readIntentGoods splits back
     * apart.
     */
    public static void startWithList(Context context, List<Goods> goodsList, int index)
    {
        Intent intent = new Intent(context, CmfbActivity.class);
        StringBuilder goodsIds = new StringBuilder();
        for (int i = 0; i < goodsList.size(); i++)
        {
            goodsIds.append(goodsList.get(i).getGoodsId());
            if (i != goodsList.size() - 1)
            {
                goodsIds.append(",");
            }
        }
        intent.putExtra("goodsids", goodsIds.toString());
        intent.putExtra("index", index + "");
        context.startActivity(intent);
    }

    @Override
    public void initView()
    {
        super.initView();
        // Header and footer bindings must exist before initRecyclerView attaches their roots to
        // the adapter.
        binding = DataBindingUtil.setContentView(this, R.layout.act_cmfb);
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_act_cmfb,
                null, false);
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.footer_act_cmfb,
                null, false);
        titleBinding = ViewCmfbTitleBinding.inflate(LayoutInflater.from(this));

        viewModel = new CmfbViewModel();
        readIntentGoods();
        if (viewModel.goods.get() == null)
        {
            finish();
        }
        setTitleBarId(R.id.rl_title);
        initRecyclerView();
        bindListeners();

        // Lives until DESTROY. On a search pick carrying this screen's op code, the activity
        // closes and reopens on the picked goods.
        RxBus.getInstance().toObservable(StockChangeEvent.class)
                .compose(this.<StockChangeEvent>bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionObserver<StockChangeEvent>()
                {
                    @Override
                    public void handleValue(StockChangeEvent event)
                    {
                        if (event != null && event.goods != null && "op_code_cmfb".equals(event.opCode))
                        {
                            finish();
                            start(CmfbActivity.this, event.goods.getGoodsId());
                        }
                    }
                });
    }

    /**
     * Header and footer views are added before the adapter is bound to the recycler view.
     */
    private void initRecyclerView()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        //添加divider
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(new ColorDrawable(ThemeUtil.getTheme().I));
        binding.recyclerView.addItemDecoration(decoration);

        viewModel.adapter.addHeaderView(headerBinding.getRoot());
        viewModel.adapter.addFooterView(footerBinding.getRoot());
        viewModel.adapter.bindToRecyclerView(binding.recyclerView);
    }

    /**
     * playing stops a second tap from starting a parallel animation; playIndex is the next candle
     * to draw.
     */
    private boolean playing;
    private int playIndex;

    private Runnable playRunnable = () ->
    {
        playNextFrame();
    };

    /**
     * Draws the candle at playIndex, then advances. With window 40..99, that is 60 frames spaced
     * by the 50 ms delay.
     */
    private void playNextFrame()
    {
        calcIndicator(playIndex++);
        if (playIndex <= endIndex)
        {
            schedulePlay();
        }
        else
        {
            playing = false;
        }
    }

    private void onPlayClick(View view)
    {
        if (playing)
        {
            return;
        }
        if (viewModel.goods.get() != null)
        {
            AnalysisUtil.addEventRecord(EventId.getInstance().Goods_ChouMa_Play, getPageId(),
                    AnalysisUtil.getJsonString("goodsId", viewModel.goods.get().getGoodsId()));
        }
        playing = true;
        playIndex = startIndex;

        schedulePlay();
    }

    private void onPrevClick(View view)
    {
        switchGoods(false);
    }

    private void onNextClick(View view)
    {
        switchGoods(true);
    }

    /**
     * Posted on the chart view; switchGoods removes it from the same view.
     */
    private void schedulePlay()
    {
        headerBinding.cmfbChart.postDelayed(playRunnable, 50);
    }

    /**
     * Reformats a yyyyMMdd integer as a labelled yyyy-MM-dd date. Any parse error is ignored and
     * keeps the previous label.
     */
    private void updateDate(int dateInt)
    {
        try
        {
            SimpleDateFormat format = DateUtils.getFormat("yyyyMMdd");
            SimpleDateFormat dateFormat = DateUtils.getFormat("日期:yyyy-MM-dd");
            viewModel.priceLabel.set(dateFormat.format(format.parse(dateInt + "")));
        }
        catch (Exception e)
        {
        }
    }

    private void bindListeners()
    {
        headerBinding.arrowIcon.setOnClickListener(this::onPlayClick);
        headerBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // calcIndicator itself calls setProgress, which calls back here with fromUser
                // false, so the check keeps that from recursing.
                if (fromUser)
                {
                    calcIndicator(startIndex + progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
            }
        });

        Util.singleClick(titleBinding.leftImage, this::onPrevClick);
        Util.singleClick(titleBinding.rightImage, this::onNextClick);
    }

    /**
     * Returns null without a goods or candles, or when the indicator throws. Otherwise it computes
     * on candles 0 through index, moves the seek bar to match, and redraws the chart.
     */
    private CalculatedResult calcIndicator(int index)
    {
        Goods goods = viewModel.goods.get();
        CalculatedResult result = null;
        if (goods == null || candleResponse == null || Util.isEmpty(candleResponse.kLines))
        {
            return result;
        }

        // 更新拖动条
        headerBinding.seekBar.setProgress(index - startIndex);

        // 获取K线数据
        List<ColumnarAtom> kLineAtoms = new ArrayList<>(index + 1);
        // Uses every candle from the start up to index, not just the window, scaling prices down
        // by 10000.
        for (int i = 0; i <= index; i++)
        {
            CandleStickResponse.CandleStick_Response.CandleStick candle = candleResponse.kLines[i];
            float open = (float) candle.getOpen() / 10000.0F;
            float high = (float) candle.getHigh() / 10000.0F;
            float close = (float) candle.getClose() / 10000.0F;
            float low = (float) candle.getLow() / 10000.0F;
            long amount = candle.getAmount();
            long volume = candle.getVolume();
            long shares = candle.getShares();
            int time = candle.getDatetime();

            ColumnarAtom kl = new ColumnarAtom(open, high, close, low, amount, volume,
                    shares);
            kl.mTime = time;
            kLineAtoms.add(kl);
        }

        updateDate(kLineAtoms.get(kLineAtoms.size() - 1).mTime);

        try
        {
            // Passes the last candle's shares and two 1/0 flags from the DataUtils goods checks.
            result = Indicator.calc("PV", kLineAtoms, new HashMap<>(),
                    kLineAtoms.get(kLineAtoms.size() - 1).mShares,
                    DataUtils.isCNIndex(goods.exchange, goods.category) ? 1L : 0L,
                    DataUtils.isSH_B_CM(goods.getGoodsId()) ? 1L : 0L, 0L, 100L);

            if (result != null)
            {
                // 显示均价
                headerBinding.cmfbChart.setAvePrice(DataUtils.convertToDouble(result.exOutParam.get("m_fPHJ")));
                headerBinding.cmfbChart.setData(result.mapOutLines);
                headerBinding.cmfbChart.invalidate();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }
}
