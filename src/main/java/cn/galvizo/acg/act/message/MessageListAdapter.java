/*
 * Binds rows for MessageListPage. Type 0 rows use the date layout and type 1 rows the content
 * layout, and each row's MessageItem2 is set as a binding variable. Read state is held per item in
 * readFlag and filled from PushOptionsHelper at bind time, and clicks go to at most one
 * ItemClickListener.
 */
package cn.galvizo.acg.act.message;

import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.msg.MsgListItem;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MessageListAdapter extends BaseDatabindingMultiItemQuickAdapter<MessageListAdapter.MessageItem2, BaseViewHolder> {
    private ItemClickListener itemClickListener;

    public MessageListAdapter(List<MessageItem2> data) {
        super(data);
        addItemType(0, R.layout.item_msg_list_date);
        addItemType(1, R.layout.item_msg_list_content);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageItem2 item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        // The store is queried only while the flag is false, so once an item shows as read it
        // stays read with no further lookups.
        if (!item.readFlag.get()) {
            boolean read = PushOptionsHelper.isMessageRead(item.msgId);
            item.readFlag.set(read);
        }
        binding.setVariable(155, item);
        // The position is taken with getAdapterPosition when the click happens, so it matches the
        // list even after rows were inserted or removed since binding.
        Util.singleClick(binding.getRoot(), v -> notifyItemClick(helper, item, v));
        // The binding is applied now, not on the next frame, so a recycled view shows this item
        // before layout.
        binding.executePendingBindings();
    }

    private void notifyItemClick(BaseViewHolder helper, MessageItem2 item, View v) {
        // A local copy makes the null check and the call see the same listener.
        ItemClickListener listener = itemClickListener;
        if (listener != null) {
            listener.onItemClick(helper.getAdapterPosition(), item);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, MessageItem2 item);
    }

    public static class MessageItem2 implements MultiItemEntity {
        public ObservableBoolean readFlag = new ObservableBoolean(false);
        public String label;
        public String summary;
        public String msgId;
        public String time;
        public String title;
        public String content;
        public String imageUrl;
        public String url;
        public Object sourceItem;

        public boolean flag;
        public int categoryId;
        public int itemType;

        /**
         * itemType selects the layout: 0 for date rows, 1 for content rows.
         */
        public MessageItem2(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Copies a MsgListItem and keeps it as sourceItem, with the time formatted to hours and
         * minutes only. label, summary, flag and categoryId are left untouched.
         */
        public void bindFrom(MsgListItem item) {
            this.sourceItem = item;
            this.time = DateUtils.formatInfoDate(item.time, "HH:mm");
            this.imageUrl = item.imageUrl;
            this.url = item.url;
            this.msgId = item.id;
            this.title = item.title;
            this.content = item.content;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
