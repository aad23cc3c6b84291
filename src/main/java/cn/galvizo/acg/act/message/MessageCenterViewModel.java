/*
 * Loads grouped message history from message/history/GroupList and flattens it into adapter rows
 * for the message center. Each request sends back the last server-issued viewState as a paging
 * cursor, and each response replaces it. loadLatest builds rows on the io scheduler and appends
 * them, while loadPrevious builds them on the main thread and inserts them at the top. In both, a
 * flush flag clears the list first and an end flag stops further load-more. Setting markRead
 * before a load marks category 18 messages read while their rows are built.
 */
package cn.galvizo.acg.act.message;

import android.util.Pair;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.msg.MsgGroup;
import cn.galvizo.acg.data.protocol.msg.MsgGroupItem;
import cn.galvizo.acg.data.protocol.msg.MsgHistoryGroupListResponse;
import cn.galvizo.acg.data.protocol.msg.MsgListItem;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * “消息”中心
 */
public class MessageCenterViewModel extends BaseViewModel {

	// 消息列表
	public MessageCenterAdapter adapter;

	// 指示是否正在加载
	public ObservableBoolean loading;

	// 分页状态
	private String viewState;

	// 列表展示前N条
	public final int previewCount = 3;

	// 需要标记已读
	public boolean markRead;

	/**
	 * Labels a date group 今日 or 昨日 when the timestamp falls today or yesterday, otherwise as a
	 * yyyy-MM-dd string.
	 */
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
	 * Flattens the response into rows in display order: a view type 0 date header per date group,
	 * then for each category a type 1 header, up to previewCount type 2 content rows, and when
	 * more exist a type 3 action row whose children hold the rest. An empty list yields no rows; a
	 * date group without categories still gets its header.
	 */
	private List<MessageCenterAdapter.MessageCenterItem> buildGroupItems(MsgHistoryGroupListResponse response) {
		List<MessageCenterAdapter.MessageCenterItem> uiItems = new ArrayList<>();
		if (Util.isNotEmpty(response.detail.list)) {
			for (MsgGroup dateGroup : response.detail.list) {
				// 日期分组
				MessageCenterAdapter.MessageCenterItem dateItem = new MessageCenterAdapter.MessageCenterItem(0);
				dateItem.source = dateGroup;
				dateItem.summary = formatGroupDate(dateGroup.key);
				uiItems.add(dateItem);

				if (Util.isEmpty(dateGroup.items)) {
					continue;
				}

				// 分类分组
				for (MsgGroupItem typeGroup : dateGroup.items) {
					// 创建主子项
					MessageCenterAdapter.MessageCenterItem typeItem = new MessageCenterAdapter.MessageCenterItem(1);
					typeItem.source = typeGroup;
					typeItem.tagline = typeGroup.key.icon;
					typeItem.subtitle = typeGroup.key.name;
					// The category id is carried in count, on the header and on every content row,
					// and is what the category 18 read check tests.
					typeItem.count = typeGroup.key.id;
					typeItem.visible.set(typeGroup.key.enableAllButton);

					uiItems.add(typeItem);

					if (Util.isEmpty(typeGroup.items)) {
						continue;
					}

					// 顺序，总数，间隔数
					int index = 0, total = typeGroup.items.size(), step = 1;

					// 预览部分
					for (int i = 0; i < Math.min(total, previewCount); i += step) {
						// index ends as the last preview position; with five items and
						// previewCount 3 it is 2 after this loop.
						index = i;
						MsgListItem sourceItem = typeGroup.items.get(i);
						MessageCenterAdapter.MessageCenterItem contentItem = new MessageCenterAdapter.MessageCenterItem(2);
						contentItem.count = typeGroup.key.id;
						contentItem.bind(sourceItem);
						// pinned marks the group's last item, so a preview row only gets it when
						// the group has at most previewCount items; larger groups pin the action
						// row instead.
						contentItem.pinned = i == total - 1;

						uiItems.add(contentItem);

						// Row and cache are marked read only for category 18 and only when
						// markRead was set before the load.
						if (contentItem.count == 18 && markRead) {
							contentItem.checkedState.set(true);
							PushOptionsHelper.markMessageRead(contentItem.id);
						}
					}

					// 超出预览数
					if (total > previewCount) {
						MessageCenterAdapter.MessageCenterItem actionItem = new MessageCenterAdapter.MessageCenterItem(3);
						// Counts the hidden items: with total 5, index 2 and step 1 the label
						// reads 余下2篇 and the loop below collects items 3 and 4.
						actionItem.content = "余下" + (total - index - step) + "篇";
						actionItem.pinned = true;

						// Hidden items become children of the action row rather than top-level
						// rows, and the same category 18 read marking applies to them.
						for (int i = index + step; i < total; i += step) {
							MsgListItem sourceItem = typeGroup.items.get(i);
							MessageCenterAdapter.MessageCenterItem contentItem = new MessageCenterAdapter.MessageCenterItem(2);
							contentItem.count = typeGroup.key.id;
							contentItem.bind(sourceItem);
							actionItem.children.add(contentItem);

							if (contentItem.count == 18 && markRead) {
								contentItem.checkedState.set(true);
								PushOptionsHelper.markMessageRead(contentItem.id);
							}
						}

						uiItems.add(actionItem);
					}
				}
			}
		}
		return uiItems;
	}

	/**
	 * Pairs the built rows with the response so the main-thread handler receives both the rows and
	 * the paging fields.
	 */
	private Pair buildPair(MsgHistoryGroupListResponse response) throws Exception {
		return new Pair<>(buildGroupItems(response), response);
	}

	private void onHistoryLoaded(Pair pair) throws Exception {
		// Stores the new cursor before touching the list so the next request continues from this
		// page.
		viewState = ((MsgHistoryGroupListResponse) pair.second).result.viewState;

		// 完全刷新
		if (((MsgHistoryGroupListResponse) pair.second).detail.flush) {
			adapter.getData().clear();
		}

		// Appends at the end, after the clear when flush is set.
		adapter.getData().addAll((List<MessageCenterAdapter.MessageCenterItem>) pair.first);
		adapter.notifyDataSetChanged();

		// end switches the load-more footer to its no-more state; otherwise it returns to idle.
		if (((MsgHistoryGroupListResponse) pair.second).detail.end) {
			adapter.loadMoreEnd();
		}
		else {
			adapter.loadMoreComplete();
		}
	}

	private void onNewerHistoryLoaded(MsgHistoryGroupListResponse response) throws Exception {
		// Unlike onHistoryLoaded, the rows are built here on the main thread, including any read
		// marking.
		List<MessageCenterAdapter.MessageCenterItem> uiItems = buildGroupItems(response);
		viewState = response.result.viewState;

		// 完全刷新
		if (response.detail.flush) {
			adapter.getData().clear();
		}

		// Inserts at index 0, so these rows appear above those already shown.
		adapter.getData().addAll(0, uiItems);
		adapter.notifyDataSetChanged();

		if (response.detail.end) {
			adapter.loadMoreEnd();

		}
		else {
			adapter.loadMoreComplete();
		}
	}

	/**
	 * The error and completion paths both clear the loading flag that loadPrevious sets.
	 */
	private void onLoadError(Throwable throwable) throws Exception {
		loading.set(false);
	}

	private void onLoadComplete() throws Exception {
		loading.set(false);
	}

	/**
	 * Requests with direction 2 and the current cursor, if any; the observer receives the Pair of
	 * rows and response after onHistoryLoaded has updated the adapter. This path neither sets nor
	 * clears loading.
	 */
	public void loadLatest(Observer observer) {
		HttpRequest request = new HttpRequest<>();
		request.setProtocolId("message/history/GroupList");

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("direction", 2);
		if (Util.isNotEmpty(viewState)) {
			jsonObject.put("viewState", viewState);
		}

		request.setJsonBody(jsonObject.toJSONString());

		requestWithTagThird(request, AppContextHolder.get())
			.observeOn(Schedulers.io())
			.flatMap(response -> Util.parseWebResponse(response, MsgHistoryGroupListResponse.class))
			.map(response -> buildPair(response))
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(pair -> onHistoryLoaded(pair))
			.subscribe(observer);
	}

	public void loadPrevious(Observer observer) {
		HttpRequest request = new HttpRequest<>();
		request.setProtocolId("message/history/GroupList");

		boolean hasData = Util.isNotEmpty(adapter.getData());

		JSONObject jsonObject = new JSONObject();
		// Sends direction 0 only when rows are already shown and a cursor exists; an empty list or
		// missing cursor sends 1.
		jsonObject.put("direction", hasData && Util.isNotEmpty(viewState) ? 0 : 1);
		if (Util.isNotEmpty(viewState)) {
			jsonObject.put("viewState", viewState);
		}

		request.setJsonBody(jsonObject.toJSONString());

		loading.set(true);

		// The observer receives the parsed response after onNewerHistoryLoaded has applied it.
		requestWithTagThird(request, AppContextHolder.get())
			.observeOn(Schedulers.io())
			.flatMap(response -> Util.parseWebResponse(response, MsgHistoryGroupListResponse.class))
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(response -> onNewerHistoryLoaded(response))
			.doOnError(e -> onLoadError(e))
			.doOnComplete(() -> onLoadComplete())
			.subscribe(observer);
	}

	@Override
	public void initData() {
		adapter = new MessageCenterAdapter(new ArrayList<>());

		// loading starts true, so the indicator shows until a loadPrevious ends.
		loading = new ObservableBoolean(true);

		markRead = false;
	}
}
