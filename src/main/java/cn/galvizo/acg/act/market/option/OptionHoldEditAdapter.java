/*
 * Draggable adapter for the hold edit list, whose rows are OptionEditItem entries for stocks or
 * funds. Tapping a row's label opens the hold settings screen for its goods; tapping its icon asks
 * for confirmation, then deletes the hold on the server and in the local HoldRepository and marks
 * the row as no longer removable.
 */
package cn.galvizo.acg.act.market.option;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.dialog.ButtonClickListener;
import app.dialog.DialogHelper;

import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.data.protocol.analysis.EventId;
import cn.galvizo.acg.data.protocol.analysis.PageId;
import cn.galvizo.acg.share.BaseDatabindingDraggableQuickAdapter;
import cn.galvizo.acg.share.NoopObserver;
import cn.galvizo.acg.util.AnalysisUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemOptionalHoldEditBinding;
import cn.galvizo.sky.libs.act.EMActivity;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OptionHoldEditAdapter extends BaseDatabindingDraggableQuickAdapter<OptionEditItem, BaseViewHolder> {

    public OptionHoldEditAdapter(List<OptionEditItem> data) {
        super(R.layout.item_optional_hold_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionEditItem item) {
        ItemOptionalHoldEditBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setHold(item);
        // Listeners are set on every bind so they capture the item now shown by this recycled row.
        binding.labelView.setOnClickListener(v -> {
            // Casts the row's context to EMActivity, so the list must live inside one.
            OptionHoldSetAct.start((EMActivity) binding.getRoot().getContext(), item.goods.getGoodsId());
            // itemType 0 records the stock edit event and page; any other value records the fund
            // ones.
            AnalysisUtil.addEventRecord(item.itemType == 0 ? EventId.getInstance().Optional_Hold_GoodsEdit_Upset : EventId.getInstance().Optional_Hold_FundEdit_Upset,
                    item.itemType == 0 ? PageId.getInstance().Optional_Hold_GoodsEdit : PageId.getInstance().Optional_Hold_FundEdit, null);
        });
        binding.iconView.setOnClickListener(v -> {
            onDeleteClick(item, v);
        });
        binding.executePendingBindings();


    }

    private void onDeleteClick(OptionEditItem item, View v) {
        DialogHelper.showDialog(v.getContext(),
                "删除持仓",
                "确认要删除该条持仓数据?",
                "确认", "取消", new ButtonClickListener() {
                    @Override
                    public void onClickConfirmBtn() {
                        int goodsId = item.goods.getGoodsId();

                        // 删除该条持仓
                        HoldRepository.deleteZxgPosition(goodsId)
                                .subscribe(new NoopObserver());


                        // local remove..
                        HoldRepository.getInstance().removeHoldById(goodsId);
                        // The server delete above ignores its result through NoopObserver, and the
                        // local removal runs without waiting for it; the item itself stays in the
                        // list, so clearing removable and redrawing every row is how the deletion
                        // shows.
                        item.removable.set(false);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onClickCancelBtn() {

                    }
                });
    }
}
