/*
 * Declares the binding for a layout with one RecyclerView and a ZhanFaViewModel variable. The
 * constructor stores only the view reference passed in, and setViewModel is left to the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.value.detail.zhanfa.ZhanFaViewModel;

public abstract class PageZhanfaBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    // variables
    @Bindable
    protected ZhanFaViewModel mViewModel;

    /**
     * _localFieldCount is passed through unchanged; it is the number of observed field slots the
     * subclass will use.
     */
    protected PageZhanfaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable ZhanFaViewModel ViewModel);
}
