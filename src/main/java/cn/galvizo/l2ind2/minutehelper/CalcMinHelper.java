package cn.galvizo.l2ind2.minutehelper;

import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.acg.util.Util;
import cn.galvizo.l2ind2.CalcInd;
import cn.galvizo.l2ind2.Convert_Tools;
import cn.galvizo.l2ind2.Ind_ExpVal;
import cn.galvizo.l2ind2.Ind_M;
import cn.galvizo.l2ind2.Load_Result;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nano.TrendLineResponse.TrendLine_Response.TrendLine.TrendPoint;

/**
 * 分时指标计算: runs an intraday formula asset over the minute points, as CalcKHelper does for
 * K bars.
 */
public class CalcMinHelper {

    /**
     * Runs the formula asset "ind-formula/&lt;code&gt;.daf" over the minute points; each result
     * expression becomes one IndicatorData titled by its name. Any failure yields an empty list.
     */
    public static List<IndicatorData> calcMinuteInd(Ind_M[] data, String code, Map<String, Double> params) {
        List<IndicatorData> result = new ArrayList<>();
        // Empty points or an empty code return the empty list before any asset is read.
        if (Util.isEmpty(data) || Util.isEmpty(code)) {
            return result;
        }

        byte[] formula = null;
        try {
            // A missing asset throws IOException, which leaves formula null and returns the empty
            // list.
            InputStream inputStream = Util.getApplicationContext().getAssets().open("ind-formula/" + code + ".daf");
            formula = Convert_Tools.toByteArray(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (formula == null) {
            return result;
        }

        CalcInd calcInd = new CalcInd();
        Load_Result loaded = calcInd.LoadFromBinary(formula);
        // Only a null result stops here; a non-null result goes on to calculation whatever its
        // retCode.
        if (loaded != null) {
            if (params != null) {
                for (Map.Entry<String, Double> param : params.entrySet()) {
                    calcInd.SetIndParam(param.getKey(), param.getValue());
                }
            }
            // If DoCalc fails, no lines are added, and the engine is still released below.
            if (calcInd.DoCalc(data)) {
                Ind_ExpVal[] exps = calcInd.GetIndResult();
                for (int i = 0; i < Util.lengthEx(exps); i++) {
                    IndicatorData line = new IndicatorData();
                    line.title = exps[i].getName();
                    long[] values = exps[i].getValue();
                    for (int z = 0; z < Util.lengthEx(values); z++) {
                        // Each long is widened to float without scaling, so 1234 becomes 1234.0;
                        // floats hold whole numbers exactly only up to 16,777,216.
                        line.values.add(values[z] / 1.0f);
                        // Indexes are the positions 0..n-1 in the result array, one for each
                        // value.
                        line.indexes.add(z);
                    }
                    result.add(line);
                }
            }
        }
        // Reached on every path after the engine is created, so it is always released.
        calcInd.Release();
        return result;
    }

    /**
     * Minute points to the engine's form: time as YYMMDDhhmm of the trade date, prices and the
     * average over price_div, volume and amount rescaled per goods. Points with no trade yet
     * (price 0) take the previous close, given in price_div units.
     */
    public static Ind_M[] convertL1TimeLineData(int goodsId, List<TrendPoint> points, int tradeDate, int closePrice) {
        int size = Util.lengthEx(points);
        Ind_M[] data = new Ind_M[size];
        double priceDiv = Convert_Tools.price_div();
        double volMulti = Convert_Tools.vol_multi(goodsId);
        for (int i = 0; i < size; i++) {
            TrendPoint p = points.get(i);
            // A price of 0 means no trade yet, so the previous close stands in; the average then
            // falls back to this price.
            int price = p.getPrice() != 0 ? p.getPrice() : closePrice;
            data[i] = new Ind_M();
            // The point's time is narrowed to short, so values above 32767 would wrap.
            data[i].setTime(Convert_Tools.yyyymmdd2YYMMDDhhmm(tradeDate, (short) p.getTime()));
            data[i].setPrice(price / priceDiv);
            data[i].setAve((p.getAverage() != 0 ? p.getAverage() : price) / priceDiv);
            data[i].setVolume(p.getVolume() / volMulti);
            data[i].setAmount(p.getAmount() / Convert_Tools.amount_div());
        }
        return data;
    }
}
