/*
 * Loads messages of one category, chosen by typeId, from message/history/GroupByType and flattens
 * them into date-grouped rows. Each request carries the stored viewState cursor, and the response
 * replaces it. loadByType builds rows on the io scheduler, then on the main thread appends them on
 * refresh or inserts them at the top otherwise, clearing first when flush is set. The loading flag
 * is set when a request starts and cleared on error or completion.
 */
package cn.galvizo.acg.act.message;

import android.util.Pair;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.msg.MsgGroupByType;
import cn.galvizo.acg.data.protocol.msg.MsgGroupByTypeResponse;
import cn.galvizo.acg.data.protocol.msg.MsgListItem;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageListViewModel extends BaseViewModel {

	public String viewState;
	public int typeId;
	public MessageListAdapter adapter;
	public ObservableBoolean loading;

	public boolean markRead;

	private String formatGroupDate(long date) {
		if (DateUtils.isToday(date)) {
			return "今日";
		}
		else if (DateUtils.isYestoday(date)) {
			return "昨日";
		}
		return DateUtils.formatInfoDate(date, "yyyy-MM-dd");
	}

	/**
	 * Builds a type 0 date header followed by type 1 content rows for each date group; a date
	 * group with no items gets no header at all.
	 */
	private Pair buildTypeItems(MsgGroupByTypeResponse response) throws Exception {
		List<MessageListAdapter.MessageItem2> uiItems = new ArrayList<>();
		if (Util.isNotEmpty(response.detail.list)) {
			for (MsgGroupByType dateGroup : response.detail.list) {
				if (Util.isEmpty(dateGroup.items)) {
					continue;
				}

				// 日期分组
				MessageListAdapter.MessageItem2 dateItem = new MessageListAdapter.MessageItem2(0);
				dateItem.summary = formatGroupDate(dateGroup.key);
				dateItem.sourceItem = dateGroup;
				uiItems.add(dateItem);

				int total = dateGroup.items.size();

				// 内容
				for (int i = 0; i < total; i ++) {
					MsgListItem sourceItem = dateGroup.items.get(i);
					MessageListAdapter.MessageItem2 contentItem = new MessageListAdapter.MessageItem2(1);
					contentItem.bindFrom(sourceItem);
					// flag marks the last row of its date group.
					contentItem.flag = i == dateGroup.items.size() - 1;

					// Read marking depends on the view model's typeId rather than on each item, so
					// with markRead set every row of a category 18 load is marked.
					if (markRead && typeId == 18) {
						contentItem.readFlag.set(true);
						PushOptionsHelper.markMessageRead(contentItem.msgId);
					}

					// 设置背景
					if (total == 1) {
						contentItem.categoryId = ThemeUtil.getTheme().itemBgSingle;
					}
					else if (i == 0) {
						contentItem.categoryId = ThemeUtil.getTheme().itemBgFirst;
					}
					else if (i == total - 1) {
						contentItem.categoryId = ThemeUtil.getTheme().itemBgLast;
					}
					else {
						contentItem.categoryId = ThemeUtil.getTheme().itemBgMiddle;
					}

					uiItems.add(contentItem);
				}
			}
		}

		return new Pair<>(uiItems, response);
	}

	/**
	 * refresh decides placement: rows are appended at the end, or otherwise inserted at index 0
	 * ahead of existing rows.
	 */
	private void onTypeItemsLoaded(boolean refresh, Pair pair) throws Exception {
		viewState = ((MsgGroupByTypeResponse) pair.second).result.viewState;

		// 完全刷新
		if (((MsgGroupByTypeResponse) pair.second).detail.flush) {
			adapter.getData().clear();
		}

		List<MessageListAdapter.MessageItem2> uiItems = (List<MessageListAdapter.MessageItem2>) pair.first;

		if (refresh) {
			adapter.getData().addAll(uiItems);
		}
		else {
			adapter.getData().addAll(0, uiItems);
		}

		adapter.notifyDataSetChanged();

		if (((MsgGroupByTypeResponse) pair.second).detail.end) {
			adapter.loadMoreEnd();
		}
		else {
			adapter.loadMoreComplete();
		}
	}

	private void onLoadError(Throwable throwable) throws Exception {
		loading.set(false);
	}

	private void onLoadComplete() throws Exception {
		loading.set(false);
	}

	/**
	 * With refresh the direction is 2; otherwise it is 0 when rows exist and a cursor is held, and
	 * 1 for a first load. The observer receives the Pair of rows and response.
	 */
	public void loadByType(Observer observer, boolean refresh) {
		HttpRequest request = new HttpRequest<>();
		request.setProtocolId("message/history/GroupByType");

		JSONObject jsonObject = new JSONObject();
		if (Util.isNotEmpty(viewState)) {
			jsonObject.put("viewState", viewState);
		}
		if (refresh) {
			jsonObject.put("direction", 2);
		}
		else {
			boolean hasData = Util.isNotEmpty(adapter.getData());
			jsonObject.put("direction", hasData && Util.isNotEmpty(viewState) ? 0 : 1);
		}

		// typeId goes out on every request, so it must be set before the first load.
		jsonObject.put("typeId", typeId);

		request.setJsonBody(jsonObject.toString());

		loading.set(true);

		requestWithTagThird(request, AppContextHolder.get())
			.observeOn(Schedulers.io())
			.flatMap(response -> Util.parseWebResponse(response, MsgGroupByTypeResponse.class))
			.map(response -> buildTypeItems(response))
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(pair -> onTypeItemsLoaded(refresh, pair))
			.doOnError(e -> onLoadError(e))
			.doOnComplete(() -> onLoadComplete())
			.subscribe(observer);
	}

	@Override
	public void initData() {
		adapter = new MessageListAdapter(new ArrayList<>());

		// loading starts true so the indicator shows until the first load ends.
		loading = new ObservableBoolean(true);

		markRead = false;
	}

}
