/*
 * Lists groups by integer id: each row looks its group up in GroupPool at bind time and takes the
 * adapter-wide editable and selectable flags, with the status button wired as a child click.
 */
package cn.galvizo.acg.act.motif;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemGrouplistBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
	private boolean editable = false;
	private boolean selectable = false;

	public GroupListAdapter(@Nullable List<Integer> data) {
		super(R.layout.item_grouplist, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Integer item) {
		ItemGrouplistBinding binding = (ItemGrouplistBinding) DataBindingUtil.getBinding(helper.itemView);
		binding.setGroup(GroupPool.getInstance().getGroup(item));
		// Both flags reach a row only when it is rebound; the setters do not refresh, so a caller
		// must notify the adapter after changing them.
		binding.setEditable(editable);
		binding.setSelectable(selectable);
		helper.addOnClickListener(R.id.btnStatus);
		binding.executePendingBindings();
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	@Override
	protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
		// A null binding means the layout has no binding markup, so plain inflation is used
		// instead.
		ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
		if (binding == null) {
			return super.getItemView(layoutResId, parent);
		}
		return binding.getRoot();
	}
}
