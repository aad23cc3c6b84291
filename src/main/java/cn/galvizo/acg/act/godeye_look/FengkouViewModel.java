/*
 * Posts an empty JSON body to the SmartInvestment/FengKou/HotSpotView protocol and turns the days
 * in the reply into rows in items. items is the same list given to FengkouFullviewAdapter in
 * initData, and rangeText is set from the first and last days. initData must run before loadData,
 * because items, adapter and rangeText are created there. Parsing the web response runs on an io
 * thread, but building rows runs on the main thread, so items changes on the same thread the
 * adapter reads it.
 */
package cn.galvizo.acg.act.godeye_look;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.godeye.FengkouFullviewModel;
import cn.galvizo.acg.data.protocol.webapi.godeye.FengkouFullviewResponse;
import cn.galvizo.acg.share.LoadState;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class FengkouViewModel extends BaseViewModel {

    public List<FengkouStrongItem> items;
    public FengkouFullviewAdapter adapter;
    public ObservableBoolean loadingFlag;
    public ObservableField<String> rangeText;

    private final int[] blockTypes = new int[]{85, 84, 6};

    private HttpRequest buildRequest() {
        HttpRequest request = new HttpRequest<>();
        request.setContentType("application/json");
        request.setProtocolId("SmartInvestment/FengKou/HotSpotView");
        JSONObject body = new JSONObject();
        request.setJsonBody(body.toJSONString());
        return request;
    }

    private ApiResult parseModels(List<FengkouFullviewModel> models) throws Exception {
        // Starts as FAIL, and only a non-null model list turns it into SUCCESS. An empty list also
        // succeeds, leaving items cleared and rangeText unchanged.
        ApiResult apiResult = new ApiResult(LoadState.FAIL);
        if (models != null) {
            // Rows from any earlier load are dropped before the new ones are added.
            items.clear();

            if (Util.isNotEmpty(models)) {
                long maxDate = 0;
                long minDate = 0;

                for (int i = 0; i < models.size(); i++) {
                    final FengkouFullviewModel dayModel = models.get(i);
                    int blockCount = Util.lengthEx(dayModel.blockInfoList);
                    // A day with no blocks adds no header and no block rows.
                    if (blockCount > 0) {
                        FengkouStrongItem dayItem = new FengkouStrongItem();
                        dayItem.setItemType(1);
                        dayItem.date = dayModel.date;
                        dayItem.price = dayModel.szPrice;
                        dayItem.setChange(dayModel.szChange);
                        // The first day's date becomes minDate and the last day's becomes maxDate;
                        // isFirst is true only on the header of the first day.
                        if (i == 0) {
                            minDate = dayItem.date;
                            dayItem.isFirst = true;
                        } else if (i == models.size() - 1) {
                            maxDate = dayItem.date;
                            dayItem.isFirst = false;
                        } else {
                            dayItem.isFirst = false;
                        }
                        items.add(dayItem);

                        // 连续 colorType 为 1 的板块合并为一行，最多三个
                        for (int j = 0; j < blockCount; ) {
                            // For colorTypes [1,1,1,1,0]: j=0 merges three entries (step 3); j=3
                            // stands alone because the next entry is 0; j=4 stands alone. That
                            // gives three rows.
                            FengkouStrongItem blockItem = new FengkouStrongItem();
                            blockItem.date = dayModel.date;
                            blockItem.setItemType(0);
                            FengkouFullviewModel.BlockInfoList bi1 = dayModel.blockInfoList.get(j);
                            int step = 1; //跳过几个板块继续处理下一组板块
                            FengkouStrongItem.GoodsEntry g = new FengkouStrongItem.GoodsEntry();
                            blockItem.firstBlock = g;
                            g.goods = bi1.bk.localGoods;
                            g.colorType = bi1.colorType;

                            // Only an entry with colorType 1 starts a merge, so an entry of any
                            // other type always gets its own row, even when 1s follow it.
                            if (g.colorType == 1 && j + 1 < blockCount) {
                                FengkouFullviewModel.BlockInfoList bi2 = dayModel.blockInfoList.get(j + 1);
                                if (bi2.colorType == 1) {
                                    FengkouStrongItem.GoodsEntry g2 = new FengkouStrongItem.GoodsEntry();
                                    blockItem.secondBlock = g2;
                                    g2.goods = bi2.bk.localGoods;
                                    g2.colorType = bi2.colorType;
                                    step = 2;

                                    if (j + 2 < blockCount) {
                                        FengkouFullviewModel.BlockInfoList bi3 = dayModel.blockInfoList.get(j + 2);
                                        if (bi3.colorType == 1) {
                                            FengkouStrongItem.GoodsEntry g3 = new FengkouStrongItem.GoodsEntry();
                                            blockItem.thirdBlock = g3;
                                            g3.goods = bi3.bk.localGoods;
                                            g3.colorType = bi3.colorType;

                                            step = 3;
                                        }
                                    }
                                }
                            }

                            // step is at least 1, so j always moves forward and the loop ends.
                            j += step;

                            items.add(blockItem);
                        }
                    }

                }

                updateRangeText(maxDate, minDate);
            }
            apiResult.state = LoadState.SUCCESS;
        }
        return apiResult;
    }

    private void updateRangeText(long maxDate, long minDate) {
        String maxStr = DateUtils.formatInfoDate(maxDate, DateUtils.mFormatDayM_D);
        String minStr = DateUtils.formatInfoDate(minDate, DateUtils.mFormatDayM_D);

        // Shows the later date first, then the earlier one, with "--" as the default for each end.
        String finalStr = MessageFormat.format("{0} 到 {1}",
                AppContextHolder.valueOrDefault(maxStr, "--"),
                AppContextHolder.valueOrDefault(minStr, "--"));
        rangeText.set(finalStr);
    }

    /**
     * requestWithTagThird is tagged with the app's request tag. A response whose result code is 0
     * yields its detail list; any other response yields null.
     */
    public void loadData(Observer<ApiResult> apiResultObserver) {
        String sign = AppContextHolder.getRequestTag();
        requestWithTagThird(buildRequest(), sign)
                .observeOn(Schedulers.io())
                .flatMap(resp -> Util.parseWebResponse(resp, FengkouFullviewResponse.class))
                .map(response -> response != null && response.result.code == 0 ? response.detail : null)
                .observeOn(AndroidSchedulers.mainThread())
                .map(models -> parseModels(models))
                .subscribe(apiResultObserver);
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void initData() {
        loadingFlag = new ObservableBoolean(false);
        // The placeholder uses the same "to" format that updateRangeText produces.
        rangeText = new ObservableField<>("-- 到 --");

        items = new ArrayList<>();
        adapter = new FengkouFullviewAdapter(items);
    }
}
