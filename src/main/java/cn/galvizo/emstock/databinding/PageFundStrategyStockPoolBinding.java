/*
 * Declares the view references and the bindable view model of the fund strategy stock pool page. A
 * concrete subclass passes the views from the inflated layout and implements setViewModel.
 * getViewModel returns whatever that setter last stored in the protected viewModel field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.strategy.detail.stockpool.FundStrategyStockPoolViewModel;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class PageFundStrategyStockPoolBinding extends ViewDataBinding {

  @NonNull public final ImageView loadingIcon;

  @NonNull public final FixedHeaderListview stockListView;

  @NonNull public final LinearLayout headerLayout;

  @NonNull public final LinearLayout filterLayout;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final RelativeLayout contentLayout;

  @NonNull public final ProgressBar loadingProgress;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView statusText;

  /**
   * Bindable, so a change can be announced through notifyPropertyChanged; it is written only by
   * the subclass's setViewModel.
   */
  @Bindable
  protected FundStrategyStockPoolViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. Each view argument
   * is stored once in a final field, so the view references stay fixed for the life of the
   * binding.
   */
  protected PageFundStrategyStockPoolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loadingIcon, FixedHeaderListview stockListView,
      LinearLayout headerLayout, LinearLayout filterLayout, LinearLayout footerLayout,
      RelativeLayout contentLayout, ProgressBar loadingProgress, RecyclerView recyclerView,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIcon = loadingIcon;
    this.stockListView = stockListView;
    this.headerLayout = headerLayout;
    this.filterLayout = filterLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.loadingProgress = loadingProgress;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  /**
   * Implementations store the model, mark their own dirty bit and request a rebind.
   */
  public abstract void setViewModel(@Nullable FundStrategyStockPoolViewModel viewModel);

    public FundStrategyStockPoolViewModel getViewModel() {
        return viewModel;
    }
}
