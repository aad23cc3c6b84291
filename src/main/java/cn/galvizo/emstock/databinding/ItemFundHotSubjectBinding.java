package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundCourseBag;

/**
 * Binding for layout/item_fund_hot_subject: one hot course bag row, its title, summary and video
 * count.
 */
public abstract class ItemFundHotSubjectBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvVideoSum;

    /**
     * Set through setCourseBag; null is allowed and clears the row's texts.
     */
    @Bindable
    protected FundCourseBag mCourseBag;

    /**
     * The three TextViews come from the implementation's binding slots 1 to 3.
     */
    protected ItemFundHotSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvSummary, TextView tvVideoSum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvSummary = tvSummary;
        this.tvVideoSum = tvVideoSum;
    }

    public abstract void setCourseBag(@Nullable FundCourseBag courseBag);

    /**
     * Returns the last value passed to setCourseBag, or null if none was set.
     */
    @Nullable
    public FundCourseBag getCourseBag() {
        return mCourseBag;
    }
}
