/*
 * Declares the views of an input dialog layout and two observable bindable values: a maximum
 * length and the text being edited. Subclasses implement the two setters. In
 * DialogInputBindingImpl they register the observables, so later changes to either value, and
 * edits made in inputEdit, flow through the binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBinding extends ViewDataBinding {
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView counterText;
   @NonNull
   public final EditText inputEdit;
   @NonNull
   public final View dividerView;
   @NonNull
   public final ImageView clearIcon;
   @NonNull
   public final LinearLayout inputContainer;
   @NonNull
   public final View underlineView;
   @NonNull
   public final TextView errorText;
   /**
    * These are kept as observables rather than plain values, so calling set on them later
    * refreshes the dialog without calling the setters again.
    */
   @Bindable
   protected ObservableInt maxLength;
   @Bindable
   protected ObservableField<String> inputText;

   protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView counterText, EditText inputEdit, View dividerView, ImageView clearIcon, LinearLayout inputContainer, View underlineView, TextView errorText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.counterText = counterText;
      this.inputEdit = inputEdit;
      this.dividerView = dividerView;
      this.clearIcon = clearIcon;
      this.inputContainer = inputContainer;
      this.underlineView = underlineView;
      this.errorText = errorText;
   }

   /**
    * Implementations are expected to replace the observed maxLength and schedule a rebind.
    */
   public abstract void setMaxLength(@Nullable ObservableInt maxLength);

   public abstract void setInputText(@Nullable ObservableField<String> inputText);
}
