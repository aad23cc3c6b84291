/*
 * Declares the sector category page binding. It holds the layout's list view, header, footer,
 * content container, arrow icon and title text view, plus a bindable SectorCategoryViewModel that
 * subclasses apply through setViewModel. Each view reference is final and assigned once by the
 * constructor, so subclasses must pass every resolved view up front.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.sector.category.SectorCategoryViewModel;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class PageSectorCategoryBinding extends ViewDataBinding {
  @NonNull
  public final FixedHeaderListview listView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView titleView;

  /**
   * Subclasses read this field when binding. It is replaced only through setViewModel.
   */
  @Bindable
  protected SectorCategoryViewModel viewModel;

  protected PageSectorCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedHeaderListview listView, LinearLayout headerLayout, RelativeLayout footerLayout,
      LinearLayout contentLayout, ImageView arrowIcon, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.arrowIcon = arrowIcon;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable SectorCategoryViewModel viewModel);
}
