/*
 * Declares the views of a detail page: an included header binding, a content LinearLayout and a
 * bottom FrameLayout. It also holds a view-model slot that subclasses fill through setViewModel
 * and callers read back through getViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.strategy.detail.FundStrategyDetailViewModel;

public abstract class PageFundStrategyDetailBinding extends ViewDataBinding {

  /**
   * The header is its own binding object, so its views and variables are reached through it rather
   * than through this class.
   */
  @NonNull
  public final HeaderFundStrategyDetailBinding headerBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @Bindable
  protected FundStrategyDetailViewModel mViewModel;

  protected PageFundStrategyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderFundStrategyDetailBinding headerBinding,
      LinearLayout contentLayout, FrameLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setViewModel(@Nullable FundStrategyDetailViewModel viewModel);

  /**
   * Returns whatever view model a subclass last stored, or null before any was set.
   */
  @Nullable
  public FundStrategyDetailViewModel getViewModel() {
    return mViewModel;
  }
}
