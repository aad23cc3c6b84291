/*
 * Feeds a fixed-header list from a list of GoodsListItem, with separate main and side layouts.
 * Each row inflates item_sector_more_stock once and reuses it. On every getView it binds the row's
 * item, syncs the horizontal scroll to the adapter's current position, and runs pending bindings
 * at once so the row shows its values right away.
 */
package cn.galvizo.acg.act.market.business.sector.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemSectorMoreStockBinding;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

public class SectorMoreStockAdapter extends BaseListAdapter {
    // 股数据源
    private List<GoodsListItem> goodsList;

    public SectorMoreStockAdapter(List<GoodsListItem> data, int resMain, int resSide) {
        super(resMain);
        setSideLayoutRes(resSide);
        goodsList = data;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public GoodsListItem getItem(int i) {
        return goodsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Android requires each type to lie in 0..getViewTypeCount()-1, so item types must be 0 or
        // 1.
        return goodsList.get(position).getItemType();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            ItemSectorMoreStockBinding vb = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                    R.layout.item_sector_more_stock, viewGroup, false);
            convertView = vb.getRoot();
            convertView.setTag(vb);
        }
        // The binding is looked up through DataBindingUtil.getBinding for new and recycled views
        // alike.
        ItemSectorMoreStockBinding binding = (ItemSectorMoreStockBinding) DataBindingUtil.getBinding(convertView);
        binding.setItem(getItem(i));
        // Syncing here keeps recycled rows aligned with the columns already scrolled sideways.
        syncScrollPosition(this.getScrollPosition(), (ViewGroup) convertView);
        binding.executePendingBindings();
        return convertView;
    }
}
