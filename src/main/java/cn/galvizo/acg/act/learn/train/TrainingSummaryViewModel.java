/*
 * Shows a user's trainings for one module. requestSummary fetches the summary for selectedModule,
 * parses each history item's stock info into a Goods and refreshes its quote fields. It then
 * stores the summary and fills the adapter through applyFilter. setFilterType narrows the adapter
 * to one item type, and the empty flag tracks whether anything is shown. requestModules and
 * setModules fill the module list, and selectModule and selectModuleById change the selection by
 * module id. A module must be selected before requestSummary or sellStock.
 */
package cn.galvizo.acg.act.learn.train;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.learn.TrainRetResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingItem;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingModule;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingModuleResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.TrainingSummaryResponse;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.GoodsUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrainingSummaryViewModel extends BaseViewModel {
    /**
     * Filter value that keeps every item; any other value keeps only items whose type equals it.
     */
    public static int ALL_TYPES = -1;
    public List<TrainingModule> modules;
    public ObservableField<TrainingSummaryResponse.TrainingSummary> summary;
    public ObservableField<TrainingModule> selectedModule;
    public TrainSummaryAdapter adapter;
    /**
     * Quote field ids fetched for the goods of history items, both on load and in
     * refreshGoodsInfo.
     */
    private final int[] fieldIds = new int[]{1, 0, 84, 85, 107, 6};
    /**
     * initData sets this to 0, not ALL_TYPES, so until setFilterType is called only items of type
     * 0 are shown.
     */
    private int filterType;
    public ObservableBoolean empty;

    /**
     * Each history item gets its own Goods, then one batched quote update runs that emits the same
     * result object. An empty history skips the quote call and emits the result as is. The request
     * id is the current time in milliseconds.
     */
    private Observable<TrainingSummaryResponse> fetchGoodsForHistory(TrainingSummaryResponse result) throws Exception {
        List<Goods> goodsList = new ArrayList<>();
        if (Util.isNotEmpty(result.detail.history)) {
            for (TrainingItem item : result.detail.history) {
                item.goods = GoodsUtil.parseStockInfo(item.stockInfo);
                goodsList.add(item.goods);
            }
            return GoodsUtil.updateGoodsInfo(
                    this, goodsList, fieldIds,
                    System.currentTimeMillis() + "", result);
        } else {
            return Observable.just(result);
        }
    }

    private void onSummaryLoaded(TrainingSummaryResponse result) throws Exception {
        summary.set(result.detail);
        // The filter is reapplied on every load, so the adapter always reflects the new history
        // under the current filterType.
        applyFilter();
    }

    /**
     * Only replaces the list; the selected module is left unchanged.
     */
    private void onModulesLoaded(TrainingModuleResponse serverDatas) throws Exception {
        modules.clear();
        modules.addAll(serverDatas.detail);
    }

    /**
     * The emitted list is not read; each item currently in the adapter recomputes its observable
     * data.
     */
    private void refreshItems(List result) throws Exception {
        List<TrainingItem> lists = adapter.getData();
        for (TrainingItem item : lists) {
            item.updateObData();
        }
    }

    private void applyFilter() {
        // Does nothing before a summary with history has loaded, so the adapter keeps its previous
        // contents.
        if (summary.get() == null || summary.get().history == null) return;
        List<TrainingItem> filteredList = new ArrayList<>();
        for (TrainingItem item : summary.get().history) {
            if (filterType == ALL_TYPES) {
                filteredList.add(item);
            } else if (item.type == filterType) {
                filteredList.add(item);
            }
        }
        // The adapter's own list is cleared and refilled in place; no new list is handed to it.
        adapter.getData().clear();
        adapter.getData().addAll(filteredList);
        adapter.requestRefresh();
        adapter.notifyDataSetChanged();
        // empty is true when no item passes the filter, including when the history itself is
        // empty.
        empty.set(Util.isEmpty(filteredList));
    }

    public void setFilterType(int type) {
        filterType = type;
        applyFilter();
    }

    /**
     * Selects the given module.
     *
     * @param module module to select
     * @return whether the selection changed
     */
    public boolean selectModule(TrainingModule module) {
        // Modules match by moduleId, not reference, so re-selecting an equal module returns false
        // and leaves the field untouched.
        if (selectedModule.get() != null && selectedModule.get().moduleId == module.moduleId)
            return false;
        selectedModule.set(module);
        return true;
    }

    public boolean selectModuleById(int id){
        // Returns false for an empty list, an unknown id, or an id that is already selected.
        if(Util.isEmpty(modules)) return false;
        for(TrainingModule module : modules){
            if(module.moduleId == id){
                return selectModule(module);
            }
        }
        return false;
    }

    public void requestSummary(Observer<TrainingSummaryResponse> observer) {
        // Returns without notifying the observer when no module is selected.
        if (selectedModule.get() == null) return;

        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Learning/TrainingSummary");
        JSONObject jsonReq = new JSONObject();
        jsonReq.put("moduleId", selectedModule.get().moduleId);
        request.setJsonBody(jsonReq.toJSONString());
        String requestId = AppContextHolder.generateRequestId();
        // Parsing and the goods fetch run on an io thread. onSummaryLoaded runs on the main thread
        // before the observer's onNext.
        requestWithTagThird(request, requestId).observeOn(Schedulers.io()).flatMap(webResponse -> {
            return Util.parseWebResponse(webResponse, TrainingSummaryResponse.class);
        }).flatMap(current -> {
            return fetchGoodsForHistory(current);
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(result -> {
            onSummaryLoaded(result);
        }).subscribe(observer);
    }

    public void requestModules(Observer<TrainingModuleResponse> observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Learning/TrainingModule");
        request.setJsonBody("");
        String requestId = AppContextHolder.generateRequestId();
        requestWithTagThird(request, requestId).observeOn(Schedulers.io()).flatMap(webResponse -> {
            return Util.parseWebResponse(webResponse, TrainingModuleResponse.class);
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(ret -> {
            onModulesLoaded(ret);
        }).subscribe(observer);
    }

    public void sellStock(TrainingItem item, long price, Observer<TrainRetResponse> observer) {
        HttpRequest request = new HttpRequest();
        request.setProtocolId("SmartInvestment/Learning/SellStock");
        JSONObject jsonReq = new JSONObject();
        // The request uses the selected module's id, so a module must be selected. The price is
        // passed through as given and no local state is updated afterwards.
        jsonReq.put("moduleId", selectedModule.get().moduleId);
        JSONObject dto = new JSONObject();
        dto.put("TrainingId", item.trainingId);
        dto.put("StockId", item.stockId);
        dto.put("SellPrice", price);
        jsonReq.put("dto", dto);
        request.setJsonBody(jsonReq.toJSONString());
        String requestId = AppContextHolder.generateRequestId();
        requestWithTagThird(request, requestId).observeOn(Schedulers.io()).flatMap(webResponse -> {
            return Util.parseWebResponse(webResponse, TrainRetResponse.class);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void refreshGoodsInfo() {
        // Refreshes only the items currently shown by the filter, not the whole history.
        if (Util.isEmpty(adapter.getData())) return;
        List<Goods> goodsList = new ArrayList<>();
        for (TrainingItem item : adapter.getData()) {
            goodsList.add(item.goods);
        }
        String requestId = AppContextHolder.generateRequestId();
        GoodsUtil.updateGoodsInfo(
                this, goodsList, fieldIds, requestId
        ).observeOn(AndroidSchedulers.mainThread()).doOnNext(result -> {
            // The result goes to refreshItems and nothing else, since NoopObserver is the
            // subscriber.
            refreshItems(result);
        }).subscribe(new NoopObserver());
    }

    public void setModules(List<TrainingModule> modules, int moduleId){
        // An empty or null list keeps the existing modules, but the id is still looked up against
        // them.
        if(Util.isNotEmpty(modules)){
            this.modules.clear();
            this.modules.addAll(modules);
        }
        selectModuleById(moduleId);
    }

    @Override
    public void initData() {
        adapter = new TrainSummaryAdapter(new ArrayList<TrainingItem>());
        summary = new ObservableField<>();
        modules = new ArrayList<>();
        selectedModule = new ObservableField<>();
        empty = new ObservableBoolean(true);
        // filterType starts at 0, and empty starts true until a summary is applied.
        filterType = 0;
    }
}
