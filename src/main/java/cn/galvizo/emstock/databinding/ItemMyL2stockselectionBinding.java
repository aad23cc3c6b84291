/*
 * Abstract binding for a row that holds a header, a score text view, a container and three nested
 * stock-row bindings of the same type. It also keeps a bindable PickStockModel. All views are
 * handed in by the concrete subclass and stored as public final fields, so callers can reach them
 * directly. Subclasses must implement setModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemMyL2stockselectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * Three nested bindings of the same type, one for each included stock row.
   */
  @NonNull
  public final ItemMyL2stockselectionStockBinding stockView1;

  @NonNull
  public final ItemMyL2stockselectionStockBinding stockView2;

  @NonNull
  public final ItemMyL2stockselectionStockBinding stockView3;

  @NonNull
  public final DigitalTextView scoreView;

  @Bindable
  protected PickStockModel model;

  protected ItemMyL2stockselectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RelativeLayout headerView,
      ItemMyL2stockselectionStockBinding stockView1, ItemMyL2stockselectionStockBinding stockView2,
      ItemMyL2stockselectionStockBinding stockView3, DigitalTextView scoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerView = headerView;
    this.stockView1 = stockView1;
    this.stockView2 = stockView2;
    this.stockView3 = stockView3;
    this.scoreView = scoreView;
  }

  /**
   * Abstract, so the concrete binding decides how storing a model updates these views.
   */
  public abstract void setModel(@Nullable PickStockModel model);

  }
