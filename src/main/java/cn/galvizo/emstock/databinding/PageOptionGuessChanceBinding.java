/*
 * Abstract base for the option guess-chance page binding. It holds a pull-to-refresh layout and
 * the pullable RecyclerView inside it, supplied by the generated subclass. It also holds a
 * bindable guess model that the subclass stores through setGuessChance.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.OptionGuessModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageOptionGuessChanceBinding extends ViewDataBinding {
  /**
   * Only the subclass setter writes this field. No expression in the implementation reads it.
   */
  @Bindable
  protected OptionGuessModel mGuessChance;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView pullableList;

  /**
   * The subclass passes the two views in this order, taken from its bindings array.
   */
  protected PageOptionGuessChanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout refreshLayout, PullableRecyclerView pullableList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.pullableList = pullableList;
  }

  /**
   * Accepts null and stores it. It does not request a rebind.
   */
  public abstract void setGuessChance(@Nullable OptionGuessModel guessChance);
}
