/*
 * Binds each search-history string into its data-binding item layout for a list adapter.
 */
package cn.galvizo.acg.act.globalsearch;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemGlobalSearchInputHistoryBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GlobalInputHisotryAdapter extends BaseDatabindingQuickAdapter<String, BaseViewHolder> {

	public GlobalInputHisotryAdapter(List<String> data) {
		super(R.layout.item_global_search_input_history, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, String item) {
		// getBinding reads the binding attached to the row view. executePendingBindings applies
		// the new text immediately, not at the next frame, so a reused row does not briefly show
		// old text.
		ItemGlobalSearchInputHistoryBinding binding = DataBindingUtil.getBinding(helper.itemView);
		binding.setText(item);
		binding.executePendingBindings();
	}
}
