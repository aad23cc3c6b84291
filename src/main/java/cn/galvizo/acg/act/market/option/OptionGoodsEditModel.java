/*
 * View model for editing one watchlist group or the fund watchlist: it loads rows into goodsList,
 * lets the user select, delete and drag-reorder them, and saves the result. initData must run
 * first, because it builds groupId from the bundle, then the list and the adapter, and then calls
 * loadGoods. loadGoods stores a digest of the loaded id order in originalIds. saveSelection and
 * submitAdd compare a fresh digest against it to skip unchanged saves, and they replace it after
 * saving. Results reach the caller as integer codes on an Observer.
 */
package cn.galvizo.acg.act.market.option;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.recyclerview.widget.RecyclerView;

import app.account.api.FundHelper;
import app.account.api.FundListStore;
import app.dialog.DialogHelper;

import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.log.Logger;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import cn.galvizo.emstock.R;

/**
 * 支持自选的移动
 */
public class OptionGoodsEditModel extends BaseViewModel {
    /**
     * Rows in display order, handed to the adapter in initData; deletions and reloads change this
     * list in place and then notify the adapter.
     */
    public ObservableArrayList<OptionEditItem> goodsList;
    public OptionGoodsEditAdapter adapter;
    /**
     * 0 when no row is selected or the list is empty, 1 when some rows are selected, 2 when all
     * are; updateSelectAll keeps it current.
     */
    public ObservableInt selectAllState;
    /**
     * -1 selects the fund watchlist and 0 or above a regular group; it is read from
     * key_init_select_groupid and defaults to 0.
     */
    public ObservableLong groupId;
    /**
     * 当前组的ID列表，作为判断是否改动的Key
     */
    public String originalIds;

    public OptionGoodsEditModel(@Nullable Bundle bundle) {
        super(bundle);
    }

    @Override
    public void initData() {
        groupId = new ObservableLong(getBundle().getLong("key_init_select_groupid", 0L));
        selectAllState = new ObservableInt(0);
        goodsList = new ObservableArrayList<>();
        adapter = new OptionGoodsEditAdapter(goodsList);
        // The listener only logs and records an analytics event on drop and never touches
        // originalIds; saveSelection detects a changed order later by comparing digests.
        adapter.setOnItemDragListener(new OnItemDragListener() {

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Logger.log("sky option manage-> dragstart:" + pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                Logger.log("sky option manage-> moving from:" + from + ", to:" + to);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Logger.log("sky option manage-> dragend:" + pos);
                logItems();
                // 埋点：拖拽排序
                AnalysisUtil.addEventRecord(EventId.getInstance().OptionalEdit_DragItem, PageId.getInstance().Optional_Edit, AnalysisUtil.getJsonString());
            }

        });

        loadGoods();
    }

    @Override
    public void onInitialized() {
    }

    /**
     * Maps the special ids to fixed labels, -1 to the fund watchlist and -2 to holdings, and looks
     * any other id up in OptionGoodsManager.
     */
    public static String getGroupName(long optionIndex) {
        if (optionIndex == -1L) {
            return "自选基金";
        } else if (optionIndex == -2L) {
            return "持仓";
        } else {
            OptionGroup group = OptionGoodsManager.getInstance().findGroup(optionIndex);
            return group.groupName;
        }
    }

    /**
     * Concatenates each row's goods id in list order and hashes the string, so the key follows
     * both membership and order; an empty list yields an empty string instead of a digest.
     */
    private String buildIdsString() {
        StringBuffer sb = new StringBuffer();
        if (goodsList != null && goodsList.size() > 0) {
            for (OptionEditItem item : goodsList) {
                sb.append(item.goods.getGoodsId());
            }
            return HashUtils.digest(sb.toString());
        } else {
            return "";
        }
    }

    private void logItems() {
        for (OptionEditItem item : goodsList) {
            Logger.log("sky option manage item:" + item.goods.getName());
        }
    }

    /**
     * Counts selected rows to pick the tri-state. For example, 3 rows with 2 selected gives 1, all
     * 3 selected gives 2, and none gives 0. An empty list is forced to 0 so it never reports all
     * selected.
     */
    public void updateSelectAll() {
        int total = goodsList.size();
        if (total == 0) {
            selectAllState.set(0);
            return;
        }
        int count = 0;
        for (OptionEditItem tp : goodsList) {
            if (tp.selected.get()) {
                count++;
            }
        }
        if (count == total) {
            selectAllState.set(2);
        } else if (count == 0) {
            selectAllState.set(0);
        } else {
            selectAllState.set(1);
        }
    }

    /**
     * Flips one row's flag and then refreshes the tri-state; pos must be a valid index into
     * goodsList.
     */
    public void toggleItem(int pos) {
        boolean oldState = goodsList.get(pos).selected.get();
        goodsList.get(pos).selected.set(!oldState);
        updateSelectAll();
    }

    public void onBatchAction(View view) {
        switch (view.getId()) {
            case R.id.selectallbtn:
                // Works as a toggle: when every row is already selected (state 2) all rows are
                // cleared; otherwise, including the partly selected state 1, all rows become
                // selected.
                boolean selectState = selectAllState.get() == 2;
                for (OptionEditItem tp : goodsList) {
                    tp.selected.set(!selectState);
                }
                updateSelectAll();
                break;

            case R.id.option_delete_btn:
                // Removes through the iterator so deleting while walking the list neither skips
                // rows nor throws; afterwards the adapter is refreshed as a whole and the
                // tri-state drops to 0 because the selected rows are gone.
                Iterator<OptionEditItem> iterator = goodsList.iterator();
                while (iterator.hasNext()) {
                    OptionEditItem item = iterator.next();
                    if (item.selected.get()) {
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
                updateSelectAll();
                break;
        }
    }

    public void loadGoods() {
        List<OptionEditItem> goodsTemps = new ArrayList<>();
        // Group ids of 0 or above copy that group's goods via createSimple; -1 converts
        // FundListStore items with itemType 1; any other id leaves the list empty.
        if (groupId.get() >= 0) {
            List<Goods> sources = OptionGoodsManager.getInstance().getGroupGoods(groupId.get());
            // Refreshes name, code, exchange and category on the source Goods from the local
            // database, matched by goods id; ids the database lacks keep their current values.
            Observable.fromIterable(sources)
                    .map(item -> item.getGoodsId())
                    .toList()
                    .map(ids -> DbHelperHolder.getInstance().getHelper().queryGoodsByIds(ids))
                    .flatMap(list -> Observable.fromIterable(list).toMap(item -> item.getGoodsId()))
                    .subscribe(map -> {
                        for (Goods goods : sources) {
                            Goods sub = map.get(goods.getGoodsId());
                            if (sub != null) {
                                goods.goodsName.set(sub.goodsName.get());
                                goods.goodsCode.set(sub.goodsCode.get());
                                goods.setExchange(sub.getExchange());
                                goods.setCategory(sub.getCategory());
                            }
                        }
                    });
            for (Goods item : sources) {
                OptionEditItem tp = new OptionEditItem();
                tp.goods = item.createSimple();
                tp.selected.set(false);
                goodsTemps.add(tp);
            }
        } else if (groupId.get() == -1) {
            for (FundListItem item : FundListStore.getInstance().getItems()) {
                OptionEditItem tp = new OptionEditItem();
                tp.goods = item.toGoods();
                tp.selected.set(false);
                tp.itemType = 1;
                goodsTemps.add(tp);
            }
        }

        // Rows are swapped in with clear then addAll only after all of them are built.
        goodsList.clear();
        goodsList.addAll(goodsTemps);
        adapter.notifyDataSetChanged();

        // The baseline is taken after the reload, so the loaded order counts as unchanged until
        // the user edits it.
        originalIds = buildIdsString();
    }

    /**
     * 保存最新自选顺序到服务器
     */
    public void saveSelection(Observer<Integer> observer) {
        String newIds = buildIdsString();
        if (newIds == null || newIds.equals(originalIds)) {
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            return;
        }

        // 获得新的code列表
        List<Integer> goodsIds = new ArrayList<>(goodsList.size());
        for (OptionEditItem item : goodsList) {
            goodsIds.add(item.goods.getGoodsId());
        }

        String requestTag = AppContextHolder.generateTag();

        // Without a successful sync, the new order is written straight into the manager's cached
        // group and the baseline is advanced, with no server call.
        if (!OptionGoodsManager.getInstance().isSyncSuccess()) {
            // 追加修改到缓存数据
            OptionGoodsManager.getInstance().clearGroup(groupId.get());
            OptionGoodsManager.getInstance().addGoodsIds(groupId.get(), goodsIds);
            originalIds = newIds;

            Observable.just(3)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            return;
        }

        if (UserManager.getInstance().hasLoginType()) {
            // 999 is pushed synchronously on the calling thread, so the caller can react before
            // the network result arrives.
            observer.onNext(999);

            // Goods ids are sent in their current list order; the map step runs on the main
            // thread, where onSaveResponse updates the cache.
            OptionWatchlistManager.setGroupGoodsForId(requestTag, groupId.get(), goodsIds, 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(data -> onSaveResponse(goodsIds, newIds, data))
                    .subscribe(observer);

        } else {
            DialogHelper.showToast(ResUtil.getRString(R.string.op_loginfirst_tips));
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * Only server code 0 rewrites the cached group and moves the baseline; any other code leaves
     * both unchanged, so a retry still sees the change, and maps to -1.
     */
    private Integer onSaveResponse(List<Integer> source, String newIds, ApiResult data) throws Exception {
        if (data.code == 0) {
            // 追加修改到缓存数据
            OptionGoodsManager.getInstance().clearGroup(groupId.get());
            OptionGoodsManager.getInstance().addGoodsIds(groupId.get(), source);

            originalIds = newIds;
        }

        return data.code == 0 ? 2 : -1;
    }

    /**
     * 删除列表中已移除的自选基金
     */
    public void submitAdd(Observer<Integer> observer) {
        String newIds = buildIdsString();
        if (newIds == null || newIds.equals(originalIds)) {
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            return;
        }

        if (UserManager.getInstance().hasLoginType()) {
            observer.onNext(999);

            List<FundListItem> items = FundListStore.getInstance().getItems();
            // Sized as the stored count minus the kept rows. For example, 5 stored funds and 3
            // kept rows give 2 slots, one for each row deleted since loadGoods built goodsList
            // from the same store.
            long[] delList = new long[items.size() - goodsList.size()];
            int index = 0;
            // For each stored fund, a linear scan of goodsList decides whether it was kept; fund
            // ids with no match fill delList in store order.
            for (FundListItem item : items) {
                boolean selected = false;
                for (OptionEditItem tp : goodsList) {
                    if (tp.goods.getGoodsId() == item.fundId) {
                        selected = true;
                        break;
                    }
                }
                if (!selected) {
                    delList[index] = item.fundId;
                    index++;
                }
            }
            // Stream errors become -1 through onErrorReturn; otherwise resolveSaveResult maps true
            // to 2 and false to -1.
            FundHelper.removeFavorites(delList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(data -> resolveSaveResult(newIds, data))
                    .onErrorReturn(error -> -1)
                    .subscribe(observer);
        } else {
            DialogHelper.showToast(ResUtil.getRString(R.string.op_loginfirst_tips));
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * Advances the baseline for both true and false, so an unchanged list afterwards reports 1.
     */
    private Integer resolveSaveResult(String newIds, Boolean data) throws Exception {
        int code = data ? 2 : -1;
        originalIds = newIds;

        return code;
    }
}
