/*
 * Declares the views and the FundRankModel variable of a fund ranking page binding; a subclass
 * fills the view fields and implements the setter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PageFundRankBinding extends ViewDataBinding {
  @NonNull
  public final cn.galvizo.sky.libs.widget.TabPageIndicator pageIndicator;

  @NonNull
  public final android.widget.FrameLayout frameContainer;

  @NonNull
  public final cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher;

  @NonNull
  public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

  /**
   * Holds the model last given to setViewModel; the subclass reads it each time it rebinds.
   */
  @Bindable
  protected cn.galvizo.acg.act.fund.rank.FundRankModel mViewModel;

  /**
   * Receives views the subclass has already located and keeps them as final fields; the local
   * field count goes unchanged to ViewDataBinding.
   */
  protected PageFundRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.galvizo.sky.libs.widget.TabPageIndicator pageIndicator,
      android.widget.FrameLayout frameContainer, cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher,
      cn.galvizo.sky.libs.bar.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.frameContainer = frameContainer;
    this.pageSwitcher = pageSwitcher;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable cn.galvizo.acg.act.fund.rank.FundRankModel viewModel);
}
