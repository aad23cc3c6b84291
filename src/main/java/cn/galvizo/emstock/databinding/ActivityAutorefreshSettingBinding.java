/*
 * Keeps the left and right text views and the title bar of an auto-refresh setting screen, plus
 * the AutoRefreshViewModel they show. The view model field is marked @Bindable and is set through
 * setAutoRefreshSetting, which each concrete subclass must implement.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.my.setting.AutoRefreshViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityAutorefreshSettingBinding extends ViewDataBinding {

  @NonNull
  public final TextView leftText;
  @NonNull
  public final TextView rightText;
  @NonNull
  public final TitleBar titleBar;
  @Bindable
  protected AutoRefreshViewModel autoRefreshSetting;

  protected ActivityAutorefreshSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView leftText, TextView rightText, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleBar = titleBar;
  }

  public abstract void setAutoRefreshSetting(@Nullable AutoRefreshViewModel vm);
}
