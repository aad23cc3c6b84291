/*
 * Inflates the home-page index panel, binds it to a new PanmianViewModel, and shows the index
 * charts in a ViewPager with a dot indicator and three shortcut entries. When a page is selected,
 * the view stores it as the view model's currentPage, cancels tagged requests, resets
 * requestStatus to IDLE and calls requestIndexData, so the next load covers that page's indices.
 * requestIndexData goes through loadData, which does nothing unless requestStatus is IDLE, and its
 * observer sets the status back to IDLE when the load ends. A tap on an index opens the quote
 * screen at that index's position in indexGoods.
 */
package cn.galvizo.acg.act.home.layout.panmian;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutHomepagePanmianBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 盘面
 */
public class PanmianLayout extends FrameLayout {

    private LayoutHomepagePanmianBinding binding;

    private IndexClickListener indexClickListener;//指数点击监听

    private PanmianViewModel viewModel;//数据

    private IndexChartAdapter indexAdapter;//指数数据

    public PanmianLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public PanmianLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot set to true, the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_homepage_panmian, this, true);

        viewModel = new PanmianViewModel();
        binding.setPanmianModel(viewModel);

        // The listener receives a goods id, not a position, and looks it up in indexGoods. For ids
        // [1, 1399001, ...], a tap on 1399001 gives clickIndex 1. An id with no match leaves
        // clickIndex at 0, so the first index opens.
        indexClickListener = index -> {
            int clickIndex = 0;
            for (int i = 0; i < viewModel.indexGoods.size(); i++) {
                if (viewModel.indexGoods.get(i).getGoodsId() == index) {
                    clickIndex = i;
                    break;
                }
            }
            QuoteHomeAct.launchAtIndex(context, viewModel.indexGoods, clickIndex);

            //行情分析
            AnalysisUtil.addEventRecord(EventId.getInstance().EHHome_HomePage_Panmian_ClickIndexChart,
                    PageId.getInstance().EMHome_HomePage, AnalysisUtil.getJsonString("name", viewModel.indexGoods.get(clickIndex).getName()));
        };

        indexAdapter = new IndexChartAdapter(viewModel);//指数
        indexAdapter.setListener(indexClickListener);
        binding.pager.setAdapter(indexAdapter);
        indexAdapter.notifyDataSetChanged();

        // The indicator is shown only when there is more than one page; a single page hides it.
        binding.circleIndicator.setVisibility(indexAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        if (indexAdapter.getCount() > 1) binding.circleIndicator.setCountAndSelection(indexAdapter.getCount(), viewModel.currentPage);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentPage must be set before requestIndexData, because
                // buildMinutePreviewRequest reads it to choose indices currentPage*3 up to
                // currentPage*3+2.
                viewModel.currentPage = i;
                binding.circleIndicator.setCountAndSelection(indexAdapter.getCount(), viewModel.currentPage);

                // Cancelling in-flight requests and forcing IDLE keeps loadData's guard from
                // dropping the request for the newly selected page.
                viewModel.cancelRequestsByVmTag();
                viewModel.requestStatus = LoadState.IDLE;
                requestIndexData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // 快捷入口
        Util.singleClick(binding.lableCircle1, view -> {
            openCircleRoute(binding.lableCircle1);
        });
        Util.singleClick(binding.lableCircle2, view -> {
            openCircleRoute(binding.lableCircle2);
        });
        Util.singleClick(binding.lableCircle3, view -> {
            openCircleRoute(binding.lableCircle3);
        });
    }

    /**
     * The host context must be an EMActivity, or the cast throws ClassCastException.
     */
    private void openCircleRoute(LableCircle v) {
        AppRouter.openRoute((EMActivity) getContext(), v.getRoute(), PageId.getInstance().EMHome_HomePage);
        //行情分析
        AnalysisUtil.addEventRecord(EventId.getInstance().EHHome_HomePage_Panmian_ClickIndexChart,
                PageId.getInstance().EMHome_HomePage, AnalysisUtil.getJsonString("name", v.getName()));
    }

    /**
     * This call is ignored while a load is in progress, because loadData returns early unless
     * requestStatus is IDLE.
     */
    public void requestIndexData() {
        viewModel.loadData(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ApiResult res) {
                if (res.code == 0) {
                    binding.pager.getAdapter();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Resetting to IDLE on either terminal callback lets the next call start a load.
                // Failures of the individual requests usually arrive through onNext with code -1,
                // because both requests use onErrorReturn.
                viewModel.requestStatus = LoadState.IDLE;
            }

            @Override
            public void onComplete() {
                viewModel.requestStatus = LoadState.IDLE;
            }
        });
    }

    /**
     * 指数点击事件
     */
    public interface IndexClickListener {
        /**
         * The argument is the index's goods id, as compared in initView.
         */
        void onItemClick(int index);
    }
}
