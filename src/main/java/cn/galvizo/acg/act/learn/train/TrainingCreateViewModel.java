/*
 * Holds the form state for creating a training: the chosen goods, reason, target and stop prices,
 * plan days and selected module, kept as observable fields for data binding. initData must run
 * first, because every field is null until it does. Prices are turned into change ratios against
 * quote field 6 by toChangeRatio. validate and formatRate use those ratios for checks and display,
 * and createTraining posts them as JSON. refreshGoods and setGoodsAndRefresh re-fetch the quote
 * and replace goods. requestModules loads the module list and selects the first module when none
 * is chosen.
 */
package cn.galvizo.acg.act.learn.train;

import android.util.SparseArray;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.learn.TrainCreateReq;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainRetResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingModule;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingModuleResponse;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrainingCreateViewModel extends BaseViewModel {
    public ObservableField<Goods> goods;
    public ObservableField<String> reason;
    public ObservableField<String> targetPrice;
    public ObservableField<String> stopPrice;
    public ObservableField<String> planDays;
    public ObservableField<TrainingModule> selectedModule;
    public List<TrainingModule> modules;

    /**
     * Quote field ids requested by refreshGoods; field 6 is the one this class reads as the
     * reference price.
     */
    private final int[] fieldIds = new int[]{1, 0, 84, 85, 107, 15, 70, 1060, 1062, 6, 157, 144, 156};

    // change ratio of the given price against the current price (field 6)
    private Integer toChangeRatio(String priceStr) {
        // Returns null for an empty string, a missing goods or a field-6 value of 0. The price
        // string is scaled by 10000 to match the integer quote fields, e.g. "12.34" becomes
        // 123400, then passed with the field-6 value to calculateChangeRatio.
        if (!Util.isNotEmpty(priceStr)) return null;
        int price = (int) (DataUtils.convertToFloat(priceStr) * 10000.0F);
        if (this.goods == null || this.goods.get() == null) return null;
        int preClose = DataUtils.convertToInt(this.goods.get().getValue(6));
        if (preClose == 0) return null;
        int ratio = DataUtils.calculateChangeRatio(price, preClose);
        return new Integer(ratio);
    }

    /**
     * Validates the input for a new training.
     *
     * @return result with code 0 if valid, otherwise a negative code and a message
     */
    public ApiResult validate() {
        // Checks run in a fixed order and stop at the first failure. The codes go from -1 to -9:
        // login, goods and quote, module, target set, target ratio, stop set, stop ratio, plan
        // days and suspension. Code 0 means all passed.
        ApiResult apiResult = new ApiResult(0);
        if (!UserManager.getInstance().isLoggedIn()) {
            apiResult.code = -1;
            apiResult.message = "\u672a\u767b\u5f55";
            return apiResult;
        }
        // An empty field 6 is rejected here so the ratio checks below have a reference price.
        if (goods.get() == null
                || Util.isEmpty(goods.get().getValue(6))
        ) {
            apiResult.code = -2;
            apiResult.message = "\u80a1\u7968\u672a\u9009\u62e9\u6216\u884c\u60c5\u8bf7\u6c42\u9519\u8bef";
            return apiResult;
        }
        if (selectedModule.get() == null) {
            apiResult.code = -3;
            apiResult.message = "\u7b56\u7565\u7c7b\u578b\u672a\u9009\u62e9";
            return apiResult;
        }
        if (Util.isEmpty(targetPrice.get())) {
            apiResult.code = -4;
            apiResult.message = "\u76ee\u6807\u4ef7\u672a\u8bbe\u5b9a";
            return apiResult;
        }
        // A positive ratio is required, meaning the target must be above the field-6 price; zero
        // is rejected too.
        if (toChangeRatio(targetPrice.get()) <= 0) {
            apiResult.code = -5;
            apiResult.message = "\u76ee\u6807\u4ef7\u987b\u5927\u4e8e\u73b0\u4ef7";
            return apiResult;
        }
        if (Util.isEmpty(stopPrice.get())) {
            apiResult.code = -6;
            apiResult.message = "\u6b62\u635f\u4ef7\u672a\u8bbe\u5b9a";
            return apiResult;
        }
        // The stop must produce a negative ratio, so a stop equal to the field-6 price fails.
        if (toChangeRatio(stopPrice.get()) >= 0) {
            apiResult.code = -7;
            apiResult.message = "\u6b62\u635f\u4ef7\u987b\u5c0f\u4e8e\u73b0\u4ef7";
            return apiResult;
        }
        // Fewer than 10 plan days is rejected; a non-numeric entry is whatever convertToInt yields
        // for it.
        if (DataUtils.convertToInt(planDays.get()) < 10) {
            apiResult.code = -8;
            apiResult.message = "\u8ba1\u5212\u5929\u6570\u4e0d\u80fd\u5c0f\u4e8e10\u5929";
            return apiResult;
        }
        if (goods.get().isSuspension()) {
            apiResult.code = -9;
            apiResult.message = "\u8be5\u80a1\u505c\u724c,\u65e0\u6cd5\u4ea4\u6613";
            return apiResult;
        }

        return apiResult;
    }

    /**
     * Shows "--" whenever toChangeRatio returns null, e.g. for an empty entry or before a quote
     * has loaded.
     */
    public String formatRate(String priceStr) {
        Integer change = toChangeRatio(priceStr);
        if (change == null) return "--";
        return DataUtils.formatZDF(change);
    }

    public void createTraining(Observer<ApiResult> observer) {
        TrainCreateReq req = new TrainCreateReq();
        req.dto = new TrainCreateReq.Args();
        req.dto.userId = UserManager.getInstance().getUid();
        req.dto.stockId = goods.get().getGoodsId();
        req.dto.market = goods.get().exchange;
        // Target and stop are sent as change ratios, not prices; selectPrice below carries the raw
        // field-6 value they were measured against.
        req.dto.targetRate = toChangeRatio(targetPrice.get());
        req.dto.stopRate = toChangeRatio(stopPrice.get());
        req.dto.planDays = DataUtils.convertToInt(planDays.get());
        req.dto.selectPrice = DataUtils.convertToInt(goods.get().getValue(6));
        req.dto.selectDateTime = DateUtils.getTimestampFixed();
        req.dto.reason = reason.get();
        // moduleId is left at its default when no module is selected.
        if (selectedModule != null && selectedModule.get() != null){
            req.moduleId = selectedModule.get().moduleId;
        }

        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Learning/NewTraining");
        request.setJsonBody(JSON.toJSONString(req));
        String requestId = AppContextHolder.generateRequestId();
        // The web response is parsed on an io thread; the mapping and the observer run on the main
        // thread.
        requestWithTagThird(request, requestId).observeOn(Schedulers.io()).flatMap(webResponse -> {
            return Util.parseWebResponse(webResponse, TrainRetResponse.class);
        }).observeOn(AndroidSchedulers.mainThread()).map(response -> {
            // A null parsed response yields code -1 with no message; otherwise the server's detail
            // code and message pass through unchanged.
            ApiResult result = new ApiResult(-1);
            if (response != null) {
                result.code = response.detail.code;
                result.message = response.detail.message;
            }
            return result;
        }).subscribe(observer);
    }

    /**
     * Compares field 6 with the value of field `line`. A missing goods, or a line value of zero or
     * below, gives "--". Otherwise it returns one label when field 6 is at or above the line and
     * the other when it is below, so equality counts as above.
     */
    public static String getTrendStatus(Goods goods, int line) {
        if (goods == null) return "--";
        int yxValue = DataUtils.convertToInt(goods.getValue(line));
        if (yxValue <= 0) {
            return "--";
        }
        return DataUtils.convertToInt(goods.getValue(6))
                >= yxValue ?
                "\u7ebf\u4e0a"
                :
                "\u7ebf\u4e0b";
    }

    /**
     * Uses the same comparison as getTrendStatus: upColor at or above the line, downColor below
     * it, and defaultColor when goods or the line value is missing.
     */
    public static int getTrendColor(Goods goods, int line) {
        if (goods == null) return ThemeUtil.getTheme().defaultColor;
        int yxValue = DataUtils.convertToInt(goods.getValue(line));
        if (yxValue <= 0) {
            return ThemeUtil.getTheme().defaultColor;
        }
        return DataUtils.convertToInt(goods.getValue(6))
                >= yxValue ?
                ThemeUtil.getTheme().upColor
                :
                ThemeUtil.getTheme().downColor;
    }

    /**
     * Looks up the current goods id in the fetched map. goods is replaced even when the lookup
     * misses, which leaves it null while the code stays -1.
     */
    private ApiResult matchGoods(SparseArray<Goods> smIdGoodsMap) throws Exception {
        ApiResult res = new ApiResult(-1);
        Goods go = smIdGoodsMap.get(goods.get().getGoodsId());
        if (go != null) {
            res.code = 0;
        }
        goods.set(go);
        return res;
    }

    /**
     * Sends a single-item list holding the current goods; the reply is matched back by goods id in
     * matchGoods on the main thread.
     */
    public void refreshGoods(Observer<ApiResult> to) {
        List<Goods> goodsList = new ArrayList<>(1);
        goodsList.add(goods.get());

        String requestId = AppContextHolder.generateRequestId();
        GoodsUtil.requestGoodsInfo(
                this,
                goodsList, fieldIds, requestId).observeOn(AndroidSchedulers.mainThread()).map(current -> {
            return matchGoods(current);
        }).subscribe(to);
    }

    /**
     * Replaces the list contents in place rather than swapping the reference. An existing
     * selection is kept even if the new list does not contain it.
     */
    private void updateModules(TrainingModuleResponse serverDatas) throws Exception {
        if (modules == null) {
            modules = new ArrayList<>();
        }
        modules.clear();
        modules.addAll(serverDatas.detail);
        if (modules.size() > 0 && selectedModule.get() == null) {
            // select the first module by default
            selectedModule.set(modules.get(0));
        }
    }

    public void requestModules(Observer<TrainingModuleResponse> to) {

        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Learning/TrainingModule");
        request.setJsonBody("");
        String requestId = AppContextHolder.generateRequestId();
        requestWithTagThird(request, requestId).observeOn(Schedulers.io()).flatMap(webResponse -> {
            return Util.parseWebResponse(webResponse, TrainingModuleResponse.class);
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(ret -> {
            // Runs before the observer's onNext, so the observer already sees the updated modules
            // and selection.
            updateModules(ret);
        }).subscribe(to);
    }

    /**
     * selectedModule and modules are kept; plan days go back to the default of 30.
     */
    public void reset() {
        goods.set(null);
        reason.set("");
        targetPrice.set("");
        stopPrice.set("");
        planDays.set(String.valueOf(30));
    }

    public void fillDefaultPrices() {
        Goods cur = goods.get();
        if (cur != null) {
            // Example: a field-6 value of 100000 gives a target of 110000 (110%) and a stop of
            // 92000 (92%). The casts truncate toward zero before formatting with the goods'
            // exchange and category.
            float value = DataUtils.convertToInt(cur.getValue(6));
            targetPrice.set(DataUtils.formatPrice((int) (1.1F * value), cur.exchange, cur.category));
            stopPrice.set(DataUtils.formatPrice((int) (value * 0.92F), cur.exchange, cur.category));
            planDays.set(String.valueOf(30));
        }
    }

    /**
     * Sets goods before refreshing, because refreshGoods reads the id from this.goods.
     */
    public void setGoodsAndRefresh(Goods goods, Observer<ApiResult> observer) {
        this.goods.set(goods);
        refreshGoods(observer);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    @Override
    public void initData() {
        goods = new ObservableField<Goods>();
        reason = new ObservableField<String>("");
        targetPrice = new ObservableField<String>("");
        stopPrice = new ObservableField<String>("");
        // Plan days start at "30", the same default used by reset and fillDefaultPrices.
        planDays = new ObservableField<String>(String.valueOf(30));
        selectedModule = new ObservableField<>();
        modules = new ArrayList<>();
    }
}
