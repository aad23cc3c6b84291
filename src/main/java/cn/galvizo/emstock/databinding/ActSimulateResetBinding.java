/*
 * Holds the views for a screen bound to a SimulateResetViewModel: a Button stored as resetButton,
 * a LinearLayout container, a RecyclerView and a TitleBar. All are final and are set once from the
 * constructor's arguments. Subclasses implement setViewModel to receive the model.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.em.simulate.transfer.SimulateResetViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActSimulateResetBinding extends ViewDataBinding {
    @NonNull
    public final Button resetButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected SimulateResetViewModel viewModel;

    /**
     * The button parameter is stored as resetButton, and _localFieldCount is passed straight
     * through to ViewDataBinding.
     */
    protected ActSimulateResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Button button, LinearLayout container, RecyclerView recyclerView,
                                      TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetButton = button;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable SimulateResetViewModel viewModel);

}
