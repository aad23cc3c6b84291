/*
 * Backs the sector category list. Each row is inflated once through data binding, has its columns
 * laid out by the base adapter, and keeps its binding in the view's tag, so later calls only
 * rebind the item at the given position. Taps on a row's arrow are passed to the listener set by
 * setOnGoodsClickListener, with that row's goods; with no listener set, the tap does nothing.
 */
package cn.galvizo.acg.act.market.business.sector.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.market.sort.GoodsSelectListener;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemSectorCategoryBinding;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

public class SectorCategoryAdapter extends BaseListAdapter {
	/**
	 * 列表数据
	 */
	private List<GoodsListItem> items;

	/**
	 * 事件监听器
	 */
	private GoodsSelectListener goodsClickListener;

	/**
	 * The list is kept by reference, not copied, so the caller's later changes show once
	 * notifyDataSetChanged runs.
	 */
	public SectorCategoryAdapter(List<GoodsListItem> data, int screenWidth) {
		super(screenWidth);
		items = data;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//创建或获取原有的布局
		if (convertView == null) {
			ItemSectorCategoryBinding item = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sector_category, parent, false);
			convertView = item.getRoot();

			//初始化列布局
			initColumns(1, (ViewGroup) convertView);
			convertView.setTag(item);
		}

		GoodsListItem goodsListItem = (GoodsListItem) getItem(position);

		//为布局填充数据
		final ItemSectorCategoryBinding item = (ItemSectorCategoryBinding) convertView.getTag();
		// Both variables are set again on every call, because a recycled row still holds the
		// values of the item it showed before.
		item.setVariable(221, getItem(position));
		item.setVariable(63, 1);

		//设置箭头图标
		item.arrowView.setImageResource(ThemeUtil.getTheme().arrowIcon);

		//设置点击事件
		item.arrowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (goodsClickListener != null) {
					goodsClickListener.onGoodsSelected(goodsListItem.getGoods());
				}
			}
		});

		// Applies the bindings at once, before the view is returned, instead of on the next frame.
		item.executePendingBindings();
		return convertView;
	}

	public void setOnGoodsClickListener(GoodsSelectListener goodsClickListener) {
		this.goodsClickListener = goodsClickListener;
	}
}
