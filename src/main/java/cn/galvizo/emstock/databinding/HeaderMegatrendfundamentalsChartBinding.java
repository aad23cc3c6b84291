/*
 * Gives a header its chart, three DigitalTextView value views and a bindable
 * FundamentalMarketViewModel. A subclass supplies the views to the constructor and implements
 * setMegaTrendData, which stores the model in mMegaTrendData.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.home.megatrends.FundamentalMarketViewModel;
import cn.galvizo.acg.act.home.megatrends.MegaTrendFundamentalChart;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class HeaderMegatrendfundamentalsChartBinding extends ViewDataBinding {
  @NonNull
  public final MegaTrendFundamentalChart chart;

  @NonNull
  public final DigitalTextView firstValue;

  @NonNull
  public final DigitalTextView secondValue;

  @NonNull
  public final DigitalTextView thirdValue;

  @Bindable
  protected FundamentalMarketViewModel mMegaTrendData;

  protected HeaderMegatrendfundamentalsChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MegaTrendFundamentalChart chart, DigitalTextView firstValue,
      DigitalTextView secondValue, DigitalTextView thirdValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
  }

  /**
   * The implementation stores the model, flags it dirty and schedules a rebind; null is accepted,
   * in which case the value views are formatted from a null goods object.
   */
  public abstract void setMegaTrendData(@Nullable FundamentalMarketViewModel megaTrendData);
}
