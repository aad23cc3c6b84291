/*
 * Declares the bindable item and keyword variables and the content TextView for a stock-news
 * search row; concrete subclasses implement the setters to store values and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.NewsItem2;

import java.util.List;

public abstract class ItemGlobalSearchStockNewsBinding extends ViewDataBinding {
  @Bindable
  protected NewsItem2 mItem;

  @Bindable
  protected List<String> mKeywords;

  @NonNull
  public final TextView contentView;

  /**
   * The content view is supplied by the subclass after mapBindings has located it in the inflated
   * layout.
   */
  protected ItemGlobalSearchStockNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

    public abstract void setItem(NewsItem2 item);

    public abstract void setKeywords(List<String> keywords);
}
