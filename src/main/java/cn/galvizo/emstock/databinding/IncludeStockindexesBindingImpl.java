/*
 * Shows up to three goods from a list in three included index-item layouts, which share one click
 * handler. It also paints the root and two divider views from the shared theme. Setters and
 * observers record changes as bits in mDirtyFlags: 0x1 theme, 0x2 list, 0x4 handler and 0x8 full
 * refresh. executeBindings hands each row its goods and handler, repaints the backgrounds, then
 * runs each row's own pending bindings. Invalidation, pending checks and the lifecycle owner are
 * all forwarded to the three row bindings.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.market.sort.GoodsClickListener;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;

public class IncludeStockindexesBindingImpl extends IncludeStockindexesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @Nullable
  private final IncludeIndexItemBinding firstIndexItem;

  @Nullable
  private final IncludeIndexItemBinding secondIndexItem;

  @Nullable
  private final IncludeIndexItemBinding thirdIndexItem;

  static {
    // There are six binding slots; slot 0, the root, includes three index-item layouts, which
    // mapBindings binds as child bindings in slots 3, 4 and 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"include_index_item", "include_index_item", "include_index_item"},
        new int[] {3, 4, 5},
        new int[] {R.layout.include_index_item, R.layout.include_index_item, R.layout.include_index_item});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout root;

  @NonNull
  private final View firstView;

  @NonNull
  private final View secondView;

  public IncludeStockindexesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IncludeStockindexesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed local fields are declared, 0 for the theme and 1 for the goods list.
    super(bindingComponent, root, 2
    );
    this.firstIndexItem = (IncludeIndexItemBinding) bindings[3];
    // Registering each row as a contained binding routes its rebind requests through this parent.
    setContainedBinding(this.firstIndexItem);
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    this.secondIndexItem = (IncludeIndexItemBinding) bindings[4];
    setContainedBinding(this.secondIndexItem);
    this.thirdIndexItem = (IncludeIndexItemBinding) bindings[5];
    setContainedBinding(this.thirdIndexItem);
    this.firstView = (android.view.View) bindings[1];
    this.firstView.setTag(null);
    this.secondView = (android.view.View) bindings[2];
    this.secondView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 is part of every mask in executeBindings (0xa, 0x9, 0xc), so all rows and colors
      // refresh. The rows are invalidated too because they keep their own flags.
      mDirtyFlags = 0x8L;
    }
    firstIndexItem.invalidateAll();
    secondIndexItem.invalidateAll();
    thirdIndexItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A row with pending work counts even when this binding has none.
    if (firstIndexItem.hasPendingBindings()) {
      return true;
    }
    if (secondIndexItem.hasPendingBindings()) {
      return true;
    }
    if (thirdIndexItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 73 selects the list and 56 the handler; any other id returns false.
    if (73 == variableId) {
      setGoodsList((ObservableArrayList) variable);
    }
    else if (56 == variableId) {
      setClickHandler((GoodsClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGoodsList(@Nullable ObservableArrayList GoodsList) {
    // Observes the new list, so changes to its contents set bit 0x2 through onChangeGoodsList and
    // refill the rows.
    updateRegistration(1, GoodsList);
    this.goodsList = GoodsList;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(@Nullable GoodsClickListener ClickHandler) {
    // The handler is not observed, so only this call sets bit 0x4.
    this.clickHandler = ClickHandler;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each row gets the same owner, so any lifecycle-aware values it binds follow this binding's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    firstIndexItem.setLifecycleOwner(lifecycleOwner);
    secondIndexItem.setLifecycleOwner(lifecycleOwner);
    thirdIndexItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match the updateRegistration calls: 0 in executeBindings, 1 in setGoodsList.
    switch (localFieldId) {
      case 0 :
        return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeGoodsList((ObservableArrayList) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeGoodsList(ObservableArrayList GoodsList, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Goods firstGoods = null;
    ObservableArrayList goodsList = this.goodsList;
    Goods secondGoods = null;
    int themeBackgroundColor = 0;
    Goods thirdGoods = null;
    int themeDividerColor = 0;
    GoodsClickListener clickHandler = this.clickHandler;

    // The 0xa mask means the list changed or everything was invalidated.
    if ((dirtyFlags & 0xaL) != 0) {
      // A null list leaves all three goods null, so every row is given null.
      if (goodsList != null) {
        // getFromList yields null for positions the list does not have
        firstGoods = (Goods) getFromList(goodsList, 0);
        secondGoods = (Goods) getFromList(goodsList, 1);
        thirdGoods = (Goods) getFromList(goodsList, 2);
      }
    }

    // The 0x9 mask means the theme changed or everything was invalidated; the static theme field
    // is registered again on each such pass.
    if ((dirtyFlags & 0x9L) != 0) {
      ThemeColors theme = null;
      ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
      updateRegistration(0, themeField);
      if (themeField != null) {
        theme = themeField.get();
      }

      themeBackgroundColor = (theme != null) ? theme.backgroundColor : 0;
      themeDividerColor = (theme != null) ? theme.dividerColor : 0;
    }
    // For example, setClickHandler alone sets 0x4: 0xc matches but 0xa and 0x9 do not, so only the
    // handlers are passed down and the rows keep their goods.
    if ((dirtyFlags & 0xcL) != 0) {
      this.firstIndexItem.setClickHandler(clickHandler);
      this.secondIndexItem.setClickHandler(clickHandler);
      this.thirdIndexItem.setClickHandler(clickHandler);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.firstIndexItem.setGoods(firstGoods);
      this.secondIndexItem.setGoods(secondGoods);
      this.thirdIndexItem.setGoods(thirdGoods);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(themeBackgroundColor));
      ViewBindingAdapter.setBackground(this.firstView, Converters.convertColorToDrawable(themeDividerColor));
      ViewBindingAdapter.setBackground(this.secondView, Converters.convertColorToDrawable(themeDividerColor));
    }
    // Runs after the rows receive their new goods and handler, so each row binds with this pass's
    // values. It is called on every pass because rows may have pending work of their own.
    executeBindingsOn(firstIndexItem);
    executeBindingsOn(secondIndexItem);
    executeBindingsOn(thirdIndexItem);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
