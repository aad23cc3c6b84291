/*
 * Shows one stock's simulated-trading history as a list, with a statistics header above it. On
 * create, the page inflates its layout, builds a MoNiViewModel from the page arguments and
 * prepares the RecyclerView and header binding. onInitViews then binds both layouts to that view
 * model. Each resume re-queries statistics and business records, but only while a simulated
 * account is logged in. The business result switches between the empty text and the list;
 * statistics reach the header only through the view model's observable fields.
 */
package cn.galvizo.acg.act.quote.handicap.moni;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.em.simulate.positions.SimulatePositionDetailAct;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.widget.pinnedheader.PinnedLoadMoreView;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.HeaderMoniBinding;
import cn.galvizo.emstock.databinding.PageMoniBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MoNiPage extends BindingPageImpl {

    private PageMoniBinding binding;
    private HeaderMoniBinding headerBinding;
    private MoNiViewModel viewModel;

    @Override
    protected void onInitData() {

    }

    /**
     * Dereferences binding, headerBinding and viewModel, so it depends on onPageCreate having
     * already created all three. The header is added to the view model's adapter, so it scrolls as
     * the list's first row.
     */
    @Override
    protected void onInitViews() {
        binding.setMoni(viewModel);
        headerBinding.setMoni(viewModel);
        viewModel.adapter.addHeaderView(headerBinding.getRoot());
    }

    /**
     * Hands the view model to the base page as its only lifecycle helper.
     */
    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> vms = new ArrayList<>();
        vms.add(viewModel);
        return vms;
    }

    /**
     * Records the stay duration under the simulated-trading page id, with the current goodsId as a
     * JSON field so each stock's visits stay apart.
     */
    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        AnalysisUtil.addPageRecord(duration, PageId.getInstance().Goods_MoNi, AnalysisUtil.getJsonString("goodsId", viewModel.goodsId));
    }

    /**
     * The order matters: the binding must exist before initRecyclerView reaches
     * binding.recyclerView, and viewModel must exist before its adapter is configured there.
     */
    @Override
    public void onPageCreate() {
        super.onPageCreate();

        setBgColor(-2);
        binding = (PageMoniBinding) inflateBinding(R.layout.page_moni);
        viewModel = new MoNiViewModel(getArguments());
        initRecyclerView();

        //未登录时显示空视图
        if (!UserManager.getInstance().isLoggedIn()){
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Both queries run again on every resume, so records and statistics refresh after returning
     * from other screens. Without a simulated account login neither runs, and the visibility set
     * in onPageCreate stays as it is.
     */
    @Override
    public void onPageResume() {
        super.onPageResume();

        if (SimulateInfo.getInstance().isAccountLogin()) {
            observeStatistics();
            observeBusinessState();
        }
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getPageContext()));
        // Only a child view with id time reacts. It opens the position detail for this page's
        // goodsId whatever row was tapped, so position is unused.
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.time:
                        SimulatePositionDetailAct.start(getPageContext(), viewModel.goodsId);
                        break;
                }
            }
        });
        // Paging is switched off, so the list shows only what a single business query returns.
        viewModel.adapter.setLoadMoreView(new PinnedLoadMoreView());
        viewModel.adapter.setEnableLoadMore(false);

        // Inflated with no parent and not attached, because onInitViews later hands the root to
        // the adapter as a header view.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getPageContext()), R.layout.header_moni, null, false);
    }

    /**
     * The view model emits code -1 when the business array is null or empty, and 0 otherwise. This
     * observer turns that code into empty-text versus list visibility.
     */
    private void observeBusinessState() {
        viewModel.queryBusiness(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult apiResult) {
                if (apiResult != null) {
                    if (apiResult.code == -1) {
                        binding.emptyText.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        binding.emptyText.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // On a failed request the visibility is left as it was.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * The statistics land in the view model's observable fields, which the header layout binds to.
     * That is why every callback here can stay empty.
     */
    private void observeStatistics() {
        viewModel.queryBizStat(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult apiResult) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
