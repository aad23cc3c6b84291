/*
 * Declares the abstract binding for the handicap screen, holding a bindable PankouViewModel named
 * handicap for a concrete subclass to bind to its views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;

public abstract class ActivityGzqhHandicapBinding extends ViewDataBinding {
    @Bindable
    protected PankouViewModel handicap;

    protected ActivityGzqhHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
