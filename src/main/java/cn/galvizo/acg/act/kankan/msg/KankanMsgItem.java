/*
 * Wraps one message for the message list with its row type, display date and read state, and
 * builds the text shown for it.
 */
package cn.galvizo.acg.act.kankan.msg;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.act.kankan.EmojiHelper;
import cn.galvizo.acg.act.kankan.KankanHelper;
import cn.galvizo.acg.data.protocol.webapi.kankan.MessageItemModel;
import cn.galvizo.acg.util.SpanUtils;
import cn.galvizo.acg.util.Util;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class KankanMsgItem implements MultiItemEntity {

	// 条目类型：0 日期项；1 当日第一条（后面还有同日消息）；2 当日中间一条；3 当日最后一条；4 当日唯一一条
	public int itemType;

	// 显示日期
	public String date;
	// 消息实体
	public MessageItemModel message;
	public ObservableBoolean isRead;

	public KankanMsgItem(int itemType, String date, MessageItemModel message) {
		this.itemType = itemType;
		this.date = date;
		this.message = message;
		// Fills the message's emoji field from its raw content; buildItems passes the same message
		// object to both a date row and a message row.
		this.message.messageContent_emoji = EmojiHelper.replaceEmoji(this.message.messageContent);
		// The initial read state comes from KankanHelper; it is observable, so the row updates
		// when the page marks the item read.
		this.isRead = new ObservableBoolean(KankanHelper.isMessageRead(this));
	}

	@Override
	public int getItemType() {
		return itemType;
	}

	/**
	 * Returns an empty string when there is no message, only the emoji content when there is no
	 * sender name, and otherwise one span of sender name, three spaces and content.
	 */
	public CharSequence getDisplayContent() {
		if (message == null) {
			return "";
		}
		if (Util.isEmpty(message.senderName)) {
			return message.messageContent_emoji;
		}

		return new SpanUtils()
				.append(message.senderName)
				.append("   ")
				.append(message.messageContent_emoji)
				.create();
	}
}
