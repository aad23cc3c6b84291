/*
 * Declares the binding for a row of strategy cards. It holds the strategy item list and a card
 * listener as bindable fields and inflates the include_row_strategy_chosen_card layout. Two
 * convenience setters wrap either a plain callback or a strategy item listener into the card
 * listener the row accepts.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class IncludeRowStrategyChosenCardBinding extends androidx.databinding.ViewDataBinding {

  @Bindable
  protected java.util.List<cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem> mItems;
  @Bindable
  protected cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter.CardListener mAdapter;

  protected IncludeRowStrategyChosenCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static IncludeRowStrategyChosenCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so no per-call binding adapters are supplied.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRowStrategyChosenCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
    return androidx.databinding.ViewDataBinding.<IncludeRowStrategyChosenCardBinding>inflateInternal(inflater, R.layout.include_row_strategy_chosen_card, root, attachToRoot, component);
  }

  public abstract void setItems(@Nullable java.util.List<cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem> Items);

  public abstract void setAdapter(@Nullable cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter.CardListener Adapter);

  /**
   * The row's strategy clicks alone, as StrategyChosenAdapter hands them: the callback gets the
   * clicked strategy item; stock and card clicks are not the row's.
   */
  public void setAdapter(@Nullable final cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem> onStrategyClick) {
    // A null callback passes null through rather than a wrapper that would forward into null.
    setAdapter(onStrategyClick == null ? null : new cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter.CardListener() {
      @Override
      public void onStockClick(cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem item, cn.galvizo.acg.share.model.Goods goods) {
      }

      @Override
      public void onStrategyClick(cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem item, cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem strategyItem) {
        onStrategyClick.onValueReceived(strategyItem);
      }

      @Override
      public void onCardClick(cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem item) {
      }
    });
  }

  /**
   * The card's strategy listener, handed to the row's strategy clicks.
   */
  public void setListener(@Nullable final cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter.StrategyItemListener listener) {
    // The cast types the conditional as ValueCallback2, so the call resolves to the wrapping
    // overload above rather than the abstract CardListener one. A null listener again clears the
    // adapter.
    setAdapter(listener == null ? null : (cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem>) listener::onStrategyItemClick);
  }
}
