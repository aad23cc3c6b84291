/*
 * Declares the views and the bindable view model for the option-management page. A concrete
 * subclass gets these views from the inflated layout and implements setViewModel to store the
 * model and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.OptionGoodsEditModel;

public abstract class PageOptionManageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView optionList;
    @NonNull
    public final android.widget.TextView cancelView;
    @NonNull
    public final android.widget.TextView confirmView;
    /**
     * This is the model that the subclass's expressions and click callbacks read. It stays null
     * until setViewModel is called.
     */
    @Bindable
    protected OptionGoodsEditModel mViewModel;

    protected PageOptionManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView optionList
        , android.widget.TextView cancelView
        , android.widget.TextView confirmView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionList = optionList;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }

    public abstract void setViewModel(@Nullable OptionGoodsEditModel viewModel);
}
