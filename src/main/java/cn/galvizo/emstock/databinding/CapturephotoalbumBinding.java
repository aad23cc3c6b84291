/*
 * Holds a dialog layout's three text views and two plain views as public final fields, plus a
 * protected viewModel of type DialogViewModel marked @Bindable. A subclass passes the views and
 * its observed-field count to the constructor; viewModel is never assigned in this class, so it
 * stays null until something else sets it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.feedback.n.DialogViewModel;

public abstract class CapturephotoalbumBinding extends ViewDataBinding {

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @Bindable
  protected DialogViewModel viewModel;

  protected CapturephotoalbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, View firstView, View secondView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstView = firstView;
    this.secondView = secondView;
  }
}
