/*
 * Web response whose detail payload is a FinancingModel.
 */
package cn.galvizo.acg.data.protocol.webapi.kstory;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FinancingResponse extends WebResponse {
	public FinancingModel detail;
}
