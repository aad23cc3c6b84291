/*
 * Declares the binding type for a row of four RadioButtons inside a SegmentGroup, with a bindable
 * titles array that labels them. The constructor stores the five views and then points seven alias
 * fields at them: rbTab1 to rbTab4 are the four buttons, rbDate and rbMonth repeat the first two,
 * and rgTabs is the group. inflate builds the layout with the default component and no parent, and
 * setTitles is left to the subclass.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.SegmentGroup;

public abstract class ViewStrategyCcjlTitleBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioButton thirdRadio;

  @NonNull
  public final RadioButton fourthRadio;

  @NonNull
  public final SegmentGroup segmentGroup;

  /**
   * Labels for the buttons, read by index 0 to 3 in the subclass; null and shorter arrays are
   * allowed.
   */
  @Bindable
  protected String[] titles;

  public final RadioButton rbDate;
  public final RadioButton rbMonth;
  public final RadioButton rbTab1;
  public final RadioButton rbTab2;
  public final RadioButton rbTab3;
  public final RadioButton rbTab4;
  public final SegmentGroup rgTabs;
  protected ViewStrategyCcjlTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton firstRadio, RadioButton secondRadio,
      RadioButton thirdRadio, RadioButton fourthRadio, SegmentGroup segmentGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.fourthRadio = fourthRadio;
    this.segmentGroup = segmentGroup;
    // rbDate and rbTab1 are the same object as firstRadio, so a check state or listener set
    // through one name shows through the others.
    this.rbDate = this.firstRadio;
    this.rbMonth = this.secondRadio;
    this.rbTab1 = this.firstRadio;
    this.rbTab2 = this.secondRadio;
    this.rbTab3 = this.thirdRadio;
    this.rbTab4 = this.fourthRadio;
    this.rgTabs = this.segmentGroup;
  }

  /**
   * The subclass stores the array and marks it dirty, so the buttons change on the next binding
   * pass.
   */
  public abstract void setTitles(@Nullable String[] titles);

  @NonNull
  public static ViewStrategyCcjlTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStrategyCcjlTitleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false leaves the returned root unattached; the caller adds it to a
    // container.
    return ViewDataBinding.<ViewStrategyCcjlTitleBinding>inflateInternal(inflater, R.layout.view_strategy_ccjl_title, null, false, bindingComponent);
  }
}
