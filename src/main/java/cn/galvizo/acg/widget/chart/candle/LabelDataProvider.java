/*
 * Supplies the label content for each drawn point, looked up by position.
 */
package cn.galvizo.acg.widget.chart.candle;

public interface LabelDataProvider {

    MarkLabel getItem(int index);
}
