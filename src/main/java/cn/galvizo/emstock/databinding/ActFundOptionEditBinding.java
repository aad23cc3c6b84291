/*
 * Declares the option edit screen's list, title bar, cancel text and confirm text, plus its
 * FundOptionEditModel variable, as the typed surface that callers use. A subclass maps the views,
 * passes them to this constructor and implements setViewModel to store the model and trigger
 * rebinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActFundOptionEditBinding extends ViewDataBinding {


    // bind values
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.TextView confirmText;
    // variable values
    @Bindable
    protected cn.galvizo.acg.act.fund.my.edit.FundOptionEditModel mViewModel;

    // setters
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.fund.my.edit.FundOptionEditModel ViewModel);


    protected ActFundOptionEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        , android.widget.TextView cancelText
        , android.widget.TextView confirmText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

}
