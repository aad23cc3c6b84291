/*
 * Holds the string status codes a handshake server response may carry in its "code" field, kept as
 * strings so they compare directly with that text; HSUtil maps several of them to client error
 * codes.
 */
package com.melrelix.hbsecuritycomponent.authentication.handshake.Constants;

public class HSConstants {
    /**
     * 成功码
     */
    public final static String SUCCESS = "200";

    /**
     * 过期
     */
    public final static String EXPIRED = "600";

    /**
     * 过期
     */
    public final static String EXPIRED3 = "300";

    /**
     * 非法
     */
    public final static String ILLEGAL = "400";

    /**
     * 无权访问
     */
    public final static String FORBIDDEN = "403";

    /**
     * 无效
     */
    public final static String INVALID = "801";

}
