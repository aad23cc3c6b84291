/*
 * Declares the binding for a top-list tab row with one bindable RowItem variable and no public
 * views; the implementing subclass keeps its own view references and binds the item.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.ashare.HuShenTopListMoreTabAdapter;

public abstract class ItemHushenTopListmoreTabBinding extends ViewDataBinding {
  // variables
  @Bindable protected HuShenTopListMoreTabAdapter.RowItem mItem;


    protected ItemHushenTopListmoreTabBinding(Object _bindingComponent, View _root, int _localFieldCount
      
      ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
