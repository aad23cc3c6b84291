/*
 * Declares the home footer binding. It holds four public child bindings, funcBtn1 to funcBtn4,
 * handed in by the subclass constructor, and a bindable ObservableArrayList of
 * DynamicConfig.FuncBtnData. FooterHomePageBindingImpl implements setFuncBtnList and gives list
 * items 0 to 3 to the four children in order.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.config.DynamicConfig;

public abstract class FooterHomePageBinding extends ViewDataBinding {
  @NonNull
  public final IncludeFuncbtnFooterHomeBinding funcBtn1;

  @NonNull
  public final IncludeFuncbtnFooterHomeBinding funcBtn2;

  @NonNull
  public final IncludeFuncbtnFooterHomeBinding funcBtn3;

  @NonNull
  public final IncludeFuncbtnFooterHomeBinding funcBtn4;

  /**
   * Only positions 0 to 3 of this list are read, one per child binding; any further items are
   * never shown.
   */
  @Bindable
  protected ObservableArrayList<DynamicConfig.FuncBtnData> funcBtnList;

  protected FooterHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeFuncbtnFooterHomeBinding funcBtn1, IncludeFuncbtnFooterHomeBinding funcBtn2,
      IncludeFuncbtnFooterHomeBinding funcBtn3, IncludeFuncbtnFooterHomeBinding funcBtn4) {
    super(_bindingComponent, _root, _localFieldCount
    );
    this.funcBtn1 = funcBtn1;
    this.funcBtn2 = funcBtn2;
    this.funcBtn3 = funcBtn3;
    this.funcBtn4 = funcBtn4;
  }

  public abstract void setFuncBtnList(@Nullable ObservableArrayList<DynamicConfig.FuncBtnData> funcBtnList);
}
