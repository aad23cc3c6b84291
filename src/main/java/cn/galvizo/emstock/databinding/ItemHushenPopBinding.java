/*
 * Declares the binding for a pop-up list row. The bindable fields mText and mSelected hold the
 * row's text and selection state, and the constructor stores the one text view that the
 * implementing subclass takes from the layout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHushenPopBinding extends ViewDataBinding {
  // variables
  @Bindable protected String mText;
  @Bindable protected boolean mSelected;
  // views
  @NonNull
  public final android.widget.TextView textView;


    protected ItemHushenPopBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView textView
      ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.textView = textView;
    }
}
