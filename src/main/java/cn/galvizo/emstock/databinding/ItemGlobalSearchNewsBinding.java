/*
 * Declares the binding type for a news search row: a bindable NewsItem2 and keyword list, plus the
 * image and summary views, which a subclass hands to the constructor and this type exposes as
 * public final fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.NewsItem2;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public abstract class ItemGlobalSearchNewsBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    @NonNull
    public final TextView summaryView;
    @Bindable
    protected NewsItem2 mNewsItem;
    @Bindable
    protected List<String> mKeywords;

    protected ItemGlobalSearchNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView imageView, TextView summaryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.summaryView = summaryView;
    }

    /**
     * In the shown implementation, each setter marks its own dirty bit and requests a rebind.
     */
    public abstract void setNewsItem(NewsItem2 newsitem);

    public abstract void setKeywords(List<String> keywords);
}
