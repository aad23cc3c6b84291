/*
 * Declares the bindable image URL, list position and click listener for a layout with one image
 * view. IncludeKankanMultiImgBindingImpl implements the setters, each of which stores the value
 * and schedules a rebind; only the URL has a getter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.OnClickActionListener;

public abstract class IncludeKankanMultiImgBinding extends ViewDataBinding {
  @Bindable
  protected String mImageUrl;

  @Bindable
  protected int mPosition;

  @Bindable
  protected OnClickActionListener mClickListener;

  protected IncludeKankanMultiImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(int position);

  public abstract void setClickListener(@Nullable OnClickActionListener clickListener);

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
    }
}
