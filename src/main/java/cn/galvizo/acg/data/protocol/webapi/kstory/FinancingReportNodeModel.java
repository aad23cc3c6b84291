/*
 * One year's report values; the four fields are boxed Doubles, so each may be null.
 */
package cn.galvizo.acg.data.protocol.webapi.kstory;

public class FinancingReportNodeModel {
	public int year;  // 年份
	public Double first;
	public Double middle;
	public Double third;
	public Double total;
}
