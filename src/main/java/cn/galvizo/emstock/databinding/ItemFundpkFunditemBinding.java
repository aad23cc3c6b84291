/*
 * Abstract binding for a layout bound to one FundPkItem. It exposes the LinearLayout root and
 * keeps the item in a bindable field; setFundPkItem is left to subclasses, and getFundPkItem
 * returns the field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.pk.FundPkItem;

public abstract class ItemFundpkFunditemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;


  /**
   * Null until set; getFundPkItem returns it without a copy.
   */
  @Bindable
  protected FundPkItem mFundPkItem;

  protected ItemFundpkFunditemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setFundPkItem(@Nullable FundPkItem FundPkItem);

  @Nullable
  public FundPkItem getFundPkItem() {
    return mFundPkItem;
  }
}
