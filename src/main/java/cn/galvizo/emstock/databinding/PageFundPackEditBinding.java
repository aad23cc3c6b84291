package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.fund.pack.FundPackEditVM;
import androidx.databinding.Bindable;

/**
 * Base of PageFundPackEditBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageFundPackEditBinding extends ViewDataBinding {

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final RecyclerView imageGrid;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final TextView descriptionLabel;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView rvTags;

    @NonNull
    public final TextView tvCommit;

    /**
     * Written only by the subclass's setter; null until it is set.
     */
    @Bindable
    protected FundPackEditVM mViewModel;

    /**
     * Takes six views. rvTags and tvCommit are set from two of them rather than passed in.
     */
    protected PageFundPackEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText nameInput
        , RecyclerView imageGrid
        , TextView actionView
        , TextView descriptionLabel
        , TextView hintView
        , TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.imageGrid = imageGrid;
        this.actionView = actionView;
        this.descriptionLabel = descriptionLabel;
        this.hintView = hintView;
        this.titleView = titleView;
        // rvTags is imageGrid and tvCommit is actionView, each one object under two names, so an
        // adapter or listener set through either name lands on the same view.
        this.rvTags = imageGrid;
        this.tvCommit = actionView;
    }

    public abstract void setViewModel(@Nullable FundPackEditVM ViewModel);

    @Nullable
    public FundPackEditVM getViewModel() {
        return mViewModel;
    }
}
