/*
 * Holds the bindable inputs of a pool stock item row: the item, a highlighted flag, and a
 * CommentExpandListener kept in a field named summary. It also keeps eight typed view references
 * that a subclass passes to the constructor. The three abstract setters are the only way this
 * class declares for a subclass to take in those inputs.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fivestarband.home.FiveStarBandHomeModel;
import cn.galvizo.acg.act.fivestarband.home.PoolStockItem;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class IncludeFivestarBandYdtsItemBinding extends ViewDataBinding {
  @Bindable
  protected PoolStockItem mItem;

  @Bindable
  protected boolean mHighlighted;

  @Bindable
  protected FiveStarBandHomeModel.CommentExpandListener mSummary;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DigitalTextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DigitalTextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subLabelText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final DigitalTextView tailText;

  /**
   * Stores each view reference exactly as passed; _localFieldCount goes to ViewDataBinding as the
   * number of observed local fields.
   */
  protected IncludeFivestarBandYdtsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, DigitalTextView priceText,
      TextView titleText, DigitalTextView valueText, TextView labelText, TextView subLabelText,
      TextView unitText, DigitalTextView tailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.priceText = priceText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.subLabelText = subLabelText;
    this.unitText = unitText;
    this.tailText = tailText;
  }

  public abstract void setItem(@Nullable PoolStockItem Item);

  public abstract void setHighlighted(boolean Highlighted);

  /**
   * The setter is named summary, but it takes the CommentExpandListener type declared in
   * FiveStarBandHomeModel.
   */
  public abstract void setSummary(@Nullable FiveStarBandHomeModel.CommentExpandListener Summary);
}
