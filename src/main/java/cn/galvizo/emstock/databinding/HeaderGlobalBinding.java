/*
 * Declares the header binding's public surface: the included section-more binding plus two
 * bindable inputs, an observable item list and a GoodsClickListener, each with an abstract setter.
 * The constructor passes the observable slot count up to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.market.sort.GoodsClickListener;

public abstract class HeaderGlobalBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSectionMoreBinding sectionMore;

  @Bindable
  protected ObservableArrayList mItemList;

  @Bindable
  protected GoodsClickListener mHeaderModel;

  protected HeaderGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSectionMoreBinding sectionMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionMore = sectionMore;
  }

  public abstract void setItemList(@Nullable ObservableArrayList itemList);

  public abstract void setHeaderModel(@Nullable GoodsClickListener headerModel);
}
