/*
 * Holds the story panel's state for one stock and trade date, and loads that date's detail pack.
 * For past dates loadDetail serves a pack from an in-memory cache keyed by the yyyyMMdd date;
 * otherwise it posts a request, parses the reply off the main thread and publishes it on the main
 * thread. Both paths end in updateDetail, which sets the shared detail field and the date text.
 * Pages handed the detail field react to its changes, so the field is replaced only when the
 * content differs.
 */
package cn.galvizo.acg.act.quote.component.klinestory;

import android.util.SparseArray;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStroryDetailResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class QuoteKsStoryViewModel extends BaseViewModel {
    public ObservableField<KStoryDetailPackModel> detail;
    public ObservableField<CharSequence> title;
    public List<CharSequence> values;
    public List<CharSequence> labels;
    public List<CharSequence> hints;
    public ObservableBoolean isExpanded;
    public ObservableBoolean isSelected;
    public ObservableBoolean isEmpty;
    /**
     * Trade date as a yyyyMMdd integer; a negative value makes loadDetail do nothing.
     */
    public int tradeDate;
    public ObservableField<String> dateText;
    public QuoteKsTagAdapter tagAdapter;
    public List<QuoteKsTagAdapter.TagItem> tagItems;
    public Goods goods;
    /**
     * Detail packs keyed by trade date; loads write an entry for any date, but reads happen only
     * for dates other than today.
     */
    public SparseArray<KStoryDetailPackModel> detailCache;
    /** Tab titles of the story sections, filled by the page as it adds their pages. */
    public List<CharSequence> marketReviewTitles = new java.util.ArrayList<>();
    public List<CharSequence> fundFlowTitles = new java.util.ArrayList<>();
    public List<CharSequence> financeTitles = new java.util.ArrayList<>();
    /**
     * Whether the tag list can scroll further either way, and whether the day is on the dragon-tiger list: the page's
     * names for the flags the story binding reads (isSelected lights the left arrow, isEmpty the right one, isExpanded
     * shows the dragon-tiger section); initData joins them.
     */
    public ObservableBoolean canScrollLeft;
    public ObservableBoolean canScrollRight;
    public ObservableBoolean isLhb;

    @Override
    public void initData() {
        detail = new ObservableField<>();
        labels = new ArrayList<>();
        title = new ObservableField<>("龙虎榜");
        values = new ArrayList<>();
        hints = new ArrayList<>();
        dateText = new ObservableField<>("");
        detailCache = new SparseArray<>();
        isExpanded = new ObservableBoolean(false);
        isSelected = new ObservableBoolean(false);
        isEmpty = new ObservableBoolean(false);
        // These assign the same objects rather than new ones, so setting canScrollLeft also
        // changes isSelected, and likewise for the other two pairs.
        canScrollLeft = isSelected;
        canScrollRight = isEmpty;
        isLhb = isExpanded;
        tagItems = new ArrayList<>();
        tagAdapter = new QuoteKsTagAdapter(tagItems);

        goods = Goods.GOODS_QDPJ;
    }

    private void updateDetail(KStoryDetailPackModel object) {
        if (object == null) {
            this.detail.set(null);
        } else if (this.detail.get() == null || !JSON.toJSONString(this.detail.get()).equals(JSON.toJSONString(object))) {
            this.detail.set(object);
        }
        // Runs on every path, including null, and turns the yyyyMMdd integer into yyyy-MM-dd text.
        dateText.set(DateUtils.convert(tradeDate + "", "yyyyMMdd", "yyyy-MM-dd"));
    }

    public static boolean isTradeDateToday(int tradeDate) {
        // Formats the current timestamp as yyyyMMdd and parses it back to an int, so the test is a
        // plain integer comparison.
        return Integer.valueOf(DateUtils.convert(DateUtils.getTimestampFixed(), "yyyyMMdd"))
                .intValue() == tradeDate;
    }

    public void loadDetail(Observer<KStoryDetailPackModel> observer) {
        // On this early return the observer gets no event at all.
        if (goods == null || tradeDate < 0) {
            return;
        }

        // The date is captured so that the cache key and the stale-reply check use the date the
        // request was made for, even if tradeDate changes before the reply arrives.
        final int tDate = tradeDate;

        // today's data may still change, so only earlier dates are served from the cache
        if (!isTradeDateToday(tDate)) {
            KStoryDetailPackModel pack = detailCache.get(tDate);
            if (pack != null) {
                Observable.just(pack).doOnNext(this::applyCachedDetail).subscribe(observer);
                return;
            }
        }

        HttpRequest request = new HttpRequest<>();
        request.setProtocolId("stock/KlineStory/Detail");
        JSONObject object = new JSONObject();
        object.put("stockId", goods.getGoodsId());
        object.put("tradeDate", DateUtils.parseDate(tDate + "", "yyyyMMdd"));
        request.setJsonBody(object.toJSONString());
        // Parsing runs on the io scheduler, then work moves to the main thread before the cache
        // and the field are touched. Each reply is cached under its request date, but a reply
        // whose date is no longer the current tradeDate is filtered out, so it cannot overwrite a
        // newer day's detail. On an error the detail is set to null and the error still reaches
        // the observer.
        requestWithTagThird(request, AppContextHolder.getRequestTag()).observeOn(Schedulers.io())
                .flatMap(response -> Util.parseWebResponse(response, KStroryDetailResponse.class))
                .map(resp -> resp.detail)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(detail -> cacheDetail(tDate, detail))
                .filter(detail -> isSameTradeDate(tDate, detail))
                .doOnError(this::onDetailError).doOnNext(this::applyLoadedDetail)
                .subscribe(observer);
    }

    private void applyCachedDetail(KStoryDetailPackModel kStoryDetailPackModel) throws Exception {
        updateDetail(kStoryDetailPackModel);
    }

    private void cacheDetail(int tDate, KStoryDetailPackModel detail) throws Exception {
        detailCache.put(tDate, detail);
    }

    private boolean isSameTradeDate(int tDate, KStoryDetailPackModel detail) throws Exception {
        return tDate == tradeDate;
    }

    private void onDetailError(Throwable detail) throws Exception {
        updateDetail(null);
    }

    private void applyLoadedDetail(KStoryDetailPackModel pack) throws Exception {
        updateDetail(pack);
    }
}
