/*
 * Binds TickDetailItem rows into the item_tickdetail layout and groups consecutive items that
 * share the same time value. convert compares each row with the one above to decide whether it
 * opens a group, and with the first row to decide highlighting. formatTickTime is a static helper
 * that renders either a time or a 1-based row number.
 */
package cn.galvizo.acg.act.quote;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemTickdetailBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TickDetailAdapter extends BaseQuickAdapter<TickDetailItem, BaseViewHolder> {
    public TickDetailAdapter(@Nullable List<TickDetailItem> data) {
        super(R.layout.item_tickdetail,data);
    }


    /**
     * With isTime false the position is shown 1-based, so position 0 gives "1"; with true, the
     * integer time is passed to DateUtils as a string.
     */
    public static String formatTickTime(int timeShort, int position, boolean isTime){
        return isTime ? DateUtils.formatTimeH_M_S(timeShort + "") : (position + 1) + "";
    }
    @Override
    protected void convert(BaseViewHolder holder, TickDetailItem item) {
        ItemTickdetailBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setTickDetail(item);

        int position = holder.getAdapterPosition();
        // A negative adapter position means the holder has no position yet, and the expanded flag
        // is left as it was.
        if(position >= 0) {
            // 只有新分组的首条显示表头
            if (position == 0) {
                binding.setExpanded(true);
            } else if (!isSameTickGroup(item, getItem(position - 1))) {
                binding.setExpanded(true);
            } else {
                binding.setExpanded(false);
            }
        }

        // 与首条同组的条目高亮
        boolean isTopming = isSameTickGroup(item, getItem(0));
        // Every row whose time equals the first row's time is highlighted, so the whole top group
        // stands out, not just row 0.
        binding.setHighlighted(isTopming);

        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // Falls back to the base inflation when DataBindingUtil returns no binding for the layout.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        return binding.getRoot();
    }

    // 判断是否为同一批次tick
    private boolean isSameTickGroup(TickDetailItem a, TickDetailItem b) {
        // Ticks of the same second form one group; a null item never matches any group.
        return a != null && b != null && a.time == b.time;
    }


}
