/*
 * Requests trend-line data for the current goods and turns the protobuf reply into close prices, a
 * base price and a trade date kept on this view model. Call initData before setGoods, because
 * setGoods writes to the flags that initData creates. setGoods resets the state that drives
 * requests. loadTrendLine builds a request tagged with the device id, keeps that tag in requestId,
 * and sends the reply through parseResponse on its way to the observer on the main thread.
 * Successive calls share lastTime, tradeDate, basePrice and closePrices.
 */
package cn.galvizo.acg.act.quote;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.TrendLineRequest;
import nano.TrendLineResponse;

/**
 * 走势线数据ViewModel
 */
public class TrendLineViewModel extends BaseViewModel
{
    /**
     * Sent as the request's last-time field; only reset() sets it, to 0, in this class.
     */
    public int lastTime;
    public int tradeDate;
    public float basePrice; // 走势的首个收盘价，即基准价格
    /**
     * Only cleared by reset() within this class.
     */
    public int bufferedCount;

    /**
     * History closes scaled down by 10000, cleared and refilled on each successful response that
     * carries history.
     */
    public List<Float> closePrices;

    public Goods goods;
    /**
     * Taken from lastData only while it is still 0, and reset() does not clear it, so the first
     * nonzero value stays after a goods change.
     */
    public float closePrice;

    /**
     * Chooses between asking for 4 history days (true) and none (false).
     */
    public boolean historyEnabled = true;

    public ObservableBoolean loading;
    public ObservableBoolean priceVisible;
    public ObservableBoolean minuteIndSupported;

    /**
     * Pair of latest point and history points, carried to the observer in ApiResult.data.
     */
    public static class TrendLineData
    {
        public TrendLineResponse.TrendLine_Response.TrendLine lastData;
        public TrendLineResponse.TrendLine_Response.TrendLine[] historyData;

        public TrendLineData(TrendLineResponse.TrendLine_Response.TrendLine lastData,
                TrendLineResponse.TrendLine_Response.TrendLine[] historyData)
        {
            this.lastData = lastData;
            this.historyData = historyData;
        }
    }

    /**
     * 当前请求标识
     */
    public String requestId;

    public TrendLineViewModel()
    {
        lastTime = 0;
        tradeDate = 0;
        closePrices = new ArrayList<Float>();
        closePrice = 0;
    }

    /**
     * Starts from code -1 and returns that unchanged on a tag mismatch, a nonzero server code or a
     * protobuf parse failure. Only a fully parsed reply yields code 0.
     */
    private Observable parseResponse(HttpRequest httpResponse) throws Exception
    {
        ApiResult result = new ApiResult();
        result.code = -1;

        // Replies tagged with anything other than the current requestId are reported as code -1,
        // without touching state.
        if (!httpResponse.getTag().equals(requestId))
        {
            return Observable.just(result);
        }

        byte[] data = httpResponse.getBody();
        try
        {
            BaseResponse.Base_Response base_response = BaseResponse.Base_Response.parseFrom(data);
            if (base_response.result.getCode() == 0)
            {
                TrendLineResponse.TrendLine_Response body = TrendLineResponse.TrendLine_Response.parseFrom(base_response.detail.getValue());

                // A tradeDate of 0 means no date has been accepted yet. Once one is stored, a
                // reply for a different trading day becomes a StaleDataException error instead of
                // data.
                if (tradeDate != 0 && tradeDate != body.lastData.getTradeDate())
                {
                    return Observable.error(new StaleDataException());
                }

                if ((body.historyData != null) && body.historyData.length > 0)
                {
                    // Prices arrive as integers scaled by 10000, so 123450 becomes 12.345.
                    basePrice = body.historyData[0].getClosePrice() / 10000.0F;

                    closePrices.clear();
                    for (int i = 0; i < body.historyData.length; i++)
                    {
                        closePrices.add(body.historyData[i].getClosePrice() / 10000.0F);

                        // If the first close is 0, the first nonzero close in order becomes the
                        // base price.
                        if (basePrice == 0)
                        {
                            basePrice = body.historyData[i].getClosePrice() / 10000.0F;
                        }
                    }

                }

                // Falls back to the latest point when there is no history or every history close
                // was 0.
                if (basePrice == 0)
                {
                    basePrice = body.lastData.getClosePrice() / 10000.0F;
                }
                if (closePrice == 0)
                {
                    closePrice = body.lastData.getClosePrice() / 10000.0F;
                }

                // Stored so the next reply can be checked against this trading day.
                tradeDate = body.lastData.getTradeDate();

                result.code = 0;

                result.data = new TrendLineData(body.lastData, body.historyData);
                return Observable.just(result);

            }
        }
        catch (InvalidProtocolBufferNanoException e)
        {
            e.printStackTrace();
        }
        return Observable.just(result);
    }

    public void loadTrendLine(Observer observer)
    {
        TrendLineRequest.TrendLine_Request body = new TrendLineRequest.TrendLine_Request();
        body.setGoodsId(goods.getGoodsId());
        body.setHistoryDays(historyEnabled ? 4 : 0);
        body.setLastTime(lastTime);
        body.setSamplePoints(5);

        HttpRequest<TrendLineRequest.TrendLine_Request> request = new HttpRequest<TrendLineRequest.TrendLine_Request>();
        request.setProtobufBody(body);
        request.applyConfig(ProtocolIDs.Normal.TREND_LINE);
        request.setContentType("application/x-protobuf-v3");

        // The device id tags the request, and requestId keeps it for the match in parseResponse.
        String id = AppContextHolder.getDeviceId();
        request.setTag(id);
        requestId = id;

        // The tagged reply goes through parseResponse before the observer sees it, so observers
        // get an ApiResult or a StaleDataException.
        requestWithTag(request, id)
                .flatMap(res -> parseResponse(res))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Leaves goods, closePrices and closePrice untouched; lastTime and tradeDate go back to 0 so
     * the next request starts fresh.
     */
    public void reset()
    {
        lastTime = 0;
        basePrice = 0;
        tradeDate = 0;
        bufferedCount = 0;
        historyEnabled = true;
    }

    public static class StaleDataException extends Exception
    {

    }

    /**
     * A null goods is ignored and keeps the previous goods and state. Minute indicators count as
     * supported unless GoodsUtil reports type 2.
     */
    public void setGoods(Goods goods)
    {
        if (goods == null)
        {
            return;
        }

        this.goods = goods;

        reset();

        minuteIndSupported.set(GoodsUtil.getMinuteIndType(goods.exchange, goods.category) != 2);
    }

    @Override
    public void initData()
    {
        loading = new ObservableBoolean(false);
        priceVisible = new ObservableBoolean(false);
        minuteIndSupported = new ObservableBoolean(false);
    }

}
