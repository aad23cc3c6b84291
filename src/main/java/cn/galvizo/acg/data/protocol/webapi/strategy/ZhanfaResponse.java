/*
 * Web response whose detail is a list of ZhanfaInfo.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class ZhanfaResponse extends WebResponse {

    public List<ZhanfaInfo> detail;
}
