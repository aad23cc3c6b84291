/*
 * Has the same shape as the large video row binding: a public GifImageView named gifImage, set
 * once by the constructor, and a protected bindable VideoItem whose binding logic lives in a
 * subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.video.FundVideoAdapter;

import pl.droidsonroids.gif.GifImageView;

public abstract class ItemFundVideoNormalBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gifImage;

  @Bindable
  protected FundVideoAdapter.VideoItem item;

  protected ItemFundVideoNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView gifImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifImage = gifImage;
  }
}
