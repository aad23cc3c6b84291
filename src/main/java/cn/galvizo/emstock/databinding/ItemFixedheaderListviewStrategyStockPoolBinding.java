/*
 * Declares the binding for a strategy stock-pool row: seven views are exposed as final fields that
 * the constructor sets once, and three bindable inputs (item, highlighted and mode) are held as
 * protected fields whose setters a subclass must implement. Callers set the inputs through those
 * setters, and the subclass is responsible for pushing them into the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;

public abstract class ItemFixedheaderListviewStrategyStockPoolBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DigitalTextView priceText;

  @NonNull
  public final AutoShrinkTextView nameText;

  @NonNull
  public final DigitalTextView changeText;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final FixedHeaderItemView headerItem;

  @NonNull
  public final TextView codeText;

  @Bindable
  protected GoodsListItem item;

  /**
   * A flag input whose effect on the views is decided by the implementing subclass.
   */
  @Bindable
  protected boolean highlighted;

  @Bindable
  protected int mode;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots that the subclass
   * may register.
   */
  protected ItemFixedheaderListviewStrategyStockPoolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, DigitalTextView priceText,
      AutoShrinkTextView nameText, DigitalTextView changeText, FrameLayout tagContainer,
      FixedHeaderItemView headerItem, TextView codeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.nameText = nameText;
    this.changeText = changeText;
    this.tagContainer = tagContainer;
    this.headerItem = headerItem;
    this.codeText = codeText;
  }

  public abstract void setItem(@Nullable GoodsListItem item);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setMode(int mode);
}
