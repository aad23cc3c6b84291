/*
 * Drives a paged news list. Each request posts a JSON body holding a direction (0 refresh, 1 load
 * more, 2 flush) and the last server viewState, then parses the reply and stores it through the
 * subclass's saveNewsResponse. It then fetches quote data for the stocks the items mention and
 * hands a NewsLoadResult to the caller's observer on the main thread. viewState is the shared
 * paging cursor: a successful reply replaces it, while reset or a refresh clears it, so loadNews
 * refreshes when it is empty and loads more otherwise. Subclasses supply the items, adapter, cache
 * key and local load, save and clear steps; a failed quote update falls back to names and codes
 * from the local database.
 */
package cn.galvizo.acg.act.info.news;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.info.news.roll.RollNewsItem;
import cn.galvizo.acg.data.protocol.webapi.WebResponseResult;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.data.protocol.webapi.info.NewsResponse;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public abstract class BaseNewsViewModel extends BaseViewModel {

	/**
	 * Paging cursor taken from the last successful reply and sent with every request while
	 * non-empty; when empty, loadNews chooses a refresh.
	 */
	private String viewState;
	private boolean loaded;
	/**
	 * Quote field ids requested for every goods in fetchGoodsInfo; 84 is among them and is the
	 * field NewsItem2 reads to choose its change drawable.
	 */
	private final int[] fieldIds = new int[]{
			1,
			0,
			84,
			85,
			107,
			6
	};

	public ObservableField<String> updateTip;
	public ObservableBoolean loading;

	@Override
	public void initData() {
		// Must run before any load method, because requestPage and loadLocal call loading.set;
		// loading starts true so the list shows as busy before the first reply.
		updateTip = new ObservableField<>();
		loading = new ObservableBoolean(true);
	}

	protected abstract List<? extends NewsItem> getItems();

	protected abstract String getCacheKey();

	public abstract BaseMultiItemQuickAdapter getAdapter();

	protected boolean needsGoodsInfo() {
		return true;
	}

	/**
	 * Clearing the cursor makes the next loadNews a refresh; the subclass's item list is not
	 * touched here.
	 */
	public void reset() {
		getAdapter().getData().clear();
		viewState = "";
	}

	protected News getFirstNews(List<? extends NewsItem> items) {
		if (items != null && items.size() > 0) {
			return items.get(0).getNews();
		}
		return null;
	}

	/**
	 * The collected ids only decide whether a quote request is needed; the fetch itself uses the
	 * goods of every item, and the same loadResult is re-emitted once it finishes.
	 */
	protected Observable<NewsLoadResult> ensureGoodsInfo(NewsLoadResult loadResult) {
		int[] ids = getSecurityIds(getItems());
		if (ids == null || ids.length == 0) {
			return Observable.just(loadResult);
		}
		return fetchGoodsInfo(getItems(),false)
				.flatMap(b -> Observable.just(loadResult));
	}

	public boolean isLoaded() {
		return loaded;
	}

	protected boolean isItemsEmpty() {
		return getItems() == null || getItems().size() == 0;
	}

	/**
	 * A flush saves in descending order like a refresh but always reports hasUpdate false,
	 * whatever saveNewsResponse counted.
	 */
	private Observable handleFlush(NewsResponse response) throws Exception {
		saveNewsResponse(response, false);
		return ensureGoodsInfo(new NewsLoadResult(response, NewsLoadResult.TYPE_FLUSH, false));
	}

	public void flush(Observer<NewsLoadResult> observer) {
		String appkey = AppContextHolder.getAppKey();
		// Direction 2 keeps the current cursor and, in parseNewsResponse, skips saving the last
		// update time.
		requestPage(2, appkey)
				.observeOn(Schedulers.io())
				.flatMap(this::handleFlush)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	/**
	 * Skips Hong Kong ids, and on the main thread notifies each item's goods field so bound views
	 * redraw with the new quotes; the Boolean result is otherwise dropped into a NoopObserver.
	 */
	public void refreshGoodsInfo(List<? extends NewsItem> items){
		if(Util.isNotEmpty(items)){
			fetchGoodsInfo(items,true)
					.observeOn(AndroidSchedulers.mainThread())
					.doOnNext(updated->{
						if(updated) {
							for (NewsItem item : items) {
								if (item.getGoodsField() != null) {
									item.getGoodsField().notifyChange();
								}
							}
						}
					}).subscribe(new NoopObserver<>());
		}
	}

	/**
	 * Runs on an io thread and emits a single TYPE_LOCAL result with a null response, so
	 * isDetailFlush is false for it.
	 */
	private void loadFromLocal(ObservableEmitter<NewsLoadResult> emitter) throws Exception {
		prepareLocalData();
		loaded = true;
		emitter.onNext(new NewsLoadResult(null, NewsLoadResult.TYPE_LOCAL, false));
		emitter.onComplete();
	}

	private Observable<NewsLoadResult> createLocalObservable() {
		return Observable.create(this::loadFromLocal).subscribeOn(Schedulers.io());
	}

	public void loadLocal(Observer<NewsLoadResult> observer) {
		// Nothing here sets loading back to false; that is left to the observer.
		loading.set(true);
		createLocalObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	/**
	 * With addCount 3 the tip becomes "已有3条更新" and hasUpdate is true; with 0 the previous tip
	 * stays as it was.
	 */
	private Observable handleRefresh(NewsResponse response) throws Exception {
		int addCount = saveNewsResponse(response, false);
		if (addCount != 0) updateTip.set("已有" + addCount + "条更新");
		return ensureGoodsInfo(new NewsLoadResult(response, NewsLoadResult.TYPE_REFRESH, addCount != 0));
	}

	protected Observable<NewsLoadResult> requestRefresh(String appkey) {
		// Cleared before requestPage builds the body, so a refresh request carries no cursor.
		viewState = "";
		return requestPage(0, appkey)
				.observeOn(Schedulers.io())
				.flatMap(this::handleRefresh);
	}

	/**
	 * Load more is the only path that saves with asc true.
	 */
	private Observable handleLoadMore(NewsResponse response) throws Exception {
		int addCount = saveNewsResponse(response, true);
		if (addCount != 0) updateTip.set("已有" + addCount + "条更新");
		return ensureGoodsInfo(new NewsLoadResult(response, NewsLoadResult.TYPE_LOAD_MORE, addCount != 0));
	}

	protected Observable<NewsLoadResult> requestLoadMore(String appkey) {
		return requestPage(1, appkey)
				.observeOn(Schedulers.io())
				.flatMap(this::handleLoadMore);
	}

	/**
	 * 无 viewState 时刷新，否则加载更多
	 */
	public void loadNews(Observer<NewsLoadResult> observer) {
		String appkey = AppContextHolder.getAppKey();
		if (TextUtils.isEmpty(viewState)) {
			requestRefresh(appkey)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(observer);
		} else {
			requestLoadMore(appkey)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(observer);
		}
	}

	/**
	 * Always refreshes, whatever the cursor holds.
	 */
	public void loadPage(Observer<NewsLoadResult> observer) {
		requestRefresh(AppContextHolder.getAppKey())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	public void loadMoreData(Observer<NewsLoadResult> observer) {
		requestLoadMore(AppContextHolder.getAppKey())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	protected Map<String, Object> getExtraParams() {
		return null;
	}

	/**
	 * Builds a body such as {"direction":0} when the cursor is empty; extra params are written
	 * after direction and viewState, so a key with the same name overrides them.
	 */
	private Observable<NewsResponse> requestPage(int direction, String appkey) {
		loading.set(true);
		HttpRequest<NewsResponse> request = new HttpRequest<>();
		request.setProtocolId(getCacheKey());
		JSONObject paramJson = new JSONObject();
		paramJson.put("direction", direction);
		if (!TextUtils.isEmpty(viewState)) {
			paramJson.put("viewState", viewState);
		}

		Map<String, Object> extraParams = getExtraParams();
		if (extraParams != null && !extraParams.isEmpty()) {
			for (Map.Entry<String, Object> enrty : extraParams.entrySet()) {
				paramJson.put(enrty.getKey(), enrty.getValue());
			}
		}
		request.setContentType("application/json");
		request.setJsonBody(paramJson.toJSONString());
		return requestWithTagThird(request, appkey)
				.observeOn(Schedulers.io())
				.flatMap(response -> parseNewsResponse(direction, response));
	}

	/**
	 * 解析response
	 * @param direction
	 * @param response
	 * @return
	 */
	private Observable parseNewsResponse(int direction, HttpRequest response) throws Exception {
		// A result code of 0 is success; any other code becomes a NewsRequestException carrying
		// the server result.
		NewsResponse newsResponse = JSON.parseObject(response.getBody(), NewsResponse.class);
		WebResponseResult result = newsResponse.result;

		if (result.code == 0) {
			// Flush replies (direction 2) do not move the stored last update time.
			if (direction != 2) saveLastUpdateTime(result.updateTime);
			// The cursor is replaced on the io thread before the subscriber sees the response.
			viewState = newsResponse.result.viewState;
			return Observable.just(newsResponse);
		}

		return Observable.error(new NewsRequestException(newsResponse.result));
	}

	/**
	 * 保存 后端返回的数据
	 *
	 * @param response
	 * @param asc
	 */
	protected abstract int saveNewsResponse(NewsResponse response, boolean asc);

	/**
	 * 准备本地数据
	 */
	protected abstract void prepareLocalData();

	/**
	 * 清除本地缓存
	 */
	protected abstract void clearLocalCache();

	/**
	 * Whether the list is read from and kept in the local cache; on unless a model turns it off.
	 */
	protected boolean isNeedCache() {
		return true;
	}

	public boolean isLocalCacheEnabled() {
		return isNeedCache();
	}

	private void clearLocalData(ObservableEmitter<Boolean> emitter) throws Exception {
		clearLocalCache();
		emitter.onNext(true);
		emitter.onComplete();
	}

	public void clearLocal(Observer<Boolean> observer) {
		Observable.create(this::clearLocalData)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
	}

	/* 获取行情代码 */
	private int[] getSecurityIds(List<? extends NewsItem> items) {
		// Collects the first security id of each RollNewsItem and of each NewsItem2 whose type is
		// 3 or 4; the HashSet drops duplicates, so items whose first ids are 7, 7 and 9 give two
		// ids in unspecified order. Null or empty input gives null, and other item classes are
		// ignored.
		if (items == null || items.isEmpty()) {
			return null;
		}
		HashSet<Integer> idSet = new HashSet<>();
		for (NewsItem item: items) {
			if (item instanceof NewsItem2)
			{
				NewsItem2 item2 = (NewsItem2)item;
				int itemType = item2.getItemType();
				// Since && binds tighter than ||, an item is skipped when its type is neither 3
				// nor 4, or when it has no securities.
				if (itemType != 3 && itemType != 4
						|| item.getNews() == null || item.getNews().getSecurities() == null || item.getNews().getSecurities().size() <= 0) {
					continue;
				}
				idSet.add(item.getNews().getSecurities().get(0));
			}
			else if (item instanceof RollNewsItem) {
				if (item.getNews() == null || item.getNews().getSecurities() == null || item.getNews().getSecurities().size() <= 0) {
					continue;
				}
				idSet.add(item.getNews().getSecurities().get(0));
			}
		}
		int[] result = new int[idSet.size()];
		int index = 0;
		for (Integer id : idSet) {
			result[index++] = id;
		}
		return result;
	}

	/* 获取行情 */
	protected List<Goods> toGoods(List<? extends NewsItem> items) {
		// Entries keep item order and can be null, as NewsItem2 leaves goods null when its news
		// lacks securities.
		return toGoods(items, items.size());
	}
	protected List<Goods> toGoods(List<? extends NewsItem> items, int size) {
		List<Goods> goodsList = new ArrayList<>();
		// A size larger than the list is clamped, so toGoods(items, 50) on 10 items returns 10
		// entries.
		int len = Math.min(items.size(), size);
		for (int i = 0; i < len; i++) {
			goodsList.add(items.get(i).getGoods());
		}
		return goodsList;
	}

	protected Observable<Boolean> fetchGoodsInfo(List<? extends NewsItem> items, boolean excludeHK) {

		String appkey = AppContextHolder.getAppKey();
		List<Goods> goodsList = new ArrayList<>();

		// Without exclusion, null goods are passed along too; with it, both null and Hong Kong
		// goods are dropped.
		if( !excludeHK ){
			goodsList.addAll(toGoods(items));
		}
		else {
			for (Goods goods : toGoods(items)) {
				if (goods == null || DataUtils.isHK(goods.getGoodsId())) {
					continue;
				}
				goodsList.add(goods);
			}
		}

		// A failed quote update is turned into a database fill of the same goods, and the stream
		// then emits TRUE either way, unless that fallback throws.
		return GoodsUtil.updateGoodsInfo(this, goodsList, fieldIds, appkey)
				.onErrorReturn(throwable -> handleListError(goodsList, throwable))
				.flatMap(b -> Observable.just(Boolean.TRUE));
	}

	/**
	 * The type values match the direction sent by requestPage for refresh, load more and flush;
	 * TYPE_LOCAL marks results from the local cache.
	 */
	public static class NewsLoadResult {
		public static int TYPE_REFRESH = 0;
		public static int TYPE_LOAD_MORE = 1;
		public static int TYPE_FLUSH = 2;
		public static int TYPE_LOCAL = 3;
		public boolean hasUpdate;
		public int type;

		public NewsResponse response;
		public NewsLoadResult(NewsResponse response, int type, boolean hasUpdate) {
			this.response = response;
			this.hasUpdate = hasUpdate;
			this.type = type;
		}

		public boolean isLocal() {
			return type == TYPE_LOCAL;
		}

		/**
		 * True only when the server detail flags a flush; a local result has no response, so it is
		 * false there.
		 */
		public boolean isDetailFlush() {
			return response != null && response.getDetail() != null && response.getDetail().isFlush();
		}

		public boolean isFlush2() {
			return type == TYPE_FLUSH;
		}
	}


	/**
	 * Keeps the server result so an observer can inspect its code after a non-zero reply.
	 */
	public static class NewsRequestException extends Exception {
		public WebResponseResult webResponseResult;
		public NewsRequestException(WebResponseResult result) {
			webResponseResult = result;
		}
	}

	/**
	 * 更新列表
	 */
	@MainThread
	public void refreshAdapter() {
		// Replaces the adapter contents with the subclass's current items; it must run on the main
		// thread, as the adapter is notified here.
		getAdapter().getData().clear();
		getAdapter().getData().addAll(getItems());
		getAdapter().notifyDataSetChanged();
	}

	/**
	 * 获取当前解析逻辑上次最后一条的更新时间Key
	 */
	protected String getLastUpdateTimeKey() {
		// Each cache key gets its own timestamp entry, named by hashing the key and adding a
		// suffix; with no cache key an empty key is returned.
		if (TextUtils.isEmpty(getCacheKey())) {
			return "";
		}
		return HashUtils.hash(getCacheKey()) + "_last_update_time";
	}

	/**
	 * 获取上次最新一条的更新时间
	 */
	public String getLastUpdateTime() {
		long updateTime = Util.getDBHelper().getLong(getLastUpdateTimeKey(), 0L);
		// A stored 0 means no time was ever saved, so the label stays empty.
		if (updateTime == 0) return "";
		return DateUtils.getFormat("MM-dd, HH:mm:ss").format(new Date(updateTime));
	}

	/**
	 * 更新最后一条的更新时间
	 */
	protected void saveLastUpdateTime(long updateTime) {
		Util.getDBHelper().putLong(getLastUpdateTimeKey(), updateTime);
	}

	/**
	 * Returns the same list after the database fill; any throwable is rethrown unchecked through
	 * sneakyThrow so this fits the onErrorReturn lambda. The incoming throwable is not used.
	 */
	public List handleListError(List list, Throwable throwable) {
		try {
			fillGoodsOnError(list, throwable);
			return list;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/* 不声明地抛出受检异常 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original throwable is thrown unchanged; the
		// RuntimeException return type only lets callers write throw before the call.
		throw (T) thrown;
	}

	private List fillGoodsOnError(List list, Throwable throwable) throws Exception {
		fillGoodsInfo(list);
		return list;
	}

	/**
	 * Only goods with an empty name or code are filled, and only when the database has a record
	 * for that id; the holder is reset once after the loop. Entries are dereferenced directly, so
	 * they must not be null.
	 */
	private void fillGoodsInfo(List<Goods> list) {
		if (list == null || list.size() == 0) {
			return;
		}

		DbHelperHolder dbHolder = DbHelperHolder.getInstance();

		for (int i = 0; i < list.size(); i++) {
			Goods goods = list.get(i);

			if (TextUtils.isEmpty(goods.goodsName.get()) || TextUtils.isEmpty(goods.goodsCode.get())){
				Goods dbGoods = dbHolder.getHelper().getGoodsById(goods.getGoodsId());
				if(dbGoods != null) {
					goods.setBaseData(dbGoods);
				}
			}
		}

		dbHolder.reset();
	}

}
