/*
 * Reply whose only payload is one int carried in detail.
 */
package cn.galvizo.acg.data.protocol.webapi;

/**
 * Int值Http返回
 */
public class IntResponse extends WebResponse {
    public int detail;
}
