/*
 * Declares three bindable variables for a stock index row: a QuoteStockPopViewModel item, an int
 * position and a title. Only indexItem and index get abstract setters here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.chart.QuoteStockPopViewModel;

public abstract class IncludeQuoteStockIndexRightItemBinding extends ViewDataBinding {
  @Bindable
  protected QuoteStockPopViewModel indexItem;
  @Bindable
  protected int index;
  @Bindable
  protected String title;

  protected IncludeQuoteStockIndexRightItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIndexItem(@Nullable QuoteStockPopViewModel indexItem);

  /**
   * Being an int, index reads 0 until it is set.
   */
  public abstract void setIndex(int index);
}
