package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.list.expand.FundListViewModel;
import cn.galvizo.acg.widget.SideLettersBar;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Binding for layout/act_fund_expand_list: the three sort tabs, the course entry, the list with its
 * letter bar and letter tip, under the list's view model.
 */
public abstract class ActFundExpandListBinding extends ViewDataBinding {

    /**
     * The three sort tabs, left to right; they sit in the sort bar that the implementation keeps
     * apart.
     */
    @NonNull
    public final TextView tvSortLeft;
    @NonNull
    public final TextView tvSortMiddle;
    @NonNull
    public final TextView tvSortRight;
    /**
     * Shows the selected course's title; the implementation sets it to GONE while no course is
     * selected.
     */
    @NonNull
    public final TextView courseEntry;
    @NonNull
    public final FastScrollRecyclerView recyclerView;
    @NonNull
    public final SideLettersBar letterBar;
    @NonNull
    public final TextView tvLetterTip;

    /**
     * The implementation watches this model's selectedCourse; null means no course, which leaves
     * the entry gone.
     */
    @Bindable
    protected FundListViewModel mViewModel;

    protected ActFundExpandListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSortLeft
        , TextView tvSortMiddle
        , TextView tvSortRight
        , TextView courseEntry
        , FastScrollRecyclerView recyclerView
        , SideLettersBar letterBar
        , TextView tvLetterTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSortLeft = tvSortLeft;
        this.tvSortMiddle = tvSortMiddle;
        this.tvSortRight = tvSortRight;
        this.courseEntry = courseEntry;
        this.recyclerView = recyclerView;
        this.letterBar = letterBar;
        this.tvLetterTip = tvLetterTip;
    }

    /**
     * Stores the model, marks flag 0x2 and schedules a rebind, so the entry follows the new
     * model's course.
     */
    public abstract void setViewModel(@Nullable FundListViewModel viewModel);

    @Nullable
    public FundListViewModel getViewModel() {
        return mViewModel;
    }
}
