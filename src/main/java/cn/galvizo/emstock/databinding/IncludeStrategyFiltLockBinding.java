/*
 * Holds final references to a label, two LinearLayouts, a divider and a RealtimeBlurView, plus the
 * bindable StrategyFiltModel that the subclass renders. btnOpen and tvOpen are not extra views:
 * the constructor points them at the same objects as textLabel and layoutLeft. The model is
 * supplied through setStrategyFilt.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.strategyradar.filt.StrategyFiltModel;

import com.github.mmin18.widget.RealtimeBlurView;

public abstract class IncludeStrategyFiltLockBinding extends ViewDataBinding {

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RealtimeBlurView blurView;

  /** The open button (the highlighted label) and the panel with the open hint, both open the upgrade page. */
  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final View tvOpen;

  @Bindable
  protected StrategyFiltModel mStrategyFilt;

  protected IncludeStrategyFiltLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textLabel, LinearLayout layoutLeft,
      LinearLayout layoutRight, View viewDivider,
      RealtimeBlurView blurView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLabel = textLabel;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.viewDivider = viewDivider;
    this.blurView = blurView;
    this.btnOpen = textLabel;
    this.tvOpen = layoutLeft;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. Null is accepted.
   */
  public abstract void setStrategyFilt(@Nullable StrategyFiltModel strategyFilt);
}
