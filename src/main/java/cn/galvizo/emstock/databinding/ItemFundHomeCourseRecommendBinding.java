/*
 * Declares a binding with three bindable inputs, an AdvertisementsInfo, an int tint color and a
 * Drawable, each assigned by a setter a subclass must implement; only the advertisement has a
 * getter here.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;

public abstract class ItemFundHomeCourseRecommendBinding extends ViewDataBinding {
  @Bindable
  protected AdvertisementsInfo mAdvertisement;

  /**
   * Stays 0 until setTintColor is called.
   */
  @Bindable
  protected int mTintColor;

  @Bindable
  protected Drawable mImageDrawable;

  /**
   * No view references are held here; the constructor only forwards to ViewDataBinding.
   */
  protected ItemFundHomeCourseRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdvertisement(@Nullable AdvertisementsInfo advertisement);

  public abstract void setTintColor(int tintColor);

  public abstract void setImageDrawable(@Nullable Drawable imageDrawable);

  @Nullable
  public AdvertisementsInfo getAdvertisement() {
    return mAdvertisement;
  }
}
