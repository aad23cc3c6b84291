/*
 * Holds typed references to a list layout's views: the list, empty container, content layout,
 * progress bar, title bar and title text. It also holds the view model that the implementation
 * binds, which is set through the abstract setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.zcjj.HeavyFundViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class ActQuoteZcjjBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FixedHeaderListview listView;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected HeavyFundViewModel viewModel;

  protected ActQuoteZcjjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, FixedHeaderListview listView, RelativeLayout emptyContainer,
      LinearLayout contentLayout, ProgressBar progressBar, TitleBar titleBar,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.emptyContainer = emptyContainer;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  /**
   * Null is accepted; the implementation then binds default values because every read of the model
   * is guarded by a null check.
   */
  public abstract void setViewModel(@Nullable HeavyFundViewModel viewModel);
}
