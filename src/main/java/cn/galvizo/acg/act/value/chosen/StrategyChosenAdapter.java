/*
 * Binds each strategy-selection stock card in a recycler list and routes its clicks. convert
 * passes every row to the static bindCard. bindCard reuses the data binding already attached to
 * the row view and sets the item, a watchlist flag and a highlight flag. It then appends extra
 * strategy rows to the footer and wires the click handlers. Header and strategy-pool clicks reach
 * the CardListener only when clickable is true, while a name click toggles watchlist membership
 * through OptionWatchlistManager and writes the outcome back into the binding.
 */
package cn.galvizo.acg.act.value.chosen;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.act.market.option.OptionWatchlistManager;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.SimpleObserver;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeRowStrategyChosenCardBinding;
import cn.galvizo.emstock.databinding.ItemStrategyChosenCardBinding;
import cn.galvizo.sky.libs.device.AppContextHolder;

import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observer;

import java.util.List;

public class StrategyChosenAdapter extends BaseDatabindingQuickAdapter<ChosenStockItem, BaseViewHolder> {

    /**
     * Both values are captured by the click lambdas when a row binds, so a later setter call
     * leaves already-bound rows unchanged until they rebind.
     */
    private boolean clickable;
    private CardListener listener;

    public StrategyChosenAdapter(@Nullable List<ChosenStockItem> data) {
        super(R.layout.item_strategy_chosen_card, data);
    }

    public interface CardListener {
        void onStockClick(ChosenStockItem item, Goods goods);

        void onStrategyClick(ChosenStockItem item, ChosenStockStrategyItem strategyItem);

        void onCardClick(ChosenStockItem item);
    }

    /**
     * Expects holder.itemView to carry a binding of the card layout: DataBindingUtil.getBinding
     * returns that existing binding and does not inflate one. The method is public and static, so
     * other lists can render the same card with their own flag and listener. The returned binding
     * still has pending bindings, which the caller executes.
     */
    public static ItemStrategyChosenCardBinding bindCard(@NonNull BaseViewHolder holder, ChosenStockItem item, boolean clickable,
                                                         CardListener listener) {
        ItemStrategyChosenCardBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setStockItem(item);
        // expanded starts as membership in watchlist group 0 and is later flipped by the name
        // click.
        binding.setExpanded(isInOptional(item));
        binding.setHighlighted(clickable);

        fillStrategyRows(binding, item, listener);
        Util.singleClick(binding.iconView, v -> binding.setShowChart(!binding.isHighlighted()));

        Util.singleClick(binding.headerLayout, v -> {
            if (!clickable) return;

            if (listener != null) {
                listener.onStockClick(item, item.stock.localGoods);
            }
        });
        binding.setListener(strategyItem -> {
            if (!clickable) return;

            if (listener != null) {
                listener.onStrategyClick(item, strategyItem);
            }
        });
        // showChart chooses the direction. When it is set, the stock is removed and expanded is
        // cleared once the call reports back; otherwise the stock is added and expanded is set.
        Util.singleClick(binding.nameView, v -> {
            if (binding.isShowChart()) {
                removeFromOptional(item.stock.localGoods, new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        binding.setExpanded(false);
                    }
                });
            } else {
                addToOptional(item.stock.localGoods, new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        binding.setExpanded(true);
                    }
                });
            }
        });
        // Card clicks skip the clickable check that header and strategy clicks apply.
        Util.singleClick(binding.contentLayout, v -> {
            if (listener != null) {
                listener.onCardClick(item);
            }
        });

        return binding;
    }

    /**
     * The Boolean sent to the observer says whether the stock is in the watchlist afterwards:
     * false when the user is not logged in or the add fails, true on success. A user who is not
     * logged in gets a toast and no request is sent. The analytics event is recorded in both
     * branches.
     */
    private static void addToOptional(Goods goods, Observer<Boolean> observer) {
        if (!UserManager.getInstance().hasLoginType()) {
            observer.onNext(false);
            DialogHelper.showToast(ResUtil.getRString(R.string.option_add_fail_no_login));

        } else {
            OptionWatchlistManager.addGoods(AppContextHolder.getContext(), 0L,
                    goods, new OptionWatchlistManager.WatchlistCallback() {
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
        AnalysisUtil.addEventRecord(EventId.getInstance().AddOptional,
                PageId.getInstance().Search_Home,
                AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
    }

    /**
     * Mirrors addToOptional with the same Boolean meaning. It sends true (still present) when the
     * user is not logged in or the removal fails, and false after a successful removal.
     */
    private static void removeFromOptional(Goods goods, Observer<Boolean> observer) {
        if (!UserManager.getInstance().hasLoginType()) {
            observer.onNext(true);
            DialogHelper.showToast(ResUtil.getRString(R.string.option_add_fail_no_login));
        } else {
            OptionWatchlistManager.removeGoods(AppContextHolder.getContext(), 0L,
                    goods, new OptionWatchlistManager.WatchlistCallback() {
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
        AnalysisUtil.addEventRecord(EventId.getInstance().DeleteOptional,
                PageId.getInstance().Search_Home,
                AnalysisUtil.getJsonString("goodsId", goods.getGoodsId()));
    }

    /**
     * Each link is null-checked, and any missing one counts as not in the watchlist. The lookup
     * uses group 0, the same group the add and remove calls use.
     */
    private static boolean isInOptional(ChosenStockItem stockInfo) {
        return stockInfo != null
                && stockInfo.stock != null
                && stockInfo.stock.localGoods != null
                && OptionGoodsManager.getInstance().indexOfGoods(0L, stockInfo.stock.localGoods.getGoodsId()) >= 0;
    }

    private static void fillStrategyRows(ItemStrategyChosenCardBinding binding, ChosenStockItem item, CardListener listener) {
        // This clear comes first because row views are recycled and would otherwise keep footer
        // rows from their previous item.
        binding.footerLayout.removeAllViews();
        if (item == null) return;

        // Fewer than seven strategies produce no footer rows, because the loop below starts at the
        // third row of three.
        if (item.strategyList == null || item.strategyList.size() < 7) return;

        // rowCount is size/3 rounded up. Rows 0 and 1 (entries 0 to 5) are skipped, so the footer
        // holds rows from entry 6 on. Example: 10 strategies give rowCount 9/3+1 = 4, so i=2
        // requests entries 6 to 8 and i=3 requests 9 to 11.
        int rowCount = (item.strategyList.size() - 1) / 3 + 1;
        for (int i = 2; i < rowCount; i++) {
            int startIndex = i * 3;
            List<ChosenStockStrategyItem> subList = item.getStrategyItem(startIndex, startIndex + 2);
            IncludeRowStrategyChosenCardBinding rowBinding = IncludeRowStrategyChosenCardBinding.inflate(
                    LayoutInflater.from(binding.getRoot().getContext()),
                    binding.footerLayout,
                    false);
            rowBinding.setItems(subList);
            // Footer row clicks go straight to onStrategyClick without checking clickable.
            rowBinding.setAdapter(strategyItem -> {
                if (listener != null) listener.onStrategyClick(item, strategyItem);
            });
            binding.footerLayout.addView(rowBinding.getRoot());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChosenStockItem item) {
        // executePendingBindings applies the new values immediately instead of on the next frame,
        // so a recycled row does not briefly show its previous item.
        bindCard(helper, item, clickable, listener).executePendingBindings();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setListener(CardListener listener) {
        this.listener = listener;
    }

    /**
     * 通知每条数据的行情观察者刷新
     */
    public void refreshStockObservers() {
        // Expects every item to have a non-null stock.
        if (Util.isNotEmpty(getData())) {
            for (ChosenStockItem item : getData()) {
                item.stock.goodsOb.notifyChange();
            }
        }
    }

    public interface StrategyItemListener {
        void onStrategyItemClick(ChosenStockStrategyItem item);
    }

}
