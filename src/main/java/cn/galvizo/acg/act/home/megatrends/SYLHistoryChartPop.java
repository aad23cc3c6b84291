/*
 * Shows a popup with a non-interactive line chart of a market model's history values. The
 * constructor sets and binds the content view, configures the chart axes, and makes both the close
 * view and the root view dismiss the popup. setMarketModel supplies the data: it stores the model,
 * binds it to the layout, and builds one line data set with one entry per history item, placed at
 * that item's index. The x-axis formatter maps each index back to the stored model's history date,
 * so labels depend on setMarketModel having been called first.
 */
package cn.galvizo.acg.act.home.megatrends;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.quote.component.klinestory.fundflow.XAxisLabelRenderer;
import cn.galvizo.acg.data.protocol.webapi.megatrends.JbmdsMarketModel;
import cn.galvizo.acg.data.protocol.webapi.megatrends.ValueReckonModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PopSylHistoryChartBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SYLHistoryChartPop extends BasePopupWindow {

	private PopSylHistoryChartBinding binding;

	/**
	 * The x-axis formatter reads this, so it has to be set before the chart draws labels.
	 */
	private JbmdsMarketModel marketModel;

	public SYLHistoryChartPop(Context context) {
		super(context);
		setContentView(onCreateContentView());
		// The content view from onCreateContentView() is already set after super(), so it is bound instead
		// of inflated again.
		binding = DataBindingUtil.bind(getContentView());
		initViews();
		bindClicks();
	}

	/**
	 * Touch, drag, scaling and markers are all turned off, so the chart is display-only.
	 */
	private void initChart() {
		LineChart lineChart = binding.lineChart;
		lineChart.setDrawGridBackground(false);
		lineChart.setDrawBorders(false);
		lineChart.setScaleEnabled(false);
		lineChart.setDragEnabled(false);
		lineChart.setDrawMarkers(false);
		lineChart.setTouchEnabled(false);
		lineChart.setDescription(null);
		lineChart.getLegend().setEnabled(false);

		lineChart.getXAxis().setEnabled(true);
		lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
		lineChart.getXAxis().setDrawGridLines(false);
		lineChart.getXAxis().setTextColor(ThemeUtil.getTheme().v);
		lineChart.getXAxis().setTextSize(10f);
		// Forcing exactly four labels spreads them evenly, so the label values can be fractional
		// indexes.
		lineChart.getXAxis().setLabelCount(4, true);
		lineChart.getXAxis().setAvoidFirstLastClipping(true);
		lineChart.setXAxisRenderer(new XAxisLabelRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT)));
		lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// The fractional axis value is truncated to a history index, so 2.7 maps to item
				// 2. That item's yyyyMMdd date is rewritten as yyyy/MM/dd.
				int index = (int) value;
				String date = "" + marketModel.history.get(index).date;
				date = DateUtils.convert(date, "yyyyMMdd", "yyyy/MM/dd");
				return date;
			}
		});
		lineChart.getXAxis().setYOffset(3f);


		lineChart.getAxisLeft().setTextColor(ThemeUtil.getTheme().v);
		lineChart.getAxisLeft().setTextSize(10f);
		lineChart.getAxisLeft().setLabelCount(5);
		lineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// The axis minimum is 0, so the bottom label is always blank. Other values are
				// truncated and padded with two leading spaces, so 12.8 becomes "  12".
				if(value == 0) return "";
				int intValue = (int) value;
				return "  " + intValue;
			}
		});
		lineChart.getAxisLeft().setAxisMinimum(0f);
		lineChart.getAxisLeft().setGridColor(ThemeUtil.getTheme().I);
		lineChart.getAxisLeft().setAxisLineColor(ThemeUtil.getTheme().I);
		lineChart.getAxisRight().setEnabled(false);
	}

	private void initViews() {
		initChart();
	}

	private void onCloseClick(View view) {
		dismiss();
	}

	private void onRootClick(View view) {
		dismiss();
	}

	public View onCreateContentView() {
		return createPopupById(R.layout.pop_syl_history_chart);
	}

	/**
	 * Each history item becomes an entry with x as its index and y as value/100, so a value of
	 * 1530 plots at 15.3. The item itself is kept as the entry's data. A null or empty history
	 * gives a data set with no entries. Returns this so calls can be chained.
	 */
	public SYLHistoryChartPop setMarketModel(JbmdsMarketModel marketModel) {
		this.marketModel = marketModel;

		binding.setModel(marketModel);

		List<Entry> list = new ArrayList<>();
		if (Util.isNotEmpty(marketModel.history)) {
			for (int i = 0; i < marketModel.history.size(); i++) {
				ValueReckonModel model = marketModel.history.get(i);
				list.add(new Entry(i, model.value / 100f, model));
			}
		}
		LineDataSet mLineDataSet = new LineDataSet(list, null);
		styleDataSet(mLineDataSet);
		List<ILineDataSet> mLineDataSets = new ArrayList<>();
		mLineDataSets.add(mLineDataSet);
		LineData mLineData = new LineData(mLineDataSets);
		binding.lineChart.setData(mLineData);
		return this;
	}

	private void styleDataSet(LineDataSet s) {
		// Only the line itself is drawn: no point circles, no value labels and no icons.
		s.setDrawCircles(false);
		s.setDrawValues(false);
		s.setDrawIcons(false);
		s.setColor(ResUtil.getRColor(2131100483));
	}

	/** 绑定点击 */
	private void bindClicks() {
		// Tapping the close view or the root view dismisses the popup, both through
		// Util.singleClick.
		Util.singleClick(binding.closeView, (View view) -> {
			onCloseClick(view);
		});
		Util.singleClick(binding.getRoot(), (View view) -> onRootClick(view));
	}
}
