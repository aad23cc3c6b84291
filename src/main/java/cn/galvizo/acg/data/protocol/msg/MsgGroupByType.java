package cn.galvizo.acg.data.protocol.msg;

import java.util.List;

/**
 * 消息列表中的项
 * <p>
 * [按类型组织的消息列表]
 */
public class MsgGroupByType {
    public long key;//时间标识
    public List<MsgListItem> items;
}
