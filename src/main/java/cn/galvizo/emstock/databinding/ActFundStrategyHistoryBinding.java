/*
 * Declares the view fields and the two bindable variables for the fund strategy history screen,
 * leaving both setters to a subclass that stores the variables and schedules rebinding. The
 * constructor passes the component, root and local field count to ViewDataBinding, then keeps each
 * view handed in by the subclass.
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

import cn.galvizo.acg.act.fund.strategy.detail.history.FundStrategyHistoryViewModel;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

import cn.galvizo.acg.share.ItemListener;

public abstract class ActFundStrategyHistoryBinding extends ViewDataBinding {

  /**
   * Both variables are protected so the implementing subclass can read them while binding; each
   * stays null until its setter is called.
   */
  @Bindable
  protected FundStrategyHistoryViewModel mViewModel;

  @Bindable
  protected ItemListener<Integer> mSelectedIndex;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FixedHeaderListview historyList;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final DigitalTextView valueText;

  /**
   * The views arrive already resolved; the subclass must pass them in the order of these
   * parameters.
   */
  protected ActFundStrategyHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, FixedHeaderListview historyList, LinearLayout filterLayout,
      RelativeLayout summaryLayout, ProgressBar progressBar, TitleBar titleBar, TextView emptyText,
      DigitalTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.historyList = historyList;
    this.filterLayout = filterLayout;
    this.summaryLayout = summaryLayout;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.emptyText = emptyText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable FundStrategyHistoryViewModel viewModel);

  /**
   * Accepts null, as the annotation shows, like setViewModel above.
   */
  public abstract void setSelectedIndex(@Nullable ItemListener<Integer> selectedIndex);
}
