/*
 * Wraps one SubjectDetail in the detail field, on top of the WebResponse base.
 */
package cn.galvizo.acg.data.protocol.webapi.subject;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

/**
 * 题材分析中每天题材创建查询的返回数据
 *
 */

public class SubjectDetailResponse extends WebResponse {

    public SubjectDetail detail;

}
