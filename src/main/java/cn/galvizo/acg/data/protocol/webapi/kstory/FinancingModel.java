/*
 * Groups three per-year series of report nodes for profits, debts and cash flow; any list may be
 * null.
 */
package cn.galvizo.acg.data.protocol.webapi.kstory;

import java.util.List;

/**
 * 融资状况
 */

public class FinancingModel {
	public List<FinancingReportNodeModel> profits;
	public List<FinancingReportNodeModel> debts;
	public List<FinancingReportNodeModel> cashStream;
}
