/*
 * Holds the rows of the import screen and turns the user's selection into one of several watchlist
 * actions, picked by importType. importData routes type 2 to a merge of the selected goods with
 * the local default group, which is pushed to the server. Every other type goes to importSelected,
 * which adds ids to the default group, adds holdings to it, or opens a group picker. initData must
 * run before any method that touches items or adapter, since it creates both. Results reach the
 * caller's Observer as an ApiResult whose code 0 marks success.
 */
package cn.galvizo.acg.act.market.option.importimage;

import android.app.Activity;
import android.view.Gravity;

import androidx.annotation.MainThread;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.option.OptionGroupPop;
import cn.galvizo.acg.act.market.option.OptionWatchlistManager;
import cn.galvizo.acg.act.market.option.hold.HoldPosition;
import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.uibase.BaseViewModel;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class OptionImportPresenter extends BaseViewModel {

    // 1：添加到默认自选；2：合并同步到服务器；5：持仓导入；其他：选择分组添加
    public int importType;

    public List<OptionImportListAdapter.ImportItem> items;
    public OptionImportListAdapter adapter;

    // -------------------------------------------------------------------
    // 添加到自选
    // -------------------------------------------------------------------

    private void importSelected(final Activity activity, final Observer<ApiResult> callback) {
        OptionGoodsManager goodsManager = OptionGoodsManager.getInstance();
        List<Integer> goodsIds = new ArrayList<>();
        // For holdings (type 5), only ids not already in the local watchlist are collected, so
        // duplicates are skipped; for goods, every selected id is taken.
        if (importType == 5) {
            List<HoldPosition> holdPositionList = getSelectedHolds();
            for (HoldPosition item : holdPositionList) {
                if (!goodsManager.containsGoods(item.getGoodsId())) {
                    goodsIds.add(item.getGoodsId());
                }
            }
        } else {
            List<Goods> goodsList = getSelectedGoods();
            for (Goods goods : goodsList) {
                goodsIds.add(goods.getGoodsId());
            }
        }
        if (importType == 1) {
            addGoodsToOptional(goodsIds, 0).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } else if (importType == 5) {
            // If every selected holding is already watched, success is reported at once with no
            // request.
            if (goodsIds.size() == 0) {
                callback.onNext(new ApiResult(0));
                callback.onComplete();
            } else {
                List<Goods> goodsList = new ArrayList<>();
                for (int goodsId : goodsIds) {
                    goodsList.add(new Goods(goodsId));
                }
                // Group 0 is the same group that type 1 targets through addGoodsToOptional.
                OptionWatchlistManager.addGoodsList(AppContextHolder.getKey(), 0L, goodsList, new OptionWatchlistManager.WatchlistCallback() {
                    @Override
                    public void onFail() {
                        DialogHelper.showToast("持仓加入自选时失败");
                    }

                    @Override
                    public void onSuccess() {
                        Observable.just(new ApiResult(0)).subscribe(callback);
                    }
                }, null);
            }
        } else {
            // Other types let the user pick groups; GroupPickCallback fans the ids out to them and
            // reports to callback.
            new OptionGroupPop(activity)
                    .setListener(new GroupPickCallback(this, goodsIds, callback))
                    .setPopupGravity(Gravity.BOTTOM)
                    .showPopupWindow();
        }
    }

    /**
     * 其实是合并
     */
    private void syncMergedGoods(final Activity activity, final Observer<ApiResult> callback) {
        // Merges the selected codes with the local default-group codes and forces them onto the
        // server. On code 0 the current uid plus a '|' is appended to a stored list, so an empty
        // value becomes e.g. '123|', and then the optional data is synced again.
        String key = AppContextHolder.getKey();

        // 截图的代码，并上本地原来的自选，强制同步到服务器
        OptionWatchlistManager.setMergeCodeList(true, getGoodsIdsForSync(), key)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(rst -> {
                    if (rst.code == 0) {
                        //记录哪些用户进行过自选合并操作
                        //具体格式：uid1|uid2|uid3|......
                        String userListWhichMergeSuccess =
                                Util.getDBHelper().getString("key_merged_optional_goods_user_list", "");
                        userListWhichMergeSuccess += UserManager.getInstance().getUid() + "|";
                        Util.getDBHelper().putString("key_merged_optional_goods_user_list", userListWhichMergeSuccess);
                        return LoginManager.syncOptionalData();
                    } else {
                        DialogHelper.showToast("同步失败");
                        return Observable.just(rst);
                    }
                }).doOnNext(rst -> {
            // Marks the sync done only when the final result, from the re-sync or from the failed
            // merge, carries code 0.
            if (rst.code == 0) OptionGoodsManager.getInstance().setSyncSuccess(true);
        }).doOnError(t -> DialogHelper.showToast("同步失败"))
                .subscribe(callback);
    }

    /**
     * Parses a JSON array of integer ids and loads the matching goods from the local database on
     * subscription; a parse or load error is printed and passed to onError.
     */
    public static Observable<List<Goods>> loadGoodsFromJson(String json) {
        return Observable.create(e -> {
            try {
                e.onNext(DbHelperHolder.getInstance().getHelper().loadGoodsArray(
                        JSON.parseArray(json).toArray(new Integer[]{})));
                e.onComplete();
            } catch (Exception ex) {
                ex.printStackTrace();
                e.onError(ex);
            }
        });
    }

    /**
     * Sends ids to group 0 with the given mode and, on code 0, also adds them to the local cache
     * so the local list matches the server. Code -2 shows the server message alone, and other
     * codes prefix it with a failure text.
     */
    private Observable<ApiResult> addGoodsToOptional(final List<Integer> mGoodsIds, final int mode) {
        return OptionWatchlistManager.setGroupGoodsForId(AppContextHolder.getKey(),
                0L, mGoodsIds, mode).observeOn(AndroidSchedulers.mainThread()).doOnNext(rst -> {
            if (rst.code == 0) {
                OptionGoodsManager.getInstance().addGoodsIds(0L, mGoodsIds);
            } else if (rst.code == -2) {
                DialogHelper.showToast(rst.message);
            } else {
                DialogHelper.showToast("添加自选失败!" + rst.message);
            }
        }).doOnError(t -> {
            DialogHelper.showToast("添加失败");
        });
    }

    public void syncFromServer(Observer<ApiResult> callback) {
        // Same merge call as syncMergedGoods, but with false and no ids.
        OptionWatchlistManager.setMergeCodeList(false, null, AppContextHolder.getKey())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public List<Goods> getSelectedGoods() {
        List<Goods> selectedGoods = new ArrayList<>();
        // Null items yields an empty list. A checked holding row adds a null entry here, since
        // holding items leave goods unset.
        if (items != null) {
            for (OptionImportListAdapter.ImportItem item : items) {
                if (item.checked) {
                    selectedGoods.add(item.goods);
                }
            }
        }
        return selectedGoods;
    }

    public List<HoldPosition> getSelectedHolds() {
        List<HoldPosition> selectedHolds = new ArrayList<>();
        if (items != null) {
            for (OptionImportListAdapter.ImportItem item : items) {
                if (item.checked) {
                    selectedHolds.add(item.holdItem);
                }
            }
        }
        return selectedHolds;
    }

    /**
     * Builds the merged id array: selected goods already in the local default group are dropped,
     * then the whole local group is appended. Example: selected 1,2,3 and local 2,5 give 1,3,2,5.
     * With no local goods, the selection is used as is.
     */
    public int[] getGoodsIdsForSync() {
        List<Goods> goodsesSel = getSelectedGoods();      //获取到已选的商品数据
        List<Goods> goodsesAll = OptionGoodsManager.getInstance().getGroupGoods(0L);  //本地原有的自选商品
        if (Util.isNotEmpty(goodsesAll)) {
            ListIterator<Goods> iterator = goodsesSel.listIterator();
            while (iterator.hasNext()) {
                Goods g1 = iterator.next();
                for (Goods g2 : goodsesAll) {
                    if (g2.getGoodsId() == g1.getGoodsId()) {
                        iterator.remove();  // 移除匹配的商品
                        break;
                    }
                }
            }
            goodsesSel.addAll(goodsesAll);
        }
        int[] goodsIds = new int[goodsesSel.size()];
        for (int i = 0; i < goodsIds.length; i++) {
            goodsIds[i] = goodsesSel.get(i).getGoodsId();
        }
        return goodsIds;
    }


    /**
     * Upserts the selected holdings and emits their count on success or -1 on failure; on a
     * positive count, each holding is also passed to addHold with the flag true.
     */
    public Observable<Integer> importHolds() {
        List<HoldPosition> insertingItems = getSelectedHolds();
        return HoldRepository.upsertPositionRange(insertingItems).observeOn(AndroidSchedulers.mainThread()).map(rst -> {
            if (rst) {
                return insertingItems.size();
            }
            return -1;
        }).doOnNext(status -> {
            if (status > 0) {
                for (HoldPosition item : insertingItems) {
                    HoldRepository.getInstance().addHold(item, true);
                }
            }
        });
    }

    public void importData(final Activity activity, final Observer<ApiResult> callback) {
        if (importType == 2) {
            //同步到服务器
            syncMergedGoods(activity, callback);
        } else {
            //添加到自选
            importSelected(activity, callback);
        }
    }

    public boolean isAllSelected() {
        List<Goods> selectedGoods = getSelectedGoods();
        // getSelectedGoods adds an entry for every checked row, so this is true when every row is
        // checked, whatever its type.
        return items.size() == selectedGoods.size();
    }

    public void selectAll() {
        for (OptionImportListAdapter.ImportItem item : items) {
            item.checked = true;
        }
        // notifyDataSetChanged rebinds every row so the checkboxes follow the new flags.
        adapter.notifyDataSetChanged();
    }

    public void deselectAll() {
        for (OptionImportListAdapter.ImportItem item : items) {
            item.checked = false;
        }
        adapter.notifyDataSetChanged();
    }

    @MainThread
    public void setHoldItems(List<HoldPosition> goodsList, OptionImportListAct optionImportListAct) {
        List<OptionImportListAdapter.ImportItem> itemList = new ArrayList<>();
        for (HoldPosition item : goodsList) {
            itemList.add(new OptionImportListAdapter.ImportItem(item));
        }
        // The list is cleared and refilled in place because the adapter was built on this same
        // list object in initData; assigning a new list to the field would leave the adapter on
        // the old one.
        items.clear();
        items.addAll(itemList);
        adapter.notifyDataSetChanged();
    }
    @MainThread
    public void setGoodsItems(List<Goods> goodsList, OptionImportListAct optionImportListAct) {
        List<OptionImportListAdapter.ImportItem> itemList = new ArrayList<>();
        for (Goods item : goodsList) {
            itemList.add(new OptionImportListAdapter.ImportItem(item));
        }
        items.clear();
        items.addAll(itemList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        items = new ArrayList<>();
        adapter = new OptionImportListAdapter(items);
    }
}
