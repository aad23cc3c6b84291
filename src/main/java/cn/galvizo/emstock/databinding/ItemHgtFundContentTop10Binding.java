/*
 * Base type of a ranked fund-flow row binding: holds the value, name, row and divider views as
 * public fields, plus a @Bindable FundFlowItem, itemData, which subclasses store and read when
 * binding.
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

public abstract class ItemHgtFundContentTop10Binding extends ViewDataBinding {
  @NonNull
  public final DigitalTextView valueText;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  @Bindable
  protected FundFlowItem itemData;

  protected ItemHgtFundContentTop10Binding(Object _bindingComponent, View _root,
      int _localFieldCount, DigitalTextView valueText, LinearLayout rowLayout, TextView nameText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.rowLayout = rowLayout;
    this.nameText = nameText;
    this.divider = divider;
  }
}
