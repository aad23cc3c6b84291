/*
 * Base binding for a fund theme list section with a recycler view and three text views, plus a
 * bindable FundThemeHomePage field. It declares no abstract setViewModel, so the subclass defines
 * its own.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.theme.FundThemeHomePage;

public abstract class PageFundThemeListSubBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;

    @Bindable
    protected FundThemeHomePage mViewModel;

    /**
     * Stores the views passed by the subclass in parameter order; the field count is forwarded to
     * the base.
     */
    protected PageFundThemeListSubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView titleText
        , TextView subtitleText
        , TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

}
