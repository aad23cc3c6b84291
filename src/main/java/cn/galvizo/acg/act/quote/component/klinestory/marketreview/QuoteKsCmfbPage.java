/*
 * Computes the PV indicator from the host's atoms up to the selected time and feeds the result
 * into binding.quoteView and the up and down ratios of IndexPriceVm. updateCostInfo runs in
 * onInitData, on every resume, and on each change of host.reasonRepo.selectedTime while the page
 * is resumed. bind must be called before onInitData, which already reads host and binding.
 */
package cn.galvizo.acg.act.quote.component.klinestory.marketreview;

import androidx.databinding.Observable;

import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageQuoteKsCmfbBinding;
import cn.galvizo.ind.CalculatedResult;
import cn.galvizo.ind.Indicator;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuoteKsCmfbPage extends BindingPageImpl {

	private PageQuoteKsCmfbBinding binding;
	private StockNewsViewModel host;
	private IndexPriceVm viewModel;
	private Observable.OnPropertyChangedCallback stateCallback;

	public QuoteKsCmfbPage() {
		viewModel = new IndexPriceVm();
	}

	@Override
	public void onPageCreate() {
		super.onPageCreate();
		setBgColor(-2);
		binding = (PageQuoteKsCmfbBinding) inflateBinding(R.layout.page_quote_ks_cmfb);
	}

	@Override
	protected void onInitViews() {
		binding.setModel(viewModel);
	}

	@Override
	protected void onInitData() {
		updateCostInfo();
		stateCallback = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				updateCostInfo();
			}
		};
	}

	@Override
	public List<BaseViewModel> getLifecycleHelpers() {
		return Arrays.asList(viewModel);
	}

	private void updateCostInfo() {
		int index = host.reasonRepo.selectedTime.get();
		// A selection of -1, or one that has goods, runs the calculation with the panel collapsed;
		// any other selection only expands the panel.
		if (index == -1 || host.reasonRepo.getGoods(index) != null) {
			binding.setExpanded(false);
			if (Util.isNotEmpty(host.reasonRepo.getAtoms())) {
				List<ColumnarAtom> datas = host.reasonRepo.getAtoms();
				// Indicator input stops at the atom for the selected time.
				int pos = host.reasonRepo.indexOfTime(host.reasonRepo.selectedTime.get());
				CalculatedResult result = calcPvIndicator(datas, pos);
				// The close price is scaled by 10000 and truncated, so 12.34 becomes 123400.
				long cr = (long) (datas.get(pos).mClose * 10000.0F);
				if (result != null) {
					binding.quoteView.setCurrentPrice(cr);
					binding.quoteView.setAvePrice(DataUtils.convertToDouble(result.exOutParam.get("m_fPHJ")));
					// m_fHuoLi is read as a percentage: 62.5 gives an up ratio of 0.625 and a down
					// ratio of 0.375.
					viewModel.upRatio.set(DataUtils.convertToDouble(result.exOutParam.get("m_fHuoLi")) / (double) 100);
					viewModel.downRatio.set(1 - DataUtils.convertToDouble(result.exOutParam.get("m_fHuoLi")) / (double) 100);
				}
			}
		} else {
			binding.setExpanded(true);
		}
	}

	public QuoteKsCmfbPage bind(Goods goods, StockNewsViewModel host) {
		this.host = host;
		viewModel.goods = goods;
		return this;
	}

	public CalculatedResult calcPvIndicator(List<ColumnarAtom> pvDays, int index) {
		CalculatedResult cmfbIndex = null;
		if (!Util.isEmpty(pvDays) && viewModel.goods != null) {
			try {
				int len = Util.lengthEx(pvDays);
				// An index past the end returns null without touching quoteView.
				if (len < index + 1) {
					return null;
				}
				List<ColumnarAtom> calcDays = pvDays.subList(0, index + 1);
				HashMap<String, Short> map = new HashMap<>();
				// Shares come from the last atom of the whole list, not from the truncated window.
				long shares = pvDays.get(pvDays.size() - 1).mShares;
				long isz = DataUtils.isCNIndex(viewModel.goods.exchange, viewModel.goods.category) ? 1 : 0;
				long shstock = DataUtils.isSH_B_CM(viewModel.goods.getGoodsId()) ? 1 : 0;
				long priceNot = 0;
				long hsl = 100;
				// Parameters passed to Indicator.calc, in order: shares, a CN-index flag, an
				// SH_B_CM flag, 0 and 100.
				long[] abc = new long[]{shares, isz, shstock, priceNot, hsl};
				cmfbIndex = Indicator.calc("PV", calcDays, map, abc);
				if (cmfbIndex != null) {
					binding.quoteView.setData(cmfbIndex.mapOutLines);
					binding.quoteView.invalidate();
				}
			} catch (Exception e) {
				// A calculation failure is printed and swallowed, and the method then returns
				// whatever cmfbIndex held, which is null if calc had not returned.
				e.printStackTrace();
			}
		} else {
			// An empty list or missing goods clears the chart.
			binding.quoteView.setData(null);
			binding.quoteView.invalidate();
		}
		return cmfbIndex;
	}

	@Override
	public void onPagePause() {
		super.onPagePause();
		host.reasonRepo.selectedTime.removeOnPropertyChangedCallback(stateCallback);
	}

	@Override
	public void onPageResume() {
		super.onPageResume();
		updateCostInfo();
		// Removing first means repeated resumes register the callback only once.
		host.reasonRepo.selectedTime.removeOnPropertyChangedCallback(stateCallback);
		host.reasonRepo.selectedTime.addOnPropertyChangedCallback(stateCallback);
	}

}
