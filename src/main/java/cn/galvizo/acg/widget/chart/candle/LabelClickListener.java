/*
 * Callback for label touches; both methods receive the label's hit-area index.
 */
package cn.galvizo.acg.widget.chart.candle;

/**
 * 点击标签
 */

public interface LabelClickListener {

    void onLabelTap(int index);

    void onLabelPress(int index);
}
