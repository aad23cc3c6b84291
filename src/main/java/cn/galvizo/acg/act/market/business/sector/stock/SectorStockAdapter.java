/*
 * Feeds a list view from a list of goods items held by reference, picking one of two row layouts
 * by each item's type. Type 1 rows use the sector category layout with a themed arrow icon and
 * forward clicks on their content area to the goods listener; all other types use the stock row
 * layout.
 */
package cn.galvizo.acg.act.market.business.sector.stock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.market.sort.GoodsSelectListener;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemSectorCategoryBinding;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

public class SectorStockAdapter extends BaseListAdapter {

    private List<GoodsListItem> items;
    private GoodsSelectListener goodsClickListener;

    public SectorStockAdapter(List<GoodsListItem> items, int cellWidth) {
        super(cellWidth);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView needs getItemViewType to return 0 or 1 here, so getItemType must stay in that
     * range.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GoodsListItem listItem = (GoodsListItem) getItem(position);
        int type = getItemViewType(position);
        ViewDataBinding binding;
        // Inflate only when there is no recycled view. The binding is kept in the tag, and
        // the row's cells get the cell width once per new row.
        if (convertView == null) {
            if (type == 1) {
                binding = DataBindingUtil.
                        inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sector_category, parent, false);
                ((ItemSectorCategoryBinding) binding).arrowView.setImageResource(ThemeUtil.getTheme().sectorCategoryIcon);
            } else {
                binding = DataBindingUtil.
                        inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sector_stock, parent, false);
            }
            convertView = binding.getRoot();
            this.layoutColumns(getCellWidth(), (ViewGroup) convertView);
            convertView.setTag(binding);
        }
        ViewDataBinding binding1 = (ViewDataBinding) convertView.getTag();
        // Rebinding on every call, recycled rows included, keeps the row in step with the item at
        // this position.
        binding1.setVariable(221, listItem);
        binding1.setVariable(63, 1);

        if (type == 1) {
            ((ItemSectorCategoryBinding) binding1).contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsClickListener != null) {
                        goodsClickListener.onGoodsSelected(listItem.getGoods());
                    }
                }
            });
        }
        // Applies the bindings now, so the returned row does not show the previous item's values
        // until the next frame.
        binding1.executePendingBindings();

        return convertView;
    }

    public void setGoodsClickListener(GoodsSelectListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }

}
