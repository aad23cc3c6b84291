/*
 * Base binding for an ad list item. It exposes the single image view and holds the advertisement,
 * position and click listener that ItemAdBindingImpl writes through its setters and reads when
 * binding or on a click.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;

import com.facebook.drawee.view.SimpleDraweeView;

import cn.galvizo.acg.helper.ad.AdClickListener;

public abstract class ItemAdBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView adImage;

  @Bindable
  protected AdvertisementsInfo mAdvertisement;

  @Bindable
  protected int mPosition;

  @Bindable
  protected AdClickListener mClickListener;

  protected ItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView adImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
  }
}
