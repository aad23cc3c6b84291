/*
 * Requests basis data for the bound goods and turns the newest records into chart series: index
 * price, future price, basis bars, holdings and volume. requestBasis sends a protobuf request and
 * unwraps the base response. On the main thread, handleResponse then sets the two name fields and
 * calls buildChart, and the resulting ApiResult reaches the caller's Observer. setGoods must run
 * before requestBasis, and initData must create the bound fields before a response arrives.
 */
package cn.galvizo.acg.act.quote;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;
import cn.galvizo.sky.libs.chart.layers.entity.LineLayer;
import cn.galvizo.sky.libs.chart.layers.entity.PointLayer;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import nano.BaseResponse;
import nano.FutureBasisRequest;
import nano.FutureBasisResponse;

public class FutureBasisViewModel extends BaseViewModel {
    private Goods goods;

    public ObservableBoolean loading;
    public ObservableField<String> indexName;
    public ObservableField<String> futureName;
    public ObservableBoolean showBasis;
    public ObservableBoolean landscape;

    /**
     * heightFactor widens the price spread around base into absMax, and barScale sets how much of
     * absMax the largest basis bar takes.
     */
    public float heightFactor = 2.5f;
    public float barScale = 0.5f;

    //数据处理
    private Observable handleResponse(FutureBasisResponse.FutureBasis_Response response) throws Exception {
        futureName.set(response.futureInfo.getName()+"");
        indexName.set(response.indexInfo.getName());

        return Observable.just(buildChart(response.outputParams));
    }

    /**
     * Returns code -1 for a null or empty array. Otherwise it returns code 0 with eight positional
     * values in data, so readers of rst.data depend on that order.
     */
    private ApiResult buildChart(FutureBasisResponse.FutureBasis_Response.BasisData[] bds){

        ApiResult rst = new ApiResult();
        rst.code = -1;

        if(bds == null) {
            return rst;
        }

        int size = bds.length;

        List<PointLayer.PointEntry> indexEntries = new ArrayList<>(size),futureEntries = new ArrayList<>(size);
        List<ColumnarAtom> basisAtoms = new ArrayList<>(size);

        List<LineLayer.DataPoint> holdings = new ArrayList<>(size);
        List<ColumnarAtom> volumes = new ArrayList<>(size);

        List<Float> basis =  new ArrayList<>(size);

        if(size > 0) {
            // The midline base is the mean of the index and future prices of bds[0], even when the
            // loop below starts later. Prices arrive scaled by 10000, so 40000000 becomes 4000.0.
            float base = (bds[0].getPriceIndex()/10000f + bds[0].getPriceFuture()/10000f) / 2;

            float abs =0, max = 0;

            //只取最新的20条数据进行处理
            int  BASISDATASIZE = 20;
            // With size 21 the loop covers indices 1 to 20; with size 5 it covers all five.
            int minValue = size - BASISDATASIZE;
            if(minValue < 0) {
                minValue = 0;
            }
            for(int i = minValue; i < size; i++) {
                float indexPrice = bds[i].getPriceIndex()/10000f;
                float futurePrice = bds[i].getPriceFuture()/10000f;
                float indexOpen = bds[i].getOpenIndex()/10000f;
                float futureOpen = bds[i].getOpenFuture()/10000f;

                // abs tracks the widest distance of either price from base, and max tracks the
                // largest basis magnitude, both over the processed records only.
                abs = Math.max(abs, Math.max(Math.abs(indexPrice - base), Math.abs(futurePrice - base)));
                float bs = indexPrice - futurePrice;
                max = Math.max(max, Math.abs(bs));
                basis.add(bs);

                PointLayer.PointEntry index = new PointLayer.PointEntry(indexPrice);
                PointLayer.PointEntry future = new PointLayer.PointEntry(futurePrice);
                indexEntries.add(index);
                futureEntries.add(future);

                int indexVolume = bds[i].getHoldVolume();
                long cjl;
                int color;
                // For goods where DataUtils.isGZQH is true, bar volume and colour come from the
                // future side; otherwise they come from the index side.
                if (DataUtils.isGZQH(goods.exchange, goods.category)) {
                    cjl = bds[i].getFutureVolume();
                    color = FontUtils.getColorByPrice(futureOpen, futurePrice);
                } else {
                    cjl = bds[i].getIndexVolume();
                    color = FontUtils.getColorByPrice(indexOpen, indexPrice);
                }
                long futureVolume = bds[i].getIndexVolume();
                int time = bds[i].getDateTime();

                LineLayer.DataPoint hd = new LineLayer.DataPoint(indexVolume, time);
                ColumnarAtom volume = new ColumnarAtom(cjl);
                volume.mTime = time;
                volume.mColorTag = String.valueOf(color);

                holdings.add(hd);
                volumes.add(volume);
            }

            int absMax = (int) (abs * heightFactor);
            int basisMax = (int) max;
            // Example: abs 20 with heightFactor 2.5 gives absMax 50, and max 10.7 truncates to
            // basisMax 10. Then factor = 50 * 0.5 / 10 = 2.5, so a basis of -4 gives v = base -
            // 10.
            float factor = absMax * barScale / basisMax;

            for(int i = 0; i < basis.size(); i++) {
                float v = base + basis.get(i) * factor;
                ColumnarAtom atom;
                // Zero counts as non-negative. The argument order switches with the sign, and v
                // lies above base for non-negative values and below it for negative ones.
                if(basis.get(i) >= 0) {
                    atom = new ColumnarAtom(base, base,v, v);
                } else {
                    atom = new ColumnarAtom(base, v, v, base);
                }
                // Each bar takes its time from the volume atom at the same position, since both
                // lists were filled by the same loop.
                atom.mTime = volumes.get(i).mTime;
                basisAtoms.add(atom);
            }

            rst.data = new Object[]{base, absMax, indexEntries, futureEntries, basisAtoms, holdings, volumes, basisMax};
            rst.code = 0;
        }

        return rst;
    }

    /**
     * Requires the view's context to be a QuoteHomeAct; any other context makes the cast throw
     * ClassCastException.
     */
    public void onBackClick(View v) {
        ((QuoteHomeAct)v.getContext()).switchOrientation();
    }

    public void requestBasis(Observer o) {
        FutureBasisRequest.FutureBasis_Request futureBasis_request = new FutureBasisRequest.FutureBasis_Request();
        futureBasis_request.setLastTime(0);
        // Asks for 21 records, one more than buildChart keeps, starting from time 0.
        futureBasis_request.setLimitSize(21);

        // The goods id goes into the future id field when DataUtils.isGZQH is true, and into the
        // index id field otherwise.
        if (DataUtils.isGZQH(goods.exchange, goods.category)) {
            futureBasis_request.setFutureId(goods.getGoodsId());
        } else {
            futureBasis_request.setIndexId(goods.getGoodsId());
        }

        HttpRequest hr = new HttpRequest();
        hr.applyConfig(ProtocolIDs.Normal.TREND_BASIS);
        hr.setProtobufBody(futureBasis_request);

        // A protobuf parse failure becomes ApiException -200001 and a nonzero base result code
        // becomes ApiException -1, both delivered to onError. Chart building runs on the main
        // thread because it sets bound fields.
        requestWithTag(hr, AppContextHolder.getRequestTag()).flatMap(response -> {
            try {
                BaseResponse.Base_Response baseResponse = BaseResponse.Base_Response.parseFrom(response.getBody());
                if (baseResponse.result.getCode() == 0) {
                    FutureBasisResponse.FutureBasis_Response futureBases = FutureBasisResponse.FutureBasis_Response.parseFrom(baseResponse.detail.getValue());
                    if (futureBases != null) {
                        return Observable.just(futureBases);
                    }
                }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                return Observable.error(new ApiException(-200001, "groupdetail contain stock base response error"));
            }

            return Observable.error(new ApiException(-1, "groupdetail contain stock base response code error"));
        }).observeOn(AndroidSchedulers.mainThread()).flatMap(futureBase -> handleResponse(futureBase)).observeOn(AndroidSchedulers.mainThread()).subscribe(o);
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    @Override
    public void initData() {
        showBasis = new ObservableBoolean(false);
        landscape = new ObservableBoolean(false);
        loading = new ObservableBoolean(false);
        indexName = new ObservableField<>("指数");
        futureName = new ObservableField<>("IF--");
    }
}
