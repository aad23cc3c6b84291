/*
 * Holds six views of a training page: two frame layouts, a radio group and three radio buttons.
 * Each is handed in once by the subclass constructor and kept in a final field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PageTrainingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLeft;

  @NonNull
  public final FrameLayout frameRight;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioThree;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observables the subclass can
   * register listeners on.
   */
  protected PageTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLeft, FrameLayout frameRight, RadioGroup radioGroup, RadioButton radioOne,
      RadioButton radioTwo, RadioButton radioThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.radioGroup = radioGroup;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
  }
}
