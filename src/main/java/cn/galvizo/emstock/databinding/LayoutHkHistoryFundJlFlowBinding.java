/*
 * Declares the binding for a turnover history layout with an icon, a FixBarChart and a title, and
 * keeps a bindable TurnoverHistoryViewModel. It declares two abstract setters, setViewModel and
 * setModel, which take the same view model type but are separate methods, so an implementation
 * class must provide both.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.TurnoverHistoryViewModel;
import cn.galvizo.acg.fix3rd.FixBarChart;

public abstract class LayoutHkHistoryFundJlFlowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FixBarChart chart;

  @NonNull
  public final TextView title;

  @Bindable
  protected TurnoverHistoryViewModel mViewModel;

  /**
   * The three views are supplied by the subclass after it has mapped the layout.
   */
  protected LayoutHkHistoryFundJlFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FixBarChart chart, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.chart = chart;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable TurnoverHistoryViewModel viewModel);

    public abstract void setModel(cn.galvizo.acg.act.market.business.hk.north_south_fund.TurnoverHistoryViewModel value);
}
