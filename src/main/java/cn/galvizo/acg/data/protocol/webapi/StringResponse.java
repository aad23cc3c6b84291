/*
 * Reply whose only payload is one string carried in detail.
 */
package cn.galvizo.acg.data.protocol.webapi;

/**
 * String值Http返回
 */
public class StringResponse extends WebResponse {
    public String detail;
}
