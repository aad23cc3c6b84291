/*
 * Loads a portfolio's trade records page by page and exposes them to data binding. initData reads
 * the portfolio id from the bundle and binds the adapter to the records list. requestRecords asks
 * the server for the next 30 records, starting at the current list size, and unwraps the base
 * protobuf envelope. It then hands the inner response to buildRecords, which appends the rows and
 * reports the outcome through an ApiResult. Because the offset is records.size(), initData must
 * run before the first request, and records must only grow between calls for paging to stay in
 * order.
 */
package cn.galvizo.acg.act.motif;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.GetPortfolioOperationRequest;
import nano.GetPortfolioOperationResponse;

public class ExchangeRecordViewModel extends BaseViewModel {
    public ObservableInt loadState;
    /**
     * Shared with the adapter created in initData, so rows appended by buildRecords reach the
     * adapter without a new list being passed.
     */
    public ObservableArrayList<SectionGroupExchangeRecord> records;
    public ExchangeRecordAdapter adapter;
    public int portfolioId;

    public ExchangeRecordViewModel(Bundle bundle) {
        super(bundle);
    }

    @Override public void initData() {
        loadState = new ObservableInt(0);
        // A missing key yields 0 from Bundle.getInt, so requests would then be sent with portfolio
        // id 0.
        portfolioId = getBundle().getInt(ExchangeRecordAct.groupIdKey);
        records = new ObservableArrayList<>();
        adapter = new ExchangeRecordAdapter(records);
    }

    /**
     * Turns one page of operations into SectionGroupExchangeRecord rows and an ApiResult code. The
     * code is -1 when the response is null, 1 when fewer than 30 operations came back (for example
     * 12), and 0 for a full page of 30 or more.
     */
    private Observable buildRecords(final GetPortfolioOperationResponse.GetPortfolioOperation_Response response) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;
        if (response != null) {
            int count = response.operation.length;
            if (count > 0) {
                List<SectionGroupExchangeRecord> items = new ArrayList<>(count);
                // At most 30 rows are taken per page, matching the request size; if 35 came back,
                // the last 5 are dropped while the code still reports a full page.
                for (int i = 0; i < count && i < 30; i++) {
                    GetPortfolioOperationResponse.GetPortfolioOperation_Response.Operation operation = response.operation[i];
                    SectionGroupExchangeRecord record = new SectionGroupExchangeRecord();
                    record.goods = new Goods(operation.getStockCode(), operation.getStockName(), operation.getCodeName(),
                        operation.getExchange(), operation.getCategory());
                    record.status = operation.getStatuscode();
                    record.orderTime = operation.getEntrusttime();
                    record.dealTime = operation.getDealtime();
                    record.tradeFlag = operation.getBizflag();
                    record.exchangeType = operation.getBizmsg();
                    record.currentPrice = operation.getEntrustprice();
                    record.dealPrice = operation.getDealprice();
                    record.fromValue = operation.getStkpospre();
                    record.toValue = operation.getStkposdst();

                    items.add(record);
                }
                // Appended in one call after the loop, so list observers get a single range insert
                // rather than one change per row.
                records.addAll(items);
            }
            if (count < 30) {
                result.code = 1;
            } else {
                result.code = 0;
            }
        }
        return Observable.just(result);
    }

    /**
     * Fetches the next page and delivers buildRecords' ApiResult to the observer on the main
     * thread. On failure it delivers an ApiException: code -1 when the envelope's result code is
     * nonzero or the inner message parses to null, and -200001 when either protobuf fails to
     * parse.
     */
    public void requestRecords(Observer<ApiResult> observer) {
        GetPortfolioOperationRequest.GetPortfolioOperation_Request request = new GetPortfolioOperationRequest.GetPortfolioOperation_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUid(UserManager.getInstance().getUid());
        request.setPid(portfolioId);
        request.setStartdate(20170101);
        request.setEnddate(0);
        request.setEntrustNo(0L);
        request.setFilterBS(0);
        request.setFilterDeal(0);
        // The offset equals the rows already loaded, so after two full pages the next request
        // starts at position 60.
        request.setPos(records.size());
        // Page size; it must stay equal to the 30 used in buildRecords' row cap and end test.
        request.setReq(30);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.VPortfolio.MOTIF_GROUP_EXCHANGE_RECORD);
        httpRequest.setContentType("application/x-protobuf-v3");
        httpRequest.setProtobufBody(request);

        // Parsing and buildRecords both run on the io scheduler; only the final ApiResult is
        // switched to the main thread for the observer.
        requestWithTag(httpRequest, AppContextHolder.getRequestTag())
            .observeOn(Schedulers.io())
            .flatMap(new Function<HttpRequest, ObservableSource<GetPortfolioOperationResponse.GetPortfolioOperation_Response>>() {
                @Override
                public ObservableSource<GetPortfolioOperationResponse.GetPortfolioOperation_Response>
                apply(HttpRequest httpResponse) throws Exception {
                    try {
                        BaseResponse.Base_Response rsp = BaseResponse.Base_Response.parseFrom(httpResponse.getBody());
                        if (rsp.result.getCode() == 0) {
                            GetPortfolioOperationResponse.GetPortfolioOperation_Response response =
                                GetPortfolioOperationResponse.GetPortfolioOperation_Response.parseFrom(rsp.detail.getValue());
                            if (response != null) {
                                return Observable.just(response);
                            }
                        }
                        return Observable.error(new ApiException(-1,
                            "group exchange more base response code error"));
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        return Observable
                            .error(new ApiException(-200001, "group exchange more base response error"));
                    }
                }
            })
            .observeOn(Schedulers.io())
            .flatMap(new Function<GetPortfolioOperationResponse.GetPortfolioOperation_Response, Observable<ApiResult>>() {
                @Override public Observable<ApiResult> apply(GetPortfolioOperationResponse.GetPortfolioOperation_Response response) throws Exception {
                    return buildRecords(response);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

}
