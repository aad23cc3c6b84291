/*
 * Declares the fund PK screen's share icon, rank icon, name text, list and title bar as public
 * final view references, plus a FundPkPage view model. A subclass stores the model through
 * setViewModel, and callers read it back with getViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActFundPkBinding extends ViewDataBinding {


    // bind values
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView rankIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;
    // variable values
    @Bindable
    protected cn.galvizo.acg.act.fund.pk.FundPkPage mViewModel;

    // setters
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.fund.pk.FundPkPage ViewModel);

    @Nullable
    public cn.galvizo.acg.act.fund.pk.FundPkPage getViewModel() {
        // Returns whatever was last stored in mViewModel, or null until a model has been stored.
        return mViewModel;
    }


    protected ActFundPkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView shareIcon
        , android.widget.TextView nameText
        , android.widget.ImageView rankIcon
        , androidx.recyclerview.widget.RecyclerView listView
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareIcon = shareIcon;
        this.nameText = nameText;
        this.rankIcon = rankIcon;
        this.listView = listView;
        this.titleBar = titleBar;
    }

}
