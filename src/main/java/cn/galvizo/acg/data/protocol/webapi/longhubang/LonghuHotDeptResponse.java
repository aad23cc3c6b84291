/*
 * A web response whose detail field carries a list of LonghuDept entries.
 */
package cn.galvizo.acg.data.protocol.webapi.longhubang;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class LonghuHotDeptResponse extends WebResponse {
    public List<LonghuDept> detail;
}
