package cn.galvizo.acg.act.quote.xt.cursor;

/**
 * The label shown before a line's value in an indicator's title row. Lines whose title the chart
 * hides come in empty and stay empty; the others keep the name the server gave them.
 */
public class IndicatorValueResolver {
    public static String resolveValue(String indicatorName, String lineTitle) {
        // A null title becomes an empty label, so callers never get null.
        return lineTitle == null ? "" : lineTitle;
    }
}
