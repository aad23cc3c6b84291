package cn.galvizo.acg.data.protocol.webapi;

/**
 * 日志开关返回
 */
public class LogSwitchResponse extends WebResponse {
    /**
     * 1 means logging on, 0 means off; any other value matches neither.
     */
    public int detail; // 1:开启 0:关闭
}
