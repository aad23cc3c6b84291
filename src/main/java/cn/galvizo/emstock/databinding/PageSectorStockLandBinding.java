/*
 * Declares the views of the landscape sector stock layout: a list, header and content layouts, and
 * title and subtitle texts. Unlike PageSectorStockBinding, it holds no view model field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class PageSectorStockLandBinding extends ViewDataBinding {
  @NonNull
  public final FixedHeaderListview listView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores each view a subclass extracts from its mapped binding array in its final field;
   * _localFieldCount sets how many observables the subclass can register.
   */
  protected PageSectorStockLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedHeaderListview listView, LinearLayout headerLayout, RelativeLayout contentLayout,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
