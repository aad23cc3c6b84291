/*
 * Declares the two bindable variables of an advertisement card, the ad item and the click
 * listener, and exposes the CardView; the Impl subclass binds the ad images and passes clicks to
 * the listener.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.haogu.HaoguHomeCardAdapter;
import cn.galvizo.acg.act.haogu.HaoguInfo;

public abstract class ItemHaoguHomeCardAdBinding extends ViewDataBinding {
  @Bindable
  protected HaoguHomeCardAdapter.CardListener mCardListener;

  @Bindable
  protected HaoguInfo.AdInfo mCardAdItem;

  @NonNull
  public final CardView cardView;

  protected ItemHaoguHomeCardAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
