/*
 * Binds message center rows of four types, each mapped to its own layout, through a shared item
 * binding variable. Each bind marks an item as read when PushOptionsHelper reports its id as read.
 * Taps on a row, and taps on a header row's title text, are routed to the registered
 * MessageCenterListener with the current adapter position.
 */
package cn.galvizo.acg.act.message;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.msg.MsgListItem;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemMsgCenterHeaderBindingImpl;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterAdapter extends BaseDatabindingMultiItemQuickAdapter<MessageCenterAdapter.MessageCenterItem, BaseViewHolder> {
	private MessageCenterListener listener;

	public MessageCenterAdapter(List<MessageCenterItem> data) {
		super(data);

		addItemType(0, R.layout.item_msg_center);
		addItemType(1, R.layout.item_msg_center_header);
		addItemType(2, R.layout.item_msg_center_child);
		addItemType(3, R.layout.item_msg_center_more);
	}

	@Override
	protected void convert(BaseViewHolder helper, final MessageCenterItem item) {
		ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
		// Read state only moves from false to true here. Once it is true, it is not queried again.
		if (!item.checkedState.get()) {
			item.checkedState.set(PushOptionsHelper.isMessageRead(item.id));
		}
		// Every layout registered in the constructor must declare an item variable, because all of
		// them are bound through BR.item.
		binding.setVariable(BR.item, item);

		// The whole row gets a single-click handler for every type. Header rows also get a
		// separate handler on their title text.
		Util.singleClick(binding.getRoot(), view -> onItemClick(helper, item, view));

		if (helper.getItemViewType() == 1) {
			ItemMsgCenterHeaderBindingImpl header = (ItemMsgCenterHeaderBindingImpl) binding;
			Util.singleClick(header.titleText, view -> onHeaderClick(helper, item, view));
		}

		binding.executePendingBindings();
	}

	/**
	 * Does nothing while no listener is set.
	 */
	private void onItemClick(BaseViewHolder helper, MessageCenterItem item, View view) {
		if (listener != null) {
			listener.onItemClick(helper.getAdapterPosition(), item);
		}
	}

	private void onHeaderClick(BaseViewHolder helper, MessageCenterItem item, View view) {
		if (listener != null) {
			listener.onHeaderClick(helper.getAdapterPosition(), item);
		}
	}

	public static class MessageCenterItem implements MultiItemEntity {
		/**
		 * Picks the layout registered in the adapter constructor.
		 */
		public int type;
		public String id;
		public String url;
		public String imageUrl;
		public String title;
		public String subtitle;
		public String tagline;
		public String content;
		public String displayTime;

		public ObservableBoolean checkedState = new ObservableBoolean(false);
		public ObservableBoolean expanded = new ObservableBoolean(false);
		public Object source;
		public String summary;

		public int count;
		public List<MessageCenterItem> children = new ArrayList<>();
		public boolean pinned;
		public ObservableBoolean visible = new ObservableBoolean(false);

		public MessageCenterItem(int type) {
			this.type = type;
		}

		/**
		 * Keeps the original MsgListItem in source, copies its text and link fields, and formats
		 * its time as HH:mm.
		 */
		public void bind(MsgListItem item) {
			source = item;
			displayTime = DateUtils.formatInfoDate(item.time, "HH:mm");
			imageUrl = item.imageUrl;
			url = item.url;
			id = item.id;
			title = item.title;
			content = item.content;
		}

		@Override
		public int getItemType() {
			return type;
		}
	}

	public static interface MessageCenterListener {
		void onItemClick(int position, MessageCenterItem item);

		void onHeaderClick(int position, MessageCenterItem item);
	}

	public void setActionListener(MessageCenterListener listener) {
		this.listener = listener;
	}
}
