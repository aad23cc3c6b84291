/*
 * Builds the home-page market panel. It inflates a data-bound layout, creates the PanmianModel it
 * shares with an IndexChartAdapter-backed pager, a page indicator and three fund-flow labels.
 * Selecting a page records it in the model, resets the model's data and calls subscribeMarketData
 * to request quotes again. Tapping an index chart opens QuoteHomeAct on the full index list at
 * that index's position. Tapping a fund-flow label opens the matching list or fund page. Each of
 * these taps also records an analytics event.
 */
package cn.galvizo.acg.act.home.panmian;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.market.business.ashare.HuShenTopListMorePage;
import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundHomeAct;
import cn.galvizo.acg.act.market.ListMoreUtil;
import cn.galvizo.acg.act.market.listmore.ListMoreArgument;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.uibase.ActivityShell;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.databinding.LayoutHomepagePanmianBinding;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.page.PageRecord;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 盘面走势
 */
public class PanmianLayout extends FrameLayout {

    /**
     * Created in init and shared by reference with the binding and the adapter, so all three read
     * the same list and page state.
     */
    private PanmianModel model;
    private LayoutHomepagePanmianBinding binding;
    private IndexChartAdapter indexAdapter;
    private OnIndexClickListener indexClickListener;

    public PanmianLayout(Context context) {
        super(context);
        init(context);
    }

    public PanmianLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PanmianLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131493719, this, true);
        model = new PanmianModel();
        binding.setModel(model);

        // The argument is a goods id, not a list position: it is matched against getGoodsId, and
        // an id not in the list falls back to position 0.
        indexClickListener = (index) -> {
            int indexPosition = 0;
            for (int i = 0; i < model.indexGoodsList.size(); i++) {
                if (model.indexGoodsList.get(i).getGoodsId() == index) {
                    indexPosition = i;
                    break;
                }
            }
            QuoteHomeAct.open(context, model.indexGoodsList, indexPosition);
            //收集埋点信息
            AnalysisUtil.addEventRecord(EventId.getInstance().EHHome_HomePage_Panmian_ClickIndexChart, PageId.getInstance().EMHome_HomePage,
                    AnalysisUtil.getJsonString("name", model.indexGoodsList.get(indexPosition).getName()));
        };

        indexAdapter = new IndexChartAdapter(model);
        indexAdapter.setListener(indexClickListener);
        binding.viewPager.setAdapter(indexAdapter);

        // The page count is read right after setup, and the indicator is shown only when there is
        // more than one page.
        indexAdapter.notifyDataSetChanged();
        int pageSize = indexAdapter.getCount();
        if (pageSize > 1) {
            binding.pageIndicator.updatePages(pageSize, model.currentPage);
        }
        binding.pageIndicator.setVisibility(pageSize > 1 ? View.VISIBLE : View.GONE);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentPage is stored before the indicator update and the data reset, because
                // both read the model state.
                model.currentPage = i;
                binding.pageIndicator.updatePages(indexAdapter.getCount(), model.currentPage);
                model.resetData();
                // 加载市场行情
                model.loadState = LoadState.IDLE;
                // Runs on every page selection, after loadState was set to IDLE just above.
                subscribeMarketData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The three names are set before the first data arrives; LableCircle does not redraw on
        // setName.
        binding.mainFundFlow.setName("主力净流");
        binding.northFundFlow.setName("北上净买");
        binding.southFundFlow.setName("南下净买");

        // 主力净流入
        Util.singleClick(binding.mainFundFlow, view -> {
            ListMoreArgument argument = ListMoreUtil.createArgument("沪深", ListMoreUtil.TOP_LIST_TYPES[2],
                    ListMoreUtil.TOP_LIST_SORT_FIELDS.get(ListMoreUtil.TOP_LIST_TYPES[2]), false);

            PageRecord transaction = HuShenTopListMorePage.newPageInstance(null, ListMoreUtil.TOP_LIST_TYPES[2],
                    "沪深", argument.sortField, argument.sortOrder);
            // Casts the host context to EMActivity, so this view must sit in such an activity or
            // the tap throws ClassCastException.
            ActivityShell.startPage((EMActivity) getContext(), transaction.getPageClass(), transaction.getArguments());

            //收集埋点信息
            AnalysisUtil.addEventRecord(EventId.getInstance().EHHome_HomePage_Panmian_ClickIndexChart, PageId.getInstance().EMHome_HomePage,
                    AnalysisUtil.getJsonString("name", "主力净流"));
        });
        // 北上净流入 南下净流入
        Util.singleClick(binding.northFundFlow, view -> {
            HGTFundHomeAct.open((EMActivity) context, 0);
            //收集埋点信息
            AnalysisUtil.addEventRecord(EventId.getInstance().EHHome_HomePage_Panmian_ClickZJChart, PageId.getInstance().EMHome_HomePage,
                    AnalysisUtil.getJsonString("name", "北上净流"));
        });
        Util.singleClick(binding.southFundFlow, view -> {
            // Opens the same fund page as the north label, but with argument 1 instead of 0.
            HGTFundHomeAct.open((EMActivity) context, 1);
            //收集埋点信息
            AnalysisUtil.addEventRecord(EventId.getInstance().EHHome_HomePage_Panmian_ClickIndexChart, PageId.getInstance().EMHome_HomePage,
                    AnalysisUtil.getJsonString("name", "南下净流"));
        });
    }

    public void subscribeMarketData() {
        // Both end paths, error and completion, set loadState back to IDLE.
        model.requestQuotes(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResult categoryReq) {
                // Only a result code of 0 is treated as success here.
                if (categoryReq.code == 0) {
                    binding.viewPager.getAdapter();
                }
            }

            @Override
            public void onError(Throwable e) {
                model.loadState = LoadState.IDLE;
            }

            @Override
            public void onComplete() {
                model.loadState = LoadState.IDLE;
            }
        });
    }

    /**
     * Implementations receive the tapped index's goods id, which init maps back to a list
     * position.
     */
    public interface OnIndexClickListener {
        void onIndexClick(int index);
    }
}
