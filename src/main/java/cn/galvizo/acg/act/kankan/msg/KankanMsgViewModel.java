/*
 * Fetches message pages from the web API and turns them into list rows grouped by day for
 * KankanMsgAdapter. When loading more, loadMessages sends the timeId of the last shown message as
 * lastid. handleMessages then builds rows with buildItems and either appends them or, on a
 * refresh, replaces the list. loading is set while a request runs and cleared on error or
 * completion.
 */
package cn.galvizo.acg.act.kankan.msg;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanMessageListResponse;
import cn.galvizo.acg.data.protocol.webapi.kankan.MessageItemModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class KankanMsgViewModel extends BaseViewModel {
	public ObservableBoolean loading;

	public KankanMsgAdapter adapter;

	/**
	 * 根据相邻消息的日期，为每条消息设定条目类型，并在每个新日期前插入日期项
	 */
	private List<KankanMsgItem> buildItems(KankanMessageListResponse response) {
		// For messages dated A, A, B this gives: date A, type 1 A, type 3 A, date B, type 4 B.
		// Each date row holds the same message object as the row after it, and grouping relies on
		// messages of one day arriving next to each other.
		List<KankanMsgItem> items = new ArrayList<>();
		if (Util.isEmpty(response.detail)) {
			return items;
		}

		int size = response.detail.size();
		// 不存在的初始化
		String lastMessageDate = "";
		for (int i = 0, len = size; i < len; i++) {
			MessageItemModel message = response.detail.get(i);
			String date = KankanHelper.formatDate(message.createTime);
			String nextMessageDate;
			if (i == size - 1) {
				nextMessageDate = "";
			} else {
				nextMessageDate = KankanHelper.formatDate(response.detail.get(i + 1).createTime);
			}

			if (!date.equals(lastMessageDate)) {
				// 当前消息的日期不等于上一条消息日期，新增一项日期项
				items.add(new KankanMsgItem(0, date, message));
				// 判断是否只有一个消息
				int itemType = 4;
				if (date.equals(nextMessageDate)) {
					// 有下一条消息
					itemType = 1;
				}
				items.add(new KankanMsgItem(itemType, date, message));
				lastMessageDate = date;
			} else {
				int itemType = 3;
				// 是否为当日最后一条消息
				if (date.equals(nextMessageDate)) {
					// 有下一条消息
					itemType = 2;
				}
				items.add(new KankanMsgItem(itemType, date, message));
			}

		}
		return items;
	}

	private void handleMessages(boolean fromLoadMore, KankanMessageListResponse response) throws Exception {
		List<KankanMsgItem> items = buildItems(response);
		// When loading more, if the first new row has the same date as the last shown row, that
		// first row is dropped, so a day that runs across pages does not get a second date row.
		if (fromLoadMore && Util.isNotEmpty(items) && Util.isNotEmpty(adapter.getData())) {
			// 判断下，是否重复
			KankanMsgItem lastReadedMessage = adapter.getData().get(adapter.getData().size() - 1);
			if (lastReadedMessage.date.equals(items.get(0).date)) {
				items.remove(0);
			}
		}

		// A refresh replaces the rows; a load-more appends them.
		if (!fromLoadMore) {
			adapter.getData().clear();
		}
		adapter.getData().addAll(items);
		adapter.notifyDataSetChanged();
	}

	private void onLoadError(Throwable throwable) throws Exception {
		loading.set(false);
	}

	private void onLoadComplete() throws Exception {
		loading.set(false);
	}

	public void loadMessages(Observer<KankanMessageListResponse> observer, boolean fromLoadMore) {
		HttpRequest request = new HttpRequest<>();
		request.setProtocolId("kankan/kankan/MessageList");
		JSONObject param = new JSONObject();
		// Load-more passes the timeId of the last shown row as lastid; a refresh, or a load-more
		// on an empty list, sends an empty body.
		if (fromLoadMore && Util.isNotEmpty(adapter.getData())) {
			KankanMsgItem lastReadedMessage = adapter.getData().get(adapter.getData().size() - 1);
			param.put("lastid", lastReadedMessage.message.timeId);
		}

		request.setJsonBody(param.toJSONString());

		// Set before subscribing; the error and completion hooks clear it.
		loading.set(true);
		requestWithTagThird(request, AppContextHolder.getRequestTag())
				.flatMap(apiResult -> Util.parseWebResponse(apiResult, KankanMessageListResponse.class))
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(response -> handleMessages(fromLoadMore, response))
				.doOnError(this::onLoadError)
				.doOnComplete(this::onLoadComplete)
				.subscribe(observer);
	}

	@Override
	public void initData() {
		loading = new ObservableBoolean(true);
		adapter = new KankanMsgAdapter(new ArrayList<>());
	}
}
