/*
 * An RxJava map step that passes the raw HTTP response, with the snapshot and period it was built
 * with, to KAnalysisViewModel.processAlignResult, then emits that same snapshot, so the chain
 * continues with the quote instead of the response.
 */
package cn.galvizo.acg.act.quote.kanalysis;

import cn.galvizo.acg.act.multistock.kline.KlineSnapshot;
import cn.galvizo.sky.libs.http.HttpRequest;

import io.reactivex.functions.Function;

public final class LoadPaintDataFunction implements Function<HttpRequest, KlineSnapshot> {
    public final KAnalysisViewModel viewModel;
    public final KlineSnapshot quote;
    public final int period;

    public LoadPaintDataFunction(KAnalysisViewModel viewModel, KlineSnapshot quote, int period) {
        this.viewModel = viewModel;
        this.quote = quote;
        this.period = period;
    }

    @Override
    public final KlineSnapshot apply(HttpRequest response) {
        viewModel.processAlignResult(quote, period, response);
        return quote;
    }
}
