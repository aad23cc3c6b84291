/*
 * Loads the up/down statistic diagrams for tradeDate and hands them to an observer. Past dates are
 * served from a per-date cache, and other dates are requested with the classic_histogram template.
 * The date is captured when loadDiagrams starts. Each response is cached under that date on the
 * main thread and forwarded only if tradeDate has not changed since. hasMarketAtmosphere reports
 * whether a given detail model has market atmosphere content.
 */
package cn.galvizo.acg.act.quote.component.klinestory.marketreview;

import android.util.SparseArray;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.data.protocol.ProtocolIDs;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import nano.UpdownStatisticRequest.UpdownStatistic_Request;
import nano.UpdownStatisticResponse.UpdownStatistic_Response;

public class UpdownStatisticVm extends BaseViewModel {

    /**
     * Maps a trade date to the diagram array from outputParam; entries for today are written but
     * never read, since lookups skip today.
     */
    private SparseArray<UpdownStatistic_Response.Statistic_Diagram[]> diagramCache;

    // 显示的日期
    public int tradeDate = -1;

    // 详情
    public ObservableField<KStoryDetailPackModel> detailPack;

    private void cacheDiagrams(int tradeDate, UpdownStatistic_Response.Statistic_Diagram[] statistic_diagrams) throws Exception {
        diagramCache.put(tradeDate, statistic_diagrams);
    }

    /**
     * Ignores the diagrams and compares only the captured date with the current tradeDate.
     */
    private boolean isCurrentDate(final int tradeDate, UpdownStatistic_Response.Statistic_Diagram[] diagrams) throws Exception {
        return tradeDate == this.tradeDate;// 相等则输出数据
    }

    public void loadDiagrams(Observer<UpdownStatistic_Response.Statistic_Diagram[]> loadDiagrams) {
        // Any negative date, including the initial -1, returns without notifying the observer.
        if (tradeDate < 0) {
            return;
        }
        // Captured so that the callbacks below compare against the date this request was made for,
        // even if tradeDate changes in the meantime.
        final int tradeDate = this.tradeDate;
        // 请求数据
        if (!QuoteKsStoryViewModel.isTradeDateToday(tradeDate)) {
            UpdownStatistic_Response.Statistic_Diagram[] value = diagramCache.get(tradeDate);
            if (value != null) {
                // 之前缓存过直接输出值
                Observable.just(value).subscribe(loadDiagrams);
                return;
            }
        }
        // 当天数据不缓存，如果没有缓存过，则请求涨跌统计
        HttpRequest request = new HttpRequest<>();
        request.applyConfig(ProtocolIDs.Depth.UPDOWN_STATISTIC_DATE);
        UpdownStatistic_Request in = new UpdownStatistic_Request();
        // Unlike the market status request, this one sends no goods id, only the template name and
        // the date.
        in.setTemplateName("classic_histogram");
        in.setTradeDate(tradeDate);
        request.setProtobufBody(in);

        requestWithTag(request, AppContextHolder.get())
                .observeOn(Schedulers.io())
                .flatMap(responseData -> Util.parsePbResponse(responseData, UpdownStatistic_Response.class))
                .map(new Function<UpdownStatistic_Response, UpdownStatistic_Response.Statistic_Diagram[]>() {
                    @Override
                    public UpdownStatistic_Response.Statistic_Diagram[] apply(UpdownStatistic_Response updownStatistic_response) throws Exception {
                        return updownStatistic_response.outputParam;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<UpdownStatistic_Response.Statistic_Diagram[]>() {
                    @Override
                    public void accept(UpdownStatistic_Response.Statistic_Diagram[] statistic_diagrams) throws Exception {
                        cacheDiagrams(tradeDate, statistic_diagrams);// 缓存数据
                    }
                })
                .filter(new Predicate<UpdownStatistic_Response.Statistic_Diagram[]>() {
                    @Override
                    public boolean test(UpdownStatistic_Response.Statistic_Diagram[] statistic_diagrams) throws Exception {
                        return isCurrentDate(tradeDate, statistic_diagrams);
                    }
                })
                .subscribe(loadDiagrams);
    }

    public boolean hasMarketAtmosphere(KStoryDetailPackModel detailPackModel) {
        // True only for a non-null model whose marketAtmosphere Util.isNotEmpty accepts.
        return detailPackModel != null && Util.isNotEmpty(detailPackModel.marketAtmosphere);
    }

    @Override
    public void initData() {
        // Only the cache is created here; detailPack stays null until something assigns it.
        diagramCache = new SparseArray<>();
    }
}
