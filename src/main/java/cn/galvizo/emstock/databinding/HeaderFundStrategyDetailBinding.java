/*
 * Abstract base for a strategy detail header. It exposes the container and tag text views and
 * keeps the view model, which a subclass setter stores and binds.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.strategy.detail.FundStrategyDetailViewModel;
import cn.galvizo.acg.widget.RadiusTextView;

public abstract class HeaderFundStrategyDetailBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read when its bindings run.
   */
  @Bindable
  protected FundStrategyDetailViewModel viewModel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RadiusTextView tagText;

  protected HeaderFundStrategyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RadiusTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tagText = tagText;
  }

  /**
   * The shown subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable FundStrategyDetailViewModel viewModel);
}
