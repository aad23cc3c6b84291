/*
 * Abstract binding for a strategy home top button that exposes an icon ImageView and a
 * RelativeLayout container, plus bindable selected, title and count values whose abstract setters
 * a subclass implements. No getters are declared, so the values are reachable only through the
 * protected fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStrategyHomeTopBtnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout container;

  protected ItemStrategyHomeTopBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
  }

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected String mTitle;

  @Bindable
  protected int mCount;

  public abstract void setSelected(boolean selected);

  public abstract void setTitle(@Nullable String title);

  public abstract void setCount(int count);
}
