/*
 * Web response whose public detail field carries a list of Subject records.
 */
package cn.galvizo.acg.data.protocol.webapi.info;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class SubjectListResponse extends WebResponse {

    public List<Subject> detail;
}
