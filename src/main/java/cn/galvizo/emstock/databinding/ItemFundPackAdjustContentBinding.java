/*
 * Abstract binding for a fund-pack adjustment row. It exposes an input field, left and right
 * containers, up and down triangle arrows, a label and a hint, and holds the bindable page state.
 * A subclass implements setPageState to store the item and bind it, and getPageState returns what
 * was stored.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.pack.FundPackAdjustPageVM;
import cn.galvizo.sky.libs.widget.TriangleView;

public abstract class ItemFundPackAdjustContentBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final TriangleView upArrow;

  @NonNull
  public final TriangleView downArrow;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView hint;

  @Bindable
  protected FundPackAdjustPageVM.FundPackItem mPageState;

  protected ItemFundPackAdjustContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText input, FrameLayout leftContainer, FrameLayout rightContainer,
      TriangleView upArrow, TriangleView downArrow, FrameLayout rightContainer1, TextView label,
      TextView hint) {
    // _localFieldCount tells the base class how many observables the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.upArrow = upArrow;
    this.downArrow = downArrow;
    this.label = label;
    this.hint = hint;
  }

  public abstract void setPageState(@Nullable FundPackAdjustPageVM.FundPackItem pageState);

  /**
   * Returns the item last stored in mPageState by the subclass setter, or null if none has been
   * stored yet.
   */
  public FundPackAdjustPageVM.FundPackItem getPageState() {
    return mPageState;
  }
}
