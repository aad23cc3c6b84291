/*
 * Status block of a reply: a code compared against the constants here, a message, view state, a
 * minimum interval, a site identifier and an update time in milliseconds.
 */
package cn.galvizo.acg.data.protocol.webapi;

import java.io.Serializable;

public class WebResponseResult implements Serializable {
    public static final int CODE_NEED_UPDATE = 1; // 请求数据需要更新时

    public static final int CODE_SUCCESS = 0; // 请求成功
    public static final int CODE_FAIL = 100; // 请求失败
    public static final int CODE_SEVER_ERROR = -1; // 服务器错误

    public int code;
    public String msg;
    public String viewState;
    public int minInterval;
    public String identifier; // 网站标识码
    public long updateTime; //毫秒
}
