package cn.galvizo.acg.data.protocol.msg;

import java.util.List;

/**
 * 消息列表中的项
 * <p>
 * [按日组织的消息列表]
 */
public class MsgGroup {
    /**
     * One group per day, keyed by this time value.
     */
    public long key;//时间标识
    public List<MsgGroupItem> items;
}
