/*
 * Base row binding that exposes a fixed-header cell view and a text view and holds the bound goods
 * list item. The implementing class fills these views from the item and tracks changes to it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.widget.FixedHeaderItemView;

public abstract class ItemFixedheaderYybincomeListviewBinding extends ViewDataBinding {

  @NonNull
  public final FixedHeaderItemView headerView;

  @NonNull
  public final TextView valueText;

  /**
   * The row's bindable data, stored by the implementing class's setItem.
   */
  @Bindable
  protected GoodsListItem item;

  protected ItemFixedheaderYybincomeListviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FixedHeaderItemView headerView, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.valueText = valueText;
  }
}
