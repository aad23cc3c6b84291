/*
 * Loads live rooms into a flat list of adapter rows, either grouped by category or for one room
 * type. Both loads clear emptyFlag, request and parse on an io thread, flatten the reply into
 * LiveRoomAdapterItem rows, then on the main thread replace items and refresh the adapter,
 * emitting an ApiResult with code 0 on success or -1 when there were no rows. items is the list
 * the adapter was built with, so it is changed in place. Loads only clear emptyFlag;
 * updateEmptyFlag is what sets it.
 */
package cn.galvizo.acg.act.focus;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomAdapterItem;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomClassifyItem;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomClassifyResponse;
import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListResponse;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomFragment extends BaseViewModel {

    /**
     * Taken from the bundle's "type" key in initData, stays 0 when the bundle or key is missing,
     * and is sent as the type in loadRooms.
     */
    public int roomType;
    public LiveRoomListAdapter adapter;

    public ObservableBoolean emptyFlag;

    public List<LiveRoomAdapterItem> items;

    public LiveRoomFragment(Bundle bundle) {
        super(bundle);
    }


    @Override
    public void initData() {
        if(getBundle() != null && getBundle().containsKey("type")){
            roomType = getBundle().getInt("type");
        }

        items = new ArrayList<>();
        // The adapter shares this list, so the apply methods clear and refill it rather than
        // replace it.
        adapter = new LiveRoomListAdapter(items);
        adapter.setEnableLoadMore(false);

        emptyFlag = new ObservableBoolean(false);
    }




    /**
     * 加载直播室分类列表
     */
    public void loadClassifies(Observer<ApiResult> observer) {

        // Cleared before the request so a stale empty state is not shown while loading.
        emptyFlag.set(false);

        HttpRequest req = new HttpRequest();
        req.setProtocolId("SmartInvestment/LiveRoom/TypeList");
        req.setContentType("application/json");

        RequestBuilder.requestWeb(req, AppContextHolder.getToken())
                .observeOn(Schedulers.io())
                .flatMap(response -> Util.parseWebResponse(response, LiveRoomClassifyResponse.class))
                .flatMap(response -> {
                    // Example: a category "A" with two rooms followed by one with an empty type
                    // and one room gives [header A, room, room, room]; an empty type adds no
                    // header row.
                    List<LiveRoomAdapterItem> list = new ArrayList<>();
                    if (response != null && response.detail != null && response.detail.size() > 0) {
                        // 重新处理解析适配item数据
                        for (int i = 0; i < response.detail.size(); i++) {
                            LiveRoomClassifyItem classifyItem = response.detail.get(i);
                            if (!TextUtils.isEmpty(classifyItem.type)) {
                                // Row kind 0 carries a category name.
                                list.add(new LiveRoomAdapterItem(
                                        0, classifyItem.type));
                            }
                            if (classifyItem.liveRoomList != null && classifyItem.liveRoomList.size() > 0) {
                                for (int x = 0; x < classifyItem.liveRoomList.size(); x++) {
                                    // Row kind 1 carries a room.
                                    list.add(new LiveRoomAdapterItem(
                                            1, classifyItem.liveRoomList.get(x)));
                                }
                            }
                        }
                    }
                    return Observable.just(list);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> applyClassifyItems(response))
                .subscribe(observer);
    }

    private Observable applyClassifyItems(List<LiveRoomAdapterItem> result) throws Exception {
        ApiResult apiResult = new ApiResult();
        apiResult.code = -1;
        // A result with no rows keeps the previous rows shown and returns code -1.
        if (result != null && result.size() > 0) {
            apiResult.code = 0;
            items.clear();
            items.addAll(result);
            adapter.notifyDataSetChanged();
        }
        return Observable.just(apiResult);
    }

    /**
     * 加载分类的直播间
     */
    public void loadRooms(Observer<ApiResult> observer) {

        emptyFlag.set(false);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", roomType);

        HttpRequest req = new HttpRequest();
        req.setProtocolId("SmartInvestment/LiveRoom/List");
        req.setJsonBody(jsonObject.toJSONString());
        req.setContentType("application/json");

        RequestBuilder.requestWeb(req, AppContextHolder.getToken())
                .observeOn(Schedulers.io())
                .flatMap(response -> Util.parseWebResponse(response, LiveRoomListResponse.class))
                .flatMap(response -> {
                    // Every room becomes a kind 1 row; no category headers appear in this mode.
                    List<LiveRoomAdapterItem> list = new ArrayList<>();
                    if (response != null && response.detail != null && response.detail.size() > 0) {
                        // 重新处理解析适配item数据
                        for (int i = 0; i < response.detail.size(); i++) {
                            list.add(new LiveRoomAdapterItem(1, response.detail.get(i)));
                        }
                    }
                    return Observable.just(list);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> applyRoomItems(response))
                .subscribe(observer);
    }

    private Observable applyRoomItems(List<LiveRoomAdapterItem> result) throws Exception {
        ApiResult apiResult = new ApiResult();
        apiResult.code = -1;
        if (result != null && result.size() > 0) {
            apiResult.code = 0;
            items.clear();
            items.addAll(result);
            adapter.notifyDataSetChanged();
        }
        return Observable.just(apiResult);
    }


    /**
     * Must run after a load finishes, because the loads only ever set emptyFlag to false.
     */
    public void updateEmptyFlag(){
        if (items == null || items.size() == 0) {
            emptyFlag.set(true);
        } else {
            emptyFlag.set(false);
        }
    }
}
