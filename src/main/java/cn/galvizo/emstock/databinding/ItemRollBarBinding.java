/*
 * Abstract binding for the item_roll_bar layout that holds a bindable News item. Both inflate
 * methods inflate that layout through inflateInternal and cast the result; the three-argument form
 * passes DataBindingUtil's default component.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.emstock.R;

public abstract class ItemRollBarBinding extends ViewDataBinding {
  /**
   * Protected so that setNews in a subclass can store it; getNews returns it as is, possibly null.
   */
  @Bindable
  protected News news;

  protected ItemRollBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public News getNews() {
    return news;
  }

  /**
   * ItemRollBarBindingImpl stores the item, marks it dirty and schedules a rebind.
   */
  public abstract void setNews(@Nullable News news);

  @NonNull
  public static ItemRollBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRollBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRollBarBinding) inflateInternal(inflater, R.layout.item_roll_bar, root, attachToRoot, component);
  }
}
