/*
 * Abstract binding for a comment item row, exposing one bindable item that a subclass stores
 * before rebinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fivestarband.home.FreshCommentItem;

public abstract class IncludeFivestarBandHdjpItemBinding extends ViewDataBinding {
  @Bindable
  protected FreshCommentItem mItem;

  protected IncludeFivestarBandHdjpItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable FreshCommentItem Item);
}
