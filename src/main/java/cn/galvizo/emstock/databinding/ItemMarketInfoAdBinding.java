/*
 * Declares a binding that holds one bindable AdvertisementsInfo. The concrete subclass supplies
 * setAdvertisement, and getAdvertisement returns the stored field as it is.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;

public abstract class ItemMarketInfoAdBinding extends ViewDataBinding {
  @Bindable
  protected AdvertisementsInfo advertisement;

  protected ItemMarketInfoAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdvertisement(@Nullable AdvertisementsInfo advertisement);

  @Nullable
  public AdvertisementsInfo getAdvertisement() {
    return advertisement;
  }
}
