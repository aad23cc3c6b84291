/*
 * Holds typed references to the views of a header layout. These include DigitalTextView and
 * AutoShrinkDigitalTextView texts, plain TextViews and Views, an ImageView, a SeekBar and a
 * CmfbView chart, plus a bindable CmfbViewModel. A concrete subclass maps the layout's views and
 * passes them to the protected constructor, which stores each one in a public final field. Callers
 * then reach the views directly and hand the model in through setViewModel. The class itself sets
 * no view values.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.cmfb.CmfbViewModel;
import cn.galvizo.acg.act.quote.cmfb.chart.CmfbView;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class HeaderActCmfbBinding extends ViewDataBinding {
  @NonNull
  public final DigitalTextView digitalPriceText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View gridLineOne;

  @NonNull
  public final View gridLineTwo;

  @NonNull
  public final View gridLineThree;

  @NonNull
  public final View gridLineFour;

  @NonNull
  public final View gridLineFive;

  @NonNull
  public final DigitalTextView highPriceText;

  @NonNull
  public final DigitalTextView lowPriceText;

  /**
   * openPriceText and volumeText are AutoShrinkDigitalTextView, while the neighbouring price texts
   * are DigitalTextView. Code that works with a field's concrete type must use the matching class.
   */
  @NonNull
  public final AutoShrinkDigitalTextView openPriceText;

  @NonNull
  public final DigitalTextView closePriceText;

  @NonNull
  public final AutoShrinkDigitalTextView volumeText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final DigitalTextView valueOne;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final DigitalTextView valueTwo;

  @NonNull
  public final DigitalTextView valueThree;

  @NonNull
  public final DigitalTextView valueFour;

  @NonNull
  public final DigitalTextView valueFive;

  @NonNull
  public final DigitalTextView valueSix;

  @NonNull
  public final DigitalTextView valueSeven;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final DigitalTextView valueEight;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final DigitalTextView valueNine;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final DigitalTextView valueTen;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final CmfbView cmfbChart;

  @NonNull
  public final View bottomDividerOne;

  @NonNull
  public final View bottomDividerTwo;

  @Bindable
  protected CmfbViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass them in
   * exactly this order. Two arguments of the same type swapped by mistake would still compile and
   * bind the wrong view. _localFieldCount goes to ViewDataBinding as the number of observable
   * slots the subclass may register.
   */
  protected HeaderActCmfbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DigitalTextView digitalPriceText, ImageView arrowIcon, TextView timeText,
      TextView changeText, TextView percentText, View dividerTop, View dividerBottom,
      View dividerLeft, View dividerRight, SeekBar seekBar, View gridLineOne, View gridLineTwo,
      View gridLineThree, View gridLineFour, View gridLineFive, DigitalTextView highPriceText,
      DigitalTextView lowPriceText, AutoShrinkDigitalTextView openPriceText,
      DigitalTextView closePriceText, AutoShrinkDigitalTextView volumeText, TextView labelOne,
      TextView labelTwo, TextView labelThree, DigitalTextView valueOne, TextView labelFour,
      DigitalTextView valueTwo, DigitalTextView valueThree, DigitalTextView valueFour,
      DigitalTextView valueFive, DigitalTextView valueSix, DigitalTextView valueSeven,
      TextView labelFive, TextView labelSix, DigitalTextView valueEight, TextView labelSeven,
      DigitalTextView valueNine, TextView labelEight, DigitalTextView valueTen, TextView labelNine,
      CmfbView cmfbChart, View bottomDividerOne, View bottomDividerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digitalPriceText = digitalPriceText;
    this.arrowIcon = arrowIcon;
    this.timeText = timeText;
    this.changeText = changeText;
    this.percentText = percentText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.seekBar = seekBar;
    this.gridLineOne = gridLineOne;
    this.gridLineTwo = gridLineTwo;
    this.gridLineThree = gridLineThree;
    this.gridLineFour = gridLineFour;
    this.gridLineFive = gridLineFive;
    this.highPriceText = highPriceText;
    this.lowPriceText = lowPriceText;
    this.openPriceText = openPriceText;
    this.closePriceText = closePriceText;
    this.volumeText = volumeText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.valueOne = valueOne;
    this.labelFour = labelFour;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.valueEight = valueEight;
    this.labelSeven = labelSeven;
    this.valueNine = valueNine;
    this.labelEight = labelEight;
    this.valueTen = valueTen;
    this.labelNine = labelNine;
    this.cmfbChart = cmfbChart;
    this.bottomDividerOne = bottomDividerOne;
    this.bottomDividerTwo = bottomDividerTwo;
  }

  /**
   * Accepts null, as the annotation shows. The subclass decides how the model is stored and how it
   * reaches the views.
   */
  public abstract void setViewModel(@Nullable CmfbViewModel viewModel);
}
