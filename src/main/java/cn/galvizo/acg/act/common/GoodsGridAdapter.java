/*
 * Shows each goods entry as a cell with a one-based number and the goods name, reuses each cell's
 * existing binding, and passes a tap to the optional callback along with the whole list and the
 * tapped index.
 */
package cn.galvizo.acg.act.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.GoodsListCallback;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.databinding.ItemSearchRelatedGridBinding;

import java.util.ArrayList;

public class GoodsGridAdapter extends BaseAdapter {

	/**
	 * 商品数据
	 */
	private ArrayList<Goods> goodsList;
	private GoodsListCallback itemClickListener;

	/**
	 * The list is stored by reference, so later edits by the caller change what getCount and
	 * getView return. A null list gives an empty grid.
	 */
	public GoodsGridAdapter(ArrayList<Goods> goodsList) {
		this.goodsList = goodsList;
	}

	public void setItemClickListener(GoodsListCallback itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getCount() {
		if (goodsList == null) {
			return 0;
		}
		return goodsList.size();
	}

	@Override
	public Object getItem(final int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A recycled view already carries its binding, so only a fresh cell is inflated. In both
		// cases getBinding below then returns the binding attached to the root view.
		if (convertView == null) {
			ItemSearchRelatedGridBinding binding = ItemSearchRelatedGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			convertView = binding.getRoot();
		}
		ItemSearchRelatedGridBinding binding = (ItemSearchRelatedGridBinding) DataBindingUtil.getBinding(convertView);
		// The displayed number is one-based, so position 0 shows 1 and position 8 shows 9.
		binding.digitalText.setText(String.valueOf(position + 1));
		binding.titleText.setText(goodsList.get(position).goodsName.get());
		// A new listener is set on every bind, so a recycled view reports its current position
		// rather than the one it was first built for.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (itemClickListener != null) {
					itemClickListener.onGoodsSelected(goodsList, position);
				}
			}
		});
		// Bindings are flushed now so the cell is fully updated before it is returned for drawing.
		binding.executePendingBindings();

		return convertView;
	}
}
