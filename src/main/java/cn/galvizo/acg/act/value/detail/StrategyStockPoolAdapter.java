/*
 * ListView adapter over a list of StockPoolItem. When collapsed it shows a preview of at most six
 * rows, and when expanded it shows all of them. Each item's getPosition picks one of two row
 * layouts: type 0 is a stock row bound to the item, the mode and the expanded flag, and type 1 is
 * a tips row with no data. setExpanded only stores the flag and does not notify the list, so the
 * caller has to refresh the list afterwards.
 */
package cn.galvizo.acg.act.value.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.value.detail.stockpool.StockPoolItem;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFixedheaderListviewStrategyStockPoolBinding;
import cn.galvizo.emstock.databinding.ItemTipsStrategyListviewBinding;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

/**
 * 选股池的adapter
 */
public class StrategyStockPoolAdapter extends BaseListAdapter {

    /**
     * The list is held as passed in, so changes the caller makes to it show up on the next
     * refresh.
     */
    private List<StockPoolItem> items;
    private boolean expanded;

    public StrategyStockPoolAdapter(List<StockPoolItem> items, int layoutId, int titleLayoutFlag) {
        super(layoutId);
        setTitleLayoutFlag(titleLayoutFlag);

        this.items = items;
    }

    /**
     * A collapsed list caps at six rows: 10 items give 6 rows, and 3 items give 3.
     */
    @Override
    public int getCount() {
        if (!expanded) {
            return Math.min(items.size(), 6);
        } else {
            return items.size();
        }
    }

    @Override
    public StockPoolItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * The type comes from the item's getPosition value and must be 0 or 1 to fit the two types
     * declared above; any other value falls through the switch.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getPosition();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                ViewDataBinding binding;
                // The binding is kept in the view's tag so recycled rows reuse it, and
                // initItemLayout runs with the current mode only when the row is first inflated.
                if (convertView == null) {
                    ItemFixedheaderListviewStrategyStockPoolBinding b = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()), R.layout.item_fixedheader_listview_strategy_stock_pool, parent, false);
                    convertView = b.getRoot();
                    initItemLayout(getMode(), (ViewGroup) convertView);
                    convertView.setTag(b);
                }
                binding = (ViewDataBinding) convertView.getTag();
                ((ItemFixedheaderListviewStrategyStockPoolBinding) binding).setItem(getItem(position));
                ((ItemFixedheaderListviewStrategyStockPoolBinding) binding).setMode(getMode());
                ((ItemFixedheaderListviewStrategyStockPoolBinding) binding).setHighlighted(expanded);
                binding.executePendingBindings();
                break;
            // The tips row binds no data and only flushes its pending bindings.
            case 1:
                // 提示项
                if (convertView == null) {
                    ItemTipsStrategyListviewBinding b = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()), R.layout.item_tips_strategy_listview, parent, false);
                    convertView = b.getRoot();
                    convertView.setTag(b);
                }
                binding = (ViewDataBinding) convertView.getTag();
                binding.executePendingBindings();
                break;
        }
        return convertView;
    }
}
