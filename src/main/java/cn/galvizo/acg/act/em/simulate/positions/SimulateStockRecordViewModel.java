/*
 * Pages business records for one goods id into a bound list, and loads one statistics entry for a
 * goods id and reset index into display-string fields. Both queries build a protobuf request from
 * the logged-in user and the default simulated account, then send it through requestWithTag. They
 * unwrap the Base_Response envelope and move to the main thread before touching bound state.
 * queryBusiness only appends to items, so callers page forward by passing the next pos, and
 * nothing here clears the list. initData has to be called first, since it creates every field the
 * apply steps write.
 */
package cn.galvizo.acg.act.em.simulate.positions;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.R;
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
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.BizStatRequest;
import nano.BizStatResponse;
import nano.BusinessRequest;
import nano.BusinessResponse;

public class SimulateStockRecordViewModel extends BaseViewModel {

    /**
     * Record rows of type 1, interleaved with reset separator rows of type -100. The list only
     * grows, through buildBusinessItems.
     */
    public ObservableArrayList<SimulateQryInfo> items;
    public SimulateQueryListAdapter queryListAdapter;

    /**
     * Display strings written by applyBizStat. Each stays null until a statistics query succeeds.
     */
    public ObservableField<String> stockName;
    public ObservableField<String> openDate;
    public ObservableField<String> lastDate;
    public ObservableField<String> buyCount;
    public ObservableField<String> totalProfit;
    public ObservableField<String> keepDays;
    public ObservableField<String> winRate;

    @Override
    public void initData() {
        items = new ObservableArrayList<>();
        queryListAdapter = new SimulateQueryListAdapter(items);

        stockName = new ObservableField<>();
        openDate = new ObservableField<>();
        lastDate = new ObservableField<>();
        buyCount = new ObservableField<>();
        totalProfit = new ObservableField<>();
        keepDays = new ObservableField<>();
        winRate = new ObservableField<>();
    }


    /**
     * Fetches one page of records starting at pos. Only protobuf parse errors become
     * DataFormatError -200001. Otherwise failures map as in queryBizStat, minus its NullData case.
     * On success the emitted ApiResult carries the number of rows appended.
     */
    public void queryBusiness(int goodsId, int pos, Observer<ApiResult> observer) {
        String tag = AppContextHolder.getTag();
        HttpRequest httpRequest = createBusinessRequest(goodsId, pos);

        requestWithTag(httpRequest, tag)
                .flatMap(httpResponse -> {
                    if (httpResponse.getStatusCode() == 0) {
                        byte[] responseData = httpResponse.getBody();

                        try {
                            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(responseData);
                            if (base_response.result.getCode() == 0) {
                                BusinessResponse.Business_Response business_response = BusinessResponse.Business_Response.parseFrom(base_response.detail.getValue());
                                return Observable.just(business_response.business);
                            } else {
                                return Observable.error(new ApiException(-1, "ResponseError:" + base_response.result.getCode()));
                            }
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                        }
                    }

                    return Observable.error(new ApiException(-1, "BusinessCodeError"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(business -> applyBusinessItems(business))
                .subscribe(observer);
    }

    private HttpRequest createBusinessRequest(int goodsId, int pos) {
        BusinessRequest.Business_Request request = new BusinessRequest.Business_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUserId());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
        // Start date, end date, flag, business number, entrust number and filter 3 are fixed. Only
        // pos and goodsId vary between calls.
        request.setStartdate(20170101);
        request.setEnddate(0);
        request.setFlag(0);
        request.setBusinessNo(0L);
        request.setEntrustNo(0L);
        request.setFilter(3);
        request.setPos(pos);
        request.setReq(30);
        request.setGoodsid(goodsId);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setProtobufBody(request);
        httpRequest.applyConfig(ProtocolIDs.Trade.QRY_BUSINESS);
        httpRequest.setContentType("application/x-protobuf-v3");
        // The request also carries its pos as a text tag, separate from the AppContextHolder tag
        // that requestWithTag receives.
        httpRequest.setTag(String.valueOf(pos));
        return httpRequest;
    }

    /**
     * Always emits code 0, because buildBusinessItems sets no other code.
     */
    private Observable applyBusinessItems(BusinessResponse.Business_Response.Business[] businesss) throws Exception {
        ApiResult result = buildBusinessItems(businesss);
        return Observable.just(result);
    }

    /**
     * Appends the new rows to items and returns their count, including separators, in
     * result.data. A null or empty array adds nothing and yields count 0 with errorCode 0.
     */
    private ApiResult buildBusinessItems(BusinessResponse.Business_Response.Business[] businesss) {
        ApiResult result = new ApiResult();
        result.code = 0;

        List<SimulateQryInfo> addedInfo = new ArrayList<>();

        if (businesss != null && businesss.length > 0) {
            for (int i = 0; i < businesss.length; i++) {
                BusinessResponse.Business_Response.Business business = businesss[i];

                // 重置编号变化时插入分隔项
                if (i == 0) {
                    // With an empty list, a separator is added only for a positive reset number,
                    // so a first page whose first reset number is 0 starts without one.
                    if (items.size() <= 0 && business.getResetno() > 0) {
                        addedInfo.add(new SimulateQryInfo(-100, ResUtil.getRString(R.string.s_account_reset) + business.getResetno()));
                    } else if (items.size() > 0) {
                        // This is the last row already in items. Comparing its reset number with
                        // the new first record carries the grouping across page boundaries. A last
                        // row that is not type 1 adds no separator.
                        SimulateQryInfo oldFirstData = items.get(items.size() - 1);
                        if (oldFirstData.getType() == 1) {
                            BusinessResponse.Business_Response.Business oldBusiness = (BusinessResponse.Business_Response.Business) oldFirstData.getData();
                            if (oldBusiness.getResetno() != business.getResetno()) {
                                addedInfo.add(new SimulateQryInfo(-100, ResUtil.getRString(R.string.s_account_reset) + business.getResetno()));
                            }
                        }
                    }
                } else if (i > 0) {
                    // Within a page, each record is compared with the one before it. Example on an
                    // empty list with reset numbers [2, 2, 1]: separator for 2, record, record,
                    // separator for 1, record, so result.data is 5.
                    BusinessResponse.Business_Response.Business lastBusiness = businesss[i - 1];
                    if (lastBusiness.getResetno() != business.getResetno()) {
                        addedInfo.add(new SimulateQryInfo(-100, ResUtil.getRString(R.string.s_account_reset) + business.getResetno()));
                    }
                }

                addedInfo.add(new SimulateQryInfo(1, business));
            }
        }

        // Appended on the main thread, since queryBusiness switches threads before this runs. An
        // empty batch leaves items unchanged and reports 0.
        items.addAll(addedInfo);
        result.data = addedInfo.size();

        return result;
    }

    /**
     * Loads statistics for one goods id and reset index. An empty or null responseParams array
     * fails with -1 NullData, and any exception during parsing becomes -200001 DataFormatError. A
     * non-zero envelope code gives ResponseError, and a non-zero HTTP status gives
     * BusinessCodeError.
     */
    public void queryBizStat(int goodsId, int resetIdx, Observer<ApiResult> observer) {
        String tag = AppContextHolder.getTag();
        HttpRequest httpRequest = createBizStatRequest(goodsId, resetIdx);

        requestWithTag(httpRequest, tag)
                .flatMap(httpResponse -> {
                    if (httpResponse.getStatusCode() == 0) {
                        byte[] responseData = httpResponse.getBody();

                        try {
                            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(responseData);
                            if (base_response.result.getCode() == 0) {
                                BizStatResponse.BizStat_Response business_response = BizStatResponse.BizStat_Response.parseFrom(base_response.detail.getValue());
                                if (business_response.responseParams != null && business_response.responseParams.length > 0) {
                                    return Observable.just(business_response.responseParams[0]);
                                }
                                return Observable.error(new ApiException(-1, "NullData"));
                            } else {
                                return Observable.error(new ApiException(-1, "ResponseError:" + base_response.result.getCode()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
                        }
                    }

                    return Observable.error(new ApiException(-1, "BusinessCodeError"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(business -> applyBizStat(business))
                .subscribe(observer);
    }

    /**
     * Sends req 20 from pos 0, but queryBizStat keeps only the first responseParams entry.
     */
    private HttpRequest createBizStatRequest(int goodsId, int resetIdx) {
        BizStatRequest.BizStat_Request request = new BizStatRequest.BizStat_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUserId());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
        request.setGoodsid(goodsId);
        request.setResetidx(resetIdx);
        request.setReq(20);
        request.setPos(0);


        HttpRequest httpRequest = new HttpRequest();
        httpRequest.applyConfig(ProtocolIDs.Trade.SIMULATE_TRADE_STAT);
        httpRequest.setProtobufBody(request);
        httpRequest.setContentType("application/x-protobuf-v3");
        return httpRequest;
    }

    /**
     * A null entry gives code -1 and leaves every field unchanged. Otherwise code is 0 and all
     * seven fields are rewritten.
     */
    private Observable applyBizStat(BizStatResponse.BizStat_Response.BizStat bizStat) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;

        if (bizStat != null) {
            result.code = 0;

            // Concatenating with an empty string turns the value into its text form before storing
            // it.
            stockName.set("" + bizStat.getStockName());

            // A zero date shows "--". Other values are turned into text and reformatted from the
            // mFormatDay pattern to mFormatDayY_M_D. The same rule applies to lastDate below.
            if (bizStat.getOpendate() == 0) {
                openDate.set("--");
            } else {
                openDate.set(DateUtils.formatInfoDate("" + bizStat.getOpendate(), DateUtils.mFormatDay, DateUtils.mFormatDayY_M_D));
            }

            if (bizStat.getLastdate() == 0) {
                lastDate.set("--");
            } else {
                lastDate.set(DateUtils.formatInfoDate("" + bizStat.getLastdate(), DateUtils.mFormatDay, DateUtils.mFormatDayY_M_D));
            }

            buyCount.set(bizStat.getBscount() + "次");

            // Unlike the dates, total profit has no zero special case; SimulateUtil.formatAmount
            // formats it as is.
            totalProfit.set(SimulateUtil.formatAmount(bizStat.getTotalpl()));

            // The averages need a positive trade count to avoid division by zero. With none,
            // keepDays shows 0 with its unit and winRate shows "--".
            if (bizStat.getTradecount() > 0) {
                // The 1.0 factor forces floating-point division. For example, keepdays 25 over
                // tradecount 4 gives 6.25 before mDecimalFormat1 formats it.
                double keepDayAvg = bizStat.getKeepdays() * 1.0 / bizStat.getTradecount();
                keepDays.set(DataUtils.mDecimalFormat1.format(keepDayAvg) + "天");

                // Win rate is wins over trades as a percentage. For example, 3 wins in 4 trades
                // gives 3.0 / 4 * 100 = 75.0, which is then formatted and given a percent sign.
                double winRateAvg = bizStat.getWincount() * 1.0 / bizStat.getTradecount() * 100;
                winRate.set(DataUtils.mDecimalFormat1.format(winRateAvg) + "%");
            } else {
                keepDays.set("0天");
                winRate.set("--");
            }
        }

        return Observable.just(result);
    }
}
