/*
 * Declares the views of a sector stock list page (a list, header, content and bottom layouts, and
 * a title) plus the bindable SectorStockViewModel that the generated subclass reads when it binds.
 * Callers supply the model through setViewModel, after which the subclass refreshes icon
 * visibility from the model's sort tab.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.sector.stock.SectorStockViewModel;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class PageSectorStockBinding extends ViewDataBinding {
  @NonNull
  public final FixedHeaderListview listView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected SectorStockViewModel viewModel;

  protected PageSectorStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedHeaderListview listView, LinearLayout headerLayout, RelativeLayout contentLayout,
      LinearLayout bottomLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SectorStockViewModel viewModel);
}
