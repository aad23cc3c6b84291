/*
 * Declares the public view handles and bindable view model for a quote record screen: a title bar,
 * a pull-to-refresh list, a back button, and a toolbar with left, center and right text and a
 * divider. A concrete subclass resolves each view, hands it to this constructor in the listed
 * order, and implements the setter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.record.QuoteRecordViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class ActQuoteRecordBinding extends ViewDataBinding {

    /**
     * Stays null until setViewModel runs; the subclass reads its hasSelection, selectAll and
     * editMode fields when binding.
     */
    @Bindable
    protected QuoteRecordViewModel viewModel;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final PullToRefreshLayout refreshLayout;

    @NonNull
    public final PullableRecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final TextView rightText;

    protected ActQuoteRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView, ImageButton backButton, LinearLayout toolbarLayout, PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView, TitleBar titleBar, TextView leftText, TextView centerText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
    }

    /**
     * Null is accepted; the subclass then binds every flag as false.
     */
    public abstract void setViewModel(@Nullable QuoteRecordViewModel viewModel);

}
