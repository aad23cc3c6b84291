/*
 * Holds the views of a two-choice radio dialog, plus an int switchState that
 * DialogBshostSwitchBindingImpl turns into the checked radio and its text colors.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.RadiusTextView;

public abstract class DialogBshostSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RadiusTextView confirmText;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup hostRadioGroup;

  /**
   * Not initialized here, so it starts at 0, which the subclass reads as the first radio being
   * chosen.
   */
  @Bindable
  protected int mSwitchState;

  protected DialogBshostSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, RadiusTextView confirmText, RadioButton firstRadio,
      RadioButton secondRadio, RadioGroup hostRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.confirmText = confirmText;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.hostRadioGroup = hostRadioGroup;
  }
}
