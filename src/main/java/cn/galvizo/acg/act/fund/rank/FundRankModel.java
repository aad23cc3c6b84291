/*
 * Supplies list type 8, the same value FundRankPage passes to each of its tab pages.
 */
package cn.galvizo.acg.act.fund.rank;

import app.account.api.FundCourseViewModel;

public class FundRankModel extends FundCourseViewModel {
    @Override
    protected int getListType() {
        return 8;
    }
}
