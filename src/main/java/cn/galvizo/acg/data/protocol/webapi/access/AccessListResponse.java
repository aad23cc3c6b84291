/*
 * Reply whose detail is a list of access entries.
 */
package cn.galvizo.acg.data.protocol.webapi.access;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class AccessListResponse extends WebResponse {
    public List<AccessItem> detail;
}
