package cn.galvizo.acg.act.kankan.column.list;

import android.os.Bundle;

import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * One lecturer's columns; the lecturer id comes from the page arguments ("lecturer_id").
 */
public class LecturerColumnViewModel extends BaseViewModel {
    public int lecturerId;

    public KankanLecturerColumnListAdapter adapter;

    public LecturerColumnViewModel(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey("lecturer_id")) {
            // A missing key leaves lecturerId at 0. The extra must be put as an int, because
            // Bundle.getInt returns 0 for a value of another type.
            lecturerId = bundle.getInt("lecturer_id");
        }
        adapter = new KankanLecturerColumnListAdapter(new ArrayList<>());
    }

    /**
     * Loads the whole list in one request and puts it in the adapter's data; the caller notifies.
     */
    public void requestColumns(Observer<ColumnListResponse> callback) {
        JSONObject data = new JSONObject();
        data.put("lecturerId", lecturerId);

        HttpRequest request = new HttpRequest<>();
        // path not given in the tree
        request.setProtocolId("kankan/kankan/LecturerColumnList");
        request.setJsonBody(data.toJSONString());
        request.setContentType("application/json");

        // The adapter data changes on the main thread before the callback's onNext runs. Nothing
        // is notified here.
        requestWithTagThird(request, AppContextHolder.getContext())
                .observeOn(Schedulers.io())
                .flatMap(s -> Util.parseWebResponse(s, ColumnListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    // Each response replaces the whole list, and a response without detail empties
                    // it. An error leaves the previous rows.
                    adapter.getData().clear();
                    if (Util.isNotEmpty(response.detail)) {
                        adapter.getData().addAll(response.detail);
                    }
                })
                .subscribe(callback);
    }
}
