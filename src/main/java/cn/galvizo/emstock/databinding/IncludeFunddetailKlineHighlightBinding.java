/*
 * Abstract base for a K-line highlight row. It holds seven digital value views and one
 * auto-shrinking value view, plus the goods that a subclass setter stores for binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class IncludeFunddetailKlineHighlightBinding extends ViewDataBinding {
  @NonNull
  public final DigitalTextView firstValue;

  @NonNull
  public final DigitalTextView secondValue;

  @NonNull
  public final DigitalTextView thirdValue;

  @NonNull
  public final DigitalTextView fourthValue;

  @NonNull
  public final DigitalTextView fifthValue;

  @NonNull
  public final DigitalTextView sixthValue;

  @NonNull
  public final DigitalTextView seventhValue;

  /**
   * Unlike the seven DigitalTextView fields above, the eighth value view is an
   * AutoShrinkDigitalTextView.
   */
  @NonNull
  public final AutoShrinkDigitalTextView autoShrinkValue;

  /**
   * Set through setGoods in a subclass and read when its bindings run.
   */
  @Bindable
  protected Goods goods;

  /**
   * Each view argument is stored unchanged in the field of the same name; the first three
   * arguments go to ViewDataBinding.
   */
  protected IncludeFunddetailKlineHighlightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DigitalTextView firstValue, DigitalTextView secondValue,
      DigitalTextView thirdValue, DigitalTextView fourthValue, DigitalTextView fifthValue,
      DigitalTextView sixthValue, DigitalTextView seventhValue,
      AutoShrinkDigitalTextView autoShrinkValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.fifthValue = fifthValue;
    this.sixthValue = sixthValue;
    this.seventhValue = seventhValue;
    this.autoShrinkValue = autoShrinkValue;
  }

  /**
   * Declared here so callers can set the goods through this abstract type without naming the
   * concrete binding class.
   */
  public abstract void setGoods(@Nullable Goods goods);
}
