/*
 * Declares the binding for a layout with one RecyclerView and a RankDataSource view model
 * variable. The constructor only stores the view reference it is handed, and setViewModel is left
 * to the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.more.RankDataSource;

public abstract class PageXsbSubBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    // variables
    @Bindable
    protected RankDataSource mViewModel;

    protected PageXsbSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable RankDataSource ViewModel);
}
