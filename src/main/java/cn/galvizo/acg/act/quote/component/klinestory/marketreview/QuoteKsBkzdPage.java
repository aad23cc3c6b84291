/*
 * Draws a horizontal stacked bar chart of block quotes for the time the host has selected, and
 * reloads whenever that selection changes. Each refresh copies host.reasonRepo.selectedTime into
 * MarketStatusVm, and the emitted Market_Status is rendered by bindMarketStatus, which clears the
 * chart on error. Selection changes are debounced through a Handler, and the listener is attached
 * only between resume and pause. init must be called before the page resumes, because resume and
 * refresh dereference host.
 */
package cn.galvizo.acg.act.quote.component.klinestory.marketreview;

import android.os.Handler;

import androidx.databinding.Observable;

import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.TypefaceUtils;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuoteKsBkzdBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nano.BlockIndexResponse.BlockIndex_Response;

public class QuoteKsBkzdPage extends BindingPageImpl {

	private PageQuoteKsBkzdBinding binding;
	private StockNewsViewModel host;
	private MarketStatusVm viewModel;

	private Observable.OnPropertyChangedCallback stateCallback;
	/**
	 * Kept in a field so that removeCallbacks cancels the same instance that was posted.
	 */
	private Runnable refreshRunnable = this::runRefresh;

	private Handler handler = new Handler();

	public QuoteKsBkzdPage() {
		viewModel = new MarketStatusVm();
	}

	@Override
	public void onPageCreate() {
		super.onPageCreate();
		setBgColor(-2);
		binding = (PageQuoteKsBkzdBinding) inflateBinding(R.layout.page_quote_ks_bkzd);
		setupChart();
		setupListeners();
	}

	@Override
	public void onPageResume() {
		super.onPageResume();
		onAutoRefresh();
		// Removing before adding keeps the callback registered once, even if resume runs twice
		// without a pause.
		host.reasonRepo.selectedTime.removeOnPropertyChangedCallback(stateCallback);
		host.reasonRepo.selectedTime.addOnPropertyChangedCallback(stateCallback);
	}

	@Override
	public void onPagePause() {
		super.onPagePause();
		host.reasonRepo.selectedTime.removeOnPropertyChangedCallback(stateCallback);
	}

	@Override
	protected void onInitViews() {

	}

	@Override
	protected void onInitData() {
		stateCallback = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				scheduleRefresh();
			}
		};
	}

	@Override
	public void onAutoRefresh() {
		super.onAutoRefresh();
		// The selection is read at each refresh, so a debounced reload always uses the latest
		// value.
		viewModel.tradeDate = host.reasonRepo.selectedTime.get();
		viewModel.loadMarketStatus(new SimpleObserver<BlockIndex_Response.Market_Status>() {
			@Override
			public void onNext(BlockIndex_Response.Market_Status marketStatus) {
				bindMarketStatus(marketStatus);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				bindMarketStatus(null);
			}
		});
	}

	public QuoteKsBkzdPage init(Goods goods, StockNewsViewModel host) {
		viewModel.goods = goods;
		this.host = host;
		return this;
	}

	private void setupChart() {
		configureChart();
	}

	private void setupListeners() {

	}

	private void scheduleRefresh() {
		int selectedIndex = host.reasonRepo.selectedTime.get();
		// A negative selection is ignored; otherwise any pending refresh is dropped and a new one
		// is posted 700 ms out, so a burst of changes causes one reload 700 ms after the last.
		if (selectedIndex < 0) {
			return;
		}
		handler.removeCallbacks(refreshRunnable);
		handler.postDelayed(refreshRunnable, 700);
	}

	private void runRefresh() {
		onAutoRefresh();
	}

	private void bindMarketStatus(BlockIndex_Response.Market_Status status) {
		if (status == null) {
			binding.barChart.clear();
			return;
		}
		List<BarEntry> entries = new ArrayList<>();
		List<Integer> colors = new ArrayList<>();
		float maxRatio = 0f;
		int index = 0;

		// Quotes are taken from last to first, and the ++index inside the call makes the x values
		// 10, 20, 30 and so on.
		while (index < status.goodsQuote.length) {
			BlockIndex_Response.Market_Status.Goods_Quote quote = status.goodsQuote[status.goodsQuote.length - 1 - index];

			colors.add(getBarColor(quote.getExchange(), quote.getCategory()));
			maxRatio = Math.max(Math.abs(quote.getRatio()), maxRatio);
			entries.add(createBarEntry((float) ++index * 10, quote));
		}
		// The range is symmetric around zero with 30% headroom: a largest absolute ratio of 250
		// gives -325 to 325.
		binding.barChart.getAxisLeft().setAxisMaximum(maxRatio * 1.3f);
		binding.barChart.getAxisLeft().setAxisMinimum(-maxRatio * 1.3f);
		// Adds half a step of padding around the x values, so three quotes span 5 to 35.
		binding.barChart.getXAxis().setAxisMinimum(5);
		binding.barChart.getXAxis().setAxisMaximum(10 * status.goodsQuote.length + 5);

		BarDataSet dataSet = new BarDataSet(entries, "");
		// The first colour fills the negative stack slot and the second the positive one, matching
		// the slot order in createBarEntry.
		dataSet.setColors(new int[]{ThemeUtil.getTheme().B, ThemeUtil.getTheme().z});
		dataSet.setValueTextSize(ResUtil.getRDimensionDp(R.dimen.qb_px_12));
		dataSet.setValueFormatter(new IValueFormatter() {
			@Override
			public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
				// A value of plus or minus Float.MIN_VALUE is the placeholder slot and is labelled
				// with the block name; a real ratio is divided by 100, so 235 shows as "2.35%".
				if (Float.MIN_VALUE == Math.abs(value)) {
					BlockIndex_Response.Market_Status.Goods_Quote quote = (BlockIndex_Response.Market_Status.Goods_Quote) entry.getData();
					// A negative placeholder means the quote's ratio is zero or above, so the tag
					// goes in front of the name.
					return formatBlockName(quote.getName(), quote.getExchange(),
							quote.getCategory(), value < 0);
				} else {
					return value / 100 + "%";
				}
			}
		});
		dataSet.setValueTextColors(colors);

		BarData data = new BarData(dataSet);
		data.setBarWidth(8.5f);
		data.setValueTypeface(TypefaceUtils.getTypeface(TypefaceUtils.PATH_HelveticaLTStd_Roman));
		binding.barChart.setData(data);
		binding.barChart.animateY(800);
	}

	private BarEntry createBarEntry(float x, BlockIndex_Response.Market_Status.Goods_Quote quote) {
		// Each entry is a two-slot stack [negative, positive]. The slot the ratio does not use
		// holds the smallest float with the matching sign, so it has almost no length but still
		// gets a value label. A ratio of 0 counts as positive.
		float yVals1 = Float.MIN_VALUE;
		float yVals2 = -Float.MIN_VALUE;
		if (quote.getRatio() >= 0) {
			yVals1 = quote.getRatio();
		}else{
			yVals2 = quote.getRatio();
		}
		return new BarEntry(x, new float[]{yVals2, yVals1}, quote);
	}

	/**
	 * Index quotes get the index colour, categories 2 and 16 get the industry colour, and
	 * everything else gets gray.
	 */
	private int getBarColor(int exchange, long category) {
		int color = ResUtil.getRColor(R.color.theme_gray_title);
		if (DataUtils.isCNIndex(exchange, category) || DataUtils.isGlobalIndex(exchange)
				|| DataUtils.isHK_INDEX(exchange, category)) {
			color = ResUtil.getRColor(R.color.theme_index_line);
		} else if (category == 2L
				|| category == 16L) {
			color = ResUtil.getRColor(R.color.theme_industry_color);
		}
		return color;
	}

	/**
	 * 根据规则给名字加前缀或后缀
	 */
	private String formatBlockName(String name, int exchange, long category, boolean isLong) {
		// The tag is (指) for indexes, (行) for categories 2 and 16, (概) for 1 and 8, and empty
		// otherwise; isLong puts it before the name, otherwise it goes after.
		String s = "";
		if (DataUtils.isCNIndex(exchange, category) || DataUtils.isGlobalIndex(exchange)
				|| DataUtils.isHK_INDEX(exchange, category)) {
			s = "(指)";
		} else if (category == 2L
				|| category == 16L) {
			s = "(行)";
		} else if (category == 1L
				|| category == 8L) {
			s = "(概)";
		}
		if (isLong) {
			return s + name;
		}
		return name + s;
	}

	private void configureChart() {
		HorizontalBarChart chart = binding.barChart;
		Description desc = chart.getDescription();
		desc.setEnabled(false);

		YAxis yl = chart.getAxisLeft();
		// The axes are hidden, but the left-axis range set in bindMarketStatus still sets the bar
		// scale.
		yl.setEnabled(false);

		YAxis yr = chart.getAxisRight();
		yr.setEnabled(false);

		XAxis xl = chart.getXAxis();
		xl.setEnabled(false);

		//设置图例不显示
		Legend l = chart.getLegend();
		l.setEnabled(false);

		// 设置无数据显示的文本
		chart.setNoDataText("暂无数据");
		// 设置无数据显示的文本颜色
		chart.setNoDataTextColor(ResUtil.getRColor(R.color.theme_orange));

		chart.setPinchZoom(false);
		chart.setTouchEnabled(false);
		// Touch is off, so the chart only displays; value labels are drawn by
		// PercentValueRenderer.
		chart.setRenderer(new PercentValueRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		return Arrays.asList(viewModel);
	}

}
