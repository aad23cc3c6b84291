/*
 * Feeds a ListView with rows drawn through the item_jiepan data-binding layout. Each row's binding
 * object is kept in the row view's tag, so a recycled view is rebound rather than inflated again.
 * The list is held by reference, so the owner changes it and then calls notifyDataSetChanged to
 * refresh the rows.
 */
package cn.galvizo.acg.act.quote.handicap.jiepan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.jiepan.JiePanResponse;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemJiepanBinding;

import java.util.List;

public class JiePanAdapter extends BaseAdapter {
	private List<JiePanResponse.JiePanItem> items;

	public JiePanAdapter(List<JiePanResponse.JiePanItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows.
		if (items == null) {
			return 0;
		}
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
		if (convertView == null) {
			ItemJiepanBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
					R.layout.item_jiepan, parent, false);
			convertView = binding.getRoot();
			convertView.setTag(binding);
		}
		ItemJiepanBinding binding = (ItemJiepanBinding) convertView.getTag();
		binding.setVariable(BR.item, getItem(position));
		// The last row hides its backgroundView: with three items, rows 0 and 1 show it and row 2
		// does not. The else branch is needed because a recycled view keeps the visibility it had
		// before.
		if (position == getCount() - 1) {
			binding.backgroundView.setVisibility(View.GONE);
		} else {
			binding.backgroundView.setVisibility(View.VISIBLE);
		}
		// Applies the new item now, so a recycled row does not draw its old data before the
		// binding's next pass.
		binding.executePendingBindings();
		return convertView;
	}
}
