/*
 * Response whose detail field carries a FundHomeDetail; FundHomeV2Response carries the other home
 * payload shape.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class FundHomeResponse extends WebResponse {
    /**
     * {
     *   "detail": {
     *     "manageCompanyFunds": [],
     *     "managerFunds": [],
     *     "outstandingSubjects": []
     *   }
     * }
     */

    public FundHomeDetail detail;
}
