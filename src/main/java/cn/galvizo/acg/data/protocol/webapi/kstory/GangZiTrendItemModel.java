/*
 * One dated point of a trend series, carrying two double values.
 */
package cn.galvizo.acg.data.protocol.webapi.kstory;

public class GangZiTrendItemModel {
	public double value1;
	public double value2;
	public long tradeDate;
}
