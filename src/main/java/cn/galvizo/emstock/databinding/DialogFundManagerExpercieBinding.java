/*
 * Holds the text view and the content LinearLayout of the dialog_fund_manager_expercie layout, and
 * inflates that layout with no parent view. The public inflate always delegates to the deprecated
 * overload with the default component.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFundManagerExpercieBinding extends ViewDataBinding {
   @NonNull
   public final TextView expericeText;
   @NonNull
   public final LinearLayout contentLayout;

   protected DialogFundManagerExpercieBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView expericeText, LinearLayout contentLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.expericeText = expericeText;
      this.contentLayout = contentLayout;
   }

   @NonNull
   public static DialogFundManagerExpercieBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses the app-wide default binding component, so callers need no component of their own.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DialogFundManagerExpercieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Passes a null parent with attach set to false, so the inflated root comes back unattached
      // and the caller must place it. The cast relies on the layout being bound to this class.
      return (DialogFundManagerExpercieBinding)inflateInternal(inflater, R.layout.dialog_fund_manager_expercie, null, false, component);
   }
}
