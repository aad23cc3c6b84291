/*
 * A chart panel that shows, across one trading session, how many stocks hit limit-up and
 * limit-down, both in total and excluding one-price boards, with a header line showing the latest
 * four counts and an access hint above. The constructors inflate the data-bound layout, create the
 * repository, and build the chart once; that ends with updateChart(null), which draws the empty
 * state. refresh() updates the hint, then asks the repository for data. Each emitted SparseArray
 * goes through updateChart, which refills the four shared LineDataSets through addEntries and
 * redraws. updateTheme recolours the same sets and axes without touching their data.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.l2.FundExtraTab;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.fix3rd.BarLineDragTouchListener;
import cn.galvizo.acg.fix3rd.BindingMarkerView;
import cn.galvizo.acg.fix3rd.CustomXAxisRenderer;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutL2WindgapSuspensioncompareBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.List;

/**
 * 涨跌停对比
 */
public class L2SuspensionCompareLayout extends FrameLayout {

	/**
	 * Kept from initView so setupChart can build the marker view with it.
	 */
	private Context context;
	private LayoutL2WindgapSuspensioncompareBinding binding;
	private LimitComparisonRepository viewModel;

	/**
	 * Created once in setupChart and reused for the view's lifetime: updateChart clears and
	 * refills them, and updateTheme recolours them.
	 */
	private LineDataSet limitUpSet;
	private LineDataSet nonOneBoardLimitUpSet;
	private LineDataSet limitDownSet;
	private LineDataSet nonOneBoardLimitDownSet;
	/**
	 * Holds the sets in the order up, non-one-board up, non-one-board down, down, which is also
	 * the legend order.
	 */
	private LineData lineData;
	private YAxis leftAxis;
	private Typeface typeface;

	public L2SuspensionCompareLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	public L2SuspensionCompareLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initView(context);
	}

	private void initView(Context context) {
		this.context = context;

		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is true, so the inflated layout becomes this frame's child.
		binding = DataBindingUtil.inflate(inflater, R.layout.layout_l2_windgap_suspensioncompare, this, true);
		viewModel = new LimitComparisonRepository();
		binding.setData(viewModel);
		// Must be loaded before setupChart, which applies it to the axes and values.
		typeface = TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman);

		setupChart();
	}

	/**
	 * Picks one of four hint texts from login state and the "deeplevel2" access status; only a
	 * logged-in user with status 1 gets the hint hidden.
	 */
	private void updateHint(){
		if (!UserManager.getInstance().isLoggedIn()) {
			binding.mTitleView.setText(ResUtil.getRString(R.string.access_to_login));

			FundExtraTab.bindLevel2Tip(
					ResUtil.getRString(R.string.access_tip),
					binding.mTitleView,
					getContext(),
					PageId.getInstance().Level2_WindGap,
					ResUtil.getRString(R.string.access_link_order)
			);
			return;
		}
		// Any status other than 1 shows a tip: a free offer if none has been gained and the user
		// came from a share, an expiry notice for status 2, otherwise "not opened".
		if (AccessManager.getInstance().getAccessStatus("deeplevel2") != 1) {
			if (AccessManager.getInstance().getFreeGained("deeplevel2") == 0
					&& UserManager.getInstance().isFromShare) {
				binding.mTitleView.setText(ResUtil.getRString(R.string.access_free));

				FundExtraTab.bindLevel2Tip(
						ResUtil.getRString(R.string.access_free_tip),
						binding.mTitleView,
						getContext(),
						PageId.getInstance().Level2_WindGap,
						ResUtil.getRString(R.string.access_link_order)
				);
			} else if (AccessManager.getInstance().getAccessStatus("deeplevel2") == 2){
				binding.mTitleView.setText(ResUtil.getRString(R.string.access_expire_to));

				FundExtraTab.bindLevel2Tip(
						ResUtil.getRString(R.string.access_expire_tip),
						binding.mTitleView,
						getContext(),
						PageId.getInstance().Level2_WindGap,
						ResUtil.getRString(R.string.access_link_order)
				);
			} else {
				binding.mTitleView.setText(ResUtil.getRString(R.string.access_not_open));

				FundExtraTab.bindLevel2Tip(
						ResUtil.getRString(R.string.access_no_tip),
						binding.mTitleView,
						getContext(),
						PageId.getInstance().Level2_WindGap,
						ResUtil.getRString(R.string.access_link_order)
				);
			}
			return;
		}
		binding.mTitleView.setVisibility(GONE);
	}

	private void setupChart() {

		LineChart chart = binding.mChart;
		chart.animateX(1000);

		// 不绘制边框
		chart.setDrawBorders(false);
		// 禁止放大
		chart.setScaleEnabled(false);
		// 是否显示网格背景
		chart.setDrawGridBackground(false);
		// 240 matches the x range 0..239 used below, one point per index.
		chart.setMaxVisibleValueCount(240);
		// 禁止双击放大
		chart.setDoubleTapToZoomEnabled(false);
		// Dragging moves only along x, and since scaling is off, this mainly drives
		// highlight-per-drag.
		chart.setDragXEnabled(true);
		chart.setDragYEnabled(false);
		chart.setHighlightPerTapEnabled(true);
		// 控制右下角的描述信息
		chart.setDescription(null);
		chart.getLegend().setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
		chart.getLegend().setTextColor(ThemeUtil.getTheme().v);
		chart.getLegend().setTextSize(ResUtil.getRDimensionDp(R.dimen.chart_textsize_axis));
		chart.getLegend().setFormSize(4);
		chart.setPadding(0, 0, 0, 0);
		chart.setExtraOffsets(0, 0, 0, 5);
		//设置图表距离左右控件的宽度
		chart.setMinOffset(0);
		// The highlight follows the finger while dragging, so the marker tracks the touch point.
		chart.setHighlightPerDragEnabled(true);

		limitUpSet = new LineDataSet(null, "涨停");
		limitUpSet.setColor(ThemeUtil.getTheme().z);
		// limitUpSet is the only set with highlighting enabled, so every tap or drag highlight,
		// and the marker shown for it, comes from this set.
		limitUpSet.setDrawHorizontalHighlightIndicator(false);
		limitUpSet.setDrawVerticalHighlightIndicator(true);
		limitUpSet.setHighlightLineWidth(ResUtil.px2dip(1));
		limitUpSet.setHighLightColor(ThemeUtil.getTheme().u);
		limitUpSet.setLineWidth(ResUtil.px2dip(3));
		limitUpSet.setDrawCircles(false);
		limitUpSet.setDrawIcons(false);
		nonOneBoardLimitUpSet = new LineDataSet(null, "非一字板涨停");
		nonOneBoardLimitUpSet.setColor(ThemeUtil.getTheme().A);
		nonOneBoardLimitUpSet.setHighlightEnabled(false);
		nonOneBoardLimitUpSet.setLineWidth(ResUtil.px2dip(3));
		nonOneBoardLimitUpSet.setDrawCircles(false);
		nonOneBoardLimitUpSet.setDrawIcons(false);
		limitDownSet = new LineDataSet(null, "跌停");
		limitDownSet.setColor(ThemeUtil.getTheme().B);
		limitDownSet.setHighlightEnabled(false);
		limitDownSet.setLineWidth(ResUtil.px2dip(3));
		limitDownSet.setDrawCircles(false);
		limitDownSet.setDrawIcons(false);
		nonOneBoardLimitDownSet = new LineDataSet(null, "非一字板跌停");
		nonOneBoardLimitDownSet.setColor(ThemeUtil.getTheme().C);
		nonOneBoardLimitDownSet.setHighlightEnabled(false);
		nonOneBoardLimitDownSet.setLineWidth(ResUtil.px2dip(3));
		nonOneBoardLimitDownSet.setDrawCircles(false);
		nonOneBoardLimitDownSet.setDrawIcons(false);

		// add everything
		lineData = new LineData(limitUpSet, nonOneBoardLimitUpSet, nonOneBoardLimitDownSet, limitDownSet);
		// Values are never drawn on the points; the header line and the marker show the numbers
		// instead.
		lineData.setDrawValues(false);
		lineData.setValueTypeface(typeface);
		chart.setData(lineData);

		String[] titles = new String[]{"09:30", "10:30", "11:30", "14:00", "15:00"};
		XAxis xAxis = chart.getXAxis();
		xAxis.setTypeface(typeface);
		xAxis.setDrawAxisLine(false);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		// Forcing 5 evenly spaced labels over 0..239 places them at 0, 59.75, 119.5, 179.25 and
		// 239, one for each entry in titles.
		xAxis.setLabelCount(5, true);
		xAxis.setDrawGridLines(false);
		xAxis.setYOffset(2);
		xAxis.setAxisMaximum(239);
		xAxis.setAxisMinimum(0);
		xAxis.setTextColor(ThemeUtil.getTheme().v);
		xAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.chart_textsize_axis));
		xAxis.setAvoidFirstLastClipping(true);
		xAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// The +1 keeps each forced label position in its own slot: 0→1/60=0 "09:30",
				// 59.75→60.75/60=1 "10:30", 179.25→3 "14:00", 239→240/60=4 "15:00". Without it,
				// 59.75 would fall to index 0.
				return titles[(int) ((value + 1) / 60)];
			}
		});

		leftAxis = chart.getAxisLeft();
		leftAxis.setTypeface(typeface);
		leftAxis.setDrawAxisLine(false);
		leftAxis.setMaxWidth(60);
		leftAxis.setMinWidth(48);
		// With the forced count and the fixed 0..240 range, the labels read 0, 80, 160, 240.
		// updateChart lifts this maximum once data arrives.
		leftAxis.setLabelCount(4, true);
		leftAxis.setAxisMaximum(240);
		leftAxis.setAxisMinimum(0);
		leftAxis.setDrawGridLines(true);
		leftAxis.setGridColor(ThemeUtil.getTheme().I);
		leftAxis.setTextColor(ThemeUtil.getTheme().v);
		leftAxis.setTextSize(ResUtil.getRDimensionDp(R.dimen.chart_textsize_axis));
		leftAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				return DataUtils.mDecimalFormat.format(value) + "家";
			}
		});

		chart.getAxisRight().setEnabled(false);

		CustomXAxisRenderer xAxisRenderer = new CustomXAxisRenderer(
				chart.getViewPortHandler(),
				xAxis,
				chart.getTransformer(YAxis.AxisDependency.LEFT));
		chart.setXAxisRenderer(xAxisRenderer);

		// A tap while something is highlighted only clears the highlight and consumes the event.
		// Otherwise the default handling runs, which can set a new highlight.
		chart.setOnTouchListener(new BarLineDragTouchListener(chart, chart.getViewPortHandler().getMatrixTouch(), 3f) {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				Highlight[] highLights = chart.getHighlighted();
				if (highLights != null && highLights.length > 0) {
					chart.highlightValue(null);
					return true;
				}
				return super.onSingleTapUp(e);
			}
		});

		BindingMarkerView mv = new WindGapMarkerView(context, R.layout.layout_l2_windgap_markerview);
		mv.setChartView(chart);
		chart.setDrawMarkers(true);
		// Set the marker to the chart
		chart.setMarker(mv);

		// Draws the empty state right after setup: the y maximum is pinned to 240 and all four
		// header values show "--".
		updateChart(null);
	}

	/**
	 * Only onNext acts. An error or completion leaves the chart showing whatever it last drew, and
	 * each call starts a new request.
	 */
	private void subscribeData() {
		viewModel.requestLimitComparison(new Observer<SparseArray<List<Entry>>>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(SparseArray<List<Entry>> data) {
				updateChart(data);
			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * A null argument skips the refill and only redraws the current sets and header. A non-null
	 * one clears all four sets first, so a response without exactly four keys leaves the chart
	 * empty.
	 */
	private void updateChart(SparseArray<List<Entry>> data) {
		if (data != null) {
			limitUpSet.clear();
			nonOneBoardLimitUpSet.clear();
			limitDownSet.clear();
			nonOneBoardLimitDownSet.clear();

			// Drops the fixed 240 so the y axis can fit the new data.
			binding.mChart.getAxisLeft().resetAxisMaximum();

			if(data.size() == 4) {
				//同时加载这四条线的数据才会更新
				for (int lineType : LimitComparisonRepository.lineTypes) {
					// addEntries skips empty lists, so a key whose list is empty leaves its line
					// blank.
					addEntries(lineType, data.get(lineType));
				}

				lineData.notifyDataChanged();
			}
		}

		// LineData keeps -Float.MAX_VALUE as its y maximum when it has no entries. Pinning the
		// axis to 240 then keeps the empty chart on a stable 0..240 grid.
		if (lineData.getYMax() == -Float.MAX_VALUE) {
			binding.mChart.getAxisLeft().setAxisMaximum(240);
		}

		String limitUpData = "--";
		String nonOnBoardLimitUpData = "--";
		String limitDownData = "--";
		String nonOnBoardLimitDownData = "--";
		// The limit-up count indexes all four sets, so the other three must hold at least as many
		// entries for getEntryForIndex to succeed.
		int entryCount = limitUpSet.getEntryCount();
		if (entryCount > 0) {
			limitUpData = limitUpSet.getEntryForIndex(entryCount - 1).getY() + "";
			nonOnBoardLimitUpData = nonOneBoardLimitUpSet.getEntryForIndex(entryCount - 1).getY() + "";
			limitDownData = limitDownSet.getEntryForIndex(entryCount - 1).getY() + "";
			nonOnBoardLimitDownData = nonOneBoardLimitDownSet.getEntryForIndex(entryCount - 1).getY() + "";

			// getY()+"" gives text such as "12.0"; parsing and casting to int turns it into "12",
			// dropping any fraction.
			limitUpData = (int) Float.parseFloat(limitUpData) + "";
			nonOnBoardLimitUpData = (int) Float.parseFloat(nonOnBoardLimitUpData) + "";
			limitDownData = (int) Float.parseFloat(limitDownData) + "";
			nonOnBoardLimitDownData = (int) Float.parseFloat(nonOnBoardLimitDownData) + "";
		}

		// Both rising counts use theme colour z and both falling counts use B, rather than the A
		// and C used by the non-one-board lines.
		String htmlContent = MessageFormat.format("涨跌停对比：涨停<font color=\"{0}\">{1}</font>　非一字涨停<font color=\"{2}\">{3}</font>　跌停<font color=\"{4}\">{5}</font>　非一字跌停<font color=\"{6}\">{7}</font>",
				ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().z),
				limitUpData,
				ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().z),
				nonOnBoardLimitUpData,
				ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().B),
				limitDownData,
				ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().B),
				nonOnBoardLimitDownData
		);
		binding.mValueView.setText(Html.fromHtml(htmlContent));

		// notifyDataSetChanged recomputes the axis ranges from the refilled sets before the
		// redraw, and the one-second x animation replays on every update.
		binding.mChart.notifyDataSetChanged();
		binding.mChart.invalidate();
		binding.mChart.animateX(1000);
	}

	/**
	 * Routes a list to its set by line type: 1 up, 4 non-one-board up, -4 non-one-board down, -1
	 * down. Any other key adds nothing.
	 */
	private void addEntries(int lineType, List<Entry> entries) {
		if (Util.isEmpty(entries)) {
			return;
		}
		LineDataSet dataSet = null;
		switch (lineType) {
			case 1:
				dataSet = limitUpSet;
				break;
			case 4:
				dataSet = nonOneBoardLimitUpSet;
				break;
			case -4:
				dataSet = nonOneBoardLimitDownSet;
				break;
			case -1:
				dataSet = limitDownSet;
				break;
		}
		if (dataSet != null) {
			for (int i = 0; i < entries.size(); i++) {
				dataSet.addEntry(entries.get(i));
			}
		}
	}

	/**
	 * 按当前主题刷新提示与图表颜色
	 */
	public void updateTheme() {
		// Reuses the same theme fields as setupChart. The header line keeps its old colours until
		// the next updateChart rebuilds it.
		updateHint();
		LineChart chart = binding.mChart;
		chart.getLegend().setTextColor(ThemeUtil.getTheme().v);
		limitUpSet.setColor(ThemeUtil.getTheme().z);
		limitUpSet.setHighLightColor(ThemeUtil.getTheme().u);
		nonOneBoardLimitUpSet.setColor(ThemeUtil.getTheme().A);
		limitDownSet.setColor(ThemeUtil.getTheme().B);
		nonOneBoardLimitDownSet.setColor(ThemeUtil.getTheme().C);

		chart.getXAxis().setTextColor(ThemeUtil.getTheme().v);
		chart.getAxisLeft().setGridColor(ThemeUtil.getTheme().I);
		chart.getAxisLeft().setTextColor(ThemeUtil.getTheme().v);
		chart.invalidate();
	}

	/**
	 * Each call checks access again and starts a new data request; the chart updates when the
	 * repository emits.
	 */
	public void refresh() {
		updateHint();

		subscribeData();
	}
}
