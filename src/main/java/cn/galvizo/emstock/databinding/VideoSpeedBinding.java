/*
 * Base binding for the speed picker. It holds four DigitalTextView options and the bindable speed
 * index, and gives each option a second name. setSelectedIndex forwards to the abstract setSpeed,
 * so both paths store the same value.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;

public abstract class VideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final DigitalTextView speedHalfText;

  @NonNull
  public final DigitalTextView speedNormalText;

  @NonNull
  public final DigitalTextView speedOneAndHalfText;

  @NonNull
  public final DigitalTextView speedDoubleText;

  /**
   * Index of the selected option; the subclass compares it with 0 to 3 to decide which option is
   * highlighted.
   */
  @Bindable
  protected int speed;

  // Names the video activity uses for the same views.
  @NonNull
  public final DigitalTextView speedNormal;

  @NonNull
  public final DigitalTextView speed125;

  @NonNull
  public final DigitalTextView speed150;

  @NonNull
  public final DigitalTextView speed200;

  protected VideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DigitalTextView speedHalfText, DigitalTextView speedNormalText,
      DigitalTextView speedOneAndHalfText, DigitalTextView speedDoubleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedHalfText = speedHalfText;
    this.speedNormalText = speedNormalText;
    this.speedOneAndHalfText = speedOneAndHalfText;
    this.speedDoubleText = speedDoubleText;
    // The second names are offset from the first: speedNormal is speedHalfText, speed125 is
    // speedNormalText, speed150 is speedOneAndHalfText and speed200 is speedDoubleText.
    this.speedNormal = speedHalfText;
    this.speed125 = speedNormalText;
    this.speed150 = speedOneAndHalfText;
    this.speed200 = speedDoubleText;
  }

  public abstract void setSpeed(int speed);

  public void setSelectedIndex(int index) {
    setSpeed(index);
  }
}
