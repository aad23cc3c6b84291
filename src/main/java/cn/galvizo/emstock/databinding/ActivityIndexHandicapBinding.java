/*
 * Declares an abstract binding with one bindable PankouViewModel variable; subclasses supply the
 * view wiring and pass root view and observable count through to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;

public abstract class ActivityIndexHandicapBinding extends ViewDataBinding {
    @Bindable
    protected PankouViewModel handicap;

    protected ActivityIndexHandicapBinding(Object bindingComponent, View root, int flags) {
        super(bindingComponent, root, flags);
    }
}
