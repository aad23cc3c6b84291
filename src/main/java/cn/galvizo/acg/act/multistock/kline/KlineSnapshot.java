/*
 * Holds one load's chart data: converted candles, a second candle list, and indicator lines keyed
 * by indicator name, such as "MA".
 */
package cn.galvizo.acg.act.multistock.kline;

import cn.galvizo.acg.act.quote.ind.IndicatorData;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KlineSnapshot {
    public List<ColumnarAtom> candles = new ArrayList<>();
    public List<ColumnarAtom> extraCandles = new ArrayList<>();
    public Map<String, List<IndicatorData>> indicatorLines = new HashMap<>();
}
