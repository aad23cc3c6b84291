/*
 * Abstract binding for a row of three PanmianIndexFsChart views, exposed as left, middle and
 * right, with two bindable inputs: a click listener and a list of observable index states. Callers
 * get an instance from inflate, then supply the inputs through setListener and setItems, which the
 * implementing class turns into dirty flags and a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.home.layout.panmian.PanmianIndexFsChart;
import cn.galvizo.acg.act.home.layout.panmian.PanmianLayout;
import cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel;
import cn.galvizo.emstock.R;

import java.util.List;

public abstract class LayoutPanmianIndexsBinding extends ViewDataBinding {
  @NonNull
  public final PanmianIndexFsChart leftChart;

  @NonNull
  public final PanmianIndexFsChart middleChart;

  @NonNull
  public final PanmianIndexFsChart rightChart;

  @Bindable
  protected PanmianLayout.IndexClickListener mListener;

  /**
   * Entries 0, 1 and 2 feed the left, middle and right charts, and each entry is observed on its
   * own, so setting one entry's value re-reads only that chart.
   */
  @Bindable
  protected List<ObservableField<PanmianViewModel.IndexState>> mItems;

  protected LayoutPanmianIndexsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PanmianIndexFsChart leftChart, PanmianIndexFsChart middleChart,
      PanmianIndexFsChart rightChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftChart = leftChart;
    this.middleChart = middleChart;
    this.rightChart = rightChart;
  }

  public abstract void setListener(@Nullable PanmianLayout.IndexClickListener listener);

  public abstract void setItems(@Nullable List<ObservableField<PanmianViewModel.IndexState>> items);

  @NonNull
  public static LayoutPanmianIndexsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPanmianIndexsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, so the caller must add
    // the binding's root to its own container.
    return ViewDataBinding.<LayoutPanmianIndexsBinding>inflateInternal(inflater, R.layout.layout_panmian_indexs, null, false, component);
  }
}
