/*
 * Web response whose detail lists OptionHoldModel holdings.
 */
package cn.galvizo.acg.data.protocol.webapi.option;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class OptionHoldListResponse extends WebResponse {

    public List<OptionHoldModel> detail;

}
