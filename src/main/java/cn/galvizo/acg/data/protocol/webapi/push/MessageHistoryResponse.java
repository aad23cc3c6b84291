/*
 * Web response whose detail is a list of MessageHistory batches.
 */
package cn.galvizo.acg.data.protocol.webapi.push;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 请求消息历史列表的返回数据
 */
public class MessageHistoryResponse extends WebResponse {


    public List<MessageHistory> detail;
}
