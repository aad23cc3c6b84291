/*
 * Declares the landscape sector category binding. It exposes the list view, header, footer and
 * title text view, each final and set once by the constructor. It declares no bindable variable,
 * so subclasses only style these views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class PageSectorCategoryLandBinding extends ViewDataBinding {
  @NonNull
  public final FixedHeaderListview listView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView titleView;

  protected PageSectorCategoryLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FixedHeaderListview listView, LinearLayout headerLayout,
      RelativeLayout footerLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
  }
}
