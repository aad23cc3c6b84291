/*
 * Fetches the signed-in simulated account's deal records for one goods and groups them into chart
 * markers keyed by the candle they fall in. load sends the protobuf request through the host view
 * model, and parseResponse decodes the reply, stores the raw records in businesses and, when
 * shouldLoad allows, calls groupBusinesses, which maps each record's deal time through
 * toPeriodKey. setPeriod regroups the stored records without a new request, and clear drops both
 * the records and the map.
 */
package cn.galvizo.acg.act.quote.kline;

import android.text.TextUtils;

import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.chart.point.PointData;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nano.BaseResponse;
import nano.BusinessRequest;
import nano.BusinessResponse;

public class DealMarkerLoader {

    private BaseViewModel host;
    private Goods goods;

    private int period;

    /**
     * Raw records from the last accepted reply, kept so setPeriod can regroup them; null before
     * any reply and after clear, an empty array when the reply has none.
     */
    public BusinessResponse.Business_Response.Business[] businesses;
    /**
     * Maps a candle key from toPeriodKey to every marker in that candle; null when no grouping has
     * run for the current period.
     */
    private HashMap<Integer, List<PointData>> markersByTime;

    private static final DecimalFormat twoDigitFormat = new DecimalFormat("00");

    public DealMarkerLoader(Goods goods, int period, BaseViewModel host) {
        this.goods = goods;
        this.period = period;
        this.host = host;
    }

    /**
     * Asks only for this goods' deals, up to the server's current day in the Beijing time zone;
     * the goods id is also the request tag that parseResponse checks.
     */
    private HttpRequest buildRequest() {
        BusinessRequest.Business_Request request = new BusinessRequest.Business_Request();
        request.setToken(UserManager.getInstance().getToken());
        request.setUserid(UserManager.getInstance().getUid());
        request.setAccid(SimulateInfo.getInstance().getDefaultAccount().accId);
        request.setZoneid(SimulateInfo.getInstance().getDefaultAccount().zoneId);
        request.setStartdate(20160101);
        request.setEnddate(DateUtils.getServerDayFixed(DateUtils.BEIJI_TIMEZONE));
        request.setFlag(0);
        request.setBusinessNo(0);
        request.setEntrustNo(0);
        request.setFilter(3);
        request.setPos(0);
        request.setReq(0);
        request.setGoodsid(goods.getGoodsId());
        request.setSimple(1);

        HttpRequest req = new HttpRequest();
        req.setProtobufBody(request);
        req.applyConfig(ProtocolIDs.Trade.QRY_BUSINESS);
        req.setContentType("application/x-protobuf-v3");
        req.setTag(String.valueOf(goods.getGoodsId()));
        return req;
    }

    private void groupBusinesses() {
        if (Util.isEmpty(businesses)) return;

        markersByTime = new HashMap<>();

        int key;
        for (int i = 0, size = businesses.length; i < size; i++) {
            key = toPeriodKey(businesses[i].getDealtime(), period);
            // Records with the same candle key share one list, so a candle can carry several
            // markers. Prices are divided by 10000, so 123400 becomes 12.34, and the flag is true
            // only for business flag "B".
            if (markersByTime.containsKey(key)) {
                markersByTime.get(key).add(new PointData(key,
                        businesses[i].getDealprice() / 10000f,
                        businesses[i].getDealpriceExrightsForward() / 10000f,
                        "B".equals(businesses[i].getBusinessflag())));
            } else {
                List<PointData> data = new ArrayList<>();
                data.add(new PointData(key,
                        businesses[i].getDealprice() / 10000f,
                        businesses[i].getDealpriceExrightsForward() / 10000f,
                        "B".equals(businesses[i].getBusinessflag())));
                markersByTime.put(key, data);
            }
        }
    }

    /**
     * Formats the time as yyyyMMddHHmm and rounds it up to the end of its period; a time that
     * cannot be formatted gives key 0.
     */
    private int toPeriodKey(long mills, int period_) {
        String info = DateUtils.formatInfoDate(mills, DateUtils.FormatFull_yyyyMMddHHmm);

        if (TextUtils.isEmpty(info) || info.length() < "yyyyMMddHHmm".length()) return 0;

        // Here hh holds the four-digit HHmm, e.g. 1045, for the 60 and 120 branches; the minute
        // branch re-reads the real hour.
        int hh = DataUtils.convertToInt(info.substring(8, 12));
        String yyMMdd = info.substring(2, 8);

        String key;
        if (period_ == 10000) {
            key = info.substring(0, 8);
        } else if (period_ == 120) {
            key = hh <= 1130 ? yyMMdd + "1130" : yyMMdd + "1500";
        } else if (period_ == 60) {
            // Buckets end at 1030, 1130, 1400 or 1500; a time from 1131 to 1259 falls to the last
            // case and gets 1500.
            key = hh < 1030 ? yyMMdd + "1030" : (hh >= 1030 && hh <= 1130 ? yyMMdd + "1130" :
                    (hh >= 1300 && hh < 1400 ? yyMMdd + "1400" : yyMMdd + "1500"));
        } else {
            int mm = DataUtils.convertToInt(info.substring(10, 12));
            hh = DataUtils.convertToInt(info.substring(8, 10));

            int sum = hh * 100 + mm;
            // Before 9:30 counts as 9:30, exactly 11:30 as 11:29 and 15:00 or later as 14:59, so
            // these times land in a candle inside the session.
            if (sum < 930){
                hh = 9;
                mm = 30;
            }else if (sum == 1130) {
                hh = 11;
                mm = 29;
            }else if (sum >= 1500) {
                hh = 14;
                mm = 59;
            }
            int hm = hh * 60 + mm;
            // Rounds up to the next multiple, so an exact boundary moves up a bucket: with period
            // 5, 10:07 is 607 minutes, 607/5 = 121, (121+1)*5 = 610, i.e. 10:10; 10:05 also gives
            // 10:10 and the clamped 11:29 gives 11:30.
            hm = (hm / period_ + 1) * period_;

            hh = hm / 60;
            mm = hm % 60;

            key = yyMMdd + twoDigitFormat.format(hh) + twoDigitFormat.format(mm);
        }

        return DataUtils.convertToInt(key);
    }

    private Observable parseResponse(HttpRequest request) throws Exception {
        ApiResult result = new ApiResult();
        result.code = -1;

        byte[] body = request.getBody();
        try {
            BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(body);
            // A reply counts only if the server code is 0 and its tag still equals this goods id;
            // otherwise the code stays -1 and businesses is not replaced.
            if (baseResponse.result.getCode() == 0 && request.getTag() != null && request.getTag().equals(String.valueOf(goods.getGoodsId()))) {
                result.code = 0;

                businesses = BusinessResponse.Business_Response.parseFrom(baseResponse.detail.getValue()).business;

                if (businesses == null)
                    businesses = new BusinessResponse.Business_Response.Business[0];

                if (shouldLoad()) groupBusinesses();
            } else {
                result.code = -1;
            }
        } catch (InvalidProtocolBufferNanoException e) {
            // A body that fails to decode is logged and answered with code -1.
            e.printStackTrace();
        }

        return Observable.just(result);
    }

    public void clear() {
        businesses = null;
        if (markersByTime != null) {
            markersByTime.clear();
            markersByTime = null;
        }
    }

    public HashMap<Integer, List<PointData>> getMarkers() {
        return markersByTime;
    }

    /**
     * True only for periods 10000, 5, 30, 60 and 120, with the simulated account signed in and the
     * goods passing either category check.
     */
    public boolean shouldLoad() {
        return (period == 10000 || period == 5 || period == 30 || period == 60 || period == 120) && SimulateInfo.getInstance().isAccountLogin() && (SimulateUtil.isAAndETFLOF(goods) || DataUtils.isHGAll(goods.exchange, goods.category));
    }

    public void load(Observer<ApiResult> observer) {
        String tag = AppContextHolder.getRequestTag();
        // observeOn comes before flatMap, so parseResponse and its writes to businesses and
        // markersByTime run on the main thread.
        host.requestWithTagSecond(buildRequest(), tag).observeOn(AndroidSchedulers.mainThread())
                .flatMap(resp -> parseResponse(resp))
                .subscribe(observer);
    }

    /**
     * Markers stay null when shouldLoad is false or no records are held.
     */
    public void setPeriod(int period) {
        this.period = period;
        markersByTime = null;
        if (shouldLoad()) groupBusinesses();
    }
}
