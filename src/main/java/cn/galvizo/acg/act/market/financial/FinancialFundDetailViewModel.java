/*
 * Backs a fund detail screen: it fetches the fund's detail and a short net-value/yield list,
 * derives the headline figures and type label, and tracks favorite and compare flags. detail
 * starts as an empty goods object, so updateGoods must supply the fundId before loadDetail or
 * loadNavYield, since both build their requests from it. loadDetail parses and checks the reply on
 * an io thread, then applyDetail copies figures into the observable fields on the main thread
 * before the observer sees the response. loadNavYield fills navYieldList the same way through
 * applyNavYield. refreshFavorite and refreshCompareFlag re-read local store and permission state
 * when called.
 */
package cn.galvizo.acg.act.market.financial;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.account.api.FundListStore;

import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundDetailResponse;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundGoods;
import cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldItemModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldResponse;
import cn.galvizo.acg.helper.access.AccessManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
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

/** 基金理财详情 ViewModel。 */
public class FinancialFundDetailViewModel extends BaseViewModel {
    public ObservableField<FinancialFundGoods> detail;
    public ObservableField<String> fundTypeName;
    public ObservableField<String> calDateText;
    public ObservableBoolean favorite;
    /**
     * Holds latestWeeklyYield or exUnitNVGR depending on the fund type; applyDetail makes the
     * choice.
     */
    public ObservableDouble exUnitNavGrowth;
    /**
     * Holds dailyProfit or unitNV, chosen together with exUnitNavGrowth in applyDetail.
     */
    public ObservableDouble unitNav;
    public ObservableField<String> placeholder;
    public ObservableInt count;
    public ObservableArrayList<FundNavYieldItemModel> navYieldList;
    /**
     * Starts as INVISIBLE and is set to GONE by applyNavYield after a successful list load.
     */
    public ObservableInt navListVisibility;
    public ObservableBoolean compareEnabled;

    private SimpleDateFormat dateFormat;

    public void loadDetail(Observer<FinancialFundDetailResponse> observer) {
        requestDetail(AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(
                        request -> {
                            FinancialFundDetailResponse response =
                                    JSON.parseObject(
                                            request.getBody(), FinancialFundDetailResponse.class);
                            // A non-zero code becomes an ApiException with message "code:msg", so
                            // applyDetail never sees a failed reply.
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
        request.setProtocolId("news/financing/FundDetail");
        JSONObject body = new JSONObject();
        // Reads fundId from whatever goods updateGoods last set. With the default object from
        // initData, the request carries that empty object's fundId.
        body.put("fundId", detail.get().fundId);
        request.setJsonBody(body.toJSONString());
        return requestWithTagThird(request, tag);
    }

    private void applyDetail(FinancialFundDetailResponse response) throws Exception {
        detail.set(response.detail);
        // Types 5 and 6 (see FinancialUtils.isWeeklyYieldType) show dailyProfit and
        // latestWeeklyYield when a weekly yield is present. Every other case, including those two
        // types without one, falls back to unitNV and exUnitNVGR. The date is formatted
        // identically in all three branches, with the parentheses of the "(MM-dd)" pattern kept in
        // the text.
        if (FinancialUtils.isWeeklyYieldType(response.detail.fundType)) {
            if (Util.isNotEmpty(response.detail.latestWeeklyYield)) {
                unitNav.set(response.detail.dailyProfit);
                exUnitNavGrowth.set(response.detail.latestWeeklyYield);
                calDateText.set(dateFormat.format(new Date(response.detail.fundCalDate)));
            } else {
                unitNav.set(response.detail.unitNV);
                exUnitNavGrowth.set(response.detail.exUnitNVGR);
                calDateText.set(dateFormat.format(new Date(response.detail.fundCalDate)));
            }
        } else {
            unitNav.set(response.detail.unitNV);
            exUnitNavGrowth.set(response.detail.exUnitNVGR);
            calDateText.set(dateFormat.format(new Date(response.detail.fundCalDate)));
        }
        // detail.get() is the response detail stored at the top of this method, so the label
        // matches the new type; codes outside 1 to 8 give an empty label.
        fundTypeName.set(typeLabel(detail.get().fundType));
    }

    public void loadNavYield(Observer observer) {
        // detail itself is non-null after initData, but updateGoods can store null goods, and then
        // nothing is requested or reported to the observer.
        if (detail.get() == null) {
            return;
        }
        HttpRequest request = new HttpRequest();
        request.setProtocolId("Fund/Financing/FundNavYieldList");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fundType", detail.get().fundType);
        jsonObject.put("fundId", detail.get().fundId);
        // direction 0 and size 5 are sent as given; applyNavYield also caps what it keeps at five
        // entries.
        jsonObject.put("direction", 0);
        jsonObject.put("size", 5);
        request.setJsonBody(jsonObject.toString());
        // Parsing and result checking are delegated to Util.parseWebResponse, rather than done
        // inline as in loadDetail.
        requestWithTagThird(request, AppContextHolder.getRequestTag())
                .flatMap(
                        httpRequest ->
                                Util.parseWebResponse(httpRequest, FundNavYieldResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::applyNavYield)
                .subscribe(observer);
    }

    private void applyNavYield(FundNavYieldResponse response) throws Exception {
        // Clearing first makes each load replace the list, so repeated loads do not pile up
        // entries.
        navYieldList.clear();
        for (int i = 0; i < response.detail.list.size(); i++) {
            // Only indices 0 to 4 are copied, e.g. a seven-item reply yields five rows and a
            // three-item reply all three.
            if (i < 5) {
                navYieldList.add(response.detail.list.get(i));
            }
        }
        // Set to GONE after every successful load, even when the reply list is empty.
        navListVisibility.set(View.GONE);
    }

    public void refreshFavorite() {
        if (detail.get() == null) {
            return;
        }
        try {
            // fundId is parsed as a long. A non-numeric or null id throws, is caught and printed,
            // and leaves favorite unchanged.
            long fundId = Long.valueOf(detail.get().fundId);
            boolean contained = FundListStore.getInstance().containsFund(fundId);
            favorite.set(contained);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateGoods(FinancialFundGoods goods) {
        detail.set(goods);
    }

    public void refreshCompareFlag() {
        // Reads the permission again, so the flag can follow changes made after initData captured
        // its first value.
        compareEnabled.set(AccessManager.getInstance().hasPermission("fund_compare"));
    }

    @Override
    public void initData() {
        // Starts with an empty goods object, so detail.get() is non-null until updateGoods
        // replaces it.
        detail = new ObservableField<>(new FinancialFundGoods());
        fundTypeName = new ObservableField<>("");
        dateFormat = DateUtils.getFormat("(MM-dd)");
        calDateText = new ObservableField<>("");
        favorite = new ObservableBoolean(false);
        exUnitNavGrowth = new ObservableDouble(0.0);
        unitNav = new ObservableDouble(0.0);
        placeholder = new ObservableField<>("");
        count = new ObservableInt(0);
        navYieldList = new ObservableArrayList<>();
        navListVisibility = new ObservableInt(View.INVISIBLE);
        compareEnabled =
                new ObservableBoolean(AccessManager.getInstance().hasPermission("fund_compare"));
    }

    /** 基金类型对应的简称。 */
    public static String typeLabel(int fundType) {
        switch (fundType) {
            case 1:
                return "股票型";
            case 2:
                return "混合型";
            case 3:
                return "债券型";
            case 4:
                return "指数型";
            case 5:
                return "货币型";
            case 6:
                return "理财型";
            case 7:
                return "QDII型";
            case 8:
                return "ETF联接";
            default:
                return "";
        }
    }

    /**
     * Uses the same codes 1 to 8 as typeLabel but returns the longer category names; unknown codes
     * get a generic same-type label instead of an empty string.
     */
    public static String categoryLabel(int category) {
        switch (category) {
            case 1:
                return "股票型基金";
            case 2:
                return "混合型基金";
            case 3:
                return "债券型基金";
            case 4:
                return "指数型基金";
            case 5:
                return "货币型基金";
            case 6:
                return "理财型基金";
            case 7:
                return "QDII型基金";
            case 8:
                return "ETF联接基金";
            default:
                return "同类型基金";
        }
    }
}
