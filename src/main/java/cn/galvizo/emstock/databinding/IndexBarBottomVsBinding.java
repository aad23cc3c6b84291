/*
 * Declares the four text views of the index bar's bottom strip (two prefix labels and two values)
 * plus the data and colorValue variables. The subclass fills the texts and colours from an
 * IndexBarBottomData.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.ashare.pojo.IndexBarBottomData;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class IndexBarBottomVsBinding extends ViewDataBinding {
  @NonNull
  public final DigitalTextView prefixText1;

  @NonNull
  public final DigitalTextView prefixText2;

  @NonNull
  public final DigitalTextView valueText1;

  @NonNull
  public final DigitalTextView valueText2;

  @Bindable
  protected IndexBarBottomData data;

  /**
   * Unlike data, colorValue has no abstract setter declared here; its setter exists only on the
   * subclass.
   */
  @Bindable
  protected int colorValue;

  protected IndexBarBottomVsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DigitalTextView prefixText1, DigitalTextView prefixText2, DigitalTextView valueText1,
      DigitalTextView valueText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prefixText1 = prefixText1;
    this.prefixText2 = prefixText2;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
  }

  public abstract void setData(@Nullable IndexBarBottomData data);
}
