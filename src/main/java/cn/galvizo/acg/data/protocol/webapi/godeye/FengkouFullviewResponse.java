/*
 * Response envelope whose detail is a list of FengkouFullviewModel snapshots.
 */
package cn.galvizo.acg.data.protocol.webapi.godeye;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 获取全景视图
 */
public class FengkouFullviewResponse extends WebResponse {

    public List<FengkouFullviewModel> detail;
}
