/*
 * Access entry with code, fee and validity flags and a time window, plus client-side defaults for
 * permission and claim state.
 */
package cn.galvizo.acg.data.protocol.webapi.access;

public class AccessItem {
    public String code;
    public String name;
    public String tag;
    public boolean isFee;
    public boolean isValid;
    public long startTime;
    public long endTime;

    public boolean needPermission = true;//默认需要登录，要权限值判断可用状态
    public int freeGained = -1;//默认未领取
}
