/*
 * Base for a quote page showing a single goods. readArguments takes the goods and page index from
 * the bundle, records the goods with FollowStockCache and hands its id to a TimeStatusViewModel,
 * which is the lifecycle helper given to the base page. requestMarketTime asks that view model for
 * the market time status and posts its text and colour on RxBus, tagged with the page index.
 * onPageResume schedules a refresh, delayed when resumes come close together, and reads goods, so
 * readArguments must have set it first.
 */
package cn.galvizo.acg.act.quote;

import android.os.Bundle;

import cn.galvizo.acg.act.market.l2.stockselection.FollowStockCache;
import cn.galvizo.acg.helper.rxbus.IndexTextEvent;
import cn.galvizo.acg.helper.rxbus.RxBus;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.uibase.BindingPageImpl;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BaseQuotePage extends BindingPageImpl {

    protected int pageIndex;
    protected int goodsId;
    protected Goods goods;

    protected TimeStatusViewModel viewModel;
    /**
     * Created once with the page index, then reused: each post overwrites its text and colour.
     */
    private IndexTextEvent statusRequest;
    /**
     * Milliseconds of the previous onPageResume; 0 before the first, so that gap is huge and gets
     * no delay.
     */
    private long lastResumeTime = 0;

    // Wait a moment when resumed again within a second
    private int calcRefreshDelay(long timeAdd) {
        // Resuming at 5000 after 4500 gives a gap of 500, so 800 ms; a gap of 1500 gives 0.
        // Math.abs also catches a clock set back.
        if (Math.abs(timeAdd) < 1000) {
            return 800;
        }
        return 0;
    }

    private void sendStatusRequest(String status, int statusColor) {
        if (statusRequest == null) {
            statusRequest = new IndexTextEvent();
            statusRequest.index = pageIndex;
        }
        statusRequest.text = status;
        statusRequest.color = statusColor;
        RxBus.getInstance().post(statusRequest);
    }

    @Override
    protected void onInitViews() {

    }

    @Override
    protected void onInitData() {

    }

    @Override
    public List<BaseViewModel> getLifecycleHelpers() {
        List<BaseViewModel> lifecycle = new ArrayList<>();
        lifecycle.add(viewModel);
        return lifecycle;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void requestMarketTime() {
        if (viewModel == null) {
            return;
        }
        // The request is made only when DataUtils says this exchange and category show a market
        // time.
        if (goods != null && DataUtils.isShowMarketTime(goods.exchange, goods.category)) {
            viewModel.requestTimeStatus(new Observer<ApiResult>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ApiResult result) {
                    // Only code 0 is used, with data cast to int as the status colour; failures
                    // and errors post nothing.
                    if (result.code == 0) {
                        sendStatusRequest(result.message, (int) result.data);
                    }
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

    @Override
    public void onPageResume() {
        super.onPageResume();

        // The timer result is observed on the main thread because the refresh calls below touch
        // the page.
        Observable.timer(calcRefreshDelay(System.currentTimeMillis() - lastResumeTime), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                // The page may have been paused during the delay, in which case nothing is
                // refreshed.
                if (!resumed) {
                    return;
                }
                // HK goods refresh once directly; others start the default auto refresh unless one
                // is running or it is not allowed.
                if (DataUtils.isHK(goods.exchange, goods.category)) {
                    onAutoRefresh();
                } else if (!autoRefreshing && canAutoRefresh()) {
                    startDefaultAutoRefresh();
                }
            }
        });
        // Stored after scheduling, so the delay above is based on the previous resume, not this
        // one.
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Both keys are optional; a missing key keeps the value already held.
        if (arguments.containsKey("goods")) {
            this.goods = (Goods) arguments.getParcelable("goods");
        }
        if (arguments.containsKey("index")) {
            this.pageIndex = arguments.getInt("index");
        }
        if (goods != null) {
            this.goodsId = goods.getGoodsId();
            FollowStockCache.getInstance().addFollowRecord(this.goods);

            // Created on first use and reused if arguments are read again, only the goods id being
            // updated.
            if (viewModel == null) {
                viewModel = new TimeStatusViewModel();
            }
            viewModel.setGoodsId(goodsId);
        }
    }
}
