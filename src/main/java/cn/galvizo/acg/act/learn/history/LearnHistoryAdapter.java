/*
 * Binds three row types through data binding: type 0 is a date header, type 1 is a plain video
 * row, and type 2 is a video row with an image. Both video row types forward taps to one listener.
 */
package cn.galvizo.acg.act.learn.history;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemLearnHistoryContentBinding;
import cn.galvizo.emstock.databinding.ItemLearnHistoryContentWithImageBinding;
import cn.galvizo.emstock.databinding.ItemLearnHistoryHeaderBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LearnHistoryAdapter extends BaseDatabindingMultiItemQuickAdapter<HistoryItem, BaseViewHolder> {

    /**
     * May be null; the click handlers check for null before calling it.
     */
    private OnItemClickListener2 onItemClickListener;

    /**
     * The type numbers must match those set by LearnHistoryViewModel.buildItems.
     */
    public LearnHistoryAdapter(List<HistoryItem> data) {
        super(data);
        addItemType(0, R.layout.item_learn_history_header);
        addItemType(1, R.layout.item_learn_history_content);
        addItemType(2, R.layout.item_learn_history_content_with_image);
    }

    private void onContentClick(HistoryItem item, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item);
        }
    }

    private void onImageContentClick(HistoryItem item, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryItem item) {
        if (item.getItemType() == 0) {
            // This cast relies on the item view already carrying a binding of the layout
            // registered for its type.
            ItemLearnHistoryHeaderBinding binding = (ItemLearnHistoryHeaderBinding) DataBindingUtil.getBinding(helper.itemView);
            binding.setTitle(item.title);
            // 只有第0个展开
            binding.setExpanded(helper.getAdapterPosition() == 0 ? true : false);
            binding.executePendingBindings();
        } else if (item.getItemType() == 1) {
            ItemLearnHistoryContentBinding binding = (ItemLearnHistoryContentBinding) DataBindingUtil.getBinding(helper.itemView);
            binding.setVideoHistory(item.video);
            // The listener is reassigned on every bind, so a recycled view always reports its
            // current item.
            Util.singleClick(binding.getRoot(), v -> onContentClick(item, v));
            binding.executePendingBindings();
        } else if (item.getItemType() == 2) {
            ItemLearnHistoryContentWithImageBinding binding = (ItemLearnHistoryContentWithImageBinding) DataBindingUtil.getBinding(helper.itemView);
            binding.setVideoHistory(item.video);
            Util.singleClick(binding.getRoot(), v -> onImageContentClick(item, v));
            binding.executePendingBindings();
        }
    }

    /**
     * Passing null stops taps from being forwarded.
     */
    public void setOnHistoryItemClickListener(LearnHistoryAdapter.OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener2 {

        void onItemClick(HistoryItem item);
    }
}
