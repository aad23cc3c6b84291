/*
 * Declares the binding contract for a row showing one BigOrderResponse order detail, with bindable
 * item, scale, timestamp and showDetail values that a subclass stores and renders through the four
 * abstract setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nano.BigOrderResponse;

public abstract class ItemMinuteZlddBinding extends ViewDataBinding {
  @Bindable
  protected BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail mItem;

  @Bindable
  protected int mScale;

  @Bindable
  protected long mTimestamp;

  @Bindable
  protected boolean mShowDetail;

  protected ItemMinuteZlddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail item);

  public abstract void setScale(int scale);

  public abstract void setTimestamp(long timestamp);

  public abstract void setShowDetail(boolean showDetail);

  /**
   * Forwards to setItem, giving the same effect under the order-detail name.
   */
  public void setOrderDetail(BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail value) {
    setItem(value);
  }
}
