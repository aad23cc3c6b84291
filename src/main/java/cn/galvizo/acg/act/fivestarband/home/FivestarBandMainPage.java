/*
 * Shows one strategy's home page inside the five-star band tab pager. A FiveStarBandHomeModel
 * built from the page arguments supplies home data, course videos, and notice and attention stock
 * lists. Click handlers route to courses, videos, live-room links, stock quotes and list screens,
 * and log analytics events. On each resume the page requests index data and refreshes goods when
 * that request ends either way. Stock clicks build parallel lists of goods, pool ids and dates for
 * the quote screen.
 */
package cn.galvizo.acg.act.fivestarband.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galvizo.acg.act.fivestarband.course.CourseAct;
import cn.galvizo.acg.act.fivestarband.guanzhu.GuanZhuAct;
import cn.galvizo.acg.act.fivestarband.yidong.YiDongAct;
import cn.galvizo.acg.act.quote.QuoteHomeAct;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.HomeDataPackInfo;
import cn.galvizo.acg.helper.router.AppRouter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.video.VideoAty;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.PageFivestarbandMainBinding;
import cn.galvizo.sky.libs.http.ApiResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FivestarBandMainPage extends BindingPageImpl {

    private PageFivestarbandMainBinding binding;
    private FiveStarBandHomeModel viewModel;
    /**
     * Set only by newInstance, not read back from the arguments; the host activity compares it
     * with a requested tab name.
     */
    private String strategyName;

    private String getPageId() {
        return PageId.getInstance().FiveStarBand_Home;
    }

    @Override
    public void initView() {
        super.initView();
        setBgColor(-2);
        binding = (PageFivestarbandMainBinding) inflateBinding(R.layout.page_fivestarband_main);
        // The model is built from the bundle filled by newInstance. It must exist before
        // bindClickListeners, which sets the item listener on its adapter.
        viewModel = new FiveStarBandHomeModel(getArguments());
        bindClickListeners();
    }

    public String getStrategyName() {
        return strategyName;
    }

    @Override
    protected void onInitViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * Every view click goes through Util.singleClick. The four jiepan items share one link type,
     * the second video tile plays course index 1, and list rows open attention stocks by position.
     */
    private void bindClickListeners() {
        binding.guanzhuList.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        viewModel.adapter.setOnItemClickListener(this::onStockItemClick);
        Util.singleClick(binding.studyLinkView, this::onStudyLinkClick);
        Util.singleClick(binding.learnView, this::onLearnClick);

        Util.singleClick(binding.yidongItem0.getRoot(), this::onYidongItem0Click);
        Util.singleClick(binding.yidongItem1.getRoot(), this::onYidongItem1Click);
        Util.singleClick(binding.yidongItem2.getRoot(), this::onYidongItem2Click);

        Util.singleClick(binding.jiepanItem0.getRoot(), this::onJiepanItem0Click);
        Util.singleClick(binding.jiepanItem1.getRoot(), this::onJiepanItem1Click);
        Util.singleClick(binding.jiepanItem2.getRoot(), this::onJiepanItem2Click);
        Util.singleClick(binding.jiepanItem3.getRoot(), this::onJiepanItem3Click);

        Util.singleClick(binding.jiepanQa, this::onJiepanQaClick);

        Util.singleClick(binding.firstVideo, this::onFirstVideoClick);
        Util.singleClick(binding.secondVideo, this::onVideoMoreClick);
        Util.singleClick(binding.yidongMore, this::onYidongMoreClick);
        Util.singleClick(binding.jiepanMore, this::onJiepanMoreClick);
        Util.singleClick(binding.learnClassMore, this::onLearnClassMoreClick);
        Util.singleClick(binding.guanzhuMore, this::onGuanZhuMoreClick);

    }

    private void onStockItemClick(BaseQuickAdapter adapter, View view, int position) {
        openGuanZhuStock(position);
    }

    private void onFirstVideoClick(View view) {
        playLearnVideo(0);
    }

    private void onVideoMoreClick(View view) {
        playLearnVideo(1);
    }

    private void onStudyLinkClick(View view) {
        openStudyLink();
    }

    private void onLearnClick(View view) {
        openStudyLink();
    }

    private void onYidongItem0Click(View view) {
        openYidongStock(0);
    }

    private void onYidongItem1Click(View view) {
        openYidongStock(1);
    }

    private void onYidongItem2Click(View view) {
        openYidongStock(2);
    }

    private void onYidongMoreClick(View view) {
        // Opens the full notice list for this strategy, passing the notice pool id and name from
        // the loaded home data.
        YiDongAct.start(getHostActivity(), viewModel.homeData.strategyId, viewModel.homeData.strategyName, viewModel.homeData.exceptionNoticePoolId, viewModel.homeData.exceptionNoticePoolName);

        AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Home_ClickYidong_More, PageId.getInstance().FiveStarBand_Home, null);
    }


    private void onJiepanItem0Click(View view) {
        // All four jiepan rows use type 2, the live-room link.
        openJiepanLink(2);
    }

    private void onJiepanItem1Click(View view) {
        openJiepanLink(2);
    }

    private void onJiepanItem2Click(View view) {
        openJiepanLink(2);
    }

    private void onJiepanItem3Click(View view) {
        openJiepanLink(2);
    }

    private void onJiepanQaClick(View view) {
        openJiepanLink(3);
    }

    /**
     * Type 1 also opens the live-room link and logs the comment event, so this button records two
     * events.
     */
    private void onJiepanMoreClick(View view) {
        openJiepanLink(1);
        AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Home_ClickJiepan_More, PageId.getInstance().FiveStarBand_Home, null);
    }

    private void onLearnClassMoreClick(View view) {
        CourseAct.start(getHostActivity(), viewModel.homeData.strategyId, viewModel.homeData.strategyName);
        AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Home_ClickLearnClass_More, PageId.getInstance().FiveStarBand_Home, null);
    }

    private void onGuanZhuMoreClick(View view) {
        GuanZhuAct.start(getHostActivity(), viewModel.homeData.strategyId, viewModel.homeData.strategyName, viewModel.homeData.attentionPoolId, viewModel.homeData.attentionPoolName);
        AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Home_ClickGuanZhu_More, PageId.getInstance().FiveStarBand_Home, null);
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // refreshGoods runs when the index request ends, whether through onComplete or onError, so
        // goods are refreshed even when the request fails; onNext does nothing here.
        viewModel.requestIndex(new Observer<ApiResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResult t) {
            }

            @Override
            public void onError(Throwable e) {
                viewModel.refreshGoods();
            }

            @Override
            public void onComplete() {
                viewModel.refreshGoods();
            }
        });
        // Starts the default auto refresh only when it is allowed and the autoRefreshing flag is
        // not already set.
        if (canAutoRefresh() && !autoRefreshing) {
            startDefaultAutoRefresh();
        }
    }


    @Override
    public void onRefresh(boolean manual) {
        super.onRefresh(manual);
        // Only automatic refresh ticks refresh goods; a manual refresh is left to the base class.
        if (!manual)
            viewModel.refreshGoods();
    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        // The page's view model is its only lifecycle helper.
        List<BaseViewModel> list = new ArrayList<>(1);
        list.add(viewModel);
        return list;
    }

    @Override
    protected void onPageStay(long duration) {
        super.onPageStay(duration);
        // Stay time is recorded with the strategy id and name only once home data has arrived;
        // otherwise nothing is logged.
        HomeDataPackInfo value = this.viewModel.observableHomeData.get();
        if (value != null) {
            AnalysisUtil.addPageRecord(duration, getPageId(), AnalysisUtil.getJsonString(
                    "id", value.strategyId,
                    "name", value.strategyName
            ));
        }
    }


    @Override
    protected void onInitData() {
    }


    /**
     * 打开链接
     * 1:更多
     * 2:互动交流
     * 3:直播间问答
     */
    private void openJiepanLink(int type) {
        // Types 1 and 2 both open the live-room link and log the comment event, while type 3 opens
        // the answer link and logs the QA event. Any exception from missing data or routing is
        // caught. The event record below still runs, using whatever id was set before the failure.
        String url = "";
        String eventId = "";
        try {
            switch (type) {
                case 1:
                case 2:
                    url = viewModel.homeData.jiePan.liveRoomLink;
                    eventId = EventId.getInstance().FiveStarBand_Home_ClickJiepan_Comment;
                    break;
                case 3://直播间问答
                    url = viewModel.homeData.jiePan.liveRoomAnswerLink;
                    eventId = EventId.getInstance().FiveStarBand_Home_ClickJiepan_QA;
                    break;
                default:
                    break;
            }
            AppRouter.openRoute(getHostActivity(), url, null);
        } catch (Exception ex) {
        }
        AnalysisUtil.addEventRecord(eventId, PageId.getInstance().FiveStarBand_Home, null);
    }


    private void openStudyLink() {
        String url = "";
        try {
            // A failure while reading the study link or routing is caught, and the event is still
            // logged with the url read so far.
            url = viewModel.homeData.topBar.studyLink;
            AppRouter.openRoute(getHostActivity(), url, null);
        } catch (Exception ex) {
        }
        AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Home_ClickLearn, PageId.getInstance().FiveStarBand_Home, AnalysisUtil.getJsonString("url", url));
    }

    /**
     * 播放视频
     */
    private void playLearnVideo(int index) {
        // Indexes outside the loaded course list are ignored; for example, index 1 does nothing
        // when only one course is loaded.
        if (index < 0 || index >= viewModel.courses.size())
            return;
        VideoAty.startVideo(getHostActivity(), viewModel.courses.get(index).videoSourceId, "0");
        AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Home_ClickLearnClass_Item, PageId.getInstance().FiveStarBand_Home, AnalysisUtil.getJsonString("id", viewModel.courses.get(index).videoSourceId));
    }


    /**
     * 打开异动个股
     */
    private void openYidongStock(int index) {
        if (index < 0 || index >= viewModel.exceptionNotices.size())
            return;
        // A row that has no goods value yet is ignored, and no event is recorded.
        Goods goods = viewModel.exceptionNotices.get(index).goods.get();
        if (goods == null)
            return;

        // Goods with exchange code 12 skip the quote screen but still log the click below.
        if (goods.getExchange() != 12) {

            List<Integer> noticePoolIds = new ArrayList<>();
            List<Integer> noticeDates = new ArrayList<>();
            List<Goods> goodsList = new ArrayList<>(viewModel.exceptionNotices.size());

            // Rows without goods are skipped, and the three lists are filled together so that
            // position i means the same stock in each. Each date is the row's select time
            // formatted as yyyyMMdd and parsed to an int.
            for (PoolStockItem item : viewModel.exceptionNotices) {
                Goods g = item.goods.get();
                if (g != null) {
                    goodsList.add(g);
                    noticePoolIds.add(viewModel.homeData.exceptionNoticePoolId);
                    noticeDates.add(Integer.parseInt(DateUtils.convert(item.selectTime, "yyyyMMdd")));
                }
            }
            // The start position is found by goods id, not by the clicked row index, because
            // skipped rows shift positions. For example, with rows A, (no goods), C and a click on
            // C, goodsList is [A, C] and the index is 1.
            QuoteHomeAct.launchWithStrategy(getHostActivity(), goodsList, indexOfGoods(goodsList, goods.getGoodsId()), noticeDates, viewModel.homeData.exceptionNoticePoolName, noticePoolIds);
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Home_ClickYidong_Stock, PageId.getInstance().FiveStarBand_Home, AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));

    }

    /**
     * 打开关注个股
     */
    private void openGuanZhuStock(int index) {
        if (index < 0 || index >= viewModel.attentionPoolItems.size())
            return;
        Goods goods = viewModel.attentionPoolItems.get(index).goods.get();
        if (goods == null)
            return;

        // Same flow as openYidongStock, but over the attention pool, using its pool id and name.
        if (goods.getExchange() != 12) {

            List<Integer> noticePoolIds = new ArrayList<>();
            List<Integer> noticeDates = new ArrayList<>();
            List<Goods> goodsList = new ArrayList<>(viewModel.attentionPoolItems.size());

            for (PoolStockItem item : viewModel.attentionPoolItems) {
                Goods g = item.goods.get();
                if (g != null) {
                    goodsList.add(g);
                    noticePoolIds.add(viewModel.homeData.attentionPoolId);
                    noticeDates.add(Integer.parseInt(DateUtils.convert(item.selectTime, "yyyyMMdd")));
                }
            }
            QuoteHomeAct.launchWithStrategy(getHostActivity(), goodsList, indexOfGoods(goodsList, goods.getGoodsId()), noticeDates, viewModel.homeData.attentionPoolName, noticePoolIds);
        }

        AnalysisUtil.addEventRecord(EventId.getInstance().FiveStarBand_Home_ClickGuanZhu_Stock, PageId.getInstance().FiveStarBand_Home, AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));

    }


    /**
     * Returns the first position whose goods id matches, or 0 for an empty list or no match. For
     * example, ids 5, 8, 9 give 1 for id 8 and 0 for id 7.
     */
    private int indexOfGoods(List<Goods> goods, int goodsId) {
        if (Util.isEmpty(goods))
            return 0;
        int index = 0;
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getGoodsId() == goodsId) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * The strategy number goes under key_strategy_id and the name under key_strategy_name for the
     * model. The name is also set directly on the field so that getStrategyName works.
     */
    public static FivestarBandMainPage newInstance(int resourceId, String strategyName) {
        Bundle args = new Bundle();
        args.putInt("key_strategy_id", resourceId);
        args.putString("key_strategy_name", strategyName);
        FivestarBandMainPage page = new FivestarBandMainPage();
        page.strategyName = strategyName;
        page.setArguments(args);
        return page;
    }

}
