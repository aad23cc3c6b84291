/*
 * List adapter for a sector screen that shows the sector's own header row followed by its member
 * stocks, taken from a shared GoodsListItem list. getView picks one of two layouts from each
 * item's type, caches the data binding in the view tag for reuse, and binds the item. On header
 * rows it forwards clicks on the content area to the GoodsSelectListener.
 */
package cn.galvizo.acg.act.market.land.category;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.market.sort.GoodsSelectListener;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.databinding.ItemSectorCategoryExpandedLandBinding;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

public class SectorAdapter2 extends BaseListAdapter {
    private List<GoodsListItem> sectors;
    private GoodsSelectListener listener;

    public SectorAdapter2(List<GoodsListItem> sectors, int itemHeight) {
        super(itemHeight);
        this.sectors = sectors;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Bindings are created only for new views; a reused view carries its binding in the tag,
        // which relies on the list reusing views of the same type.
        if (convertView == null) {
            ViewDataBinding binding = null;
            // type 1 is the expanded header row of the sector itself
            if(type == 1){
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sector_category_expanded_land, parent, false);
                ((ItemSectorCategoryExpandedLandBinding)binding).arrowView.setImageResource(ThemeUtil.getTheme().sectorExpandedArrowRes);
            } else {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sector_stock_land, parent, false);
            }
            convertView = binding.getRoot();
            setupView(2, (ViewGroup) convertView);
            convertView.setTag(binding);
        }
        GoodsListItem item = (GoodsListItem) getItem(position);
        ViewDataBinding binding = (ViewDataBinding) convertView.getTag();
        // Variable 221 takes the item, and executePendingBindings below applies it at once, so a
        // reused view never shows the previous row.
        binding.setVariable(221, item);
        if(type == 1){
            ((ItemSectorCategoryExpandedLandBinding)binding).contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onGoodsSelected(item.getGoods());
                    }
                }
            });
        }
        binding.executePendingBindings();
        return convertView;
    }

    @Override
    public int getCount() {
        return sectors.size();
    }

    @Override
    public Object getItem(int position) {
        return sectors.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // There are two view types, so every item type must be 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the live shared list, so the count and types follow whatever the view model has
        // put into items.
        return sectors.get(position).getItemType();
    }

    public void setListener(GoodsSelectListener listener) {
        this.listener = listener;
    }
}
