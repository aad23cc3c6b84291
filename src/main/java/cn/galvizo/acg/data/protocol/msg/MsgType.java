/*
 * Describes a message type by id, name and icon, plus a flag.
 */
package cn.galvizo.acg.data.protocol.msg;

public class MsgType {
    public int id;
    public String name;
    public String icon;

    public boolean enableAllButton;//是否允许显示全部按钮
}
