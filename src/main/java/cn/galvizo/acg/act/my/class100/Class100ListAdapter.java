/*
 * Lists the articles of one course for the class100 screen. setArticles rebuilds the rows in place
 * as ArticleItems tagged with the course id, and callers notify the adapter afterwards. Rows are
 * inflated through data binding so convert can fill the binding and send clicks to one
 * ArticleClickListener. Each item carries an observable read flag that the activity sets after a
 * read request succeeds.
 */
package cn.galvizo.acg.act.my.class100;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.class100.Class100ArticlesResponse;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemClass100ListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Class100ListAdapter extends BaseQuickAdapter<Class100ListAdapter.ArticleItem, BaseViewHolder>
{
    /**
     * courseId records which course the article was loaded under, and the activity uses it to
     * check the lock. read starts as article.isRead and is set true by the activity after a read
     * request succeeds.
     */
    public static class ArticleItem
    {
        public int courseId;
        public Class100ArticlesResponse.Article article;
        public ObservableBoolean read;

        public ArticleItem(int courseId, Class100ArticlesResponse.Article article)
        {
            this.courseId = courseId;
            this.article = article;
            read = new ObservableBoolean(article.isRead);
        }
    }

    private ArticleClickListener clickListener;

    public interface ArticleClickListener
    {
        void onItemClick(ArticleItem item);
    }

    public Class100ListAdapter(@Nullable List<ArticleItem> data)
    {
        super(R.layout.item_class100_list, data);

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent)
    {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent,
                false);
        // DataBindingUtil.inflate returns null for a layout without data binding, and the base
        // inflation is used then.
        if (binding == null)
        {
            return super.getItemView(layoutResId, parent);
        }

        return binding.getRoot();
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleItem item)
    {
        // This cast relies on getItemView having inflated the row through data binding.
        ItemClass100ListBinding binding = (ItemClass100ListBinding) DataBindingUtil.getBinding(helper.itemView);
        binding.setItem(item);
        binding.executePendingBindings();

        binding.getRoot().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (clickListener != null)
                {
                    clickListener.onItemClick(item);
                }
            }
        });

    }

    public void setOnItemClickListener(ArticleClickListener listener)
    {
        clickListener = listener;
    }

    /**
     * Replaces every row with the articles of one course, each tagged with courseId. It does not
     * notify, so callers follow it with notifyDataSetChanged, as loadArticles does.
     */
    public void setArticles(int courseId, List<Class100ArticlesResponse.Article> articles)
    {
        getData().clear();

        for (Class100ArticlesResponse.Article a : articles)
        {
            getData().add(new ArticleItem(courseId, a));
        }

    }
}
