/*
 * Holds the selected day, the loading flag and the list adapter for the strategy-hit log screen,
 * and fetches that day's push logs over HTTP. requestLogs sends the date only when it is nonzero
 * and parses the reply on an io thread. Back on the main thread, it drops replies whose date no
 * longer matches and regroups the logs into rows of three for the adapter. When no date was set,
 * the day reported by the server becomes the date.
 */
package cn.galvizo.acg.act.message.optionstrategy;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.protocol.webapi.strategy.ZxgHitStrategyStockLogItemModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.ZxgHitStrategyStockLogResponse;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MsgOptionStrategyModel extends BaseViewModel {
    public ObservableInt date;//yyyyMMdd

    public MsgOptonStrategyAdapter adapter;
    public ObservableBoolean loading;

    /**
     * 0 means no day is known yet and gives an empty string. Any other value, read as yyyyMMdd,
     * becomes yyyy-MM-dd text wrapped in parentheses.
     */
    public String formatDate(int date) {
        if (date == 0) {
            return "";
        } else {
            return DateUtils.convert("" + date, "yyyyMMdd", "(yyyy-MM-dd)");
        }
    }

    @Override
    public void initData() {
        adapter = new MsgOptonStrategyAdapter(new ArrayList<>());
        date = new ObservableInt(0);
        loading = new ObservableBoolean(true);
    }

    public void requestLogs(Observer observer) {
        HttpRequest r = new HttpRequest<>();
        r.setProtocolId("SmartInvestment/StrategyHitZxg/PushLogs");

        // Captured when the request starts so that isCurrentRequest can compare it with the date
        // held when the reply arrives.
        final int requestDate = this.date.get();

        JSONObject bd = new JSONObject();
        if (this.date.get() != 0) {
            bd.put("date", this.date.get());
        }

        r.setJsonBody(bd.toJSONString());
        loading.set(true);
        // The filter runs before renderResponse. With date 0, both sides are still 0 when
        // compared, and only afterwards does renderResponse fill in the server's day. Completion
        // and error both clear loading.
        requestWithTagThird(r, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap(jr -> Util.parseWebResponse(jr, ZxgHitStrategyStockLogResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isCurrentRequest(requestDate, response))
                .doOnNext(response -> renderResponse(response))
                .doOnComplete(() -> hideLoading())
                .doOnError(throwable -> onRequestError(throwable))
                .subscribe(observer);
    }

    public void requestLogsByDate(int date, Observer observer) {
        this.date.set(date);
        requestLogs(observer);
    }

    private void onRequestError(Throwable throwable) throws Exception {
        loading.set(false);
    }

    private boolean isCurrentRequest(int requestDate, ZxgHitStrategyStockLogResponse response) throws Exception {
        return requestDate == this.date.get();
    }

    private void hideLoading() throws Exception {
        loading.set(false);
    }

    /**
     * Worked example: seven logs give rows of 3, 3 and 1. An empty list gives no rows, and the
     * adapter then shows its empty view.
     */
    private void renderResponse(ZxgHitStrategyStockLogResponse response) throws Exception {
        List<List<ZxgHitStrategyStockLogItemModel>> convertData = new ArrayList<>();

        // group the push logs into rows of up to 3 items
        if (Util.isNotEmpty(response.detail.pushLogs)) {
            List<ZxgHitStrategyStockLogItemModel> itemData = new ArrayList<>();
            convertData.add(itemData);
            for (int i = 0; i < response.detail.pushLogs.size(); ++i) {
                ZxgHitStrategyStockLogItemModel item = response.detail.pushLogs.get(i);
                if (itemData.size() < 3) {
                    itemData.add(item);
                } else {
                    itemData = new ArrayList<>();
                    convertData.add(itemData);
                    itemData.add(item);
                }
            }
        }
        if (this.date.get() == 0) {
            this.date.set(Util.parseInt(DateUtils.formatInfoDate(response.detail.date, DateUtils.mFormatDay), 0));
        }
        // The adapter's own list is cleared and refilled in place rather than replaced, then the
        // whole list is redrawn.
        adapter.getData().clear();
        adapter.getData().addAll(convertData);
        adapter.notifyDataSetChanged();
    }
}
