package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.pack.FundPackAdjustPageVM;

/**
 * Binding for layout/page_fund_pack_adjust: the list of the pack's funds and the average, add and
 * commit buttons under it.
 */
public abstract class PageFundPackAdjustBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSetAvgBtn;

    @NonNull
    public final TextView tvAddNew;

    @NonNull
    public final TextView tvCommit;

    /**
     * Written only by the subclass's setVm. getVm returns null before the first call or after
     * setVm(null).
     */
    @Bindable
    protected FundPackAdjustPageVM mVm;

    /**
     * The three TextViews are the buttons under the list. _localFieldCount is how many observables
     * the subclass may watch.
     */
    protected PageFundPackAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvSetAvgBtn, TextView tvAddNew, TextView tvCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvSetAvgBtn = tvSetAvgBtn;
        this.tvAddNew = tvAddNew;
        this.tvCommit = tvCommit;
    }

    public abstract void setVm(@Nullable FundPackAdjustPageVM vm);

    @Nullable
    public FundPackAdjustPageVM getVm() {
        return mVm;
    }
}
