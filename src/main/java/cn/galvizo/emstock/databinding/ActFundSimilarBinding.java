/*
 * Declares the binding for a screen made of a title bar, a fixed-header list view and an included
 * item row binding. It also has separate loading, error and empty-text views alongside the content
 * layout. Each view is exposed as a final field that the constructor sets once. A
 * FundSimilarViewModel is held as a bindable variable, which subclasses set through setViewModel.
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

import cn.galvizo.acg.act.fund.similar.FundSimilarViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class ActFundSimilarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FixedHeaderListview listView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding of an included layout, so its own views are reached through this object rather
   * than directly as fields here.
   */
  @NonNull
  public final ItemFundSearchSimilarStockBinding itemBinding;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected FundSimilarViewModel mViewModel;

  protected ActFundSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, FixedHeaderListview listView, LinearLayout contentLayout,
      RelativeLayout loadingLayout, LinearLayout errorLayout, ProgressBar progressBar,
      ItemFundSearchSimilarStockBinding itemBinding, TitleBar titleBar, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.itemBinding = itemBinding;
    this.titleBar = titleBar;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable FundSimilarViewModel viewModel);
}
