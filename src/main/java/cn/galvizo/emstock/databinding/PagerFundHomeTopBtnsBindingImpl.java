/*
 * Fills up to five included item layouts from the first five entries of a FundTabItem list, hides
 * each slot that has no entry, and gives all five the same ValueCallback2 listener. setButtonList
 * and setTopButtons store their value, set bit 0x1 or 0x2 and request a rebind. executeBindings
 * applies items and visibility on 0x1, the listener on 0x2, both on invalidate-all 0x4, and then
 * runs each child's pending bindings. No observable is watched, so only these setters and
 * invalidateAll trigger updates. invalidateAll, hasPendingBindings and setLifecycleOwner are
 * forwarded to every child, so the row and its items behave as one unit.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.fund.home.FundTabItem;
import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.emstock.R;

import java.util.List;

public class PagerFundHomeTopBtnsBindingImpl extends PagerFundHomeTopBtnsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // included item bindings
  @Nullable
  private final ItemFundHomeTopBtnsBinding mboundView1;

  @Nullable
  private final ItemFundHomeTopBtnsBinding mboundView2;

  @Nullable
  private final ItemFundHomeTopBtnsBinding mboundView3;

  @Nullable
  private final ItemFundHomeTopBtnsBinding mboundView4;

  @Nullable
  private final ItemFundHomeTopBtnsBinding mboundView5;

  // dirty bits: 0x1 button list, 0x2 listener, 0x4 invalidate all
  private long dirtyFlags = -1L;

  static {
    // Six slots: the LinearLayout root at 0 and the five item_fund_home_top_btns includes at 1 to
    // 5, all included into slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"item_fund_home_top_btns","item_fund_home_top_btns","item_fund_home_top_btns","item_fund_home_top_btns","item_fund_home_top_btns"},
            new int[] {1,2,3,4,5},
            new int[] {R.layout.item_fund_home_top_btns,R.layout.item_fund_home_top_btns,R.layout.item_fund_home_top_btns,R.layout.item_fund_home_top_btns,R.layout.item_fund_home_top_btns});
    sViewsWithIds = null;
  }

  public PagerFundHomeTopBtnsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PagerFundHomeTopBtnsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]  );

    this.linearLayout.setTag(null);

    this.mboundView1 = (ItemFundHomeTopBtnsBinding) bindings[1];
    // setContainedBinding links each child to this binding, so a child's rebind request is routed
    // through here.
    setContainedBinding(this.mboundView1);
    this.mboundView2 = (ItemFundHomeTopBtnsBinding) bindings[2];
    setContainedBinding(this.mboundView2);
    this.mboundView3 = (ItemFundHomeTopBtnsBinding) bindings[3];
    setContainedBinding(this.mboundView3);
    this.mboundView4 = (ItemFundHomeTopBtnsBinding) bindings[4];
    setContainedBinding(this.mboundView4);
    this.mboundView5 = (ItemFundHomeTopBtnsBinding) bindings[5];
    setContainedBinding(this.mboundView5);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // Children are invalidated as well, so the first pass, and any later full refresh, rebinds
    // every item layout and not only the values this binding sets on them.
    mboundView1.invalidateAll();
    mboundView2.invalidateAll();
    mboundView3.invalidateAll();
    mboundView4.invalidateAll();
    mboundView5.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Any child with its own pending work counts as pending here, so a caller checking
    // hasPendingBindings sees the state of the whole row.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    if (mboundView4.hasPendingBindings()) {
        return true;
    }
    if (mboundView5.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
    mboundView4.setLifecycleOwner(lifecycleOwner);
    mboundView5.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered observables no case applies, and every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void setButtonList(@Nullable List<FundTabItem> ButtonList) {
    this.mButtonList = ButtonList;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }

  @Override
  public void setTopButtons(@Nullable ValueCallback2<FundTabItem> TopButtons) {
    this.mTopButtons = TopButtons;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 160 and 7 select the button list and the listener; any other id returns false.
    if (160 == variableId) {
      setButtonList((List<FundTabItem>) variable);
    }
    else if (7 == variableId) {
      setTopButtons((ValueCallback2<FundTabItem>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    List<FundTabItem> buttonList = mButtonList;
    ValueCallback2<FundTabItem> topButtons = mTopButtons;

    FundTabItem buttonList0 = null;
    FundTabItem buttonList1 = null;
    FundTabItem buttonList2 = null;
    FundTabItem buttonList3 = null;
    FundTabItem buttonList4 = null;
    int buttonList0Visibility = 0;
    int buttonList1Visibility = 0;
    int buttonList2Visibility = 0;
    int buttonList3Visibility = 0;
    int buttonList4Visibility = 0;

    long dirtyFlagsFor5 = dirtyFlags & 0x5L;
    if (dirtyFlagsFor5 != 0) {
        // A null list leaves all five items null. getFromList also returns null for an index past
        // the end, so a three-entry list fills slots 0 to 2 and leaves 3 and 4 null.
        if (buttonList != null) {
            buttonList1 = ViewDataBinding.getFromList(buttonList, 1);
            buttonList3 = ViewDataBinding.getFromList(buttonList, 3);
            buttonList0 = ViewDataBinding.getFromList(buttonList, 0);
            buttonList2 = ViewDataBinding.getFromList(buttonList, 2);
            buttonList4 = ViewDataBinding.getFromList(buttonList, 4);
        }
        boolean buttonList1IsNull = buttonList1 == null;
        boolean buttonList3IsNull = buttonList3 == null;
        boolean buttonList0IsNull = buttonList0 == null;
        boolean buttonList2IsNull = buttonList2 == null;
        boolean buttonList4IsNull = buttonList4 == null;

        if (dirtyFlagsFor5 != 0) {
            // These bits record in the local copy, for each item, whether it was null (0x10, 0x40,
            // 0x100, 0x400, 0x1000) or present (0x8, 0x20, 0x80, 0x200, 0x800).
            dirtyFlags |= buttonList1IsNull ? 0x10L : 0x8L;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            dirtyFlags |= buttonList3IsNull ? 0x40L : 0x20L;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            dirtyFlags |= buttonList0IsNull ? 0x100L : 0x80L;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            dirtyFlags |= buttonList2IsNull ? 0x400L : 0x200L;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            dirtyFlags |= buttonList4IsNull ? 0x1000L : 0x800L;
        }

        // a missing item hides its button
        buttonList3Visibility = buttonList3IsNull ? View.GONE : View.VISIBLE;
        buttonList4Visibility = buttonList4IsNull ? View.GONE : View.VISIBLE;
        buttonList2Visibility = buttonList2IsNull ? View.GONE : View.VISIBLE;
        buttonList1Visibility = buttonList1IsNull ? View.GONE : View.VISIBLE;
        buttonList0Visibility = buttonList0IsNull ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x5L) != 0) {
            // List index n goes to mboundView(n+1). Example: with three entries, mboundView1 to
            // mboundView3 show items 0 to 2, while mboundView4 and mboundView5 get a null item and
            // View.GONE.
            this.mboundView1.setItem(buttonList0);
            this.mboundView1.getRoot().setVisibility(buttonList0Visibility);
            this.mboundView2.setItem(buttonList1);
            this.mboundView2.getRoot().setVisibility(buttonList1Visibility);
            this.mboundView3.setItem(buttonList2);
            this.mboundView3.getRoot().setVisibility(buttonList2Visibility);
            this.mboundView4.setItem(buttonList3);
            this.mboundView4.getRoot().setVisibility(buttonList3Visibility);
            this.mboundView5.setItem(buttonList4);
            this.mboundView5.getRoot().setVisibility(buttonList4Visibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
            // One listener is shared by all five items, and it is set even on hidden ones.
            this.mboundView1.setListener(topButtons);
            this.mboundView2.setListener(topButtons);
            this.mboundView3.setListener(topButtons);
            this.mboundView4.setListener(topButtons);
            this.mboundView5.setListener(topButtons);
    }
    // Runs each child's pending bindings now, within this pass, so the items and listener just set
    // reach the views before executeBindings returns.
    executeBindingsOn(mboundView1);
    executeBindingsOn(mboundView2);
    executeBindingsOn(mboundView3);
    executeBindingsOn(mboundView4);
    executeBindingsOn(mboundView5);
  }
}
