package cn.galvizo.acg.act.market.financial.fundcahrt;

/**
 * One point of the fund charts (net value, estimate, yield): its value, its change (a ratio, 0.01 = 1%) and its time (a date in
 * milliseconds on the daily charts, HHmm on the estimate).
 */
public class JzPoint {
    public final float price;
    public final float percent;
    /**
     * Units differ per chart (millis of a date or HHmm), so compare times only within one chart.
     */
    public final long time;

    public JzPoint(float price, float percent, long time) {
        this.price = price;
        this.percent = percent;
        this.time = time;
    }
}
