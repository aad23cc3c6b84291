/*
 * Drives the sector header card. It inflates a data-bound layout with its own
 * SectorMoreGoodsModel. On refreshData it asks the model for goods info and turns fields 75, 77
 * and 76 into a horizontal percentage bar and three colored count labels. A trend-line request
 * runs alongside it, and on success the goods field is re-notified so bound views redraw. Both
 * refreshData and a header tap read the goods id from the model, so setGoods has to have put a
 * goods there first.
 */
package cn.galvizo.acg.act.market.business.sector.more;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.land.LandTrendRefresher;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.chart.HBarPercentChartView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeSectorMoreHomeHeaderBinding;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SectorMoreHeaderInfoLayout extends FrameLayout {
    IncludeSectorMoreHomeHeaderBinding binding;
    private SectorMoreGoodsModel viewModel;

    public void release() {

    }

    public SectorMoreHeaderInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SectorMoreHeaderInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(@NonNull Context context, AttributeSet attrs) {
        // Passing this FrameLayout with attachToRoot true makes the inflated header its child. The
        // binding is kept so refreshData can reach chartHbar and the count TextViews later.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_sector_more_home_header, this, true);

        viewModel = new SectorMoreGoodsModel();
        binding.setViewModel(viewModel);

        binding.layoutHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast assumes the view lives inside SectorMoreHomeAct, and any other host
                // context throws ClassCastException on tap. The quote page opens at the shown
                // goods within that activity's whole list, rebuilt by getGoodsList.
                SectorMoreHomeAct act = (SectorMoreHomeAct) getContext();
                QuoteHomeAct.launchAtGoods(getContext(), act.getGoodsList(), viewModel.goods.get());

                AnalysisUtil.addEventRecord(EventId.getInstance().Market_Sector_More_ClickHeader, PageId.getInstance().Market_Sector_More, AnalysisUtil.getJsonString("bkid", viewModel.goods.get().getGoodsId()));
            }
        });
    }

    public void resume() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    public void pause() {
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    /**
     * 刷新
     */
    public void refreshData() {
        if (viewModel == null) {
            return;
        }

        viewModel.requestGoodsInfo(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult result) {

                // A non-zero result code leaves the chart and labels showing whatever they had
                // before.
                if (result.code != 0) {
                    return;
                }

                Goods goods = viewModel.goods.get();

                // Segments are added only for positive values, in rise, flat, fall order, so a
                // zero count leaves no empty slice. For example, 12 up, 0 flat and 30 down gives a
                // list of two bars.
                List<HBarPercentChartView.BarData2> list = new ArrayList<>();

                float up = DataUtils.convertToFloat(goods.getValue(75));
                if (up > 0) {
                    list.add(new HBarPercentChartView.BarData2(up, ThemeUtil.getTheme().colorRise));
                }

                float flat = DataUtils.convertToFloat(goods.getValue(77));
                if (flat > 0) {
                    // The flat bar uses the C31 color resource, while the flat label below takes
                    // the theme's colorFlat.
                    list.add(new HBarPercentChartView.BarData2(flat, ResUtil.getRColor(R.color.C31)));
                }

                float down = DataUtils.convertToFloat(goods.getValue(76));
                if (down > 0) {
                    list.add(new HBarPercentChartView.BarData2(down, ThemeUtil.getTheme().colorFall));
                }

                binding.chartHbar.setData(list);

                // Counts are read again as integers for the labels. Each label is built as HTML
                // with the number inside a font tag colored by the theme's hex string. For
                // example, a rise of 12 renders 涨, a rise-colored 12, then 家.
                int rise = DataUtils.convertToInt(goods.getValue(75));
                binding.tvRiseCount.setText(Html.fromHtml(MessageFormat.format("{0}<font color=\"{1}\">{2}</font>家", "涨", ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().colorRise), rise)));

                int fall = DataUtils.convertToInt(goods.getValue(76));
                binding.tvFallCount.setText(Html.fromHtml(MessageFormat.format("{0}<font color=\"{1}\">{2}</font>家", "跌", ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().colorFall), fall)));

                int balance = DataUtils.convertToInt(goods.getValue(77));
                binding.tvFlatCount.setText(Html.fromHtml(MessageFormat.format("{0}<font color=\"{1}\">{2}</font>家", "平", ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().colorFlat), balance)));

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });

        // This request is started right after the info request rather than chained to it, so the
        // two can finish in either order. It uses the app-held date and the current goods id.
        String date = AppContextHolder.getDate();

        LandTrendRefresher.requestTrendLine(viewModel.goods.get().getGoodsId(), date).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean value) {

                // Only a true result calls notifyChange. That re-fires the goods field's
                // observers, so bindings refresh without the Goods object being replaced.
                if (value) {
                    viewModel.goods.notifyChange();
                }
            }
        });

    }

    public void setGoods(Goods goods) {
        viewModel.setGoods(goods);
    }
}
