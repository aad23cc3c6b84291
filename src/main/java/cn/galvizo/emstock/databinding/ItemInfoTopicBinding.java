/*
 * Declares the topic row binding: one public headline text view and a bindable Article, with
 * setArticle left abstract so the implementing class stores the article and rebinds the view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.info.Article;

public abstract class ItemInfoTopicBinding extends ViewDataBinding {

    @NonNull
    public final TextView headlineView;

    @Bindable
    protected Article article;

    protected ItemInfoTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView headlineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headlineView = headlineView;
    }

    public abstract void setArticle(@Nullable Article article);

}
