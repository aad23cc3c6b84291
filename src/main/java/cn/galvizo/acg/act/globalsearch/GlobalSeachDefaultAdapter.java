/*
 * Lists search-result goods with an add or remove watchlist button, and holds the static logic
 * that toggles a goods in or out of the user's lists. Funds go through the fund favorite API and
 * store, while other goods go through the watchlist group given by searchGroupId. Each path
 * reports the resulting membership to an Observer<Boolean>, where true means the goods is now
 * listed. convert wires each row's button to toggleOptional and writes that result back into the
 * row binding. Adding a non-fund goods also posts a search-click report.
 */
package cn.galvizo.acg.act.globalsearch;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.account.api.FundHelper;
import app.account.api.FundListStore;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.OptionWatchlistManager;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemSearchRecyclerviewBinding;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GlobalSeachDefaultAdapter extends BaseDatabindingQuickAdapter<Goods, BaseViewHolder> {
	/**
	 * This is the group the rows act on. A value of 0 makes the add button the click target, and
	 * any other value makes it the remove button.
	 */
	public long searchGroupId = 0;
	private boolean selectable = false;

	public GlobalSeachDefaultAdapter(List<Goods> data) {
		super(R.layout.item_search_recyclerview, data);
	}

	/**
	 * Chooses add or remove from current membership: the fund store for funds, or a non-negative
	 * index in the group for other goods. For funds, map(b -> !b) turns a successful removal into
	 * false, meaning no longer listed. The fund toasts and analytics records run only when the
	 * request returns true.
	 */
	public static void toggleOptional(final Goods goods, final long searchGroupId, final Observer<Boolean> callback) {
		if (FundHelper.isFundGoods(goods)) {
			final long goodsId = goods.getGoodsId();
			if (!FundListStore.getInstance().containsFund(goods.getGoodsId())) {
				FundHelper.addFavorite(goodsId).observeOn(AndroidSchedulers.mainThread()).doOnNext(aBoolean -> {
							if (aBoolean) {
								DialogHelper.showToast("已加入自选基金");
								FundHelper.reportFundClick(goodsId);
								AnalysisUtil.addEventRecord(EventId.getInstance().Search_AddFund, PageId.getInstance().Search_Home, AnalysisUtil.getJsonString("id", goodsId, "type", 0));
							}
						})
						.map(b -> b)
						.subscribe(callback);
			} else {
				FundHelper.removeFavorite(goodsId).observeOn(AndroidSchedulers.mainThread()).doOnNext(aBoolean -> {
							if (aBoolean) {
								DialogHelper.showToast("删除自选基金成功");
								AnalysisUtil.addEventRecord(EventId.getInstance().Search_AddFund, PageId.getInstance().Search_Home, AnalysisUtil.getJsonString("id", goodsId, "type", 1));
							}
						})
						.map(b -> !b)
						.subscribe(callback);
			}
		} else {
			final boolean isOptional = OptionGoodsManager.getInstance().indexOfGoods(searchGroupId, goods.getGoodsId()) < 0 ? false : true;
			if (isOptional) {
				removeOptional(goods, searchGroupId, callback);
			} else {
				addOptional(goods, searchGroupId, callback);
				// The search click is reported only for a non-fund add, right after the add starts
				// and not after it succeeds.
				reportSearchClick(goods.getGoodsId());
			}
		}

	}

	/**
	 * Without a login, the callback gets false at once, since nothing was added. Otherwise,
	 * failure maps to false and success to true. The analytics record at the end is written
	 * whether or not the user is logged in.
	 */
	private static void addOptional(Goods goods, long groupId, final Observer<Boolean> callback) {
		if (!UserManager.getInstance().hasLoginType()) {
			callback.onNext(false);
			DialogHelper.showToast(ResUtil.getRString(R.string.need_login));
		} else {
			OptionWatchlistManager.addGoods(AppContextHolder.getAppId(), groupId, goods, new OptionWatchlistManager.WatchlistCallback() {
				@Override
				public void onFail() {
					callback.onNext(false);
				}

				@Override
				public void onSuccess() {
					callback.onNext(true);
				}
			}, "添加自选成功");
		}

		AnalysisUtil.addEventRecord(EventId.getInstance().AddOptional, PageId.getInstance().Search_Home, AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
	}


	/**
	 * Uses the same membership test as toggleOptional. Null goods counts as not listed.
	 */
	public static boolean isOptional(long searchGroupId, Goods goods) {
		if (goods == null) {
			return false;
		}
		if (FundHelper.isFundGoods(goods)) {
			return FundListStore.getInstance().containsFund(goods.getGoodsId());
		} else {
			return OptionGoodsManager.getInstance().indexOfGoods(searchGroupId, goods.getGoodsId()) >= 0;
		}
	}


	/**
	 * Mirrors addOptional with inverted values. With no login, or when removal fails, the goods
	 * stays listed, so the callback gets true; a successful removal gives false.
	 */
	private static void removeOptional(Goods goods, long groupId, final Observer<Boolean> callback) {
		if (!UserManager.getInstance().hasLoginType()) {
			callback.onNext(true);
			DialogHelper.showToast(ResUtil.getRString(R.string.need_login));
		} else {
			OptionWatchlistManager.removeGoods(AppContextHolder.getAppId(), groupId, goods, new OptionWatchlistManager.WatchlistCallback() {
				@Override
				public void onFail() {
					callback.onNext(true);
				}

				@Override
				public void onSuccess() {
					callback.onNext(false);
				}
			}, "删除自选成功");
		}
		AnalysisUtil.addEventRecord(EventId.getInstance().DeleteOptional, PageId.getInstance().Search_Home, AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
	}

	/**
	 * Posts the stock id as a JSON body to the search-click protocol. The only visible use of the
	 * result is a log line on success.
	 */
	public static void reportSearchClick(int stockid) {
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("stockid", stockid);

		HttpRequest request = new HttpRequest<>();
		request.setProtocolId("stock/search/click");
		request.setContentType("application/json");
		request.setJsonBody(jsonObj.toJSONString());

		RequestBuilder.requestWeb(request, AppContextHolder.getAppId())
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(response -> {
					ApiResult result = new ApiResult();
					result.code = -1;
					if (response != null) {
						// code stays -1 unless the HTTP status is 0 and the body's
						// result.code is 0.
						if (response.getStatusCode() == 0) {
							try {
								String json = new String(response.getBody(), "UTF-8");
								com.alibaba.fastjson.JSONObject obj = JSON.parseObject(json);
								int code = obj.getJSONObject("result").getIntValue("code");
								if (code == 0) {
									result.code = 0;
								}
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}
					}
					return Observable.just(result);
				})
				.subscribe(new SimpleObserver<ApiResult>() {
					@Override
					public void onNext(ApiResult apiResult) {
						if (apiResult.code == 0) {
							Logger.log("sky hotsearch upload success");
						}
					}
				});
	}

	@Override
	protected void convert(BaseViewHolder helper, final Goods goods) {
		// Rows are reused, so every binding variable is set again for the new goods, including an
		// empty keyword.
		final ItemSearchRecyclerviewBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
		helper.addOnClickListener(R.id.layoutSearch);
		binding.setGroupId(searchGroupId);
		binding.setGoods(goods);
		binding.setKeyword("");
		binding.setOptional(isOptional(searchGroupId, goods));
		binding.setFund(FundHelper.isFundGoods(goods));
		binding.setSelectable(selectable);

		// The divider is hidden only on the last row.
		if (helper.getAdapterPosition() == getItemCount() - 1) {
			binding.divider.setVisibility(View.GONE);
		} else {
			binding.divider.setVisibility(View.VISIBLE);
		}
		// throttleFirst keeps the first tap and drops further taps within 500 ms, so a double tap
		// cannot fire two toggles.
		RxView.clicks(searchGroupId == 0 ? binding.addButton : binding.removeButton)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Object>() {
			@Override
			public void onNext(Object object) {
				// In a non-zero group, an unchecked row whose goods makes DataUtils.isHK true is
				// refused with a toast, and nothing is toggled.
				if (!binding.isChecked() && searchGroupId != 0 && DataUtils.isHK(goods.getGoodsId())) {
					DialogHelper.showToast("添加失败，港股只能添加到默认自选分组");
				} else {
					toggleOptional(goods, searchGroupId, new SimpleObserver<Boolean>() {
						@Override
						public void onNext(Boolean isLike) {
							// The membership state from toggleOptional updates the row's optional
							// flag in place.
							binding.setOptional(isLike);
						}
					});
				}

			}
		});

		binding.executePendingBindings();
	}
}
