/*
 * Declares the four views and the bindable RTSuspensionViewModel reference for the generated
 * implementation, which supplies the view instances through the constructor and implements
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.l2.rt_sus_analyze.RTSuspensionViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

public abstract class ActL2RtSuspensionAnalyzeBinding extends ViewDataBinding {

    // ── 视图 ──
    @NonNull public final PullableCoordinatorLayout coordinatorLayout;
    @NonNull public final PullToRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TitleBar titleBar;

    // ── ViewModel ──
    @Bindable
    protected RTSuspensionViewModel viewModel;

    /**
     * vc goes straight to ViewDataBinding as the number of observable local fields the subclass
     * tracks, and the implementation passes 2.
     */
    protected ActL2RtSuspensionAnalyzeBinding(Object component, View root,
            int vc,
            PullableCoordinatorLayout coordinatorLayout,
            PullToRefreshLayout refreshLayout,
            RecyclerView recyclerView,
            TitleBar titleBar) {
        super(component, root, vc);
        this.coordinatorLayout = coordinatorLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    /**
     * The shown implementation stores the model in viewModel, sets dirty bit 0x4 and requests a
     * rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable RTSuspensionViewModel viewModel);
}
