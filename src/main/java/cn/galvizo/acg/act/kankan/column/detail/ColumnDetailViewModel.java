package cn.galvizo.acg.act.kankan.column.detail;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnListResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Column detail view model: the column id from the launch extras and the loaded column.
 */
public class ColumnDetailViewModel extends BaseViewModel {
    public int columnId;

    public ObservableField<ColumnDetailData> detailData;

    public ColumnDetailViewModel(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        // start() writes the id as a String.
        if (bundle != null && bundle.containsKey("column_id")) {
            columnId = DataUtils.convertToInt(bundle.getString("column_id"));
        }
        // detailData is created here, so requestColumnDetail must not run before initData.
        detailData = new ObservableField<>();
    }

    /**
     * Loads the column; the first item of the answer becomes detailData.
     */
    public void requestColumnDetail(Observer<ColumnListResponse> callback) {
        JSONObject data = new JSONObject();
        data.put("columnId", columnId);

        HttpRequest request = new HttpRequest<>();
        // path not given in the tree
        request.setProtocolId("kankan/kankan/ColumnDetail");
        request.setJsonBody(data.toJSONString());
        request.setContentType("application/json");

        // The response is parsed on the io scheduler. detailData is set on the main thread in
        // doOnNext, which runs before the callback's onNext, so the callback already sees the new
        // value.
        requestWithTagThird(request, AppContextHolder.getContext())
                .observeOn(Schedulers.io())
                .flatMap(s -> Util.parseWebResponse(s, ColumnListResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    // A missing or empty detail keeps the previous detailData. The callback still
                    // receives the response.
                    if (!Util.isEmpty(response.detail)) {
                        detailData.set(new ColumnDetailData(response.detail.get(0)));
                    }
                })
                .subscribe(callback);
    }
}
