/*
 * Declares the binding for a layout whose only bindable variable is an advertisement record; a
 * concrete subclass implements setAdvertisement, and getAdvertisement returns whatever is stored
 * in mAdvertisement, which is null until it is set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;

public abstract class ItemFundHomeNiceCourseBinding extends ViewDataBinding {
  @Bindable
  protected AdvertisementsInfo mAdvertisement;

  protected ItemFundHomeNiceCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdvertisement(@Nullable AdvertisementsInfo advertisement);

  @Nullable
  public AdvertisementsInfo getAdvertisement() {
    return mAdvertisement;
  }
}
