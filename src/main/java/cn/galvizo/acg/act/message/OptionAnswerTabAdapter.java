/*
 * Shows a row of tabs, one per goods item, and marks selection through each item's observable
 * selected flag. selectGoods sets the flag on tabs whose goods id matches, clears it on the rest
 * and notifies the registered listener. Clicking an unselected tab runs selectGoods and scrolls
 * the list to that tab. findPosition lets callers locate a tab by goods id.
 */
package cn.galvizo.acg.act.message;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemOptionAnswerTabsBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 期权问答主页面TAB适配器
 */
public class OptionAnswerTabAdapter extends BaseDatabindingQuickAdapter<OptionAnswerTabAdapter.OptionAnswerItem, BaseViewHolder> {
    /**
     * Optional; when null, selection still updates the flags but notifies nobody.
     */
    private OnTabSelectListener listener;

    /**
     * @param data 数据列表
     */
    public OptionAnswerTabAdapter(@Nullable List<OptionAnswerItem> data) {
        super(R.layout.item_option_answer_tabs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionAnswerItem item) {
        ItemOptionAnswerTabsBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setTabItem(item);
        binding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on an already selected tab are ignored, so the listener does not fire
                // again.
                if (item.selected.get())
                    return;

                selectGoods(item.goods.getGoodsId());

                // Scrolling is skipped when no RecyclerView is available.
                if (getRecyclerView() != null) {
                    getRecyclerView().scrollToPosition(helper.getAdapterPosition());
                }
            }
        });
        binding.executePendingBindings();
    }

    /**
     * Returns the first index whose goods id matches, or -1 when none does.
     */
    public int findPosition(int goodsId) {
        for (int i = 0; i < getData().size(); i++) {
            OptionAnswerItem optFn = getData().get(i);
            if (optFn.goods.getGoodsId() == goodsId)
                return i;
        }

        return -1;
    }

    /**
     * The listener fires once per matching tab, and an unknown id leaves every tab unselected.
     */
    public void selectGoods(int goodsId) {
        for (OptionAnswerItem optFn : getData()) {
            if (optFn.goods.getGoodsId() == goodsId) {
                optFn.selected.set(true);
                if (listener != null)
                    listener.onTabSelected(optFn);
            } else {
                optFn.selected.set(false);
            }
        }
    }

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public static class OptionAnswerItem {
        public Goods goods;
        public ObservableBoolean selected;

        public OptionAnswerItem(Goods goods) {
            this.goods = goods;
            this.selected = new ObservableBoolean(false);
        }
    }

    /**
     * Callback that selectGoods invokes for each tab it selects.
     */
    interface OnTabSelectListener {
        void onTabSelected(OptionAnswerItem item);
    }
}
