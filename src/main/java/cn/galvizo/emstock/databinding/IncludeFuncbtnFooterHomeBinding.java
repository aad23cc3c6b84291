/*
 * Declares the icon and title views of a footer entry plus two bindable inputs: the FuncBtnData to
 * show and the FuncBtnCallback told of clicks. The implementing class provides the setters, which
 * store these fields and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFuncbtnFooterHomeBinding extends ViewDataBinding {

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView iconView;

  @NonNull
  public final android.widget.TextView titleView;

  @Bindable
  protected cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData mFuncBtnData;
  @Bindable
  protected cn.galvizo.acg.act.home.HomePage.FuncBtnCallback mPresenter;

  protected IncludeFuncbtnFooterHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.facebook.drawee.view.SimpleDraweeView iconView
    , android.widget.TextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setPresenter(@Nullable cn.galvizo.acg.act.home.HomePage.FuncBtnCallback Presenter);
  public abstract void setFuncBtnData(@Nullable cn.galvizo.acg.data.config.DynamicConfig.FuncBtnData FuncBtnData);
}
