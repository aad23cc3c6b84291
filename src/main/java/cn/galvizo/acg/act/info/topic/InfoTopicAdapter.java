/*
 * Binds the rows of the info topic list: the constructor maps each of the four InfoTopicItem type
 * constants to a layout, and convert casts the row's generated binding by view type and fills it
 * from the item. Article rows and short subject-article rows report taps through the one
 * ArticleClickListener set by setArticleClickListener. Subject headers only get their title, and
 * the top row gets no variables set.
 */
package cn.galvizo.acg.act.info.topic;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.info.Article;
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemInfoTopicBinding;
import cn.galvizo.emstock.databinding.ItemInfoTopicSubjectArticleBinding;
import cn.galvizo.emstock.databinding.ItemInfoTopicSubjectHeaderBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InfoTopicAdapter extends BaseDatabindingMultiItemQuickAdapter<InfoTopicItem, BaseViewHolder> {
    public InfoTopicAdapter(List<InfoTopicItem> data) {
        super(data);
        // The view type checked in convert comes from InfoTopicItem.getItemType, so these
        // constants must stay the same ones the view model assigns.
        addItemType(InfoTopicItem.TYPE_TOP, R.layout.item_topic_header_latest);
        addItemType(InfoTopicItem.TYPE_ARTICLE, R.layout.item_info_topic);
        addItemType(InfoTopicItem.TYPE_SUBJECT_HEADER, R.layout.item_info_topic_subject_header);
        addItemType(InfoTopicItem.TYPE_ARTICLE_SHORT, R.layout.item_info_topic_subject_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, InfoTopicItem item) {
        // The binding is read back from the row's root view, so each registered layout has to be a
        // data-binding layout, and the casts below depend on the view type choosing the matching
        // generated class.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);

        if (holder.getItemViewType() == InfoTopicItem.TYPE_ARTICLE) {

            ItemInfoTopicBinding binding1 = (ItemInfoTopicBinding) binding;
            binding1.setArticle(item.article);

            // The listener field is read when the tap happens, not when the row is bound, so a
            // listener set after binding still gets taps; with none set the tap does nothing.
            Util.singleClick(binding1.getRoot(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onArticleClick(item, item.article);
                    }
                }
            });

        } else if (holder.getItemViewType() == InfoTopicItem.TYPE_SUBJECT_HEADER) {

            ItemInfoTopicSubjectHeaderBinding binding2 = (ItemInfoTopicSubjectHeaderBinding) binding;
            binding2.setTitle(item.subject.subjectTitle);

        } else if (holder.getItemViewType() == InfoTopicItem.TYPE_ARTICLE_SHORT) {

            ItemInfoTopicSubjectArticleBinding binding3 = (ItemInfoTopicSubjectArticleBinding) binding;
            binding3.setArticle(item.article);
            // spanSize carries the row's place in its subject (1 first, 2 middle, 3 last, 4 only)
            // and is passed on as the layout's type variable.
            binding3.setType(item.spanSize);

            Util.singleClick(binding3.getRoot(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onArticleClick(item, item.article);
                    }
                }
            });

        }

        // Flushing pending bindings applies the new values at once, so a recycled row does not
        // show the previous item's data for a frame.
        binding.executePendingBindings();
    }


    /**
     * One listener is shared by every bound row; it is null until setArticleClickListener is
     * called.
     */
    private ArticleClickListener listener;

    public void setArticleClickListener(ArticleClickListener listener) {
        this.listener = listener;
    }

    public interface ArticleClickListener {
        void onArticleClick(InfoTopicItem item, Article article);
    }
}
