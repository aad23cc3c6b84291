/*
 * Backs the Haogu home screen. initData turns each configured Haogu entry into a card (pageType 1
 * as a model card, any other value as a news card) and fills pageType 2 cards from the local
 * database cache. loadMultiCardsFromCacheAll then fetches fresh data over protobuf: one batched
 * card-summary call for all pageType 1 ids and one update-summary call per pageType 2 id. Both
 * request methods parse on the io scheduler and deliver an ApiResult on the main thread, where the
 * handlers bind content into cardAdapter. Ad cards are inserted into and removed from the same
 * adapter item list.
 */
package cn.galvizo.acg.act.haogu;

import cn.galvizo.acg.data.config.HaoguConfig;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nano.BaseResponse;
import nano.CardSummaryRequest;
import nano.CardSummaryResponse;
import nano.UpdateSummaryRequest;
import nano.UpdateSummaryResponse;

public class HaoguHomePage2 extends BaseViewModel {

    /**
     * Set in initData from the HaoguConfig singleton; its haogu list decides how many cards exist
     * and which ids are requested.
     */
    public HaoguConfig config;

    /**
     * Created in initData, so every other method here needs initData to have run first; ads and
     * fetched content all go into this one adapter.
     */
    public HaoguHomeCardAdapter cardAdapter;

    @Override
    public void initData() {
        config = HaoguConfig.getInstance();
        //页面（卡片）数量为所有配置的数量
        List<HaoguHomeCardAdapter.CardItem> cardItems = new ArrayList<>();
        for (HaoguConfig.Haogu haogu : config.haogu) {
            HaoguHomeCardAdapter.CardItem item = new HaoguHomeCardAdapter.CardItem();
            // Only pageType 1 becomes a model card; pageType 2 and any other value become news
            // cards, e.g. entries with types 1, 2, 2 give one model card and two news cards.
            if (haogu.pageType == 1) {
                item.type = HaoguHomeCardAdapter.CardItem.TYPE_MODEL;
            } else {
                item.type = HaoguHomeCardAdapter.CardItem.TYPE_NEWS;
            }

            item.haogu = haogu;

            cardItems.add(item);
        }

        cardAdapter = new HaoguHomeCardAdapter(cardItems);

        // Runs after the adapter exists, so cached pageType 2 content is bound before any network
        // call is made.
        loadMultiCardsFromCache();
    }

    /**
     * Wraps one list result in a single-entry map keyed by its title, which requestUpdateSummary
     * sets to the entry id, so bindContents receives the same map shape as a card-summary batch.
     */
    private void refreshCard(HaoguInfo.HaoguListInfo data) {
        Map<String, HaoguInfo> multiCard = new HashMap<>();
        multiCard.put(data.title, data);
        cardAdapter.bindContents(multiCard);
    }

    private void loadMultiCardsFromCache() {
        // config is null until initData assigns it; an empty haogu list means there are no cards
        // and nothing to load.
        if (config == null || Util.isEmpty(config.haogu)) {
            return;
        }

        for (HaoguConfig.Haogu haogu : config.haogu) {
            // Only pageType 2 entries are looked up, because requestUpdateSummary is the only path
            // here that writes this cache.
            if (haogu.pageType != 2) {
                continue;
            }
            // The cache read falls back to an empty string; whenever parsing yields null the card
            // is left as it is.
            HaoguInfo.HaoguListInfo info = loadCachedMultiCard(haogu.id);
            if (info != null) {
                refreshCard(info);
            }
        }
    }

    /**
     * Inserts one ad card at the position named by the ad's buttonText, read as a 1-based index
     * and capped at getCount(); if the text is not a whole number the exception is caught and the
     * card goes at index 1, right after the first card. Example: buttonText "3" gives index 2, and
     * with only two cards min(2, 2) puts the ad at the end.
     */
    public void addAdvertisement(AdvertisementsInfo advertisementsInfo) {
        // With no cards there is nothing to place the ad beside, so it is dropped.
        if (Util.isEmpty(cardAdapter.getItems())) {
            return;
        }
        int position = 1;
        try {
            String buttonText = advertisementsInfo.buttonText;
            int insertPosition = Integer.valueOf(buttonText) - 1;
            position = Math.min(insertPosition, cardAdapter.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HaoguHomeCardAdapter.CardItem item = new HaoguHomeCardAdapter.CardItem();
        item.type = HaoguHomeCardAdapter.CardItem.TYPE_AD;
        item.content = new HaoguInfo.AdInfo(advertisementsInfo);

        // Goes straight into the adapter's backing list; removeAdvertisements later finds these
        // cards by their AdInfo content.
        cardAdapter.getItems().add(position, item);
    }

    /**
     * Reads the JSON that requestUpdateSummary stored under CACHE_MULTICARD_ plus the same id; the
     * key prefix must stay identical in both places.
     */
    public HaoguInfo.HaoguListInfo loadCachedMultiCard(String modelId) {
        String key = "CACHE_MULTICARD_" + modelId;
        String json = Util.getDBHelper().getString(key, "");
        return HaoguInfo.HaoguListInfo.parse(json);
    }

    /**
     * Writes HaoguConfig back to its file; nothing in this class changes config, so edits made
     * elsewhere are persisted by calling this.
     */
    public void saveConfig() {
        HaoguConfig.updateConfigFile();
    }

    /**
     * Expects result.data to be the HaoguListInfo built by requestUpdateSummary, whose title is
     * the requested entry id.
     */
    public void onUpdateSummaryResult(ApiResult result) {
        HaoguInfo.HaoguListInfo info = (HaoguInfo.HaoguListInfo) result.data;
        refreshCard(info);
    }

    /**
     * Expects the list of HaoguDetail built by requestCardSummary; each detail is keyed by remark,
     * which holds the model id the server returned, so two details with the same model leave only
     * the later one in the map.
     */
    public void onCardSummaryResult(ApiResult result) {
        ArrayList<HaoguInfo.HaoguDetail> list = (ArrayList<HaoguInfo.HaoguDetail>) result.data;
        Map<String, HaoguInfo> content = new HashMap<>();
        for (HaoguInfo.HaoguDetail item : list) {
            content.put(item.remark, item);
        }
        cardAdapter.bindContents(content);
    }

    public void removeAdvertisements() {
        // Removes through the iterator so the list can shrink during traversal without a
        // ConcurrentModificationException; every card whose content is an AdInfo goes, whatever
        // its position.
        Iterator<HaoguHomeCardAdapter.CardItem> iterator = cardAdapter.getItems().iterator();
        while (iterator.hasNext()) {
            HaoguHomeCardAdapter.CardItem item = iterator.next();
            if (item.content instanceof HaoguInfo.AdInfo) {
                iterator.remove();
            }
        }
    }

    /**
     * Fetches fresh data from the server: all pageType 1 ids are sent together in one card-summary
     * request, and each pageType 2 id gets its own update-summary request; entries of any other
     * type are not requested. Unlike loadMultiCardsFromCache it does not check config for null, so
     * initData must have run.
     */
    public void loadMultiCardsFromCacheAll() {
        if (Util.isEmpty(config.haogu)) {
            return;
        }

        List<String> modelIds = new ArrayList<>();
        List<String> multiIds = new ArrayList<>();
        for (HaoguConfig.Haogu haogu : config.haogu) {
            if (haogu.pageType == 1) {
                modelIds.add(haogu.id);
            } else if (haogu.pageType == 2) {
                multiIds.add(haogu.id);
            }
        }

        if (modelIds.size() > 0) {
            // Only onNext acts on the result; a failure reaches the empty onError and leaves the
            // cards as they are.
            requestCardSummary(modelIds.toArray(new String[]{}), new Observer<ApiResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ApiResult apiResult) {
                    onCardSummaryResult(apiResult);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        if (multiIds.size() > 0) {
            for (String multiId : multiIds) {
                // Each call carries its own id, used both as the card title and as the cache key,
                // so results for different entries land under different keys.
                requestUpdateSummary(multiId, new Observer<ApiResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResult apiResult) {
                        onUpdateSummaryResult(apiResult);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    /**
     * Requests update summaries for the current user, converts them into a HaoguListInfo titled
     * with id, caches it and hands the ApiResult to o on the main thread. The request body carries
     * only uid and token; id is used just to label and cache the result.
     */
    public void requestUpdateSummary(String id, Observer<ApiResult> o) {
        UpdateSummaryRequest.UpdateSummary_Request request = new UpdateSummaryRequest.UpdateSummary_Request();
        request.setUid(UserManager.getInstance().getUid());
        request.setToken(UserManager.getInstance().getToken());

        HttpRequest<UpdateSummaryRequest.UpdateSummary_Request> haoguRequest = new HttpRequest<>();
        haoguRequest.applyConfig(ProtocolIDs.Haogu.HAOGU_UPDATE_SUMMARY);
        haoguRequest.setProtobufBody(request);

        // Parsing and mapping run on the io scheduler; only the cache write and the observer run
        // on the main thread.
        requestWithTag(haoguRequest, AppContextHolder.getInstance())
                .observeOn(Schedulers.io())
                .flatMap(data -> {
                    try {
                        BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(data.getBody());
                        // A non-zero base code and a protobuf parse failure both end in the same
                        // ApiException -200001, so the observer cannot tell them apart.
                        if (response.result.getCode() == 0) {
                            return Observable.just(UpdateSummaryResponse.UpdateSummary_Response.parseFrom(response.detail.getValue()));
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }

                    return Observable.error(new ApiException(-200001, "HAOGU_UPDATE_SUMMARY base response error"));
                })
                .flatMap(response -> {
                    ApiResult result = new ApiResult();
                    // Defaults to -1, so a response without output still reaches the observer as
                    // an ApiResult with code -1 and no data rather than as an error.
                    result.code = -1;

                    if ((response != null && response.output != null)) {
                        HaoguInfo.HaoguListInfo info = new HaoguInfo.HaoguListInfo();
                        info.title = id;
                        info.items = new ArrayList<>();
                        // Server fields are mapped crosswise rather than by name: number becomes
                        // count, type becomes mode, img goes into remark and url into subtitle, so
                        // card views must read them from these fields.
                        for (UpdateSummaryResponse.UpdateSummary_Response.Summary summary : response.output) {
                            HaoguInfo.StrategySummary item = new HaoguInfo.StrategySummary();
                            item.count = summary.getNumber();
                            item.time = summary.getTime();
                            item.title = summary.getName();
                            item.mode = summary.getType();
                            item.remark = summary.getImg();
                            item.subtitle = summary.getUrl();

                            info.items.add(item);
                        }

                        result.data = info;
                        result.code = 0;
                    }

                    return Observable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    // Only a successful result is cached, so a failed refresh keeps the previous
                    // cached JSON for the next initData.
                    if (result.code == 0) {
                        String key = "CACHE_MULTICARD_" + id;
                        Util.getDBHelper().putString(key, ((HaoguInfo.HaoguListInfo) result.data).toJson());
                    }
                })
                .subscribe(o);
    }

    /**
     * Fetches summaries for all given model ids in one request and delivers a list with one
     * HaoguDetail per returned summary on the main thread; unlike requestUpdateSummary, nothing is
     * cached.
     */
    public void requestCardSummary(String[] models, Observer<ApiResult> o) {
        CardSummaryRequest.CardSummary_Request request = new CardSummaryRequest.CardSummary_Request();
        request.model = models;
        request.setToken(UserManager.getInstance().getToken());
        request.setUid(UserManager.getInstance().getUid());

        HttpRequest<CardSummaryRequest.CardSummary_Request> haoguRequest = new HttpRequest<>();
        haoguRequest.applyConfig(ProtocolIDs.Haogu.HAOGU_CARD_SUMMARY);
        haoguRequest.setProtobufBody(request);

        requestWithTag(haoguRequest, AppContextHolder.getInstance())
                .observeOn(Schedulers.io())
                .flatMap(data -> {
                    try {
                        BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(data.getBody());
                        if (response.result.getCode() == 0) {
                            return Observable.just(CardSummaryResponse.CardSummary_Response.parseFrom(response.detail.getValue()));
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }

                    return Observable.error(new ApiException(-200001, "HAOGU_CARD_SUMMARY base response error"));
                })
                .flatMap(response -> {
                    ApiResult result = new ApiResult();
                    result.code = -1;

                    // A missing output yields code -1 with no data, as in requestUpdateSummary.
                    if ((response != null && response.output != null)) {
                        List<HaoguInfo.HaoguDetail> items = new ArrayList<>();
                        for (CardSummaryResponse.CardSummary_Response.Summary output : response.output) {
                            HaoguInfo.HaoguDetail haoguDetail = new HaoguInfo.HaoguDetail();
                            // Fields are mapped crosswise here too: url fills stockCode, img fills
                            // stockName, the model id fills remark and name fills source.
                            haoguDetail.subtitle = output.getContent();
                            haoguDetail.stockCode = output.getUrl();
                            haoguDetail.stockName = output.getImg();
                            haoguDetail.remark = output.getModel();
                            haoguDetail.source = output.getName();
                            haoguDetail.time = output.getTime();
                            haoguDetail.title = output.getTitle();
                            haoguDetail.type = output.getType();
                            haoguDetail.goods = new ArrayList<>();

                            // Each quote becomes a Goods with price in field 6, close in field 106
                            // and the ratio computed from those two in field 85; all three are
                            // stored as strings made by appending the number to an empty string.
                            if (Util.isNotEmpty(output.goods)) {
                                for (CardSummaryResponse.CardSummary_Response.Summary.GoodsQuote quote : output.goods) {
                                    Goods goods = new Goods(quote.getStock(), quote.getName(), quote.getCode());
                                    goods.setExchange(quote.getExchange());
                                    goods.setCategory(quote.getCategory());
                                    goods.setValue(6/*最新*/, quote.getPrice() + "");
                                    goods.setValue(106, quote.getClose() + "");
                                    double changeRatio = DataUtils.calculateChangeRatio(quote.getPrice(), quote.getClose());
                                    goods.setValue(85/*涨跌幅*/, changeRatio + "");

                                    haoguDetail.goods.add(goods);
                                }
                            }

                            items.add(haoguDetail);
                        }

                        result.data = items;
                        result.code = 0;
                    }

                    return Observable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }
}
