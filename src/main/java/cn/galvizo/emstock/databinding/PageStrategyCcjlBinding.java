/*
 * Holds the views of the strategy list page: three column header texts above a recycler list
 * inside a pull-to-refresh layout. The generated subclass supplies these views and colours the
 * texts from the theme. The page declares no bindable variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageStrategyCcjlBinding extends ViewDataBinding {
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView middleText;
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;
    @NonNull
    public final TextView rightText;

    /**
     * The views arrive in the order the subclass takes them from its mapped view array.
     */
    protected PageStrategyCcjlBinding(Object obj, View view, int i, PullToRefreshLayout pullToRefreshLayout, PullableRecyclerView pullableRecyclerView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.refreshLayout = pullToRefreshLayout;
        this.recyclerView = pullableRecyclerView;
        this.leftText = textView;
        this.middleText = textView2;
        this.rightText = textView3;
    }
}
