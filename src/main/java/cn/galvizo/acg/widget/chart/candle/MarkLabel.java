/*
 * Plain holder for one mark label's text and its text, leader-line and border colors.
 */
package cn.galvizo.acg.widget.chart.candle;

public class MarkLabel {
	public String text;
	public int textColor;
	public int lineColor;
	public int borderColor;
}
