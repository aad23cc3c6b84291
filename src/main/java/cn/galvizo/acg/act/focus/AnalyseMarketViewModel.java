/*
 * Keeps a paged list of market-analysis items in the adapter's data list, fetches pages from the
 * GetJiePan protocol and sends likes through the Zan protocol. Each list request echoes the
 * viewState cursor returned by the previous response, so the outcome depends on the order in which
 * responses arrive, and initData must run before any load because the handlers use the adapter.
 * Both list paths store the new cursor, clear the list when the server sets flush, merge the new
 * items, re-place one advertisement item through insertAd and then notify the adapter. Parsing is
 * observed on the io scheduler, and list changes happen on the main thread before the caller's
 * observer sees the response.
 */
package cn.galvizo.acg.act.focus;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.focus.AnalyseMarketListResponse;
import cn.galvizo.acg.data.protocol.webapi.focus.FocusZanReponse;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AnalyseMarketViewModel extends BaseViewModel {

    /**
     * Created in initData; its data list is the one list that both response handlers and insertAd
     * change in place.
     */
    public AnalyseMarketAdapter adapter;
    /**
     * Paging cursor copied from each list response and sent with the next request; it is null
     * until the first response arrives, so the first request leaves it out.
     */
    private String viewState;

    /**
     * Runs through doOnNext on the main thread before the caller's observer; new items are
     * appended after the existing ones unless flush has cleared them first.
     */
    private void onRefreshResponse(AnalyseMarketListResponse response) throws Exception {
        viewState = response.result.viewState;
        if (response.detail.flush) {
            adapter.getData().clear();
        }

        adapter.getData().addAll(response.detail.list);
        insertAd(adapter.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike the refresh handler, this one puts new items at the head of the list (index 0), ahead
     * of existing ones; when flush is set the list is emptied first, so the result matches a
     * refresh.
     */
    private void onLoadMoreResponse(AnalyseMarketListResponse response) throws Exception {
        viewState = response.result.viewState;
        if (response.detail.flush) {
            adapter.getData().clear();
        }
        adapter.getData().addAll(0, response.detail.list);
        insertAd(adapter.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the advertisement's fields into the list item shape so the adapter can render it like
     * any other entry; insertAd later recognises this item by its non-null adInfo.
     */
    private AnalyseMarketListResponse.AnalyseMarketItem toAdItem(AdvertisementsInfo ad) {
        AnalyseMarketListResponse.AnalyseMarketItem adItem = new AnalyseMarketListResponse.AnalyseMarketItem();

        adItem.adInfo = ad;
        adItem.detailUrl = ad.linkUrl;
        adItem.strategyName = ad.buttonText;
        adItem.title = ad.title;
        adItem.summary = ad.summary;
        adItem.strategyImg = ad.imageUrl;
        adItem.createTime = ad.createTime;
        adItem.zanNum = 8;
        adItem.clickNum = 8;

        return adItem;
    }

    /**
     * Replaces the first item that carries adInfo with the first "jiepan" ad from AdManager and
     * returns whether the list changed. It returns false for an empty list, when there is neither
     * an ad item nor an available ad, or when the existing ad item already has the current ad's
     * id. Example: with five plain items and an ad available, the ad goes in at index 2 and the
     * method returns true.
     */
    public boolean insertAd(List<AnalyseMarketListResponse.AnalyseMarketItem> items) {
        if (!Util.isEmpty(items) && items.size() >= 1) {
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                AnalyseMarketListResponse.AnalyseMarketItem item = items.get(i);
                if (item.adInfo != null) {
                    index = i;
                    break;
                }
            }

            // Only the first ad in the "jiepan" list is used; the others are ignored.
            AdvertisementsInfo ad = Util.isNotEmpty(AdManager.getAds("jiepan")) ? AdManager.getAds("jiepan").get(0) : null;

            if (index == -1 && ad == null) {
                return false;

            } else if (index != -1 && ad != null) {
                // The same ad is already in the list, so its position is kept and nothing changes.
                if (items.get(index).id == ad.id) {
                    return false;
                }
            }

            // Removal comes before the insert index is worked out, so min(2, size) uses the
            // shortened size. Example: with two items and the old ad at index 0, one item is left
            // and the new ad goes in at index 1.
            if (index != -1) {
                items.remove(index);
            }
            
            if (ad != null) {
                // the ad goes to the third slot, or to the end of a shorter list
                items.add(Math.min(2, items.size()), toAdItem(ad));
            }
            
            return true;
        }

        return false;
    }

    /**
     * Every list request asks for 20 items in the direction the caller picks, and it carries
     * viewState only when that value is non-empty.
     */
    private HttpRequest buildListRequest(int direction) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/KanDian/GetJiePan");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", 20);
        if (Util.isNotEmpty(viewState)) {
            jsonObject.put("viewState", viewState);
        }
        jsonObject.put("direction", direction);

        request.setJsonBody(jsonObject.toJSONString());
        return request;
    }

    /**
     * Identifies the liked item by sending its id as newsId.
     */
    private HttpRequest buildZanRequest(AnalyseMarketListResponse.AnalyseMarketItem item) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("SmartInvestment/KanDian/Zan");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appId", 1015001);
        jsonObject.put("newsId", item.id);
        request.setJsonBody(jsonObject.toJSONString());

        return request;
    }

    /**
     * Sends direction 2 and hands the parsed response to onRefreshResponse before the observer
     * sees it.
     */
    public void loadLatest(Observer<AnalyseMarketListResponse> observer) {
        HttpRequest req = buildListRequest(2);
        String tag = AppContextHolder.getRequestTag();
        requestWithTagThird(req, tag)
                .observeOn(Schedulers.io())
                .flatMap(
                        (Function<HttpRequest, ObservableSource<AnalyseMarketListResponse>>)
                                result -> Util.parseWebResponse(result, AnalyseMarketListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onRefreshResponse)
                .subscribe(observer);
    }

    public void loadMore(Observer<AnalyseMarketListResponse> observer) {
        // Direction is 1 when the adapter already holds items and 0 when it is empty, so the first
        // load on an empty list uses a different direction.
        boolean hasData = Util.isEmpty(adapter.getData()) ? false : true;
        int direction = hasData ? 1 : 0;
        HttpRequest req = buildListRequest(direction);
        String tag = AppContextHolder.getRequestTag();
        requestWithTagThird(req, tag)
                .observeOn(Schedulers.io())
                .flatMap(
                        (Function<HttpRequest, ObservableSource<AnalyseMarketListResponse>>)
                                result -> Util.parseWebResponse(result, AnalyseMarketListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onLoadMoreResponse)
                .subscribe(observer);
    }

    /** 点赞 */
    public void likeItem(
            AnalyseMarketListResponse.AnalyseMarketItem item, Observer<FocusZanReponse> observer) {
        HttpRequest req = buildZanRequest(item);
        String tag = AppContextHolder.getRequestTag();
        requestWithTagThird(req, tag)
                .observeOn(Schedulers.io())
                .flatMap(
                        (Function<HttpRequest, ObservableSource<FocusZanReponse>>)
                                result -> Util.parseWebResponse(result, FocusZanReponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Must run before any load or insertAd call, because they all read adapter.getData().
     */
    @Override
    public void initData() {
        adapter = new AnalyseMarketAdapter(new ArrayList<>());
    }
}
