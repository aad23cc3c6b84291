/*
 * Fetches one stock's simulated-trading business records and its trading statistics over protobuf
 * HTTP, for MoNiPage. Both queries check the HTTP status, unwrap a Base_Response and decode its
 * detail payload; any failure becomes an ApiException with code -1 or -200001. Each then switches
 * to the main thread before changing state the UI is bound to. Business records become rows with
 * account-reset separators in the observable records list that the adapter shows. The first
 * statistics entry is formatted into the string fields used by the header. goodsId comes from the
 * bundle and is set into both requests.
 */
package cn.galvizo.acg.act.quote.handicap.moni;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.em.simulate.query.SimulateQueryListAdapter;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.simulate.SimulateQryInfo;
import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import nano.BaseResponse;
import nano.BizStatRequest;
import nano.BizStatResponse;
import nano.BusinessRequest;
import nano.BusinessResponse;

/**
 * 个股模拟交易的成交记录与统计
 */
public class MoNiViewModel extends BaseViewModel {
    /**
     * records is the adapter's data source. Every change to it reaches the UI, so it is only
     * mutated on the main thread.
     */
    public ObservableArrayList<SimulateQryInfo> records;
    public SimulateQueryListAdapter adapter;

    /**
     * Stays 0 when the bundle has no "goodsID" entry, and 0 is then what both requests send.
     */
    public int goodsId;
    /**
     * Display-ready strings for the statistics header, filled only by updateStatistics.
     */
    public ObservableField<String> stockName;
    public ObservableField<String> openDate;
    public ObservableField<String> lastDate;
    public ObservableField<String> buyCount;
    public ObservableField<String> totalProfit;
    public ObservableField<String> keepDays;
    public ObservableField<String> winRate;


    public MoNiViewModel(Bundle bundle) {
        super(bundle);
    }

    /**
     * The first flatMap runs before observeOn, so the parsing happens off the main thread. The
     * switch to the main thread comes before convertBusinessList because that step rewrites
     * records. A failed HTTP status, a non-zero result code or a parse failure all reach the
     * observer as onError, and records are then left unchanged.
     */
    public void queryBusiness(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getTag();

        requestWithTagSecond(buildBusinessRequest(), tag)
                .flatMap(httpResult -> {
                    if (httpResult.getStatusCode() != 0) {
                        return Observable.error(new ApiException(-1, "BusinessCodeError"));
                    }
                    byte[] body = httpResult.getBody();
                    try {
                        BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(body);
                        // A response can arrive over HTTP without error and still carry a non-zero
                        // result code, which is treated as a failure here.
                        if (response.result.getCode() != 0) {
                            return Observable.error(new ApiException(-1, "ResponseError:" + response.result.getCode()));
                        }
                        // The real payload is nested as bytes in response.detail, so it needs a
                        // second parse into the Business_Response type.
                        BusinessResponse.Business_Response responseParams = BusinessResponse.Business_Response.parseFrom(response.detail.getValue());
                        return Observable.just(responseParams.business);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        // Parse failures get a code of their own, -200001, so they can be told
                        // apart from the -1 status and result errors.
                        return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::convertBusinessList)
                .subscribe(observer);
    }

    /**
     * Follows the same unwrap path as queryBusiness. It also rejects a missing responseParams
     * array, so updateStatistics always receives a non-null array.
     */
    public void queryBizStat(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getTag();
        requestWithTagSecond(buildBizStatRequest(), tag)
                .flatMap(httpResult -> {
                        if (httpResult.getStatusCode() != 0) {
                            return Observable.error(new ApiException(-1, "BusinessCodeError"));
                        }
                        byte[] body = httpResult.getBody();
                        try {
                            BaseResponse.Base_Response response = BaseResponse.Base_Response.parseFrom(body);
                            if (response.result.getCode() != 0) {
                                return Observable.error(new ApiException(-1, "ResponseError:" + response.result.getCode()));
                            }
                            BizStatResponse.BizStat_Response responseParams = BizStatResponse.BizStat_Response.parseFrom(response.detail.getValue());
                            if (responseParams.responseParams != null) {
                                return Observable.just(responseParams.responseParams);
                            } else {
                                return Observable.error(new ApiException(-1, "NullData"));
                            }
                        } catch (Exception e) {
                            // Catches any Exception, not only protobuf parse errors, and maps it
                            // to -200001.
                            e.printStackTrace();
                            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                        }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::updateStatistics)
                .subscribe(observer);
    }

    /**
     * Rebuilds records from scratch and inserts a separator row (type -100) wherever the account
     * reset number changes. For example, resetno values 1, 1, 2 produce: separator 1, record,
     * record, separator 2, record. Every business becomes a type 8 row that carries the Business
     * object itself.
     */
    private Observable<ApiResult> buildBusinessList(BusinessResponse.Business_Response.Business[] businesses) {
        ApiResult result = new ApiResult();
        // -1 stays the result for a null or empty array, which the page shows as the empty text.
        result.code = -1;
        records.clear();
        ArrayList<SimulateQryInfo> list = new ArrayList<>();
        if (businesses != null && businesses.length > 0) {
            result.code = 0;
            for (int i = 0; i < businesses.length; i++) {
                BusinessResponse.Business_Response.Business business = businesses[i];
                // The first item gets a separator only when its reset number is positive. So a
                // leading resetno of 0 shows no label, while a later change to any value does.
                if (i == 0) {
                    if (records.size() <= 0 && business.getResetno() > 0) {
                        list.add(new SimulateQryInfo(-100, ResUtil.getRString(R.string.simulate_account_sign) + business.getResetno()));
                    } else if (records.size() > 0) {
                        if (records.get(records.size() - 1).getType() == 1) {
                            BusinessResponse.Business_Response.Business lastBusiness = (BusinessResponse.Business_Response.Business) records.get(records.size() - 1).getData();
                            if (lastBusiness.getResetno() != business.getResetno()) {
                                list.add(new SimulateQryInfo(-100, ResUtil.getRString(R.string.simulate_account_sign) + business.getResetno()));
                            }
                        }
                    }
                } else {
                    // Compares with the previous item in the same response, not with the previous
                    // row in records.
                    if (i > 0 && businesses[i - 1].getResetno() != business.getResetno()) {
                        list.add(new SimulateQryInfo(-100, ResUtil.getRString(R.string.simulate_account_sign) + business.getResetno()));
                    }
                }
                list.add(new SimulateQryInfo(8, business));
            }
        }
        // All rows are added in one call after the loop, so the bound list receives them as a
        // single insertion.
        records.addAll(list);
        return Observable.just(result);
    }

    /**
     * Builds the business query filtered by goodsId, using the user's token and id and the default
     * simulated account. The other fields are fixed literals, so every call asks for the same
     * window from position 0.
     */
    private HttpRequest buildBusinessRequest() {
        BusinessRequest.Business_Request params = new BusinessRequest.Business_Request();
        params.setToken(UserManager.getInstance().getToken());
        params.setUserid(UserManager.getInstance().getUid());
        // getDefaultAccount() is called with no null check, so this must only run while a
        // simulated account is logged in, which the page checks before calling.
        params.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        params.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);

        params.setStartdate(20170101);
        params.setEnddate(0);
        params.setFlag(0);
        params.setBusinessNo(0L);
        params.setEntrustNo(0L);
        params.setFilter(3);
        params.setPos(0);
        params.setReq(10);
        params.setGoodsid(goodsId);

        HttpRequest request = new HttpRequest();
        request.setProtobufBody(params);
        request.applyConfig(ProtocolIDs.Trade.QRY_BUSINESS);
        request.setContentType("application/x-protobuf-v3");
        return request;
    }

    /**
     * Same identity and account fields as the business request, plus goodsId, from position 0.
     */
    private HttpRequest buildBizStatRequest() {
        BizStatRequest.BizStat_Request params = new BizStatRequest.BizStat_Request();
        params.setToken(UserManager.getInstance().getToken());
        params.setUserid(UserManager.getInstance().getUid());
        params.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        params.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
        params.setGoodsid(goodsId);
        params.setReq(20); //请求20条累计数据
        params.setPos(0);

        HttpRequest request = new HttpRequest();
        request.applyConfig(ProtocolIDs.Trade.SIMULATE_TRADE_STAT);
        request.setProtobufBody(params);
        request.setContentType("application/x-protobuf-v3");
        return request;
    }

    /**
     * Lets the main-thread flatMap take a method reference with the throws Exception signature
     * that RxJava's Function expects.
     */
    private ObservableSource<ApiResult> convertBusinessList(BusinessResponse.Business_Response.Business[] businesses) throws Exception {
        return buildBusinessList(businesses);
    }

    /**
     * Uses only the first BizStat entry. Code 0 marks that the fields were updated; an empty array
     * leaves every field as it was and returns -1.
     */
    private ObservableSource<ApiResult> updateStatistics(BizStatResponse.BizStat_Response.BizStat[] bizStats) throws Exception {
        ApiResult apiResult = new ApiResult();
        apiResult.code = -1;
        if (bizStats.length > 0) {
            BizStatResponse.BizStat_Response.BizStat bizStat = bizStats[0];
            apiResult.code = 0;
            stockName.set(bizStat.getStockName() + "");
            // A date of 0 means none, shown as "--". Any other value is formatted from mFormatDay
            // into mFormatDayY_M_D.
            if (bizStat.getOpendate() == 0) {
                openDate.set("--");
            } else {
                openDate.set(DateUtils.formatInfoDate(bizStat.getOpendate() + "", DateUtils.mFormatDay, DateUtils.mFormatDayY_M_D));
            }

            if (bizStat.getLastdate() == 0) {
                lastDate.set("--");
            } else {
                lastDate.set(DateUtils.formatInfoDate(bizStat.getLastdate() + "", DateUtils.mFormatDay, DateUtils.mFormatDayY_M_D));
            }

            // The suffix 次 means "times", so the count reads as, for example, "3次".
            buyCount.set(bizStat.getBscount() + "次");
            totalProfit.set(SimulateUtil.formatAmount(bizStat.getTotalpl()));

            // Both averages divide by the trade count. For example, keepdays 9 over 4 trades gives
            // 2.25, and wincount 3 over 4 gives 75, each formatted with mDecimalFormat1 before "天"
            // or "%" is appended. The check above rules out division by zero.
            if (bizStat.getTradecount() > 0) {
                keepDays.set(DataUtils.mDecimalFormat1.format(bizStat.getKeepdays() * 1.0 / bizStat.getTradecount()) + "天");
                winRate.set(DataUtils.mDecimalFormat1.format(bizStat.getWincount() * 1.0 / bizStat.getTradecount() * 100) + "%");
            } else {
                // With no trades, holding days show as 0, and the win rate shows as "--" rather
                // than 0%.
                keepDays.set("0天");
                winRate.set("--");
            }
        }
        return Observable.just(apiResult);
    }


    /**
     * The page reads adapter right after constructing this view model, so these fields must
     * already exist once construction has finished.
     */
    @Override
    public void initData() {

        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey("goodsID")) {
            goodsId = bundle.getInt("goodsID");
        }

        // The adapter wraps this same list instance, so buildBusinessList must clear and refill it
        // rather than replace it.
        records = new ObservableArrayList<>();
        adapter = new SimulateQueryListAdapter(records);

        stockName = new ObservableField<>();
        openDate = new ObservableField<>();
        lastDate = new ObservableField<>();
        buyCount = new ObservableField<>();
        totalProfit = new ObservableField<>();
        keepDays = new ObservableField<>();
        winRate = new ObservableField<>();
    }
}
