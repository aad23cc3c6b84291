/*
 * Declares the binding contract for a topic subject article row. It exposes the container and line
 * views and holds the bindable Article and int type that subclasses apply through setArticle and
 * setType.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoTopicSubjectArticleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.view.View lineView;
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.info.Article mArticle;
    /**
     * The implementation compares this with 1, 2 and 3 to choose which dashes are visible; the
     * default is 0.
     */
    @Bindable
    protected int mType;
    protected ItemInfoTopicSubjectArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, android.view.View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.lineView = lineView;
    }
    public abstract void setArticle(@Nullable cn.galvizo.acg.data.protocol.webapi.info.Article Article);
    public abstract void setType(int type);

}
