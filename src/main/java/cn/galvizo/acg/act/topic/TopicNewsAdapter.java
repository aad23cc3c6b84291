/*
 * Binds each SubjectNews into the news-list row layout through data binding.
 */
package cn.galvizo.acg.act.topic;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.subject.SubjectNews;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemTopicNewsListBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicNewsAdapter extends BaseDatabindingQuickAdapter<SubjectNews,BaseViewHolder> {

    public TopicNewsAdapter( @Nullable List<SubjectNews> data) {
        super(R.layout.item_topic_news_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubjectNews item) {
        // The row was inflated with data binding by the base adapter; executePendingBindings
        // applies the item at once so recycled rows show no stale news.
        ItemTopicNewsListBinding binding = (ItemTopicNewsListBinding) DataBindingUtil.getBinding(helper.itemView);
        binding.setSubjectNews(item);
        binding.executePendingBindings();
    }
}
