/*
 * Declares the binding for one fund row in a stock selection list. It holds the row's views, three
 * nested stock-row bindings and the bindable fund item. The constructor only stores the views it
 * is handed, and ItemL2StockselFundBindingImpl supplies them and turns the fund into view state.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.stockselection.FundPickItem;

public abstract class ItemL2StockselFundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  /**
   * Each stock slot is a full nested binding for one stock row, so that row's goods, tag and
   * closed state are set through it.
   */
  @NonNull
  public final ItemL2StockselFundStockBinding firstStock;

  @NonNull
  public final ItemL2StockselFundStockBinding secondStock;

  @NonNull
  public final ItemL2StockselFundStockBinding thirdStock;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  /**
   * Set through setFund in the subclass, which also marks the row dirty. Assigning this field
   * directly schedules no rebind.
   */
  @Bindable
  protected FundPickItem fund;

  protected ItemL2StockselFundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView leftImage, View topView, View bottomView,
      ItemL2StockselFundStockBinding firstStock, ItemL2StockselFundStockBinding secondStock,
      ItemL2StockselFundStockBinding thirdStock, TextView nameText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.leftImage = leftImage;
    this.topView = topView;
    this.bottomView = bottomView;
    this.firstStock = firstStock;
    this.secondStock = secondStock;
    this.thirdStock = thirdStock;
    this.nameText = nameText;
    this.divider = divider;
  }
}
