/*
 * Cover-flow adapter for topics: inflates each cover through data binding, binds its Subject into
 * the layout and gives the cover-flow base a width for each item.
 */
package cn.galvizo.acg.act.topic;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.subject.Subject;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemTopicCoverBinding;
import cn.galvizo.sky.libs.widget.coverflow.CoverFlowQuickAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicCoverAdapter extends CoverFlowQuickAdapter<Subject, BaseViewHolder> {
    public TopicCoverAdapter(@Nullable List<Subject> data) {
        super(R.layout.item_topic_cover, data);
    }

    @Override
    protected int getItemWidth(BaseViewHolder baseViewHolder) {
        // A view not yet laid out reports width 0, so the dimension resource stands in until it
        // has a real width.
        return baseViewHolder.itemView.getWidth() == 0 ?
                ResUtil.getRDimensionPixelSize(R.dimen.x564) :
                baseViewHolder.itemView.getWidth();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent,
                false);
        // A layout without data binding yields null here, so the base inflation is used.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        } else {
            return binding.getRoot();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final Subject item) {
        super.convert(helper, item);
        ItemTopicCoverBinding binding =
                (ItemTopicCoverBinding) DataBindingUtil.getBinding(helper.itemView);
        binding.setSubject(item);
        // Applies the new Subject at once, so a recycled cover does not show the old topic for a
        // frame.
        binding.executePendingBindings();
    }
}
