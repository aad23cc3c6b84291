/*
 * Declares the typed handle to the sector page: a title text and six GridViewEx grids, plus the
 * sector view model variable whose setter the concrete subclass must implement. The subclass
 * passes in the looked-up views, and the views are exposed as final fields so callers can fill the
 * grids directly.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.bankuai.BanKuaiViewModel;
import cn.galvizo.acg.widget.GridViewEx;

public abstract class PageBankuaiBinding extends ViewDataBinding {
    // views
    @NonNull
    public final GridViewEx gridTop;
    @NonNull
    public final GridViewEx gridOne;
    @NonNull
    public final GridViewEx gridTwo;
    @NonNull
    public final GridViewEx gridThree;
    @NonNull
    public final GridViewEx gridFour;
    @NonNull
    public final GridViewEx gridFive;
    @NonNull
    public final TextView textTitle;
    // variables
    @Bindable
    protected BanKuaiViewModel data;

    /**
     * The grids arrive in a fixed order: top first, then one to five. The local field count tells
     * the base class how many observables to watch.
     */
    protected PageBankuaiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridViewEx gridTop
        , GridViewEx gridOne
        , GridViewEx gridTwo
        , GridViewEx gridThree
        , GridViewEx gridFour
        , GridViewEx gridFive
        , TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridTop = gridTop;
        this.gridOne = gridOne;
        this.gridTwo = gridTwo;
        this.gridThree = gridThree;
        this.gridFour = gridFour;
        this.gridFive = gridFive;
        this.textTitle = textTitle;
    }
    /**
     * Each implementation must store the model and schedule a rebind, so views bound to it are
     * refreshed.
     */
    public abstract void setData(@Nullable BanKuaiViewModel data);
}
