/*
 * Declares a row binding with an icon, a name TextView and an AutoShrinkTextView title as public
 * fields, plus a bindable NewsItem2 and an int index for a subclass to bind. Only setIndex is
 * declared abstract here, so this class gives mNewsItem no setter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.NewsItem2;
import cn.galvizo.acg.widget.AutoShrinkTextView;

public abstract class ItemInfoHotStockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AutoShrinkTextView titleText;

  @Bindable
  protected NewsItem2 mNewsItem;

  @Bindable
  protected int mIndex;

  protected ItemInfoHotStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView nameText, AutoShrinkTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  public abstract void setIndex(int index);
}
