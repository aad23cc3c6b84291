/*
 * Declares the view handles and bindable values for a stock list row. Its background, code, price,
 * name, profit and date views sit inside a constraint root, and the row is fed from a Goods object
 * and a nullable Long date through abstract setters that a subclass implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemL2StockselJzStockBinding extends ViewDataBinding {

  @NonNull
  public final View backgroundView;

  @NonNull
  public final DigitalTextView codeView;

  @NonNull
  public final TextView dateView;

  @Bindable
  protected Long mDate;

  @Bindable
  protected Goods mGoods;
  @NonNull
  public final TextView nameView;

  @NonNull
  public final DigitalTextView priceView;

  @NonNull
  public final DigitalTextView profitView;

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView codeLabel;

  /**
   * Views are assigned by position, not by parameter name. The seventh argument becomes priceView,
   * the eighth becomes codeLabel and the last becomes dateView, so callers must pass them in
   * exactly this order.
   */
  protected ItemL2StockselJzStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View bg2, DigitalTextView codeValue, DigitalTextView codeView2,
      TextView codeLabel2, TextView name, DigitalTextView profitValue, TextView profitTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backgroundView = bg2;
    this.codeView = codeValue;
    this.priceView = codeView2;
    this.codeLabel = codeLabel2;
    this.nameView = name;
    this.profitView = profitValue;
    this.dateView = profitTag;
  }

  public abstract void setGoods(@Nullable Goods goods);

  public abstract void setDate(@Nullable Long date);
}
