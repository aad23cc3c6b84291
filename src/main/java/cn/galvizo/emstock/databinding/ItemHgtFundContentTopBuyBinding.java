/*
 * Base type of a fund-flow top-buy row binding: exposes the net-buy digit text, the row and buy
 * layouts, title and value texts and a divider as public fields, and holds a @Bindable
 * FundFlowItem named viewData.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.FundFlowItem;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemHgtFundContentTopBuyBinding extends ViewDataBinding {
  @NonNull
  public final DigitalTextView netBuyText;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View divider;

  @Bindable
  protected FundFlowItem viewData;

  /**
   * The binding component, root and observable-slot count go to ViewDataBinding first, as Java
   * requires, and only then are the views stored.
   */
  protected ItemHgtFundContentTopBuyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DigitalTextView netBuyText, LinearLayout rowLayout,
      LinearLayout buyLayout, TextView titleText, TextView valueText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.netBuyText = netBuyText;
    this.rowLayout = rowLayout;
    this.buyLayout = buyLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.divider = divider;
  }
}
