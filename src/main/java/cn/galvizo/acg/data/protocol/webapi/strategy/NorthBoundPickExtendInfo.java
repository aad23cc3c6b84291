/*
 * Extra widget data: a risk-control flag with a warning, plus title, content and footer text for
 * an empty pool.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

public class NorthBoundPickExtendInfo {

	public boolean riskContorl;
	public String warning;

	//空池子通用信息字段
	public String emptyPoolTitle;
	public String emptyPoolFooter;
	public String emptyPoolContent;
}
