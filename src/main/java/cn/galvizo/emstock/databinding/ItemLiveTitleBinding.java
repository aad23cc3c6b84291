/*
 * Holds the title string variable of the live title item layout. No views are exposed, so the
 * generated subclass keeps its own view references.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLiveTitleBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mTitle;

    protected ItemLiveTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
