/*
 * Shows the feedback topic list in a ListView-style adapter. Each row is inflated once with data
 * binding, later reused through convertView, and given its FeedbackTopicItem as the itemTopic
 * variable.
 */
package cn.galvizo.acg.act.my.feedback;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFeedbackTopicalListBinding;

import java.util.List;

/**
 * 反馈会话列表的适配器
 */
public class FeedbackTopicAdapter extends BaseAdapter {

    private List<FeedbackTopicItem> items;

    /**
     * The list is kept by reference, so its owner changes it and then calls notifyDataSetChanged.
     */
    public FeedbackTopicAdapter(List<FeedbackTopicItem> items) {
        this.items = items;
    }

    @Override
    public FeedbackTopicItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feedback_topical_list, parent, false);
            convertView = binding.getRoot();
        }

        // Works for a reused convertView because the binding is looked up from the view each time
        // rather than kept.
        ItemFeedbackTopicalListBinding binding = (ItemFeedbackTopicalListBinding) DataBindingUtil.getBinding(convertView);
        binding.setVariable(BR.itemTopic, getItem(position));

        /* 最后一个Item的分割线隐藏 */
        if (position == getCount() - 1) {
            // The container is hidden on the last row only. The else branch is needed because a
            // reused view may come from the last position.
            binding.container.setVisibility(View.INVISIBLE);
        } else {
            binding.container.setVisibility(View.VISIBLE);
        }

        binding.executePendingBindings();

        return convertView;
    }

}
