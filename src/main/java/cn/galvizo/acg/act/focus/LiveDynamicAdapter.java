/*
 * Binds live room items into data-binding rows. getItemView inflates each row through
 * DataBindingUtil so that convert can fetch the row's binding. A row is marked checked when
 * LiveDynamicFragment.isAccessible returns false for its item.
 */
package cn.galvizo.acg.act.focus;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemLiveDynamicBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveDynamicAdapter extends BaseQuickAdapter<LiveRoomListItem, BaseViewHolder> {


    public LiveDynamicAdapter(List<LiveRoomListItem> data) {
        super(R.layout.item_live_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomListItem item) {
        // Depends on getItemView having inflated the row through data binding; a row from the
        // fallback path carries no binding.
        ItemLiveDynamicBinding binding = DataBindingUtil.getBinding(helper.getConvertView());
        binding.setLiveRoomItem(item);
        // checked is the inverse of access: it is true when the item is not accessible.
        binding.setChecked(!LiveDynamicFragment.isAccessible(item));
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflate through data binding so convert() can fetch the binding; fall back for plain layouts.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (null == binding) {
            return super.getItemView(layoutResId, parent);
        }

        return binding.getRoot();
    }
}
