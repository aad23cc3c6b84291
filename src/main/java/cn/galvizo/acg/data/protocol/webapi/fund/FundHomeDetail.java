/*
 * Payload of the fund home response: the outstanding subject and tag lists, one introduceYieldFund
 * string, and five separate FundListItem groups, each left null until it is assigned.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import java.util.List;

public class FundHomeDetail {
    public List<FundExcellentSubject> outstandingSubjects;
    public List<FundSubjectTag> fundSubjectTags; //标签头

    public String introduceYieldFund;
    public List<FundListItem> manageCompanyFunds;
    public List<FundListItem> managerFunds;
    public List<FundListItem> taurusAwardFunds; // 近期金牛奖基金
    public List<FundListItem> suggestFunds; // 推荐
    public List<FundListItem> yieldAchieveFunds; // 年收益率高

}
