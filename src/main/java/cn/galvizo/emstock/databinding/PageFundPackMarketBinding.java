package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.pack.FundPackMarketVM;

/**
 * Base binding for the fund pack market page; the generated implementation fills the views and
 * handles the view model.
 */
public abstract class PageFundPackMarketBinding extends ViewDataBinding {

  @Bindable
  protected FundPackMarketVM mViewModel;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order differs from the field order, so callers must pass views by position as
   * declared here, title before summary.
   */
  protected PageFundPackMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView, TextView summaryView, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.summaryView = summaryView;
    this.titleView = titleView;
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable FundPackMarketVM viewModel);
}
