/*
 * Response whose nested Detail carries the subject and tag lists, the same pair that
 * FundHomeDetail holds.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FundSubjectsResponse extends WebResponse {
    public static class Detail{
        public List<FundExcellentSubject> outstandingSubjects;
        public List<FundSubjectTag> fundSubjectTags;
    }

    public Detail detail;
}
