/*
 * Binds one strategy-chosen stock card per list item. convert hands each item to the static
 * bindCard, which fills the card's data-binding fields, builds the extra strategy rows and wires
 * the click handlers. Goods and strategy clicks from the card binding reach a ChosenCardListener
 * only when the card is editable, while the unlock area always forwards. The optional button adds
 * or removes the card's goods through OptionalManager and sets the binding's isOptional flag from
 * the result callback. Editable and listener are read from the adapter fields at bind time, and
 * bindCard, being static, takes them as arguments instead.
 */
package cn.galvizo.acg.act.strategy.chosen;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.option.OptionalData;
import cn.galvizo.acg.act.market.option.OptionalManager;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockStrategyItem;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeRowStrategyChosenCardBinding;
import cn.galvizo.emstock.databinding.ItemStrategyChosenCardBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observer;

import java.util.List;

import apphelper.ApiHelper;

import cn.galvizo.acg.helper.rx.RequestObserver;

import dialog.DialogUtil;

public class StrategyChosenAdapter extends BaseDatabindingQuickAdapter<ChosenStockItem, BaseViewHolder> {

    /**
     * Read in convert each time a card is bound. setEditable does not rebind, so a change reaches
     * a card only when it is next bound.
     */
    private boolean editable;

    /**
     * Passed to bindCard on every bind and may be null; each dispatch method checks it before
     * calling.
     */
    private ChosenCardListener listener;

    public StrategyChosenAdapter(@Nullable List<ChosenStockItem> data) {
        super(R.layout.item_strategy_chosen_card, data);
    }

    /**
     * 绑定单张精选卡片
     *
     * @param holder      ViewHolder
     * @param item        精选数据
     * @param editable    是否可交互
     * @param cardListener 事件回调
     * @return ViewDataBinding，调用方可自行执行 executePendingBindings
     */
    public static ItemStrategyChosenCardBinding bindCard(@NonNull BaseViewHolder holder,
                                                         ChosenStockItem item,
                                                         boolean editable,
                                                         ChosenCardListener cardListener) {
        // The item view must have been inflated through data binding, otherwise getBinding returns
        // null and the setters below fail. Handlers are reassigned on every bind, so a recycled
        // view does not keep the callbacks of its previous item.
        ItemStrategyChosenCardBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setItem(item);
        // Computed from OptionalData only at bind time; after that, only toggleOptional's
        // callbacks change it.
        binding.setIsOptional(isOptional(item));
        binding.setEditable(editable);

        bindStrategyRows(binding, item, cardListener);

        // 点击事件（不依赖 adapter 的 editable 字段）
        Util.singleClick(binding.expandButton, view -> toggleExpand(binding, view));
        // Goods clicks go through dispatchGoodsClick, which drops them when editable is false.
        Util.singleClick(binding.goodsLayout, view -> dispatchGoodsClick(editable, cardListener, item, view));
        binding.setOnStrategyClick(strategyItem -> notifyStrategyClick(editable, cardListener, item, strategyItem));
        Util.singleClick(binding.optionalButton, view -> toggleOptional(binding, item, view));
        // The unlock area forwards to onCardClick whether or not the card is editable.
        Util.singleClick(binding.unlockLayout.getRoot(), view -> dispatchCardClick(cardListener, item, view));

        return binding;
    }

    /**
     * Rebuilds the dynamic rows of three strategies each, starting at row index 2, so positions 0
     * to 5 of strategyList are not placed here. The container is cleared first because a recycled
     * view still holds the rows of the item it showed before.
     */
    private static void bindStrategyRows(ItemStrategyChosenCardBinding binding,
                                         ChosenStockItem item,
                                         ChosenCardListener cardListener) {
        // 清空动态添加的策略行
        binding.strategyRowContainer.removeAllViews();

        // 展开区域逻辑
        if (item != null && item.strategyList != null && item.strategyList.size() >= 7) {
            // 计算需要显示的行数

            int rowCount = (item.strategyList.size() - 1) / 3 + 1;

            // 动态创建从第三行开始的策略行
            for (int i = 2; i < rowCount; i++) {
                // rowCount is the size divided by three, rounded up. For example, 7 strategies
                // give (7-1)/3+1 = 3 rows, so only row 2 is built, with start 6 and end 8. 10
                // strategies give 4 rows, built with (6, 8) and (9, 11). Below 7 strategies
                // nothing is added.
                int start = i * 3;
                int end = start + 2;

                List<ChosenStockStrategyItem> rowItems = item.getStrategyItem(start, end);

                // Inflated with attachToRoot false and added explicitly below, so each row is
                // attached once.
                IncludeRowStrategyChosenCardBinding rowBinding =
                        IncludeRowStrategyChosenCardBinding.inflate(
                                LayoutInflater.from(binding.getRoot().getContext()),
                                binding.strategyRowContainer, false);

                rowBinding.setItems(rowItems);

                // Rows built here route clicks through dispatchStrategyClick, which checks only
                // for a null listener and not the editable flag.
                rowBinding.setListener(new StrategyItemListener() {
                    @Override
                    public void onItemClick(ChosenStockStrategyItem strategyItem) {
                        dispatchStrategyClick(cardListener, item, strategyItem);
                    }
                });

                // 添加到容器
                binding.strategyRowContainer.addView(rowBinding.getRoot());
            }
        }
    }

    /**
     * Reports the outcome through observer.onNext. It passes false when no user is logged in (with
     * a toast) or when the add fails, and true on success. The add-optional analytics event is
     * recorded in every case, logged in or not.
     */
    private static void addToOptional(Goods goods, Observer<Boolean> observer) {
        if (!UserManager.getInstance().isLogin()) {
            observer.onNext(false);
            DialogUtil.showToast(ResUtil.getRString(2131755585));
        } else {
            OptionalManager.addGoods(ApiHelper.getContext(), 0L, goods, new OptionalManager.OptionalOperationCallback() {
                @Override
                public void onFail() {
                    observer.onNext(false);
                }

                @Override
                public void onSuccess() {
                    observer.onNext(true);
                }
            }, "添加自选成功");
        }

        String json = AnalysisUtil.getJsonString("goodsId", goods.getGoodsId());
        // 加入自选统计
        AnalysisUtil.addEventRecord(EventId.getInstance().AddOptional, PageId.getInstance().Search_Home, json);
    }

    /**
     * True only when the item, its stock and its local goods are all present and that goods id is
     * found in group 0L of OptionalData; any null gives false.
     */
    private static boolean isOptional(ChosenStockItem item) {
        return item != null && item.stock != null && item.stock.localGoods != null
                && OptionalData.getInstance().indexOf(0L, item.stock.localGoods.getGoodsId()) >= 0;
    }

    private static void dispatchStrategyClick(ChosenCardListener cardListener,
                                              ChosenStockItem item,
                                              ChosenStockStrategyItem strategyItem) {
        if (cardListener != null) {
            cardListener.onStrategyClick(item, strategyItem);
        }
    }

    /**
     * Flips the binding's expanded flag; the view argument is not used.
     */
    private static void toggleExpand(ItemStrategyChosenCardBinding binding, View view) {
        binding.setExpanded(!binding.getExpanded());
    }

    /**
     * Returns silently when editable is false. Otherwise, if there is a listener, it passes the
     * item and its stock's local goods.
     */
    private static void dispatchGoodsClick(boolean editable,
                                            ChosenCardListener cardListener,
                                            ChosenStockItem item,
                                            View view) {
        if (!editable) {
            return;
        }
        if (cardListener != null) {
            cardListener.onGoodsClick(item, item.stock.localGoods);
        }
    }

    private static void notifyStrategyClick(boolean editable,
                                             ChosenCardListener cardListener,
                                             ChosenStockItem item,
                                             ChosenStockStrategyItem strategyItem) {
        if (!editable) {
            return;
        }
        if (cardListener != null) {
            cardListener.onStrategyClick(item, strategyItem);
        }
    }

    /**
     * Chooses add or delete from the binding's current isOptional flag rather than re-reading
     * OptionalData. The flag is then set inside the observer's onNext.
     */
    private static void toggleOptional(ItemStrategyChosenCardBinding binding, ChosenStockItem item, View view) {
        if (binding.getIsOptional()) {
            deleteFromOptional(item.stock.localGoods, new RequestObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    binding.setIsOptional(false);
                }
            });
        } else {
            addToOptional(item.stock.localGoods, new RequestObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    binding.setIsOptional(true);
                }
            });
        }
    }

    private static void dispatchCardClick(ChosenCardListener cardListener,
                                          ChosenStockItem item,
                                          View view) {
        if (cardListener != null) {
            cardListener.onCardClick(item);
        }
    }

    /**
     * Works like addToOptional with inverted results. It sends onNext(true), meaning still
     * optional, when not logged in or when the delete fails, and onNext(false) on success. The
     * delete-optional event is recorded in every case.
     */
    private static void deleteFromOptional(Goods goods, Observer<Boolean> observer) {
        if (!UserManager.getInstance().isLogin()) {
            observer.onNext(true);
            DialogUtil.showToast(ResUtil.getRString(2131755585));
        } else {
            OptionalManager.deleteGoods(ApiHelper.getContext(), 0L, goods, new OptionalManager.OptionalOperationCallback() {
                @Override
                public void onFail() {
                    observer.onNext(true);
                }

                @Override
                public void onSuccess() {
                    observer.onNext(false);
                }
            }, "删除自选成功");
        }

        String json = AnalysisUtil.getJsonString("goodsId", goods.getGoodsId());
        // 取消自选统计
        AnalysisUtil.addEventRecord(EventId.getInstance().DeleteOptional, PageId.getInstance().Search_Home, json);
    }

    /**
     * Binds with the adapter's current editable flag and listener, then executes pending bindings
     * at once, so the card shows its data in this pass rather than on the next frame.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChosenStockItem item) {
        ItemStrategyChosenCardBinding binding = bindCard(helper, item, editable, listener);
        binding.executePendingBindings();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setListener(ChosenCardListener listener) {
        this.listener = listener;
    }

    /**
     * Calls notifyChange on each item's goodsOb so any binding observing it re-reads the stock
     * values without rebinding the cards. Skips when getData is empty.
     */
    public void refreshStockStates() {
        if (Util.isNotEmpty(getData())) {
            for (ChosenStockItem item : getData()) {
                item.stock.goodsOb.notifyChange();
            }
        }
    }

    /**
     * onGoodsClick fires only for editable cards. onStrategyClick comes both from the card binding
     * (editable cards only) and from the dynamic rows. onCardClick comes from the unlock area.
     */
    public interface ChosenCardListener {
        void onGoodsClick(ChosenStockItem item, Goods goods);

        void onStrategyClick(ChosenStockItem item, ChosenStockStrategyItem strategyItem);

        void onCardClick(ChosenStockItem item);
    }

    /**
     * Set on each dynamic row binding to receive the clicked strategy.
     */
    public interface StrategyItemListener {
        void onItemClick(ChosenStockStrategyItem item);
    }
}
