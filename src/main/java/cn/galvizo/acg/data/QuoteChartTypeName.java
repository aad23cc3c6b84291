/*
 * Maps the positive period codes from QuoteChartType to short display labels, filled once by a
 * static initializer when the class loads.
 */
package cn.galvizo.acg.data;

import android.util.SparseArray;

public class QuoteChartTypeName {

    /**
     * Only the twelve period codes are keyed, so SparseArray.get returns null for negative codes
     * such as TYPE_MINUTE or TYPE_BASIS.
     */
    public static SparseArray<String> typeName;

    static {
        typeName = new SparseArray<String>();
        typeName.put(QuoteChartType.TYPE_1MINUTE, "1分");
        typeName.put(QuoteChartType.TYPE_5MINUTE, "5分");
        typeName.put(QuoteChartType.TYPE_15MINUTE, "15分");
        typeName.put(QuoteChartType.TYPE_30MINUTE, "30分");
        typeName.put(QuoteChartType.TYPE_60MINUTE, "60分");
        typeName.put(QuoteChartType.TYPE_120MINUTE, "120分");

        typeName.put(QuoteChartType.TYPE_DAY, "日K");
        typeName.put(QuoteChartType.TYPE_WEEK, "周K");
        typeName.put(QuoteChartType.TYPE_MONTH, "月K");
        typeName.put(QuoteChartType.TYPE_3MONTH, "季K");
        typeName.put(QuoteChartType.TYPE_6MONTH, "半年K");
        typeName.put(QuoteChartType.TYPE_YEAR, "年K");
    }
}
