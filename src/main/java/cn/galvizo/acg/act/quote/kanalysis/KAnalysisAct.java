package cn.galvizo.acg.act.quote.kanalysis;

import android.content.Context;
import android.content.Intent;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingActivityImpl;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ActKAnalysisBinding;

import java.util.Arrays;
import java.util.List;

/**
 * K-line analysis (看盘 K线分析): one stock's K-line with the drawing tools and interval statistics.
 * Opened from the quote screens with the stock they show, or by the stock-klineanalysis route with
 * a goodsid parameter.
 */
public class KAnalysisAct extends BindingActivityImpl {
    private static final String KEY_GOODS = "goods";

    private ActKAnalysisBinding binding;
    private KAnalysisViewModel viewModel;

    public static void launch(Context context, Goods goods) {
        Intent intent = new Intent(context, KAnalysisAct.class);
        intent.putExtra(KEY_GOODS, goods);
        context.startActivity(intent);
    }

    public static void launchFromQuoteHome(QuoteHomeAct act) {
        // When there is no stock at the current index, nothing opens.
        Goods goods = act.getGoodsAt(act.getCurrentIndex());
        if (goods != null) {
            launch(act, goods);
        }
    }

    private Goods readGoods() {
        // A Goods parcel wins; the route's goodsid is read only when no parcel was passed.
        Goods goods = getIntent().getParcelableExtra(KEY_GOODS);
        if (goods == null) {
            // Opened straight from the route table: the route's goodsid parameter.
            int goodsId = Util.parseInt(getIntent().getStringExtra("goodsid"), 0);
            // 0 skips the database lookup, so goods stays null and onInitData finishes the screen.
            goods = goodsId == 0 ? null : DbHelperHolder.getInstance().getHelper().getGoodsById(goodsId);
        }
        return goods;
    }

    @Override
    public void initView() {
        super.initView();
        binding = bindContentView(R.layout.act_k_analysis);
        viewModel = new KAnalysisViewModel();
        // The chart owns the paint and interval-statistics controllers; the view model drives them.
        viewModel.klineController = binding.klineView.getUserPaintHelper();
        viewModel.paintController = binding.klineView.getKIntervalStatisticsHelper();
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
        binding.leftIcon.setOnClickListener(v -> finish());
        // 1.25 and 0.8 are reciprocal (1.25 × 0.8 = 1), so zooming in and then out restores the
        // scale.
        binding.zoomInIcon.setOnClickListener(v -> binding.klineView.zoom(1.25f));
        binding.zoomOutIcon.setOnClickListener(v -> binding.klineView.zoom(0.8f));
    }

    @Override
    protected void onInitData() {
        Goods goods = readGoods();
        // Finishes rather than showing the screen without a stock.
        if (goods == null) {
            finish();
            return;
        }
        viewModel.setGoods(goods);
        viewModel.loadKline(1);
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The view model gets the activity's lifecycle through this list.
        return Arrays.asList(viewModel);
    }
}
