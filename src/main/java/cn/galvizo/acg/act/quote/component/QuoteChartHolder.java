/*
 * Holds one chart state for a quote chart, created fresh with each holder.
 */
package cn.galvizo.acg.act.quote.component;

public class QuoteChartHolder {
    public QuoteChartLayout.ChartState chartState;

    public QuoteChartHolder() {
        this.chartState = new QuoteChartLayout.ChartState();
    }
}
