/*
 * Declares a binding that holds a PankouViewModel for the subclass to read; it exposes no views
 * and only forwards its constructor arguments to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;

public abstract class ActivityFjHandicapBinding extends ViewDataBinding {

    @Bindable
    protected PankouViewModel viewModel;

    protected ActivityFjHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
