/*
 * Base type for a list page binding. It holds the inflated views as final public fields and a
 * bindable ListMoreViewModel, and leaves setViewModel to a subclass that applies the bound values.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.ListMoreViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class PageListmoreListviewBinding extends ViewDataBinding {
  @NonNull
  public final FixedHeaderListview listView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Assigned by the subclass's setViewModel; PageListmoreListviewBindingImpl reads its displayMode
   * field to drive arrow visibility.
   */
  @Bindable
  protected ListMoreViewModel viewModel;

  protected PageListmoreListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedHeaderListview listView, LinearLayout container, RelativeLayout titleContainer,
      TitleBar titleBar, ImageView imageView, TextView firstTextView, TextView secondTextView) {
    // _localFieldCount sizes the base class's table of observable registrations;
    // PageListmoreListviewBindingImpl passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.container = container;
    this.titleContainer = titleContainer;
    this.titleBar = titleBar;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public abstract void setViewModel(@Nullable ListMoreViewModel viewModel);
}
