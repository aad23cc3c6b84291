/*
 * Adapts search results into rows of goods, each with a button that adds the item to or removes it
 * from a watchlist. convert binds each row and wires the button to toggleOptional. Funds go
 * through FundHelper and FundListStore; other goods go through OptionGoodsManager and
 * OptionWatchlistManager. The new membership (true means in the list) is reported as a Boolean to
 * an Observer. The field groupId picks the target: 0 is the default group, and -2 is holdings,
 * where removal is suppressed and adds go to group 0. keyword, selectMode and addable are copied
 * into each row's binding, so changes to them only show once rows are rebound.
 */
package cn.galvizo.acg.act.search;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.account.api.FundHelper;
import app.account.api.FundListStore;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.option.OptionHoldSetAct;
import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.OptionWatchlistManager;
import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.helper.trend.RequestBuilder;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemSearchRecyclerviewBinding;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.http.ApiResult;
import cn.galvizo.sky.libs.http.HttpRequest;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索页中列表适配器
 */
public class SeachPageAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    /**
     * Shared with the caller and read with get() on every bind, so a new search term reaches rows
     * only when they are rebound.
     */
    public ObservableField<String> keyword;
    // 0 为默认自选分组，-2 为持仓分组
    public long groupId = 0;
    /**
     * 是否是选择模式
     */
    private boolean selectMode = false;

    /**
     * Passed to every row binding in convert, next to selectMode.
     */
    private boolean addable = false;

    public SeachPageAdapter(List<Goods> data, ObservableField<String> keyword) {
        super(R.layout.item_search_recyclerview, data);
        this.keyword = keyword;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Rows are inflated through data binding so that convert can fetch the binding back from
        // the convert view with DataBindingUtil.getBinding.
        ItemSearchRecyclerviewBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                layoutResId, parent, false);
        return binding.getRoot();

    }

    /**
     * The observer gets the membership after the call: true means in the list. Fund removal maps
     * success through !x, so a removed fund reports false. In the holdings group (-2), items
     * already present are never removed and the observer simply gets true.
     */
    public void toggleOptional(Goods goods, Observer<Boolean> observer) {
        boolean isFund = FundHelper.isFundGoods(goods);
        if (isFund) {
            long fundId = goods.getGoodsId();
            if (!FundListStore.getInstance().containsFund(goods.getGoodsId())) {
                FundHelper.addFavorite(fundId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext((success) -> {
                            if (success) {
                                DialogHelper.showToast("已加入自选基金");
                                FundHelper.reportFundClick(fundId);
                                AnalysisUtil.addEventRecord(EventId.getInstance().Search_AddFund,
                                        PageId.getInstance().Search_Home,
                                        AnalysisUtil.getJsonString("id", fundId, "type", 0));
                            }
                        }).subscribe(observer);
            } else {
                if (groupId != -2L) {
                    FundHelper.removeFavorite(fundId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext((success) -> {
                                if (success) {
                                    DialogHelper.showToast("删除自选基金成功");
                                    AnalysisUtil.addEventRecord(EventId.getInstance().Search_AddFund,
                                            PageId.getInstance().Search_Home,
                                            AnalysisUtil.getJsonString("id", fundId, "type", 1));
                                }
                            }).map(x -> !x).subscribe(observer);
                } else {
                    observer.onNext(true);
                }
            }
        } else {
            // In the holdings group, goods that HoldRepository rejects get a toast and no value at
            // all, so the row state stays as it was.
            if (groupId == -2L && !HoldRepository
                    .isTradableGoods(goods.exchange, goods.category)) {
                DialogHelper.showToast("该股票类型不支持添加持仓");
                return;
            }
            // For holdings, membership is checked in group 0 and adds go to group 0.
            // reportStockSearchClick fires as soon as the add starts, whatever its outcome.
            boolean isAdd = OptionGoodsManager.getInstance()
                    .indexOfGoods(groupId == -2L ? 0 : groupId,
                            goods.getGoodsId()) < 0;
            if (isAdd) {
                addToOptional(groupId == -2L ? 0 : groupId, goods, observer);
                reportStockSearchClick(goods.getGoodsId());
            } else {
                if (groupId != -2L) {
                    removeFromOptional(goods, observer);
                } else {
                    observer.onNext(true);
                }
            }
        }
    }

    private void addToOptional(long groupId, Goods goods, Observer<Boolean> observer) {
        // When not logged in, false means the item was not added. The analytics event below is
        // recorded in both branches.
        if (!UserManager.getInstance().hasLoginType()) {
            observer.onNext(false);
            DialogHelper.showToast(ResUtil.getRString(R.string.option_add_tip));
        } else {
            OptionWatchlistManager.addGoods(AppContextHolder.getContext(), groupId, goods,
                    new OptionWatchlistManager.WatchlistCallback() {
                        @Override
                        public void onSuccess() {
                            observer.onNext(true);
                        }

                        @Override
                        public void onFail() {
                            observer.onNext(false);

                        }
                    }, "添加自选成功");
        }
        AnalysisUtil.addEventRecord(EventId.getInstance().AddOptional, PageId.getInstance().Search_Home,
                AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));

    }

    /**
     * 是否处于本地自选表中
     */
    private boolean isInOptional(Goods goods) {
        if (goods == null) {
            return false;
        }
        // In the holdings group, every item, funds included, is checked against HoldRepository.
        // Otherwise funds are checked in FundListStore whatever the group, and stocks by index in
        // the current group.
        if (groupId == -2L) {
            return HoldRepository.getInstance().containsHold(goods.getGoodsId());
        } else {
            if (FundHelper.isFundGoods(goods)) {
                return FundListStore.getInstance().containsFund(goods.getGoodsId());
            }
            return OptionGoodsManager.getInstance().indexOfGoods(groupId, goods.getGoodsId()) >= 0;
        }
    }

    /**
     * 从自选中删除
     */
    private void removeFromOptional(Goods goods, Observer<Boolean> observer) {
        // Here true means the item is still in the list: not logged in or a failure reports true,
        // and success reports false. This is only reached when groupId is not -2, so the field is
        // used unmapped.
        if (!UserManager.getInstance().hasLoginType()) {
            observer.onNext(true);
            DialogHelper.showToast(ResUtil.getRString(R.string.option_add_tip));
        } else {
            OptionWatchlistManager.removeGoods(AppContextHolder.getContext(), groupId, goods, new OptionWatchlistManager.WatchlistCallback() {
                @Override
                public void onSuccess() {
                    observer.onNext(false);
                }

                @Override
                public void onFail() {
                    observer.onNext(true);
                }
            }, "删除自选成功");
        }
        AnalysisUtil.addEventRecord(EventId.getInstance().DeleteOptional, PageId.getInstance().Search_Home,
                AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));

    }

    @Override
    protected void convert(BaseViewHolder helper, Goods goods) {
        ItemSearchRecyclerviewBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        helper.addOnClickListener(R.id.item_root);
        binding.setGroupId(groupId);
        binding.setGoods(goods);
        binding.setKeyword(keyword.get());
        binding.setIsOptional(isInOptional(goods));
        binding.setIsFund(FundHelper.isFundGoods(goods));
        binding.setSelectMode(selectMode);
        binding.setAddable(addable);
        // The divider is hidden only for the last row by comparing the adapter position with
        // getItemCount().
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }

        // The default group uses the ivAddOptional button, and any other group, holdings included,
        // uses ivAddGroup.
        View clickView = groupId == 0L ? binding.ivAddOptional : binding.ivAddGroup;
        // A click subscription is made on every bind. throttleFirst(500 ms) keeps the first tap
        // and drops repeats within half a second.
        RxView.clicks(clickView).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Object>() {
            @Override
            public void onNext(Object value) {
                // This reads the binding's current state, which the result updates, so the next
                // tap does the opposite. HK goods may only be added to group 0, and in holdings a
                // tap on an item already present does nothing.
                boolean isAdd = !binding.getIsOptional();
                if (isAdd) {
                    if (groupId != 0L && DataUtils.isHK(goods.getGoodsId())) {
                        DialogHelper.showToast("添加失败，港股只能添加到默认自选分组");
                        return;
                    }
                } else {
                    if (groupId == -2L) {
                        return;
                    }
                }
                toggleOptional(goods, new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isAdd) {
                        binding.setIsOptional(isAdd);
                        // In holdings, if the item is still not held after the toggle, the hold
                        // settings screen opens. This casts the button's context to Activity.
                        if (groupId == -2L && !HoldRepository.getInstance().containsHold(goods.getGoodsId())) {
                            OptionHoldSetAct.start((Activity) clickView.getContext(), goods.getGoodsId());
                        }
                    }
                });

            }
        });

        // Applies the variables set above immediately, so a recycled row doesn't briefly show the
        // previous item's state.
        binding.executePendingBindings();
    }

    public void setAddable(boolean addable) {
        this.addable = addable;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /** Longhubang search picks a stock for the caller: rows show as in select mode, without the add buttons. */
    public void setLonghubangMode(boolean longhubangMode) {
        setSelectMode(longhubangMode);
    }

    /** Fund-by-stock search picks a stock the same way. */
    public void setFundSearchMode(boolean fundSearchMode) {
        setSelectMode(fundSearchMode);
    }

    /**
     * Posts {"stockid": id} as JSON to protocol "stock/search/click". The result is only logged on
     * success, and callers get nothing back.
     */
    public void reportStockSearchClick(int stockid) {
        JSONObject obj = new JSONObject();
        obj.put("stockid", stockid);

        HttpRequest<Object> req = new HttpRequest<>();
        req.setProtocolId("stock/search/click");
        req.setContentType("application/json");
        req.setJsonBody(obj.toJSONString());

        RequestBuilder.requestWeb(req, AppContextHolder.getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    // The result starts at -1 and becomes 0 only when the response has priority 0
                    // and its body's result.code is 0. Any other response keeps -1, so nothing is
                    // logged.
                    ApiResult apiReturn = new ApiResult();
                    apiReturn.code = -1;
                    if (response != null && response.getPriority() == 0) {
                        try {
                            String bodyString = new String(response.getBody(), "UTF-8");
                            JSONObject account = JSON.parseObject(bodyString);
                            int code = account.getJSONObject("result").getIntValue("code");
                            if (code == 0) {
                                apiReturn.code = 0;
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    return Observable.just(apiReturn);
                }).subscribe(new SimpleObserver<ApiResult>() {
            @Override
            public void onNext(ApiResult value) {
                if (value.code == 0) {
                    Logger.log("sky hotsearch upload success");
                }
            }
        });
    }
}
