/*
 * Pages a feed of ReDu items into the adapter's list and keeps at most one advertisement item
 * placed in it. loadOlder and loadNewer each send the request from buildFeedRequest, parse the
 * reply on an io thread, then on the main thread merge the items at the end or front, re-place the
 * ad and refresh the adapter before the observer sees the response. Each reply's viewState is
 * stored and sent back with the next feed request, so the two loads share that cursor. initData
 * must run before any load, because every load touches adapter.
 */
package cn.galvizo.acg.act.focus;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.focus.FocusZanReponse;
import cn.galvizo.acg.data.protocol.webapi.focus.ReDuListResponse;
import cn.galvizo.acg.helper.ad.AdManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HotReadFragment extends BaseViewModel {

    public HotReadAdapter adapter;

    /**
     * Cursor from the last feed reply; null until the first reply, and left out of the request
     * body while empty.
     */
    private String viewState;

    public void loadOlder(Observer<ReDuListResponse> observer) {

        // Older pages are requested with direction 2 and their items are added after the current
        // ones.
        int direction = 2;

        String token = AppContextHolder.getToken();
        requestWithTagThird(buildFeedRequest(direction), token)
                .observeOn(Schedulers.io())
                .flatMap(result -> Util.parseWebResponse(result, ReDuListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> appendResponse(response))
                .subscribe(observer);
    }

    public void loadNewer(Observer<ReDuListResponse> observer) {

        boolean emptyList = Util.isEmpty(adapter.getData());
        // An empty list asks with direction 0, a filled one with 1; either way the reply is merged
        // at the front of the list.
        int direction = emptyList ? 0 : 1;

        String token = AppContextHolder.getToken();
        requestWithTagThird(buildFeedRequest(direction), token)
                .observeOn(Schedulers.io())
                .flatMap(result -> Util.parseWebResponse(result, ReDuListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> prependResponse(response))
                .subscribe(observer);
    }



    private void appendResponse(ReDuListResponse response) throws Exception {
        viewState = response.result.viewState;
        // A reply with flush set drops every current item, including any ad item, before the page
        // is merged.
        if(response.detail.flush) adapter.getData().clear();
        adapter.getData().addAll(response.detail.list);
        // Runs after the merge so the ad check sees the combined list; the single
        // notifyDataSetChanged below covers both the merge and any ad move.
        insertAdvertisement(adapter.getData());
        adapter.notifyDataSetChanged();
    }

    private void prependResponse(ReDuListResponse response) throws Exception {
        viewState = response.result.viewState;
        if(response.detail.flush) adapter.getData().clear();
        // The new page goes ahead of all existing items, so an ad item already in the list shifts
        // down by the page size.
        adapter.getData().addAll(0, response.detail.list);
        insertAdvertisement(adapter.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true only when it changed the list: an old ad item removed, a new one inserted at
     * index 4, or both.
     */
    public boolean insertAdvertisement(List<ReDuListResponse.ReDuItem> list) {
        // Lists with fewer than 3 items are left untouched and report false.
        if(Util.isEmpty(list) || list.size() < 3) return false;

        // Search for existing advertisement inside main list
        int existingIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).adInfo != null) {
                existingIndex = i;
                break;
            }
        }

        // Get main advertisement information
        AdvertisementsInfo adInfo = null;
        // Only the first ad registered under "redu" is used.
        if (Util.isNotEmpty(AdManager.getAds("redu"))) {
            adInfo = AdManager.getAds("redu").get(0);
        }

        // Nothing to change
        if (existingIndex == -1 && adInfo == null) {
            return false;
        } else if (existingIndex != -1 && adInfo != null && list.get(existingIndex).id == adInfo.id) {
            return false;
        }

        //Do insertion, remove exists then add new
        if (existingIndex != -1) {
            // Removal happens first, so index 3 read below belongs to the list without the old ad.
            list.remove(existingIndex);
        }

        if (adInfo != null) {
            // Example: ten items with an old ad at index 6 and a new ad id; the old ad is removed,
            // leaving nine, then the new item goes to index 4 with the publishTime of the item at
            // index 3. With no new ad, the old one is only removed.
            list.add(4, createAdItem(adInfo, list.get(3).publishTime));
        }

        return true;
    }

    /**
     * A non-null adInfo is what marks this item as an ad when insertAdvertisement scans the list
     * later.
     */
    private ReDuListResponse.ReDuItem createAdItem(AdvertisementsInfo ad , long publishTime) {
        ReDuListResponse.ReDuItem item = new ReDuListResponse.ReDuItem();
        item.adInfo = ad;
        item.detailUrl = ad.linkUrl;
        item.title = ad.title;
        item.summary = ad.summary;
        item.publishTime = publishTime;
        item.clickNum = 8L;
        item.zanNum = 8L;
        return item;
    }


    private HttpRequest buildFeedRequest(int direction) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/KanDian/GetReDu");

        JSONObject jsonObject = new JSONObject();
        // Each page asks for 20 items.
        jsonObject.put("pageSize", 20);
        if(Util.isNotEmpty(viewState)) jsonObject.put("viewState", viewState);
        jsonObject.put("direction", direction);

        request.setJsonBody(jsonObject.toJSONString());
        return request;
    }

    /**
     * The like result is only parsed and passed on; the list and adapter are not changed here.
     */
    public void zanItem(ReDuListResponse.ReDuItem item, Observer<FocusZanReponse> observer) {
        String token = AppContextHolder.getToken();
        requestWithTagThird(buildZanRequest(item), token)
                .observeOn(Schedulers.io())
                .flatMap(result -> Util.parseWebResponse(result, FocusZanReponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    private HttpRequest buildZanRequest(ReDuListResponse.ReDuItem item) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/KanDian/Zan");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appId",1015002);
        jsonObject.put("newsId", item.id);

        request.setJsonBody(jsonObject.toJSONString());
        return request;
    }


    @Override
    public void initData() {
        adapter = new HotReadAdapter(new ArrayList<>());
    }


}
