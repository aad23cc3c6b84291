/*
 * Carries the subject list as a List of Subject in detail, extending the WebResponse base.
 */
package cn.galvizo.acg.data.protocol.webapi.subject;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 题材分析中题材列表查询的返回数据
 *
 */

public class SubjectListResponse extends WebResponse {

    public List<Subject> detail;

}
