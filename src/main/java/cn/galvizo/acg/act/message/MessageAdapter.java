/*
 * Binds message list rows of three kinds to data-bound layouts, chosen by each item's type: time
 * separators, common messages and image ads. Each common message is also told where it sits within
 * a run of adjacent common messages, so its layout can vary with that place. A row becomes
 * clickable and forwards taps to the registered listener only when it carries a link to open.
 */
package cn.galvizo.acg.act.message;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.push.MessageItem;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemMessageAdBinding;
import cn.galvizo.emstock.databinding.ItemMessageCommonBinding;
import cn.galvizo.emstock.databinding.ItemMessageTimeBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 消息中心adapter
 *
 */

public class MessageAdapter extends BaseDatabindingMultiItemQuickAdapter<MessageAdapter.MessageListItem, BaseViewHolder> {
	/**
	 * Read in convert, so it must be set before rows are bound for their click handlers to be
	 * attached.
	 */
	private OnMessageClickListener listener;

	public MessageAdapter(List<MessageListItem> data) {
		super(data);
		// 1：时间，0：普通消息，2：图片广告
		addItemType(1, R.layout.item_message_time);
		addItemType(0, R.layout.item_message_common);
		addItemType(2, R.layout.item_message_ad);
	}

	/**
	 * Returns 4 for a common message with no common neighbour, 1 for the first of a run, 2 for a
	 * middle one and 3 for the last. The ends of the list count as breaks. For types [1,0,0,0,1],
	 * positions 1, 2 and 3 give 1, 2 and 3.
	 */
	private int getItemLayoutType(int position) {

		MessageListItem prev = null, next = null;

		if (position > 0) {
			prev = getItem(position - 1);
		}
		boolean showStart = true;
		if (prev != null && prev.getItemType() == 0) {
			showStart = false;
		}
		if (position < getItemCount() - 1) {
			next = getItem(position + 1);
		}
		boolean showEnd = true;
		if (next != null && next.getItemType() == 0) {
			showEnd = false;
		}
		if (showStart && showEnd) {
			return 4;
		} else if (!showStart && !showEnd) {
			return 2;
		} else if (showStart) {
			return 1;
		} else {
			return 3;
		}
	}

	@Override
	protected void convert(BaseViewHolder helper, final MessageListItem item) {

		if (helper.getItemViewType() == 1) {
			ItemMessageTimeBinding binding = DataBindingUtil.getBinding(helper.itemView);
			binding.setTime(item.time);
			binding.executePendingBindings();

		} else if (helper.getItemViewType() == 0) {
			ItemMessageCommonBinding binding = DataBindingUtil.getBinding(helper.itemView);
			binding.setItem(item);
			binding.setPosition(getItemLayoutType(helper.getAdapterPosition()));
			binding.executePendingBindings();

		} else if (helper.getItemViewType() == 2) {
			ItemMessageAdBinding binding = DataBindingUtil.getBinding(helper.itemView);
			binding.setMessage(item.advertisement.imageUrl);
			binding.executePendingBindings();
		}

		// Common messages need a non-empty message url, and ads need a non-empty linkUrl. The
		// position is read at click time, so it follows later list changes.
		if (item.type == 0 && item.message != null && Util.isNotEmpty(item.message.url)
				&& listener != null) {
			helper.itemView.setClickable(true);
			helper.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(item, helper.getAdapterPosition());
				}
			});
		} else if (item.type == 2 && item.advertisement != null
				&& Util.isNotEmpty(item.advertisement.linkUrl) && listener != null) {
			helper.itemView.setClickable(true);
			helper.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(item, helper.getAdapterPosition());
				}
			});
		} else {
			helper.itemView.setClickable(false);
		}
	}

	public static class MessageListItem implements MultiItemEntity {

		/**
		 * Selects the layout: type 1 uses time, 0 uses message and 2 uses advertisement.
		 */
		public int type;

		public MessageItem message;
		public String time;
		public AdvertisementsInfo advertisement;

		@Override
		public int getItemType() {
			return type;
		}
	}

	public void setOnItemClickListener(MessageAdapter.OnMessageClickListener listener) {
		this.listener = listener;
	}

	public interface OnMessageClickListener {
		void onItemClick(MessageListItem item, int position);
	}
}
