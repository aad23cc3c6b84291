/*
 * Declares the icon, subtitle and title views of a fund course entry and the bindable FundCourse
 * they are bound to. It leaves setCourse to the implementing class.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFundClassBinding extends ViewDataBinding {

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView iconView;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView titleView;

  @Bindable
  protected cn.galvizo.acg.data.protocol.webapi.fund.FundCourse mCourse;

  protected IncludeFundClassBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.facebook.drawee.view.SimpleDraweeView iconView
    , android.widget.TextView subtitleView
    , android.widget.TextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setCourse(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundCourse Course);
}
