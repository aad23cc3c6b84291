/*
 * Exposes the views of the digit keyboard layout as public final fields: fifteen DigitalTextView
 * keys, four label TextViews, a row LinearLayout and the nested voice-keyboard binding. The
 * constructor only stores the references it is given. IncludeKeyboardDigitBindingImpl supplies
 * them from fixed slots of its bindings array and applies the theme to them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;

public abstract class IncludeKeyboardDigitBinding extends ViewDataBinding {
  /**
   * This field is a binding, not a view. IncludeKeyboardDigitBindingImpl marks it as contained and
   * passes invalidation, pending checks, the lifecycle owner and execution on to it.
   */
  @NonNull
  public final IncludeKeyboardVoiceBinding voiceLayout;

  @NonNull
  public final DigitalTextView key1;

  @NonNull
  public final DigitalTextView key2;

  @NonNull
  public final DigitalTextView key3;

  @NonNull
  public final DigitalTextView key4;

  /**
   * Unlike the keys, the row is a LinearLayout; it gets the special-key background but no text
   * colour.
   */
  @NonNull
  public final LinearLayout keyRowLayout;

  @NonNull
  public final DigitalTextView key5;

  @NonNull
  public final DigitalTextView key6;

  @NonNull
  public final DigitalTextView key7;

  @NonNull
  public final DigitalTextView key8;

  @NonNull
  public final TextView keyLabel1;

  @NonNull
  public final DigitalTextView key9;

  @NonNull
  public final DigitalTextView key10;

  @NonNull
  public final DigitalTextView key11;

  @NonNull
  public final DigitalTextView key12;

  @NonNull
  public final TextView keyLabel2;

  @NonNull
  public final DigitalTextView key13;

  @NonNull
  public final DigitalTextView key14;

  @NonNull
  public final DigitalTextView key15;

  @NonNull
  public final TextView keyLabel3;

  @NonNull
  public final TextView keyLabel4;

  /**
   * Arguments arrive in field order; IncludeKeyboardDigitBindingImpl takes each from a fixed index
   * of its bindings array, with voiceLayout coming from the last slot, 22.
   */
  protected IncludeKeyboardDigitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeKeyboardVoiceBinding voiceLayout, DigitalTextView key1, DigitalTextView key2,
      DigitalTextView key3, DigitalTextView key4, LinearLayout keyRowLayout,
      DigitalTextView key5, DigitalTextView key6, DigitalTextView key7, DigitalTextView key8,
      TextView keyLabel1, DigitalTextView key9, DigitalTextView key10, DigitalTextView key11,
      DigitalTextView key12, TextView keyLabel2, DigitalTextView key13, DigitalTextView key14,
      DigitalTextView key15, TextView keyLabel3, TextView keyLabel4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voiceLayout = voiceLayout;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.keyRowLayout = keyRowLayout;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.keyLabel1 = keyLabel1;
    this.key9 = key9;
    this.key10 = key10;
    this.key11 = key11;
    this.key12 = key12;
    this.keyLabel2 = keyLabel2;
    this.key13 = key13;
    this.key14 = key14;
    this.key15 = key15;
    this.keyLabel3 = keyLabel3;
    this.keyLabel4 = keyLabel4;
  }
}
