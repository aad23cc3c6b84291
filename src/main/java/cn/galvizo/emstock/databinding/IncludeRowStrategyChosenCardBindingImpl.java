/*
 * Binds a strategy-card row built from three included item_row_strategy_chosen_card bindings. Its
 * inputs are the items list and the card listener: setItems and setAdapter set dirty bits and
 * request a rebind. executeBindings then hands items 0, 1 and 2 to the three cards and the same
 * listener to each, and runs each card's own pending bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach down to the three child bindings, so the row
 * and its cards act as one unit.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeRowStrategyChosenCardBindingImpl extends IncludeRowStrategyChosenCardBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Five binding slots. Slot 1, the LinearLayout, holds the three includes, which land at slots
    // 2, 3 and 4 in the order of the layout names.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"item_row_strategy_chosen_card", "item_row_strategy_chosen_card", "item_row_strategy_chosen_card"},
        new int[] {2, 3, 4},
        new int[] {R.layout.item_row_strategy_chosen_card,
            R.layout.item_row_strategy_chosen_card,
            R.layout.item_row_strategy_chosen_card});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @Nullable
  private final cn.galvizo.emstock.databinding.ItemRowStrategyChosenCardBinding mboundView2;
  @Nullable
  private final cn.galvizo.emstock.databinding.ItemRowStrategyChosenCardBinding mboundView3;
  @Nullable
  private final cn.galvizo.emstock.databinding.ItemRowStrategyChosenCardBinding mboundView4;

  /**
   * Bits: 0x1 items, 0x2 adapter, 0x4 everything.
   */
  private long mDirtyFlags = -1L;

  public IncludeRowStrategyChosenCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private IncludeRowStrategyChosenCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, so nothing here is watched; this is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (cn.galvizo.emstock.databinding.ItemRowStrategyChosenCardBinding) bindings[2];
    // setContainedBinding ties each card to this binding, so the card is bound as part of this
    // row.
    setContainedBinding(this.mboundView2);
    this.mboundView3 = (cn.galvizo.emstock.databinding.ItemRowStrategyChosenCardBinding) bindings[3];
    setContainedBinding(this.mboundView3);
    this.mboundView4 = (cn.galvizo.emstock.databinding.ItemRowStrategyChosenCardBinding) bindings[4];
    setContainedBinding(this.mboundView4);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    // The children are invalidated too, so a full refresh also rewrites every card.
    mboundView2.invalidateAll();
    mboundView3.invalidateAll();
    mboundView4.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any card counts as pending work for the row.
    if (mboundView2.hasPendingBindings()) {
      return true;
    }
    if (mboundView3.hasPendingBindings()) {
      return true;
    }
    if (mboundView4.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 160 goes to setItems and 176 to setAdapter; other ids return false.
    if (160 == variableId) {
      setItems((java.util.List<cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem>) variable);
    }
    else if (176 == variableId) {
      setAdapter((cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter.CardListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each card gets the same lifecycle owner as the row.
    mboundView2.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
    mboundView4.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem> items = mItems;
    cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter.CardListener adapter = mAdapter;
    cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem itemsGet2 = null;
    cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem itemsGet = null;
    cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem itemsGet1 = null;

    // getFromList returns null for a null list or for an index past the end. With two items the
    // third card gets null, with no list all three do, and items past index 2 are never shown.
    if ((dirtyFlags & 0x5L) != 0) {
            // read items.get(0)
            itemsGet = androidx.databinding.ViewDataBinding.getFromList(items, 0);
            // read items.get(2)
            itemsGet2 = androidx.databinding.ViewDataBinding.getFromList(items, 2);
            // read items.get(1)
            itemsGet1 = androidx.databinding.ViewDataBinding.getFromList(items, 1);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.mboundView2.setItem(itemsGet);
        this.mboundView3.setItem(itemsGet1);
        this.mboundView4.setItem(itemsGet2);
    }
    // The same listener goes to all three cards, and a change to the items alone leaves the
    // listeners untouched.
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView2.setListener(adapter);
        this.mboundView3.setListener(adapter);
        this.mboundView4.setListener(adapter);
    }
    // Runs each card's pending bindings now, so the items and listener set above reach the card
    // views in this same pass.
    executeBindingsOn(mboundView2);
    executeBindingsOn(mboundView3);
    executeBindingsOn(mboundView4);
  }

  @Override
  public void setItems(@Nullable java.util.List<cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem> Items) {
    this.mItems = Items;
    synchronized(this) {
      // 0x1 is only in mask 0x5, so the three items are read again but the listeners are not.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter.CardListener Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // 0x2 reaches only mask 0x6, which hands the listener to the cards.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }

}
