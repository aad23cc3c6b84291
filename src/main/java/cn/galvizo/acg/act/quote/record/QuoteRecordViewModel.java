/*
 * Holds the list state for the per-goods record screen: observable flags for edit mode,
 * select-all, selection and loading, plus a QuoteRecordAdapter created in initData. loadRecords
 * and deleteRecords each build a protobuf request carrying the current user's id and token and
 * send it through requestWithTag. The response is parsed on the io scheduler and applied to the
 * adapter's list on the main thread before it reaches the caller's observer. initData must run
 * before either call, because both use the adapter and loadRecords sets the loading flag. Paging
 * uses the id of the last loaded record as a cursor.
 */
package cn.galvizo.acg.act.quote.record;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nano.GetGoodsRecordRequest;
import nano.GetGoodsRecordResponse;
import nano.SetGoodsRecordRequest;
import nano.SetGoodsRecordResponse;

/**
 *
 * 股票记录 ViewModel
 *
 */
public class QuoteRecordViewModel
		extends BaseViewModel {

	/**
	 * Its data list is changed in place by the load and delete handlers, and each change is
	 * followed by notifyDataSetChanged.
	 */
	public QuoteRecordAdapter adapter;

	/**
	 * 当前股票
	 */
	public Goods goods;

	public ObservableBoolean selectAll;

	public ObservableBoolean hasSelection;

	public ObservableBoolean loading;

	public ObservableBoolean editMode;

	@Override
	public void initData() {

		editMode = new ObservableBoolean(false);
		selectAll = new ObservableBoolean(false);
		hasSelection = new ObservableBoolean(false);
		loading = new ObservableBoolean(true);
		// The adapter gets the same editMode instance, so a single set() is seen by both the
		// adapter and the screen.
		adapter = new QuoteRecordAdapter(new ArrayList<>(), editMode);

	}

	/**
	 * 删除记录请求
	 *
	 * @param deleteData 删除记录id
	 */
	public void deleteRecords(long[] deleteData, Observer observer) {

		SetGoodsRecordRequest.SetGoodsRecord_Request request = new SetGoodsRecordRequest.SetGoodsRecord_Request();
		request.setUserId(UserManager.getInstance().getUid());
		request.setUserToken(UserManager.getInstance().getToken());
		// The local list is only changed after a response parses successfully; a failed request
		// leaves every item in place.
		request.deleteData = deleteData;
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.applyConfig(ProtocolIDs.Private.SET_GOODS_RECORD);
		httpRequest.setProtobufBody(request);
		// Parsing runs on io, then execution moves to the main thread before the adapter is
		// touched in doOnNext.
		requestWithTag(httpRequest, AppContextHolder.getRequestTag()).observeOn(Schedulers.io()).flatMap(t -> {
			return Util.parsePbResponse(t, SetGoodsRecordResponse.SetGoodsRecord_Response.class);
		}).observeOn(AndroidSchedulers.mainThread())
				.doOnNext(response -> removeDeletedRecords(deleteData, response))
				.subscribe(observer);
	}

	/**
	 * 加载股票记录
	 *
	 * @param loadMore true代表加载更多，false代表刷新
	 */
	public void loadRecords(Observer observer, boolean loadMore) {

		// Without a goods with a positive id, the method returns before any request, and the
		// observer gets no callback at all.
		if (goods == null || goods.getGoodsId() <= 0) {
			return;
		}

		GetGoodsRecordRequest.GetGoodsRecord_Request request = new GetGoodsRecordRequest.GetGoodsRecord_Request();
		request.setUid(UserManager.getInstance().getUid());
		request.setToken(UserManager.getInstance().getToken());
		request.setStock(goods.getGoodsId());

		// Load-more on a non-empty list sends the last item's id as the cursor with a page of 30.
		// A refresh sends id 0 and a limit of at least 30 or the current size, so every row
		// already shown is reloaded; e.g. 45 items gives a limit of 45.
		if (!Util.isEmpty(adapter.getData()) && loadMore) {
			QuoteRecordAdapter.RecordDetailItem item = adapter.getData().get(adapter.getData().size() - 1);
			request.setId(item.detail.getId());
			request.setLimit(30);
		} else {
			request.setId(0);
			request.setLimit(Math.max(adapter.getData().size(), 30));
		}

		HttpRequest httpRequest = new HttpRequest();
		httpRequest.applyConfig(ProtocolIDs.Private.GET_GOODS_RECORD);
		httpRequest.setProtobufBody(request);

		loading.set(true);
		// The limit is kept for onRecordsLoaded, where a page shorter than it marks the end of the
		// list.
		int limit = request.getLimit();

	requestWithTag(httpRequest, AppContextHolder.getRequestTag())
				.observeOn(Schedulers.io())
				.flatMap(t -> {
					return Util.parsePbResponse(t, GetGoodsRecordResponse.GetGoodsRecord_Response.class);
				})
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(response -> onRecordsLoaded(loadMore, limit, response))
				.doOnComplete(() -> onLoadFinished())
				.doOnError(e -> onLoadFailed(loadMore, e))
				.subscribe(observer);
	}

	/**
	 * Removes every item whose id appears in deleteData; duplicate ids are harmless. The response
	 * content itself is not read.
	 */
	private void removeDeletedRecords(long[] deleteData, SetGoodsRecordResponse.SetGoodsRecord_Response response) throws Exception {

		Iterator<QuoteRecordAdapter.RecordDetailItem> iterator = adapter.getData().iterator();
		while (iterator.hasNext()) {
			QuoteRecordAdapter.RecordDetailItem next = iterator.next();
			for (long data : deleteData) {
				if (data == next.detail.getId()) {
					iterator.remove();
					break;
				}
			}
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * A refresh replaces the list and a load-more appends to it. In both cases fewer rows than the
	 * limit end paging; e.g. limit 30 with 12 returned calls loadMoreEnd(true). A refresh with a
	 * full page calls neither loadMoreEnd nor loadMoreComplete. An empty or null output counts as
	 * zero rows.
	 */
	private void onRecordsLoaded(boolean loadMore, int limit, GetGoodsRecordResponse.GetGoodsRecord_Response response) throws Exception {

		List<QuoteRecordAdapter.RecordDetailItem> list = new ArrayList<>();
		if (Util.isNotEmpty(response.output)) {
			for (GetGoodsRecordResponse.GetGoodsRecord_Response.RecordDetail model : response.output) {
				QuoteRecordAdapter.RecordDetailItem item = new QuoteRecordAdapter.RecordDetailItem(model);
				list.add(item);
			}
		}

		if (!loadMore) {
			adapter.getData().clear();
			adapter.getData().addAll(list);

			if (list.size() < limit) {
				adapter.loadMoreEnd(true);
			}
		} else {
			adapter.getData().addAll(list);

			if (list.size() < limit) {
				adapter.loadMoreEnd(true);
			} else {
				adapter.loadMoreComplete();
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Runs on completion and clears the loading flag set in loadRecords.
	 */
	private void onLoadFinished() throws Exception {

		loading.set(false);
	}

	/**
	 * Clears loading on failure. Only a failed load-more marks the adapter's paging as failed; a
	 * failed refresh leaves the current list shown.
	 */
	private void onLoadFailed(boolean loadMore, Throwable e) throws Exception {

		loading.set(false);
		if (loadMore) {
			adapter.loadMoreFail();
		}
	}

}
