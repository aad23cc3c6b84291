/*
 * Loads one goods' fund-flow breakdown for a trade day and turns it into bindable amount texts,
 * eight ratios and percent labels. loadInflows either replays a cached array for a past day or
 * sends a protobuf request that is parsed on the IO scheduler. Every emitted result or error
 * passes through applyInflows before the observer sees it, and applyInflows rewrites all the
 * observable fields together. initData must run first, since it creates every field the other
 * methods touch.
 */
package cn.galvizo.acg.act.quote.component.klinestory.fundflow;

import android.util.SparseArray;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import nano.NetInflowRequest.NetInflow_Request;
import nano.NetInflowResponse.NetInflow_Response;

public class NetInflowViewModel extends BaseViewModel {

	public Goods goods;
	public int tradeDays;
	public ObservableField<String> buyAmountText;
	public ObservableField<String> sellAmountText;
	public ObservableField<String> netAmountText;
	public ObservableLong netAmount;
	/**
	 * Holds, when the total is positive, XL, L, M and S buy amounts then S, M, L and XL sell
	 * amounts, each divided by the total; it stays empty otherwise.
	 */
	public List<Float> ratios;
	public ObservableArrayList<String> percentTexts;
	/**
	 * Keyed by tradeDays and read only for days that are not today.
	 */
	private SparseArray<NetInflow_Response.NetInflow[]> inflowCache;

	@Override
	public void initData() {
		buyAmountText = new ObservableField<>();
		sellAmountText = new ObservableField<>();
		netAmountText = new ObservableField<>();
		netAmount = new ObservableLong();
		ratios = new ObservableArrayList<>();
		percentTexts = new ObservableArrayList<>();
		inflowCache = new SparseArray<>();
	}

	public void loadInflows(Observer<NetInflow_Response.NetInflow[]> observer) {
		// Without goods, or with a negative day count, nothing is emitted and the observer is
		// never called.
		if (goods != null && tradeDays >= 0) {
			if (!QuoteKsStoryViewModel.isTradeDateToday(tradeDays)) {
				NetInflow_Response.NetInflow[] inflows = inflowCache.get(tradeDays);
				if (inflows != null) {
					// The cached array still goes through applyInflows, so the bound fields match
					// what the observer receives.
					Observable.just(inflows).doOnNext(this::onCachedInflows).subscribe(observer);
					return;
				}
			}
			NetInflow_Request request = new NetInflow_Request();
			request.setGoodsId(goods.getGoodsId());
			request.setTradeDays(tradeDays);
			HttpRequest<byte[]> httpRequest = new HttpRequest<>();
			httpRequest.applyConfig(ProtocolIDs.Normal.NET_INFLOW);
			httpRequest.setProtobufBody(request);
			httpRequest.setContentType("application/x-protobuf-v3");
			// Parsing runs on the IO scheduler and the stream switches back to the main thread
			// before doOnNext and doOnError, so the observable fields change there.
			requestWithTag(httpRequest, AppContextHolder.getRequestTag())
					.observeOn(Schedulers.io())
					.flatMap(r -> Util.parsePbResponse(r, NetInflow_Response.class))
					.map(response -> response.responseParams)
					.observeOn(AndroidSchedulers.mainThread())
					.doOnNext(this::onLoadedInflows)
					.doOnError(this::onInflowsError)
					.subscribe(observer);
		}
	}

	private void onCachedInflows(NetInflow_Response.NetInflow[] inflows) throws Exception {
		applyInflows(inflows);
	}

	private void onLoadedInflows(NetInflow_Response.NetInflow[] inflows) throws Exception {
		applyInflows(inflows);
	}

	private void onInflowsError(Throwable error) throws Exception {
		// A failed request resets every field to the "--" empty state.
		applyInflows(null);
	}

	private void applyInflows(NetInflow_Response.NetInflow[] inflows) {
		// Both lists are cleared first, so a repeated call never appends to stale values.
		ratios.clear();
		percentTexts.clear();
		if (Util.isEmpty(inflows)) {
			netAmount.set(0L);
			netAmountText.set("--");
			buyAmountText.set("--");
			sellAmountText.set("--");
		} else {
			NetInflow_Response.NetInflow inflow = inflows[0];
			long total = inflow.getAmount();
			// A zero or negative total leaves ratios, and therefore percentTexts, empty, while the
			// amount texts below are still filled.
			if (total > 0L) {
				ratios.add((float) (inflow.getBuyOrderAmtXl() / (double) total));
				ratios.add((float) (inflow.getBuyOrderAmtL() / (double) total));
				ratios.add((float) (inflow.getBuyOrderAmtM() / (double) total));
				ratios.add((float) (inflow.getBuyOrderAmtS() / (double) total));
				ratios.add((float) (inflow.getSellOrderAmtS() / (double) total));
				ratios.add((float) (inflow.getSellOrderAmtM() / (double) total));
				ratios.add((float) (inflow.getSellOrderAmtL() / (double) total));
				ratios.add((float) (inflow.getSellOrderAmtXl() / (double) total));
			}
			for (float value : this.ratios) {
				// Rounds to a whole percent, so a ratio of 0.234 gives "23%".
				percentTexts.add(Math.round(value * 100) + "%");
			}
			buyAmountText.set(formatWanAmount(inflow.getBuyOrderAmtXl() + inflow.getBuyOrderAmtL()));
			sellAmountText.set(formatWanAmount(inflow.getSellOrderAmtXl() + inflow.getSellOrderAmtL()));
			// Net counts only XL and L orders: buys of 30,000,000 and 20,000,000 minus sells of
			// 10,000,000 and 15,000,000 give 25,000,000.
			long net = inflow.getBuyOrderAmtXl() + inflow.getBuyOrderAmtL()
					- inflow.getSellOrderAmtXl() - inflow.getSellOrderAmtL();
			netAmount.set(net);
			netAmountText.set(formatWanAmount(net));
		}
	}

	/**
	 * Zero shows as a bare "0"; any other amount is divided by 1e7 and formatted with pattern
	 * "0.0" before the 万 suffix, so 25,000,000 passes 2.5 to the formatter.
	 */
	private String formatWanAmount(long amount) {
		if (amount == 0L) {
			return "0";
		}
		return DataUtils.formatDecimal(amount / 1e7, "0.0") + "万";
	}

}
