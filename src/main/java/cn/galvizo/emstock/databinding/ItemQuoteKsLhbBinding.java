/*
 * Declares the variables of a ranked row showing a LongHuSaleDepModel: the model itself, a
 * zero-based rank and a positive flag that the subclass uses to order its buy and sell columns.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.kstory.LongHuSaleDepModel;

public abstract class ItemQuoteKsLhbBinding extends ViewDataBinding {
  // variables
  @Bindable protected LongHuSaleDepModel mDepModel;
  /**
   * Rank and positive are primitives, so the generic setVariable path must pass non-null boxed
   * values for them.
   */
  @Bindable protected int mRank;
  @Bindable protected boolean mPositive;

  protected ItemQuoteKsLhbBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setRank(int rank);

  public abstract void setPositive(boolean positive);

  public abstract void setDepModel(@Nullable LongHuSaleDepModel depModel);

}
