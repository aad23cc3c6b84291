/*
 * Abstract binding for the hot-stock feed item. It holds the bound NewsItem2 and the included
 * video binding, and leaves setNewsItem to the subclass, which stores mNewsItem and schedules a
 * rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.NewsItem2;

public abstract class ItemFlowRecommendHotstockBinding extends ViewDataBinding {
  @Bindable
  protected NewsItem2 mNewsItem;

  @NonNull
  public final IncludeItemFlowRecommendVideoBinding videoBinding;

  protected ItemFlowRecommendHotstockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeItemFlowRecommendVideoBinding videoBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    // The included video layout's own binding, through which the duration and image are set.
    this.videoBinding = videoBinding;
  }

  public abstract void setNewsItem(@Nullable NewsItem2 newsItem);
}
