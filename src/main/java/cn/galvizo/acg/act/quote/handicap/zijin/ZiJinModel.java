/*
 * Fetches net-inflow statistics for one goods id through a protobuf HTTP request and turns them
 * into values the page can bind to and draw. load chains the cached request from buildRequest into
 * parseResponse. parseResponse fills the daily net array, the date labels, the eight order-size
 * ratios and netValue through computeDaily, computeRatios and summarize. The chain then switches
 * to the main thread, where applyResult sets the three amount text fields and emits a success
 * result. The arrays and observable fields are created in initData, so initData has to run before
 * load.
 */
package cn.galvizo.acg.act.quote.handicap.zijin;

import android.os.Bundle;

import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;

import nano.BaseResponse.Base_Response;
import nano.NetInflowRequest.NetInflow_Request;
import nano.NetInflowResponse.NetInflow_Response;

/**
 * 资金流向统计数据
 */
public class ZiJinModel extends BaseViewModel {
    /**
     * Shared static formatter with one decimal place, used only by formatAmount.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.0");
    public ObservableField<String> buyAmount;
    public ObservableField<String> sellAmount;
    public ObservableField<String> netAmount;
    public ObservableDouble netValue;
    /**
     * Eight shares of the last day's total amount: buy Xl, L, M, S at indexes 0–3, then sell S, M,
     * L, Xl at 4–7, matching the order of the page's labels.
     */
    public float[] orderRatios;
    public String[] orderRatioLabels;
    /**
     * Five slots of daily net amount divided by 10,000,000. Slots the reply does not reach keep
     * 0f, and their dates entry stays null.
     */
    public float[] dailyNetValues;
    public String[] dates;
    /**
     * Read from the "goodsID" argument and left at 0 when that key is absent.
     */
    public int goodsId;
    /**
     * Built once on the first load and reused afterwards, so the goodsId in the request body is
     * the one present at that first build.
     */
    private HttpRequest httpRequest;

    public ZiJinModel(Bundle arguments) {
        super(arguments);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey("goodsID")) {
            goodsId = bundle.getInt("goodsID");
        }
        orderRatios = new float[8];
        orderRatioLabels = new String[8];
        buyAmount = new ObservableField<>();
        sellAmount = new ObservableField<>();
        netAmount = new ObservableField<>();
        netValue = new ObservableDouble();
        dailyNetValues = new float[5];
        dates = new String[5];
    }

    /**
     * Zero returns "0" directly. Any other value is divided by 10,000,000 and shown with one
     * decimal: 123,456,789 becomes 12.3456789, shown as "12.3", and -50,000,000 becomes "-5.0".
     */
    private String formatAmount(long amount) {
        String ret = "0";
        if (amount == 0) {
            return ret;
        }
        return decimalFormat.format((double) amount / 10000000);
    }

    public void load(Observer<ApiResult> observer) {
        String requestTag = AppContextHolder.getRequestTag();

        // Parsing and the array writes happen before observeOn. Only applyResult, which sets the
        // bound text fields, runs after the switch to the main thread.
        requestWithTag(buildRequest(), requestTag).
                flatMap(this::parseResponse).
                observeOn(AndroidSchedulers.mainThread()).
                flatMap(this::applyResult).
                subscribe(observer);
    }

    private HttpRequest buildRequest() {
        if (httpRequest == null) {
            NetInflow_Request reqBody = new NetInflow_Request();
            reqBody.setGoodsId(goodsId);
            reqBody.setTradeDays(4);
            httpRequest = new HttpRequest<NetInflow_Request>();
            httpRequest.applyConfig(ProtocolIDs.Normal.NET_INFLOW);
            httpRequest.setProtobufBody(reqBody);
            httpRequest.setContentType("application/x-protobuf-v3");
        }
        return httpRequest;
    }

    /**
     * Publishes the three texts and emits a single result with code 0. The page treats that
     * emission as the signal to redraw from the arrays.
     */
    private Observable<ApiResult> applyResult(InflowSummary inflowData) throws Exception {
        buyAmount.set(inflowData.buyText);
        sellAmount.set(inflowData.sellText);
        netAmount.set(inflowData.netText);

        ApiResult result = new ApiResult();
        result.code = 0;
        return Observable.just(result);
    }

    /**
     * Parses the outer Base_Response first; a nonzero result code becomes ApiException(-1). The
     * detail payload is then parsed as NetInflow_Response. An empty list returns a summary of
     * empty strings and leaves the arrays untouched. Any exception, from protobuf parsing or from
     * the computations, is mapped to ApiException(-200001).
     */
    private Observable<InflowSummary> parseResponse(HttpRequest request) throws Exception {
        InflowSummary inflowData = new InflowSummary();
        byte[] bodyData = request.getBody();

        try {
            Base_Response baseResponse = Base_Response.parseFrom(bodyData);
            int errCode = baseResponse.result.getCode();
            if (errCode != 0) {
                return Observable.error(new ApiException(-1, "ResponseError:" + errCode));
            }

            NetInflow_Response response = NetInflow_Response.parseFrom(baseResponse.detail.getValue());
            NetInflow_Response.NetInflow[] allData = response.responseParams;

            if (allData.length > 0) {
                inflowData = computeDaily(allData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(new ApiException(-200001, "DataFormatError:" + e.getMessage()));
        }

        return Observable.just(inflowData);
    }

    /**
     * A total of 0 or below returns a blank summary. In that case orderRatios, the labels and
     * netValue keep their previous values, because summarize is not reached. Otherwise each side
     * is divided by the total: a buy Xl of 25 out of 100 gives 0.25f.
     */
    private InflowSummary computeRatios(NetInflow_Response.NetInflow inflowItem) {
        InflowSummary result = new InflowSummary();
        long totalAmount = inflowItem.getAmount();
        if (totalAmount <= 0) {
            return result;
        }
        orderRatios[0] = (float) ((double) (inflowItem.getBuyOrderAmtXl()) / totalAmount);
        orderRatios[1] = (float) ((double) (inflowItem.getBuyOrderAmtL()) / totalAmount);
        orderRatios[2] = (float) ((double) (inflowItem.getBuyOrderAmtM()) / totalAmount);
        orderRatios[3] = (float) ((double) (inflowItem.getBuyOrderAmtS()) / totalAmount);
        orderRatios[4] = (float) ((double) (inflowItem.getSellOrderAmtS()) / totalAmount);
        orderRatios[5] = (float) ((double) (inflowItem.getSellOrderAmtM()) / totalAmount);
        orderRatios[6] = (float) ((double) (inflowItem.getSellOrderAmtL()) / totalAmount);
        orderRatios[7] = (float) ((double) (inflowItem.getSellOrderAmtXl()) / totalAmount);

        // Rounds to whole percents, so 0.234f gives 23.4, which rounds to 23 and is stored as
        // "23%".
        for (int i = 0; i < orderRatios.length; i++) {
            orderRatioLabels[i] = Math.round(orderRatios[i] * 100) + "%";
        }

        result = summarize(inflowItem);
        return result;
    }

    /**
     * Fills one slot per element in reply order, then takes the last element for the ratios and
     * summary. For example, buy Xl 30,000,000 plus buy L 20,000,000, minus sell Xl 10,000,000 and
     * sell L 15,000,000, gives 25,000,000, stored as 2.5f.
     */
    private InflowSummary computeDaily(NetInflow_Response.NetInflow[] netInflowArray) {
        InflowSummary result;

        for (int i = 0; i < netInflowArray.length; i++) {
            long dayNet = netInflowArray[i].getBuyOrderAmtXl() + netInflowArray[i].getBuyOrderAmtL() -
                    netInflowArray[i].getSellOrderAmtXl() - netInflowArray[i].getSellOrderAmtL();
            dailyNetValues[i] = (float) ((double) dayNet / 10000000);
            // Reformats the element's datetime from DateUtils.mFormatDay into
            // DateUtils.mFormatDayM_D for the bar chart's axis labels.
            dates[i] = DateUtils.formatInfoDate(netInflowArray[i].getDatetime(), DateUtils.mFormatDay, DateUtils.mFormatDayM_D);
        }

        result = computeRatios(netInflowArray[netInflowArray.length - 1]);
        return result;
    }

    /**
     * Only the Xl and L amounts count toward buy and sell. For example, buy 50,000,000 and sell
     * 25,000,000 give "5.0" and "2.5". Their net of 25,000,000 sets netValue to 2.5 and netText to
     * "2.5".
     */
    private InflowSummary summarize(NetInflow_Response.NetInflow source) {
        InflowSummary summary = new InflowSummary();
        long buyAmountValue = source.getBuyOrderAmtXl() + source.getBuyOrderAmtL();
        summary.buyText = formatAmount(buyAmountValue);
        long sellAmountValue = source.getSellOrderAmtXl() + source.getSellOrderAmtL();
        summary.sellText = formatAmount(sellAmountValue);

        long netAmountValue = buyAmountValue - sellAmountValue;
        netValue.set((double) netAmountValue / 10000000);
        summary.netText = formatAmount(netAmountValue);

        return summary;
    }

    /**
     * The fields default to empty strings, so applyResult never sets null even when the reply
     * holds no data.
     */
    private class InflowSummary {
        String buyText = "";
        String sellText = "";
        String netText = "";
    }
}
