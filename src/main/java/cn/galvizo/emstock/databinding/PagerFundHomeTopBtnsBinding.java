/*
 * Declares the two bindable inputs of a button row, a FundTabItem list and a ValueCallback2
 * listener, with getters for both, plus the root LinearLayout. Subclasses implement the setters so
 * that they store the value and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.home.FundTabItem;
import cn.galvizo.acg.share.ValueCallback2;

import java.util.List;

public abstract class PagerFundHomeTopBtnsBinding extends ViewDataBinding {
  @Bindable
  protected List<FundTabItem> mButtonList;

  @Bindable
  protected ValueCallback2<FundTabItem> mTopButtons;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The getters below return the last value passed to a setter, or null before any has been set.
   */
  protected PagerFundHomeTopBtnsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout) {
    super( _bindingComponent,  _root, _localFieldCount);
     this.linearLayout = linearLayout;
  }

  public abstract void setButtonList(@Nullable List<FundTabItem> buttonList);

  public abstract void setTopButtons(@Nullable ValueCallback2<FundTabItem> topButtons);

  @Nullable
  public List<FundTabItem> getButtonList() {
    return mButtonList;
  }

  @Nullable
  public ValueCallback2<FundTabItem> getTopButtons() {
    return mTopButtons;
  }
}
