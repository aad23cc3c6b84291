/*
 * Web response whose detail is a list of PushOptions.
 */
package cn.galvizo.acg.data.protocol.webapi.push;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class PushOptionsResponse extends WebResponse {


    public List<PushOptions> detail;
}
