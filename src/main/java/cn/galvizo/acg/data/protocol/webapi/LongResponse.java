/*
 * Reply whose only payload is one long carried in detail.
 */
package cn.galvizo.acg.data.protocol.webapi;

/**
 * Long值Http返回
 */
public class LongResponse extends WebResponse {
    public long detail;
}
