/*
 * Declares the data binding for a top-list tab row variant that holds a RowItem variable and
 * exposes two views, a title text view and a DigitalTextView for the value; the implementing
 * subclass finds these views in the layout and passes them to the constructor, which only stores
 * them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreTabAdapter;

public abstract class ItemHushenTopListmoreTabJlBinding extends ViewDataBinding {
  // variables
  @Bindable protected HuShenTopListMoreTabAdapter.RowItem mItem;
  // views
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final cn.galvizo.acg.widget.DigitalTextView valueView;


    protected ItemHushenTopListmoreTabJlBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView titleView
      , cn.galvizo.acg.widget.DigitalTextView valueView
      ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
