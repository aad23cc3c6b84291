/*
 * One point signal: its index, its low and high prices and a bullish flag, plus x and y screen
 * coordinates that TradeLayer fills in before passing it on.
 */
package cn.galvizo.acg.widget.chart.point;

/** K线上的点位标注数据 */
public class PointData {

	public float x;
	public float y;
	public int index;
	public float priceLow;
	public float priceHigh;

	public boolean isBullish;
	
	public PointData() {
		
	}
	
	public PointData(int index, float priceLow, float priceHigh, boolean isBullish) {
		this.index = index;
		this.priceLow = priceLow;
		this.priceHigh = priceHigh;
		this.isBullish = isBullish;
	}
}
