/*
 * Loads the recommendation feed stream and keeps the list of rows shown by FlowRecommendAdapter.
 * fetchStream posts the ids from HistoryHelper.getRecommendIds and parses the reply on an io
 * thread, caching bodies that have rows. On the main thread it merges the feeds through addFeeds
 * and notifies the adapter; loading turns off on completion or error. addFeeds puts each route
 * header row before its feed, prepends and caps the list for forward loads, and asks
 * loadKankanNumbers for counts of new Kankan rows. updateGoodsMarket refreshes quotes for a range
 * of rows. initData must run first, since it creates items, adapter and loading.
 */
package cn.galvizo.acg.act.flowrecommend;

import android.util.SparseArray;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.act.market.land.LandTrendRefresher;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.FeedItem;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.FlowRecommendResponse;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanContentNumListResponse;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanContentNumModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem;
import cn.galvizo.acg.helper.history.HistoryHelper;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FlowRecommendViewModel extends BaseViewModel {
    /**
     * Starts true in initData, is set true when a fetch begins and false once the chain completes
     * or errors.
     */
    public ObservableBoolean loading;
    /**
     * The same list instance is handed to the adapter in initData, so changes here appear after
     * notifyDataSetChanged.
     */
    public List<FlowRecommendItem> items;
    public FlowRecommendAdapter adapter;
    // 为 0 时行情更新后刷新界面
    public int mode;

    public boolean streamEmpty = false;

    /**
     * Quote field codes passed unchanged to GoodsUtil.updateGoodsInfo with every refresh.
     */
    private final int goodsFields[] = {1, 0, 84, 85, 107, 6, 106};

    /**
     * count stays 0 when the response has no rows, else the number of feeds received;
     * streamEmpty is only cleared here, never set.
     */
    private ApiResult handleStreamResponse(boolean forward, FlowRecommendResponse response) throws Exception {
        // Both paths return an ApiResult built with -1; only count tells a filled load from an
        // empty one. An empty or detail-less response leaves items and the adapter untouched.
        ApiResult result = new ApiResult(-1);
        if (response.detail != null && Util.isNotEmpty(response.detail.streamList)) {
            streamEmpty = false;
            addFeeds(response.detail.streamList, forward);
            adapter.notifyDataSetChanged();
            result.count = Util.lengthEx(response.detail.streamList);
        }
        return result;
    }

    /**
     * The throwable is ignored here; doOnError does not consume it, so the subscriber passed to
     * fetchStream still receives onError.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        loading.set(false);
    }

    private void onLoadComplete() throws Exception {
        loading.set(false);
    }

    /**
     * 解析返回的字节流，流不为空时写入缓存
     */
    public static Observable<FlowRecommendResponse> parseStreamResponse(HttpRequest httpRequest, boolean forward) {
        // Runs on the io thread. new String(byte[]) decodes with the platform default charset. A
        // parse failure thrown here becomes an onError of the chain. Only responses with at least
        // one row are cached, with the raw body, the row count and the direction.
        FlowRecommendResponse response = JSON.parseObject(
                new String(httpRequest.getBody()), FlowRecommendResponse.class);
        int size = response.detail != null ? Util.lengthEx(response.detail.streamList) : 0;
        if (size > 0) {
            FlowRecommendCache.getInstance().addEntryFromBytes(httpRequest.getBody(), size, forward);
        }
        return Observable.just(response);
    }

    /**
     * Gathers distinct positive content ids from the Kankan rows just added. It returns without
     * any request when the list is empty or no such id exists.
     */
    private void loadKankanNumbers(List<FlowRecommendItem> addedList) {
        if (Util.isEmpty(addedList)) {
            return;
        }

        Set<Integer> idSet = new HashSet<>();
        for (FlowRecommendItem item : addedList) {
            if (item.content instanceof KankanItemEntity) {
                ContentItemModel model = ((KankanItemEntity) item.content).contentItem;
                if (model == null) {
                    continue;
                }
                if (model.id > 0) {
                    idSet.add(model.id);
                }
            }
        }

        if (idSet.size() == 0) {
            return;
        }

        HttpRequest request = new HttpRequest();
        request.setProtocolId("kankan/kankan/ContentNum");
        request.setContentType("application/json");

        JSONObject obj = new JSONObject();
        // Built from the set, so the ids sent are unique, in the set's iteration order.
        obj.put("contentIds", new ArrayList<>(idSet));
        request.setJsonBody(obj.toJSONString());

        Logger.log("sky-flowRecommend", "request kankanNumber:", obj.toJSONString());

        requestWithTagThird(request, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(httpRequest -> Util.parseWebResponse(httpRequest, KankanContentNumListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // Keyed by content id; if the reply repeats an id, the later entry wins.
                    SparseArray<KankanContentNumModel> result = new SparseArray<>(response.detail.size());
                    for (KankanContentNumModel m : response.detail) {
                        result.put(m.id, m);
                    }
                    return result;
                })
                .subscribe(new SimpleObserver<SparseArray<KankanContentNumModel>>() {
                    @Override
                    public void onNext(SparseArray<KankanContentNumModel> result) {
                        if (result.size() > 0) {
                            // Walks the whole items list, not only the added rows, so every row
                            // with a matching id gets the counts. Rows missing from the reply keep
                            // their old values, and the adapter is notified only for a non-empty
                            // reply.
                            for (FlowRecommendItem item : items) {
                                if (item.content instanceof KankanItemEntity) {
                                    ContentItemModel model = ((KankanItemEntity) item.content).contentItem;
                                    if (model == null) {
                                        continue;
                                    }
                                    if (model.id > 0) {
                                        KankanContentNumModel kankanContentNumModel = result.get(model.id);
                                        if (kankanContentNumModel != null) {
                                            model.commentNum = kankanContentNumModel.commentNum;
                                            model.repostNum = kankanContentNumModel.repostNum;
                                            model.praiseNum = kankanContentNumModel.praiseNum;
                                            model.favoriteNum = kankanContentNumModel.favoriteNum;
                                            model.isPraise = kankanContentNumModel.isPraise;
                                            model.isFavorite = kankanContentNumModel.isFavorite;
                                        }
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                        Logger.log("sky-flowRecommend", "request kankanNumber ok:", JSON.toJSONString(result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.log("sky-flowRecommend", "request kankanNumber err:", e.getMessage());
                    }
                });
    }

    /**
     * Does nothing for a null or empty list. The forward flag decides between prepending, with a
     * cap on the list, and appending.
     */
    public void addFeeds(List<FeedItem> feeds, boolean forward) {
        if (Util.isEmpty(feeds)) {
            return;
        }

        RouteHeaderItem lastRouteHeader = null;
        if (items.size() > 0 && !forward) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).content == null) {
                    if (items.get(i).routeHeader != null) {
                        lastRouteHeader = items.get(i).routeHeader;
                        break;
                    }
                }
            }
        }

        List<FlowRecommendItem> addedList = new ArrayList<>();
        for (FeedItem feed : feeds) {
            FlowRecommendItem item = new FlowRecommendItem(feed);

            // createGoods runs before the header is built so that localGoods is filled. The header
            // row goes directly before its feed row, and carries null goods when the route has no
            // stockInfo.
            if (feed.route != null) {
                if (feed.route.stockInfo != null) {
                    feed.route.stockInfo.createGoods();
                }
                if (Util.isNotEmpty(feed.route.title)) {
                    RouteHeaderItem temp = new RouteHeaderItem(feed.route.title, feed.route.subTitle,
                            feed.route.link, feed.route.stockInfo != null ? feed.route.stockInfo.localGoods : null);
                    addedList.add(new FlowRecommendItem(temp));
                }
            }
            addedList.add(item);
        }

        // The cap counts only non-header rows. addSize stays 0 while the list has no feed rows, so
        // a first load is never trimmed.
        if (forward) {
            int validItemCount = 0;
            for (FlowRecommendItem item : items) {
                if (item.routeHeader == null) {
                    validItemCount += 1;
                }
            }

            int addSize = 0;
            if (validItemCount > 0) {
                for (FlowRecommendItem item : addedList) {
                    if (item.routeHeader == null) {
                        addSize += 1;
                    }
                }
            }

            // 列表最多保留 30 条，超出部分从尾部移除（连同其路由标题）
            int sum = validItemCount + addSize;
            int max = 30;
            int removeCount = sum - max;
            for (int i = 0; i < removeCount; i++) {
                int size = items.size();
                if (size <= 0) {
                    break;
                }
                items.remove(size - 1);
                if (size > 1) {
                    if (items.get(size - 2).routeHeader != null) {
                        items.remove(size - 2);
                    }
                }
            }

            // New rows go to the top in response order, headers included.
            items.addAll(0, addedList);
        } else {
            // Backward loads append with no cap.
            items.addAll(addedList);
        }

        // Only the rows from this call supply ids, though the counts are applied across the whole
        // list.
        loadKankanNumbers(addedList);
    }

    /**
     * start and end are inclusive positions in items; an end past the list is clipped, and a
     * negative start or end below start does nothing.
     */
    public void updateGoodsMarket(final int start, final int end) {
        Logger.log("sky-flow", "updateGoodsMarket_3", "start:", start, " end:", end);

        Logger.log("sky-flow", "updateGoodsMarket_4");
        if (start < 0 || end < start) {
            return;
        }
        Logger.log("sky-flow", "updateGoodsMarket_5");

        List<ObservableField<Goods>> allFields = new ArrayList<>();
        List<ObservableField<Goods>> chosenStockFields = new ArrayList<>();

        for (int i = start; i <= end && i < items.size(); i += 1) {
            final FlowRecommendItem item = items.get(i);
            if (item.content == null) {
                continue;
            }
            List<ObservableField<Goods>> fields = item.getGoodsFields();
            // Chosen-stock fields are also kept apart, because each needs its own trend-line
            // request below.
            if (item.content instanceof ChosenStockItem) {
                chosenStockFields.addAll(fields);
            }
            allFields.addAll(fields);
        }

        List<Goods> goodsList = new ArrayList<>();
        for (ObservableField<Goods> goodsField : allFields) {
            if (goodsField.get() != null) {
                Goods goods = goodsField.get();
                // Hong Kong goods whose value 6 is already non-empty are left out of the quote
                // request. Their fields stay in allFields and are still notified in the callback.
                if (DataUtils.isHK(goods.getGoodsId())) {
                    if (!Util.isEmpty(goods.getValue(6))) {
                        continue;
                    }
                }
                goodsList.add(goods);
            }
        }

        // One batched request covers all collected goods. When mode is 0, its callback notifies
        // every collected field, whichever goods were refreshed.
        GoodsUtil.updateGoodsInfo(this, goodsList, goodsFields, AppContextHolder.getRequestTag())
                .subscribe(new SimpleObserver<List<Goods>>() {
                    @Override
                    public void onNext(List<Goods> goods) {
                        Logger.log("sky-flow", "updateGoodsMarket_6");
                        if (mode == 0) {
                            Logger.log("sky-flow", "updateGoodsMarket_6_1");
                            for (ObservableField<Goods> goodsField : allFields) {
                                goodsField.notifyChange();
                            }
                        }
                    }
                });

        // One trend-line request per chosen-stock field with goods. Each notifies only its own
        // field, and only while mode is 0.
        for (final ObservableField<Goods> field : chosenStockFields) {
            Goods goods = field.get();
            if (goods == null) {
                continue;
            }
            LandTrendRefresher.requestTrendLine(goods.getGoodsId(), AppContextHolder.getRequestTag())
                    .subscribe(new SimpleObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean value) {
                            Logger.log("sky-flow", "updateGoodsMarket_7");
                            if (mode == 0) {
                                Logger.log("sky-flow", "updateGoodsMarket_7_1");
                                field.notifyChange();
                            }
                        }
                    });
        }
    }


    /**
     * loading is set before subscribing. Parsing runs on io and merging on the main thread, and
     * the observer gets the ApiResult from handleStreamResponse. It is told only after doOnError
     * or doOnComplete has reset loading.
     */
    public void fetchStream(boolean forward, Observer<ApiResult> observer) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtocolId("Recommendation/Recommendation/GetFeedsStream");
        httpRequest.setContentType("application/json");

        List<Integer> recommendIds = HistoryHelper.getRecommendIds();
        JSONObject obj = new JSONObject();
        obj.put("stockIdList", recommendIds);
        String stockIdList = obj.toJSONString();
        Logger.log("sky-flow", "stockIdList:", stockIdList);
        httpRequest.setJsonBody(stockIdList);

        String tag = AppContextHolder.getRequestTag();
        loading.set(true);
        requestWithTagThird(httpRequest, tag)
                .observeOn(Schedulers.io())
                .flatMap(httpRequest1 -> parseStreamResponse(httpRequest1, forward))
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> handleStreamResponse(forward, response))
                .doOnError(throwable -> onLoadError(throwable))
                .doOnComplete(() -> onLoadComplete())
                .subscribe(observer);
    }

    /**
     * Creates the list and the adapter around the same instance, and starts loading as true before
     * any fetch.
     */
    @Override
    public void initData() {
        mode = 0;
        items = new ArrayList<>();
        adapter = new FlowRecommendAdapter(items);
        loading = new ObservableBoolean(true);
    }
}
