/*
 * Declares the binding for a layout with a GifImageView, kept as gifImage, and one bindable
 * FundVideo in mVideo; setVideo is left to a subclass, and getVideo returns whatever that setter
 * last stored.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundVideo;

import pl.droidsonroids.gif.GifImageView;

public abstract class ItemFundHomeCourseBinding extends ViewDataBinding {
  @Bindable
  protected FundVideo mVideo;

  @NonNull
  public final GifImageView gifImage;

  protected ItemFundHomeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView gifImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifImage = gifImage;
  }

  public abstract void setVideo(@Nullable FundVideo video);

  @Nullable
  public FundVideo getVideo() {
    return mVideo;
  }
}
