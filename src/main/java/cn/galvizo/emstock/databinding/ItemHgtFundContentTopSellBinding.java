/*
 * Declares the views and the bindable fundInfo item for the top-sell fund row. Because the class
 * is abstract, a subclass must supply executeBindings and the variable setters.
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

public abstract class ItemHgtFundContentTopSellBinding extends ViewDataBinding {

  @NonNull public final DigitalTextView codeText;

  @NonNull public final LinearLayout buyText;

  @NonNull public final LinearLayout sellLayout;

  @NonNull public final TextView leftLabel;

  @NonNull public final TextView rightLabel;

  @NonNull public final View dividerView;

  @Bindable protected FundFlowItem fundInfo;

  /**
   * Hands the binding component, the root and the local observable count to ViewDataBinding, then
   * stores each view once; the final fields keep these references fixed for the binding's life.
   */
  protected ItemHgtFundContentTopSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DigitalTextView codeText, LinearLayout buyText, LinearLayout sellLayout, TextView leftLabel,
      TextView rightLabel, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.buyText = buyText;
    this.sellLayout = sellLayout;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.dividerView = dividerView;
  }
}
