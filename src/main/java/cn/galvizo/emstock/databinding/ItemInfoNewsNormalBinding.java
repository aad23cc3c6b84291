/*
 * Holds the view references and the bindable news item for the normal news row, so callers reach
 * dateView and countView through this type while a concrete subclass fills them in and applies the
 * item.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.NewsItem2;

public abstract class ItemInfoNewsNormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView countView;

  @Bindable
  protected NewsItem2 mNewsItem;

  protected ItemInfoNewsNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.countView = countView;
  }
}
