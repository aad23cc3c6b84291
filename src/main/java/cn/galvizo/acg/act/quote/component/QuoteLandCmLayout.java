/*
 * Computes the "PV" indicator over K-line bars and shows its results. calcIndicator passes the
 * output lines, the stored min/max range and unitY to cmfbView for drawing. updateValues formats
 * the output parameters into the title, primary and secondary texts of a KLineTitleViewModel. A
 * two-button segment switches that view model between mode 0 and mode 1. setKMinMax should be
 * called before a calculation, because the drawing uses whatever range is stored then.
 */
package cn.galvizo.acg.act.quote.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutQuoteLandCmBinding;
import cn.galvizo.ind.CalculatedResult;
import cn.galvizo.ind.Indicator;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import java.util.HashMap;
import java.util.List;

public class QuoteLandCmLayout extends FrameLayout {
    private LayoutQuoteLandCmBinding binding;
    private KLineTitleViewModel viewModel;

    /**
     * This is the range handed to cmfbView.setData. It stays null until setKMinMax is called.
     */
    private float[] kMinMax;

    public QuoteLandCmLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * defStyleAttr is dropped, and construction goes through the two-argument constructor.
     */
    public QuoteLandCmLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_quote_land_cm, this, true);
        viewModel = new KLineTitleViewModel();
        binding.setViewModel(viewModel);

        binding.segmentGroup.setOnCheckedChangeListener(this::onSegmentChanged);
    }

    /**
     * rb_1 selects mode 0 and rb_2 selects mode 1. Any other id leaves the mode unchanged.
     */
    private void onSegmentChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_1) {
            viewModel.setMode(0);
        } else if (checkedId == R.id.rb_2) {
            viewModel.setMode(1);
        }
    }

    /**
     * At least start + 1 bars are needed. For example, start = 9 needs 10 bars, and subList(0, 10)
     * includes the bar at index 9. The method returns null when there are too few bars or the
     * calculation throws.
     */
    public CalculatedResult calcIndicator(Goods goods, List<ColumnarAtom> kDatas, int start, Float unitY) {
        int size = Util.lengthEx(kDatas);
        if (size < start + 1) {
            return null;
        }

        CalculatedResult result = null;
        try {
            List<ColumnarAtom> calDatas = kDatas.subList(0, start + 1);
            HashMap<String, Short> inParams = new HashMap<>();
            // The share count comes from the last bar of the full list, not from the last bar of
            // the sublist.
            long lShare = kDatas.get(kDatas.size() - 1).mShares;

            // 计算分时图指标
            result = Indicator.calc("PV", calDatas, inParams, lShare,
                    DataUtils.isCNIndex(goods.exchange, goods.category) ? 1L : 0L,
                    DataUtils.isSH_B_CM(goods.getGoodsId()) ? 1L : 0L,
                    QuoteUtil.isMinutePeriod(QuoteHomeAct.enterChart) ? 1L : 0L, 100L);
            if (result != null) {
                // 传递结果
                binding.cmfbView.setData(result.mapOutLines, kMinMax, unitY);
                binding.cmfbView.invalidate();
            }
        } catch (Exception e) {
            // An exception is printed, and the method returns whatever result was set before the
            // throw.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 更新视图，不能在子线程调用
     */
    public void updateValues(Goods goods, List<ColumnarAtom> kDatas, int start, Float unitY) {
        if (goods == null) {
            return;
        }

        // A null result stops the update, so the texts keep their previous values.
        CalculatedResult result = calcIndicator(goods, kDatas, start, unitY);
        if (result == null) {
            return;
        }

        // 浮筹
        viewModel.titleText.set(
                DataUtils.formatPrice(
                        DataUtils.convertToDouble(result.exOutParam.get("m_fPHJ")),
                        goods.exchange,
                        goods.category));

        // 集中度
        String str71Dw = DataUtils.formatPrice(
                DataUtils.convertToDouble(result.exOutParam.get("m_f70L")),
                goods.exchange,
                goods.category);

        String str71Up = DataUtils.formatPrice(
                DataUtils.convertToDouble(result.exOutParam.get("m_f70H")),
                goods.exchange,
                goods.category);

        String str91Dw = DataUtils.formatPrice(
                DataUtils.convertToDouble(result.exOutParam.get("m_f90L")),
                goods.exchange,
                goods.category);

        String str91Up = DataUtils.formatPrice(
                DataUtils.convertToDouble(result.exOutParam.get("m_f90H")),
                goods.exchange,
                goods.category);

        // Each range becomes "low-high" from two formatted prices. These are plain fields, unlike
        // titleText and subtitleText, which are set directly; refreshText at the end runs after
        // all of them are assigned.
        viewModel.primaryTextAlt = String.format("%s-%s", str71Dw, str71Up);
        viewModel.primaryTextDefault = String.format("%s-%s", str91Dw, str91Up);

        // 获利盘
        viewModel.subtitleText.set(String.format("%.2f%%", DataUtils.convertToDouble(result.exOutParam.get("m_fHuoLi"))));

        // 70，90
        viewModel.secondaryTextAlt = String.format("%.2f%%", DataUtils.convertToDouble(result.exOutParam.get("m_f70")));
        viewModel.secondaryTextDefault = String.format("%.2f%%", DataUtils.convertToDouble(result.exOutParam.get("m_f90")));

        viewModel.refreshText();
    }

    public void setKMinMax(float[] kMinMax) {
        this.kMinMax = kMinMax;
    }
}
