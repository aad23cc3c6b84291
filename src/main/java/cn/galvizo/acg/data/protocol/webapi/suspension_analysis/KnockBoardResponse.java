/*
 * Response whose detail field holds a single KnockBoardTreasureEntity, extending the WebResponse
 * base.
 */
package cn.galvizo.acg.data.protocol.webapi.suspension_analysis;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

/**
 * 连扳查询的返回数据
 */

public class KnockBoardResponse extends WebResponse {
    public KnockBoardTreasureEntity detail;
}
