/*
 * Declares the bound views of the global page (a RecyclerView and a TitleBar) and a bindable
 * GlobalPage2 that subclasses store through setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.global.GlobalPage2;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageGlobalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected GlobalPage2 viewModel;

  /**
   * loadingView is another name for titleBar, assigned from it in the constructor, so both refer
   * to one TitleBar.
   */
  public final TitleBar loadingView;
  protected PageGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.loadingView = this.titleBar;
  }

  public abstract void setViewModel(@Nullable GlobalPage2 viewModel);
}
