/*
 * Pairs one message type with the messages of that type.
 */
package cn.galvizo.acg.data.protocol.msg;

import java.util.List;

/**
 * 消息列表中的项
 * <p>
 * [按日组织的消息列表]
 */
public class MsgGroupItem {
    public MsgType key;
    public List<MsgListItem> items;
}
