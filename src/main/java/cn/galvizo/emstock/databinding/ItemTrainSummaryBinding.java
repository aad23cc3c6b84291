/*
 * Declares the binding for a training summary item. It holds expanded and selected flags and a
 * TrainingItem as bindable state. It also exposes the TrainKLineChartLayout, an ImageView, a
 * LinearLayout, a FrameLayout and a RadiusTextView so callers can reach them directly.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.learn.train.TrainKLineChartLayout;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingItem;
import cn.galvizo.acg.widget.RadiusTextView;

public abstract class ItemTrainSummaryBinding extends ViewDataBinding {
  @Bindable
  protected boolean expanded;
  @Bindable
  protected boolean selected;
  @Bindable
  protected TrainingItem trainingItem;

  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TrainKLineChartLayout klineChart;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final RadiusTextView radiusTextView;

  /**
   * The subclass passes the views in and they are kept final; _localFieldCount is the number of
   * observable slots the base class reserves.
   */
  protected ItemTrainSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TrainKLineChartLayout klineChart, ImageView imageView, LinearLayout linearLayout,
      FrameLayout frameLayout, RadiusTextView radiusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.klineChart = klineChart;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.radiusTextView = radiusTextView;
  }

  /**
   * The three setters are abstract, and a subclass decides how each value reaches the views.
   */
  public abstract void setExpanded(boolean expanded);

  public abstract void setSelected(boolean selected);

  public abstract void setTrainingItem(@Nullable TrainingItem TrainingItem);
}
