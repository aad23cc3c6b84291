/*
 * Response whose detail is a plain list of FundSubject entries.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundSyncSubjectResponse extends WebResponse {

    public List<FundSubject> detail;
}
