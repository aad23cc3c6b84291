/*
 * Holds the views of a multi-period page, namely icons, root and bar layouts, a RecyclerView of
 * periods, and title and subtitle text, along with two bound variables, loading and pageState. The
 * constructor only stores the views it is handed, and setLoading is left to a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.multiperiod.page.MultiPeriodViewModel;

public abstract class PageMultiPeriodBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imgTitleIcon;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgCheck;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final LinearLayout layoutBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listPeriods;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.ImageView imgMore;
    // variables
    @Bindable
    protected boolean mLoading;
    /**
     * Like mLoading, this is a bindable variable that a subclass assigns through setVariable.
     */
    @Bindable
    protected MultiPeriodViewModel pageState;

    /**
     * The implementation shown marks the loading bit dirty, notifies property 125 and requests a
     * rebind.
     */
    public abstract void setLoading(boolean loading);

    protected PageMultiPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgTitleIcon
        , ImageView imgBack
        , ImageView imgCheck
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , LinearLayout layoutBar
        , androidx.recyclerview.widget.RecyclerView listPeriods
        , android.widget.TextView tvTitle
        , android.widget.TextView tvSubtitle
        , android.widget.ImageView imgMore
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTitleIcon = imgTitleIcon;
        this.imgBack = imgBack;
        this.imgCheck = imgCheck;
        this.layoutRoot = layoutRoot;
        this.layoutBar = layoutBar;
        this.listPeriods = listPeriods;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.imgMore = imgMore;
    }

}
