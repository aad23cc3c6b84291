/*
 * Loads the funds that hold one stock and keeps them sorted for the list screen. initData must run
 * first: it creates the observable flags, the fund list, an adapter over that same list, and the
 * field models with their names. requestHeavyFunds posts the stock id and parses the reply on an
 * io thread. Back on the main thread it replaces the list, re-applies the current sort and clears
 * loading. sortBy stores an order code and field, and later reloads reuse them.
 */
package cn.galvizo.acg.act.quote.zcjj;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import cn.galvizo.acg.act.fund.my.FundOptionItem;
import cn.galvizo.acg.act.market.listmore.FieldKeyHelper;
import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.webapi.financial.HeavyFundResponse;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.comparator.GoodsSortComparator;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HeavyFundViewModel extends BaseViewModel {

    public ObservableBoolean loading;
    public ObservableList<FundOptionItem> fundList;
    public FundOptionAdapter adapter;
    public ObservableInt state;
    public int goodsId;
    public String goodsName;

    private List<FieldModel> fieldModels;
    private List<String> fieldNames;
    private int sortOrder;
    private FieldModel sortField;


    /**
     * Builds every row before touching fundList, then clears and refills it; a null or empty
     * detail leaves the list empty. Each row is given the shared field models.
     */
    private void onFundsLoaded(HeavyFundResponse response) throws Exception {
        List<FundOptionItem> items = new ArrayList<>();
        if (Util.isNotEmpty(response.detail)) {
            for (FundListItem fund : response.detail) {
                items.add(new FundOptionItem(fund, fund.toGoods(), fieldModels));
            }
        }
        fundList.clear();
        fundList.addAll(items);
        // Re-sorting here keeps the user's chosen order after a reload, and sortList also notifies
        // the adapter.
        sortList();
    }

    /**
     * Only the loading flag is cleared here; doOnError does not swallow the error, so it still
     * reaches the observer passed in.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        loading.set(false);
    }

    private void onLoadComplete() throws Exception {
        loading.set(false);
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public List<FieldModel> getFieldModels() {
        return fieldModels;
    }

    /**
     * The observer only gets the stream's outcome; the list and loading updates happen in the
     * side-effect steps whatever the observer does.
     */
    public void requestHeavyFunds(Observer observer) {
        HttpRequest<JSONObject> request = new HttpRequest<>();
        request.setPath("Fund/Fund/HeavyFund");

        JSONObject requestBody = new JSONObject();
        requestBody.put("stockId", goodsId);
        request.setJsonBody(requestBody.toString());

        // Set before subscribing; onLoadError or onLoadComplete clears it.
        loading.set(true);
        // Parsing runs on an io thread; the steps that change observable fields and notify the
        // adapter are switched to the main thread first.
        requestWithTagThird(request, AppContextHolder.getContext())
                .observeOn(Schedulers.io())
                .flatMap(res -> Util.parseWebResponse(res, HeavyFundResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(qdiiListResponse -> onFundsLoaded(qdiiListResponse))
                .doOnError(t -> onLoadError(t))
                .doOnComplete(() -> onLoadComplete())
                .subscribe(observer);
    }

    /**
     * Sorts fundList in place, which is also the adapter's list. It notifies the adapter even when
     * the list is empty or no sort is set.
     */
    public void sortList() {
        if (Util.isNotEmpty(fundList)) {
            // 4 means no sorting, 1 ascending, anything else descending
            if (sortField != null && sortOrder != 4) {
                // Example: sortOrder 1 gives order 1, and sortOrder 2 gives -1 for a descending
                // comparator.
                int order = sortOrder == 1 ? 1 : -1;
                GoodsSortComparator comparator = new GoodsSortComparator(sortField, order);

                Collections.sort(fundList, comparator);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setState(int state) {
        // State 3 is sticky: once it is set, setState never replaces it. A value equal to the
        // current one is skipped, so no change is signalled.
        if (this.state.get() != 3 && this.state.get() != state) {
            this.state.set(state);
        }
    }

    /**
     * order is a sort code, not a column index. It is stored with the field so that onFundsLoaded
     * re-applies it after each load.
     */
    public void sortBy(int order, FieldModel field) {
        this.sortOrder = order;
        this.sortField = field;

        sortList();
    }

    @Override
    public void initData() {
        loading = new ObservableBoolean(true);
        fundList = new ObservableArrayList<>();
        // The adapter wraps fundList itself. Base column example: screen width 1080 and item width
        // 240 give (1080 - 240) / 2 = 420.
        adapter = new FundOptionAdapter(fundList, (DataModule.SCREEN_WIDTH - FundOptionAdapter.itemWidth) / 2, 1);
        // Starts at 2, the same value the activity sets when the list reaches its start edge.
        state = new ObservableInt(2);

        String[] keys = FieldKeyHelper.getFieldKeys(158);
        fieldNames = new ArrayList<>(keys.length);
        fieldModels = new ArrayList<>(keys.length);
        // fieldNames is filled in fieldModels order, so index i refers to the same field in both
        // lists, and the sort header depends on that.
        fieldModels.addAll(FieldKeyHelper.toFieldModels(Arrays.asList(keys)));
        for (int i = 0; i < fieldModels.size(); i++) {
            fieldNames.add(fieldModels.get(i).getName());
        }
    }
}
