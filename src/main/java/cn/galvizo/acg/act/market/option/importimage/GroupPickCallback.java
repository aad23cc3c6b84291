/*
 * Handles the group picker's confirmation by sending the same goods list to every chosen group,
 * one add request per group, each with a BatchAddCallback that updates successCount and failCount
 * here. When all replies are in, the result is checked on the main thread after a short delay. The
 * observer then gets a code-0 ApiResult if at least one group succeeded, or a failure toast is
 * shown if none did.
 */
package cn.galvizo.acg.act.market.option.importimage;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.option.OptionGroupPop;
import cn.galvizo.acg.act.market.option.OptionWatchlistManager;
import cn.galvizo.acg.act.market.option.OptionGroup;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

class GroupPickCallback implements OptionGroupPop.SelectionListener {
    final OptionImportPresenter presenter;
    final List goodsIds;
    final Observer observer;
    int successCount;
    int failCount;

    GroupPickCallback(OptionImportPresenter vm, List ids, Observer callback) {
        presenter = vm;
        goodsIds = ids;
        observer = callback;
        successCount = 0;
        failCount = 0;
    }

    final void notifyWhenDone(int total, Observer<ApiResult> callback) {
        // Defers the check by 100 ms on the Android main thread, so the counter check and the
        // observer call run there.
        AndroidSchedulers.mainThread().scheduleDirect(
                () -> checkDone(total, callback),
                100, TimeUnit.MILLISECONDS);
    }

    private void checkDone(int total, Observer callback) {
        if (successCount + failCount >= total) {
            // Partial success counts as success: with 3 groups, 1 success and 2 failures still
            // emit code 0; only zero successes shows the toast.
            if (successCount > 0) {
                ApiResult rst = new ApiResult();
                rst.code = 0;
                Observable.just(rst).subscribe(callback);
                successCount = 0;
                failCount = 0;
            } else {
                // 全部失败了
                DialogHelper.showToast("添加失败");
            }
        }
    }

    @Override
    public void onConfirm(List<OptionGroup> groups) {
        successCount = 0;
        // 待添加的商品
        List<Goods> goodsList = new ArrayList<>();
        for (Object item : goodsIds) {
            // Each id is cast to int, so goodsIds must hold Integer values.
            goodsList.add(new Goods((int) item));
        }
        // 分别添加到每个分组
        for (OptionGroup item : groups) {
            OptionWatchlistManager.addGoodsList(AppContextHolder.getKey(), item.groupId, goodsList, new BatchAddCallback(this, groups), null);
        }
    }

    @Override
    public void onCancel() { }
}
