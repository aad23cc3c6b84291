/*
 * Web response whose public detail field carries a list of Article records.
 */
package cn.galvizo.acg.data.protocol.webapi.info;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FreshListResponse extends WebResponse {

    public List<Article> detail;
}
