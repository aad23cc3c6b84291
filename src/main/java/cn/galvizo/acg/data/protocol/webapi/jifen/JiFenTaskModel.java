/*
 * Describes a task by its ids and remark, with a JiFenLink and a long expiry time.
 */
package cn.galvizo.acg.data.protocol.webapi.jifen;

public class JiFenTaskModel {
    public String taskId;
    public String subId;
    public String remark;
    public JiFenLink link;
    public long expireTime;
}
