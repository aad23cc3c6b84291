/*
 * Declares the binding for an indicator-settings screen that holds a title bar view and an
 * IndSettingPresenter variable, whose setter the concrete subclass supplies.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.ind.IndSettingPresenter;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityIndSettingDetailBinding extends ViewDataBinding {

  // variables
    @Bindable
    protected IndSettingPresenter mIndSetting;

  // views
  @NonNull
  public final TitleBar titleBar;

  protected ActivityIndSettingDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount
      ,TitleBar titleBar
        ) {
    super(_bindingComponent, _root, _localFieldCount);

    // init views
this.titleBar = titleBar;
  }

  /**
   * The implementing binding stores the presenter in mIndSetting and schedules a rebind.
   */
  public abstract void setIndSetting(@Nullable IndSettingPresenter IndSetting);
}
