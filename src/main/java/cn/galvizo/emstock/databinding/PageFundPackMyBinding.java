/*
 * Exposes the single RecyclerView of a list page and requires subclasses to accept a FundPackMyVM
 * through setViewModel; unlike the other base classes shown, it keeps no view-model field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.pack.FundPackMyVM;

public abstract class PageFundPackMyBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView listView;

  protected PageFundPackMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable FundPackMyVM viewModel);
}
