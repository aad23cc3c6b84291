/*
 * Declares the five views of an option record dialog layout: two buttons, their LinearLayout
 * container, a title and a message text. The constructor only stores the views it is given and
 * forwards the component, root and observed field count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogOptionRecordBinding extends ViewDataBinding {
   @NonNull
   public final Button confirmButton;
   @NonNull
   public final Button cancelButton;
   @NonNull
   public final LinearLayout buttonContainer;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView messageText;

   protected DialogOptionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, Button cancelButton, LinearLayout buttonContainer, TextView titleText, TextView messageText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.buttonContainer = buttonContainer;
      this.titleText = titleText;
      this.messageText = messageText;
   }
}
