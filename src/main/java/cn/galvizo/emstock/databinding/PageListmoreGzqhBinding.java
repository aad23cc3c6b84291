/*
 * Holds the typed view handles and the bound view model for a list page with a title bar, a
 * three-tab radio group, arrow, sort and filter icons, a fixed-header list, header and footer
 * areas and an empty-state text. A subclass looks up the views and passes them to the constructor
 * in the listed order. It also implements setViewModel to store the model and decide what to
 * rebind. Each view field is final and assigned once in the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListMoreViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class PageListmoreGzqhBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton tabFirst;

  @NonNull
  public final RadioButton tabSecond;

  @NonNull
  public final RadioButton tabThird;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView sortView;

  @NonNull
  public final ImageView filterView;

  @NonNull
  public final FixedHeaderListview listView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The field is protected so the subclass can read it when binding, while callers change it only
   * through setViewModel.
   */
  @Bindable
  protected GoodsListMoreViewModel viewModel;

  /**
   * Argument order must match the order in which the subclass passes its views. Adjacent arguments
   * of the same type, such as the three RadioButtons or the three ImageViews, would be swapped
   * silently rather than failing a cast.
   */
  protected PageListmoreGzqhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup tabGroup, RadioButton tabFirst, RadioButton tabSecond, RadioButton tabThird,
      ImageView arrowView, ImageView sortView, ImageView filterView,
      FixedHeaderListview listView, LinearLayout headerLayout, RelativeLayout toolbarLayout,
      TitleBar titleBar, TextView titleText, TextView emptyText, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabGroup = tabGroup;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
    this.arrowView = arrowView;
    this.sortView = sortView;
    this.filterView = filterView;
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.footerLayout = footerLayout;
  }

  /**
   * The concrete binding decides whether setting the model raises a dirty flag and triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable GoodsListMoreViewModel viewModel);
}
