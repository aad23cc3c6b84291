/*
 * Reply whose only payload is one boolean carried in detail.
 */
package cn.galvizo.acg.data.protocol.webapi;

/**
 * Boolean值Http返回
 */
public class BooleanResponse extends WebResponse {
    public boolean detail;
}
