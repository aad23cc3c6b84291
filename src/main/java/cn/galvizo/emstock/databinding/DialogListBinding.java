/*
 * Declares the four views of the list dialog layout that callers can reach: the title and footer
 * texts, the list container and the scroll view. DialogListBindingImpl styles three of them from
 * the theme and leaves contentScroll unstyled.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogListBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout listContainer;
   @NonNull
   public final ScrollView contentScroll;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView footerText;

   protected DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout listContainer, ScrollView contentScroll, TextView titleText, TextView footerText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.listContainer = listContainer;
      this.contentScroll = contentScroll;
      this.titleText = titleText;
      this.footerText = footerText;
   }
}
