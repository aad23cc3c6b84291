/*
 * Declares the binding for a fund strategy card: a bindable selected flag and strategy model, the
 * views they drive, and two included bindings of the same type that each show one fund. Subclasses
 * implement both setters and decide how a change reaches the views. The getters simply return the
 * stored fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel;

public abstract class ItemFundStrategyHomeBinding extends ViewDataBinding {

    @Bindable
    protected boolean selected;
    @Bindable
    protected FundStrategyModel strategyModel;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FrameLayout frameView;
    /**
     * The two include fields are bindings of the same included type, one for each fund slot.
     */
    @NonNull
    public final IncludeItemFundStrategyHomeFundBinding firstFundItem;
    @NonNull
    public final IncludeItemFundStrategyHomeFundBinding secondFundItem;
    @NonNull
    public final TextView titleView;

    /**
     * localFieldCount is the number of observable slots the subclass will register, and it is
     * passed straight to ViewDataBinding.
     */
    protected ItemFundStrategyHomeBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, FrameLayout frameView, IncludeItemFundStrategyHomeFundBinding firstFundItem, IncludeItemFundStrategyHomeFundBinding secondFundItem, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.frameView = frameView;
        this.firstFundItem = firstFundItem;
        this.secondFundItem = secondFundItem;
        this.titleView = titleView;
    }

    public abstract void setSelected(boolean Selected);

    public abstract void setStrategyModel(@Nullable FundStrategyModel strategyModel);

    public FundStrategyModel getStrategyModel() {
        return strategyModel;
    }

    public boolean getSelected() {
        return selected;
    }
}
