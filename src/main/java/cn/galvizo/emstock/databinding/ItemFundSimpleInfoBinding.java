/*
 * Declares the views and bindable values for a fund summary row: a chart, a name text, the fund
 * model, a detail-hiding flag, a switch between original and masked display, and a period type. An
 * implementation supplies the setters that turn these values into view updates.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.widget.FundFsChartView;
import cn.galvizo.acg.data.protocol.webapi.fund.RecommendFundModel;

public abstract class ItemFundSimpleInfoBinding extends ViewDataBinding {
  @NonNull
  public final FundFsChartView chartView;

  @NonNull
  public final TextView nameView;

  @Bindable
  protected RecommendFundModel mFundModel;

  @Bindable
  protected boolean mHideDetail;

  @Bindable
  protected boolean mShowOriginal;

  /**
   * Boxed so it can be null; the implementation unboxes it with a null-safe step.
   */
  @Bindable
  protected Integer mPeriodType;

  protected ItemFundSimpleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FundFsChartView chartView, ImageView hideView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.nameView = nameView;
  }

  public abstract void setFundModel(@Nullable RecommendFundModel fundModel);

  public abstract void setHideDetail(boolean hideDetail);

  public abstract void setShowOriginal(boolean showOriginal);

  public abstract void setPeriodType(@Nullable Integer periodType);
}
