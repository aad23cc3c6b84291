/*
 * Abstract base for a market-analysis list row: it exposes the icon and valueText views, keeps the
 * bound AnalyseMarketItem and a selected flag as bindable fields, and declares setSelected and
 * setItem for a subclass to implement.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.focus.AnalyseMarketListResponse;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemAnalyseMarketListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final DigitalTextView valueText;

  @Bindable
  protected AnalyseMarketListResponse.AnalyseMarketItem mItem;

  /**
   * A primitive boolean, so the flag starts as false rather than null.
   */
  @Bindable
  protected boolean mSelected;

  protected ItemAnalyseMarketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, DigitalTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.valueText = valueText;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setItem(@Nullable AnalyseMarketListResponse.AnalyseMarketItem item);
}
