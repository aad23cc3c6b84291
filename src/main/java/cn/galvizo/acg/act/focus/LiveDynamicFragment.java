/*
 * Holds the data behind a screen of ads, a live room list and a featured room list, each loaded by
 * its own request that parses on an io thread and updates shared lists on the main thread.
 * liveRooms is the list LiveDynamicAdapter shows, and featuredRooms is the observable list inside
 * LiveRoomBindingAdapter, so changing those lists is what updates the views. loadLiveRooms sends
 * nothing while pageMode is non-zero, and it passes a reply on only when a hash of the rooms'
 * freshContent differs from the last one. The static helpers build a room's strategy URL and
 * decide room access, and LiveRoomBindingAdapter calls isAccessible for each row.
 */
package cn.galvizo.acg.act.focus;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.config.CommonConfig;
import cn.galvizo.acg.data.protocol.webapi.ad.AdResponse;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListResponse;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.HashUtils;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveDynamicFragment extends BaseViewModel {

	private int pageMode = 0;//非0时不请求直播间列表

	/**
	 * Empty until the first non-empty live room list is applied, so that first list always counts
	 * as changed.
	 */
	private String lastContentHash = "";
	
	public List<AdvertisementsInfo> ads;//广告列表
	public List<LiveRoomListItem> liveRooms;//直播列表

	public LiveDynamicAdapter adapter;

	public ObservableArrayList<LiveRoomListItem> featuredRooms;
	public ObservableField<LiveRoomBindingAdapter> bindingAdapterField;


	/**
	 * Uses the configured liveroom URL when it is set and non-empty, otherwise the built-in path,
	 * then fills {id} with the room's clientStrategyId.
	 */
	public static String buildStrategyUrl(LiveRoomListItem item){
		String url = "html/indicator-order/views/index.html?strategyId={id}&token={token}";
		if (CommonConfig.getInstance().buyurl != null && !TextUtils.isEmpty(CommonConfig.getInstance().buyurl.liveroom)) {
			url = CommonConfig.getInstance().buyurl.liveroom;
		}
		return RequestUrl.webStaticHost + url.replace("{id}", String.valueOf(item.clientStrategyId));
	}

	public static int getPurchaseStatus(LiveRoomListItem item){
		// Example: clientStrategyId 12 gives the key "liveroom:live:12".
		String key = "liveroom:live:" + item.clientStrategyId;
		return AccessManager.getInstance().getAccessStatus(key);
	}

	public static boolean isAccessible(LiveRoomListItem item) {
		// Free rooms (needRmb 0) are accessible whatever their status; paid ones need status 1.
		return (item.needRmb == 0 || getPurchaseStatus(item) == 1);
	}

	@Override
	public void initData() {
		ads = new ArrayList<>();
		liveRooms = new ArrayList<>();
		featuredRooms = new ObservableArrayList<>();

		// The adapter is built on this same list instance, so later updates must change liveRooms
		// in place rather than assign a new list.
		adapter = new LiveDynamicAdapter(liveRooms);
		adapter.setEnableLoadMore(false);

		// The binding adapter wraps featuredRooms itself, so rows follow changes made to that
		// list.
		bindingAdapterField = new ObservableField<>(new LiveRoomBindingAdapter(featuredRooms));
	}


	public void setPageMode(int pageMode){
		this.pageMode = pageMode;
	}

	public void loadAds(Observer<ApiResult> observer) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("location", "kdlbtp");

		HttpRequest r = new HttpRequest();
		r.setProtocolId("message/activity/Advertisements");
		r.setJsonBody(jsonObject.toJSONString());

		RequestBuilder.requestWeb(r, AppContextHolder.getToken())
				.observeOn(Schedulers.io())
				.flatMap(response -> Util.parseWebResponse(response, AdResponse.class))
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(response -> handleAdResponse(response))
				.subscribe(observer);
	}

	/**
	 * Code 0 whenever detail is present, even when it is empty, which leaves ads empty; a missing
	 * response or detail keeps the old ads and reports -1.
	 */
	private Observable handleAdResponse(AdResponse response) throws Exception {
		ApiResult apiResult = new ApiResult();
		apiResult.code = -1;
		if (response != null && response.detail != null) {
			apiResult.code = 0;
			ads.clear();
			if (response.detail.size() > 0) {
				ads.addAll(response.detail);
			}
		}
		return Observable.just(apiResult);
	}

	/**
	 * 请求直播间列表，内容无变化时不通知
	 */
    public void loadLiveRooms(Observer observer) {
    	// Returns before subscribing, so in this mode the observer gets no callbacks at all.
    	if(pageMode != 0){
			return;
		}

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", 3);

        HttpRequest r = new HttpRequest();
        r.setProtocolId("SmartInvestment/LiveRoom/List");
        r.setJsonBody(jsonObject.toJSONString());

        RequestBuilder.requestWeb(r, AppContextHolder.getToken())
                .observeOn(Schedulers.io())
                .flatMap(result -> Util.parseWebResponse(result, LiveRoomListResponse.class))
                .filter(response -> hasContentChanged(response))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    updateLiveRooms(response);
                })
                .subscribe(observer);
    }

    public void loadFeaturedRooms(Observer observer) {

        JSONObject jsonObject = new JSONObject();
        // The featured list is requested with type 0, the main list with type 3.
        jsonObject.put("type", 0);

        HttpRequest r = new HttpRequest();
        r.setProtocolId("SmartInvestment/LiveRoom/List");
        r.setJsonBody(jsonObject.toJSONString());

        RequestBuilder.requestWeb(r, AppContextHolder.getToken())
                .observeOn(Schedulers.io())
                .flatMap(result -> Util.parseWebResponse(result, LiveRoomListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    updateFeaturedRooms(response);
                })
                .subscribe(observer);
    }

    private boolean hasContentChanged(LiveRoomListResponse response) throws Exception {
        boolean isChanged = false;
        if(pageMode != 0){
            return isChanged;
        }
		// A missing or empty list counts as unchanged and leaves the stored hash alone.
		if (response != null && response.detail != null && response.detail.size() != 0) {
            // 根据各直播间的freshContent摘要判断内容是否有更新
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < response.detail.size(); i++) {
                sb.append(response.detail.get(i).freshContent);
            }
            // Only freshContent goes into the hash, so changes to other room fields alone do not
            // get past the filter.
            String contentHash = HashUtils.hash(sb.toString());
            if (TextUtils.isEmpty(lastContentHash) ||
                    !lastContentHash.equals(contentHash)) {
                // 内容更新了
                isChanged = true;
                lastContentHash = contentHash;
            }
        }
        return isChanged;
    }

    private void updateLiveRooms(LiveRoomListResponse response) throws Exception {
        if (response != null && response.detail != null && response.detail.size() > 0) {
            // A change in room count triggers a full refresh; the same count only marks items from
            // adapter position 1 as changed.
            final boolean loadMore = (liveRooms.size() != response.detail.size());
            // 更新列表
            liveRooms.clear();
            liveRooms.addAll(response.detail);
            if(loadMore){
                adapter.notifyDataSetChanged();
            }else{
                adapter.notifyItemRangeChanged(1, liveRooms.size());
            }
        }
    }

    private void updateFeaturedRooms(LiveRoomListResponse response) throws Exception {
        // An empty reply keeps the previous featured rooms rather than clearing them.
        if (response != null && response.detail != null && response.detail.size() > 0) {
            featuredRooms.clear();
            featuredRooms.addAll(response.detail);
        }
    }
}
