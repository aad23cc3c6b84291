package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for a card row that shows the first three strategy items, each through an included
 * item layout. All three share one CardListener.
 */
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
    // Uses the default DataBindingComponent, so any custom component set through DataBindingUtil
    // applies here too.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRowStrategyChosenCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
    return androidx.databinding.ViewDataBinding.<IncludeRowStrategyChosenCardBinding>inflateInternal(inflater, 2131493384, root, attachToRoot, component);
  }

  /**
   * The list is read only at positions 0–2. Missing positions come back null, so a short or null
   * list leaves the trailing cards unbound.
   */
  public abstract void setItems(@Nullable java.util.List<cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem> Items);

  public abstract void setAdapter(@Nullable cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter.CardListener Adapter);
}
