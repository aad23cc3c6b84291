/*
 * Declares the news row binding: the category and title TextViews as public fields and the bound
 * NewsItem2 in mNewsItem. ItemInfoDataBindingImpl supplies setNewsItem and reacts to changes,
 * because this class declares no setter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.NewsItem2;

public abstract class ItemInfoDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected NewsItem2 mNewsItem;

  protected ItemInfoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryText = categoryText;
    this.titleText = titleText;
  }
}
