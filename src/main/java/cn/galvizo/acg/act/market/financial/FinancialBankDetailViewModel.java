/*
 * Loads one bank wealth-product detail and exposes it to data binding. initData must have run, and
 * setId must supply the product id, before loadDetail is called. loadDetail posts that id to the
 * bank detail endpoint and parses and checks the reply on an io thread. It then stores the parsed
 * goods in detail on the main thread, before the caller's observer sees the response. formatDate
 * and formatNullableDate render epoch-millisecond values with the pattern built in initData.
 */
package cn.galvizo.acg.act.market.financial;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialBankDetailResponse;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialBankGoods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 银行理财详情 ViewModel。 */
public class FinancialBankDetailViewModel extends BaseViewModel {
    /**
     * Null until initData runs, and set only by applyDetail, so it holds no goods until a load
     * succeeds.
     */
    public ObservableField<FinancialBankGoods> detail;
    private String id;
    private SimpleDateFormat dateFormat;

    public void loadDetail(Observer<FinancialBankDetailResponse> observer) {
        requestDetail(AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(
                        request -> {
                            // Parsing runs on the io scheduler switched to just above, which keeps
                            // JSON work off the main thread.
                            FinancialBankDetailResponse response =
                                    JSON.parseObject(
                                            request.getBody(), FinancialBankDetailResponse.class);
                            // Any non-zero result code becomes an ApiException whose message joins
                            // code and text, e.g. code 3 with msg "bad" gives "3:bad". The
                            // observer then gets onError and applyDetail is skipped.
                            if (response.result.code != 0) {
                                return Observable.error(
                                        new ApiException(
                                                -1,
                                                response.result.code + ":" + response.result.msg));
                            }
                            return Observable.just(response);
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::applyDetail)
                .subscribe(observer);
    }

    private Observable<HttpRequest> requestDetail(String tag) {
        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("news/Financing/bank");
        JSONObject body = new JSONObject();
        // The id comes from setId, and loadDetail does not check that it was set.
        body.put("id", id);
        request.setJsonBody(body.toJSONString());
        request.setContentType("application/json");
        return requestWithTagThird(request, tag);
    }

    private void applyDetail(FinancialBankDetailResponse response) throws Exception {
        detail.set(response.detail);
    }

    @Override
    public void initData() {
        detail = new ObservableField<>();
        dateFormat = DateUtils.getFormat("yyyy年M月d日");
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String formatDate(long value) {
        return dateFormat.format(new Date(value));
    }

    public String formatNullableDate(Long value) {
        // A null value is formatted as time 0 rather than returned empty, so callers always get a
        // date string.
        if (value == null) {
            return formatDate(0);
        }
        return dateFormat.format(new Date(value));
    }
}
