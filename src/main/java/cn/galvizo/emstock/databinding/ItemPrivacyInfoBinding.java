/*
 * Declares an abstract binding for a privacy row. It exposes the icon and row layout views and
 * holds the PrivacyInfo that a subclass binds through setPrivacyInfo.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.PrivacyInfo;

public abstract class ItemPrivacyInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout rowLayout;

  @Bindable
  protected PrivacyInfo mPrivacyInfo;

  protected ItemPrivacyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout rowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rowLayout = rowLayout;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; a null value binds no
   * name and the closed status.
   */
  public abstract void setPrivacyInfo(@Nullable PrivacyInfo privacyInfo);
}
