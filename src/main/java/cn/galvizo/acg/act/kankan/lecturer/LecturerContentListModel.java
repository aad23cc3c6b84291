/*
 * Holds the KankanItemEntity list for one lecturer, or for one column, and fetches it page by
 * page. initData reads the id and the list type from the Bundle and builds an adapter over the
 * same items list. Appending to items therefore changes what the adapter shows once it is
 * notified. requestContentList sends the timeId of the last held item as lastid and picks the
 * column or the lecturer endpoint by listType. It parses on io, converts and appends on the main
 * thread, and then reports code 1 for an empty page and 0 otherwise.
 */
package cn.galvizo.acg.act.kankan.lecturer;

import android.os.Bundle;

import cn.galvizo.acg.act.kankan.KankanContentListAdapter;
import cn.galvizo.acg.act.kankan.KankanItemEntity;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanColumnContentListResponse;
import cn.galvizo.acg.data.protocol.webapi.kankan.KankanContentListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师文章viewModel
 */
public class LecturerContentListModel extends BaseViewModel {
    // 讲师id
    public int lecturerId;
    /**
     * 0 lists a lecturer's contents and 1 a column's; it comes from "lecturer_list_type" and
     * defaults to 0 when that key is absent.
     */
    private int listType = 0;

    public List<KankanItemEntity> items;

    public KankanContentListAdapter adapter;

    public LecturerContentListModel(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();

        if (bundle != null && bundle.containsKey("lecturer_id")) {
            lecturerId = bundle.getInt("lecturer_id");
        }

        if (bundle != null && bundle.containsKey("lecturer_list_type")) {
            listType = bundle.getInt("lecturer_list_type");
        }

        items = new ArrayList<>();
        // The adapter is given the items list itself, so appendItems and removals on items reach
        // it directly.
        adapter = new KankanContentListAdapter(items, false);
        adapter.setChannel("LECTURER");
    }

    public void requestContentList(Observer<ApiResult> callback) {
        JSONObject data = new JSONObject();
        data.put("lecturerId", lecturerId);

        // Cursor for paging: with an empty list lastid is 0, which is how a first page is
        // requested after the page clears items. If the last held entry has timeId 5000, lastid is
        // 5000.
        long lastId = 0;
        if (!Util.isEmpty(items)) {
            lastId = items.get(items.size() - 1).contentItem.timeId;
        }
        data.put("lastid", lastId);

        HttpRequest request = new HttpRequest<>();
        // In column mode the body carries lecturerId and also columnId with the same value. The
        // early return keeps the lecturer request from also being sent.
        if (listType == 1) {
            // lecturerId holds a column's id here
            data.put("columnId", lecturerId);
            request.setJsonBody(data.toJSONString());
            request.setContentType("application/json");
            // path not given in the tree
            request.setProtocolId("kankan/kankan/ColumnContentList");
            requestWithTagThird(request, AppContextHolder.getContext())
                    .observeOn(Schedulers.io())
                    .flatMap(s -> Util.parseWebResponse(s, KankanColumnContentListResponse.class))
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(response -> Observable.fromIterable(response.detail).map(item -> new KankanItemEntity(item.content)).toList().toObservable())
                    .map(this::appendItems)
                    .subscribe(callback);
            return;
        }
        request.setProtocolId("kankan/kankan/LecturerContentList");
        request.setJsonBody(data.toJSONString());
        request.setContentType("application/json");

        requestWithTagThird(request, AppContextHolder.getContext())
                .observeOn(Schedulers.io())
                //解析,集合转为observable，再转化为KankanItemEntity对象的集合
                .flatMap(s -> Util.parseWebResponse(s, KankanContentListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())//集合的每一个对象转换为kankanItemEntity
                .flatMap(response -> Observable.fromIterable(response.detail).map(KankanItemEntity::new).toList().toObservable())
                .map(this::appendItems)
                .subscribe(callback);
    }

    /**
     * Runs on the main thread after observeOn, so items changes on the same thread the adapter
     * reads it from. A page with 0 entries gives code 1 (end); a page with 3 entries gives 0.
     */
    private ApiResult appendItems(List items) throws Exception {
        this.items.addAll(items);
        return new ApiResult(Util.isEmpty(items) ? 1 : 0);
    }
}
