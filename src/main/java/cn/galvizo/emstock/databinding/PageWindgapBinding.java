/*
 * Declares the views and bindable inputs of the wind-gap page. Indicators, images, three custom
 * layouts, two recycler views, text views and two plain views are handed in once by the subclass
 * constructor and kept in final fields. The subclass stores windgapData through setViewModel and
 * reads it in its bind pass. panoramaData has no setter declared here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.l2.panorama.PercentChartMarker;
import cn.galvizo.acg.act.market.l2.windgap.L2QZDJLayout;
import cn.galvizo.acg.act.market.l2.windgap.L2RaiseFallLayout;
import cn.galvizo.acg.act.market.l2.windgap.L2SuspensionCompareLayout;
import cn.galvizo.acg.act.market.l2.windgap.WindGapViewModel;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class PageWindgapBinding extends ViewDataBinding {
  /**
   * Holds the view model last passed to setViewModel. The bind pass reads its adapters and lists
   * from here.
   */
  @Bindable
  protected WindGapViewModel windgapData;

  /**
   * Bindable input with no abstract setter in this class; how it is stored is left to subclasses.
   */
  @Bindable
  protected PercentChartMarker panoramaData;

  @NonNull
  public final CircleIndicator indicatorLeft;

  @NonNull
  public final CircleIndicator indicatorRight;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final L2QZDJLayout qzdjLayout;

  @NonNull
  public final L2RaiseFallLayout raiseFallLayout;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRight;

  @NonNull
  public final L2SuspensionCompareLayout suspensionCompareLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final DigitalTextView digitalText;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  /**
   * The order of the view parameters decides which binding slot lands in which field, so a
   * subclass must pass them in exactly this order.
   */
  protected PageWindgapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator indicatorLeft, CircleIndicator indicatorRight, ImageView imageLeft,
      ImageView imageRight, L2QZDJLayout qzdjLayout, L2RaiseFallLayout raiseFallLayout,
      RecyclerView recyclerLeft, RecyclerView recyclerRight,
      L2SuspensionCompareLayout suspensionCompareLayout, TextView textTitle,
      DigitalTextView digitalText, View viewFirst, View viewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorLeft = indicatorLeft;
    this.indicatorRight = indicatorRight;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.qzdjLayout = qzdjLayout;
    this.raiseFallLayout = raiseFallLayout;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRight = recyclerRight;
    this.suspensionCompareLayout = suspensionCompareLayout;
    this.textTitle = textTitle;
    this.digitalText = digitalText;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  /**
   * PageWindgapBindingImpl stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable WindGapViewModel windgapData);

  /**
   * Forwards to setViewModel, so both names take the same path.
   */
  public void setModel(WindGapViewModel value) {
    setViewModel(value);
  }
}
