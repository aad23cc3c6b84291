/*
 * Abstract binding for a fund company row in the fund expand list: it exposes an
 * AutoShrinkTextView and a DigitalTextView as public fields set once in the constructor, and holds
 * a bindable FundSearchItem with no setter or getter declared here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.search.FundSearchItem;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemFundExpandListFundcompanyBinding extends ViewDataBinding {
  @NonNull
  public final AutoShrinkTextView fundCompanyText;

  @NonNull
  public final DigitalTextView numberText;

  @Bindable
  protected FundSearchItem mFundSearchItem;

  protected ItemFundExpandListFundcompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoShrinkTextView fundCompanyText, DigitalTextView numberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fundCompanyText = fundCompanyText;
    this.numberText = numberText;
  }
}
