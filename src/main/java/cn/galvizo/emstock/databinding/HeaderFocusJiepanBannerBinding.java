/*
 * Declares the binding type for a layout whose only view exposed to callers is a BannerEx banner;
 * the constructor passes the observable slot count up to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.BannerEx;

public abstract class HeaderFocusJiepanBannerBinding extends ViewDataBinding {
  @NonNull
  public final BannerEx banner;

  protected HeaderFocusJiepanBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerEx banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
