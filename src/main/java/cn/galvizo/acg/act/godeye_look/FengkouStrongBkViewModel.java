/*
 * Loads a paged list of themes from a web API and turns each entry into a StrongBKInfo row that
 * FengkouStrongBKAdapter shows. requestThemeList builds a JSON request and parses the reply on an
 * IO thread. It then refreshes quotes for each theme's sector goods and its stocks through
 * GoodsUtil.updateGoodsInfo. Back on the main thread it fills themes and tells the adapter whether
 * more pages may follow. The server's viewState token is kept between calls, so a load-more
 * request continues where the last page ended. updateVisibleGoods re-fetches quotes only for the
 * rows currently on screen.
 */
package cn.galvizo.acg.act.godeye_look;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.godeye.FengkouStrongBKResponse;
import cn.galvizo.acg.data.protocol.webapi.godeye.FengkouStrongBkModel;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class FengkouStrongBkViewModel extends BaseViewModel {
    /**
     * Read by isFirstPage: results from updateVisibleGoods reach the observer only while this is
     * 0.
     */
    public int page = 0;

    /**
     * Paging token copied from each response whose result code is 0. It starts empty, so the first
     * request omits it, and every later request sends it back.
     */
    private String viewState = "";

    /**
     * Holds a LoadState value. LS_LOAD_MORE makes the request ask for the next page with direction
     * 1, and any other value asks with direction 0.
     */
    public ObservableInt direction;
    public ObservableBoolean refreshing;

    /**
     * Same list instance the adapter was built with. buildResult appends to it in place and clears
     * it when a response sets flush, so the adapter sees the changes without being handed a new
     * list.
     */
    public List<StrongBKInfo> themes;

    public FengkouStrongBKAdapter adapter;

    /**
     * Market codes passed to both GoodsUtil.updateGoodsInfo calls in this class.
     */
    private final int[] marketCodes = {
            85
            , 84
            , 6
    };


    /**
     * Must run before buildThemeRequest, buildResult or updateVisibleGoods, because they read
     * direction, themes and adapter, which start out null.
     */
    @Override
    public void initData() {
        direction = new ObservableInt(LoadState.LS_LOAD_INIT);
        refreshing = new ObservableBoolean(false);
        themes = new ArrayList<>();
        adapter = new FengkouStrongBKAdapter(themes);
    }

    @Override
    public void onInitialized() {
    }


    private HttpRequest buildThemeRequest() {
        HttpRequest request = new HttpRequest();
        request.setContentType("application/json");
        request.setProtocolId("SmartInvestment/FengKou/PowerThemeList");

        JSONObject json = new JSONObject();
        // The page size of 30 matches the threshold buildResult uses to decide whether another
        // page may exist.
        json.put("pageSize", 30);
        if (direction.get() == LoadState.LS_LOAD_MORE) {
            json.put("direction", 1);
        } else {
            json.put("direction", 0);
        }
        if (!TextUtils.isEmpty(viewState)) {
            json.put("viewState", viewState);
        }
        request.setJsonBody(json.toJSONString());
        return request;
    }

    /**
     * 格式化名称和涨跌幅
     */
    public static String formatGoodsName(Goods goods) {
        if (goods == null) return "";
        // Puts the goods name and the change text from DataUtils.formatZDF on either side of a
        // U+3000 ideographic space. A null goods gives an empty string.
        return MessageFormat.format("{0}\u3000{1}", goods.goodsName.get(), DataUtils.formatZDF(goods, 85));
    }

    /**
     * Filter predicate for updateVisibleGoods. It ignores its argument and passes a result only
     * when page is 0.
     */
    private boolean isFirstPage(ApiResult result) throws Exception {
        return page == 0;
    }

    /**
     * A response with result code 0 stores its viewState and yields its detail. Any other response
     * yields null.
     */
    private FengkouStrongBKResponse.FengkouStrongResDetail extractDetail(FengkouStrongBKResponse response) throws Exception {
        if (response != null && response.result.code == 0) {
            viewState = response.result.viewState;

            return response.detail;
        }
        return null;
    }

    /**
     * Collects each theme's sector goods plus all of its stocks into one list and refreshes their
     * quotes. The detail is passed as the payload, and requestThemeList casts the emitted value
     * back to a detail for buildResult once the quotes have arrived.
     */
    private Observable loadGoodsInfo(FengkouStrongBKResponse.FengkouStrongResDetail detail) throws Exception {
        if (detail != null) {
            List<FengkouStrongBkModel> list = detail.list;
            List<Goods> goodsList = new ArrayList<>();
            if (Util.isNotEmpty(list)) {
                for (FengkouStrongBkModel themeBean : list) {
                    goodsList.add(themeBean.bk.localGoods);
                    if (Util.isNotEmpty(themeBean.goods)) {
                        for (StockInfo info : themeBean.goods) {
                            goodsList.add(info.localGoods);
                        }
                    }
                }
            }
            return GoodsUtil.updateGoodsInfo(this, goodsList, marketCodes, System.currentTimeMillis() + "1", detail);
        }

        // The observer's onError receives an ApiException with code -1.
        return Observable.error(new ApiException(-1, "FengkouStrongBKResponse.FengkouStrongResDetail null"));
    }

    /**
     * Runs on the main thread because it changes themes and calls the adapter. The result starts
     * as LS_LOAD_PART_ERROR and becomes REQUEST_SUCCESS only when the detail has a non-empty list.
     * An empty list leaves the adapter's load-more state untouched.
     */
    private ApiResult buildResult(FengkouStrongBKResponse.FengkouStrongResDetail detail) throws Exception {

        ApiResult result = new ApiResult(LoadState.LS_LOAD_PART_ERROR);

        if (detail != null) {
            if (detail.flush) {
                themes.clear();
            }

            List<FengkouStrongBkModel> list = detail.list;
            if (Util.isNotEmpty(list)) {
                for (FengkouStrongBkModel themeBean : list) {
                    StrongBKInfo bkInfo = new StrongBKInfo();
                    bkInfo.recordId = themeBean.id;
                    bkInfo.bkGoods = themeBean.bk.localGoods;
                    bkInfo.name = themeBean.summary;
                    bkInfo.subtitle = themeBean.fkTypeName;
                    bkInfo.updateTime = themeBean.date;
                    bkInfo.jumpUrl = themeBean.url;
                    // Only the first two stocks of a theme are kept. A size of 0 leaves both
                    // sub-goods fields null, and a size of 1 leaves the second one null.
                    int size = Util.lengthEx(themeBean.goods);
                    if (size >= 1) {
                        bkInfo.firstSubGoods = themeBean.goods.get(0).localGoods;
                    }
                    if (size >= 2) {
                        bkInfo.secondSubGoods = themeBean.goods.get(1).localGoods;
                    }
                    themes.add(bkInfo);
                }

                // A full page without end means more may follow. For example, 30 items with end
                // false keeps loading enabled, while 29 items, or end true, marks the list as
                // ended.
                if (!detail.end && list.size() >= 30) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
                result.state = LoadState.REQUEST_SUCCESS;
            }
        }

        return result;
    }

    public void updateVisibleGoods(int firstPosition, int lastPosition, Observer<ApiResult> observer) {
        List<Goods> goodsList = new ArrayList<>();
        // The bounds in the loop condition stop the loop at the first invalid index. A negative
        // firstPosition collects nothing, and a lastPosition past the list is clipped to
        // themes.size() - 1.
        for (int i = firstPosition; i >= 0 && i <= lastPosition && i < themes.size(); i++) {
            StrongBKInfo item = themes.get(i);
            goodsList.add(item.bkGoods);
            if (item.firstSubGoods != null) {
                goodsList.add(item.firstSubGoods);
            }
            if (item.secondSubGoods != null) {
                goodsList.add(item.secondSubGoods);
            }
        }
        ApiResult result = new ApiResult(0);
        // Results are delivered on the main thread, and only while isFirstPage holds.
        GoodsUtil.updateGoodsInfo(this, goodsList, marketCodes, System.currentTimeMillis() + "", result).observeOn(AndroidSchedulers.mainThread()).filter(apiResult -> isFirstPage(apiResult)).subscribe(observer);
    }

    public void requestThemeList(Observer<ApiResult> observer) {
        String vmTag = AppContextHolder.getTag();
        // Parsing and quote loading run off the main thread. Switching back to the main thread
        // before buildResult keeps the list and adapter changes on the UI thread.
        requestWithTagThird(buildThemeRequest(), vmTag).observeOn(Schedulers.io()).flatMap(json -> Util.parseWebResponse(json, FengkouStrongBKResponse.class))
                .map(response -> extractDetail(response))
                .flatMap(detail -> loadGoodsInfo(detail)).observeOn(AndroidSchedulers.mainThread()).map(o -> buildResult((FengkouStrongBKResponse.FengkouStrongResDetail) o))
                .subscribe(observer);
    }


}
