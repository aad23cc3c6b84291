/*
 * Declares the transfer-balance screen's binding. It exposes the title bar and holds the
 * SimulateBankDetailViewModel being bound, while the implementing class supplies the views through
 * the constructor and implements setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.em.simulate.transfer.SimulateBankDetailViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActSimulateTransferBalanceBinding extends ViewDataBinding {

    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected SimulateBankDetailViewModel viewModel;

    protected ActSimulateTransferBalanceBinding(Object bindingComponent, View root_, int localFieldCount, TitleBar titleBar) {
        super(bindingComponent, root_, localFieldCount);
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable SimulateBankDetailViewModel ViewModel);

}
