/*
 * Shows a list of GoodsListItem rows, drawing each row through its data-binding object, and
 * reports taps on a row's arrow icon to an optional GoodsSelectListener with that row's goods. The
 * list is given at construction and read directly by getCount and getItem.
 */
package cn.galvizo.acg.act.market.land.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.market.sort.GoodsSelectListener;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemSectorCategoryLandBinding;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

public class LandSectorCategoryAdapter extends BaseListAdapter {

	private List<GoodsListItem> items;

	private GoodsSelectListener clickListener;

	public LandSectorCategoryAdapter(List<GoodsListItem> items, int type) {
		super(type);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is offered. Its binding is kept in the view
		// tag, so later calls rebind the row without inflating it again.
		if (convertView == null) {
			ItemSectorCategoryLandBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
					R.layout.item_sector_category_land, parent, false);
			convertView = binding.getRoot();
			// This runs once per inflated row and not when a row is reused.
			bindRowView(1, (ViewGroup) convertView);
			convertView.setTag(binding);
		}
		GoodsListItem item = getItem(position);

		ItemSectorCategoryLandBinding binding = (ItemSectorCategoryLandBinding) convertView.getTag();
		binding.setItem(item);
		binding.arrowView.setImageResource(ThemeUtil.getTheme().arrowIcon);
		// The lambda captures this position's item, so rebinding a recycled row replaces the old
		// listener and a tap reports the goods the row shows now.
		binding.arrowView.setOnClickListener(v -> notifyItemClick(item, v));
		binding.executePendingBindings();
		return convertView;
	}

	private void notifyItemClick(GoodsListItem item, View view) {
		// If no listener is set, arrow taps do nothing.
		if (clickListener != null) {
			clickListener.onGoodsSelected(item.getGoods());
		}
	}

	@Override
	public GoodsListItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Each row id is its position, so an id follows the position and not the goods.
		return position;
	}

	public void setClickListener(GoodsSelectListener clickListener) {
		this.clickListener = clickListener;
	}

}
