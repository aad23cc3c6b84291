/*
 * Global search response envelope; its detail holds the GlobalSearchListModel.
 */
package cn.galvizo.acg.data.protocol.webapi.globalsearch;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

/**
 * 全局搜索
 */
public class GlobalSearchResponse extends WebResponse {


    public GlobalSearchListModel detail;


}
